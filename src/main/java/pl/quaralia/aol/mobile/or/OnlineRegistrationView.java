/*
 * Holds one row of an online registration request as a serializable bean: status name and codes,
 * registration and status-update timestamps, request and sponsor numbers, sponsor and main
 * applicant names, an email address, a registered IBO number and two Boolean flags. Every value is
 * a nullable wrapper or reference. Values are set either through public setters after the
 * no-argument constructor, or all at once through the full constructor, which forwards each
 * argument to its setter. The String constants repeat each field name so other code can refer to
 * properties by name, and DAO_INTERFACE_CLASS holds the class object of OnlineRegistrationViewDAO.
 * toString, hashCode and equals each walk the same 21 fields in declared order and treat null as
 * an ordinary comparable value.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * <p>
 * View pl.quaralia.aol.mobile.or.OnlineRegistrationView
 * </p>
 * <p>
 * Wniosek rejestracji online.
 * </p>
 */
public class OnlineRegistrationView implements Serializable {

   /**
   * Stała zawierająca nazwę pola id
   */
   public static final String ID = "id";
   /**
   * Stała zawierająca nazwę pola statusName
   */
   public static final String STATUS_NAME = "statusName";
   /**
   * Stała zawierająca nazwę pola statusCode
   */
   public static final String STATUS_CODE = "statusCode";
   /**
   * Stała zawierająca nazwę pola statusAs400Code
   */
   public static final String STATUS_AS400_CODE = "statusAs400Code";
   /**
   * Stała zawierająca nazwę pola registrationDate
   */
   public static final String REGISTRATION_DATE = "registrationDate";
   /**
   * Stała zawierająca nazwę pola requestNumber
   */
   public static final String REQUEST_NUMBER = "requestNumber";
   /**
   * Stała zawierająca nazwę pola sponsorNumber
   */
   public static final String SPONSOR_NUMBER = "sponsorNumber";
   /**
   * Stała zawierająca nazwę pola sponsorCountryOfOriginCode
   */
   public static final String SPONSOR_COUNTRY_OF_ORIGIN_CODE = "sponsorCountryOfOriginCode";
   /**
   * Stała zawierająca nazwę pola sponsorFirstName
   */
   public static final String SPONSOR_FIRST_NAME = "sponsorFirstName";
   /**
   * Stała zawierająca nazwę pola sponsorMiddleName
   */
   public static final String SPONSOR_MIDDLE_NAME = "sponsorMiddleName";
   /**
   * Stała zawierająca nazwę pola sponsorLastName
   */
   public static final String SPONSOR_LAST_NAME = "sponsorLastName";
   /**
   * Stała zawierająca nazwę pola sponsorDisplayName
   */
   public static final String SPONSOR_DISPLAY_NAME = "sponsorDisplayName";
   /**
   * Stała zawierająca nazwę pola mainApplicantEmailAddress
   */
   public static final String MAIN_APPLICANT_EMAIL_ADDRESS = "mainApplicantEmailAddress";
   /**
   * Stała zawierająca nazwę pola mainApplicantFirstName
   */
   public static final String MAIN_APPLICANT_FIRST_NAME = "mainApplicantFirstName";
   /**
   * Stała zawierająca nazwę pola mainApplicantMiddleName
   */
   public static final String MAIN_APPLICANT_MIDDLE_NAME = "mainApplicantMiddleName";
   /**
   * Stała zawierająca nazwę pola mainApplicantLastName
   */
   public static final String MAIN_APPLICANT_LAST_NAME = "mainApplicantLastName";
   /**
   * Stała zawierająca nazwę pola mainApplicantDisplayName
   */
   public static final String MAIN_APPLICANT_DISPLAY_NAME = "mainApplicantDisplayName";
   /**
   * Stała zawierająca nazwę pola registeredIboNumber
   */
   public static final String REGISTERED_IBO_NUMBER = "registeredIboNumber";
   /**
   * Stała zawierająca nazwę pola statusUpdateTimestamp
   */
   public static final String STATUS_UPDATE_TIMESTAMP = "statusUpdateTimestamp";
   /**
   * Stała zawierająca nazwę pola isArchived
   */
   public static final String IS_ARCHIVED = "isArchived";
   /**
   * Stała zawierająca nazwę pola isSelfRegistration
   */
   public static final String IS_SELF_REGISTRATION = "isSelfRegistration";
   /**
   * Klasa DAO przypisana do niniejszego DTO
   */
   public static final Class<OnlineRegistrationViewDAO> DAO_INTERFACE_CLASS = OnlineRegistrationViewDAO.class;

