/*
 * Builds a catalog product's details screen in code from CatalogManager data: title, category
 * breadcrumb, image, attributes and prices, per-variant rows for group products, and collapsible
 * description sections. onCreate reads the product id, optional shopping list id and optional
 * variant id from the arguments or saved state, and reports the page through SiteCatalystManager.
 * onCreateView inflates the ScrollView and runs the fill methods, each finding its views through
 * that root. The expanded variant and the open description section live in fields that the click
 * listeners change and onSaveInstanceState writes out, so a recreated fragment reopens the same
 * row and section. getSelectedProductId hands the shopping list code the selected variant id when
 * there is one, and otherwise the product id.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import eu.bravimex.mobile.businessapp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.Attribute;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.price.PriceManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ChooseShoppingListDialog;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;
import pl.quaralia.aol.mobile.or.ProductIcon;
import pl.quaralia.aol.mobile.or.ProductPromotion;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;

/**
 * Class responsible for showing product details.
 */
public class ProductDetailsFragment extends ShoppingListChangeFragment {

    /**
     * Height of each description section header in dp. fillProductCharacteristics converts it to
     * pixels for the current display, so at density 2.0 the header is 90 px tall.
     */
    private static final int CHARACTERISTICS_HEADER_HEIGHT_DP = 45;

    /**
     * Bundle key for the index of the open description section. It is only written and read by
     * this fragment's own save and restore.
     */
    private static final String SELECTED_CHARACTERISTICS_VIEW_ID = "SELECTED_CHARACTERISTICS_VIEW_ID";

    /**
     * Bundle key for the expanded variant's id. onCreate reads it from both the saved state and
     * the arguments, so callers can use it to open the screen with a variant already expanded.
     */
    public static final String SELECTED_VARIANT_ID = "SELECTED_VARIANT_ID";

    /**
     * Optional argument key for the shopping list to preselect. When it is absent, both add
     * buttons fall back to ChooseShoppingListDialog.getLastSelectedShoppingListId().
     */
    public static final String SELECTED_SHOPPING_LIST_ID = "SELECTED_SHOPPING_LIST_ID";

    /**
     * Header text for each description section, in the same order as the array from
     * getCharacteristicsDescriptionsTable. One index i picks both the header and its description,
     * and that index is what gets saved, so the two arrays must be reordered or extended together.
     * An extra entry here alone would index past the end of the descriptions array.
     */
    private static final int[] CHARACTERISTICS_HEADER_RESOURCES = new int[] { R.string.catalog_product_details_overview,
            R.string.catalog_product_details_features, R.string.catalog_product_details_benefits,
            R.string.catalog_product_details_suggested_usage, R.string.catalog_product_details_ingredients,
            R.string.catalog_product_details_labelling, R.string.catalog_product_details_bravimex_academy,
            R.string.catalog_product_details_details, R.string.catalog_product_details_faq };

    /**
     * Set in onCreate from AppController. onCreateView and every fill method read it, so they
     * depend on onCreate having run first.
     */
    private CatalogManager catalogManager;

    /**
     * Country code from preferences. It is combined with the catalog sync timestamp to choose the
     * currency symbol appended to every price shown.
     */
    private String countryCode;

    private PriceManager priceManager;

    private SyncTimestampManager syncTimestampManager;

    /**
     * Root view inflated in onCreateView. All fill methods and both listener classes look up their
     * views through it, so none of them can run before onCreateView.
     */
    private ScrollView scrollView;

    /**
     * Product whose details are shown, taken from the "id" argument.
     */
    private Integer selectedProductId;

    /**
     * Id of the variant whose row is expanded, or null when none is. OnVariationSelectListener
     * toggles it, onSaveInstanceState stores it, and getSelectedProductId prefers it over the
     * product id.
     */
    private Integer selectedVariationId;

    /**
     * Shopping list preselected in the add dialogs. It is null when the arguments lack
     * SELECTED_SHOPPING_LIST_ID.
     */
    private Integer selectedShoppingListId;

    /**
     * Index into CHARACTERISTICS_HEADER_RESOURCES of the open description section, or null when
     * all sections are closed.
     */
    private Integer selectedCharacteristicsDetailsViewIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Managers
        PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
        SiteCatalystManager siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
        catalogManager = AppController.getManager(CatalogManager.class);
        priceManager = AppController.getManager(PriceManager.class);
        syncTimestampManager = AppController.getManager(SyncTimestampManager.class);

