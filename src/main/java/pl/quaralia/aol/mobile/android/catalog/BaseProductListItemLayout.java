/*
 * Shows one catalog product as a list row. Each constructor inflates the shared row layout into
 * this view and looks up the managers, and setProductId stores an id and rebuilds every child view
 * from it. The rebuild loads the product and fills the name and SKU. It formats price, PV and BV
 * only for single and variation products, picks an image with a group-to-variant fallback, and
 * shows just those action views whose ids the subclass returns. Nothing is filled until
 * setProductId is called.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.collect.Iterables;

import eu.bravimex.mobile.businessapp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.price.PriceManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;

public abstract class BaseProductListItemLayout extends RelativeLayout {
	/**
	 * Null until setProductId; updateContentView reads it with no fallback.
	 */
	private Integer productId;

	protected PreferencesManager preferencesManager;
	protected CatalogManager catalogManager;
	/**
	 * Not set by any constructor; it is fetched only while a single or variation product is being
	 * rendered.
	 */
	protected CatalogSyncManager catalogSyncManager;
	protected PriceManager priceManager;
	protected SyncTimestampManager syncTimestampManager;

	/**
	 * Inflating with attachToRoot true adds the row's children under this layout, which every
	 * later findViewById call depends on.
	 */
	public BaseProductListItemLayout(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.control_product_list_item, this, true);

		preferencesManager = AppController.getManager(PreferencesManager.class);
		catalogManager = AppController.getManager(CatalogManager.class);
		priceManager = AppController.getManager(PriceManager.class);
		syncTimestampManager = AppController
				.getManager(SyncTimestampManager.class);
	}

	/**
	 * Same inflation and manager lookup as the one-argument constructor, for creation with XML
	 * attributes and a style.
	 */
	public BaseProductListItemLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.control_product_list_item, this, true);

		preferencesManager = AppController.getManager(PreferencesManager.class);
		catalogManager = AppController.getManager(CatalogManager.class);
		priceManager = AppController.getManager(PriceManager.class);
		syncTimestampManager = AppController
				.getManager(SyncTimestampManager.class);
	}

	public BaseProductListItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.control_product_list_item, this, true);

		preferencesManager = AppController.getManager(PreferencesManager.class);
		catalogManager = AppController.getManager(CatalogManager.class);
		priceManager = AppController.getManager(PriceManager.class);
		syncTimestampManager = AppController
				.getManager(SyncTimestampManager.class);
	}

	private void updateContentView() {
		// The assert runs only when Java assertions are enabled; otherwise a null id goes straight
		// to getProduct.
		assert (productId != null) : "Product id cannot be null!";
		AppLog.d(this, "Component initialization for product id: %d",
				productId);

		// A null product would throw at the name lookup below.
		Product product = catalogManager.getProduct(productId);

		// Update name
		TextView categoryProductName = (TextView) findViewById(R.id.productListItem_categoryProductName);
		categoryProductName.setText(product.getName());

		// Update details
		String mainPrice = null;
		String sku = null;
		String pv = null;
		String bv = null;
		// Pricing for single and variation products
		boolean isSingleOrVariation = ProductTypeDICT.SINGLE.getId().equals(
				product.getProductTypeId())
				|| ProductTypeDICT.VARIATION.getId().equals(
						product.getProductTypeId());
		if (isSingleOrVariation) {
			String countryCode = preferencesManager.getCountryCode();
			sku = product.getSku();
			// Two fixed decimals with the default locale's symbols, so 12.5 becomes "12.50" and 3
			// becomes "3.00".
			NumberFormat formatter = new DecimalFormat("0.00");
			catalogSyncManager = AppController
					.getManager(CatalogSyncManager.class);
			if (product.getMainPrice() != null) {
				// Amount, a space, then the currency symbol chosen from the country code and the
				// catalog's last sync timestamp, e.g. "12.50 " followed by that symbol.
				mainPrice = new StringBuilder(
						formatter.format(product.getMainPrice()))
						.append(" ")
						.append(PriceCountrySpecificConstants.getCurrencySymbol(
								countryCode,
								syncTimestampManager.getCatalogLastSyncTimestamp()))
						.toString();
			}
			if (product.getPv() != null) {
				pv = formatter.format(product.getPv())
						+ " "
						+ getContext().getResources().getString(
								R.string.catalog_product_pv);
			}
			if (product.getBv() != null) {
				bv = formatter.format(product.getBv())
						+ " "
						+ getContext().getResources().getString(
								R.string.catalog_product_bv);
			}
		}

		LinearLayout skuLinearLayout = (LinearLayout) findViewById(R.id.productListItem_productSkuLinearLayout);
		TextView skuTextView = (TextView) findViewById(R.id.productListItem_categoryProductOrderingNumber);
		skuTextView.setText(sku);
		skuLinearLayout.setVisibility(isSingleOrVariation ? View.VISIBLE
				: View.GONE);

		// Price, PV and BV text is rewritten only for these types; for others the price bar is
		// hidden below instead.
		if (isSingleOrVariation) {
			TextView priceTextView = (TextView) findViewById(R.id.productListItem_categoryProductPrice);
			priceTextView.setText(mainPrice);

			TextView pvTextView = (TextView) findViewById(R.id.productListItem_categoryProductPv);
			pvTextView.setText(pv);

			TextView bvTextView = (TextView) findViewById(R.id.productListItem_categoryProductBv);
			bvTextView.setText(bv);

			ImageView spacer = (ImageView) findViewById(R.id.productListItem_listItemVerticalSpacer);
			if (bv == null) {
				spacer.setVisibility(GONE);
			} else {
				spacer.setVisibility(VISIBLE);
			}
		}
		RelativeLayout singleProductPriceBar = (RelativeLayout) findViewById(R.id.productListItem_singleProductPriceBar);
		singleProductPriceBar
				.setVisibility(isSingleOrVariation ? View.VISIBLE
						: View.GONE);

		TextView multipleVariantsTV = (TextView) findViewById(R.id.productListItem_multipleVariantsTextView);
		// Inverse of the price bar: the multiple-variants text shows only for products that are
		// neither single nor variation.
		multipleVariantsTV.setVisibility(isSingleOrVariation ? View.GONE
				: View.VISIBLE);

		// Set image
		ImageView productImageListView = (ImageView) findViewById(R.id.productListItem_productImageListView);
		Integer currentProductId = product.getId();
		Drawable image = catalogManager.getProductListImage(currentProductId);
		// A group without its own list image borrows the first variant's; getFirst returns null
		// for an empty variant list, and the placeholder is used then.
		if (ProductTypeDICT.GROUP.getId().equals(product.getProductTypeId())
				&& image == null) {
			Product defaultVariant = Iterables.getFirst(
					catalogManager.getVariants(product.getId()), null);
			if (defaultVariant != null) {
				image = catalogManager.getProductListImage(defaultVariant
						.getId());
			}
		}
		if (image != null) {
			productImageListView.setImageDrawable(image);
		} else {
			productImageListView.setImageResource(R.drawable.no_image_list);
		}

		// Hide/show different optional activities
		LinearLayout optionalLayout = (LinearLayout) findViewById(R.id.productListItem_actionLayout);
		AppLog.d(this, "Optional layout children: %d",
				optionalLayout.getChildCount());
		// Every child is hidden first and made visible if its id appears in the subclass array, so
		// an empty array hides them all and duplicate ids change nothing; the array is fetched
		// again for each child.
		for (int i = 0; i < optionalLayout.getChildCount(); i++) {
			View v = optionalLayout.getChildAt(i);
			int[] resourceIds = getActiveOptionalResurceIds();
			v.setVisibility(View.GONE);
			for (int j = 0; j < resourceIds.length; j++) {
				if (resourceIds[j] == v.getId()) {
					v.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public Integer getProductId() {
		return productId;
	}

	/**
	 * Each call stores the id and rebuilds the row at once, resetting the visibility of every
	 * section, so the same view can be rebound to another product.
	 */
	public void setProductId(Integer productId) {
		this.productId = productId;
		updateContentView();
	}

	/**
	 * Returns the ids of action-layout children to show; any child whose id is absent is hidden.
	 */
	protected abstract int[] getActiveOptionalResurceIds();

}
