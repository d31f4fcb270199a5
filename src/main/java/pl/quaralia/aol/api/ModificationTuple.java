/*
 * Pairs an entity id with a modified flag, as returned by the incremental list calls of ApiClient.
 * It is Serializable and has a no-argument constructor and setters, so it can be filled in field
 * by field.
 */
package pl.quaralia.aol.api;

import java.io.Serializable;

public class ModificationTuple implements Serializable {
	Integer id;
	boolean isModified;

	public ModificationTuple() {
		super();
	}

	public ModificationTuple(Integer id, boolean isModified) {
		super();
		this.id = id;
		this.isModified = isModified;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public boolean isModified() {
		return isModified;
	}

	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}

}
