/*
 * Holds one disposition record (id, name, as400Code, shipped flag, code) as a serializable value
 * object. The string constants name the Java properties, not the database columns, which
 * OrderItemDispositionDAO defines separately in upper case. equals and hashCode both use all five
 * fields, so instances with the same values are equal and hash alike, and toString lists the same
 * fields.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class OrderItemDisposition implements Serializable {

	/**
	 * Class token of the DAO interface that stores this type.
	 */
	public static final Class<OrderItemDispositionDAO> DAO_INTERFACE_CLASS=OrderItemDispositionDAO.class;

	public static final String ID="id";
	public static final String NAME="name";
	public static final String AS400_CODE="as400Code";
	public static final String IS_SHIPPED="isShipped";
	public static final String CODE="code";

	protected Integer id;
	protected String name;
	protected String as400Code;
	protected Boolean isShipped;
	protected String code;

	public OrderItemDisposition() {
		super();
	}
	public OrderItemDisposition(Integer id, String name, String as400Code, Boolean isShipped, String code) {
		super();
		setId(id);
		setName(name);
		setAs400Code(as400Code);
		setIsShipped(isShipped);
		setCode(code);
	}

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id=id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name=name;
	}

	public String getAs400Code() {
		return as400Code;
	}
	public void setAs400Code(String as400Code) {
		this.as400Code=as400Code;
	}

	public Boolean getIsShipped() {
		return isShipped;
	}
	public void setIsShipped(Boolean isShipped) {
		this.isShipped=isShipped;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code=code;
	}

	/**
	 * A new empty instance prints as "OrderItemDisposition [id=null, name=null, as400Code=null,
	 * isShipped=null, code=null]", since %s renders null as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		builder.append("OrderItemDisposition").append(" [");
		builder.append(String.format("id=%s, ", id));
		builder.append(String.format("name=%s, ", name));
		builder.append(String.format("as400Code=%s, ", as400Code));
		builder.append(String.format("isShipped=%s, ", isShipped));
		builder.append(String.format("code=%s", code));
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier hash where a null field adds 0, so an instance with every field
		// null hashes to 31^5 = 28629151.
		final int prime=31;
		int result=1;
		result=prime*result+((id==null)?0:id.hashCode());
		result=prime*result+((name==null)?0:name.hashCode());
		result=prime*result+((as400Code==null)?0:as400Code.hashCode());
		result=prime*result+((isShipped==null)?0:isShipped.hashCode());
		result=prime*result+((code==null)?0:code.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this==obj)
			return true;
		if (obj==null)
			return false;
		// Exact runtime classes are compared, so a subclass instance never equals an
		// OrderItemDisposition even with the same field values.
		if (getClass()!=obj.getClass())
			return false;
		OrderItemDisposition other=(OrderItemDisposition) obj;
		// Each field is compared null-safely: two nulls match, while a null and a non-null differ.
		if (id==null) {
			if (other.id!=null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (name==null) {
			if (other.name!=null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (as400Code==null) {
			if (other.as400Code!=null)
				return false;
		} else if (!as400Code.equals(other.as400Code))
			return false;
		if (isShipped==null) {
			if (other.isShipped!=null)
				return false;
		} else if (!isShipped.equals(other.isShipped))
			return false;
		if (code==null) {
			if (other.code!=null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}

}
