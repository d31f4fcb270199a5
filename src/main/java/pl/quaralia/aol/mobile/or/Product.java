/*
 * Product is a serializable value holder for one product record with 28 nullable fields, each
 * paired with a string constant giving its property name and a getter/setter pair. The
 * all-properties constructor passes every argument through the matching setter, while the default
 * constructor leaves all fields null. toString, hashCode and equals each walk all 28 fields in the
 * same declaration order, so equality and hashing are value-based over the whole record.
 * DAO_INTERFACE_CLASS ties the type to ProductDAO, whose code is not part of this class.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Every field has a Serializable type (Integer, String, Boolean, BigDecimal, Timestamp), so a
 * whole instance can be serialized. Equality covers all fields rather than just id, so two
 * instances with the same id but different text or prices are unequal.
 */
public class Product implements Serializable {

	/**
	 * Name of id property.
	 * 
	 */
	public static final String ID = "id";

	/**
	 * Name of productTypeId property.
	 * 
	 */
	public static final String PRODUCT_TYPE_ID = "productTypeId";

	/**
	 * Name of sku property.
	 * 
	 */
	public static final String SKU = "sku";

	/**
	 * Name of name property.
	 * 
	 */
	public static final String NAME = "name";

	/**
	 * Name of shortName property.
	 * 
	 */
	public static final String SHORT_NAME = "shortName";

	/**
	 * Name of variationLabelImageCt property.
	 * 
	 */
	public static final String VARIATION_LABEL_IMAGE_CT = "variationLabelImageCt";

	/**
	 * Name of variationLabelsAsText property.
	 * 
	 */
	public static final String VARIATION_LABELS_AS_TEXT = "variationLabelsAsText";

	/**
	 * Name of isTna property.
	 * 
	 */
	public static final String IS_TNA = "isTna";

	/**
	 * Name of size property.
	 * 
	 */
	public static final String SIZE = "size";

	/**
	 * Name of unit property.
	 * 
	 */
	public static final String UNIT = "unit";

	/**
	 * Name of shortDescription property.
	 * 
	 */
	public static final String SHORT_DESCRIPTION = "shortDescription";

	/**
	 * Name of overview property.
	 * 
	 */
	public static final String OVERVIEW = "overview";

	/**
	 * Name of features property.
	 * 
	 */
	public static final String FEATURES = "features";

	/**
	 * Name of benefits property.
	 * 
	 */
	public static final String BENEFITS = "benefits";

	/**
	 * Name of ingredients property.
	 * 
	 */
	public static final String INGREDIENTS = "ingredients";

	/**
	 * Name of suggestedUsage property.
	 * 
	 */
	public static final String SUGGESTED_USAGE = "suggestedUsage";

	/**
	 * Name of detailsPrice1 property.
	 * 
	 */
	public static final String DETAILS_PRICE_1 = "detailsPrice1";

	/**
	 * Name of detailsPrice2 property.
	 * 
	 */
	public static final String DETAILS_PRICE_2 = "detailsPrice2";

	/**
	 * Name of detailsPrice3 property.
	 * 
	 */
	public static final String DETAILS_PRICE_3 = "detailsPrice3";

	/**
	 * Name of detailsPrice4 property.
	 * 
	 */
	public static final String DETAILS_PRICE_4 = "detailsPrice4";

	/**
	 * Name of mainPrice property.
	 * 
	 */
	public static final String MAIN_PRICE = "mainPrice";

	/**
	 * Name of pv property.
	 * 
	 */
	public static final String PV = "pv";

	/**
	 * Name of bv property.
	 * 
	 */
	public static final String BV = "bv";

	/**
	 * Name of updateTimestamp property.
	 * 
	 */
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";

	/**
	 * Name of labelling property.
	 * 
	 */
	public static final String LABELLING = "labelling";

	/**
	 * Name of bravimexAcademy property.
	 * 
	 */
	public static final String BRAVIMEX_ACADEMY = "bravimexAcademy";

	/**
	 * Name of details property.
	 * 
	 */
	public static final String DETAILS = "details";

	/**
	 * Name of faq property.
	 * 
	 */
	public static final String FAQ = "faq";

