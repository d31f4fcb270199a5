/*
 * Pulls the product catalog from the remote API and mirrors it into the local database, deleting
 * local rows the server no longer lists. The download phase fetches price labels, icons,
 * promotions, category and product change lists with the changed records, images and the two
 * mapping lists, and writes binary files into a private temporary directory. The transaction phase
 * then applies everything in one database transaction, reading each image file back into its row
 * and deleting it. The timestamp from the price-label response is stored as the last catalog sync
 * time only after the transaction has ended. The temporary directory is wiped before and after
 * each run.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.catalog.ApiPriceLabel;
import pl.quaralia.aol.api.catalog.ApiProduct;
import pl.quaralia.aol.api.catalog.ApiProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductData;
import pl.quaralia.aol.api.catalog.ApiProductIcon;
import pl.quaralia.aol.api.catalog.ApiProductProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductPromotion;
import pl.quaralia.aol.api.catalog.ApiProductVariation;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.ImageHelper;
import pl.quaralia.aol.mobile.android.common.Timer;
import pl.quaralia.aol.mobile.android.file_manager.FileManager;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.io.RuntimeIOException;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.TimestampRowHandler;
import pl.quaralia.aol.mobile.android.sync.SyncManagerListener;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SyncWeights;
import pl.quaralia.aol.mobile.or.PriceLabel;
import pl.quaralia.aol.mobile.or.PriceLabelDAO;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;
import pl.quaralia.aol.mobile.or.ProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.ProductIcon;
import pl.quaralia.aol.mobile.or.ProductIconDAO;
import pl.quaralia.aol.mobile.or.ProductIconProduct;
import pl.quaralia.aol.mobile.or.ProductIconProductDAO;
import pl.quaralia.aol.mobile.or.ProductImage;
import pl.quaralia.aol.mobile.or.ProductImageDAO;
import pl.quaralia.aol.mobile.or.ProductProductCategory;
import pl.quaralia.aol.mobile.or.ProductProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductProductPromotion;
import pl.quaralia.aol.mobile.or.ProductProductPromotionDAO;
import pl.quaralia.aol.mobile.or.ProductPromotion;
import pl.quaralia.aol.mobile.or.ProductPromotionDAO;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;
import pl.quaralia.aol.mobile.or.ProductVariation;
import pl.quaralia.aol.mobile.or.ProductVariationDAO;
import pl.quaralia.aol.mobile.or.RecommendedProductDAO;
import pl.quaralia.aol.mobile.or.RelatedProductDAO;
import pl.quaralia.aol.mobile.or.ShoppingListItemDAO;
import pl.quaralia.or.DbManager;

/**
 * The timestamp field is written during the download phase and read after the transaction, so two
 * syncs running at once on one instance would share it.
 */
public class CatalogSyncManagerImpl implements CatalogSyncManager {

	/**
	 * Caps how many product ids go into one catalogProductData call; 250 changed products become
	 * three requests of 100, 100 and 50 ids.
	 */
	private static final int MAX_PRODUCTS_PER_REQUEST = 100;
	/**
	 * Passed as both the requested width and the requested height to
	 * ImageHelper.decodeSampledBitmap when a list image is made from a downloaded details image.
	 */
	private static final int LIST_IMAGE_BORDER_SIZE = 160;
	/**
	 * Name of the private directory, obtained from FileManager, that holds every downloaded file
	 * until the transaction phase reads it back.
	 */
	private static final String CATALOG_SYNC_TEMP_DIR = "tmp_catalog_sync";

	// DAO
	private ProductCategoryDAO productCategoryDAO;
	private ProductProductCategoryDAO productProductCategoryDAO;
	private ProductDAO productDAO;
	private ProductVariationDAO productVariationDAO;
	private ProductProductPromotionDAO productProductPromotionDAO;
	private ProductImageDAO productImageDAO;
	/**
	 * Used only by deleteProduct, which clears rows where the product appears on either side of
	 * the relation.
	 */
	private RelatedProductDAO relatedProductDAO;
	private ProductIconProductDAO productIconProductDAO;
	/**
	 * Used only by deleteProduct, so a product that leaves the catalog also leaves every shopping
	 * list.
	 */
	private ShoppingListItemDAO shoppingListItemDAO;
	private ProductPromotionDAO productPromotionDAO;
	private ProductIconDAO productIconDAO;
	private PriceLabelDAO priceLabelDAO;
	/**
	 * Used only by deleteProduct to drop recommendation rows of a removed product.
	 */
	private RecommendedProductDAO recommendedProductDAO;
	//
	private DbManager dbManager;
	private FileManager fileManager;
	private SyncTimestampManager syncTimestampManager;

	// Current timestamp.
	private Timestamp timestamp;

