/*
 * Describes a language with its own id, the countryId it is tied to, a code, a name, a seq value
 * and an isDefault flag. It is built only empty and filled through setters.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'LANGUAGE'
 */
public class Language implements Serializable {

	protected Integer id;
	protected Integer countryId;
	protected String code;
	protected String name;
	/**
	 * seq is only stored; nothing here sorts by it, so ordering is up to the reader, which must
	 * also handle null.
	 */
	protected Integer seq;
	/**
	 * Nothing here stops several languages with the same countryId from all being marked default,
	 * or none of them.
	 */
	protected Boolean isDefault;

	public Language() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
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

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

}
