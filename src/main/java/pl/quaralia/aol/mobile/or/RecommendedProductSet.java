/*
 * Holds one row of the recommended product set table as a mutable bean: an integer id, a name, a
 * public link, two timestamps and eight integer counters of visits and wants-to-buy events over
 * the last 24 hours, 7 days, 30 days and in total. Every field is a nullable reference that is set
 * one at a time through setters or all at once through the full constructor, which simply calls
 * each setter in turn. Equality and the hash code are computed over all thirteen fields, so two
 * instances holding the same stored values compare equal whatever their identity. The string
 * constants give each property's name, and DAO_INTERFACE_CLASS points at the interface that
 * defines the matching column names and the row mapping.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * POJO which maps to a row in table <code>'RECOMMENDED_PRODUCT_SET'</code>.
 * 
 * @see RecommendedProductSetDAO
 */
public class RecommendedProductSet implements Serializable {
	/**
	 * Property names spelled exactly like the fields below; the uppercase constants of the same
	 * names in RecommendedProductSetDAO hold the corresponding column names.
	 */
	public static final String CREATED_AT = "createdAt";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String PUBLIC_LINK = "publicLink";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	public static final String VISITS_LAST_24_HOURS = "visitsLast24Hours";
	public static final String VISITS_LAST_30_DAYS = "visitsLast30Days";
	public static final String VISITS_LAST_7_DAYS = "visitsLast7Days";
	public static final String VISITS_TOTAL = "visitsTotal";
	public static final String WANTS_TO_BUY_LAST_24_HOURS = "wantsToBuyLast24Hours";
	public static final String WANTS_TO_BUY_LAST_30_DAYS = "wantsToBuyLast30Days";
	public static final String WANTS_TO_BUY_LAST_7_DAYS = "wantsToBuyLast7Days";
	public static final String WANTS_TO_BUY_TOTAL = "wantsToBuyTotal";

	/**
	 * Class token tying this bean to its DAO interface, which in turn names this class as its
	 * POJO_CLASS.
	 */
	public static final Class<RecommendedProductSetDAO> DAO_INTERFACE_CLASS = RecommendedProductSetDAO.class;

	/**
	 * Fields are protected rather than private, so a subclass can read and write them directly
	 * without going through the setters.
	 */
	protected Timestamp createdAt;
	protected Integer id;
	protected String name;
	protected String publicLink;
	protected Timestamp updateTimestamp;
	protected Integer visitsLast24Hours;
	protected Integer visitsLast30Days;
	protected Integer visitsLast7Days;
	protected Integer visitsTotal;
	protected Integer wantsToBuyLast24Hours;
	protected Integer wantsToBuyLast30Days;
	protected Integer wantsToBuyLast7Days;
	protected Integer wantsToBuyTotal;

	/**
	 * Leaves every field null; the row handler creates instances this way and then fills each
	 * field through its setter.
	 */
	public RecommendedProductSet() {
	}
	
	/**
	 * Arguments are positional and several neighbouring ones share the type Integer, so order
	 * matters: the visits counters come as 24 hours, 7 days, 30 days, total, but the wants-to-buy
	 * counters as 24 hours, 30 days, 7 days, total, and swapping two of them still compiles.
	 */
	public RecommendedProductSet(Integer id, String name, Timestamp createdAt,
			String publicLink, Integer visitsLast24Hours,
			Integer visitsLast7Days, Integer visitsLast30Days,
			Integer visitsTotal, Integer wantsToBuyLast24Hours,
			Integer wantsToBuyLast30Days, Integer wantsToBuyLast7Days,
			Integer wantsToBuyTotal, Timestamp updateTimestamp) {
		// Uses the setters instead of assigning fields, so a subclass that overrides a setter also
		// sees the values passed to this constructor.
		setId(id);
		setName(name);
		setCreatedAt(createdAt);
		setPublicLink(publicLink);
		setVisitsLast24Hours(visitsLast24Hours);
		setVisitsLast7Days(visitsLast7Days);
		setVisitsLast30Days(visitsLast30Days);
		setVisitsTotal(visitsTotal);
		setWantsToBuyLast24Hours(wantsToBuyLast24Hours);
		setWantsToBuyLast30Days(wantsToBuyLast30Days);
		setWantsToBuyLast7Days(wantsToBuyLast7Days);
		setWantsToBuyTotal(wantsToBuyTotal);
		setUpdateTimestamp(updateTimestamp);
	}

	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Timestamps travel through the row provider and handler as epoch milliseconds, so any part
	 * below one millisecond is lost after a save and reload.
	 */
	public Timestamp getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(Timestamp createdAt) {
		this.createdAt = createdAt;
	}
	
