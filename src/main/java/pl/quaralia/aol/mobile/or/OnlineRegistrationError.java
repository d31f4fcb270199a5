/*
 * Holds one error entry linked to an online registration: its own id, the registration's id, a
 * code and an info text. All four values are mutable through getters and setters. equals, hashCode
 * and toString all use the same four fields. OnlineRegistrationErrorDAO converts instances to and
 * from database rows.
 */
package pl.quaralia.aol.mobile.or;

/*
 * ************************************************************
 * POJO for ONLINE_REGISTRATION_ERROR entity
 * ************************************************************
 */

public class OnlineRegistrationError implements java.io.Serializable{
	/*
	 * *************DAOInterfaceClass********************
	 */
	public static final String ID = "id";
	/**
	 * These constants hold property names that match the field names, such as
	 * "onlineRegistrationId". The uppercase column names are kept separately on
	 * OnlineRegistrationErrorDAO.
	 */
	public static final String ONLINE_REGISTRATION_ID = "onlineRegistrationId";
	public static final String AS400_CODE = "as400Code";
	public static final String INFO = "info";
	/**
	 * Links the POJO to its DAO interface, mirroring POJO_CLASS on the DAO side.
	 */
	public static final Class<OnlineRegistrationErrorDAO> DAO_INTERFACE_CLASS = 
			OnlineRegistrationErrorDAO.class;
	/*
	 * *************DAOInterfaceClass********************
	 */
	
	protected java.lang.Integer id;
	protected java.lang.Integer onlineRegistrationId;
	protected java.lang.String as400Code;
	protected java.lang.String info;
	
	public OnlineRegistrationError(){}

	/**
	 * Assigns through the setters, so a subclass that overrides a setter also sees the
	 * constructor's values.
	 */
	public OnlineRegistrationError(
			java.lang.Integer id,
			java.lang.Integer onlineRegistrationId,
			java.lang.String as400Code,
			java.lang.String info) {
		setId(id);
		setOnlineRegistrationId(onlineRegistrationId);
		setAs400Code(as400Code);
		setInfo(info);
	}
	
	
	public java.lang.Integer getId() {
		return id;
	}
	
	public void setId(java.lang.Integer id) {
		this.id = id;
	}

	public java.lang.Integer getOnlineRegistrationId() {
		return onlineRegistrationId;
	}

	public void setOnlineRegistrationId(java.lang.Integer onlineRegistrationId) {
		this.onlineRegistrationId = onlineRegistrationId;
	}

	public java.lang.String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(java.lang.String as400Code) {
		this.as400Code = as400Code;
	}
	
	public java.lang.String getInfo() {
		return info;
	}

	public void setInfo(java.lang.String info) {
		this.info = info;
	}

	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("OnlineRegistrationError [");
		// %s prints a null field as "null", so an id of 5 gives "id=5, " and a null id gives
		// "id=null, ".
		builder.append(String.format("id=%s, ", id));
		builder.append(String.format("onlineRegistrationId=%s, ", onlineRegistrationId));
		builder.append(String.format("as400Code=%s, ", as400Code));
		builder.append(String.format("info=%s", info));
		builder.append("]");
		return builder.toString();
	}
	
	
	/**
	 * Combines the four fields with multiplier 31 and counts a null as 0. With every field null
	 * the steps give 31, 961, 29791 and finally 923521.
	 */
	public int hashCode(){
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + (( id == null) ? 0 : id.hashCode());
		result = PRIME * result + (( onlineRegistrationId == null) ? 0 : onlineRegistrationId.hashCode());
		result = PRIME * result + (( as400Code == null) ? 0 : as400Code.hashCode());
		result = PRIME * result + ((info == null) ? 0 : info.hashCode());
		return result;
	}
	
	
	public boolean equals(Object obj){	
		if(this == obj){
			return true;
		}
		if(obj == null){
			return false;
		}
		// Comparing getClass() means a subclass instance is never equal to a plain
		// OnlineRegistrationError, even when the fields match.
		if(getClass() != obj.getClass()){
			return false;
		}
		OnlineRegistrationError other = (OnlineRegistrationError) obj;
		// Each field counts as equal when both sides are null or equals() holds, in line with
		// hashCode treating null as 0.
		if(id == null){
			if(other.id != null){
				return false;
			}
		}else if (!id.equals(other.id)){
			return false;
		}
		if(onlineRegistrationId == null){
			if(other.onlineRegistrationId != null){
				return false;
			}
		}else if(!onlineRegistrationId.equals(other.onlineRegistrationId)){
			return false;
		}
		if(as400Code == null){
			if(other.as400Code != null){
				return false;
			}	
		}else if(!as400Code.equals(other.as400Code)){
			return false;
		}
		if(info == null){
			if(other.info != null){
				return false;
			}	
		}else if(!info.equals(other.info)){
			return false;
		}
		return true;
	}
}