   /**
    * Nullable Integer key of the view. equals and hashCode treat it as one of 21 compared fields,
    * so two views with the same id but any other differing value are not equal.
    */
   protected Integer id;

   protected String statusName;

   /**
    * statusName, statusCode and statusAs400Code are three independent strings. Nothing in this
    * class keeps them in step, so setting one leaves the other two as they were.
    */
   protected String statusCode;

   protected String statusAs400Code;

   /**
    * The getter returns and the setter stores this same Timestamp object. java.sql.Timestamp is
    * mutable, so changing that object elsewhere through setTime or setNanos also changes this view
    * and its hash code.
    */
   protected Timestamp registrationDate;

   /**
    * Integer wrapper, so null stands for an absent number; unboxing a null value into an int
    * throws NullPointerException.
    */
   protected Integer requestNumber;

   protected Integer sponsorNumber;

   protected String sponsorCountryOfOriginCode;

   protected String sponsorFirstName;

   protected String sponsorMiddleName;

   protected String sponsorLastName;

   /**
    * The display name is stored on its own. No code here builds it from the first, middle and last
    * names, so changing those parts leaves it unchanged.
    */
   protected String sponsorDisplayName;

   /**
    * Stored exactly as given; nothing in this class checks its format or trims it.
    */
   protected String mainApplicantEmailAddress;

   protected String mainApplicantFirstName;

   protected String mainApplicantMiddleName;

   protected String mainApplicantLastName;

   /**
    * As with the sponsor, the applicant's display name is independent of the three name parts
    * above it.
    */
   protected String mainApplicantDisplayName;

   /**
    * Nullable Integer; like every field here it takes part in equals and hashCode.
    */
   protected Integer registeredIboNumber;

   /**
    * Kept apart from registrationDate. equals compares it with Timestamp.equals, which for two
    * Timestamps also compares nanoseconds, so values that differ only below a millisecond make two
    * views unequal.
    */
   protected Timestamp statusUpdateTimestamp;

   /**
    * A Boolean wrapper has three states: true, false and null. Null matches only null in equals
    * and adds 0 to the hash, while Boolean.FALSE adds its own non-zero hash, so null and false are
    * told apart.
    */
   protected Boolean isArchived;

   /**
    * Same three-state rule as isArchived; an unset flag is null, not false.
    */
   protected Boolean isSelfRegistration;

   /**
   * Konstruktor bezargumentowy
   */
   public OnlineRegistrationView() {
   }

   /**
   * Konstruktor z ustawieniem wszystkich pól
   */
   public OnlineRegistrationView(Integer id, String statusName,
            String statusCode, String statusAs400Code,
            Timestamp registrationDate, Integer requestNumber,
            Integer sponsorNumber, String sponsorCountryOfOriginCode,
            String sponsorFirstName, String sponsorMiddleName,
            String sponsorLastName, String sponsorDisplayName,
            String mainApplicantEmailAddress, String mainApplicantFirstName,
            String mainApplicantMiddleName, String mainApplicantLastName,
            String mainApplicantDisplayName, Integer registeredIboNumber,
            Timestamp statusUpdateTimestamp, Boolean isArchived,
            Boolean isSelfRegistration) {
      // Each argument goes through its public setter rather than a direct field write, in declared
      // field order. The setters are not final, so a subclass that overrides one has its override
      // run here, before the subclass's own field initialisers.
      this.setId(id);
      this.setStatusName(statusName);
      this.setStatusCode(statusCode);
      this.setStatusAs400Code(statusAs400Code);
      this.setRegistrationDate(registrationDate);
      this.setRequestNumber(requestNumber);
      this.setSponsorNumber(sponsorNumber);
      this.setSponsorCountryOfOriginCode(sponsorCountryOfOriginCode);
      this.setSponsorFirstName(sponsorFirstName);
      this.setSponsorMiddleName(sponsorMiddleName);
      this.setSponsorLastName(sponsorLastName);
      this.setSponsorDisplayName(sponsorDisplayName);
      this.setMainApplicantEmailAddress(mainApplicantEmailAddress);
      this.setMainApplicantFirstName(mainApplicantFirstName);
      this.setMainApplicantMiddleName(mainApplicantMiddleName);
      this.setMainApplicantLastName(mainApplicantLastName);
      this.setMainApplicantDisplayName(mainApplicantDisplayName);
      this.setRegisteredIboNumber(registeredIboNumber);
      this.setStatusUpdateTimestamp(statusUpdateTimestamp);
      this.setIsArchived(isArchived);
      // No argument is checked, so nulls pass straight through and a view can be built with any or
      // all fields absent.
      this.setIsSelfRegistration(isSelfRegistration);
   }

