/*
 * Holds one row of the LAND table as a mutable bean whose fields are all nullable, so a missing
 * database value stays null instead of turning into a number or false. The string constants name
 * each property, and DAO_INTERFACE_CLASS links the bean to LandDAO, whose row handler fills a Land
 * from a cursor and whose row provider turns one back into column values. equals and hashCode both
 * use all nine fields, id included, and toString lists them in declaration order.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'LAND'
 * */
public class Land implements Serializable {
    /**
     * Property names in camelCase, one for each field below; the upper-case column names with the
     * same meaning are declared in LandDAO.
     */
    public static final String ID = "id";
    public static final String AS400_CODE = "as400Code";
    public static final String NAME = "name";
    public static final String AVAILABLE_FOR_IBO_ADDRESS = "availableForIboAddress";
    public static final String AVAILABLE_FOR_CLIENT_ADDRESS = "availableForClientAddress";
    public static final String POSTAL_CODES_ENABLED = "postalCodesEnabled";
    public static final String POSTAL_CODE_VALIDATION_PATTERN = "postalCodeValidationPattern";
    public static final String POSTAL_CODE_MAX_LENGTH = "postalCodeMaxLength";
    public static final String POSTAL_CODE_TO_SEND = "postalCodeToSend";
    /**
     * Points from the bean to its DAO interface, while LandDAO.POJO_CLASS points back the other
     * way.
     */
    public static final Class<LandDAO> DAO_INTERFACE_CLASS = LandDAO.class;

    /**
     * Every field is a wrapper type and may be null, because LandRowHandler stores null for a SQL
     * NULL column; code reading a Land must check for null before unboxing any of them.
     */
    protected Integer id;
    protected String as400Code;
    protected String name;
    /**
     * Three-state flags: TRUE, FALSE, or null when the column is NULL; when read by LandRowHandler
     * any non-zero integer becomes TRUE.
     */
    protected Boolean availableForIboAddress;
    protected Boolean availableForClientAddress;
    protected Boolean postalCodesEnabled;
    /**
     * Kept only as text; nothing in this class compiles or applies the pattern.
     */
    protected String postalCodeValidationPattern;
    protected Integer postalCodeMaxLength;
    protected String postalCodeToSend;

    /**
     * Used by LandRowHandler, which then fills each field through its setter.
     */
    public Land() {
    }

