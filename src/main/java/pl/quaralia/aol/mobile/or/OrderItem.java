/*
 * Holds one order line as a plain serializable value object. Its fields are identifiers tying it
 * to a suborder, product, disposition and special item, a SKU, price sums with and without VAT, a
 * quantity, and PV and BV amounts. All fields are boxed types, so null means unset, and the full
 * constructor only passes its arguments to the setters. toString, hashCode and equals each walk
 * every field in declaration order. hashCode and equals both treat two nulls as matching, so equal
 * objects always hash alike.
 */
package pl.quaralia.aol.mobile.or;

 public class OrderItem implements java.io.Serializable {
	
	public OrderItem(){}
	
	/**
	 * Every argument goes through its setter, so this yields the same object as the no-argument
	 * constructor followed by the eleven setter calls in this order.
	 */
	public OrderItem(
		java.lang.Integer id,
		java.lang.Integer orderItemDispositionId,
		java.lang.Integer suborderId,
		java.lang.String sku,
		java.math.BigDecimal sumPriceDistribExclVat,
		java.math.BigDecimal sumPriceDistribInclVat,
		java.lang.Integer quantity,
		java.math.BigDecimal pvValue,
		java.math.BigDecimal bvValue,
		java.lang.Integer productId,
		java.lang.Integer specialItemId)
	{
	
		this.setId(id);
		this.setOrderItemDispositionId(orderItemDispositionId);
		this.setSuborderId(suborderId);
		this.setSku(sku);
		this.setSumPriceDistribExclVat(sumPriceDistribExclVat);
		this.setSumPriceDistribInclVat(sumPriceDistribInclVat);
		this.setQuantity(quantity);
		this.setPvValue(pvValue);
		this.setBvValue(bvValue);
		this.setProductId(productId);
		this.setSpecialItemId(specialItemId);
	}
	
	 /**
	  * Each constant spells the matching field's name, e.g. SUM_PRICE_DISTRIB_EXCL_VAT is
	  * "sumPriceDistribExclVat".
	  */
	 public static final String ID = "id";
	 public static final String ORDER_ITEM_DISPOSITION_ID = "orderItemDispositionId";
	 public static final String SUBORDER_ID = "suborderId";
	 public static final String SKU = "sku";
	 public static final String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
	 public static final String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
	 public static final String QUANTITY = "quantity";
	 public static final String PV_VALUE = "pvValue";
	 public static final String BV_VALUE = "bvValue";
	 public static final String PRODUCT_ID = "productId";
	 public static final String SPECIAL_ITEM_ID = "specialItemId";

	 /**
	  * Gives code holding only the value type a Class reference to the OrderItemDAO interface.
	  */
	 public static final Class<OrderItemDAO> DAO_INTERFACE_CLASS = OrderItemDAO.class;
	
	protected java.lang.Integer id;
	protected java.lang.Integer orderItemDispositionId;
	protected java.lang.Integer suborderId;
	protected java.lang.String sku;
	/**
	 * Money and point amounts use BigDecimal, so their equals and hashCode compare scale as well
	 * as numeric value.
	 */
	protected java.math.BigDecimal sumPriceDistribExclVat;
	protected java.math.BigDecimal sumPriceDistribInclVat;
	protected java.lang.Integer quantity;
	protected java.math.BigDecimal pvValue;
	protected java.math.BigDecimal bvValue;
	protected java.lang.Integer productId;
	protected java.lang.Integer specialItemId;
		
	 public java.lang.Integer getId()
	 {
		return this.id;
	 
	}
	
	 public void setId(java.lang.Integer id)
	 {
		this.id = id;
	 
	}
	
	 public java.lang.Integer getOrderItemDispositionId()
	 {
		return this.orderItemDispositionId;
	 
	}
	
	 public void setOrderItemDispositionId(java.lang.Integer orderItemDispositionId)
	 {
		this.orderItemDispositionId = orderItemDispositionId;
	 
	}
	
	 public java.lang.Integer getSuborderId()
	 {
		return this.suborderId;
	 
	}
	
	 public void setSuborderId(java.lang.Integer suborderId)
	 {
		this.suborderId = suborderId;
	 
	}
	
	 public java.lang.String getSku()
	 {
		return this.sku;
	 
	}
	
	 public void setSku(java.lang.String sku)
	 {
		this.sku = sku;
	 
	}
	
	 public java.math.BigDecimal getSumPriceDistribExclVat()
	 {
		return this.sumPriceDistribExclVat;
	 
	}
	
	 public void setSumPriceDistribExclVat(java.math.BigDecimal sumPriceDistribExclVat)
	 {
		this.sumPriceDistribExclVat = sumPriceDistribExclVat;
	 
	}
	
	 public java.math.BigDecimal getSumPriceDistribInclVat()
	 {
		return this.sumPriceDistribInclVat;
	 
	}
	
	 public void setSumPriceDistribInclVat(java.math.BigDecimal sumPriceDistribInclVat)
	 {
		this.sumPriceDistribInclVat = sumPriceDistribInclVat;
	 
	}
	
	 public java.lang.Integer getQuantity()
	 {
		return this.quantity;
	 
	}
	
	 public void setQuantity(java.lang.Integer quantity)
	 {
		this.quantity = quantity;
	 
	}
	
	 public java.math.BigDecimal getPvValue()
	 {
		return this.pvValue;
	 
	}
	
	 public void setPvValue(java.math.BigDecimal pvValue)
	 {
		this.pvValue = pvValue;
	 
	}
	
	 public java.math.BigDecimal getBvValue()
	 {
		return this.bvValue;
	 
	}
	
	 public void setBvValue(java.math.BigDecimal bvValue)
	 {
		this.bvValue = bvValue;
	 
	}
	
	 public java.lang.Integer getProductId()
	 {
		return this.productId;
	 
	}
	
	 public void setProductId(java.lang.Integer productId)
	 {
		this.productId = productId;
	 
	}
	
	 public java.lang.Integer getSpecialItemId()
	 {
		return this.specialItemId;
	 
	}
	
	 public void setSpecialItemId(java.lang.Integer specialItemId)
	 {
		this.specialItemId = specialItemId;
	 
	}
	
	 public String toString()
	 {
	// Formats each field with %s, so a null field prints as "null". Only the last field lacks the
	// ", " separator, giving endings such as "specialItemId=7]".
	return new StringBuilder()
		.append("OrderItem [")
		.append(String.format("id=%s, ", this.id))
		.append(String.format("orderItemDispositionId=%s, ", this.orderItemDispositionId))
		.append(String.format("suborderId=%s, ", this.suborderId))
		.append(String.format("sku=%s, ", this.sku))
		.append(String.format("sumPriceDistribExclVat=%s, ", this.sumPriceDistribExclVat))
		.append(String.format("sumPriceDistribInclVat=%s, ", this.sumPriceDistribInclVat))
		.append(String.format("quantity=%s, ", this.quantity))
		.append(String.format("pvValue=%s, ", this.pvValue))
		.append(String.format("bvValue=%s, ", this.bvValue))
		.append(String.format("productId=%s, ", this.productId))
		.append(String.format("specialItemId=%s", this.specialItemId))
		.append("]")
		.toString();
	 
	}
	
	 public int hashCode()
	 {
	// Each step multiplies the running result by 31 and adds the field's hash, or 0 for null, so
	// field order changes the result. An object with every field null hashes to 31 to the eleventh
	// power wrapped to int.
	final int prime = 31;
		int result = 1;
			result = prime * result + (this.id == null ? 0 : this.id.hashCode());
			result = prime * result + (this.orderItemDispositionId == null ? 0 : this.orderItemDispositionId.hashCode());
			result = prime * result + (this.suborderId == null ? 0 : this.suborderId.hashCode());
			result = prime * result + (this.sku == null ? 0 : this.sku.hashCode());
			result = prime * result + (this.sumPriceDistribExclVat == null ? 0 : this.sumPriceDistribExclVat.hashCode());
			result = prime * result + (this.sumPriceDistribInclVat == null ? 0 : this.sumPriceDistribInclVat.hashCode());
			result = prime * result + (this.quantity == null ? 0 : this.quantity.hashCode());
			result = prime * result + (this.pvValue == null ? 0 : this.pvValue.hashCode());
			result = prime * result + (this.bvValue == null ? 0 : this.bvValue.hashCode());
			result = prime * result + (this.productId == null ? 0 : this.productId.hashCode());
			result = prime * result + (this.specialItemId == null ? 0 : this.specialItemId.hashCode());
		return result;
	 
}

	 public boolean equals(Object obj)
	 {
	if (this == obj)
		return true;
			
if (obj == null)
		return false;

			
// Compares exact runtime classes, so a subclass instance never equals a plain OrderItem, even with
// identical fields.
if (!(this.getClass() == obj.getClass()))
		return false;

			
final OrderItem other = (OrderItem) obj;
// Each field check treats two nulls as equal and a null on one side only as a difference, and
// returns false at the first mismatch.
if (this.id == null)
		{
		if (other.id != null)
			return false;

		}
	else if (!this.id.equals(other.id))
		return false;

		
if (this.orderItemDispositionId == null)
		{
		if (other.orderItemDispositionId != null)
			return false;

		}
	else if (!this.orderItemDispositionId.equals(other.orderItemDispositionId))
		return false;

		
if (this.suborderId == null)
		{
		if (other.suborderId != null)
			return false;

		}
	else if (!this.suborderId.equals(other.suborderId))
		return false;

		
if (this.sku == null)
		{
		if (other.sku != null)
			return false;

		}
	else if (!this.sku.equals(other.sku))
		return false;
// BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two items unequal.
// hashCode stays consistent because BigDecimal.hashCode is scale-sensitive too.
if (this.sumPriceDistribExclVat == null)
		{
		if (other.sumPriceDistribExclVat != null)
			return false;

		}
	else if (!this.sumPriceDistribExclVat.equals(other.sumPriceDistribExclVat))
		return false;

		
if (this.sumPriceDistribInclVat == null)
		{
		if (other.sumPriceDistribInclVat != null)
			return false;

		}
	else if (!this.sumPriceDistribInclVat.equals(other.sumPriceDistribInclVat))
		return false;

		
if (this.quantity == null)
		{
		if (other.quantity != null)
			return false;

		}
	else if (!this.quantity.equals(other.quantity))
		return false;
if (this.pvValue == null)
		{
		if (other.pvValue != null)
			return false;

		}
	else if (!this.pvValue.equals(other.pvValue))
		return false;

		
if (this.bvValue == null)
		{
		if (other.bvValue != null)
			return false;

		}
	else if (!this.bvValue.equals(other.bvValue))
		return false;

		
if (this.productId == null)
		{
		if (other.productId != null)
			return false;

		}
	else if (!this.productId.equals(other.productId))
		return false;

		
if (this.specialItemId == null)
		{
		if (other.specialItemId != null)
			return false;

		}
	else if (!this.specialItemId.equals(other.specialItemId))
		return false;

		
// Reached only when all eleven fields matched.
return true;
	 
}
}
