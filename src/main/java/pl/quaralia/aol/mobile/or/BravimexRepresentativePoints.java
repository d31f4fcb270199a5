package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Plain value object for one row of the points table, read and written through
 * BravimexRepresentativePointsDAO. Year and month together are the key used by getByPK, update and
 * delete. Every field is a nullable wrapper, and null stands for an SQL NULL column.
 */
public class BravimexRepresentativePoints implements Serializable {

	/**
	 * Property names matching the Java field names. The column names live in the DAO constants and
	 * differ in case and separators, e.g. "personalPv" here and "PERSONAL_PV" there.
	 */
	public static final String YEAR = "year";
	public static final String MONTH = "month";
	public static final String PERSONAL_PV = "personalPv";
	public static final String GROUP_PV = "groupPv";
	public static final String TOTAL_STARS = "totalStars";
	public static final String JOKER_MONTH = "jokerMonth";
	public static final String BONUS_LEVEL = "bonusLevel";
	public static final String PERSONAL_BV = "personalBv";
	public static final String GROUP_BV = "groupBv";
	public static final String AWARD_PV = "awardPv";
	public static final String MONTH_STARS = "monthStars";
	public static final String PERFORMANCE_BONUS = "performanceBonus";
	public static final String GROUP_AWARD_BV = "groupAwardBv";
	public static final String QUALIFIED_LEGS = "qualifiedLegs";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	
	/**
	 * Links the object to its DAO interface, which links back through POJO_CLASS.
	 */
	public static final Class<BravimexRepresentativePointsDAO> DAO_INTERFACE_CLASS = BravimexRepresentativePointsDAO.class;
	
	/**
	 * Field order here does not follow the column order. The DAO reads columns by index in COLUMNS
	 * order, so this list can be reordered freely.
	 */
	protected Integer month;
	protected Timestamp updateTimestamp;
	protected BigDecimal personalBv;
	protected BigDecimal bonusLevel;
	protected BigDecimal personalPv;
	protected Integer year;
	protected BigDecimal monthStars;
	protected BigDecimal totalStars;
	protected BigDecimal groupPv;
	protected BigDecimal groupAwardBv;
	protected BigDecimal groupBv;
	protected BigDecimal performanceBonus;
	protected Integer qualifiedLegs;
	protected Boolean jokerMonth;
	protected BigDecimal awardPv;

	/**
	 * BLANK CONSTRUCTOR
	 */
	public BravimexRepresentativePoints() {
	}

	/**
	 * FULL CONSTRUCTOR
	 */
	public BravimexRepresentativePoints(Integer year, Integer month, BigDecimal personalPv, BigDecimal groupPv, BigDecimal totalStars, Boolean jokerMonth, BigDecimal bonusLevel, BigDecimal personalBv, BigDecimal groupBv, BigDecimal awardPv, BigDecimal monthStars, BigDecimal performanceBonus, BigDecimal groupAwardBv, Integer qualifiedLegs, Timestamp updateTimestamp) {
		// Assignment goes through the public setters, so a subclass that overrides a setter also
		// sees the constructor values.
		setYear(year);
		setMonth(month);
		setPersonalPv(personalPv);
		setGroupPv(groupPv);
		setTotalStars(totalStars);
		setJokerMonth(jokerMonth);
		setBonusLevel(bonusLevel);
		setPersonalBv(personalBv);
		setGroupBv(groupBv);
		setAwardPv(awardPv);
		setMonthStars(monthStars);
		setPerformanceBonus(performanceBonus);
		setGroupAwardBv(groupAwardBv);
		setQualifiedLegs(qualifiedLegs);
		setUpdateTimestamp(updateTimestamp);
	}
	
	/**
	 * Returns the value of the field called 'year'.
	 */
	public Integer getYear() {
		return year;
	}

	/**
	 * Sets the value of the field called 'year'.
	 */
	public void setYear(Integer year) {
		this.year = year;
	}
	
	/**
	 * Returns the value of the field called 'month'.
	 */
	public Integer getMonth() {
		return month;
	}

	/**
	 * Sets the value of the field called 'month'.
	 */
	public void setMonth(Integer month) {
		this.month = month;
	}
	
	/**
	 * Returns the value of the field called 'personalPv'.
	 */
	public BigDecimal getPersonalPv() {
		return personalPv;
	}

	/**
	 * Sets the value of the field called 'personalPv'.
	 */
	public void setPersonalPv(BigDecimal personalPv) {
		this.personalPv = personalPv;
	}
	