   public Integer getId() {
      return id;
   }

   /**
    * Replaces the id with no check. On an instance already held as a key in a hash-based
    * collection this changes its hashCode, so the entry can no longer be found; the same holds for
    * every other setter.
    */
   public void setId(Integer id) {
      this.id = id;
   }

   public String getStatusName() {
      return statusName;
   }

   public void setStatusName(String statusName) {
      this.statusName = statusName;
   }

   public String getStatusCode() {
      return statusCode;
   }

   public void setStatusCode(String statusCode) {
      this.statusCode = statusCode;
   }

   public String getStatusAs400Code() {
      return statusAs400Code;
   }

   public void setStatusAs400Code(String statusAs400Code) {
      this.statusAs400Code = statusAs400Code;
   }

   public Timestamp getRegistrationDate() {
      return registrationDate;
   }

   /**
    * Stores the reference passed in, so the caller and this view share one mutable Timestamp
    * object.
    */
   public void setRegistrationDate(Timestamp registrationDate) {
      this.registrationDate = registrationDate;
   }

   public Integer getRequestNumber() {
      return requestNumber;
   }

   public void setRequestNumber(Integer requestNumber) {
      this.requestNumber = requestNumber;
   }

   public Integer getSponsorNumber() {
      return sponsorNumber;
   }

   public void setSponsorNumber(Integer sponsorNumber) {
      this.sponsorNumber = sponsorNumber;
   }

   public String getSponsorCountryOfOriginCode() {
      return sponsorCountryOfOriginCode;
   }

   public void setSponsorCountryOfOriginCode(String sponsorCountryOfOriginCode) {
      this.sponsorCountryOfOriginCode = sponsorCountryOfOriginCode;
   }

   public String getSponsorFirstName() {
      return sponsorFirstName;
   }

   public void setSponsorFirstName(String sponsorFirstName) {
      this.sponsorFirstName = sponsorFirstName;
   }

   public String getSponsorMiddleName() {
      return sponsorMiddleName;
   }

   public void setSponsorMiddleName(String sponsorMiddleName) {
      this.sponsorMiddleName = sponsorMiddleName;
   }

   public String getSponsorLastName() {
      return sponsorLastName;
   }

   public void setSponsorLastName(String sponsorLastName) {
      this.sponsorLastName = sponsorLastName;
   }

   public String getSponsorDisplayName() {
      return sponsorDisplayName;
   }

   public void setSponsorDisplayName(String sponsorDisplayName) {
      this.sponsorDisplayName = sponsorDisplayName;
   }

   public String getMainApplicantEmailAddress() {
      return mainApplicantEmailAddress;
   }

   public void setMainApplicantEmailAddress(String mainApplicantEmailAddress) {
      this.mainApplicantEmailAddress = mainApplicantEmailAddress;
   }

   public String getMainApplicantFirstName() {
      return mainApplicantFirstName;
   }

   public void setMainApplicantFirstName(String mainApplicantFirstName) {
      this.mainApplicantFirstName = mainApplicantFirstName;
   }

   public String getMainApplicantMiddleName() {
      return mainApplicantMiddleName;
   }

   public void setMainApplicantMiddleName(String mainApplicantMiddleName) {
      this.mainApplicantMiddleName = mainApplicantMiddleName;
   }

   public String getMainApplicantLastName() {
      return mainApplicantLastName;
   }

   public void setMainApplicantLastName(String mainApplicantLastName) {
      this.mainApplicantLastName = mainApplicantLastName;
   }

   public String getMainApplicantDisplayName() {
      return mainApplicantDisplayName;
   }

   public void setMainApplicantDisplayName(String mainApplicantDisplayName) {
      this.mainApplicantDisplayName = mainApplicantDisplayName;
   }

   public Integer getRegisteredIboNumber() {
      return registeredIboNumber;
   }

