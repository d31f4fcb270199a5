/*
 * Hosts a single category's product list on phones: it sets the activity layout and adds a
 * CategoryProductListFragment whose arguments are this activity's intent extras, such as the
 * category "id" sent by CategoryListFragment.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CategoryProductListActivity extends AolActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catalog_product_list);

        Intent intent = getIntent();

        CategoryProductListFragment fragment = new CategoryProductListFragment();
        fragment.setArguments(intent.getExtras());
        includeDynamicFragment(R.id.catalog_categoryListFragment, fragment, savedInstanceState);
    }
        
}