	/**
	 * Returns the value of the field called 'groupPv'.
	 */
	public BigDecimal getGroupPv() {
		return groupPv;
	}

	/**
	 * Sets the value of the field called 'groupPv'.
	 */
	public void setGroupPv(BigDecimal groupPv) {
		this.groupPv = groupPv;
	}
	
	/**
	 * Returns the value of the field called 'totalStars'.
	 */
	public BigDecimal getTotalStars() {
		return totalStars;
	}

	/**
	 * Sets the value of the field called 'totalStars'.
	 */
	public void setTotalStars(BigDecimal totalStars) {
		this.totalStars = totalStars;
	}
	
	/**
	 * Returns the value of the field called 'jokerMonth'.
	 */
	public Boolean getJokerMonth() {
		return jokerMonth;
	}

	/**
	 * Sets the value of the field called 'jokerMonth'.
	 */
	public void setJokerMonth(Boolean jokerMonth) {
		this.jokerMonth = jokerMonth;
	}
	
	/**
	 * Returns the value of the field called 'bonusLevel'.
	 */
	public BigDecimal getBonusLevel() {
		return bonusLevel;
	}

	/**
	 * Sets the value of the field called 'bonusLevel'.
	 */
	public void setBonusLevel(BigDecimal bonusLevel) {
		this.bonusLevel = bonusLevel;
	}
	
	/**
	 * Returns the value of the field called 'personalBv'.
	 */
	public BigDecimal getPersonalBv() {
		return personalBv;
	}

	/**
	 * Sets the value of the field called 'personalBv'.
	 */
	public void setPersonalBv(BigDecimal personalBv) {
		this.personalBv = personalBv;
	}
	
	/**
	 * Returns the value of the field called 'groupBv'.
	 */
	public BigDecimal getGroupBv() {
		return groupBv;
	}

	/**
	 * Sets the value of the field called 'groupBv'.
	 */
	public void setGroupBv(BigDecimal groupBv) {
		this.groupBv = groupBv;
	}
	
	/**
	 * Returns the value of the field called 'awardPv'.
	 */
	public BigDecimal getAwardPv() {
		return awardPv;
	}

	/**
	 * Sets the value of the field called 'awardPv'.
	 */
	public void setAwardPv(BigDecimal awardPv) {
		this.awardPv = awardPv;
	}
	
	/**
	 * Returns the value of the field called 'monthStars'.
	 */
	public BigDecimal getMonthStars() {
		return monthStars;
	}

	/**
	 * Sets the value of the field called 'monthStars'.
	 */
	public void setMonthStars(BigDecimal monthStars) {
		this.monthStars = monthStars;
	}
	
	/**
	 * Returns the value of the field called 'performanceBonus'.
	 */
	public BigDecimal getPerformanceBonus() {
		return performanceBonus;
	}

	/**
	 * Sets the value of the field called 'performanceBonus'.
	 */
	public void setPerformanceBonus(BigDecimal performanceBonus) {
		this.performanceBonus = performanceBonus;
	}
	
	/**
	 * Returns the value of the field called 'groupAwardBv'.
	 */
	public BigDecimal getGroupAwardBv() {
		return groupAwardBv;
	}

	/**
	 * Sets the value of the field called 'groupAwardBv'.
	 */
	public void setGroupAwardBv(BigDecimal groupAwardBv) {
		this.groupAwardBv = groupAwardBv;
	}
	
	/**
	 * Returns the value of the field called 'qualifiedLegs'.
	 */
	public Integer getQualifiedLegs() {
		return qualifiedLegs;
	}

	/**
	 * Sets the value of the field called 'qualifiedLegs'.
	 */
	public void setQualifiedLegs(Integer qualifiedLegs) {
		this.qualifiedLegs = qualifiedLegs;
	}
	
	/**
	 * Returns the value of the field called 'updateTimestamp'.
	 */
	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	/**
	 * Sets the value of the field called 'updateTimestamp'.
	 */
	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	
	/**
	 * String.format prints null fields as "null", so a blank object can be printed without a
	 * NullPointerException.
	 */
	public String toString() {
		return "BravimexRepresentativePoints" + " ["
			+ String.format("year=%s", year) + ", "
			+ String.format("month=%s", month) + ", "
			+ String.format("personalPv=%s", personalPv) + ", "
			+ String.format("groupPv=%s", groupPv) + ", "
			+ String.format("totalStars=%s", totalStars) + ", "
			+ String.format("jokerMonth=%s", jokerMonth) + ", "
			+ String.format("bonusLevel=%s", bonusLevel) + ", "
			+ String.format("personalBv=%s", personalBv) + ", "
			+ String.format("groupBv=%s", groupBv) + ", "
			+ String.format("awardPv=%s", awardPv) + ", "
			+ String.format("monthStars=%s", monthStars) + ", "
			+ String.format("performanceBonus=%s", performanceBonus) + ", "
			+ String.format("groupAwardBv=%s", groupAwardBv) + ", "
			+ String.format("qualifiedLegs=%s", qualifiedLegs) + ", "
			+ String.format("updateTimestamp=%s", updateTimestamp)
		+ "]";
	}

