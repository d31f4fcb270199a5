/*
 * Carries one detail type's id, name, code and as400Code. It defines value equality over all four
 * fields, so two instances with the same values count as equal in a HashSet or as HashMap keys.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'CLIENT_ADDITIONAL_DETAIL_TYPE'
 */
public class ClientAdditionalDetailType implements Serializable {

	protected Integer id;
	protected String name;
	protected String code;
	protected String as400Code;

	public ClientAdditionalDetailType() {
	}

	public ClientAdditionalDetailType(Integer id, String name, String code, String as400Code) {
		setId(id);
		setName(name);
		setCode(code);
		setAs400Code(as400Code);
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

	/**
	 * Combines the fields with a multiply-by-31 scheme, where a null field contributes 0. With id
	 * 5 and the rest null, the result goes 36, 1116, 34596, 1072476. Changing a field while the
	 * object sits in a hash-based collection changes this value and strands the entry.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((as400Code == null) ? 0 : as400Code.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// instance even with identical fields, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		ClientAdditionalDetailType other = (ClientAdditionalDetailType) obj;
		// Each field is compared null-safely: two nulls match, while one null against a value does
		// not.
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
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (as400Code == null) {
			if (other.as400Code != null)
				return false;
		} else if (!as400Code.equals(other.as400Code))
			return false;
		return true;
	}

}
