/*
 * A plain serializable record of one online registration: the sponsor's number, names and country
 * code, the main applicant's names and e-mail, a registered number, a status id, a request number,
 * a registration date, a status-update timestamp and two flags. Each property is a protected field
 * with a getter and a setter that only read or assign it, with no checks or conversions.
 * ApiSponsoringInvitationInfo carries one of these as its invitation, next to lists of history
 * entries and errors.
 */
package pl.quaralia.aol.api.sponsoring;

import java.io.Serializable;
import java.sql.Timestamp;

public class ApiOnlineRegistration implements Serializable
{

	/**
	 * Public string constants with property names such as "sponsorNumber"; nothing in this class
	 * reads them, so changing one affects only outside code that uses it.
	 */
	public static final String ID = "id";
	public static final String IS_ARCHIVED = "isArchived";
	public static final String IS_SELF_REGISTRATION = "isSelfRegistration";
	public static final String MAIN_APPLICANT_DISPLAY_NAME = "mainApplicantDisplayName";
	public static final String MAIN_APPLICANT_EMAIL_ADDRESS = "mainApplicantEmailAddress";
	public static final String MAIN_APPLICANT_FIRST_NAME = "mainApplicantFirstName";
	public static final String MAIN_APPLICANT_LAST_NAME = "mainApplicantLastName";
	public static final String MAIN_APPLICANT_MIDDLE_NAME = "mainApplicantMiddleName";
	public static final String ONLINE_REGISTRATION_STATUS_ID = "onlineRegistrationStatusId";
	public static final String REGISTERED_IBO_NUMBER = "registeredIboNumber";
	public static final String REGISTRATION_DATE = "registrationDate";
	public static final String REQUEST_NUMBER = "requestNumber";
	public static final String SPONSOR_COUNTRY_OF_ORIGIN_CODE = "sponsorCountryOfOriginCode";
	public static final String SPONSOR_DISPLAY_NAME = "sponsorDisplayName";
	public static final String SPONSOR_FIRST_NAME = "sponsorFirstName";
	public static final String SPONSOR_LAST_NAME = "sponsorLastName";
	public static final String SPONSOR_MIDDLE_NAME = "sponsorMiddleName";
	public static final String SPONSOR_NUMBER = "sponsorNumber";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";

	/**
	 * All fields use wrapper types, so each starts as null and stays null until its setter is
	 * called; a new instance has no default id, flags or dates.
	 */
	protected Integer id;
	protected Boolean isArchived;
	protected Boolean isSelfRegistration;
	protected String mainApplicantDisplayName;
	protected String mainApplicantEmailAddress;
	protected String mainApplicantFirstName;
	protected String mainApplicantLastName;
	protected String mainApplicantMiddleName;
	protected Integer onlineRegistrationStatusId;
	/**
	 * Both numbers are Long, while id and requestNumber are Integer, so these two can hold values
	 * beyond the int range.
	 */
	protected Long registeredIboNumber;
	protected Timestamp registrationDate;
	protected Integer requestNumber;
	protected String sponsorCountryOfOriginCode;
	protected String sponsorDisplayName;
	protected String sponsorFirstName;
	protected String sponsorLastName;
	protected String sponsorMiddleName;
	protected Long sponsorNumber;
	protected Timestamp statusUpdateTimestamp;

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public Integer getOnlineRegistrationStatusId()
	{
		return onlineRegistrationStatusId;
	}

	public void setOnlineRegistrationStatusId(Integer onlineRegistrationStatusId)
	{
		this.onlineRegistrationStatusId = onlineRegistrationStatusId;
	}

	/**
	 * Returns the stored Timestamp object itself, not a copy, so calling its setters (for example
	 * setTime) changes this record too; the same holds for the object passed to
	 * setRegistrationDate.
	 */
	public Timestamp getRegistrationDate()
	{
		return registrationDate;
	}

	public void setRegistrationDate(Timestamp registrationDate)
	{
		this.registrationDate = registrationDate;
	}

	public Integer getRequestNumber()
	{
		return requestNumber;
	}

	public void setRequestNumber(Integer requestNumber)
	{
		this.requestNumber = requestNumber;
	}