	/**
	 * DAO interface class.
	 * <p>DAO interface with basic CRUD methods.</p>
	 */
	public static final Class<ProductDAO> DAO_INTERFACE_CLASS = ProductDAO.class;

	/**
	 * Fields are boxed types, so null is a legal value for each one and is what the default
	 * constructor leaves behind. hashCode maps a null to 0, and equals treats two nulls as
	 * matching.
	 */
	protected Integer id;
	protected Integer productTypeId;
	protected String sku;
	protected String name;
	protected String shortName;
	protected String variationLabelImageCt;
	/**
	 * This Boolean has three states: null, TRUE and FALSE. equals tells null apart from FALSE, so
	 * a record with null here never equals one holding FALSE.
	 */
	protected Boolean variationLabelsAsText;
	protected Boolean isTna;
	protected String size;
	protected String unit;
	protected String shortDescription;
	protected String overview;
	protected String features;
	protected String benefits;
	protected String ingredients;
	protected String suggestedUsage;
	/**
	 * Prices are BigDecimal, and equals/hashCode use BigDecimal.equals, which also compares scale.
	 * For example, 10.0 and 10.00 make two otherwise identical products unequal and usually give
	 * them different hash codes.
	 */
	protected BigDecimal detailsPrice1;
	protected BigDecimal detailsPrice2;
	protected BigDecimal detailsPrice3;
	protected BigDecimal detailsPrice4;
	protected BigDecimal mainPrice;
	protected BigDecimal pv;
	protected BigDecimal bv;
	/**
	 * Timestamp is mutable and is stored by reference, so changing the passed object later also
	 * changes this product's state and its hash code.
	 */
	protected Timestamp updateTimestamp;
	protected String labelling;
	protected String bravimexAcademy;
	protected String details;
	protected String faq;

	/**
	 * Default constructor.
	 */
	public Product() {		
	}
	
	/**
	 * All properties constructor.
	 */
	public Product(
		Integer id,
		Integer productTypeId,
		String sku,
		String name,
		String shortName,
		String variationLabelImageCt,
		Boolean variationLabelsAsText,
		Boolean isTna,
		String size,
		String unit,
		String shortDescription,
		String overview,
		String features,
		String benefits,
		String ingredients,
		String suggestedUsage,
		BigDecimal detailsPrice1,
		BigDecimal detailsPrice2,
		BigDecimal detailsPrice3,
		BigDecimal detailsPrice4,
		BigDecimal mainPrice,
		BigDecimal pv,
		BigDecimal bv,
		Timestamp updateTimestamp,
		String labelling,
		String bravimexAcademy,
		String details,
		String faq
	) {
		// The constructor assigns through the setters, so a subclass that overrides a setter
		// changes what construction stores. Several neighbouring parameters share a type (for
		// example name and shortName, or the four detail prices), so swapping two arguments at a
		// call site still compiles and silently stores the values in the wrong fields.
		this.setId(id);
		this.setProductTypeId(productTypeId);
		this.setSku(sku);
		this.setName(name);
		this.setShortName(shortName);
		this.setVariationLabelImageCt(variationLabelImageCt);
		this.setVariationLabelsAsText(variationLabelsAsText);
		this.setIsTna(isTna);
		this.setSize(size);
		this.setUnit(unit);
		this.setShortDescription(shortDescription);
		this.setOverview(overview);
		this.setFeatures(features);
		this.setBenefits(benefits);
		this.setIngredients(ingredients);
		this.setSuggestedUsage(suggestedUsage);
		this.setDetailsPrice1(detailsPrice1);
		this.setDetailsPrice2(detailsPrice2);
		this.setDetailsPrice3(detailsPrice3);
		this.setDetailsPrice4(detailsPrice4);
		this.setMainPrice(mainPrice);
		this.setPv(pv);
		this.setBv(bv);
		this.setUpdateTimestamp(updateTimestamp);
		this.setLabelling(labelling);
		this.setBravimexAcademy(bravimexAcademy);
		this.setDetails(details);
		this.setFaq(faq);
	}