	/**
	 * Uses the same fifteen fields as equals, so equal objects hash alike, and a null field adds
	 * 0. BigDecimal hashing depends on scale, so 1.0 and 1.00 usually hash differently, in line
	 * with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((year == null) ? 0 : year.hashCode());
		result = prime * result + ((month == null) ? 0 : month.hashCode());
		result = prime * result + ((personalPv == null) ? 0 : personalPv.hashCode());
		result = prime * result + ((groupPv == null) ? 0 : groupPv.hashCode());
		result = prime * result + ((totalStars == null) ? 0 : totalStars.hashCode());
		result = prime * result + ((jokerMonth == null) ? 0 : jokerMonth.hashCode());
		result = prime * result + ((bonusLevel == null) ? 0 : bonusLevel.hashCode());
		result = prime * result + ((personalBv == null) ? 0 : personalBv.hashCode());
		result = prime * result + ((groupBv == null) ? 0 : groupBv.hashCode());
		result = prime * result + ((awardPv == null) ? 0 : awardPv.hashCode());
		result = prime * result + ((monthStars == null) ? 0 : monthStars.hashCode());
		result = prime * result + ((performanceBonus == null) ? 0 : performanceBonus.hashCode());
		result = prime * result + ((groupAwardBv == null) ? 0 : groupAwardBv.hashCode());
		result = prime * result + ((qualifiedLegs == null) ? 0 : qualifiedLegs.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		return result;
	}

	/**
	 * Compares field by field, and two nulls count as equal. BigDecimal.equals is scale-sensitive,
	 * so new BigDecimal("1.0") does not equal new BigDecimal("1.00"). Values read from the
	 * database keep the scale of the stored text.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used rather than instanceof, so a subclass instance never equals a base
		// instance and the comparison stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		BravimexRepresentativePoints other = (BravimexRepresentativePoints) obj;
		if (year == null) {
			if (other.year != null)
				return false;
		} else if(!year.equals(other.year))
			return false;
		if (month == null) {
			if (other.month != null)
				return false;
		} else if(!month.equals(other.month))
			return false;
		if (personalPv == null) {
			if (other.personalPv != null)
				return false;
		} else if(!personalPv.equals(other.personalPv))
			return false;
		if (groupPv == null) {
			if (other.groupPv != null)
				return false;
		} else if(!groupPv.equals(other.groupPv))
			return false;
		if (totalStars == null) {
			if (other.totalStars != null)
				return false;
		} else if(!totalStars.equals(other.totalStars))
			return false;
		if (jokerMonth == null) {
			if (other.jokerMonth != null)
				return false;
		} else if(!jokerMonth.equals(other.jokerMonth))
			return false;
		if (bonusLevel == null) {
			if (other.bonusLevel != null)
				return false;
		} else if(!bonusLevel.equals(other.bonusLevel))
			return false;
		if (personalBv == null) {
			if (other.personalBv != null)
				return false;
		} else if(!personalBv.equals(other.personalBv))
			return false;
		if (groupBv == null) {
			if (other.groupBv != null)
				return false;
		} else if(!groupBv.equals(other.groupBv))
			return false;
		if (awardPv == null) {
			if (other.awardPv != null)
				return false;
		} else if(!awardPv.equals(other.awardPv))
			return false;
		if (monthStars == null) {
			if (other.monthStars != null)
				return false;
		} else if(!monthStars.equals(other.monthStars))
			return false;
		if (performanceBonus == null) {
			if (other.performanceBonus != null)
				return false;
		} else if(!performanceBonus.equals(other.performanceBonus))
			return false;
		if (groupAwardBv == null) {
			if (other.groupAwardBv != null)
				return false;
		} else if(!groupAwardBv.equals(other.groupAwardBv))
			return false;
		if (qualifiedLegs == null) {
			if (other.qualifiedLegs != null)
				return false;
		} else if(!qualifiedLegs.equals(other.qualifiedLegs))
			return false;
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		} else if(!updateTimestamp.equals(other.updateTimestamp))
			return false;
		return true;
	}

}
