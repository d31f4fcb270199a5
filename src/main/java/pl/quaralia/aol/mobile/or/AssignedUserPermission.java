/*
 * Carries one assigned permission as a serializable value whose only state is its
 * userPermissionId; toString, hashCode and equals are all derived from that one field, so two
 * instances holding the same id, or both holding null, are equal and hash alike.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class AssignedUserPermission implements Serializable {

	public static final String USER_PERMISSION_ID = "userPermissionId";
	/**
	 * Links the value class to the DAO interface that maps it to and from table rows.
	 */
	public static final Class<AssignedUserPermissionDAO> DAO_INTERFACE_CLASS = AssignedUserPermissionDAO.class;

	protected Integer userPermissionId;

	public AssignedUserPermission() {
	}

	public AssignedUserPermission(Integer userPermissionId) {
		setUserPermissionId(userPermissionId);
	}

	public Integer getUserPermissionId() {
		return userPermissionId;
	}

	public void setUserPermissionId(Integer userPermissionId) {
		this.userPermissionId = userPermissionId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AssignedUserPermission [");
		sb.append(String.format("userPermissionId=%s", userPermissionId));
		sb.append("]");
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With id 7 this gives 31 * 1 + 7 = 38; a null id gives 31.
		result = prime * result + (userPermissionId == null ? 0 : userPermissionId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AssignedUserPermission other = (AssignedUserPermission)obj;
		if (userPermissionId == null) {
			if (other.userPermissionId != null)
				return false;
		} else if (!userPermissionId.equals(other.userPermissionId))
			return false;
		return true;
	}

}
