/*
 * Shows the product catalog as a two-level expandable list. The groups are the root categories
 * from CatalogManager, followed by two fixed rows for TNAs and promotions, and each root
 * category's children are its first-level subcategories. Both levels are built once as parallel
 * lists of string maps and handed to an adapter that also draws a colour bar for each group and
 * tracks the highlighted child in a boolean grid. Expanding a group collapses the others and then
 * either opens the promotions or TNA view or selects the group's first child. Clicking a child
 * opens its product list, either through the tablet navigator or as a new activity on phones.
 * Pull-to-refresh syncs the catalog and rebuilds the lists and the adapter, and on tablets a
 * search field swaps the list for search results.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.google.common.base.Strings;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.common.ImageHelper;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshExpandableListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.ProductCategory;

public class CategoryListFragment extends AolFragment
{
    /**
     * A subcategory name is added to a group's description only while its length plus the
     * description built so far stays below this value; the ", " separator is not counted.
     */
    private static final int CATEGORY_DESCRIPTION_LIMIT = 40;

    // mapping between listview main item and array list that describes it
    private static final String MAIN_ITEM_LABEL = "mainCategoryName";
    private static final String MAIN_ITEM_COLOR = "mainCategoryColor";
    private static final String ID = "id";
    private static final String MAIN_ITEM_DESCRIPTION = "mainCategoryDescription";
    private static final String SECOND_CATEGORY_NAME = "secondCategoryName";
    private static final String SECOND_CATEGORY_COLOR = "secondCategoryColor";

    /**
     * These keys appear only in the two fixed trailing groups; code tests for their presence with
     * containsKey and never reads their value.
     */
    private static final String IS_TNAS_ITEM = "isTNAsButton";
    private static final String IS_PROMOTIONS_ITEM = "isPromotionsButton";

    PullToRefreshExpandableListView categoriesListView;
    ExpandableListAdapter categoriesListViewAdapter;
    LinearLayout mainLayout;
    SearchFragment searchFragment;
    EditText searchEditText;
    FrameLayout catalogSearchFrame;
    RelativeLayout catalogSearchLayout;
    private TextWatcher searchPhraseTextWatcher;
    /**
     * Holds one map per root category, then the TNA row, then the promotions row; its indices must
     * line up with subcategoryChildList.
     */
    private List<? extends Map<String, ?>> mainCategoryGroupList;
    /**
     * Holds one child list per group in the same order; the last two entries are one shared empty
     * list.
     */
    private List<? extends  List<? extends Map<String, ?>>> subcategoryChildList;

    /**
     * Taken from the "id" argument; null means no shopping list was given, and the value is passed
     * on to the search, product list and promotions screens.
     */
    private Integer selectedShoppingListId;
    /**
     * Holds the child row currently painted as selected, so its background can be reset when
     * another child is clicked.
     */
    View oldChildSelectedView;
    /**
     * Has one row per group and one flag per child, with at most one flag true; it is assigned
     * only in the adapter constructor, so setSelectedChild needs an adapter to exist first.
     */
    private boolean[][] selectedChildStatus;

    CatalogManager catalogManager = AppController.getManager(CatalogManager.class);
    SiteCatalystManager siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The lists are built here, before onCreateView, because the adapter constructor reads
        // both fields.
        mainCategoryGroupList = createCategoryGroupList();
        subcategoryChildList = createSubcategoryChildList();

        Bundle args = getArguments();
        if (args != null && args.containsKey("id"))
        {
            selectedShoppingListId = args.getInt("id");
            AppLog.d(this, "Selected shopping list id: %d", selectedShoppingListId);
        }

        siteCatalystManager.tagCatalog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_category_list, container, false);

        categoriesListView = (PullToRefreshExpandableListView) mainLayout.findViewById(R.id.catalog_categoriesListView);
        // The constructor reads the two lists built in onCreate and recreates selectedChildStatus.
        categoriesListViewAdapter = new CategoriesExpandableListViewAdapter(this.getActivity());
        categoriesListView.setAdapter(categoriesListViewAdapter);
        categoriesListView.setOnChildClickListener(new SecondCategoryOnClickListener());
        categoriesListView.setOnRefreshListener(new PullToRefreshExpandableListView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A sync whose onPostSync rebuilds both lists and the adapter.
                new CatalogSynchronizationTask((AolActivity) CategoryListFragment.this.getActivity())
                        .executeIfConnected();
            }
        });
        // Keeps only one group open at a time, then acts according to the kind of group that was
        // opened.
        categoriesListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
            {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // For example, with 5 groups and group 2 expanded, groups 0, 1, 3 and 4 are
                    // collapsed, and each pass scrolls group 2 back to the top.
                    for(int i=0; i<categoriesListViewAdapter.getGroupCount(); i++)
                        if(i != groupPosition) {
                            categoriesListView.collapseGroup(i);
                            categoriesListView.setSelectionFromTop(groupPosition, 0);
                        }
                    // Every group map is created as a String-to-String map in
                    // createCategoryGroupList, which this cast relies on.
                    Map<String, String> groupItemMap = (Map<String, String>) categoriesListViewAdapter.getGroup(groupPosition);
                    // The fixed groups have no children, so expanding them opens the filtered
                    // promotions or TNA view instead.
                    if (groupItemMap.containsKey(IS_PROMOTIONS_ITEM))
                    {
                        promotionsOrTnaClick(PromotionsTnaFragment.FilterType.PROMOTION);
                    }
                    else if (groupItemMap.containsKey(IS_TNAS_ITEM))
                    {
                        promotionsOrTnaClick(PromotionsTnaFragment.FilterType.TNA);
                    }
                    else
                    {
                        // Highlights the first subcategory; for a group with no children its flag
                        // row is empty, so this only clears the other flags.
                        setSelectedChild(groupPosition, 0);
                        // The child count check prevents getChild on an empty group; on phones the
                        // first child is only highlighted and nothing is opened.
                        if (AppController.isTablet()
                                && categoriesListViewAdapter.getChildrenCount(groupPosition) > 0)
                        {
                            clickChild(groupPosition, 0);
                        }
                    }
                }
            }
        );

        catalogSearchFrame = (FrameLayout) mainLayout.findViewById(R.id.catalog_categoryListSearchFragmentFrame);
        catalogSearchLayout = (RelativeLayout) mainLayout.findViewById(R.id.catalog_search_layout);
        catalogSearchLayout.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());

        // On phones the search UI stays hidden, and onResume sets it up only on tablets.
        if (!AppController.isTablet())
        {
            catalogSearchFrame.setVisibility(View.GONE);
            catalogSearchLayout.setVisibility(View.GONE);
        }

        return mainLayout;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (AppController.isTablet())
        {
            // A fresh SearchFragment replaces any existing one on each resume, so it always
            // carries the current shopping list id.
            searchFragment = (SearchFragment) getFragmentManager().findFragmentById(
                    R.id.catalog_categoryListSearchFragmentFrame);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (searchFragment != null) {
                ft.remove(searchFragment);
            }
            searchFragment = new SearchFragment();
            Bundle arguments = new Bundle();
            if (selectedShoppingListId != null) {
                arguments.putInt("id", selectedShoppingListId);
            }
            searchFragment.setArguments(arguments);
            ft.replace(R.id.catalog_categoryListSearchFragmentFrame, searchFragment);
            ft.commit();

            searchEditText =  (EditText) mainLayout.findViewById(R.id.catalog_search_field);
            // Removing the previous watcher keeps repeated resumes from stacking listeners on the
            // same field.
            if (searchPhraseTextWatcher != null)
            {
                searchEditText.removeTextChangedListener(searchPhraseTextWatcher);
            }
            searchPhraseTextWatcher =  new TextWatcher()
            {
                @Override
                public void afterTextChanged(Editable s)
                {
                    String phrase = s.toString();
                    // A non-empty phrase swaps the category list for the search frame, and in
                    // master mode the detail pane is cleared; an empty phrase shows the list
                    // again.
                    if (phrase.length() > 0)
                    {
                        categoriesListView.setVisibility(View.GONE);
                        catalogSearchFrame.setVisibility(View.VISIBLE);

                        searchFragment.doSearch(phrase);
                        if (isMaster())
                            getNavigator().changeDetails(new EmptyFragment());
                    }
                    else
                    {
                        catalogSearchFrame.setVisibility(View.GONE);
                        categoriesListView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }
            };
            searchEditText.addTextChangedListener(searchPhraseTextWatcher);
            // Text already in the field is searched again in the new fragment, because adding a
            // watcher does not fire it for existing text.
            String phrase = searchEditText.getText().toString();
            if (!Strings.isNullOrEmpty(phrase))
            {
                searchFragment.doSearch(phrase);
            }
        }
    }

    @Override
    protected void onTabletInitialLoad()
    {
        // Finds the first group that has subcategories: for child sizes [0, 3, 2, 0, 0],
        // groupIndex ends at 1. Because the two fixed groups are empty, they are never chosen.
        int groupIndex = 0;
        for (List<? extends Map<String, ?>> subcategoryList : subcategoryChildList)
        {
            if (!subcategoryList.isEmpty())
            {
                break;
            }
            groupIndex++;
        }

        // The expand listener opens the first subcategory of this group. Without any
        // subcategory there is nothing to open.
        if (groupIndex < subcategoryChildList.size())
        {
            categoriesListView.expandGroup(groupIndex);
        }
    }

    /**
     * On tablets the category id is passed as a String argument together with the optional
     * shopping list id, and the product list is shown in the detail pane when this fragment is
     * master, otherwise navigated to. Phones start CategoryProductListActivity with the id extra
     * only.
     */
    private void clickChild(int groupPosition, int childPosition)
    {
        Map<String, String> item = (Map<String, String>) categoriesListViewAdapter.getChild(groupPosition, childPosition);
        if (AppController.isTablet())
        {
            Bundle arguments = new Bundle();
            arguments.putString("id", item.get(ID));
            if (selectedShoppingListId != null)
            {
                arguments.putInt("SELECTED_SHOPPING_LIST_ID", selectedShoppingListId);
            }
            CategoryProductListFragment fragment = new CategoryProductListFragment();
            fragment.setArguments(arguments);

            if (isMaster())
            {
                getNavigator().changeDetails(fragment);
            }
            else
            {
                getNavigator().navigate(fragment);
            }
        }
        else
        {
            Intent intent = new Intent(getActivity(), CategoryProductListActivity.class);
            intent.putExtra(ID, item.get(ID));
            startActivity(intent);
        }
    }

    /**
     * Builds the group rows in the same order as createSubcategoryChildList. The two fixed rows
     * have no ID or description, so getGroupView hides the description line for them.
     */
    private List<? extends Map<String, ?>> createCategoryGroupList()
    {
        List<Map<String, String>> resultMap = new ArrayList<Map<String, String>>();

        for (ProductCategory rootCategory : catalogManager.getRootCategories())
        {
            Map<String, String> m = new HashMap<String, String>();
            m.put(MAIN_ITEM_LABEL, rootCategory.getName());

            String description = getSubcategoriesAsComaSeparatedString(rootCategory);

            m.put(MAIN_ITEM_DESCRIPTION, description);
            // The stored colour gets a leading '#' so that Color.parseColor in getGroupView can
            // read it; parseColor throws IllegalArgumentException on a malformed value.
            m.put(MAIN_ITEM_COLOR, "#" + rootCategory.getRgbColor());
            m.put(ID, rootCategory.getId().toString());
            resultMap.add(m);
        }

        // The TNA row comes before the promotions row, matching the two empty child lists appended
        // in createSubcategoryChildList.
        Map<String, String> mTNAs = new HashMap<String, String>();
        mTNAs.put(MAIN_ITEM_LABEL, getResources().getString(R.string.catalog_category_list_all_tna));
        mTNAs.put(MAIN_ITEM_COLOR, "#c8c8c8");
        mTNAs.put(IS_TNAS_ITEM, String.valueOf(true));
        resultMap.add(mTNAs);

        Map<String, String> mPromotions = new HashMap<String, String>();
        mPromotions.put(MAIN_ITEM_LABEL, getResources().getString(R.string.catalog_category_list_all_promotions));
        mPromotions.put(MAIN_ITEM_COLOR, "#c8c8c8");
        mPromotions.put(IS_PROMOTIONS_ITEM, String.valueOf(true));
        resultMap.add(mPromotions);

        return resultMap;
    }

    private List<? extends List<? extends Map<String, ?>>> createSubcategoryChildList()
    {
        List<List<Map<String, ?>>> resultMap = new ArrayList<List<Map<String, ?>>>();

        // Index alignment with the group list depends on getRootCategories returning the roots in
        // the same order on both calls.
        for (ProductCategory rootCategory : catalogManager.getRootCategories())
        {
            List<Map<String, ?>> secList = new ArrayList<Map<String, ?>>();
            for (ProductCategory subcategory : catalogManager.getFirstLevelSubcategories(rootCategory.getId()))
            {
                Map<String, String> m = new HashMap<String, String>();
                m.put(SECOND_CATEGORY_NAME, subcategory.getName());
                m.put(ID, subcategory.getId().toString());
                m.put(SECOND_CATEGORY_COLOR, "#" + rootCategory.getRgbColor());
                secList.add(m);
            }
            resultMap.add(secList);
        }

        // One empty list instance serves both fixed groups; nothing adds to it.
        List<Map<String, ?>> secList = new ArrayList<Map<String,?>>(); // promotions & tnas lists (empty)
        resultMap.add(secList);
        resultMap.add(secList);

        return resultMap;
    }

    /**
     * Builds a description like "Milk, Cheese, Yoghurt" from the first-level subcategory names, or
     * "" when there are none.
     */
    private String getSubcategoriesAsComaSeparatedString(ProductCategory rootCategory)
    {
        List<ProductCategory> subcategories = catalogManager.getFirstLevelSubcategories(rootCategory.getId());
        StringBuilder descriptionBuffer = new StringBuilder();
        int length;
        if (subcategories.size() > 0)
        {
            // Each name except the last is appended with ", " only if it fits. A name that does
            // not fit is skipped, but a later, shorter name may still be added.
            for (int i=0; i<subcategories.size()-1; i++)
            {
                length = descriptionBuffer.length();
                if (subcategories.get(i).getName().length() + length < CATEGORY_DESCRIPTION_LIMIT)
                {
                    descriptionBuffer.append(subcategories.get(i).getName()).append(", ");
                }
            }

            length = descriptionBuffer.length();
            // Example: with buffer "Milk, Cheese, " (14 characters), a last name of 7 characters
            // gives 21 < 40 and is appended. A last name of 30 characters gives 44, so the
            // trailing space is removed and "..." is added, producing "Milk, Cheese,...".
            if (( subcategories.get(subcategories.size()-1).getName().length() + length ) < CATEGORY_DESCRIPTION_LIMIT)
            {
                descriptionBuffer.append(subcategories.get(subcategories.size()-1).getName());
            }
            else
            {
                if (descriptionBuffer.length() > 0)
                {
                    descriptionBuffer.deleteCharAt(descriptionBuffer.length()-1);
                }
                descriptionBuffer.append("...");
            }
        }
        return descriptionBuffer.toString();
    }

    private class SecondCategoryOnClickListener implements ExpandableListView.OnChildClickListener
    {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                int groupPosition, int childPosition, long id)
        {

            // Clears the highlight of the previously selected row, then highlights the clicked
            // row.
            if (oldChildSelectedView != null)
            {
                oldChildSelectedView.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
            }

            oldChildSelectedView = v;

            // Updating the flags lets getChildView repaint the right row when views are recycled
            // or rebuilt.
            setSelectedChild(groupPosition, childPosition);

            v.setBackgroundResource(android.R.color.darker_gray);

            clickChild(groupPosition, childPosition);
            // Returning true marks the click as handled.
            return true;
        }
    }

    private void promotionsOrTnaClick(PromotionsTnaFragment.FilterType filter)
    {
        Intent intent;
        // On tablets the Intent only carries the extras that become the fragment's arguments.
        if (AppController.isTablet())
        {
            intent = new Intent();
        }
        else
        {
            intent = new Intent(this.getActivity(), PromotionsTnaActivity.class);
        }
        intent.putExtra("filter_type", filter.toString());
        // selectedShoppingListId may be null here when no shopping list was given.
        intent.putExtra("id", selectedShoppingListId);

        if (AppController.isTablet())
        {
            PromotionsTnaFragment fragment = new PromotionsTnaFragment();
            fragment.setArguments(intent.getExtras());

            if (isMaster())
            {
                getNavigator().changeDetails(fragment);
            }
            else
            {
                getNavigator().navigate(fragment);
            }
        }
        else
        {
            startActivity(intent);
        }
    }

    private class CatalogSynchronizationTask extends PullToSynchronizeTask<Void, Void>
    {
        private SyncManager syncManager = AppController.getManager(SyncManager.class);

        public CatalogSynchronizationTask(AolActivity activity)
        {
            super(activity, categoriesListView);
        }

        @Override
        protected Void doSync(Void... params)
        {
            // Runs in the task's background step; the list is rebuilt afterwards in onPostSync.
            syncManager.syncCatalog();
            return null;
        }

        @Override
        protected void onPostSync(Void result)
        {
            // The lists are read again from the synced catalog. A new adapter also rebuilds
            // selectedChildStatus, so any selected child is cleared.
            mainCategoryGroupList = createCategoryGroupList();
            subcategoryChildList = createSubcategoryChildList();
            categoriesListViewAdapter = new CategoriesExpandableListViewAdapter(CategoryListFragment.this.getActivity());
            categoriesListView.setAdapter(categoriesListViewAdapter);
            categoriesListView.onRefreshComplete();
        }
    }

    /**
     * Sets exactly the flag at (groupPosition, childPosition) and clears all others; a position
     * outside the grid leaves every flag false.
     */
    private void setSelectedChild(int groupPosition, int childPosition)
    {
        for (int i = 0; i < selectedChildStatus.length; i++)
        {
            for (int j = 0; j < selectedChildStatus[i].length; j++)
            {
                if (i == groupPosition && j == childPosition)
                {
                    selectedChildStatus[i][j] = true;
                }
                else
                {
                    selectedChildStatus[i][j] = false;
                }
            }
        }
    }

    /**
     * The base adapter binds only the group label and child name; the description, arrow, colour
     * bar and backgrounds are set by hand in the overrides.
     */
    class CategoriesExpandableListViewAdapter extends SimpleExpandableListAdapter
    {
        /**
         * The colour bar is a 7x50 pixel bitmap with corner radii of 2 and 5.
         */
        private static final int CATEGORY_COLOR_BITMAP_WIDHT = 7;
        private static final int CATEGORY_COLOR_BITMAP_HEIGHT = 50;

        private static final int CATEGORY_COLOR_BITMAP_RADIUS_X = 2;
        private static final int CATEGORY_COLOR_BITMAP_RADIUS_Y = 5;

        public CategoriesExpandableListViewAdapter(Context context)
        {
            super(context
                    , mainCategoryGroupList
                    , R.layout.catalog_category_list_main_row
                    , new String[] { MAIN_ITEM_LABEL }
                    , new int[] { R.id.catalog_mainCategoryLabel }
                    , subcategoryChildList
                    , R.layout.catalog_category_list_child_row
                    , new String[] { SECOND_CATEGORY_NAME }
                    , new int[] { R.id.catalog_secondCategoryLabel }
                    );
            // Sizes one flag row per child list, walking the iterator in step with the index so
            // that row i matches group i.
            selectedChildStatus = new boolean[subcategoryChildList.size()][];
            Iterator<? extends List<? extends Map<String, ?>>> iter = subcategoryChildList.iterator();
            for (int i = 0; i < subcategoryChildList.size(); i++)
            {
                List<? extends Map<String, ?>> child = iter.next();
                selectedChildStatus[i] = new boolean[child.size()];
                for (int j = 0; j < child.size(); j++)
                {
                    selectedChildStatus[i][j] = false;
                }
            }
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                View convertView, ViewGroup parent)
        {
            View groupView;
            Map<String, String> groupItemMap;

            groupItemMap = (Map<String, String>) getGroup(groupPosition);

            // A new group row is inflated on each call instead of reusing convertView, so every
            // field is set again below.
            groupView = super.newGroupView(isExpanded, parent);

            TextView mainCategoryLabelTextview = (TextView) groupView.findViewById(R.id.catalog_mainCategoryLabel);
            mainCategoryLabelTextview.setText(groupItemMap.get(MAIN_ITEM_LABEL));

            TextView descriptionLabelTextView = (TextView) groupView.findViewById(R.id.catalog_mainCategoryDescriptionLabel);
            // Only root-category rows carry a description key.
            if (groupItemMap.containsKey(MAIN_ITEM_DESCRIPTION))
            {
                descriptionLabelTextView.setText(groupItemMap.get(MAIN_ITEM_DESCRIPTION));
                descriptionLabelTextView.setVisibility(View.VISIBLE);
            }
            else
            {
                descriptionLabelTextView.setVisibility(View.GONE);
            }

            ImageView indicatorView = (ImageView) groupView.findViewById(R.id.catalog_mainCategoryGroupIndicatorImageView);

            if (isExpanded)
            {
                indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            }
            else
            {
                indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            }

            ImageView categoryColorBar = (ImageView) groupView.findViewById(R.id.catalog_categoryColorImageView);

            Bitmap.Config conf = Bitmap.Config.ARGB_8888;
            Bitmap bmp = Bitmap.createBitmap(CATEGORY_COLOR_BITMAP_WIDHT,
                    CATEGORY_COLOR_BITMAP_HEIGHT, conf);

            int color = Color.parseColor(groupItemMap.get(MAIN_ITEM_COLOR));
            Canvas canvas = new Canvas(bmp);
            // drawRGB fills the bitmap with the group colour at full opacity; the corners are then
            // rounded and the result is used as the bar background.
            canvas.drawRGB(Color.red(color), Color.green(color), Color.blue(color));
            Bitmap background = ImageHelper.getRoundedCornerBitmap(bmp,
                    CATEGORY_COLOR_BITMAP_RADIUS_X, CATEGORY_COLOR_BITMAP_RADIUS_Y);
            categoryColorBar.setBackgroundDrawable(new BitmapDrawable(background));

            // The fixed rows turn dark grey while expanded; root-category rows keep the layout's
            // background.
            if (groupItemMap.containsKey(IS_PROMOTIONS_ITEM)
                    || groupItemMap.containsKey(IS_TNAS_ITEM))
            {
                if (isExpanded)
                {
                    groupView.setBackgroundResource(android.R.color.darker_gray);
                }
                else
                {
                    groupView.setBackgroundResource(R.drawable.list_selectable_background);
                }
            }

            return groupView;

        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                boolean isLastChild, View convertView, ViewGroup parent)
        {

            View childView = super.getChildView(groupPosition, childPosition, isLastChild,
                    convertView, parent);

            // The selected child's view is remembered so the click listener can reset its
            // background later.
            if (selectedChildStatus[groupPosition][childPosition])
            {
                childView.setBackgroundResource(android.R.color.darker_gray);
                oldChildSelectedView = childView;
            }
            else
            {
                childView.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
            }

            return childView;
        }
    }
}
