/*
 * Shows one recommended product set: its name, created and updated times, and a public link that
 * can be copied with a long press or shared. Below these sits a two-section accordion: language
 * descriptions with a statistics table, then the set's products. onCreate reads the "id" argument
 * and loads the set and its products through the manager. onCreateView builds every view from
 * those fields, so it relies on onCreate having run first. Only one accordion section is open at a
 * time, and selectedAccordionView decides which one opens when the view is built. Each product
 * row's add button adds the product to shoppingListId directly when that is set, and otherwise
 * opens a dialog for choosing a list.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.DefaultProductOnClickListener;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ChooseShoppingListDialog;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.RecommendedProductSet;
import pl.quaralia.aol.mobile.or.RecommendedProductSetLv;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class RecommendedProductSetsDetailsFragment extends ShoppingListChangeFragment {
	private RecommendedProductSetsManager recommendedProductSetsManager;
	private NetworkManager networkManager;
	private SiteCatalystManager siteCatalystManager;
	private I18nManager i18n;

	/**
	 * Null when the arguments carry no "id" key; it is still passed to the manager lookup below.
	 */
	private Integer recommendedProductSetId;
	/**
	 * May be null when no set matches the id, so each step that reads it checks for null first.
	 */
	private RecommendedProductSet recommendedProductSet;
	private TimeManager timeManager;

	private ShoppingListsManager shoppingListsManager;
	/**
	 * Holds the product whose add button was pressed while no target list was known; it is set
	 * just before the list-choosing dialog opens.
	 */
	private Integer selectedProductId;
	/**
	 * Target list for direct adds; while it is null, pressing a product's add button opens
	 * ChooseShoppingListDialog instead.
	 */
	private Integer shoppingListId;
	/**
	 * Filled once in onCreate and left empty when the set is not found; its size also feeds the
	 * products header.
	 */
	private List<Product> products = new ArrayList<Product>();
	private ScrollView mainScrollView;
	/**
	 * Index into the accordion list: 0 for the information section, 1 for products. The default of
	 * 0 means the information section opens first.
	 */
	private int selectedAccordionView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recommendedProductSetsManager = AppController.getManager(RecommendedProductSetsManager.class);
		shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		networkManager = AppController.getManager(NetworkManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		i18n = AppController.getManager(I18nManager.class);

		// Getting the id of the recommended product set
		Bundle arguments = getArguments();
		// The id arrives as a String (the list screen stores it with toString), so it is parsed
		// back here; a non-numeric value would make Integer.valueOf throw NumberFormatException.
		recommendedProductSetId = arguments.containsKey("id") ? Integer.valueOf(arguments.getString("id")) : null;

		timeManager = AppController.getManager(TimeManager.class);

		recommendedProductSet = recommendedProductSetsManager.getRecommendedProductSet(recommendedProductSetId);

		// Getting the current recommended product set, and preparing the products list
		if (recommendedProductSet != null) {
			// Copied into the field so the products section can build one row per entry and show
			// their count in its header.
			for (Product product : recommendedProductSetsManager.getProductsInSet(recommendedProductSet)) {
				products.add(product);
			}
		}

		siteCatalystManager.tagRecommendedProductSetsDetails();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_recommended_product_sets_details, container,
				false);

		TextView nameTextView = (TextView) mainScrollView.findViewById(R.id.recommendedProductSets_detailsName);
		TextView createdTextView = (TextView) mainScrollView.findViewById(R.id.recommendedProductSets_detailsCreated);
		TextView updateTextView = (TextView) mainScrollView.findViewById(R.id.recommendedProductSets_detailsUpdated);
		final TextView linkEditText = (TextView) mainScrollView.findViewById(R.id.recommendedProductSets_detailsLink);
		// A long press copies the link view's current text to the clipboard and confirms with a
		// toast; returning true consumes the event, so it is not handled further.
		linkEditText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				TextView view = ((TextView) v);
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(view.getText());
				Toast copyToast = Toast.makeText(getActivity(),
						getResources().getString(R.string.recommended_product_sets_copied), Toast.LENGTH_SHORT);
				copyToast.show();
				return true;
			}
		});

		// When the set is missing, these four views keep whatever text the layout gives them.
		if (recommendedProductSet != null) {
			nameTextView.setText(recommendedProductSet.getName());
			createdTextView.setText(timeManager.formatDateWithTime(recommendedProductSet.getCreatedAt()));
			updateTextView.setText(timeManager.formatDateWithTime(recommendedProductSet.getUpdateTimestamp()));
			linkEditText.setText(recommendedProductSet.getPublicLink());
		}

		final ImageButton shareButton = (ImageButton) mainScrollView.findViewById(R.id.recommendedProductSets_detailsShare);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Create the intent
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The text is read at click time, so the share sends exactly what the link view is
				// showing.
				final String txt = linkEditText.getText().toString();
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt);
				startActivity(Intent.createChooser(
						sharingIntent,
						getResources()
								.getString(R.string.recommended_product_sets_share_via)));
			}
		});

		// Create package info rows basing on the obtained recommended product set
		final LinearLayout infoAndProductsView = (LinearLayout) mainScrollView
				.findViewById(R.id.recommendedProductSets_infoAndProductsView);

		// Order matters: index 0 must be the information row and index 1 the products row,
		// matching the values of selectedAccordionView and the equality check in the header click
		// listener.
		final List<ViewGroup> accordionViews = new ArrayList<ViewGroup>();
		accordionViews.add(createAccordionInformationRow(recommendedProductSet));
		accordionViews.add(createAccordionProductsRow());
		for (ViewGroup view : accordionViews) {
			infoAndProductsView.addView(view);
		}

		// Runs after both rows exist, because each header listener closes the other sections and
		// the final performClick opens the selected one.
		prepareAccordionViewOnClickListeners(accordionViews);

		return mainScrollView;
	}

	@Override
	public void setSelectedProductId(Integer id) {
		selectedProductId = id;
	}

	@Override
	public Integer getSelectedProductId() {
		return selectedProductId;
	}

	/**
	 * When the set is null, the row has only a header and an empty content area.
	 */
	private RelativeLayout createAccordionInformationRow(RecommendedProductSet recommendedProductSet) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout accordionInformationRow = (RelativeLayout) inflater.inflate(
				R.layout.recommended_product_sets_accordion_row, null, false);

		TextView headerTextView = ((TextView) accordionInformationRow
				.findViewById(R.id.recommendedProductSets_accordionHeaderText));
		headerTextView.setText(R.string.recommended_product_sets_information);
		final LinearLayout contentLayout = (LinearLayout) accordionInformationRow
				.findViewById(R.id.recommendedProductSets_accordionRowContent);

		if (recommendedProductSet != null) {
			prepareInfoInDifferentLanguageVersions(recommendedProductSet, contentLayout);

			prepareInfoTable(recommendedProductSet, contentLayout);
		}

		// Hide the content so that only the header is shown
		contentLayout.setVisibility(RelativeLayout.GONE);
		return accordionInformationRow;
	}

	/**
	 * Inflates one row per language version, in the order the manager returns them, and appends
	 * each row to the accordion content.
	 */
	private void prepareInfoInDifferentLanguageVersions(RecommendedProductSet recommendedProductSet,
			LinearLayout contentLayout) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Pixels per dp, truncated to int. At density 2.0 this is 2, so the 20 dp bottom padding
		// becomes 40 px. At density 1.5 the cast gives 1, so the padding is 20 px.
		final int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());
		// After the loop this refers to the last inflated row; it stays null when the set has no
		// language versions, and the padding step is skipped.
		LinearLayout informationContentLayout = null;
		final List<RecommendedProductSetLv> recommendedProductSetLvs = recommendedProductSetsManager
				.getRecommendedProductSetsLvs(recommendedProductSet);
		for (final RecommendedProductSetLv lv : recommendedProductSetLvs) {
			informationContentLayout = (LinearLayout) inflater.inflate(R.layout.recommended_product_sets_information_row,
					null, false);

			final TextView informationLabel = (TextView) informationContentLayout
					.findViewById(R.id.recommendedProductSets_informationLanguage);
			informationLabel.setText(i18n.s(R.string.recommended_product_sets_description_for_users,
					MapUtil.asMap("language", lv.getLanguage())));
			final TextView informationDescription = (TextView) informationContentLayout
					.findViewById(R.id.recommendedProductSets_informationDescription);
			informationDescription.setText(lv.getDescription());

			contentLayout.addView(informationContentLayout);
		}

		// Extra bottom padding after the last language version
		if (informationContentLayout != null) {
			informationContentLayout.setPadding(informationContentLayout.getPaddingLeft(),
					informationContentLayout.getPaddingTop(),
					informationContentLayout.getPaddingRight(),
					dip * 20);
		}
	}

	/**
	 * Builds a 5-by-3 grid. Row 0 holds the column titles (statistics, want to buy, visits). The
	 * next rows cover the last 24 hours, 7 days and 30 days, then the total. Each row gives a
	 * period label, the wants-to-buy count and the visit count.
	 */
	private void prepareInfoTable(RecommendedProductSet recommendedProductSet, final LinearLayout contentLayout) {
		final int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getActivity().getResources().getDisplayMetrics());
		String[][] tableValues = { //
				{ getResources().getString(R.string.recommended_product_sets_statistics),
						getResources().getString(R.string.recommended_product_sets_want_to_buy),
						getResources().getString(R.string.recommended_product_sets_visits) }, //
				{ getResources().getString(R.string.recommended_product_sets_24_hours),
						recommendedProductSet.getWantsToBuyLast24Hours().toString(),
						recommendedProductSet.getVisitsLast24Hours().toString() }, //
				{ getResources().getString(R.string.recommended_product_sets_7_days),
						recommendedProductSet.getWantsToBuyLast7Days().toString(),
						recommendedProductSet.getVisitsLast7Days().toString() }, //
				{ getResources().getString(R.string.recommended_product_sets_30_days),
						recommendedProductSet.getWantsToBuyLast30Days().toString(),
						recommendedProductSet.getVisitsLast30Days().toString() }, //
				{ getResources().getString(R.string.recommended_product_sets_total),
						recommendedProductSet.getWantsToBuyTotal().toString(),
						recommendedProductSet.getVisitsTotal().toString() }
		};

		// Create the table
		final TableLayout table = new TableLayout(getActivity());

		for (int row = 0; row < tableValues.length; row++) {
			final String[] rowValues = tableValues[row];
			final TableRow tableRow = new TableRow(getActivity());

			for (int column = 0; column < rowValues.length; column++) {
				final TextView textView = new TextView(getActivity());
				textView.setText(rowValues[column]);
				// Bold marks the title row and the period-label column, e.g. cell (0,2) "visits"
				// and cell (3,0) "30 days" are bold, while cell (2,1) is not.
				if (row == 0 || column == 0) {
					textView.setTypeface(null, Typeface.BOLD);
				}
				// A padding of 2 dp on every side, using the px-per-dp factor computed above.
				textView.setPadding(2 * dip, 2 * dip, 2 * dip, 2 * dip);
				// Every cell gets weight 1, so the three cells in a row share the row's width
				// evenly.
				tableRow.addView(textView, new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			}

			// Add the row to the table
			table.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}

		// And the table to the content of the accordion
		contentLayout.addView(table, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Builds the products section: the header gets the product count as a string under the "count"
	 * key, e.g. "3" for three products, and the content gets one row per product.
	 */
	private RelativeLayout createAccordionProductsRow() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout accordionProductsRow = (RelativeLayout) inflater.inflate(R.layout.recommended_product_sets_accordion_row,
				null, false);

		final TextView headerTextView = ((TextView) accordionProductsRow
				.findViewById(R.id.recommendedProductSets_accordionHeaderText));
		headerTextView.setText(i18n.s(R.string.recommended_product_sets_products,
				MapUtil.asMap("count", products.size() + "")));
		final LinearLayout contentLayout = (LinearLayout) accordionProductsRow
				.findViewById(R.id.recommendedProductSets_accordionRowContent);

		for (Product product : products) {
			final RecommendedProductSetsProductListItemLayout productLayout =
					(RecommendedProductSetsProductListItemLayout) inflater.inflate(
							R.layout.recommended_product_sets_product_row, null, true);
			productLayout.setProductId(product.getId());
			// A tap on the row is handed to DefaultProductOnClickListener with this fragment and
			// the product id, while the row's add button gets its own listener for the same id.
			productLayout
					.setOnClickListener(new DefaultProductOnClickListener(this, product.getId()));
			productLayout
					.setAddToShoppingListOnClickListener(new ProductOnAddToShoppinglistListener(product.getId()));
			contentLayout.addView(productLayout);
		}

		// Hide the content so that only the header is shown
		contentLayout.setVisibility(RelativeLayout.GONE);

		return accordionProductsRow;
	}

	/**
	 * Wires each section header to toggle its own content. It ends by clicking the header at
	 * selectedAccordionView, which opens that section because all sections start hidden.
	 */
	private void prepareAccordionViewOnClickListeners(final List<ViewGroup> accordionViews) {
		for (final ViewGroup accordionView : accordionViews) {
			final RelativeLayout header = (RelativeLayout) accordionView
					.findViewById(R.id.recommendedProductSets_accordionHeader);
			final LinearLayout content = (LinearLayout) accordionView
					.findViewById(R.id.recommendedProductSets_accordionRowContent);
			header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (content.getVisibility() == RelativeLayout.GONE) {
						content.setVisibility(RelativeLayout.VISIBLE);
						// Only two sections exist, so any section other than the first is recorded
						// as 1.
						selectedAccordionView = accordionViews.get(0).equals(accordionView) ? 0 : 1;
						header.findViewById(R.id.recommendedProductSets_details_list_image_up)
								.setVisibility(View.VISIBLE);
						header.findViewById(R.id.recommendedProductSets_details_list_image_down)
								.setVisibility(View.GONE);
						// Opening one section closes every other section and resets its arrows, so
						// at most one section is open.
						for (ViewGroup view : accordionViews) {
							if (!view.equals(accordionView)) {
								view.findViewById(R.id.recommendedProductSets_accordionRowContent).setVisibility(
										RelativeLayout.GONE);
								view.findViewById(R.id.recommendedProductSets_details_list_image_up)
										.setVisibility(View.GONE);
								view.findViewById(R.id.recommendedProductSets_details_list_image_down)
										.setVisibility(View.VISIBLE);
							}
						}
					} else {
						// Closing does not reset selectedAccordionView, so a rebuilt view reopens
						// the section that was opened last.
						content.setVisibility(RelativeLayout.GONE);
						header.findViewById(R.id.recommendedProductSets_details_list_image_up)
								.setVisibility(View.GONE);
						header.findViewById(R.id.recommendedProductSets_details_list_image_down)
								.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// Make sure all are in the correct state (first one is info, second is
		// products list)
		accordionViews
				.get(selectedAccordionView)
				.findViewById(R.id.recommendedProductSets_accordionHeader).performClick();
	}

	/**
	 * Add to shopping list click listener
	 */

	class ProductOnAddToShoppinglistListener implements View.OnClickListener {
		/**
		 * The product that this row's add button acts on, fixed when the listener is created.
		 */
		private Integer productId;

		public ProductOnAddToShoppinglistListener(Integer productId) {
			this.productId = productId;
		}

		@Override
		public void onClick(View v) {
			// Direct path: adds one unit of the product to the known list, then re-reads that list
			// to pass it to shoppingListChanged.
			if (shoppingListId != null) {
				shoppingListsManager.addProductToShoppingList(productId, shoppingListId, 1);
				ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListId);
				if (shoppingList != null) {
					shoppingListChanged(shoppingList);
				}

				// Display a confirmation toast if the device is offline
				if (!networkManager.isConnected()) {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.shopping_list_add_confirmation), Toast.LENGTH_SHORT).show();
				}
			} else {
				// Stored before the dialog opens, so getSelectedProductId returns this product
				// while the choice is pending.
				setSelectedProductId(productId);

				Dialog dialog = new ChooseShoppingListDialog(RecommendedProductSetsDetailsFragment.this, productId,
						shoppingListId != null ? shoppingListId : ChooseShoppingListDialog.getLastSelectedShoppingListId());
				dialog.show();
			}
		}

	}

}