	public Long getSponsorNumber()
	{
		return sponsorNumber;
	}

	public void setSponsorNumber(Long sponsorNumber)
	{
		this.sponsorNumber = sponsorNumber;
	}

	public String getSponsorCountryOfOriginCode()
	{
		return sponsorCountryOfOriginCode;
	}

	public void setSponsorCountryOfOriginCode(String sponsorCountryOfOriginCode)
	{
		this.sponsorCountryOfOriginCode = sponsorCountryOfOriginCode;
	}

	public String getSponsorFirstName()
	{
		return sponsorFirstName;
	}

	public void setSponsorFirstName(String sponsorFirstName)
	{
		this.sponsorFirstName = sponsorFirstName;
	}

	public String getSponsorMiddleName()
	{
		return sponsorMiddleName;
	}

	public void setSponsorMiddleName(String sponsorMiddleName)
	{
		this.sponsorMiddleName = sponsorMiddleName;
	}

	public String getSponsorLastName()
	{
		return sponsorLastName;
	}

	public void setSponsorLastName(String sponsorLastName)
	{
		this.sponsorLastName = sponsorLastName;
	}

	public String getSponsorDisplayName()
	{
		return sponsorDisplayName;
	}

	public void setSponsorDisplayName(String sponsorDisplayName)
	{
		this.sponsorDisplayName = sponsorDisplayName;
	}

	public String getMainApplicantEmailAddress()
	{
		return mainApplicantEmailAddress;
	}

	/**
	 * The parameter is named emailOfIboToRegister, but the value is stored in
	 * mainApplicantEmailAddress and read back by getMainApplicantEmailAddress.
	 */
	public void setMainApplicantEmailAddress(String emailOfIboToRegister)
	{
		this.mainApplicantEmailAddress = emailOfIboToRegister;
	}

	public String getMainApplicantFirstName()
	{
		return mainApplicantFirstName;
	}

	public void setMainApplicantFirstName(String mainApplicantFirstName)
	{
		this.mainApplicantFirstName = mainApplicantFirstName;
	}

	public String getMainApplicantMiddleName()
	{
		return mainApplicantMiddleName;
	}

	public void setMainApplicantMiddleName(String mainApplicantMiddleName)
	{
		this.mainApplicantMiddleName = mainApplicantMiddleName;
	}

	public String getMainApplicantLastName()
	{
		return mainApplicantLastName;
	}

	public void setMainApplicantLastName(String mainApplicantLastName)
	{
		this.mainApplicantLastName = mainApplicantLastName;
	}

	public String getMainApplicantDisplayName()
	{
		return mainApplicantDisplayName;
	}

	public void setMainApplicantDisplayName(String mainApplicantDisplayName)
	{
		this.mainApplicantDisplayName = mainApplicantDisplayName;
	}

	public Long getRegisteredIboNumber()
	{
		return registeredIboNumber;
	}

	public void setRegisteredIboNumber(Long registeredIboNumber)
	{
		this.registeredIboNumber = registeredIboNumber;
	}

	/**
	 * Like getRegistrationDate, this hands out the stored Timestamp object, so the caller and this
	 * record share it.
	 */
	public Timestamp getStatusUpdateTimestamp()
	{
		return statusUpdateTimestamp;
	}

	public void setStatusUpdateTimestamp(Timestamp statusUpdateTimestamp)
	{
		this.statusUpdateTimestamp = statusUpdateTimestamp;
	}

	/**
	 * Returns a Boolean that is null until setIsArchived is called; unboxing it into a boolean, as
	 * in if (r.getIsArchived()), throws NullPointerException in that case.
	 */
	public Boolean getIsArchived()
	{
		return isArchived;
	}

	public void setIsArchived(Boolean isArchived)
	{
		this.isArchived = isArchived;
	}

	/**
	 * Same null rule as getIsArchived: Boolean.TRUE.equals(...) treats an unset flag as false
	 * without unboxing.
	 */
	public Boolean getIsSelfRegistration()
	{
		return isSelfRegistration;
	}

	public void setIsSelfRegistration(Boolean isSelfRegistration)
	{
		this.isSelfRegistration = isSelfRegistration;
	}

}