    /**
     * Assigns all nine fields through their setters in declaration order, so a subclass that
     * overrides a setter has it called from here as well.
     */
    public Land(Integer id, String as400Code, String name,
            Boolean availableForIboAddress, Boolean availableForClientAddress,
            Boolean postalCodesEnabled, String postalCodeValidationPattern,
            Integer postalCodeMaxLength, String postalCodeToSend) {
        this.setId(id);
        this.setAs400Code(as400Code);
        this.setName(name);
        this.setAvailableForIboAddress(availableForIboAddress);
        this.setAvailableForClientAddress(availableForClientAddress);
        this.setPostalCodesEnabled(postalCodesEnabled);
        this.setPostalCodeValidationPattern(postalCodeValidationPattern);
        this.setPostalCodeMaxLength(postalCodeMaxLength);
        this.setPostalCodeToSend(postalCodeToSend);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAs400Code() {
        return as400Code;
    }

    public void setAs400Code(String as400Code) {
        this.as400Code = as400Code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAvailableForIboAddress() {
        return availableForIboAddress;
    }

    public void setAvailableForIboAddress(Boolean availableForIboAddress) {
        this.availableForIboAddress = availableForIboAddress;
    }

    public Boolean getAvailableForClientAddress() {
        return availableForClientAddress;
    }

    public void setAvailableForClientAddress(Boolean availableForClientAddress) {
        this.availableForClientAddress = availableForClientAddress;
    }

    public Boolean getPostalCodesEnabled() {
        return postalCodesEnabled;
    }

    public void setPostalCodesEnabled(Boolean postalCodesEnabled) {
        this.postalCodesEnabled = postalCodesEnabled;
    }

    public String getPostalCodeValidationPattern() {
        return postalCodeValidationPattern;
    }

    public void setPostalCodeValidationPattern(
            String postalCodeValidationPattern) {
        this.postalCodeValidationPattern = postalCodeValidationPattern;
    }

    public Integer getPostalCodeMaxLength() {
        return postalCodeMaxLength;
    }

    public void setPostalCodeMaxLength(Integer postalCodeMaxLength) {
        this.postalCodeMaxLength = postalCodeMaxLength;
    }

    public String getPostalCodeToSend() {
        return postalCodeToSend;
    }

    public void setPostalCodeToSend(String postalCodeToSend) {
        this.postalCodeToSend = postalCodeToSend;
    }

    /**
     * Builds text such as "Land [id=3, as400Code=null, name=null, ...]"; %s formats a null
     * argument as the word null, so this never throws on unset fields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Land [");
        builder.append(String.format("id=%s, ", id));
        builder.append(String.format("as400Code=%s, ", as400Code));
        builder.append(String.format("name=%s, ", name));
        builder.append(String.format("availableForIboAddress=%s, ",
                availableForIboAddress));
        builder.append(String.format("availableForClientAddress=%s, ",
                availableForClientAddress));
        builder.append(String.format("postalCodesEnabled=%s, ",
                postalCodesEnabled));
        builder.append(String.format("postalCodeValidationPattern=%s, ",
                postalCodeValidationPattern));
        builder.append(String.format("postalCodeMaxLength=%s, ",
                postalCodeMaxLength));
        // The last field has no trailing comma, so the closing bracket follows it directly.
        builder.append(String.format("postalCodeToSend=%s", postalCodeToSend));
        builder.append("]");
        return builder.toString();
    }

    /**
     * Uses the 31-multiplier scheme over all nine fields, adding 0 for a null field; for example,
     * id 5 gives 31 * 1 + 5 = 36 before the next field is folded in, and int overflow simply
     * wraps. Because every field takes part, changing any field of a Land held in a HashSet or
     * used as a HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result
                + ((as400Code == null) ? 0 : as400Code.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime
                * result
                + ((availableForIboAddress == null) ? 0 : availableForIboAddress
                        .hashCode());
        result = prime
                * result
                + ((availableForClientAddress == null) ? 0
                        : availableForClientAddress.hashCode());
        result = prime
                * result
                + ((postalCodesEnabled == null) ? 0 : postalCodesEnabled
                        .hashCode());
        result = prime
                * result
                + ((postalCodeValidationPattern == null) ? 0
                        : postalCodeValidationPattern.hashCode());
        result = prime
                * result
                + ((postalCodeMaxLength == null) ? 0 : postalCodeMaxLength
                        .hashCode());
        result = prime
                * result
                + ((postalCodeToSend == null) ? 0 : postalCodeToSend.hashCode());
        return result;
    }

    /**
     * Two Lands are equal only when all nine pairs of fields are both null or equal by equals, the
     * same fields hashCode uses, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing with getClass instead of instanceof means a subclass instance never equals a
        // plain Land, even with identical fields, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Land other = (Land) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        if (as400Code == null) {
            if (other.as400Code != null) {
                return false;
            }
        } else if (!as400Code.equals(other.as400Code)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (availableForIboAddress == null) {
            if (other.availableForIboAddress != null) {
                return false;
            }
        } else if (!availableForIboAddress.equals(other.availableForIboAddress)) {
            return false;
        }
        if (availableForClientAddress == null) {
            if (other.availableForClientAddress != null) {
                return false;
            }
        } else if (!availableForClientAddress
                .equals(other.availableForClientAddress)) {
            return false;
        }
        if (postalCodesEnabled == null) {
            if (other.postalCodesEnabled != null) {
                return false;
            }
        } else if (!postalCodesEnabled.equals(other.postalCodesEnabled)) {
            return false;
        }
        if (postalCodeValidationPattern == null) {
            if (other.postalCodeValidationPattern != null) {
                return false;
            }
        } else if (!postalCodeValidationPattern
                .equals(other.postalCodeValidationPattern)) {
            return false;
        }
        if (postalCodeMaxLength == null) {
            if (other.postalCodeMaxLength != null) {
                return false;
            }
        } else if (!postalCodeMaxLength.equals(other.postalCodeMaxLength)) {
            return false;
        }
        if (postalCodeToSend == null) {
            if (other.postalCodeToSend != null) {
                return false;
            }
        } else if (!postalCodeToSend.equals(other.postalCodeToSend)) {
            return false;
        }
        return true;
    }
}