   public void setRegisteredIboNumber(Integer registeredIboNumber) {
      this.registeredIboNumber = registeredIboNumber;
   }

   public Timestamp getStatusUpdateTimestamp() {
      return statusUpdateTimestamp;
   }

   public void setStatusUpdateTimestamp(Timestamp statusUpdateTimestamp) {
      this.statusUpdateTimestamp = statusUpdateTimestamp;
   }

   /**
    * May return null. Assigning the result to a primitive boolean unboxes it and throws
    * NullPointerException when the flag was never set.
    */
   public Boolean getIsArchived() {
      return isArchived;
   }

   public void setIsArchived(Boolean isArchived) {
      this.isArchived = isArchived;
   }

   /**
    * May return null, as with getIsArchived; test for null before unboxing.
    */
   public Boolean getIsSelfRegistration() {
      return isSelfRegistration;
   }

   public void setIsSelfRegistration(Boolean isSelfRegistration) {
      this.isSelfRegistration = isSelfRegistration;
   }

   @Override
   public String toString() {
      // Builds the text with one String.format per field, in declared order. %s prints a null
      // field as the word null, and only the last pair lacks the trailing comma; for example, id 5
      // with every other field null gives "OnlineRegistrationView [id=5, statusName=null, ...,
      // isSelfRegistration=null]".
      return "OnlineRegistrationView [" + (String.format("id=%s, ", this.id))
               + (String.format("statusName=%s, ", this.statusName))
               + (String.format("statusCode=%s, ", this.statusCode))
               + (String.format("statusAs400Code=%s, ", this.statusAs400Code))
               + (String.format("registrationDate=%s, ", this.registrationDate))
               + (String.format("requestNumber=%s, ", this.requestNumber))
               + (String.format("sponsorNumber=%s, ", this.sponsorNumber))
               + (String.format(
                        "sponsorCountryOfOriginCode=%s, ",
                        this.sponsorCountryOfOriginCode))
               + (String.format("sponsorFirstName=%s, ", this.sponsorFirstName))
               + (String.format("sponsorMiddleName=%s, ",
                        this.sponsorMiddleName))
               + (String.format("sponsorLastName=%s, ", this.sponsorLastName))
               + (String.format("sponsorDisplayName=%s, ",
                        this.sponsorDisplayName))
               + (String.format(
                        "mainApplicantEmailAddress=%s, ",
                        this.mainApplicantEmailAddress))
               + (String.format(
                        "mainApplicantFirstName=%s, ",
                        this.mainApplicantFirstName))
               + (String.format(
                        "mainApplicantMiddleName=%s, ",
                        this.mainApplicantMiddleName))
               + (String.format(
                        "mainApplicantLastName=%s, ",
                        this.mainApplicantLastName))
               + (String.format(
                        "mainApplicantDisplayName=%s, ",
                        this.mainApplicantDisplayName))
               + (String.format(
                        "registeredIboNumber=%s, ",
                        this.registeredIboNumber))
               + (String.format(
                        "statusUpdateTimestamp=%s, ",
                        this.statusUpdateTimestamp))
               + (String.format("isArchived=%s, ", this.isArchived))
               + (String.format("isSelfRegistration=%s",
                        this.isSelfRegistration)) + "]";
   }

