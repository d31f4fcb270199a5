/*
 * Shows the business materials as a paged grid of file icons with page-indicator dots, and lets
 * the user download, update, open, cancel or delete each material. On its first start the fragment
 * runs a synchronization and then initAll; after that it only runs initAll, because the flag is
 * kept in the saved state. initAll rebuilds the id list, sizes the page array and the indicators,
 * and installs an adapter that builds each page only when the pager asks for it. Each built cell
 * is stored by material id, so the manager's download callbacks can find it and update its
 * progress and look. The fragment is the manager's listener only while it is running and no
 * synchronization is in progress.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.file_manager.ExternalStorageNotMountedException;
import pl.quaralia.aol.mobile.android.file_manager.FileManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.sync.downloader.BinaryFileDownloader;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadListener;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadResult;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.BusinessMaterials;

/**
 * BusinessMaterials fragment.
 * 
 */
public class BusinessMaterialsFragment extends AolFragment implements BusinessMaterialsDialogListener,
        DownloadListener {

    /**
     * Rows per page. The column count depends on orientation, so a page holds 3 × columns items.
     */
    public static final int PAGE_ROWS = 3;
    /**
     * Bundle key for synchronizedOnStart. It lets a recreated fragment skip the synchronization it
     * already did.
     */
    private static final String SYNCHONIZED_ON_START = "SYNCHRONIZED_ON_START";

    /**
     * Arguments alternate extension and drawable id. An extension not in this table gets the
     * generic file icon in getDefaultIconResource.
     */
    private static final Map<String, Integer> extensionsToIconIds = MapUtil.asMap("mp3", R.drawable.file_music_183x163,
            "aac", R.drawable.file_music_183x163, "mp4", R.drawable.file_video_183x163, "mov",
            R.drawable.file_video_183x163, "3gp", R.drawable.file_video_183x163, "doc", R.drawable.file_doc_183x163,
            "docx", R.drawable.file_doc_183x163, "ppt", R.drawable.file_presentation_183x163, "pptx",
            R.drawable.file_presentation_183x163, "xls", R.drawable.file_spreadsheet_183x163, "xlsx",
            R.drawable.file_spreadsheet_183x163, "pdf", R.drawable.file_pdf_183x163);

    private BusinessMaterialsManager manager;
    private I18nManager i18nManager;
    private FileManager fileManager;
    private NetworkManager networkManager;
    private SiteCatalystManager siteCatalystManager;

    /**
     * Becomes true once onStart has started a synchronization. It is written to the saved state,
     * so recreating the view does not synchronize again.
     */
    private Boolean synchronizedOnStart;

    RelativeLayout mainView;
    /**
     * Maps a material id to its cell. Cells are added only as pages are built, so a lookup can
     * return null for items on pages not built yet; every download callback checks for that.
     */
    SparseArray<LinearLayout> materialViews;
    /**
     * Material ids in the manager's order. The position of an id in this list decides its page and
     * its cell.
     */
    List<Integer> items;
    ViewPager pager;
    /**
     * One slot per page, filled lazily by the adapter and kept after the pager removes a page.
     */
    ScrollView[] pages;
    LinearLayout indicatorView;
    ImageView[] indicators;
    /**
     * The handler and runnable hide the indicator dots after a delay. Each touch restarts the
     * delay.
     */
    private Handler indicatorViewHandler;
    private Runnable indicatorViewRunnable;
    /**
     * True while a synchronization runs. During that time onStart and onResume skip attaching the
     * listener, and onPostSync attaches it once the views are rebuilt.
     */
    boolean synchronization = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All collaborators come from AppController here, so they must exist before onStart or any
        // callback uses them.
        manager = AppController.getManager(BusinessMaterialsManager.class);
        i18nManager = AppController.getManager(I18nManager.class);
        fileManager = AppController.getManager(FileManager.class);
        networkManager = AppController.getManager(NetworkManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
        // Starts empty so that refreshNotUpToDate and getMaterialsToUpdate can run before initAll
        // fills the list.
        items = new ArrayList<Integer>();

        siteCatalystManager.tagBusinessMaterials();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_business_materials, container, false);
        pager = (ViewPager) mainView.findViewById(R.id.business_materials_pager);
        indicatorView = (LinearLayout) mainView.findViewById(R.id.business_materials_indicatorView);
        materialViews = new SparseArray<LinearLayout>();
        // Reset on every view creation, then restored from the saved state when present. A fresh
        // fragment therefore synchronizes, and a recreated one does not.
        synchronizedOnStart = false;
        if (savedInstanceState != null && savedInstanceState.containsKey(SYNCHONIZED_ON_START)) {
            synchronizedOnStart = savedInstanceState.getBoolean(SYNCHONIZED_ON_START);
        }
        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start this begins a synchronization, which rebuilds the grid itself when it
        // ends. Later starts rebuild straight from the manager's current data.
        if (!synchronizedOnStart) {
            synchronizeAndInit();
            synchronizedOnStart = true;
        } else {
            initAll();
        }
        // Runs at once with the current id list, and runs again in onPostSync after a
        // synchronization.
        refreshNotUpToDate();
        if (!synchronization) {
            manager.attachListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching is skipped during a synchronization so no download callbacks reach views that
        // are about to be rebuilt.
        if (!synchronization) {
            manager.attachListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached on every pause, so download callbacks do not touch the views while the fragment
        // is not resumed.
        manager.detachListener();
    }

    /**
     * Collects the listed materials whose manager status equals 2. The top bar counts these, and
     * the top-bar button downloads them.
     */
    private List<BusinessMaterials> getMaterialsToUpdate() {
        final List<BusinessMaterials> result = new ArrayList<BusinessMaterials>();
        for (final Integer id : items) {
            final BusinessMaterials material = manager.getBusinessMaterials(id);
            final int status = manager.getMaterialStatus(material);
            if (2 == status) {
                result.add(material);
            }
        }
        return result;
    }

    private void refreshNotUpToDate() {
        // Adds the matching listed items to the manager's count of downloads in progress that are
        // not up to date. For example, 2 matching items and 1 such download give 3. At 0 the bar
        // is hidden; otherwise 3 is passed as the "count" parameter of the message.
        final int size = getMaterialsToUpdate().size() + manager.getDownloadingNotUpToDateCount();
        final RelativeLayout topBar = (RelativeLayout) mainView.findViewById(R.id.business_materials_topBar);

        if (size == 0) {
            topBar.setVisibility(View.GONE);
        } else {
            final TextView alert = (TextView) mainView.findViewById(R.id.business_materials_topBarText);
            final Map<String, String> params = new HashMap<String, String>();
            params.put("count", String.valueOf(size));
            alert.setText(i18nManager.s(R.string.business_materials_files_not_up_to_date, params));
            topBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateAll() {
        // Without external storage nothing is downloaded, and a dialog is shown instead of one
        // error per file.
        if (fileManager.externalStoragePresent()) {
            for (final BusinessMaterials material : getMaterialsToUpdate()) {
                download(material);
            }
        } else {
            showNoExternalStorageMessage();
        }
    }

    /**
     * Valid only after initIconArea has created the pages array.
     */
    public int getPagesCount() {
        return pages.length;
    }

    private void synchronizeAndInit() {
        // The task hides the bar, the pager and the dots while it syncs, and shows them again when
        // it ends. executeIfConnected runs onNotConnected instead when there is no connection.
        new SynchronizeTask<Void, Void>((AolActivity) getActivity()) {

            @Override
            protected void onPreSync() {
                BusinessMaterialsFragment.this.synchronization = true;

                final RelativeLayout topBar = (RelativeLayout) mainView.findViewById(R.id.business_materials_topBar);
                topBar.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);

                AppLog.d(this, "BusinessMaterials: synchronization preSync statrted.");
            }

            @Override
            protected Void doSync(final Void... params) {
                final SyncManager syncManager = AppController.getManager(SyncManager.class);
                syncManager.syncBusinessMaterials();
                return null;
            }

            @Override
            public void onPostSync(final Void result) {
                // The sync can end after the fragment has been detached. Touching its views or the
                // activity then would fail, so everything is skipped.
                if (BusinessMaterialsFragment.this.isAdded()) {
                    final RelativeLayout topBar = (RelativeLayout) mainView.findViewById(R.id.business_materials_topBar);
                    topBar.setVisibility(View.VISIBLE);
                    pager.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.VISIBLE);

                    // Rebuilds from the freshly synchronized data. Only after that is the flag
                    // cleared and the listener attached, so callbacks find the new cells.
                    BusinessMaterialsFragment.this.initAll();
                    BusinessMaterialsFragment.this.refreshNotUpToDate();
                    BusinessMaterialsFragment.this.synchronization = false;
                    BusinessMaterialsFragment.this.manager.attachListener(BusinessMaterialsFragment.this);
                }

            }

            @Override
            protected void onNotConnected() {
                super.onNotConnected();
                // no synchronization attempt.
                BusinessMaterialsFragment.this.initAll();
            }

        }.executeIfConnected();

    }

    /**
     * The steps must run in this order. The pages array from initIconArea sizes the indicators and
     * the adapter, and the adapter needs the new id list.
     */
    private void initAll() {
        items = new ArrayList<Integer>();
        for (final BusinessMaterials item : manager.getBusinessMaterials()) {
            items.add(item.getId());
        }
        initTopBar();
        initIconArea();
        initIndicatorView();
        pager.setAdapter(new BusinessMaterialsPagerAdapter());
        pager.setOnPageChangeListener(new BusinessMaterialsPageChangeListener());
        // Every rebuild starts at the first page, which matches the first indicator being drawn as
        // on.
        pager.setCurrentItem(0);

        // create runnable to hide indicator after 2 seconds.
        indicatorViewHandler = new Handler();
        // Looks the indicator view up again each time it runs, rather than holding a reference
        // captured at build time.
        indicatorViewRunnable = new Runnable() {

            @Override
            public void run() {
                final LinearLayout ll = (LinearLayout) mainView.findViewById(R.id.business_materials_indicatorView);
                ll.setVisibility(View.GONE);
            }

        };
        hideIndicatorViewAfterXSeconds(2);
    }

    private void hideIndicatorViewAfterXSeconds(final int seconds) {
        // Removing the pending runnable first keeps at most one hide queued. Repeated touches
        // therefore push the hide back instead of stacking several.
        indicatorViewHandler.removeCallbacks(indicatorViewRunnable);
        indicatorViewHandler.postDelayed(indicatorViewRunnable, seconds * 1000);
    }

    private void initTopBar() {
        final ImageButton button = (ImageButton) mainView.findViewById(R.id.business_materials_topBarButton);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                updateAll();
            }
        });
    }

    private void initIconArea() {
        // Ceiling division of items by items per page. With 10 items in portrait (9 per page),
        // 10/9 = 1 and 9 < 10, so there are 2 pages. No items give 0 pages.
        int count = items.size() / getPageItems();
        if (getPageItems() * count < items.size()) {
            count++;
        }
        // The slots start null and are filled by the adapter's instantiateItem.
        pages = new ScrollView[count];
    }

    private void initIndicatorView() {
        final LayoutInflater li = (LayoutInflater) getActivity().getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // One dot per page. The views are cleared first, so a rebuild does not pile new dots onto
        // the old ones.
        indicators = new ImageView[getPagesCount()];
        indicatorView.removeAllViews();
        for (int i = 0; i < getPagesCount(); i++) {
            indicators[i] = (ImageView) li.inflate(R.layout.indicator_default, null, true);
            // The first dot starts as on, matching setCurrentItem(0) in initAll.
            if (i == 0) {
                indicators[i].setImageResource(R.drawable.page_indicator_on);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator_off);
            }
            // Touching a dot moves to its page. IndicatorTouchListener finds the page from the
            // dot's index among the children.
            indicators[i].setOnTouchListener(new IndicatorTouchListener());
            indicatorView.addView(indicators[i]);
        }
    }

    /**
     * Filler for the slots after the last item, so the last page keeps the full row and column
     * grid. The icon and text use INVISIBLE so they still take up space.
     */
    private void prepareEmptyCell(final LinearLayout cell) {
        final ImageButton icon = (ImageButton) cell.findViewById(R.id.business_materials_itemIcon);
        final TextView desc = (TextView) cell.findViewById(R.id.business_materials_itemDescription);
        final ProgressBar progress = (ProgressBar) cell.findViewById(R.id.business_materials_itemProgressBar);

        icon.setVisibility(View.INVISIBLE);
        desc.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.GONE);
    }

    private void updateMaterialIconView(final LinearLayout cell, final BusinessMaterials item) {
        final ImageButton icon = (ImageButton) cell.findViewById(R.id.business_materials_itemIcon);
        final TextView desc = (TextView) cell.findViewById(R.id.business_materials_itemDescription);
        final ProgressBar progress = (ProgressBar) cell.findViewById(R.id.business_materials_itemProgressBar);

        // Uses the manager's thumbnail when there is one. If the background is still null, an icon
        // chosen by file extension is used instead.
        final Drawable iconBackgroud = manager.getThumbnailPicture(item.getId());
        icon.setBackgroundDrawable(iconBackgroud);
        if (icon.getBackground() == null) {
            icon.setBackgroundResource(getDefaultIconResource(item));
        }
        desc.setText(item.getName());
        desc.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

        // The colour filter is set on a mutated background. Other drawables that share its state
        // are therefore not greyed as well.
        final int status = manager.getMaterialStatus(item);
        // The statuses are handled as follows: current shows a plain icon, not downloaded is greyed,
        // need update gets the update mark and in progress shows progress. The click listener maps
        // them to open, download, update popup and cancel.
        switch (status) {
            case BusinessMaterialsStatus.STATUS_CURRENT:
                icon.setImageDrawable(null);
                break;
            case BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED:
                icon.getBackground().mutate().setColorFilter(getGreyFilter());
                icon.setImageDrawable(null);
                desc.setTextColor(Color.GRAY);
                break;
            case BusinessMaterialsStatus.STATUS_NEED_UPDATE:
                icon.setImageResource(R.drawable.business_materials_need_update);
                break;
            case BusinessMaterialsStatus.STATUS_IN_PROGRESS:
                // In progress is a running download. If an earlier copy is already on disk with a
                // content type, the icon stays in colour, with the update mark unless content is
                // updated. Otherwise it is greyed. The description gives way to the progress bar.
                if (manager.isItemDownloaded(item.getId()) && item.getContentType() != null) {
                    if (!item.getContentUpdated()) {
                        icon.setImageResource(R.drawable.business_materials_need_update);
                    }
                } else {
                    icon.getBackground().mutate().setColorFilter(getGreyFilter());
                    desc.setTextColor(Color.GRAY);
                }
                desc.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Draws the cell for its current status and wires click, long click and touch. The listeners
     * hold only the id and look the material up again when they fire.
     */
    private ImageButton prepareItemCell(final LinearLayout cell, final BusinessMaterials item) {
        final ImageButton icon = (ImageButton) cell.findViewById(R.id.business_materials_itemIcon);

        updateMaterialIconView(cell, item);

        icon.setOnClickListener(new BusinessMaterialOnClickListener(item.getId()));
        icon.setOnLongClickListener(new BusinessMaterialOnLongClickListener(item.getId()));
        icon.setOnTouchListener(new BusinessMaterialOnTouchListener());
        return icon;
    }

    private int getDefaultIconResource(final BusinessMaterials item) {

        // For example, "docx" maps to the document icon. An extension missing from the table gives
        // file_183x163.
        return extensionsToIconIds.containsKey(item.getExtension()) ? extensionsToIconIds.get(item.getExtension())
                : R.drawable.file_183x163;

    }

    /**
     * A fresh filter on each call. The first matrix halves alpha and the second halves saturation.
     * setConcat(matrix1, matrix2) multiplies them, so a colour is desaturated first and then
     * faded.
     */
    private ColorFilter getGreyFilter() {
        final ColorMatrix matrix1 = new ColorMatrix();
        matrix1.setScale(1f, 1f, 1f, 0.5f);

        final ColorMatrix matrix2 = new ColorMatrix();
        matrix2.setSaturation(0.5f);

        matrix1.setConcat(matrix1, matrix2);
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix1);
        return filter;
    }

    @Override
    public void openMaterial(final BusinessMaterials material) {
        AppLog.d(this, "Open " + material.getName());
        try {
            final File dir = manager.getMaterialsDir();
            // The local copy is named after the material id inside the manager's materials
            // directory.
            final File file = new File(dir, material.getId().toString());

            // If the file is missing, nothing is opened and no message is shown.
            if (file.exists()) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), material.getContentType());
                AppLog.d(this, "URI: %s, CONTENT-TYPE: %s", Uri.fromFile(file), material.getContentType());
                // The system chooser opens, with the file URI and the material's content type, so
                // the user picks the viewer app.
                startActivity(Intent.createChooser(intent, i18nManager.s(R.string.business_materials_choose_app)));
            }
        } catch (ExternalStorageNotMountedException e) {
            showNoExternalStorageMessage();
        }
    }

    @Override
    public void download(final BusinessMaterials material) {
        AppLog.d(this, "Start downloading content. id: " + material.getId() + ", name: " + material.getName());

        // Without a network only a short toast is shown, and the manager is not called.
        if (!networkManager.isConnected()) {
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
        } else {
            try {
                siteCatalystManager.tagBusinessMaterialDownload();
                // The fragment is passed as the download listener. Progress and the result come
                // back through onDownloadStart, onProgressUpdate, onDownloadFinish and onCancel.
                manager.download(material.getId(), getActivity(), BusinessMaterialsFragment.this);
            } catch (ExternalStorageNotMountedException e) {
                showNoExternalStorageMessage();
            } catch (final FileNotFoundException e) {
                // The logged name joins the "temp_" prefix and the id, to identify the file that
                // could not be opened for writing.
                AppLog.e(this, e, "Open file to write error: %s%s", "temp_", material.getId());
            }
        }
    }

    private void downloadPopup(final BusinessMaterials material) {
        // The update dialog is offered only when external storage is present.
        if (fileManager.externalStoragePresent()) {
            final DownloadDialog dialog = new DownloadDialog(getActivity(), BusinessMaterialsFragment.this, material);
            dialog.show();
        } else {
            showNoExternalStorageMessage();
        }
    }

    private void longTapPopup(final BusinessMaterials material) {
        if (fileManager.externalStoragePresent()) {
            // The long-tap menu takes the fragment as its listener, so its choices come back
            // through openMaterial, download and deleteLocalFile.
            final LongTapMenuDialog dialog = new LongTapMenuDialog(getActivity(), BusinessMaterialsFragment.this,
                    material);
            dialog.show();
        } else {
            showNoExternalStorageMessage();
        }
    }

    private void cancelDownload(final BusinessMaterials material) {
        AppLog.d(this, "Cancel downloading content. id: %s, name: %s", material.getId(), material.getName());
        // Cleanup of the cell and the temporary file happens in onCancel, not here.
        manager.cancelDownload(material.getId());
    }

    @Override
    public void deleteLocalFile(final BusinessMaterials material) {
        AppLog.d(this, "Delete local file of material id: %s, name: %s", material.getId(), material.getName());
        try {
            manager.deleteLocalFile(material.getId());
        } catch (ExternalStorageNotMountedException e) {
            showNoExternalStorageMessage();
        }
        // The cell is redrawn even when deletion failed for lack of storage, so it shows whatever
        // status the manager now reports.
        updateMaterialIconView(materialViews.get(material.getId()), material);
    }

    @Override
    public void onDownloadStart(final Integer id) {
        AppLog.d(this, "starting  %s", id);
        // The cell exists only if its page has been built. For an unbuilt page only an error is
        // logged.
        final LinearLayout materialView = materialViews.get(id);
        if (materialView != null) {
            final TextView desc = (TextView) materialView.findViewById(R.id.business_materials_itemDescription);
            desc.setVisibility(View.GONE);

            final ProgressBar progress = (ProgressBar) materialView
                    .findViewById(R.id.business_materials_itemProgressBar);
            // Progress restarts at 0, and the progress bar replaces the description under the
            // icon.
            progress.setProgress(0);
            progress.setVisibility(View.VISIBLE);
        } else {
            AppLog.e(this, "Download of item id: %s not prepared.", id);
        }
    }

    @Override
    public void onDownloadFinish(final Integer id, final DownloadResult result) {
        AppLog.d(this, "Download finished id: %s, result: %s", id, result);

        // The downloader is taken before the manager is told the download has finished. Its
        // content length is used below to choose the error message.
        final BinaryFileDownloader downloader = manager.getDownloader(id);

        manager.binaryFileDownloadFinished(id, result);
        final LinearLayout materialView = materialViews.get(id);
        if (materialView != null) {
            // On success the grey filter and the update mark are cleared, so the icon looks like a
            // current item without a full redraw.
            if (result == DownloadResult.OK) {
                final ImageButton icon = (ImageButton) materialView.findViewById(R.id.business_materials_itemIcon);
                icon.getBackground().mutate().setColorFilter(null);
                icon.setImageDrawable(null);
            }

            final ProgressBar progress = (ProgressBar) materialView
                    .findViewById(R.id.business_materials_itemProgressBar);
            progress.setVisibility(View.GONE);

            final TextView desc = (TextView) materialView.findViewById(R.id.business_materials_itemDescription);
            desc.setVisibility(View.VISIBLE);
            if (result == DownloadResult.OK) {
                desc.setTextColor(Color.BLACK);
            }
        } else {
            // The message says "finished" for OK and "canceled" for any other result.
            AppLog.w(this, null, "Download item id: %s %s, but icon view disapeared.", id,
                    result == DownloadResult.OK ? "finished" : "canceled");
        }

        // The not-up-to-date count is refreshed for every result, including when the cell is
        // missing.
        refreshNotUpToDate();
        if (result == DownloadResult.ERROR) {
            final BusinessMaterials bm = manager.getBusinessMaterials(id);
            final Map<String, String> i18nParameters = MapUtil.asMap("name", bm.getName());

            int msgId = R.string.business_materials_could_not_be_downloaded;
            // The error message becomes not-enough-memory only when the downloader is known and
            // free public space is smaller than its content length. Otherwise the generic failure
            // message is shown.
            if (downloader != null && fileManager.getPublicAvailableSpace() < downloader.getContentLength()) {
                msgId = R.string.business_materials_not_enough_memory;
            }

            Toast.makeText(getActivity(), i18nManager.s(msgId, i18nParameters), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onProgressUpdate(final Integer id, final Integer value) {
        final LinearLayout materialView = materialViews.get(id);
        if (materialView != null) {
            final ProgressBar progress = (ProgressBar) materialView
                    .findViewById(R.id.business_materials_itemProgressBar);
            // The value goes to the bar unchanged. Its meaning depends on the bar's maximum set in
            // the layout.
            progress.setProgress(value);
            progress.refreshDrawableState();
        }
    }

    @Override
    public void onCancel(final Integer id) {
        try {
            // If storage is not mounted the temporary file cannot be reached, so the exception is
            // ignored and the view is still restored.
            manager.clearTempFile(id);
        } catch (ExternalStorageNotMountedException e) {
        }
        final LinearLayout materialView = materialViews.get(id);

        if (materialView != null) {
            final ProgressBar progress = (ProgressBar) materialView
                    .findViewById(R.id.business_materials_itemProgressBar);
            progress.setVisibility(View.GONE);

            final TextView desc = (TextView) materialView.findViewById(R.id.business_materials_itemDescription);
            desc.setVisibility(View.VISIBLE);
        } else {
            AppLog.e(this, "Cancel download of item id: %s, but icon view disapeared.", id);
        }

        refreshNotUpToDate();
    }

    /**
     * Builds one page: a table of PAGE_ROWS rows by getPageColumns cells, filled in order from
     * this page's slice of the id list. Slots past the last id become empty cells.
     */
    private ScrollView prepareItemsPage(final int position) {
        final LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ScrollView scrollView = (ScrollView) li.inflate(R.layout.business_materials_table, null, true);
        final TableLayout table = (TableLayout) scrollView.findViewById(R.id.business_materials_table);
        table.setStretchAllColumns(true);
        // The page is added to the pager here. instantiateItem checks indexOfChild before adding,
        // so it does not add the page a second time.
        pager.addView(scrollView);

        // Pixels in one dip. Cells get 5 dip padding on three sides and 10 dip below.
        final int dip = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getActivity().getResources().getDisplayMetrics());
        final int start = position * getPageItems();
        // The slice end is capped at the list size. With 10 items in portrait, page 1 covers start
        // 9 to end min(18, 10) = 10, so one item and eight empty cells.
        final int end = (position + 1) * getPageItems() < items.size() ? (position + 1) * getPageItems() : items.size();

        final Iterator<Integer> it = items.subList(start, end).iterator();

        for (int r = 0; r < PAGE_ROWS; r++) {
            final TableRow row = new TableRow(getActivity());
            row.setWeightSum(1f);

            for (int i = 0; i < getPageColumns(); i++) {
                final LinearLayout cell = (LinearLayout) li.inflate(R.layout.business_materials_item, null, true);
                cell.setPadding(dip * 5, dip * 5, dip * 5, dip * 10);
                // Empty cells get the touch listener too, so touching any part of the grid shows
                // the indicator dots.
                cell.setOnTouchListener(new BusinessMaterialOnTouchListener());
                if (it.hasNext()) {
                    final BusinessMaterials item = manager.getBusinessMaterials(it.next());
                    prepareItemCell(cell, item);
                    // Registered by id so the download callbacks can find this cell later.
                    materialViews.put(item.getId(), cell);
                } else {
                    prepareEmptyCell(cell);
                }
                row.addView(cell);
            }
            table.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scrollView.setOnTouchListener(new BusinessMaterialOnTouchListener());

        return scrollView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether synchronization already ran, so onCreateView can restore it after
        // recreation.
        outState.putBoolean(SYNCHONIZED_ON_START, synchronizedOnStart);
    }

    public void showNoExternalStorageMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.file_manager_no_external_storage);

        builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // do nothing.
            }
        });

        AlertDialog dialog;
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Implementation of OnPageChangeListener. Sets the indicator
     */
    private class BusinessMaterialsPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(final int arg0) {
            // Nothing do.
        }

        @Override
        public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
            // Nothing do.
        }

        @Override
        public void onPageSelected(final int selectedPageIndex) {
            // Only the selected page's dot is on. Indicators and pages share indexes because both
            // come from the same page count.
            for (int i = 0; i < indicators.length; i++) {
                AppLog.d(this, i + " = " + (i == selectedPageIndex));
                if (i == selectedPageIndex) {
                    indicators[i].setImageResource(R.drawable.page_indicator_on);
                } else {
                    indicators[i].setImageResource(R.drawable.page_indicator_off);
                }
            }
        }

    }

    /**
     * Implementation of onTouchListener. Manages setting of pages on click of indicator.
     */
    private class IndicatorTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // The dot's index among the indicator view's children is its page, since
            // initIndicatorView adds them in page order. Returning false lets the touch continue.
            pager.setCurrentItem(indicatorView.indexOfChild(v));
            return false;
        }
    }

    /**
     * Implementation of PagerAdapter. Manages adding and removing current page to pager.
     */
    private class BusinessMaterialsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The same array that initIconArea sized. It is replaced with a new adapter on every
            // initAll.
            return pages.length;
        }

        @Override
        public Object instantiateItem(final View collection, final int position) {
            // A page is built once and reused from the array after that.
            if (pages[position] == null) {
                pages[position] = prepareItemsPage(position);
            }

            // Adds the page again only if it is not already in the pager. That covers a cached
            // page that destroyItem removed earlier.
            if (((ViewPager) collection).indexOfChild(pages[position]) == -1) {
                ((ViewPager) collection).addView(pages[position], 0);
            }

            return pages[position];
        }

        /**
         * Removes only the view. The page stays in the pages array, so its cells and the
         * materialViews entries stay in place.
         */
        @Override
        public void destroyItem(final View collection, final int position, final Object view) {
            ((ViewPager) collection).removeView((View) view);

        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // The page object returned by instantiateItem is the view itself.
            return view == (View) object;
        }
    }

    private int getPageItems() {
        return getPageColumns() * PAGE_ROWS;
    }

    private int getPageColumns() {
        final int orientation = getResources().getConfiguration().orientation;
        // 4 columns in landscape and 3 otherwise, so 12 or 9 items per page. Any change of
        // orientation takes effect only when the grid is rebuilt.
        return Configuration.ORIENTATION_LANDSCAPE == orientation ? 4 : 3;
    }

    private class BusinessMaterialOnTouchListener implements View.OnTouchListener {

        /**
         * Any touch on a page, a cell or an icon shows the dots and restarts a 1 second hide.
         * Returning false lets clicks and scrolling go on.
         */
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            final LinearLayout ll = (LinearLayout) mainView.findViewById(R.id.business_materials_indicatorView);
            ll.setVisibility(View.VISIBLE);
            hideIndicatorViewAfterXSeconds(1);
            return false;
        }

    }

    private class BusinessMaterialOnClickListener implements View.OnClickListener {

        Integer materialId;

        public BusinessMaterialOnClickListener(final Integer materialId) {
            this.materialId = materialId;
        }

        @Override
        public void onClick(final View v) {
            final BusinessMaterialsManager manager = AppController.getManager(BusinessMaterialsManager.class);
            // The material and its status are read when the click happens, not when the cell was
            // built, so the action fits the current state.
            final BusinessMaterials material = manager.getBusinessMaterials(materialId);
            final int status = BusinessMaterialsFragment.this.manager.getMaterialStatus(material);
            // Not downloaded starts a download, needs update opens the update dialog, current
            // opens the file, and in progress cancels. Any other status does nothing.
            switch (status) {
                case BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED:
                    download(material);
                    break;

                case BusinessMaterialsStatus.STATUS_NEED_UPDATE:
                    downloadPopup(material);
                    break;

                case BusinessMaterialsStatus.STATUS_CURRENT:
                    openMaterial(material);
                    break;

                case BusinessMaterialsStatus.STATUS_IN_PROGRESS:
                    cancelDownload(material);
                    break;
            }

        }
    }

    private class BusinessMaterialOnLongClickListener implements View.OnLongClickListener {

        Integer materialId;

        public BusinessMaterialOnLongClickListener(final Integer materialId) {
            this.materialId = materialId;
        }

        @Override
        public boolean onLongClick(final View v) {
            final BusinessMaterialsManager manager = AppController.getManager(BusinessMaterialsManager.class);
            final BusinessMaterials material = manager.getBusinessMaterials(materialId);

            // A material that is downloading gets no menu. Returning true still consumes the long
            // press, so no click follows it.
            if (BusinessMaterialsFragment.this.manager.getMaterialStatus(material) != BusinessMaterialsStatus.STATUS_IN_PROGRESS) {
                longTapPopup(material);
            }
            return true;
        }
    }

}
