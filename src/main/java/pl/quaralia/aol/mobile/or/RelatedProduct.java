/*
 * Mutable, serializable link from a product id to a related product id, with a seq number. Only
 * the no-argument constructor exists, so all three Integers stay null until they are set.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'RELATED_PRODUCT'
 */
public class RelatedProduct implements Serializable {

	protected Integer productId;
	protected Integer relatedProductId;
	protected Integer seq;

	public RelatedProduct() {
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getRelatedProductId() {
		return relatedProductId;
	}

	public void setRelatedProductId(Integer relatedProductId) {
		this.relatedProductId = relatedProductId;
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

}
