/*
 * Mutable, serializable holder for one state record with an id, a code and a name. Equality covers
 * all three values, so instances can serve as hash keys.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'STATE'
 */
public class State implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;

	public State() {
	}

	public State(Integer id, String code, String name) {
		setId(id);
		setCode(code);
		setName(name);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Combines id, code and name as result = 31 * result + fieldHash, with null counting as 0; all
	 * three null gives 31^3 = 29791. The fields are mutable, so changing one while the object is a
	 * hash key changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		State other = (State) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

}