	/**
	 * Getters return the field reference directly, with no copy. This matters for the mutable
	 * Timestamp returned by getUpdateTimestamp.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * The setters store any value, including null, without validation. Callers therefore have to
	 * enforce any rules such as a non-null id or non-negative prices.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProductTypeId() {
		return productTypeId;
	}

	public void setProductTypeId(Integer productTypeId) {
		this.productTypeId = productTypeId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getVariationLabelImageCt() {
		return variationLabelImageCt;
	}

	public void setVariationLabelImageCt(String variationLabelImageCt) {
		this.variationLabelImageCt = variationLabelImageCt;
	}

	public Boolean getVariationLabelsAsText() {
		return variationLabelsAsText;
	}

	public void setVariationLabelsAsText(Boolean variationLabelsAsText) {
		this.variationLabelsAsText = variationLabelsAsText;
	}

	public Boolean getIsTna() {
		return isTna;
	}

	public void setIsTna(Boolean isTna) {
		this.isTna = isTna;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getOverview() {
		return overview;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	public String getFeatures() {
		return features;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public String getBenefits() {
		return benefits;
	}

	public void setBenefits(String benefits) {
		this.benefits = benefits;
	}

	public String getIngredients() {
		return ingredients;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	public String getSuggestedUsage() {
		return suggestedUsage;
	}

	public void setSuggestedUsage(String suggestedUsage) {
		this.suggestedUsage = suggestedUsage;
	}

	public BigDecimal getDetailsPrice1() {
		return detailsPrice1;
	}

	public void setDetailsPrice1(BigDecimal detailsPrice1) {
		this.detailsPrice1 = detailsPrice1;
	}

	public BigDecimal getDetailsPrice2() {
		return detailsPrice2;
	}

	public void setDetailsPrice2(BigDecimal detailsPrice2) {
		this.detailsPrice2 = detailsPrice2;
	}

	public BigDecimal getDetailsPrice3() {
		return detailsPrice3;
	}

	public void setDetailsPrice3(BigDecimal detailsPrice3) {
		this.detailsPrice3 = detailsPrice3;
	}

	public BigDecimal getDetailsPrice4() {
		return detailsPrice4;
	}

	public void setDetailsPrice4(BigDecimal detailsPrice4) {
		this.detailsPrice4 = detailsPrice4;
	}

	public BigDecimal getMainPrice() {
		return mainPrice;
	}

	public void setMainPrice(BigDecimal mainPrice) {
		this.mainPrice = mainPrice;
	}

	public BigDecimal getPv() {
		return pv;
	}

	public void setPv(BigDecimal pv) {
		this.pv = pv;
	}

	public BigDecimal getBv() {
		return bv;
	}

	public void setBv(BigDecimal bv) {
		this.bv = bv;
	}

	/**
	 * Changing the returned Timestamp (for example through setTime) changes this product in place.
	 * If the product sits in a HashSet or is a HashMap key, it can no longer be found there.
	 */
	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	/**
	 * Only the reference is kept. If the caller keeps mutating the same Timestamp, equals and
	 * hashCode results change after insertion into hash-based collections.
	 */
	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public String getLabelling() {
		return labelling;
	}

	public void setLabelling(String labelling) {
		this.labelling = labelling;
	}

	public String getBravimexAcademy() {
		return bravimexAcademy;
	}

