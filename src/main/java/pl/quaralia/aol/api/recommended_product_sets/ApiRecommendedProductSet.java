/*
 * Holds the header data of one recommended product set: id, name, creation and update times, a
 * public link, and visit and wants-to-buy counts over 24 hours, 7 days, 30 days and in total.
 * RecommendedProductSetsDetailsHandler fills all thirteen fields from one set's JSON object,
 * taking the id from the requested id rather than from the JSON. The string constants hold the
 * same key text as the handler's own private constants. The handler uses its own constants, so
 * editing these alone does not change parsing.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import java.io.Serializable;
import java.sql.Timestamp;

public class ApiRecommendedProductSet	implements Serializable
{
	/**
	 * Keep these in step with the matching constants in RecommendedProductSetsDetailsHandler if a
	 * key is renamed.
	 */
	public static final String	CREATED_AT					= "createdAt";
	public static final String	ID							= "id";
	public static final String	NAME						= "name";
	public static final String	PUBLIC_LINK					= "publicLink";
	public static final String	UPDATE_TIMESTAMP			= "updateTimestamp";
	public static final String	VISITS_LAST_24_HOURS		= "visitsLast24Hours";
	public static final String	VISITS_LAST_30_DAYS			= "visitsLast30Days";
	public static final String	VISITS_LAST_7_DAYS			= "visitsLast7Days";
	public static final String	VISITS_TOTAL				= "visitsTotal";
	public static final String	WANTS_TO_BUY_LAST_24_HOURS	= "wantsToBuyLast24Hours";
	public static final String	WANTS_TO_BUY_LAST_30_DAYS	= "wantsToBuyLast30Days";
	public static final String	WANTS_TO_BUY_LAST_7_DAYS	= "wantsToBuyLast7Days";
	public static final String	WANTS_TO_BUY_TOTAL			= "wantsToBuyTotal";
	/**
	 * createdAt and updateTimestamp are separate times, both read with the non-optional timestamp
	 * getter.
	 */
	protected Timestamp			createdAt;
	/**
	 * The id under whose decimal string the set's object is found in the details response; the
	 * handler copies it from the loop variable.
	 */
	protected Integer			id;
	protected String			name;
	/**
	 * The link is stored as the raw string from the JSON, with no parsing or checking.
	 */
	protected String			publicLink;
	protected Timestamp			updateTimestamp;
	/**
	 * The period counts and the totals are stored independently with no consistency check;
	 * visitsLast7Days 12 with visitsTotal 10 would both be kept as given.
	 */
	protected Integer			visitsLast24Hours;
	protected Integer			visitsLast30Days;
	protected Integer			visitsLast7Days;
	protected Integer			visitsTotal;
	/**
	 * The wants-to-buy counts use the same four windows as the visit counts and are filled the
	 * same way.
	 */
	protected Integer			wantsToBuyLast24Hours;
	protected Integer			wantsToBuyLast30Days;
	protected Integer			wantsToBuyLast7Days;
	protected Integer			wantsToBuyTotal;
	
	public Integer getId()
	{
		return id;
	}
	
	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public Timestamp getCreatedAt()
	{
		return createdAt;
	}
	
	public void setCreatedAt(Timestamp createdAt)
	{
		this.createdAt = createdAt;
	}
	
	public String getPublicLink()
	{
		return publicLink;
	}
	
	public void setPublicLink(String publicLink)
	{
		this.publicLink = publicLink;
	}
	
	public Integer getVisitsLast24Hours()
	{
		return visitsLast24Hours;
	}
	
	public void setVisitsLast24Hours(Integer visitsLast24Hours)
	{
		this.visitsLast24Hours = visitsLast24Hours;
	}
	
	public Integer getVisitsLast7Days()
	{
		return visitsLast7Days;
	}
	
	public void setVisitsLast7Days(Integer visitsLast7Days)
	{
		this.visitsLast7Days = visitsLast7Days;
	}
	
	public Integer getVisitsLast30Days()
	{
		return visitsLast30Days;
	}
	
	public void setVisitsLast30Days(Integer visitsLast30Days)
	{
		this.visitsLast30Days = visitsLast30Days;
	}
	
	public Integer getVisitsTotal()
	{
		return visitsTotal;
	}
	
	public void setVisitsTotal(Integer visitsTotal)
	{
		this.visitsTotal = visitsTotal;
	}
	
	public Integer getWantsToBuyLast24Hours()
	{
		return wantsToBuyLast24Hours;
	}
	
	public void setWantsToBuyLast24Hours(Integer wantsToBuyLast24Hours)
	{
		this.wantsToBuyLast24Hours = wantsToBuyLast24Hours;
	}
	
	public Integer getWantsToBuyLast30Days()
	{
		return wantsToBuyLast30Days;
	}
	
	public void setWantsToBuyLast30Days(Integer wantsToBuyLast30Days)
	{
		this.wantsToBuyLast30Days = wantsToBuyLast30Days;
	}
	
	public Integer getWantsToBuyLast7Days()
	{
		return wantsToBuyLast7Days;
	}
	
	public void setWantsToBuyLast7Days(Integer wantsToBuyLast7Days)
	{
		this.wantsToBuyLast7Days = wantsToBuyLast7Days;
	}
	
	public Integer getWantsToBuyTotal()
	{
		return wantsToBuyTotal;
	}
	
	public void setWantsToBuyTotal(Integer wantsToBuyTotal)
	{
		this.wantsToBuyTotal = wantsToBuyTotal;
	}
	
	public Timestamp getUpdateTimestamp()
	{
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Timestamp updateTimestamp)
	{
		this.updateTimestamp = updateTimestamp;
	}
}
