/*
 * Shows the products of one catalog category as full-screen swipeable pages, under a top bar with
 * the category name, a "current / total" counter and a close button. onCreate loads and
 * consolidates the category's products and sizes a view cache to match. It then wires a ViewPager
 * whose adapter builds each page lazily through prepareProductsPage and keeps it in productViews
 * for reuse. A shared Handler and Runnable hide the top bar after a delay, and any touch shows it
 * again and restarts the delay. A swipe hint disappears on its own shortly after start.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.common.base.Strings;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;

public class ProductPresentationModeActivity extends AolActivity {

	private CatalogManager catalogManager;
	private ProductItemDataUtil productItemDataUtil;
	private Integer selectedCategoryId;
	private List<ProductItemData> products;
	private ViewPager pagerView;
	/**
	 * Page cache indexed like products; an entry stays null until its page is first built, and
	 * after that the same view is reused whenever the pager asks for that position again.
	 */
	private ScrollView[] productViews;
	/**
	 * The handler and runnable together hold a single pending hide of the top bar, so rescheduling
	 * can cancel the earlier one.
	 */
	private Handler topBarHandler;
	private Runnable topBarRunnable;

	/**
	 * Header strings in the same order as the array built by getCharacteristicsDescriptionsTable;
	 * fillProductCharacteristics pairs the two by index, so both must keep the same order and
	 * length.
	 */
	private static final int[] CHARACTERISTICS_HEADER_RESOURCES = new int[] {
			R.string.catalog_product_details_overview,
			R.string.catalog_product_details_features,
			R.string.catalog_product_details_benefits,
			R.string.catalog_product_details_suggested_usage,
			R.string.catalog_product_details_ingredients };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_presentation_mode);

		catalogManager = AppController.getManager(CatalogManager.class);
		productItemDataUtil = new ProductItemDataUtil();

		Intent intent = getIntent();
        // The category comes from the string extra "id" parsed as an integer, where a non-numeric
        // value throws NumberFormatException; without the extra the fixed id 10004 is used.
        selectedCategoryId = intent.hasExtra("id") ? Integer.valueOf(intent
                .getStringExtra("id")) : 10004;
        if (selectedCategoryId == null) {
            throw new RuntimeException("Selected category id was not provided!");
        }

        products = productItemDataUtil.consolidateProducts(catalogManager.getSingleAndGroupProducts(selectedCategoryId));

        ProductCategory category = catalogManager.getCategory(selectedCategoryId);
        TextView categoryName = (TextView) findViewById(R.id.productPresentationMode_topBarCategory);
        categoryName.setText(category.getName());

        // Created before the adapter is set because getCount returns this array's length, which
        // therefore equals the product count.
        productViews = new ScrollView[products.size()];

        pagerView = (ViewPager) findViewById(R.id.productPresentationMode_pagerView);
        pagerView.setAdapter(new ProductsPagerAdapter());
        pagerView.setOnPageChangeListener(new ProductsPageChangeListener());
        pagerView.setCurrentItem(0);

        TextView counter = (TextView) findViewById(R.id.productPresentationMode_topBarCounter);
        // Page index 0 is shown as 1, matching the 1-based numbering in
        // ProductsPageChangeListener.
        counter.setText("1 / " + products.size());

        TextView swipeInfoView = (TextView) findViewById(R.id.productPresentationMode_swipeInfoText);
        swipeInfoView.setText(R.string.catalog_swype_to_see_other_products);

		Handler swipeHandler = new Handler();
		// Hides the swipe hint once, 2000 ms after creation; nothing shows it again.
		swipeHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.productPresentationMode_swipeInfo)
						.setVisibility(View.GONE);
			}
		}, 2000);

		topBarHandler = new Handler();
		topBarRunnable = new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.productPresentationMode_topBar)
						.setVisibility(View.GONE);
			}
		};

		ImageButton backButton = (ImageButton) findViewById(R.id.productPresentationMode_topBarClose);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the start of a gesture shows the bar, and the event is still passed on so the pager
		// can swipe.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			findViewById(R.id.productPresentationMode_topBar).setVisibility(
					View.VISIBLE);
			hideTopBarAfterXSeconds(1);
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Gives the bar two seconds on screen each time the activity comes to the front.
		hideTopBarAfterXSeconds(2);
	}

	public void hideTopBarAfterXSeconds(int numberOfSeconds) {
		// Removing first keeps at most one pending hide, so repeated touches push the deadline out
		// instead of stacking hides; touches at 0 s and 0.8 s hide the bar at 1.8 s.
		topBarHandler.removeCallbacks(topBarRunnable);
		topBarHandler.postDelayed(topBarRunnable, (numberOfSeconds * 1000));
	}

	private void setProductImage(Product product,
			ScrollView productDetailsScrollView) {
		ImageView productImageDetailsView = (ImageView) productDetailsScrollView
				.findViewById(R.id.productPresentationMode_image);

		Drawable image = catalogManager.getProductDetailsImage(product.getId());
		// Products without a details image get the placeholder drawable.
		if (image != null) {
			productImageDetailsView.setImageDrawable(image);
		} else {
			productImageDetailsView.setImageResource(R.drawable.no_image_max);
		}
	}

	private void fillProductCharacteristics(Product product,
			ScrollView productDetailsScrollView) {
		LinearLayout characteristicsLayout = (LinearLayout) productDetailsScrollView
				.findViewById(R.id.productPresentationMode_productCharacteristicsLinearLayout);

		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		String[] descriptionsTable = getCharacteristicsDescriptionsTable(product);
		for (int i = 0; i < CHARACTERISTICS_HEADER_RESOURCES.length; i++) {
			// Null or empty sections are skipped entirely, so a product with only features and
			// ingredients gets two entries.
			if (!Strings.isNullOrEmpty(descriptionsTable[i])) {
				RelativeLayout productCharacteristicView = (RelativeLayout) li
						.inflate(
								R.layout.product_presentation_mode_product_characteristic_view,
								null, false);

				TextView headerTextView = (TextView) productCharacteristicView
						.findViewById(R.id.productPresentationMode_productCharacteristicsHeaderTextView);
				WebView descriptionWebView = (WebView) productCharacteristicView
						.findViewById(R.id.productPresentationMode_productCharacteristicsDescriptionWebView);

				headerTextView
						.setText(CHARACTERISTICS_HEADER_RESOURCES[i]);
				WidgetUtil.loadUtf8DataToWebView(descriptionsTable[i],
						descriptionWebView);
				descriptionWebView.setBackgroundColor(Color.WHITE);

				// The spacer is dropped only for the overview section; if the overview is empty,
				// the first section shown keeps its spacer.
				if (i == 0) {
					ImageView spacerImageView = (ImageView) productCharacteristicView
							.findViewById(R.id.productPresentationMode_spacer);
					spacerImageView.setVisibility(View.GONE);
				}
				characteristicsLayout.addView(productCharacteristicView);
			}
		}
	}

	private String[] getCharacteristicsDescriptionsTable(Product p) {
		String[] descriptionsTable = new String[] { p.getOverview(),
				p.getFeatures(), p.getBenefits(), p.getSuggestedUsage(),
				p.getIngredients() };

		return descriptionsTable;
	}
	
	/**
	 * Builds the page for one position from the product's name, image and characteristic sections.
	 * It also adds the view to the pager and stores it in productViews, which is why
	 * instantiateItem checks whether the view is already a child before adding it.
	 */
	ScrollView prepareProductsPage(int position) {
		
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ScrollView productView = (ScrollView) li.inflate(R.layout.product_presentation_mode_product_view, null, true);
		TextView nameTextView = (TextView) productView.findViewById(R.id.productPresentationMode_name);
		Product product = products.get(position).getProduct();
		nameTextView.setText(product.getName());
		setProductImage(product, productView);
		fillProductCharacteristics(product, productView);
		pagerView.addView(productView);
		productViews[position] = productView;
		
		return productView;
	}
	
	private class ProductsPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int state) {}
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		public void onPageSelected(int selectedPageIndex) {
			TextView counter = (TextView) findViewById(R.id.productPresentationMode_topBarCounter);
	        // selectedPageIndex is 0-based, so index 2 of 5 products reads "3 / 5".
	        counter.setText((selectedPageIndex + 1)+ " / " + products.size());
		}

	}
	
	private class ProductsPagerAdapter extends PagerAdapter {

		/**
		 * Builds a page on first request, then re-attaches the cached view if destroyItem removed
		 * it; the indexOfChild check avoids adding a view that already has the pager as parent,
		 * which Android rejects with IllegalStateException.
		 */
		public Object instantiateItem(View collection, int position) {
			if (productViews[position] == null) {
				productViews[position] = prepareProductsPage(position);
			}
			if (((ViewPager) collection).indexOfChild(productViews[position]) == -1) {
				((ViewPager) collection).addView(productViews[position], 0);
			}

			return productViews[position];
		}

		/**
		 * Only detaches the view; the instance in productViews is kept and reused by
		 * instantiateItem.
		 */
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		public int getCount() {
			return productViews.length;
		}

		/**
		 * Each page object is its own view, so an identity comparison is enough.
		 */
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

	}
	

}