	/**
	 * Looks up every DAO and manager once from AppController's registries; the sync methods use
	 * these fields and never look them up again.
	 */
	public CatalogSyncManagerImpl(final Context ctx) {
		// DAO

		final DaoManager daoManager = AppController.getManager(DaoManager.class);
		productCategoryDAO = daoManager.getDao(ProductCategoryDAO.class);
		productProductCategoryDAO = daoManager.getDao(ProductProductCategoryDAO.class);
		productDAO = daoManager.getDao(ProductDAO.class);
		productVariationDAO = daoManager.getDao(ProductVariationDAO.class);
		productProductPromotionDAO = daoManager.getDao(ProductProductPromotionDAO.class);
		productImageDAO = daoManager.getDao(ProductImageDAO.class);
		relatedProductDAO = daoManager.getDao(RelatedProductDAO.class);
		productIconProductDAO = daoManager.getDao(ProductIconProductDAO.class);
		shoppingListItemDAO = daoManager.getDao(ShoppingListItemDAO.class);
		productPromotionDAO = daoManager.getDao(ProductPromotionDAO.class);
		productIconDAO = daoManager.getDao(ProductIconDAO.class);
		priceLabelDAO = daoManager.getDao(PriceLabelDAO.class);
		recommendedProductDAO = daoManager.getDao(RecommendedProductDAO.class);
		//
		dbManager = AppController.getManager(DbManager.class);
		fileManager = AppController.getManager(FileManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
	}

	/**
	 * Runs the full sync with no listener, so publishProgress reports nothing.
	 */
	@Override
	public void synchronizeCatalog(final ApiClient apiClient) {

		synchronizeCatalog(apiClient, null);
	}

	/**
	 * Every download finishes before the transaction begins, so a network failure leaves the
	 * database untouched. Any exception propagates to the caller, and the final cleanup and
	 * timestamp update are then skipped.
	 */
	@Override
	public void synchronizeCatalog(final ApiClient apiClient, final SyncManagerListener synchronizationManagerListener) {

		// Synchronization timer.
		final Timer timer = new Timer();

		// Clean all sync temporary files.
		final File dir = this.getSyncTemporaryDir();
		// Removes files left by an earlier run that stopped before its final cleanup, so stale
		// images cannot be read into new rows.
		this.fileManager.deleteDir(dir);

		// Download phase.

		// Timer is used to measure total catalog data download time.
		final Timer downloadTimer = new Timer();

		// 1. Get price labels
		final ApiPriceLabel priceLabel = this.downloadPriceLabel(apiClient);
		// Each finished step reports its own SyncWeights value, so the listener can advance a
		// progress bar by fixed shares.
		this.publishProgress(synchronizationManagerListener, SyncWeights.PriceLabels);
		// 2. Get icons
		final List<ApiProductIcon> remoteIcons = this.downloadIcons(apiClient);
		// Icon image files are already in the temporary directory at this point, named icon_<id>.
		this.publishProgress(synchronizationManagerListener, SyncWeights.ProductIcons);
		// 3. Get promotions
		final List<ApiProductPromotion> remotePromotions = this.downloadPromotions(apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.Promotions);
		// 4. Get category modification dates
		final List<ModificationTuple> categoryTuples = this.downloadCategoryModificationTuples(apiClient);
		// Only the change list is fetched here; step 5 fetches full data just for the tuples
		// flagged modified.
		this.publishProgress(synchronizationManagerListener, SyncWeights.CategoriesModificationTuples);
		// 5. Get categories
		final List<ApiProductCategory> remoteCateories = this
				.downloadProductCategories(categoryTuples, apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.CategoriesTree);
		// 6. Get product modification dates
		final List<ModificationTuple> productTuples = this.downloadProductModificationTuples(apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.ProductsModificationTuples);
		// 7. Get products
		final List<ApiProductData> productsApiData = this.downloadProductsApiData(productTuples,
				apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.ProductsData);
		// 8. Get images
		this.downloadProductImages(productsApiData, apiClient);
		// Product and variation images must be on disk before the transaction, because
		// synchronizeProducts reads them by file name.
		this.publishProgress(synchronizationManagerListener, SyncWeights.ProductImages);
		this.downloadVariationImages(productsApiData, apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.VariationImages);
		// 9. Get products-categories relations
		final List<ApiProductProductCategory> productsToCategories = this.downloadCategoriesProducts(apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.ProductToCategoriesMappings);
		// 10. Get products - variations relations
		final List<ApiProductVariation> variations = this.downloadProductVariations(apiClient);
		this.publishProgress(synchronizationManagerListener, SyncWeights.Variations);

		downloadTimer.stop();
		AppLog.d(this, "SyncTime. Catalog data download after: %s.", downloadTimer.prettyElapsed());

		// Transaction phase.

		final Timer transactionTimer = new Timer();

		// Create or update data and remove garbage (products, categories, photos
		// and so on)
		this.dbManager.getCurrentDb().beginTransaction();
		// Changes become permanent only if setTransactionSuccessful is reached. An exception in
		// any synchronize step skips it, so endTransaction in the finally block rolls everything
		// back. Icons and promotions are written before products so that product-icon and
		// product-promotion mappings refer to current rows. The two mapping lists are replaced
		// last, after products are in place.
		try {
			// 1. Update price labels
			this.synchronizePriceLabel(priceLabel);
			// 2. Update Icons
			this.synchronizeIcons(remoteIcons);
			// 4. Update categories
			this.synchronizeCategories(categoryTuples, remoteCateories);
			// 5. Update promotions
			this.synchronizePromotions(remotePromotions);
			// 6. //7. //8. Update products, product variations and photos
			this.synchronizeProducts(productTuples, productsApiData);
			// 8. Update products-categories relations
			this.synchronizeCategoriesProducts(productsToCategories);
			// 9. Update products-variations relations
			this.synchronizeProductVariations(variations);
			// 10. Set successful DB transaction
			this.dbManager.getCurrentDb().setTransactionSuccessful();
		} finally {
			// Runs on both success and failure; without it the transaction would stay open on the
			// shared database.
			this.dbManager.getCurrentDb().endTransaction();
		}

		// Reported once for the whole transaction, not per step.
		this.publishProgress(synchronizationManagerListener, SyncWeights.CatalogDbTransaction);

		transactionTimer.stop();
		AppLog.d(this, "SyncTime. Catalog database transaction finished after: %s.",
				transactionTimer.prettyElapsed());

		// Update last successful sync timestamp.
		if (this.timestamp != null) {
			// Null only if the price-label response carried no timestamp; in that case the stored
			// last sync time is left unchanged.
			syncTimestampManager.setCatalogLastSyncTimestamp(timestamp);
		}

		// Clean all sync temporary files.
		this.fileManager.deleteDir(dir);

		// Total time log.
		timer.stop();
		AppLog.d(this, "SyncTime. Catalog synchronization finished after: %s.", timer.prettyElapsed());
	}

	/**
	 * @return downloaded price label.
	 */
	private ApiPriceLabel downloadPriceLabel(final ApiClient apiClient) {

		// Besides the label, this call sets the timestamp field that synchronizeCatalog stores at
		// the end of a completed sync.
		final Timer timer = new Timer();

		final ApiData<ApiPriceLabel> priceLabels = apiClient.catalogPriceLabels();
		// The response time of this first request stands for the whole sync run.
		this.timestamp = priceLabels.getTimestamp();
		final ApiPriceLabel priceLabel = priceLabels.getData();

		timer.stop();
		AppLog.d(this, "SyncTime. Price labels download finished after: %s.", timer.prettyElapsed());
		return priceLabel;
	}

	private void synchronizePriceLabel(final ApiPriceLabel apiLabel) {

		// The id is null, and the table is emptied first, so each sync leaves at most one label
		// row.
		final PriceLabel label = new PriceLabel(null, apiLabel.getDetailsPrice1(),
				apiLabel.getDetailsPrice2(), apiLabel.getDetailsPrice3(), apiLabel.getDetailsPrice4(),
				apiLabel.getMainPrice(), apiLabel.getOrderPriceDistribExclVat(),
				apiLabel.getOrderPriceDistribInclVat());
		this.priceLabelDAO.delete();
		// A label with no main price is not stored, which leaves the table empty after the delete
		// above.
		if (label.getMainPrice() != null) {
			this.priceLabelDAO.insert(label);
		}
	}

	private List<ApiProductIcon> downloadIcons(final ApiClient apiClient) {

		final Timer timer = new Timer();

		// Fetches the icon list, then makes one extra image request per icon; an icon whose image
		// request returns null simply gets no file.
		final List<ApiProductIcon> remoteIcons = apiClient.catalogIcons().getData();
		for (final ApiProductIcon icon : remoteIcons) {

			// The same icon_<id> name is rebuilt in synchronizeIcons to read the file back.
			final String filename = "icon_" + icon.getId();
			Content c = apiClient.productIconImage(icon.getId());
			if (c != null) {
				this.saveToFileAndClose(filename, c);
			}
		}
		timer.stop();
		AppLog.d(this, "SyncTime. Product icons download finished after: %s.", timer.prettyElapsed());
		return remoteIcons;
	}

	private void synchronizeIcons(final List<ApiProductIcon> remoteIcons) {

		// Collects every remote id so the second loop can tell which local icons have disappeared.
		final List<Integer> remoteIconsIds = new ArrayList<>();

		for (final ApiProductIcon remoteIcon : remoteIcons) {
			remoteIconsIds.add(remoteIcon.getId());
			final ProductIcon icon = new ProductIcon(remoteIcon.getId(), remoteIcon.getCode(),
					remoteIcon.getName(), remoteIcon.getIconImageCt());
			// Upsert by primary key: update when a row with this id exists, insert otherwise.
			if (this.productIconDAO.getByPK(icon.getId()) != null) {
				this.productIconDAO.update(icon);
			} else {
				this.productIconDAO.insert(icon);
			}
		}

		// Reads the table after the upserts, so the list covers new, updated and stale icons.
		for (final ProductIcon icon : this.productIconDAO.getProductIconList()) {

			// Product-icon mappings are deleted before the icon itself so no mapping is left
			// pointing at a missing icon.
			if (!remoteIconsIds.contains(icon.getId())) {
				// remove unused icon mapping
				this.productIconProductDAO.delete("PRODUCT_ICON_ID = ?",
						new String[] { icon.getId().toString() });
				// remove unused icon
				this.productIconDAO.delete(icon);
			} else {
				final String filename = "icon_" + icon.getId();
				// The image blob is set in a separate call after the row exists; each file is
				// consumed, so a second read of the same name would find nothing.
				this.productIconDAO.setIconImage(icon.getId(), this.readAndRemoveFile(filename));
			}
		}
	}

	private List<ApiProductPromotion> downloadPromotions(final ApiClient apiClient) {
		final Timer timer = new Timer();

		// The whole promotion list is returned every time; synchronizePromotions compares it with
		// the local table.
		final List<ApiProductPromotion> result = apiClient.catalogPromotions().getData();
		timer.stop();
		AppLog.d(this, "SyncTime. Promotions download finished after: %s.", timer.prettyElapsed());
		return result;
	}

	private void synchronizePromotions(final List<ApiProductPromotion> remotePromotions) {
		// Same upsert-then-prune pattern as synchronizeIcons, keyed on promotion id.
		final List<Integer> remotePromotionsIds = Lists.newArrayList();
		for (final ApiProductPromotion remotePromotion : remotePromotions) {
			final ProductPromotion promotion = new ProductPromotion(remotePromotion.getId(),
					remotePromotion.getLabel());
			remotePromotionsIds.add(remotePromotion.getId());
			if (this.productPromotionDAO.getByPK(promotion.getId()) != null) {
				this.productPromotionDAO.update(promotion);
			} else {
				this.productPromotionDAO.insert(promotion);
			}
		}

		final List<ProductPromotion> productPromotions = this.productPromotionDAO.getProductPromotionList();
		for (final ProductPromotion promotion : productPromotions) {
			// Dropping a stale promotion also drops its product mappings, which
			// updateProductPromotions rebuilds for changed products later in the same transaction.
			if (!remotePromotionsIds.contains(promotion.getId())) {
				this.productProductPromotionDAO.delete("PRODUCT_PROMOTION_ID = ?",
						new String[] { promotion.getId().toString() });
				this.productPromotionDAO.delete(promotion);
			}
		}
	}

	private List<ModificationTuple> downloadCategoryModificationTuples(final ApiClient apiClient) {

		final Timer timer = new Timer();

		// The newest local UPDATE_TIMESTAMP is sent to the server; on an empty table this is the
		// epoch, so every category is reported as modified.
		final Timestamp lastModificationDate = this.getLastModificationDate("'PRODUCT_CATEGORY'",
				"UPDATE_TIMESTAMP");
		// The tuples are expected to cover every current category, modified or not, because
		// synchronizeCategories deletes any local category whose id is absent.
		final List<ModificationTuple> tuples = apiClient.catalogCategories(lastModificationDate).getData();

		timer.stop();
		AppLog.d(this, "SyncTime. Categories modification tuples download finished after: %s.",
				timer.prettyElapsed());

		return tuples;
	}

	private List<ApiProductCategory> downloadProductCategories(final List<ModificationTuple> modificationTuples,
			final ApiClient apiClient) {

		final Timer timer = new Timer();
		final List<Integer> categoryIds = new ArrayList<>();

		// Only tuples flagged modified need full data; unchanged categories stay as they are in
		// the database.
		for (final ModificationTuple tuple : modificationTuples) {
			if (tuple.isModified()) {
				categoryIds.add(tuple.getId());
			}
		}

		List<ApiProductCategory> list;

		// When nothing changed no request is made and an empty list is returned; the timing log is
		// written only when a request was made.
		if (categoryIds.isEmpty()) {
			list = new ArrayList<>();
		} else {
			list = new ArrayList<>();
			if (!categoryIds.isEmpty()) {
				// All modified ids go in one request; unlike products, categories are not split
				// into chunks.
				list = apiClient.catalogCategoryData(categoryIds).getData();
			}
			timer.stop();
			AppLog.d(this, "SyncTime. Categories tree download finished after: %s.", timer.prettyElapsed());
		}

		return list;
	}

	private void synchronizeCategories(final List<ModificationTuple> modificationTuples,
			final List<ApiProductCategory> remoteCateories) {

		// Each downloaded category is upserted by id, including its parent id and ordering fields.
		for (final ApiProductCategory remoteCategory : remoteCateories) {

			final ProductCategory category = new ProductCategory(remoteCategory.getId(),
					remoteCategory.getParentId(), remoteCategory.getName(), remoteCategory.getSeq(),
					remoteCategory.getRgbColor(), remoteCategory.getUpdateTimestamp());

			if (this.productCategoryDAO.getByPK(category.getId()) == null) {
				this.productCategoryDAO.insert(category);
			} else {
				this.productCategoryDAO.update(category);
			}
		}

		// Checking if there are categories which need to be removed.
		final List<ProductCategory> categories = this.productCategoryDAO.getProductCategoryList();

		// A local category survives when its id matches any tuple, modified or not. For tuples
		// with ids 1 and 2, a local category 3 is deleted along with its subcategories.
		for (final ProductCategory category : categories) {
			boolean toDelete = true;
			for (final ModificationTuple tuple : modificationTuples) {
				if (tuple.getId().equals(category.getId())) {
					toDelete = false;
				}
			}
			if (toDelete) {
				// deleteCategory recurses through children, so a child still listed on the server
				// is removed too if its parent is not listed.
				this.deleteCategory(category);
			}
		}
	}

	private List<ModificationTuple> downloadProductModificationTuples(final ApiClient apiClient) {

		final Timer timer = new Timer();

		// Same incremental scheme as categories, using the newest local product UPDATE_TIMESTAMP,
		// or the epoch when there are no products.
		final Timestamp lastModificationDate = this.getLastModificationDate("'PRODUCT'",
				"UPDATE_TIMESTAMP");

		final List<ModificationTuple> tuples = apiClient.catalogProducts(lastModificationDate).getData();

		timer.stop();
		AppLog.d(this, "SyncTime. Products modification tuples download finished after: %s.",
				timer.prettyElapsed());

		return tuples;
	}

	private List<ApiProductData> downloadProductsApiData(final List<ModificationTuple> modificationTuples,
			final ApiClient apiClient) {
		final Timer timer = new Timer();

		final List<Integer> productIds = new ArrayList<>();

		// Only products flagged modified are downloaded in full.
		for (final ModificationTuple tuple : modificationTuples) {
			if (tuple.isModified()) {
				productIds.add(tuple.getId());
			}
		}

		final List<ApiProductData> productDataList = new ArrayList<>();
		if (!productIds.isEmpty()) {
			// Guava partition yields consecutive sublists of at most MAX_PRODUCTS_PER_REQUEST ids;
			// the results are appended in request order.
			for (final List<Integer> productIdsPart : Lists.partition(productIds, MAX_PRODUCTS_PER_REQUEST)) {
				productDataList.addAll(apiClient.catalogProductData(productIdsPart).getData());
			}
		}

		timer.stop();
		AppLog.d(this, "SyncTime. Products api data download finished after: %s.", timer.prettyElapsed());

		return productDataList;
	}

	/**
	 * Downloads the default images of changed products as one zip, extracts each entry into the
	 * temporary directory and writes a scaled PNG list image next to it. IOExceptions are rethrown
	 * as RuntimeIOException, and the zip stream is closed in every case.
	 */
	private void downloadProductImages(final List<ApiProductData> productsApiData, final ApiClient apiClient) {

		final Timer timer = new Timer();

		ZipInputStream zinstream = null;

		try {
			final List<Integer> imageIds = new ArrayList<>();
			for (final ApiProductData productData : productsApiData) {
				// Products with a null or empty image list add no ids; only images flagged default
				// are requested.
				if (productData.getImages() != null && !productData.getImages().isEmpty()) {
					for (final ApiProductData.ProductApiImage apiImg : productData.getImages()) {
						if (apiImg.getIsDefault()) {
							imageIds.add(apiImg.getId());
						}
					}
				}
			}

			// No request is made when no changed product has a default image.
			if (!imageIds.isEmpty()) {
				final Content content = apiClient.productDetailsImages(imageIds);
				if (content != null) {
					this.saveToFileAndClose("catalog_product_pictures.zip", content);

					// The zip is first saved whole to disk and then read entry by entry from that
					// file.
					zinstream = new ZipInputStream(
							new FileInputStream(new File(this.getSyncTemporaryDir(), "catalog_product_pictures.zip")));

					ZipEntry zentry = zinstream.getNextEntry();

					while (zentry != null) {

						final String detailsImageFilename = zentry.getName();
						// The list file name is the entry name with "details" replaced by "list";
						// an entry named details_image_42 yields list_image_42, the two names
						// updateProductImages reads for image 42.
						final String listImageFilename = detailsImageFilename.replace("details", "list");
						// Both names are checked before any write, so an entry that resolves
						// outside the temporary directory stops the download with an IOException.
						this.checkTemporaryFileName(detailsImageFilename);
						this.checkTemporaryFileName(listImageFilename);
						this.saveZipEntryToFileAndClose(detailsImageFilename, zinstream);

						// create list image

						Bitmap listBitmap = null;
						OutputStream listImageFileStream = null;
						try {
							// Decodes the details file just written, sampled toward
							// LIST_IMAGE_BORDER_SIZE on each side, to keep memory use low.
							listBitmap = ImageHelper.decodeSampledBitmap(this.getFileAbsolutePath(detailsImageFilename),
									LIST_IMAGE_BORDER_SIZE, LIST_IMAGE_BORDER_SIZE);

							listImageFileStream = this.fileManager.getFileStream(this.getSyncTemporaryDir(),
									listImageFilename);

							// PNG is lossless, so the quality argument of 0 has no effect on the
							// output.
							listBitmap.compress(Bitmap.CompressFormat.PNG, 0, listImageFileStream);

						} finally {

							// close stream and recycle bitmap
							if (listImageFileStream != null) {
								// The stream is closed and the bitmap recycled even if decoding or
								// compressing throws, so one bad image does not leak native bitmap
								// memory.
								IOUtils.close(listImageFileStream);
							}
							if (listBitmap != null) {
								listBitmap.recycle();
							}

						}

						// Returns null after the last entry, which ends the loop.
						zentry = zinstream.getNextEntry();

					}
				}
			}

			timer.stop();
			AppLog.d(this, "SyncTime. Product images download finished after: %s.", timer.prettyElapsed());

		} catch (final IOException e) {
			// Wraps checked IOExceptions, including the one from checkTemporaryFileName, so the
			// sync stops as an unchecked failure.
			throw new RuntimeIOException(e);
		} finally {
			if (zinstream != null) {
				IOUtils.close(zinstream);
			}
		}

	}

	/**
	 * Builds the path by hand with a "/" separator for ImageHelper, which takes a path string, not
	 * a File.
	 */
	private String getFileAbsolutePath(final String filename) {
		return this.getSyncTemporaryDir().getAbsolutePath().toString() + "/" + filename;
	}

	/**
	 * Downloads one zip of variation label images for changed products of the variation type and
	 * extracts its entries under their own names. Entries are not checked for existence later
	 * until updateVariationImages looks for variant_image_<id>.
	 */
	private void downloadVariationImages(final List<ApiProductData> productsApiData, final ApiClient apiClient) {

		final Timer timer = new Timer();

		// Get only products, that may have variations
		final List<Integer> productIds = new ArrayList<>();

		for (final ApiProductData productData : productsApiData) {
			final ApiProduct remoteProduct = productData.getProduct();
			// Only products whose type id equals the VARIATION type's id are included.
			if (ProductTypeDICT.VARIATION.getId().equals(remoteProduct.getProductTypeId())) {
				productIds.add(remoteProduct.getId());
			}
		}

		if (!productIds.isEmpty()) {
			// A null content means no file is written, and updateVariationImages then finds no
			// image for these products.
			final Content content = apiClient.variantImage(productIds);
			if (content != null) {
				this.saveToFileAndClose("catalog_variant_pictures.zip", content);
				ZipInputStream zinstream = null;
				try {

					zinstream = new ZipInputStream(new FileInputStream(new File(this
							.getSyncTemporaryDir(), "catalog_variant_pictures.zip")));
					ZipEntry zentry = zinstream.getNextEntry();
					while (zentry != null) {
						final String variantImageFilename = zentry.getName();
						// Each entry name is checked against the temporary directory before it is
						// written.
						this.checkTemporaryFileName(variantImageFilename);
						this.saveZipEntryToFileAndClose(variantImageFilename, zinstream);
						zentry = zinstream.getNextEntry();
					}
					zinstream.close();
				} catch (final FileNotFoundException e) {
					// Both exception types are wrapped in a plain RuntimeException here, unlike
					// the product image download.
					throw new RuntimeException(e);
				} catch (final IOException e) {
					throw new RuntimeException(e);
				} finally {
					if (zinstream != null) {
						IOUtils.close(zinstream);
					}
				}
			}
		}

		timer.stop();
		AppLog.d(this, "SyncTime. Variation images download finished after: %s.", timer.prettyElapsed());
	}

	/**
	 * Must match the entry names of the variant image zip; product 7 is looked up as
	 * variant_image_7.
	 */
	private String getVariationLabelImageFilename(final ApiProduct remoteProduct) {
		return "variant_image_" + remoteProduct.getId();
	}

	private File getVariationLabelImageFile(final ApiProduct remoteProduct) {
		return new File(getSyncTemporaryDir(), getVariationLabelImageFilename(remoteProduct));
	}

	/**
	 * Stale products are removed before changed products are upserted, so the deletes never touch
	 * rows written in this run.
	 */
	private void synchronizeProducts(final List<ModificationTuple> modificationTuples,
			final List<ApiProductData> productsApiData) {

		// Remove products which are no longer available
		this.removeProductsNoLongerAvailable(modificationTuples);

		// Create or update products and their additional information
		this.updateProductsDatabase(productsApiData);
	}

	private void updateProductsDatabase(final List<ApiProductData> productsApiData) {

		// For each changed product the row is written first, then its icon and promotion mappings
		// are rebuilt and its images reloaded from the temporary files; unchanged products keep
		// their existing mappings and images.
		for (final ApiProductData productData : productsApiData) {

			final ApiProduct remoteProduct = productData.getProduct();

			// Create or update product entity
			this.saveOrUpdateProduct(remoteProduct);

			// Update product-icon mappings
			this.updateProductIcons(productData, remoteProduct);

			// Variation product flow
			this.updateVariationImages(remoteProduct);

			// Remove old product images
			this.removeOldProductImages(remoteProduct);

			// Create or update product-promotion mappings
			this.updateProductPromotions(productData, remoteProduct);

			// Update product images
			this.updateProductImages(productData);
		}
	}

	/**
	 * Upsert by product id; createProduct copies every field, so an update overwrites all columns
	 * with the server values.
	 */
	private void saveOrUpdateProduct(final ApiProduct remoteProduct) {
		final Product product = this.createProduct(remoteProduct);
		if (this.productDAO.getByPK(product.getId()) == null) {
			this.productDAO.insert(product);
		} else {
			this.productDAO.update(product);
		}
	}

	/**
	 * Only default images are stored, each with seq 1, and both blobs are read from files prepared
	 * by downloadProductImages and deleted once read.
	 */
	private void updateProductImages(final ApiProductData productData) {
		for (final ApiProductData.ProductApiImage img : productData.getImages()) {
			if (img.getIsDefault()) {
				final ProductImage image = new ProductImage();
				image.setId(img.getId());
				image.setProductId(productData.getProduct().getId());
				image.setSeq(1);
				image.setIsDefault(true);
				this.productImageDAO.insert(image);
				// The row is inserted without images and the blobs are set afterwards by image id.
				this.productImageDAO.setDetailsImage(img.getId(),
						this.readAndRemoveFile(this.getDetailsImageFilename(img)));
				this.productImageDAO.setListImage(img.getId(),
						this.readAndRemoveFile(this.getListImageFilename(img)));
			}
		}
	}

	/**
	 * Replaces this product's promotion mappings: all old rows go, then one row per promotion id
	 * from the server.
	 */
	private void updateProductPromotions(final ApiProductData productData, final ApiProduct remoteProduct) {
		this.productProductPromotionDAO.delete("PRODUCT_ID = ?",
				new String[] { remoteProduct.getId().toString() });
		for (final Integer promotionId : productData.getPromotionIds()) {
			final ProductProductPromotion promotion = new ProductProductPromotion();
			promotion.setProductId(remoteProduct.getId());
			promotion.setProductPromotionId(promotionId);
			this.productProductPromotionDAO.insert(promotion);
		}
	}

	/**
	 * Runs before updateProductImages in the per-product loop, so the inserts that follow start
	 * from no image rows for this product.
	 */
	private void removeOldProductImages(final ApiProduct remoteProduct) {
		this.productImageDAO.delete("PRODUCT_ID = ?", new String[] { remoteProduct.getId().toString() });
	}

	/**
	 * Only variation products get a label image, and only when its file was downloaded; otherwise
	 * the stored image is left as it was.
	 */
	private void updateVariationImages(final ApiProduct remoteProduct) {
		if (ProductTypeDICT.VARIATION.getId().equals(remoteProduct.getProductTypeId())) {
			final File f = this.getVariationLabelImageFile(remoteProduct);
			if (f.exists()) {
				this.productDAO.setVariationLabelImage(remoteProduct.getId(),
						this.readAndRemoveFile(this.getVariationLabelImageFilename(remoteProduct)));
			}
		}
	}

	/**
	 * Clears the product's icon mappings even when the server sends no icon ids, so a null list
	 * leaves the product with no icons.
	 */
	private void updateProductIcons(final ApiProductData productData, final ApiProduct remoteProduct) {
		this.productIconProductDAO.delete("PRODUCT_ID = ?",
				new String[] { remoteProduct.getId().toString() });
		if (productData.getIconIds() != null) {
			for (final Integer iconId : productData.getIconIds()) {
				final ProductIconProduct iconProduct = new ProductIconProduct();
				iconProduct.setProductIconId(iconId);
				iconProduct.setProductId(remoteProduct.getId());
				this.productIconProductDAO.insert(iconProduct);
			}
		}
	}

	/**
	 * Every tuple id counts as available, modified or not; products missing from the list are
	 * deleted with all dependent rows.
	 */
	private void removeProductsNoLongerAvailable(final List<ModificationTuple> modificationTuples) {
		final List<Integer> productIds = new ArrayList<>();
		for (final ModificationTuple tuple : modificationTuples) {
			productIds.add(tuple.getId());
		}
		final List<Product> products = this.productDAO.getProductList();
		for (final Product p : products) {
			if (!productIds.contains(p.getId())) {
				this.deleteProduct(p);
			}
		}
	}

	/**
	 * Plain field-by-field copy from the API model to the database entity; the id is taken from
	 * the server, which is why saveOrUpdateProduct can look it up by primary key.
	 */
	private Product createProduct(final ApiProduct remoteProduct) {
		final Product product = new Product();
		product.setId(remoteProduct.getId());
		product.setProductTypeId(remoteProduct.getProductTypeId());
		product.setSku(remoteProduct.getSku());
		product.setName(remoteProduct.getName());
		product.setShortName(remoteProduct.getShortName());
		product.setVariationLabelImageCt(remoteProduct.getVariationLabelImageCt());
		product.setVariationLabelsAsText(remoteProduct.getVariationLabelsAsText());
		product.setIsTna(remoteProduct.getIsTna());
		product.setSize(remoteProduct.getSize());
		product.setUnit(remoteProduct.getUnit());
		product.setShortDescription(remoteProduct.getShortDescription());
		product.setOverview(remoteProduct.getOverview());
		product.setFeatures(remoteProduct.getFeatures());
		product.setBenefits(remoteProduct.getBenefits());
		product.setIngredients(remoteProduct.getIngredients());
		product.setSuggestedUsage(remoteProduct.getSuggestedUsage());
		product.setDetailsPrice1(remoteProduct.getDetailsPrice1());
		product.setDetailsPrice2(remoteProduct.getDetailsPrice2());
		product.setDetailsPrice3(remoteProduct.getDetailsPrice3());
		product.setDetailsPrice4(remoteProduct.getDetailsPrice4());
		product.setMainPrice(remoteProduct.getMainPrice());
		product.setPv(remoteProduct.getPv());
		product.setBv(remoteProduct.getBv());
		product.setUpdateTimestamp(remoteProduct.getUpdateTimestamp());
		product.setLabelling(remoteProduct.getLabelling());
		product.setBravimexAcademy(remoteProduct.getBravimexAcademy());
		product.setDetails(remoteProduct.getDetails());
		product.setFaq(remoteProduct.getFaq());

		return product;
	}

	/**
	 * Must equal the list file name derived in downloadProductImages by replacing "details" with
	 * "list".
	 */
	private String getListImageFilename(final ApiProductData.ProductApiImage img) {
		return "list_image_" + img.getId();
	}

	private String getDetailsImageFilename(final ApiProductData.ProductApiImage img) {
		return "details_image_" + img.getId();
	}

	/**
	 * The full mapping list is downloaded every time, not only for changed products.
	 */
	private List<ApiProductProductCategory> downloadCategoriesProducts(final ApiClient apiClient) {
		final Timer timer = new Timer();
		final List<ApiProductProductCategory> categoryMappings = apiClient.catalogCategoriesProducts().getData();
		timer.stop();

		AppLog.d(this, "SyncTime. Product to categories mappings download finished after: %s.", timer.prettyElapsed());

		return categoryMappings;
	}

	/**
	 * A null list leaves the current mappings untouched; an empty list deletes them all.
	 */
	private void synchronizeCategoriesProducts(final List<ApiProductProductCategory> apiProductsToCategories) {
		if (apiProductsToCategories == null) {
			return;
		}
		// The whole table is replaced, which also drops any per-product mappings removed earlier
		// in the transaction.
		this.productProductCategoryDAO.delete();
		for (final ApiProductProductCategory apiProductProductCategory : apiProductsToCategories) {
			final ProductProductCategory productProductCategory = new ProductProductCategory(apiProductProductCategory
					.getProductId(), apiProductProductCategory.getProductCategoryId(), apiProductProductCategory
					.getIsDefault());
			this.productProductCategoryDAO.insert(productProductCategory);
		}
	}

	private List<ApiProductVariation> downloadProductVariations(final ApiClient apiClient) {

		final Timer timer = new Timer();
		final List<ApiProductVariation> variations = apiClient.catalogProductVariations().getData();
		timer.stop();
		AppLog.d(this, "SyncTime. Product variations download finished after: %s.", timer.prettyElapsed());

		return variations;
	}

	/**
	 * Same full replacement as the category mappings: null skips, empty clears the table.
	 */
	private void synchronizeProductVariations(final List<ApiProductVariation> apiVariations) {

		if (apiVariations == null) {
			return;
		}
		this.productVariationDAO.delete();

		for (final ApiProductVariation apiVariation : apiVariations) {
			final ProductVariation variation = new ProductVariation(apiVariation.getVariationId(), apiVariation
					.getGroupProductId(), apiVariation.getSeq(), apiVariation.getIsDefaultVariation());
			this.productVariationDAO.insert(variation);
		}
	}

	/**
	 * Runs a raw MAX query through the category DAO for whichever table is passed; the table
	 * argument carries its own quotes.
	 */
	private Timestamp getLastModificationDate(final String table, final String lastModificationDateColumn) {
		Timestamp ts = this.productCategoryDAO.selectObject(String.format("SELECT MAX(%s) FROM %s",
				lastModificationDateColumn, table), null, new TimestampRowHandler());
		// No rows gives a null MAX, and the epoch (0 ms) then makes the server report every record
		// as changed.
		if (ts == null) {
			ts = new Timestamp(0);
		}
		return ts;
	}

	/**
	 * Depth-first removal: the category's product mappings go first, then each subcategory
	 * recursively, then the category itself, so no child row is left with a missing parent.
	 */
	private void deleteCategory(final ProductCategory category) {

		this.deleteProductCategories(category);

		// Children are found by PARENT_ID at each level, so a tree of any depth is removed.
		final List<ProductCategory> subcategories = this.productCategoryDAO.getProductCategoryList(
				"PARENT_ID = ?", new String[] { category.getId().toString() });

		if (!subcategories.isEmpty()) {

			for (final ProductCategory subcategory : subcategories) {
				this.deleteCategory(subcategory);
			}
		}

		this.productCategoryDAO.delete(category);
	}

	/**
	 * Deletes mappings one row at a time using the list the DAO returns for this category.
	 */
	private void deleteProductCategories(final ProductCategory category) {
		final List<ProductProductCategory> ppCs = this.productProductCategoryDAO.getProductProductCategoryList(
				category);
		for (final ProductProductCategory ppC : ppCs) {
			this.productProductCategoryDAO.delete(ppC);
		}
	}

	/**
	 * Removes every row that refers to the product before the product row itself, so no table
	 * keeps a dangling product id.
	 */
	private void deleteProduct(final Product product) {

		final String[] idParam = new String[] { product.getId().toString() };

		this.productProductPromotionDAO.delete("PRODUCT_ID = ?", idParam);
		this.productImageDAO.delete("PRODUCT_ID = ?", idParam);
		this.productIconProductDAO.delete("PRODUCT_ID = ?", idParam);
		this.relatedProductDAO.delete("PRODUCT_ID = ?", idParam);
		// Related products are cleared in both directions, as owner and as target.
		this.relatedProductDAO.delete("RELATED_PRODUCT_ID = ?", idParam);
		// The product may be a variation or a group product, so both columns are cleared.
		this.productVariationDAO.delete("VARIATION_ID = ?", idParam);
		this.productVariationDAO.delete("GROUP_PRODUCT_ID = ?", idParam);
		this.productProductCategoryDAO.delete("PRODUCT_ID = ?", idParam);
		// Shopping list entries for the product are deleted too, so a discontinued product
		// disappears from users' lists.
		this.shoppingListItemDAO.delete("PRODUCT_ID = ?", idParam);
		this.recommendedProductDAO.delete("PRODUCT_ID = ?", idParam);

		this.productDAO.delete(product);
	}

	/**
	 * The directory is obtained from FileManager on every call rather than cached.
	 */
	private File getSyncTemporaryDir() {
		return this.fileManager.getPrivateDir(CATALOG_SYNC_TEMP_DIR);
	}

	/**
	 * Rejects a zip entry name whose canonical path does not lie strictly inside the temporary
	 * directory. For example, an entry named ../x resolves to the parent directory and throws an
	 * IOException.
	 */
	private void checkTemporaryFileName(final String filename) throws IOException {
		// Canonical paths resolve ".." segments and links on both sides before the comparison.
		final File dir = this.getSyncTemporaryDir().getCanonicalFile();
		final File file = new File(dir, filename).getCanonicalFile();
		// The trailing separator makes a sibling such as tmp_catalog_sync2 fail the prefix test,
		// and a name that resolves to the directory itself fails as well.
		if (!file.getPath().startsWith(dir.getPath() + File.separator)) {
			throw new IOException("Zip entry outside of target directory: " + filename);
		}
	}

	/**
	 * Saves the current entry's bytes, then closes the entry even if saving threw, so the next
	 * getNextEntry starts at a clean boundary; a failure to close is wrapped in
	 * RuntimeIOException.
	 */
	private void saveZipEntryToFileAndClose(final String filename, final ZipInputStream zin) {
		try {
			this.fileManager.saveToFile(zin, this.getSyncTemporaryDir(), filename);
		} finally {
			try {
				zin.closeEntry();
			} catch (final IOException e) {
				throw new RuntimeIOException(e);
			}
		}
	}

	/**
	 * Passes the content's stream to FileManager.saveToFileAndClose under the temporary directory.
	 */
	private void saveToFileAndClose(final String filename, final Content c) {
		final InputStream in = c.getStream();
		this.fileManager.saveToFileAndClose(in, this.getSyncTemporaryDir(), filename);
	}

	/**
	 * Each temporary file is read once and removed, so files still present after the transaction
	 * belong only to records that were never stored.
	 */
	private byte[] readAndRemoveFile(final String filename) {
		return this.fileManager.readAndRemoveFile(this.getSyncTemporaryDir(), filename);
	}

	/**
	 * Passing a null listener turns every progress report into a no-op.
	 */
	private void publishProgress(final SyncManagerListener synchronizationManagerListener, final SyncWeights weight) {
		if (synchronizationManagerListener != null) {
			synchronizationManagerListener.publishSyncProgress(weight);
		}
	}

}
