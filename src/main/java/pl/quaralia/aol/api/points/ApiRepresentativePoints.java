/*
 * Holds one month's points record for a representative, one object for each element of the
 * monthlyPoints array that MyPointsHandler parses. Year and month identify the period; the other
 * values are decimal Pv, Bv, star and bonus figures, a joker-month flag, a count of qualified legs
 * and an update time. The fifteen string constants are the JSON keys the handler passes to the
 * wrapper getters, one for each of the fifteen fields, and the handler sets every field.
 */
package pl.quaralia.aol.api.points;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class ApiRepresentativePoints
		implements Serializable
{
	/**
	 * A constant's text is the exact key looked up in the JSON entry, so it must match the
	 * server's spelling.
	 */
	public static final String	AWARD_PV			= "awardPv";
	public static final String	BONUS_LEVEL			= "bonusLevel";
	public static final String	GROUP_AWARD_BV		= "groupAwardBv";
	public static final String	GROUP_BV			= "groupBv";
	public static final String	GROUP_PV			= "groupPv";
	public static final String	JOKER_MONTH			= "jokerMonth";
	public static final String	MONTH				= "month";
	public static final String	MONTH_STARS			= "monthStars";
	public static final String	PERFORMANCE_BONUS	= "performanceBonus";
	public static final String	PERSONAL_BV			= "personalBv";
	public static final String	PERSONAL_PV			= "personalPv";
	public static final String	QUALIFIED_LEGS		= "qualifiedLegs";
	public static final String	TOTAL_STARS			= "totalStars";
	public static final String	UPDATE_TIMESTAMP	= "updateTimestamp";
	public static final String	YEAR				= "year";
	/**
	 * All fields use wrapper types, so null can be held; the handler reads year, month and
	 * updateTimestamp with non-optional getters and every other field with an Opt getter.
	 */
	protected BigDecimal		awardPv;
	protected BigDecimal		bonusLevel;
	protected BigDecimal		groupAwardBv;
	protected BigDecimal		groupBv;
	protected BigDecimal		groupPv;
	/**
	 * Boolean rather than boolean, so the field has three states: true, false and null.
	 */
	protected Boolean			jokerMonth;
	/**
	 * Year and month are stored as separate Integers with no range check; whatever the JSON holds
	 * is kept as is.
	 */
	protected Integer			month;
	protected BigDecimal		monthStars;
	protected BigDecimal		performanceBonus;
	protected BigDecimal		personalBv;
	protected BigDecimal		personalPv;
	/**
	 * A whole-number count, unlike the star and bonus figures, which are BigDecimal.
	 */
	protected Integer			qualifiedLegs;
	protected BigDecimal		totalStars;
	/**
	 * Each monthly record carries its own update time, separate from the one in
	 * ApiFinancialParameters.
	 */
	protected Timestamp			updateTimestamp;
	protected Integer			year;
	
	public Integer getYear()
	{
		return year;
	}
	
	public void setYear(Integer year)
	{
		this.year = year;
	}
	
	public Integer getMonth()
	{
		return month;
	}
	
	public void setMonth(Integer month)
	{
		this.month = month;
	}
	
	public BigDecimal getPersonalPv()
	{
		return personalPv;
	}
	
	public void setPersonalPv(BigDecimal personalPv)
	{
		this.personalPv = personalPv;
	}
	
	public BigDecimal getGroupPv()
	{
		return groupPv;
	}
	
	public void setGroupPv(BigDecimal groupPv)
	{
		this.groupPv = groupPv;
	}
	
	public BigDecimal getTotalStars()
	{
		return totalStars;
	}
	
	public void setTotalStars(BigDecimal totalStars)
	{
		this.totalStars = totalStars;
	}
	
	public Boolean getJokerMonth()
	{
		return jokerMonth;
	}
	
	public void setJokerMonth(Boolean jokerMonth)
	{
		this.jokerMonth = jokerMonth;
	}
	
	public BigDecimal getBonusLevel()
	{
		return bonusLevel;
	}
	
	public void setBonusLevel(BigDecimal bonusLevel)
	{
		this.bonusLevel = bonusLevel;
	}
	
	public BigDecimal getPersonalBv()
	{
		return personalBv;
	}
	
	public void setPersonalBv(BigDecimal personalBv)
	{
		this.personalBv = personalBv;
	}
	
	public BigDecimal getGroupBv()
	{
		return groupBv;
	}
	
	public void setGroupBv(BigDecimal groupBv)
	{
		this.groupBv = groupBv;
	}
	
	public BigDecimal getAwardPv()
	{
		return awardPv;
	}
	
	public void setAwardPv(BigDecimal awardPv)
	{
		this.awardPv = awardPv;
	}
	
	public BigDecimal getMonthStars()
	{
		return monthStars;
	}
	
	public void setMonthStars(BigDecimal monthStars)
	{
		this.monthStars = monthStars;
	}
	
	public BigDecimal getPerformanceBonus()
	{
		return performanceBonus;
	}
	
	public void setPerformanceBonus(BigDecimal performanceBonus)
	{
		this.performanceBonus = performanceBonus;
	}
	
	public BigDecimal getGroupAwardBv()
	{
		return groupAwardBv;
	}
	
	public void setGroupAwardBv(BigDecimal groupAwardBv)
	{
		this.groupAwardBv = groupAwardBv;
	}
	
	public Integer getQualifiedLegs()
	{
		return qualifiedLegs;
	}
	
	public void setQualifiedLegs(Integer qualifiedLegs)
	{
		this.qualifiedLegs = qualifiedLegs;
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
