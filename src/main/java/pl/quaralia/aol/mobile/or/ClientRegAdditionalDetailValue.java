/*
 * Holds one row of client registration additional-detail values: two integer ids and two string
 * values, each with a getter and setter. The DAO's row handler builds instances through the
 * no-argument constructor and setters, and its row provider reads them back through the getters.
 * The DAO implementation treats the two ids as the row's composite key for lookup, update and
 * delete, while equality and hashing here cover all four fields.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class ClientRegAdditionalDetailValue implements Serializable {

  // Property names:

  public static final String CLIENT_ADDITIONAL_DETAIL_TYPE_ID = "clientAdditionalDetailTypeId";

  /**
   * Like the constant above, this holds a Java property name; the same-named constant in the DAO
   * holds the upper-case column name instead.
   */
  public static final String CLIENT_REGISTRATION_ID = "clientRegistrationId";

  public static final String VALUE_1 = "value1";

  public static final String VALUE_2 = "value2";

  /**
   * Links the value class to its DAO interface, which points back here through its POJO_CLASS
   * constant.
   */
  public static final Class<ClientRegAdditionalDetailValueDAO> DAO_INTERFACE_CLASS = ClientRegAdditionalDetailValueDAO.class;

  /**
   * Together with clientRegistrationId this forms the key the DAO matches on; both are Integer so
   * a SQL NULL read from the cursor can stay null.
   */
  protected Integer clientAdditionalDetailTypeId;

  protected Integer clientRegistrationId;

  protected String value1;

  protected String value2;

  /**
   * Used by the DAO row handler, which then fills every field through the setters.
   */
  public ClientRegAdditionalDetailValue() {
  }

  public ClientRegAdditionalDetailValue(Integer clientAdditionalDetailTypeId, Integer clientRegistrationId, String value1, String value2) {
    setClientAdditionalDetailTypeId(clientAdditionalDetailTypeId);
    setClientRegistrationId(clientRegistrationId);
    setValue1(value1);
    setValue2(value2);
  }

  /**
   * Returns column value 'value of CLIENT_ADDITIONAL_DETAIL_TYPE_ID'
   * @return clientAdditionalDetailTypeId
   */
  public Integer getClientAdditionalDetailTypeId() {
    return clientAdditionalDetailTypeId;
  }

  /**
   * Sets column value 'value of CLIENT_ADDITIONAL_DETAIL_TYPE_ID'
   * @param clientAdditionalDetailTypeId
   */
  public void setClientAdditionalDetailTypeId(Integer clientAdditionalDetailTypeId) {
    this.clientAdditionalDetailTypeId = clientAdditionalDetailTypeId;
  }

  /**
   * Returns column value 'value of CLIENT_REGISTRATION_ID'
   * @return clientRegistrationId
   */
  public Integer getClientRegistrationId() {
    return clientRegistrationId;
  }

  /**
   * Sets column value 'value of CLIENT_REGISTRATION_ID'
   * @param clientRegistrationId
   */
  public void setClientRegistrationId(Integer clientRegistrationId) {
    this.clientRegistrationId = clientRegistrationId;
  }

  /**
   * Returns column value 'value of VALUE_1'
   * @return value1
   */
  public String getValue1() {
    return value1;
  }

  /**
   * Sets column value 'value of VALUE_1'
   * @param value1
   */
  public void setValue1(String value1) {
    this.value1 = value1;
  }

  /**
   * Returns column value 'value of VALUE_2'
   * @return value2
   */
  public String getValue2() {
    return value2;
  }

  /**
   * Sets column value 'value of VALUE_2'
   * @param value2
   */
  public void setValue2(String value2) {
    this.value2 = value2;
  }

  @Override
  public String toString() {
    return "ClientRegAdditionalDetailValue ["
        + String.format("clientAdditionalDetailTypeId=%s, ", clientAdditionalDetailTypeId)
        + String.format("clientRegistrationId=%s, ", clientRegistrationId)
        + String.format("value1=%s, ", value1)
        + String.format("value2=%s", value2)
        + "]";
  }

  @Override
  public int hashCode() {
    // Combines the four fields in declaration order with the usual 31 multiplier, null counting as
    // 0; with every field null the result steps 1, 31, 961, 29791, then 923521.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((clientAdditionalDetailTypeId == null) ? 0 : clientAdditionalDetailTypeId.hashCode());
    result = prime * result + ((clientRegistrationId == null) ? 0 : clientRegistrationId.hashCode());
    result = prime * result + ((value1 == null) ? 0 : value1.hashCode());
    result = prime * result + ((value2 == null) ? 0 : value2.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Comparing classes exactly means a subclass instance never equals a plain instance, which
    // keeps equals symmetric.
    if (getClass() != obj.getClass())
      return false;
    ClientRegAdditionalDetailValue other = (ClientRegAdditionalDetailValue) obj;
    // Each field is compared null-safely: two nulls match, a null and a non-null do not. Because
    // the string values are compared too, two objects with the same key but different values are
    // unequal.
    if (clientAdditionalDetailTypeId == null) {
      if (other.clientAdditionalDetailTypeId != null)
        return false;
    }
    else if (!clientAdditionalDetailTypeId.equals(other.clientAdditionalDetailTypeId))
      return false;
    if (clientRegistrationId == null) {
      if (other.clientRegistrationId != null)
        return false;
    }
    else if (!clientRegistrationId.equals(other.clientRegistrationId))
      return false;
    if (value1 == null) {
      if (other.value1 != null)
        return false;
    }
    else if (!value1.equals(other.value1))
      return false;
    if (value2 == null) {
      if (other.value2 != null)
        return false;
    }
    else if (!value2.equals(other.value2))
      return false;
    return true;
  }

}