        // Selected country code
        countryCode =  preferencesManager.getCountryCode();

        // Selected product id from arguments
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is missing, so the arguments are expected to always
        // carry "id".
        selectedProductId = arguments.getInt("id");
        // The containsKey check is needed because getInt alone would turn an absent key into list
        // id 0 instead of null.
        if (arguments.containsKey(SELECTED_SHOPPING_LIST_ID)) {
            selectedShoppingListId = arguments.getInt(SELECTED_SHOPPING_LIST_ID);
        } else {
            selectedShoppingListId = null;
        }

        // Selected variant if exists
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_VARIANT_ID)) {
            // The value was stored with putInt, so get returns a boxed Integer and the cast holds.
            selectedVariationId = (Integer) savedInstanceState.get(SELECTED_VARIANT_ID);
            AppLog.d(this, "Seleted variant id: %d. Loaded from activity state.", selectedVariationId);
        } else if (arguments.containsKey(SELECTED_VARIANT_ID)) {
            selectedVariationId = arguments.getInt(SELECTED_VARIANT_ID);
            AppLog.d(this, "Seleted variant id: %d. Loaded from an intent.", selectedVariationId);
        } else {
            selectedVariationId = null;
        }

        Product selectedProduct = catalogManager.getProduct(selectedProductId);
        ProductCategory defaultCategory = catalogManager.getDefaultCategory(selectedProduct.getId());
        List<ProductCategory> categories;
        if (defaultCategory != null) {
            // Categories for tagging come from the parent of the product's default category. A
            // product without a default category yields an empty list, so both tagged categories
            // become null.
            categories = catalogManager.getParentCategories(defaultCategory.getParentId());
        } else {
            categories = new ArrayList<>();
        }

        ProductCategory rootCategory = null;
        if (categories.size() > 0) {
            rootCategory = categories.get(0);
        }

        // The first category is passed as the root and the second, when present, as the
        // subcategory. For a list [A, B, C] it tags A and B; for [A] it tags A and null.
        siteCatalystManager.tagProductPage(rootCategory, categories.size() > 1 ? categories.get(1) : null,
                selectedProduct);

        // Only a previously saved index is restored. Otherwise the field stays null and every
        // description section starts closed.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_CHARACTERISTICS_VIEW_ID)) {
            selectedCharacteristicsDetailsViewIndex = (Integer) savedInstanceState
                    .get(SELECTED_CHARACTERISTICS_VIEW_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        scrollView = (ScrollView) inflater.inflate(R.layout.fragment_catalog_product_details, container, false);

        // Set category bar color
        LinearLayout categoryBar = (LinearLayout) scrollView.findViewById(R.id.catalog_categoryBar);
        categoryBar.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());

        Product selectedProduct = catalogManager.getProduct(selectedProductId);
        fillProductTitle(selectedProduct);
        fillBreadcrumb(selectedProduct);
        // The image shows the expanded variant when one is selected at view creation. Only
        // onCreateView calls setProductImage, so expanding a different variant later leaves the
        // image as it is.
        if (selectedVariationId != null) {
            setProductImage(catalogManager.getProduct(selectedVariationId));
        } else {
            setProductImage(selectedProduct);
        }
        fillProductAttributes(selectedProduct);
        fillProductVariations(selectedProduct);
        fillProductCharacteristics(selectedProduct);

        // Add to shopping list button
        Button addToShoppingList = (Button) scrollView.findViewById(R.id.catalog_addProductToShoppingListButton);
        addToShoppingList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This top-level button always adds the base product id, even while a variant is
                // expanded. The list preselected is the argument list or else the last one chosen
                // in the dialog.
                Dialog dialog = new ChooseShoppingListDialog(ProductDetailsFragment.this, selectedProductId,
                        selectedShoppingListId != null ? selectedShoppingListId : ChooseShoppingListDialog
                                .getLastSelectedShoppingListId());
                dialog.show();

            }
        });
        return scrollView;
    }

    /**
     * Fills product title.
     */
    private void fillProductTitle(Product product) {
        TextView productTitle = (TextView) scrollView.findViewById(R.id.catalog_productTitle);
        productTitle.setText(product.getName());
    }

    /**
     * Fills product breadcrumb.
     */
    private void fillBreadcrumb(Product product) {
        // Builds "Name / Name / ..." from the same parent categories used for tagging in onCreate.
        TextView breadcrumbTV = (TextView) scrollView.findViewById(R.id.catalog_categoryBreadcrumb);
        ProductCategory defaultCategory = catalogManager.getDefaultCategory(product.getId());
        if (defaultCategory != null) {
            List<ProductCategory> categories = catalogManager.getParentCategories(defaultCategory.getParentId());
            StringBuilder breadcrumb = new StringBuilder();
            for (Iterator<ProductCategory> iterator = categories.iterator(); iterator.hasNext();) {
                ProductCategory category = iterator.next();
                // The separator goes only between names, so [Face, Serums] gives "Face / Serums".
                // An empty category list leaves the text empty but visible.
                breadcrumb.append(category.getName()).append(iterator.hasNext() ? " / " : "");
            }

            breadcrumbTV.setText(breadcrumb.toString());
            breadcrumbTV.setVisibility(View.VISIBLE);
        } else {
            // Hidden only when the product has no default category.
            breadcrumbTV.setVisibility(View.GONE);
        }
    }

    /**
     * Sets product image.
     */
    private void setProductImage(Product product) {
        ImageView productImageDetailsView = (ImageView) scrollView.findViewById(R.id.catalog_productImageDetailsView);

        Integer productOrGroupProductId = product.getId();

        // A null image from the catalog falls back to the bundled no_image_max drawable.
        Drawable image = catalogManager.getProductDetailsImage(productOrGroupProductId);
        if (image != null) {
            productImageDetailsView.setImageDrawable(image);
        } else {
            productImageDetailsView.setImageResource(R.drawable.no_image_max);
        }
    }

    /**
     * Fill product attributes.
     */
    private void fillProductAttributes(Product p) {
        RelativeLayout attrLayout = (RelativeLayout) scrollView.findViewById(R.id.catalog_attributesLayout);

        // Group products hide the whole attribute block, because fillProductVariations shows the
        // SKU, PV, BV and prices for each of their variants instead.
        if (ProductTypeDICT.GROUP.getId().equals(p.getProductTypeId())) {
            attrLayout.setVisibility(View.GONE);
        } else {

            String orderingNo = null;
            NumberFormat formatter;
            LayoutInflater li;

            if (!ProductTypeDICT.GROUP.getId().equals(p.getProductTypeId())) {
                // In this branch the product is never a group, so the ordering number is the
                // product's SKU.
                orderingNo = p.getSku();
            }

            TextView productOrderingNumber = (TextView) scrollView.findViewById(R.id.catalog_productOrderingNumber);
            productOrderingNumber.setText(orderingNo);
            // The "0.00" pattern always prints two decimals, so 12.5 becomes "12.50" and 3 becomes
            // "3.00". The decimal separator follows the default locale's symbols.
            formatter = new DecimalFormat("0.00");

            // A null PV leaves the text view with whatever its layout set.
            if (p.getPv() != null) {
                TextView pvTV = (TextView) scrollView.findViewById(R.id.catalog_productPvTextView);
                pvTV.setText(formatter.format(p.getPv()));
            }

            if (p.getBv() != null) {
                TextView bvTV = (TextView) scrollView.findViewById(R.id.catalog_productBvTextView);
                bvTV.setText(formatter.format(p.getBv()));
            }
            ImageView verticalSpacer = (ImageView) scrollView.findViewById(R.id.catalog_productVerticalSpacer);
            TextView bvUnitTextView = (TextView) scrollView.findViewById(R.id.catalog_productBvLabelTextView);
            // The BV unit label and the spacer before it appear only when there is a BV value to
            // label.
            if (p.getBv() != null) {
                verticalSpacer.setVisibility(View.VISIBLE);
                bvUnitTextView.setVisibility(View.VISIBLE);
            } else {
                verticalSpacer.setVisibility(View.GONE);
                bvUnitTextView.setVisibility(View.GONE);
            }

            LinearLayout spacer = (LinearLayout) scrollView.findViewById(R.id.catalog_attributesHorizontalSpacer);
            // The horizontal spacer separating PV and BV appears only when both values exist.
            if ((p.getPv() != null) && (p.getBv() != null)) {
                spacer.setVisibility(View.VISIBLE);
            } else {
                spacer.setVisibility(View.GONE);
            }

            // Price, unit and size rows are gathered here but added after the icon, promotion and
            // not-available rows, so the table reads icons first, then promotions, then
            // not-available, then the attributes.
            List<Attribute> attributes = new ArrayList<Attribute>();
            Attribute attribute = null;

            if (p.getDetailsPrice1() != null) {
                // Each price row pairs the manager's label plus ":" with the formatted value, a
                // space and the currency symbol. A price of 9.9 shows as "9.90" followed by the
                // symbol. Null prices produce no row.
                attribute = new Attribute(priceManager.getPrice1Label() + ":", formatter.format(p.getDetailsPrice1())
                        + " "
                        + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                                syncTimestampManager.getCatalogLastSyncTimestamp()));
                attributes.add(attribute);
            }

            if (p.getDetailsPrice2() != null) {
                attribute = new Attribute(priceManager.getPrice2Label() + ":", formatter.format(p.getDetailsPrice2())
                        + " "
                        + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                                syncTimestampManager.getCatalogLastSyncTimestamp()));
                attributes.add(attribute);
            }

            if (p.getDetailsPrice3() != null) {
                attribute = new Attribute(priceManager.getPrice3Label() + ":", formatter.format(p.getDetailsPrice3())
                        + " "
                        + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                                syncTimestampManager.getCatalogLastSyncTimestamp()));
                attributes.add(attribute);
            }

            if (p.getDetailsPrice4() != null) {
                attribute = new Attribute(priceManager.getPrice4Label() + ":", formatter.format(p.getDetailsPrice4())
                        + " "
                        + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                                syncTimestampManager.getCatalogLastSyncTimestamp()));
                attributes.add(attribute);
            }

            // Unit and size rows are skipped for both null and empty strings.
            if (!Strings.isNullOrEmpty(p.getUnit())) {
                attribute = new Attribute(getResources().getString(R.string.catalog_product_unit) + ":", p.getUnit());
                attributes.add(attribute);
            }

            if (!Strings.isNullOrEmpty(p.getSize())) {
                attribute = new Attribute(getResources().getString(R.string.catalog_product_details_size) + ":",
                        p.getSize());
                attributes.add(attribute);
            }

            // Rows are only ever appended to this table, so the method relies on a freshly
            // inflated layout from onCreateView. Calling it twice would duplicate the rows.
            TableLayout attributesTable = (TableLayout) scrollView.findViewById(R.id.catalog_attributesTableView);

            // One row per icon linked to the product, with the drawable looked up by the icon's
            // id.
            for (ProductIcon icon : catalogManager.getIcons(p.getId())) {
                Drawable iconDrawable = catalogManager.getIcon(icon.getId());
                attributesTable.addView(createProductIconRow(iconDrawable, icon.getName()));
            }

            // Display promotions
            List<String> promotions = new ArrayList<String>();
            // All promotion labels go into a single row joined by ", ", so ["-10%", "Gift"] shows
            // "-10%, Gift". No row is added when there are no promotions.
            for (ProductPromotion promotion : catalogManager.getProductPromotions(p.getId())) {
                promotions.add(promotion.getLabel());
            }
            if (promotions.size() > 0) {
                attributesTable.addView(createProductPromotionRow(Joiner.on(", ").join(promotions)));
            }

            // Display not available icon when product is not available
            if (p.getIsTna()) {
                // The not-available row reuses the icon row layout with a fixed drawable and a
                // string resource.
                Drawable iconDrawable = getResources().getDrawable(R.drawable.not_available_icon);
                String text = getResources().getString(R.string.not_available_icon);
                attributesTable.addView(createProductIconRow(iconDrawable, text));
            }

            for (int i = 0; i < attributes.size(); i++) {
                li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each attribute gets its own inflated TableRow, created without a parent and
                // added to the table below.
                TableRow row = (TableRow) li.inflate(R.layout.catalog_product_attribute, null, false);

                TextView labelTextView = (TextView) row.findViewById(R.id.catalog_productAttributeLabelTextView);
                labelTextView.setText(attributes.get(i).getLabel());

                TextView valueTextView = (TextView) row.findViewById(R.id.catalog_productAttributeValueTextView);
                valueTextView.setText(attributes.get(i).getValue());

                attributesTable.addView(row);
            }

            // The block is made visible only after all its rows are filled.
            attrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates product icon row.
     */
    private TableRow createProductIconRow(Drawable iconDrawable, String text) {
        // Shared by catalog icons and the not-available row; the caller supplies both the drawable
        // and the text.
        LayoutInflater li;
        TableRow row;
        li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = (TableRow) li.inflate(R.layout.catalog_product_icon, null, false);
        ImageView iconImageView = (ImageView) row.findViewById(R.id.catalog_productIconImageView);
        iconImageView.setImageDrawable(iconDrawable);

        TextView iconNameTextView = (TextView) row.findViewById(R.id.catalog_productIconNameTextView);
        iconNameTextView.setText(text);
        return row;
    }

    /**
     * Creates product promotion row.
     */
    private TableRow createProductPromotionRow(String text) {
        LayoutInflater li;
        TableRow row;
        li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same row layout as the icon rows, with a fixed promotion drawable in place of a
        // catalog icon.
        row = (TableRow) li.inflate(R.layout.catalog_product_icon, null, false);
        ImageView iconImageView = (ImageView) row.findViewById(R.id.catalog_productIconImageView);
        iconImageView.setImageResource(R.drawable.product_details_promotion_icon);

        TextView iconNameTextView = (TextView) row.findViewById(R.id.catalog_productIconNameTextView);
        iconNameTextView.setText(text);
        return row;
    }

    /**
     * Fill product variations.
     */
    private void fillProductVariations(final Product selectedProduct) {
        // Also called from OnVariationSelectListener after that listener removes every child
        // except the first one, so variant rows are always appended after the layout's first
        // child.
        LinearLayout variationsLayout = (LinearLayout) scrollView.findViewById(R.id.catalog_variationsLinearLayout);
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Non-group products hide the variant area entirely and add no rows.
        if (ProductTypeDICT.GROUP.getId().equals(selectedProduct.getProductTypeId())) {
            // Create views for every variation
            for (final Product variation : catalogManager.getVariants(selectedProduct.getId())) {

                // With a null root, the attachToRoot flag has no effect. The row comes back
                // unattached and is added below with explicit LayoutParams.
                View rowView = li.inflate(R.layout.catalog_variation_list_row, null, true);

                // Format BV, PV and price fields to 2 decimal places
                NumberFormat formatter = new DecimalFormat("0.00");

                TextView variationSkuTextView = (TextView) rowView.findViewById(R.id.catalog_variationSkuTextView);
                variationSkuTextView.setText(variation.getSku());

                TextView variationBvTextView = (TextView) rowView.findViewById(R.id.catalog_variationBvTextView);

                ImageView spacer = (ImageView) rowView.findViewById(R.id.catalog_variationVerticalSpacer2);
                TextView bvUnitLabel = (TextView) rowView.findViewById(R.id.catalog_variationBvLabelTextView);

                // A missing BV uses INVISIBLE rather than GONE, so the spacer and label keep their
                // space and the row's layout does not shift.
                if (variation.getBv() != null) {
                    spacer.setVisibility(View.VISIBLE);
                    bvUnitLabel.setVisibility(View.VISIBLE);

                    variationBvTextView.setText(formatter.format(variation.getBv()));
                } else {
                    spacer.setVisibility(View.INVISIBLE);
                    bvUnitLabel.setVisibility(View.INVISIBLE);

                    variationBvTextView.setText(null);
                }

                TextView variationPvTextView = (TextView) rowView.findViewById(R.id.catalog_variationPvTextView);
                variationPvTextView.setText(variation.getPv() != null ? formatter.format(variation.getPv()) : null);

                TextView mainPriceTextView = (TextView) rowView.findViewById(R.id.catalog_variationMainPriceTextView);
                // SKU, PV, BV and the main price show on every variant row, but the detail rows
                // below show only for the expanded variant.
                mainPriceTextView.setText(variation.getMainPrice() != null ? formatter.format(variation.getMainPrice())
                        + " "
                        + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                        syncTimestampManager.getCatalogLastSyncTimestamp()) : null);

                // Create product label
                TextView variationLabelTextView = (TextView) rowView.findViewById(R.id.catalog_variationLabelTextView);
                variationLabelTextView.setText(variation.getShortName());

                // Fill details depending on what was selected
                TableRow priceRow1 = (TableRow) rowView.findViewById(R.id.catalog_variationPrice1Row);
                // Each detail row (prices 1 to 4, size and unit) appears only when the variation
                // is the expanded one and the value exists. With selectedVariationId 7 and variant
                // 7 lacking price 2, variant 7 shows price rows 1, 3 and 4, and every other
                // variant shows none. When the selection is null, equals is false everywhere, so
                // all rows stay collapsed.
                if (variation.getDetailsPrice1() != null && variation.getId().equals(selectedVariationId)) {
                    TextView priceLabel = (TextView) rowView.findViewById(R.id.catalog_variationPrice1LabelTextView);
                    priceLabel.setText(priceManager.getPrice1Label());

                    TextView priceTV = (TextView) rowView.findViewById(R.id.catalog_variationPrice1ValueTextView);

                    priceTV.setText(formatter.format(variation.getDetailsPrice1())
                            + " "
                            + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                            syncTimestampManager.getCatalogLastSyncTimestamp()));
                    priceRow1.setVisibility(View.VISIBLE);
                } else {
                    priceRow1.setVisibility(View.GONE);
                }

                TableRow priceRow2 = (TableRow) rowView.findViewById(R.id.catalog_variationPrice2Row);
                if (variation.getDetailsPrice2() != null && variation.getId().equals(selectedVariationId)) {
                    TextView priceLabel = (TextView) rowView.findViewById(R.id.catalog_variationPrice2LabelTextView);
                    priceLabel.setText(priceManager.getPrice2Label());

                    TextView priceTV = (TextView) rowView.findViewById(R.id.catalog_variationPrice2ValueTextView);

                    priceTV.setText(formatter.format(variation.getDetailsPrice2())
                            + " "
                            + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                            syncTimestampManager.getCatalogLastSyncTimestamp()));
                    priceRow2.setVisibility(View.VISIBLE);
                } else {
                    priceRow2.setVisibility(View.GONE);
                }

                TableRow priceRow3 = (TableRow) rowView.findViewById(R.id.catalog_variationPrice3Row);
                if (variation.getDetailsPrice3() != null && variation.getId().equals(selectedVariationId)) {
                    TextView priceLabel = (TextView) rowView.findViewById(R.id.catalog_variationPrice3LabelTextView);
                    priceLabel.setText(priceManager.getPrice3Label());

                    TextView priceTV = (TextView) rowView.findViewById(R.id.catalog_variationPrice3ValueTextView);

                    priceTV.setText(formatter.format(variation.getDetailsPrice3())
                            + " "
                            + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                            syncTimestampManager.getCatalogLastSyncTimestamp()));
                    priceRow3.setVisibility(View.VISIBLE);
                } else {
                    priceRow3.setVisibility(View.GONE);
                }

                TableRow priceRow4 = (TableRow) rowView.findViewById(R.id.catalog_variationPrice4Row);
                if (variation.getDetailsPrice4() != null && variation.getId().equals(selectedVariationId)) {
                    TextView priceLabel = (TextView) rowView.findViewById(R.id.catalog_variationPrice4LabelTextView);
                    priceLabel.setText(priceManager.getPrice4Label());

                    TextView priceTV = (TextView) rowView.findViewById(R.id.catalog_variationPrice4ValueTextView);

                    priceTV.setText(formatter.format(variation.getDetailsPrice4())
                            + " "
                            + PriceCountrySpecificConstants.getCurrencySymbol(countryCode,
                            syncTimestampManager.getCatalogLastSyncTimestamp()));
                    priceRow4.setVisibility(View.VISIBLE);
                } else {
                    priceRow4.setVisibility(View.GONE);
                }

                TableRow sizeRow = (TableRow) rowView.findViewById(R.id.catalog_variationSizeRow);
                if (!Strings.isNullOrEmpty(variation.getSize()) && variation.getId().equals(selectedVariationId)) {
                    TextView sizeTV = (TextView) rowView.findViewById(R.id.catalog_variationSizeValueTextView);

                    sizeTV.setText(variation.getSize());
                    sizeRow.setVisibility(View.VISIBLE);
                } else {
                    sizeRow.setVisibility(View.GONE);
                }

                TableRow unitRow = (TableRow) rowView.findViewById(R.id.catalog_variationUnitRow);
                if (!Strings.isNullOrEmpty(variation.getUnit()) && variation.getId().equals(selectedVariationId)) {
                    TextView unitTV = (TextView) rowView.findViewById(R.id.catalog_variationUnitValueTextView);
                    unitTV.setText(variation.getUnit());
                    unitRow.setVisibility(View.VISIBLE);
                } else {
                    unitRow.setVisibility(View.GONE);
                }

                ImageView variationArrowImage = (ImageView) rowView.findViewById(R.id.catalog_variationArrowImage);
                // The up arrow marks the expanded row and the down arrow marks the collapsed ones.
                if (variation.getId().equals(selectedVariationId)) {
                    variationArrowImage
                            .setImageDrawable(getResources().getDrawable(R.drawable.catalog_circle_arrow_up));
                } else {
                    variationArrowImage.setImageDrawable(getResources()
                            .getDrawable(R.drawable.catalog_circle_arrow_down));
                }

                ImageView varationLabelImage = (ImageView) rowView.findViewById(R.id.catalog_variationLabelImageView);
                varationLabelImage.setImageDrawable(catalogManager.getVariationLabelImage(variation.getId()));

                // The listener keeps the group product so it can rebuild all variant rows after a
                // click.
                rowView.setOnClickListener(new OnVariationSelectListener(variation.getId(), selectedProduct));

                variationsLayout.addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                // Add to shopping list button
                Button addToShoppingList = (Button) rowView
                        .findViewById(R.id.catalog_addVariationToShoppingListButton);
                addToShoppingList.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the top-level button, this one adds the variant's own id,
                        // captured per row by the final loop variable.
                        Dialog dialog = new ChooseShoppingListDialog(ProductDetailsFragment.this, variation.getId(),
                                selectedShoppingListId != null ? selectedShoppingListId : ChooseShoppingListDialog
                                        .getLastSelectedShoppingListId());
                        dialog.show();
                    }
                });
            }
            variationsLayout.setVisibility(View.VISIBLE);
        } else {
            variationsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on a variant row. It toggles the expanded variant and then rebuilds the
     * variant rows; the image and attribute block stay untouched.
     */
    class OnVariationSelectListener implements OnClickListener {

        private Integer variationId;

        private Product product;

        OnVariationSelectListener(Integer variationId, Product product) {
            this.variationId = variationId;
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // A tap on the expanded variant collapses it, and a tap on any other variant expands
            // that one instead. For example, with 5 expanded, tapping 5 gives null and tapping 8
            // gives 8.
            if (variationId.equals(selectedVariationId)) {
                selectedVariationId = null;
            } else {
                selectedVariationId = variationId;
            }
            LinearLayout variationsLayout = (LinearLayout) scrollView
                    .findViewById(R.id.catalog_variationsLinearLayout);
            // Removes children from index 1 until only the first remains. Without this,
            // fillProductVariations would append a second copy of every row.
            while (variationsLayout.getChildCount() > 1) {
                variationsLayout.removeViewAt(1);
            }
            fillProductVariations(product);
        }
    }

    /**
     * Adds a header and a description row for each non-empty description, in the fixed order of
     * CHARACTERISTICS_HEADER_RESOURCES. If only the overview and the FAQ have text, two pairs are
     * added with indexes 0 and 8, and those indexes remain what gets saved as the selection.
     */
    private void fillProductCharacteristics(Product product) {

        LinearLayout characteristicsLayout = (LinearLayout) scrollView
                .findViewById(R.id.catalog_productCharacteristicsLinearLayout);
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // descriptions[i] must line up with CHARACTERISTICS_HEADER_RESOURCES[i] for every i in the
        // loop below.
        String[] descriptions = getCharacteristicsDescriptionsTable(product);

        boolean noDescriptionsProvided = true;

        List<RelativeLayout> descriptionViews = new ArrayList<RelativeLayout>();

        for (int i = 0; i < CHARACTERISTICS_HEADER_RESOURCES.length; i++) {

            // Null and empty descriptions are both skipped.
            if (!Strings.isNullOrEmpty(descriptions[i])) {
                noDescriptionsProvided = false;

                // Create a view layout
                RelativeLayout headerView = (RelativeLayout) li.inflate(
                        R.layout.catalog_product_characteristics_main_row, null, false);
                RelativeLayout descriptionView = (RelativeLayout) li.inflate(
                        R.layout.catalog_product_characteristics_child_row, null, false);

                // Load description to web view
                WebView descriptionWebView = (WebView) descriptionView
                        .findViewById(R.id.catalog_productCharacteristicsDescriptionWebView);
                // The description text is loaded into a WebView through WidgetUtil. The
                // transparent background lets the row's own background show through.
                WidgetUtil.loadUtf8DataToWebView(descriptions[i], descriptionWebView);
                descriptionWebView.setBackgroundColor(Color.TRANSPARENT);

                // Show selected description view
                if (selectedCharacteristicsDetailsViewIndex != null) {
                    // Only the section matching the restored index starts open; all others start
                    // hidden.
                    descriptionView.setVisibility(selectedCharacteristicsDetailsViewIndex.equals(i)
                            ? View.VISIBLE
                            : View.GONE);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }

                // Add a description view to the list
                descriptionViews.add(descriptionView);

                // Set the header text and its click listener
                TextView headerTextView = (TextView) headerView
                        .findViewById(R.id.catalog_productCharacteristicsHeaderTextView);
                headerTextView.setText(CHARACTERISTICS_HEADER_RESOURCES[i]);
                // The listener receives the shared list, which keeps growing in later loop
                // iterations, so by the time of a click it holds every section's description view.
                headerView.setOnClickListener(new OnCharacteristicsClickListener(descriptionView, descriptionViews, i));

                // Converts the 45 dp header height to pixels using the current display metrics.
                int headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        CHARACTERISTICS_HEADER_HEIGHT_DP, getResources().getDisplayMetrics());

                // Headers get a fixed pixel height and full width. The description view is added
                // without params right after its header, so each pair stays adjacent.
                characteristicsLayout.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
                characteristicsLayout.addView(descriptionView);

            }
        }

        LinearLayout characteristicsSection = (LinearLayout) scrollView
                .findViewById(R.id.catalog_productCharacteristicsSection);
        // The whole section is hidden when no description had text.
        characteristicsSection.setVisibility(noDescriptionsProvided ? View.GONE : View.VISIBLE);
    }

    /**
     * The order here must stay in step with CHARACTERISTICS_HEADER_RESOURCES, because both arrays
     * are read with the same index.
     */
    private String[] getCharacteristicsDescriptionsTable(Product p) {
        String[] descriptions = new String[] { p.getOverview(), p.getFeatures(), p.getBenefits(),
                p.getSuggestedUsage(), p.getIngredients(), p.getLabelling(), p.getBravimexAcademy(), p.getDetails(),
                p.getFaq() };
        return descriptions;
    }

    /**
     * Makes the description sections behave as an accordion: a click toggles its own section,
     * closes all others, records the open index and scrolls.
     */
    class OnCharacteristicsClickListener implements OnClickListener {

        private RelativeLayout descriptionView;

        private List<RelativeLayout> descriptionViews;

        private int index;

        OnCharacteristicsClickListener(RelativeLayout descriptionView, List<RelativeLayout> descriptionViews, int i) {
            this.descriptionView = descriptionView;
            this.descriptionViews = descriptionViews;
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // Flips the clicked section between VISIBLE and GONE.
            descriptionView.setVisibility(descriptionView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            // The index is kept only while the section is open, so onSaveInstanceState restores
            // either this section or none.
            selectedCharacteristicsDetailsViewIndex = descriptionView.getVisibility() == View.VISIBLE ? index : null;

            for (RelativeLayout otherDescriptionView : descriptionViews) {
                // equals on views is identity here, so every section except the clicked one is
                // closed.
                if (!otherDescriptionView.equals(descriptionView)) {
                    otherDescriptionView.setVisibility(View.GONE);
                }
            }

            // A measure spec of 0 means UNSPECIFIED, so the measured height is the description's
            // full content height.
            descriptionView.measure(0, 0);

            // The scroll is posted so it runs after the pending layout pass. It scrolls down by
            // the measured height whether the section was just opened or closed.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.scrollBy(0, descriptionView.getMeasuredHeight());
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys are written only for non-null values. A missing variant key makes onCreate fall
        // back to the arguments, and a missing index leaves every section closed.
        if (selectedVariationId != null) {
            outState.putInt(SELECTED_VARIANT_ID, selectedVariationId);
        }
        if (selectedCharacteristicsDetailsViewIndex != null) {
            outState.putInt(SELECTED_CHARACTERISTICS_VIEW_ID, selectedCharacteristicsDetailsViewIndex);
        }
    }

    @Override
    public Integer getSelectedProductId() {
        // The expanded variant wins over the product, so product 10 with variant 12 expanded
        // returns 12. With nothing expanded it returns 10.
        return selectedVariationId == null ? selectedProductId : selectedVariationId;
    }

    @Override
    public void setSelectedProductId(Integer id) {
        // Only the field changes: the views are not rebuilt and selectedVariationId is untouched,
        // so while a variant is expanded getSelectedProductId still returns the variant's id.
        selectedProductId = id;
    }

}