   @Override
   public int hashCode() {
      // Multiply-by-31 accumulation, so each field's position affects the result: moving a value
      // from one String field to another generally changes the hash.
      final int prime = 31;
      // Starting at 1 rather than 0 means leading null fields still change the value. With id 7,
      // the first step gives 31*1+7=38, and a null statusName next gives 31*38+0=1178.
      int result = 1;
      // Products beyond the int range wrap around without any exception, so the final hash can be
      // negative.
      result =
               prime
                        * result
                        + ((this.id == null) ? 0 : this.id.hashCode());
      result =
               prime
                        * result
                        + ((this.statusName == null) ? 0 : this.statusName
                                 .hashCode());
      result =
               prime
                        * result
                        + ((this.statusCode == null) ? 0 : this.statusCode
                                 .hashCode());
      result =
               prime
                        * result
                        + ((this.statusAs400Code == null) ? 0
                                 : this.statusAs400Code.hashCode());
      // Timestamp hashes come from its millisecond time only, so two timestamps that differ only
      // in nanoseconds hash alike even though equals tells them apart. This stays within the
      // contract, which requires only that equal objects share a hash.
      result =
               prime
                        * result
                        + ((this.registrationDate == null) ? 0
                                 : this.registrationDate.hashCode());
      result =
               prime
                        * result
                        + ((this.requestNumber == null) ? 0
                                 : this.requestNumber.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorNumber == null) ? 0
                                 : this.sponsorNumber.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorCountryOfOriginCode == null) ? 0
                                 : this.sponsorCountryOfOriginCode.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorFirstName == null) ? 0
                                 : this.sponsorFirstName.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorMiddleName == null) ? 0
                                 : this.sponsorMiddleName.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorLastName == null) ? 0
                                 : this.sponsorLastName.hashCode());
      result =
               prime
                        * result
                        + ((this.sponsorDisplayName == null) ? 0
                                 : this.sponsorDisplayName.hashCode());
      result =
               prime
                        * result
                        + ((this.mainApplicantEmailAddress == null) ? 0
                                 : this.mainApplicantEmailAddress.hashCode());
      result =
               prime
                        * result
                        + ((this.mainApplicantFirstName == null) ? 0
                                 : this.mainApplicantFirstName.hashCode());
      result =
               prime
                        * result
                        + ((this.mainApplicantMiddleName == null) ? 0
                                 : this.mainApplicantMiddleName.hashCode());
      result =
               prime
                        * result
                        + ((this.mainApplicantLastName == null) ? 0
                                 : this.mainApplicantLastName.hashCode());
      result =
               prime
                        * result
                        + ((this.mainApplicantDisplayName == null) ? 0
                                 : this.mainApplicantDisplayName.hashCode());
      result =
               prime
                        * result
                        + ((this.registeredIboNumber == null) ? 0
                                 : this.registeredIboNumber.hashCode());
      result =
               prime
                        * result
                        + ((this.statusUpdateTimestamp == null) ? 0
                                 : this.statusUpdateTimestamp.hashCode());
      result =
               prime
                        * result
                        + ((this.isArchived == null) ? 0 : this.isArchived
                                 .hashCode());
      // Same null-to-0 rule as the other fields, written with the test reversed; the value added
      // is identical.
      result =
               prime
                        * result
                        + ((this.isSelfRegistration != null) ? this.isSelfRegistration
                                 .hashCode() : 0);
      // Covers the same 21 fields that equals compares, so views that compare equal always produce
      // the same hash.
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      // Starts as true so the identity case needs no further work; each failed check below can
      // only switch it to false.
      boolean result = true;
      // Same reference: equal without looking at any field.
      if (this != obj) {
         // A null argument is never equal, as the equals contract requires.
         if (obj == null) {
            result = false;
         }
         else if (this.getClass() != obj.getClass()) {
            // Comparing getClass rather than using instanceof means an instance of a subclass and
            // a plain OnlineRegistrationView never compare equal, even with identical fields, and
            // equals stays symmetric.
            result = false;
         }
         else {

            // The cast cannot fail after the class check above. Fields are read directly rather
            // than through getters, so getters overridden in a subclass do not affect the
            // comparison.
            OnlineRegistrationView other = (OnlineRegistrationView) obj;
            // Each block below follows one pattern: two nulls match, a null against a value does
            // not, and otherwise the field's own equals decides. For example, id 3 against id 3
            // leaves result true, while 3 against null sets it to false.
            if (this.id == null) {
               if (other.id != null) {
                  result = false;
               }
            }
            else if (!this.id.equals(other.id)) {
               // There is no early return. After a mismatch the remaining fields are still
               // compared, and result stays false once any single field differs.
               result = false;
            }
            if (this.statusName == null) {
               if (other.statusName != null) {
                  result = false;
               }
            }
            else if (!this.statusName.equals(other.statusName)) {
               result = false;
            }
            if (this.statusCode == null) {
               if (other.statusCode != null) {
                  result = false;
               }
            }
            else if (!this.statusCode.equals(other.statusCode)) {
               result = false;
            }
            if (this.statusAs400Code == null) {
               if (other.statusAs400Code != null) {
                  result = false;
               }
            }
            else if (!this.statusAs400Code.equals(other.statusAs400Code)) {
               result = false;
            }
            // Timestamp.equals compares both milliseconds and nanoseconds, so equality here is
            // stricter than the hash code, which sees only milliseconds.
            if (this.registrationDate == null) {
               if (other.registrationDate != null) {
                  result = false;
               }
            }
            else if (!this.registrationDate.equals(other.registrationDate)) {
               result = false;
            }
            if (this.requestNumber == null) {
               if (other.requestNumber != null) {
                  result = false;
               }
            }
            else if (!this.requestNumber.equals(other.requestNumber)) {
               result = false;
            }
            if (this.sponsorNumber == null) {
               if (other.sponsorNumber != null) {
                  result = false;
               }
            }
            else if (!this.sponsorNumber.equals(other.sponsorNumber)) {
               result = false;
            }
            // String.equals is case-sensitive, so country codes that differ only in letter case
            // make the views unequal; the same applies to every name, status and email field.
            if (this.sponsorCountryOfOriginCode == null) {
               if (other.sponsorCountryOfOriginCode != null) {
                  result = false;
               }
            }
            else if (!this.sponsorCountryOfOriginCode
                     .equals(other.sponsorCountryOfOriginCode)) {
               result = false;
            }
            if (this.sponsorFirstName == null) {
               if (other.sponsorFirstName != null) {
                  result = false;
               }
            }
            else if (!this.sponsorFirstName.equals(other.sponsorFirstName)) {
               result = false;
            }
            if (this.sponsorMiddleName == null) {
               if (other.sponsorMiddleName != null) {
                  result = false;
               }
            }
            else if (!this.sponsorMiddleName.equals(other.sponsorMiddleName)) {
               result = false;
            }
            if (this.sponsorLastName == null) {
               if (other.sponsorLastName != null) {
                  result = false;
               }
            }
            else if (!this.sponsorLastName.equals(other.sponsorLastName)) {
               result = false;
            }
            if (this.sponsorDisplayName == null) {
               if (other.sponsorDisplayName != null) {
                  result = false;
               }
            }
            else if (!this.sponsorDisplayName.equals(other.sponsorDisplayName)) {
               result = false;
            }
            if (this.mainApplicantEmailAddress == null) {
               if (other.mainApplicantEmailAddress != null) {
                  result = false;
               }
            }
            else if (!this.mainApplicantEmailAddress
                     .equals(other.mainApplicantEmailAddress)) {
               result = false;
            }
            if (this.mainApplicantFirstName == null) {
               if (other.mainApplicantFirstName != null) {
                  result = false;
               }
            }
            else if (!this.mainApplicantFirstName
                     .equals(other.mainApplicantFirstName)) {
               result = false;
            }
            if (this.mainApplicantMiddleName == null) {
               if (other.mainApplicantMiddleName != null) {
                  result = false;
               }
            }
            else if (!this.mainApplicantMiddleName
                     .equals(other.mainApplicantMiddleName)) {
               result = false;
            }
            if (this.mainApplicantLastName == null) {
               if (other.mainApplicantLastName != null) {
                  result = false;
               }
            }
            else if (!this.mainApplicantLastName
                     .equals(other.mainApplicantLastName)) {
               result = false;
            }
            if (this.mainApplicantDisplayName == null) {
               if (other.mainApplicantDisplayName != null) {
                  result = false;
               }
            }
            else if (!this.mainApplicantDisplayName
                     .equals(other.mainApplicantDisplayName)) {
               result = false;
            }
            if (this.registeredIboNumber == null) {
               if (other.registeredIboNumber != null) {
                  result = false;
               }
            }
            else if (!this.registeredIboNumber
                     .equals(other.registeredIboNumber)) {
               result = false;
            }
            if (this.statusUpdateTimestamp == null) {
               if (other.statusUpdateTimestamp != null) {
                  result = false;
               }
            }
            else if (!this.statusUpdateTimestamp
                     .equals(other.statusUpdateTimestamp)) {
               result = false;
            }
            // Boolean.equals compares values, so two distinct Boolean objects that both hold true
            // match, while null and false do not.
            if (this.isArchived == null) {
               if (other.isArchived != null) {
                  result = false;
               }
            }
            else if (!this.isArchived.equals(other.isArchived)) {
               result = false;
            }
            if (this.isSelfRegistration == null) {
               if (other.isSelfRegistration != null) {
                  result = false;
               }
            }
            else if (!this.isSelfRegistration.equals(other.isSelfRegistration)) {
               result = false;
            }
         }
      }
      // True only for the same object, or for another instance of exactly this class whose 21
      // fields all match under the null rules above.
      return result;
   }
}