	public void setBravimexAcademy(String bravimexAcademy) {
		this.bravimexAcademy = bravimexAcademy;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getFaq() {
		return faq;
	}

	public void setFaq(String faq) {
		this.faq = faq;
	}

	@Override
    public String toString() {
        // Builds one line listing every field as name=value in declaration order, with ", "
        // between entries and none after faq. Null fields print as "null" through %s, so a fresh
        // default instance gives "Product [id=null, productTypeId=null, ... faq=null]". Long text
        // fields such as ingredients or faq are included in full.
        return 
        	"Product ["
        	+ String.format( "id=%s, ", id )
        	+ String.format( "productTypeId=%s, ", productTypeId )
        	+ String.format( "sku=%s, ", sku )
        	+ String.format( "name=%s, ", name )
        	+ String.format( "shortName=%s, ", shortName )
        	+ String.format( "variationLabelImageCt=%s, ", variationLabelImageCt )
        	+ String.format( "variationLabelsAsText=%s, ", variationLabelsAsText )
        	+ String.format( "isTna=%s, ", isTna )
        	+ String.format( "size=%s, ", size )
        	+ String.format( "unit=%s, ", unit )
        	+ String.format( "shortDescription=%s, ", shortDescription )
        	+ String.format( "overview=%s, ", overview )
        	+ String.format( "features=%s, ", features )
        	+ String.format( "benefits=%s, ", benefits )
        	+ String.format( "ingredients=%s, ", ingredients )
        	+ String.format( "suggestedUsage=%s, ", suggestedUsage )
        	+ String.format( "detailsPrice1=%s, ", detailsPrice1 )
        	+ String.format( "detailsPrice2=%s, ", detailsPrice2 )
        	+ String.format( "detailsPrice3=%s, ", detailsPrice3 )
        	+ String.format( "detailsPrice4=%s, ", detailsPrice4 )
        	+ String.format( "mainPrice=%s, ", mainPrice )
        	+ String.format( "pv=%s, ", pv )
        	+ String.format( "bv=%s, ", bv )
        	+ String.format( "updateTimestamp=%s, ", updateTimestamp )
        	+ String.format( "labelling=%s, ", labelling )
        	+ String.format( "bravimexAcademy=%s, ", bravimexAcademy )
        	+ String.format( "details=%s, ", details )
        	+ String.format( "faq=%s", faq )
        	+ "]";
    }

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier accumulation: each step multiplies the running result by 31
		// and adds the field's hash, or 0 for null. Example: result starts at 1, id=5 gives
		// 31*1+5=36, a null productTypeId then gives 36*31+0=1116, and so on. Int overflow wraps
		// silently, which is normal Java arithmetic. Field order affects the value. Any field
		// added here must also be compared in equals, or equal objects could hash differently.
		final int prime = 31;
		int result = 1;
		// Integer.hashCode is the int value itself, so id contributes its raw number at this first
		// step.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((productTypeId == null) ? 0 : productTypeId.hashCode());
		result = prime * result + ((sku == null) ? 0 : sku.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((shortName == null) ? 0 : shortName.hashCode());
		result = prime * result + ((variationLabelImageCt == null) ? 0 : variationLabelImageCt.hashCode());
		result = prime * result + ((variationLabelsAsText == null) ? 0 : variationLabelsAsText.hashCode());
		result = prime * result + ((isTna == null) ? 0 : isTna.hashCode());
		result = prime * result + ((size == null) ? 0 : size.hashCode());
		result = prime * result + ((unit == null) ? 0 : unit.hashCode());
		result = prime * result + ((shortDescription == null) ? 0 : shortDescription.hashCode());
		result = prime * result + ((overview == null) ? 0 : overview.hashCode());
		result = prime * result + ((features == null) ? 0 : features.hashCode());
		result = prime * result + ((benefits == null) ? 0 : benefits.hashCode());
		result = prime * result + ((ingredients == null) ? 0 : ingredients.hashCode());
		result = prime * result + ((suggestedUsage == null) ? 0 : suggestedUsage.hashCode());
		result = prime * result + ((detailsPrice1 == null) ? 0 : detailsPrice1.hashCode());
		result = prime * result + ((detailsPrice2 == null) ? 0 : detailsPrice2.hashCode());
		result = prime * result + ((detailsPrice3 == null) ? 0 : detailsPrice3.hashCode());
		result = prime * result + ((detailsPrice4 == null) ? 0 : detailsPrice4.hashCode());
		result = prime * result + ((mainPrice == null) ? 0 : mainPrice.hashCode());
		result = prime * result + ((pv == null) ? 0 : pv.hashCode());
		result = prime * result + ((bv == null) ? 0 : bv.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		result = prime * result + ((labelling == null) ? 0 : labelling.hashCode());
		result = prime * result + ((bravimexAcademy == null) ? 0 : bravimexAcademy.hashCode());
		result = prime * result + ((details == null) ? 0 : details.hashCode());
		result = prime * result + ((faq == null) ? 0 : faq.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference means the objects are trivially equal, which also skips the 28 field
		// comparisons.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact runtime classes instead of using instanceof means an instance of a
		// Product subclass never equals a plain Product, even with identical fields. This keeps
		// equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		Product other = (Product) obj;
		// Each block below follows the same null-safe pattern: if this field is null, the other's
		// must be null too; otherwise the field's own equals decides. The first mismatch returns
		// false immediately, so later fields are not examined.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (productTypeId == null) {
			if (other.productTypeId != null)
				return false;
		} else if (!productTypeId.equals(other.productTypeId))
			return false;
		if (sku == null) {
			if (other.sku != null)
				return false;
		} else if (!sku.equals(other.sku))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (shortName == null) {
			if (other.shortName != null)
				return false;
		} else if (!shortName.equals(other.shortName))
			return false;
		if (variationLabelImageCt == null) {
			if (other.variationLabelImageCt != null)
				return false;
		} else if (!variationLabelImageCt.equals(other.variationLabelImageCt))
			return false;
		if (variationLabelsAsText == null) {
			if (other.variationLabelsAsText != null)
				return false;
		} else if (!variationLabelsAsText.equals(other.variationLabelsAsText))
			return false;
		if (isTna == null) {
			if (other.isTna != null)
				return false;
		} else if (!isTna.equals(other.isTna))
			return false;
		if (size == null) {
			if (other.size != null)
				return false;
		} else if (!size.equals(other.size))
			return false;
		if (unit == null) {
			if (other.unit != null)
				return false;
		} else if (!unit.equals(other.unit))
			return false;
		if (shortDescription == null) {
			if (other.shortDescription != null)
				return false;
		} else if (!shortDescription.equals(other.shortDescription))
			return false;
		if (overview == null) {
			if (other.overview != null)
				return false;
		} else if (!overview.equals(other.overview))
			return false;
		if (features == null) {
			if (other.features != null)
				return false;
		} else if (!features.equals(other.features))
			return false;
		if (benefits == null) {
			if (other.benefits != null)
				return false;
		} else if (!benefits.equals(other.benefits))
			return false;
		if (ingredients == null) {
			if (other.ingredients != null)
				return false;
		} else if (!ingredients.equals(other.ingredients))
			return false;
		if (suggestedUsage == null) {
			if (other.suggestedUsage != null)
				return false;
		} else if (!suggestedUsage.equals(other.suggestedUsage))
			return false;
		// BigDecimal.equals is scale-sensitive, as with all five price-like fields from
		// detailsPrice1 through bv. Amounts that are numerically equal but written with a
		// different number of decimals count as different.
		if (detailsPrice1 == null) {
			if (other.detailsPrice1 != null)
				return false;
		} else if (!detailsPrice1.equals(other.detailsPrice1))
			return false;
		if (detailsPrice2 == null) {
			if (other.detailsPrice2 != null)
				return false;
		} else if (!detailsPrice2.equals(other.detailsPrice2))
			return false;
		if (detailsPrice3 == null) {
			if (other.detailsPrice3 != null)
				return false;
		} else if (!detailsPrice3.equals(other.detailsPrice3))
			return false;
		if (detailsPrice4 == null) {
			if (other.detailsPrice4 != null)
				return false;
		} else if (!detailsPrice4.equals(other.detailsPrice4))
			return false;
		if (mainPrice == null) {
			if (other.mainPrice != null)
				return false;
		} else if (!mainPrice.equals(other.mainPrice))
			return false;
		if (pv == null) {
			if (other.pv != null)
				return false;
		} else if (!pv.equals(other.pv))
			return false;
		if (bv == null) {
			if (other.bv != null)
				return false;
		} else if (!bv.equals(other.bv))
			return false;
		// Timestamp equality also compares the nanosecond part, so two timestamps with the same
		// millisecond value but different nanos are not equal.
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		} else if (!updateTimestamp.equals(other.updateTimestamp))
			return false;
		if (labelling == null) {
			if (other.labelling != null)
				return false;
		} else if (!labelling.equals(other.labelling))
			return false;
		if (bravimexAcademy == null) {
			if (other.bravimexAcademy != null)
				return false;
		} else if (!bravimexAcademy.equals(other.bravimexAcademy))
			return false;
		if (details == null) {
			if (other.details != null)
				return false;
		} else if (!details.equals(other.details))
			return false;
		if (faq == null) {
			if (other.faq != null)
				return false;
		} else if (!faq.equals(other.faq))
			return false;
		// Reached only when all 28 fields match under the null-safe rule, which is the same set of
		// fields and order that hashCode uses.
		return true;
	}
}
