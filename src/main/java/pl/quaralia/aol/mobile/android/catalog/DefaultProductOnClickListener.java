/*
 * Opens the details of one product when a row is clicked, passing the product id and optional
 * shopping list and variant ids as extras. On phones the extras go to a new
 * ProductDetailsActivity. On tablets the same extras become the arguments of a
 * ProductDetailsFragment, which the tablet navigator shows in the details pane or navigates to.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;

public class DefaultProductOnClickListener implements View.OnClickListener {

	private AolFragment fragment;
	private Integer productId;
	private Integer shoppingListId;
	private Integer variantId;

	public DefaultProductOnClickListener(AolFragment fragment, Integer productId) {
		this(fragment, productId, null);
	}

	public DefaultProductOnClickListener(AolFragment fragment, Integer productId, Integer shoppingListId) {
		this(fragment, productId, shoppingListId, null);
	}

	public DefaultProductOnClickListener(AolFragment fragment, Integer productId, Integer shoppingListId,
			Integer variantId) {
		this.fragment = fragment;
		this.productId = productId;
		this.shoppingListId = shoppingListId;
		this.variantId = variantId;
	}

	public DefaultProductOnClickListener(AolFragment fragment, ListView listView, Integer productId,
			Integer shoppingListId) {
		this(fragment, productId, shoppingListId, null);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
		intent.putExtra("id", productId);
		// Extras are added only for non-null ids, so the details screen sees a missing key rather
		// than a null value.
		if (shoppingListId != null) {
			intent.putExtra("SELECTED_SHOPPING_LIST_ID", shoppingListId);
		}
		if (variantId != null) {
			intent.putExtra("SELECTED_VARIANT_ID", variantId);
		}

		if (AppController.isTablet()) {
			ProductDetailsFragment f = new ProductDetailsFragment();
			f.setArguments(intent.getExtras());

			MainTabletActivity mainTabletActivity = (MainTabletActivity) fragment.getActivity();
			// Highlights the clicked product in the calling list before the details change.
			if (fragment instanceof ShoppingListChangeFragment) {
				((ShoppingListChangeFragment) fragment).setSelectedProductId(productId);
			}

			// A master fragment stays in place and only the details pane changes; otherwise the
			// navigator moves to the details fragment.
			if (fragment.isMaster()) {
				mainTabletActivity.getNavigator().changeDetails(f);
			} else {
				mainTabletActivity.getNavigator().navigate(f);
			}
			v.requestFocusFromTouch();
			v.setSelected(true);

			fragment.getNavigator().executePendingTransactions();
		} else {
			fragment.startActivity(intent);
		}

	}

}
