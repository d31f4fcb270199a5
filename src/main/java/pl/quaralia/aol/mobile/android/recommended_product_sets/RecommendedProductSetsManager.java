package pl.quaralia.aol.mobile.android.recommended_product_sets;

import java.util.List;

import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.RecommendedProduct;
import pl.quaralia.aol.mobile.or.RecommendedProductSet;
import pl.quaralia.aol.mobile.or.RecommendedProductSetLv;

/**
 * 
 *	RecommendedProductSetsManager is an interface for management of Recommended product sets.
 *
 */
public interface RecommendedProductSetsManager {
	
	/** 
	 * Inserts a new recommended product set.
	 * 
	 * @param set Set to be inserted.
	 */
	void insertRecommendedProductSet(RecommendedProductSet set);
	
	/**
	 * Updates an existing recommended product set.
	 * 
	 * @param set Set that we want to update.
	 */
	void updateRecommendedProductSet(RecommendedProductSet set);
	
	/**
	 * Inserts language versions of a recommended product set.
	 * 
	 * @param lvList List of language versions of recommended product set to be inserted.
	 */
	void insertRecommendedProductSetLvs(List<RecommendedProductSetLv> lvList);
	
	/**
	 * Updates the language versions of a recommended product set.
	 * 
	 * @param id recommended product set id which languages to be updated.
	 * @param lvs list of languages with which recommended product set should be updated.
	 */
	void updateRecommendedProductSetLvs(Integer id, List<RecommendedProductSetLv> lvs);
	
	/**
	 * Inserts recommended products of a recommended product set.
	 * 
	 * @param products  List of products in the set of recommended products.
	 */
	void insertRecommendedProducts(List<RecommendedProduct> products);
	
	/**
	 * Deletes a recommended product set.
	 * 
	 * @param recommendedProductSet The recommended product set to be deleted.
	 */
	void deleteRecommendedProductSet(RecommendedProductSet recommendedProductSet);
	
	/**
	 * Deletes the given language versions of recommended product sets.
	 * 
	 * @param recommendedProductSetLvs 	List of language versions of product sets to be deleted. 
	 */
	void deleteRecommendedProductSetLvs(List<RecommendedProductSetLv> recommendedProductSetLvs);
	
	/**
	 * Deletes the language versions of a recommended product set.
	 * 
	 * @param recommendedProductSetId Id of the recommended product set whose language versions are deleted. 
	 */
	void deleteRecommendedProductSetLvs(Integer recommendedProductSetId);
	
	/**
	 * Deletes the given recommended products.
	 * 
	 * @param recommendedProducts The recommended products to be deleted.
	 */
	void deleteRecommendedProducts(List<RecommendedProduct> recommendedProducts);
	
	/**
	 * Deletes the recommended products of a product set.
	 * 
	 * @param setId Product set id for which we want to delete its recommended products.
	 */
	void deleteRecommendedProducts(Integer setId);
	
	/**
	 * Updates the recommended products of an existing recommended product set. 
	 * 
	 * @param setId Set ID which should be updated.
	 * @param products List of products with which set should be updated.
	 */
	void updateRecommendedProducts(Integer setId, List<RecommendedProduct> products);
	
	/**
	 * Get the recommended product sets.
	 * 
	 * @return List of recommended product sets.
	 */
	List<RecommendedProductSet> getRecommendedProductSets();

	/**
	 * Retrieves a particular recommended product set.
	 * 
	 * @param id id of the set that we want to retrieve.
	 * @return RecommendedProductSet entity
	 */
	RecommendedProductSet getRecommendedProductSet(Integer id);

	/**
	 * Retrieves the products in a particular recommended product set.
	 * 
	 * @param recommendedProductSet Set of recommended products which products we want to retrieve.
	 * @return List of products in the given recommended product set.
	 */
	List<Product> getProductsInSet(RecommendedProductSet recommendedProductSet);
	
	/**
	 * Retrieves the list of language versions for a particular recommended product set.
	 *  
	 * @param recommendedProductSet set of recommended products whose language versions we want to list.
	 * @return List of language versions that belong to a recommended product set.
	 */
	List<RecommendedProductSetLv> getRecommendedProductSetsLvs(RecommendedProductSet recommendedProductSet);

	/**
	 * Retrieves the group product with the given id.
	 */
	Product getGroupProduct(Integer bestsellerGroupProductId);
}
