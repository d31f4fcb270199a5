/*
 * Keeps the local copy of recommended product sets. Each method hands its work to one of five
 * DAOs: sets, their language versions, the products in a set, products and product variations.
 * Reads return sets, language versions or a set's products, and writes insert, update or delete
 * them. The two reconciling update methods bring one set's stored rows in line with a new list:
 * rows whose key is already stored are updated, new keys are inserted, and stored rows missing
 * from the list are deleted. getGroupProduct finds a variation's group product with two
 * primary-key lookups.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.SelectionBuilder;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.ProductVariation;
import pl.quaralia.aol.mobile.or.ProductVariationDAO;
import pl.quaralia.aol.mobile.or.RecommendedProduct;
import pl.quaralia.aol.mobile.or.RecommendedProductDAO;
import pl.quaralia.aol.mobile.or.RecommendedProductSet;
import pl.quaralia.aol.mobile.or.RecommendedProductSetDAO;
import pl.quaralia.aol.mobile.or.RecommendedProductSetLv;
import pl.quaralia.aol.mobile.or.RecommendedProductSetLvDAO;

public class RecommendedProductSetsManagerImpl implements RecommendedProductSetsManager {

    private RecommendedProductSetDAO recommendedProductSetDAO;
    private RecommendedProductSetLvDAO recommendedProductSetLvDAO;
    private RecommendedProductDAO recommendedProductDAO;
    private ProductDAO productDAO;
    private ProductVariationDAO productVariationDAO;

    /**
     * All five DAOs come once from the DaoManager registered in AppController and are reused by
     * every method; the context argument is never read.
     */
    public RecommendedProductSetsManagerImpl(Context context) {
        DaoManager daoManager = AppController.getManager(DaoManager.class);

        recommendedProductSetDAO = daoManager.getDao(RecommendedProductSetDAO.class);
        recommendedProductSetLvDAO = daoManager.getDao(RecommendedProductSetLvDAO.class);
        recommendedProductDAO = daoManager.getDao(RecommendedProductDAO.class);
        productDAO = daoManager.getDao(ProductDAO.class);
        productVariationDAO = daoManager.getDao(ProductVariationDAO.class);
    }

    @Override
    public List<RecommendedProductSet> getRecommendedProductSets() {
        return recommendedProductSetDAO.getRecommendedProductSetList();
    }

    @Override
    public RecommendedProductSet getRecommendedProductSet(Integer recommendedProductSetId) {
        return recommendedProductSetDAO.getByPK(recommendedProductSetId);
    }

    @Override
    public List<RecommendedProductSetLv> getRecommendedProductSetsLvs(RecommendedProductSet recommendedProductSet) {
        return recommendedProductSetLvDAO.getRecommendedProductSetLvList(recommendedProductSet);
    }

    @Override
    public List<Product> getProductsInSet(RecommendedProductSet recommendedProductSet) {
        List<RecommendedProduct> recommendedProducts = recommendedProductDAO.getRecommendedProductList(recommendedProductSet);
        // Turns each recommended product into its product ID as a string, so the IDs can serve
        // both as IN values and as selection arguments.
        Collection<String> productIds = Collections2.transform(recommendedProducts, new Function<RecommendedProduct, String>() {
            @Override
            public String apply(RecommendedProduct item) {
                return item.getProductId().toString();
            }
        });
        List<Product> productList;
        // The product query runs only when the set has at least one recommended product; otherwise
        // a new empty list is returned.
        if (!productIds.isEmpty()) {
            String[] productIdsParams = productIds.toArray(new String[]{});
            // The selection and its arguments come from the same array, so their count and order
            // stay aligned; for example, IDs 4 and 9 give the arguments {"4","9"}.
            String selection = SelectionBuilder.in("ID", productIdsParams);
            productList = productDAO.getProductList(selection, productIdsParams);
        } else {
            productList = new ArrayList<>();
        }
        return productList;
    }

    @Override
    public void deleteRecommendedProductSet(RecommendedProductSet productSet) {
        recommendedProductSetDAO.delete(productSet);
    }

    @Override
    public void insertRecommendedProductSet(RecommendedProductSet productSet) {
        recommendedProductSetDAO.insert(productSet);
    }

    @Override
    public void deleteRecommendedProductSetLvs(List<RecommendedProductSetLv> languageVersions) {
        recommendedProductSetLvDAO.delete(languageVersions);
    }

    @Override
    public void deleteRecommendedProductSetLvs(Integer productSetId) {
        // Deletes by a raw selection on the set ID column, so the rows are removed without being
        // loaded first; the same pattern is used for recommended products below.
        recommendedProductSetLvDAO.delete("RECOMMENDED_PRODUCT_SET_ID = ?", new String[]{productSetId.toString()});
    }

    @Override
    public void deleteRecommendedProducts(List<RecommendedProduct> products) {
        recommendedProductDAO.delete(products);
    }

    @Override
    public void deleteRecommendedProducts(Integer productSetId) {
        recommendedProductDAO.delete("RECOMMENDED_PRODUCT_SET_ID = ?", new String[]{productSetId.toString()});
    }

    @Override
    public void insertRecommendedProductSetLvs(List<RecommendedProductSetLv> languageVersions) {
        recommendedProductSetLvDAO.insert(languageVersions);
    }

    @Override
    public void insertRecommendedProducts(List<RecommendedProduct> products) {
        recommendedProductDAO.insert(products);
    }

    @Override
    public void updateRecommendedProductSet(RecommendedProductSet productSet) {
        recommendedProductSetDAO.update(productSet);
    }

    @Override
    public void updateRecommendedProductSetLvs(Integer productSetId, List<RecommendedProductSetLv> languageVersions) {
        // Loads the set's stored language versions so the incoming list can be matched against
        // them by language.
        List<RecommendedProductSetLv> local = recommendedProductSetLvDAO.getRecommendedProductSetLvList("RECOMMENDED_PRODUCT_SET_ID = ?", new String[]{productSetId.toString()});
        Collection<String> localLanguages = Collections2.transform(local, new Function<RecommendedProductSetLv, String>() {
            @Override
            public String apply(RecommendedProductSetLv item) {
                return item.getLanguage();
            }
        });
        List<String> modified = new ArrayList<>();
        for (RecommendedProductSetLv lv : languageVersions) {
            // Language is the match key: with stored {pl, en} and incoming {en, de}, en is updated
            // and de inserted, and the second loop then deletes pl.
            if (localLanguages.contains(lv.getLanguage())) {
                recommendedProductSetLvDAO.update(lv);
            } else {
                recommendedProductSetLvDAO.insert(lv);
            }
            modified.add(lv.getLanguage());
        }
        // Deletes stored versions whose language was not in the incoming list, so the stored set
        // ends up with exactly the incoming languages.
        for (RecommendedProductSetLv lv : local) {
            if (!modified.contains(lv.getLanguage())) {
                recommendedProductSetLvDAO.delete(lv);
            }
        }
    }

    @Override
    public void updateRecommendedProducts(Integer productSetId, List<RecommendedProduct> products) {
        // Same reconciliation keyed by product ID: with stored products 1 and 2 and incoming 2 and
        // 3, product 2 is updated, 3 is inserted and 1 is deleted.
        List<RecommendedProduct> local = recommendedProductDAO.getRecommendedProductList("RECOMMENDED_PRODUCT_SET_ID = ?", new String[]{productSetId.toString()});
        Collection<Integer> localProducts = Collections2.transform(local, new Function<RecommendedProduct, Integer>() {
            @Override
            public Integer apply(RecommendedProduct item) {
                return item.getProductId();
            }
        });
        List<Integer> modified = new ArrayList<>();
        for (RecommendedProduct prod : products) {
            if (localProducts.contains(prod.getProductId())) {
                recommendedProductDAO.update(prod);
            } else {
                recommendedProductDAO.insert(prod);
            }
            modified.add(prod.getProductId());
        }
        for (RecommendedProduct prod : local) {
            if (!modified.contains(prod.getProductId())) {
                recommendedProductDAO.delete(prod);
            }
        }
    }

    @Override
    public Product getGroupProduct(Integer productVariationId) {
        // Looks up the variation by primary key, then returns the product that its group product
        // ID points to.
        ProductVariation productVariation = productVariationDAO.getByPK(productVariationId);
        return productDAO.getByPK(productVariation.getGroupProductId());
    }

}