	public String getPublicLink() {
		return publicLink;
	}
	
	public void setPublicLink(String publicLink) {
		this.publicLink = publicLink;
	}
	
	/**
	 * Counters are Integer rather than int, so null stands for a value never set or stored as
	 * NULL; callers that unbox them must check for null first.
	 */
	public Integer getVisitsLast24Hours() {
		return visitsLast24Hours;
	}
	
	public void setVisitsLast24Hours(Integer visitsLast24Hours) {
		this.visitsLast24Hours = visitsLast24Hours;		
	}
	
	public Integer getVisitsLast7Days() {
		return visitsLast7Days;
	}
	
	public void setVisitsLast7Days(Integer visitsLast7Days) {
		this.visitsLast7Days = visitsLast7Days;	
	}
	
	public Integer getVisitsLast30Days() {
		return visitsLast30Days;
	}
	
	public void setVisitsLast30Days(Integer visitsLast30Days) {
		this.visitsLast30Days = visitsLast30Days;	
	}
	
	public Integer getVisitsTotal() {
		return visitsTotal;
	}
	
	public void setVisitsTotal(Integer visitsTotal) {
		this.visitsTotal = visitsTotal;		
	}
	
	public Integer getWantsToBuyLast24Hours() {
		return wantsToBuyLast24Hours;
	}
	
	public void setWantsToBuyLast24Hours(Integer wantsToBuyLast24Hours) {
		this.wantsToBuyLast24Hours = wantsToBuyLast24Hours;
	}
	
	public Integer getWantsToBuyLast30Days() {
		return wantsToBuyLast30Days;
	}
	
	public void setWantsToBuyLast30Days(Integer wantsToBuyLast30Days) {
		this.wantsToBuyLast30Days = wantsToBuyLast30Days;
	}
	
	public Integer getWantsToBuyLast7Days() {
		return wantsToBuyLast7Days;
	}
	
	public void setWantsToBuyLast7Days(Integer wantsToBuyLast7Days) {
		this.wantsToBuyLast7Days = wantsToBuyLast7Days;
	}
	
	public Integer getWantsToBuyTotal() {
		return wantsToBuyTotal;
	}
	
