/*
 * Sort choices for order item lists shown in a spinner; each constant holds a string resource and
 * returns its translated label as the spinner name. The screens pass the chosen constant to
 * OrdersManager, which sorts the items.
 */
package pl.quaralia.aol.mobile.android.orders;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;

public enum SortProductOption implements ViewHelper.SpinnerOption {
    NAME_ASC(R.string.orders_product_sort_name_asc),
    NAME_DESC(R.string.orders_product_sort_name_desc),
    PRICE_ASC(R.string.orders_product_sort_price_asc),
    PRICE_DESC(R.string.orders_product_sort_price_desc),
    PV_ASC(R.string.orders_product_sort_pv_asc),
    PV_DESC(R.string.orders_product_sort_pv_desc);

    private I18nManager i18nManager;
    private final int resId;

    private SortProductOption(int resId) {
        this.resId = resId;
        // Runs for all six constants when the enum is first used, so AppController must already
        // provide I18nManager at that point.
        this.i18nManager = AppController.getManager(I18nManager.class);
    }

    @Override
    public String getName() {
        return i18nManager.s(resId);
    }
}