	public void setWantsToBuyTotal(Integer wantsToBuyTotal) {
		this.wantsToBuyTotal = wantsToBuyTotal;
	}
	
	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Each field is written with the %s format, which prints a null field as the text null;
		// the order follows the constructor's parameters, not the field declarations.
		StringBuilder builder = new StringBuilder();
		builder.append("RecommendedProductSet [");
		builder.append(String.format("id=%s, ", id));
		builder.append(String.format("name=%s, ", name));
		builder.append(String.format("createdAt=%s, ", createdAt));
		builder.append(String.format("publicLink=%s, ", publicLink));
		builder.append(String.format("visitsLast24Hours=%s, ", visitsLast24Hours));
		builder.append(String.format("visitsLast7Days=%s, ", visitsLast7Days));
		builder.append(String.format("visitsLast30Days=%s, ", visitsLast30Days));
		builder.append(String.format("visitsTotal=%s, ", visitsTotal));
		builder.append(String.format("wantsToBuyLast24Hours=%s, ", wantsToBuyLast24Hours));
		builder.append(String.format("wantsToBuyLast30Days=%s, ", wantsToBuyLast30Days));
		builder.append(String.format("wantsToBuyLast7Days=%s, ", wantsToBuyLast7Days));
		builder.append(String.format("wantsToBuyTotal=%s, ", wantsToBuyTotal));
		builder.append(String.format("updateTimestamp=%s", updateTimestamp));
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Multiplies by 31 and adds each field's hash, over the same thirteen fields that equals
		// compares, with null counting as 0; for example a set whose only non-null field is id 5
		// reaches 31 * 1 + 5 = 36 after the first step and is then multiplied by 31 once for each
		// remaining field. Since every field has a setter, changing one after the object is stored
		// in a hash-based collection changes its hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((createdAt == null) ? 0 : createdAt.hashCode());
		result = prime * result + ((publicLink == null) ? 0 : publicLink.hashCode());
		result = prime * result + ((visitsLast24Hours == null) ? 0 : visitsLast24Hours.hashCode());
		result = prime * result + ((visitsLast7Days == null) ? 0 : visitsLast7Days.hashCode());
		result = prime * result + ((visitsLast30Days == null) ? 0 : visitsLast30Days.hashCode());
		result = prime * result + ((visitsTotal == null) ? 0 : visitsTotal.hashCode());
		result = prime * result + ((wantsToBuyLast24Hours == null) ? 0 : wantsToBuyLast24Hours.hashCode());
		result = prime * result + ((wantsToBuyLast30Days == null) ? 0 : wantsToBuyLast30Days.hashCode());
		result = prime * result + ((wantsToBuyLast7Days == null) ? 0 : wantsToBuyLast7Days.hashCode());
		result = prime * result + ((wantsToBuyTotal == null) ? 0 : wantsToBuyTotal.hashCode());
		// The reversed null test gives the same result as the other lines: 0 for null, otherwise
		// the timestamp's own hash.
		result = prime * result + ((updateTimestamp != null) ? updateTimestamp.hashCode() : 0);
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// Checks identity first, then null, then an exact class match, so an instance of a
		// subclass never equals a plain RecommendedProductSet even when all its fields are
		// identical.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RecommendedProductSet other = (RecommendedProductSet) obj;
		// Each field must be null on both sides or equal by its own equals; for the two Timestamp
		// fields that comparison includes the nanosecond part.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (createdAt == null) {
			if (other.createdAt != null)
				return false;
		} else if (!createdAt.equals(other.createdAt))
			return false;
		if (publicLink == null) {
			if (other.publicLink != null)
				return false;
		} else if (!publicLink.equals(other.publicLink))
			return false;
		if (visitsLast24Hours == null) {
			if (other.visitsLast24Hours != null)
				return false;
		} else if (!visitsLast24Hours.equals(other.visitsLast24Hours))
			return false;
		if (visitsLast7Days == null) {
			if (other.visitsLast7Days != null)
				return false;
		} else if (!visitsLast7Days.equals(other.visitsLast7Days))
			return false;
		if (visitsLast30Days == null) {
			if (other.visitsLast30Days != null)
				return false;
		} else if (!visitsLast30Days.equals(other.visitsLast30Days))
			return false;
		if (visitsTotal == null) {
			if (other.visitsTotal != null)
				return false;
		} else if (!visitsTotal.equals(other.visitsTotal))
			return false;
		if (wantsToBuyLast24Hours == null) {
			if (other.wantsToBuyLast24Hours != null)
				return false;
		} else if (!wantsToBuyLast24Hours.equals(other.wantsToBuyLast24Hours))
			return false;
		if (wantsToBuyLast30Days == null) {
			if (other.wantsToBuyLast30Days != null)
				return false;
		} else if (!wantsToBuyLast30Days.equals(other.wantsToBuyLast30Days))
			return false;
		if (wantsToBuyLast7Days == null) {
			if (other.wantsToBuyLast7Days != null)
				return false;
		} else if (!wantsToBuyLast7Days.equals(other.wantsToBuyLast7Days))
			return false;
		if (wantsToBuyTotal == null) {
			if (other.wantsToBuyTotal != null)
				return false;
		} else if (!wantsToBuyTotal.equals(other.wantsToBuyTotal))
			return false;
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		} else if (!updateTimestamp.equals(other.updateTimestamp))
			return false;
		// Reached only when all thirteen fields matched.
		return true;
	}	
}
