/*
 * Drives the business-materials screen through the signed-in app and checks both what it draws and
 * the status that BusinessMaterialsManager reports for each material id. The first test adds the
 * price list to the stub API server and signs in. It taps icons to download all three materials,
 * taps again to open one, then long-taps for the menu that deletes it. The second test moves the
 * stored catalogue's file timestamp back so that reopening the screen reports an update, which the
 * top bar's button then fetches. The third repeats a download on the tablet layout, and the
 * private helpers find a grid cell by its description text.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BusinessMaterials;
import pl.quaralia.aol.mobile.or.BusinessMaterialsDAO;
import stubs.apiserver.ApiServer;

/**
 * Business materials from the home screen: the grid of the synced files, a tap that downloads a
 * file and then opens it, the long-tap menu, and the files whose newer version is on the server.
 */
@RunWith(AppTestRunner.class)
public class BusinessMaterialsTest {

	/**
	 * Material ids as the manager knows them, passed to getBusinessMaterials; a downloaded file is
	 * also named by its id inside getMaterialsDir.
	 */
	private static final int CATALOGUE = 301;
	private static final int PLAN = 303;
	private static final int PRICE_LIST = 304;

	/** A device has its external storage mounted; Robolectric's starts unmounted. */
	@Before
	public void mountExternalStorage() {
		// Runs before each test, so every download below has storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // names take their real width
	public void aTapDownloadsAFileTheNextOpensItAndTheLongTapMenuDeletesIt() throws Exception {
		// The record is added before signIn, so the price list is among the materials the grid
		// shows once the app has loaded them.
		AppSession.startServer();
		ApiServer.addRecord("materials", Map.of("id", PRICE_LIST, "displayName", "Cennik", "contentFileExtension", "pdf",
				"fileUpdateTimestamp", "2024-06-15 12:30:00.000", "_blob", "pdf-plan"));
		Activity home = AppSession.signIn();
		Activity materials = ModuleScreens.open(home, R.string.main_business_materials);
		assertEquals(BusinessMaterialsActivity.class, materials.getClass());
		View grid = materials.findViewById(R.id.business_materials_pager);
		// Materials appear asynchronously, so this waits for the plan's cell; the texts check then
		// requires the three names in the order catalogue, plan, price list.
		AppRun.idleUntil(() -> grid.getVisibility() == View.VISIBLE && cell(grid, "Plan biznesowy") != null);
		assertTrue(AppRun.texts(grid), AppRun.texts(grid).contains("Katalog produktów 2024\nPlan biznesowy\nCennik\n"));
		// the third column is on the phone's screen, where a tap on it downloads the file
		View priceList = icon(grid, "Cennik");
		// getLocationOnScreen puts the left x in at[0]; x plus width is the right edge, and it
		// must fit in the grid. For example, x 480 and width 200 give 680, which fails on a 600 px
		// grid, and the message shows "680 px" because the two ints are added before the string is
		// appended.
		int[] at = new int[2];
		priceList.getLocationOnScreen(at);
		assertTrue(at[0] + priceList.getWidth() + " px", at[0] + priceList.getWidth() <= grid.getWidth());
		priceList.performClick();
		// After the first download tap the top bar is hidden, and the plan is still not downloaded
		// because only the price list was tapped.
		assertEquals(View.GONE, materials.findViewById(R.id.business_materials_topBar).getVisibility());
		BusinessMaterialsManager manager = AppController.getManager(BusinessMaterialsManager.class);
		assertEquals(BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED, status(manager, PLAN));

		// the plan is an external resource, the catalogue comes through the API
		icon(grid, "Plan biznesowy").performClick();
		icon(grid, "Katalog produktów 2024").performClick();
		// The price list's download from the earlier tap must also finish, so all three statuses
		// are awaited together.
		AppRun.idleUntil(() -> status(manager, PLAN) == BusinessMaterialsStatus.STATUS_CURRENT
				&& status(manager, CATALOGUE) == BusinessMaterialsStatus.STATUS_CURRENT
				&& status(manager, PRICE_LIST) == BusinessMaterialsStatus.STATUS_CURRENT);
		// The downloaded file is the material id inside the manager's materials directory, and a
		// non-zero length shows content was written.
		File plan = new File(manager.getMaterialsDir(), String.valueOf(PLAN));
		assertTrue(plan.length() > 0);
		assertEquals(View.VISIBLE, cell(grid, "Plan biznesowy").findViewById(R.id.business_materials_itemDescription).getVisibility());

		icon(grid, "Plan biznesowy").performClick();
		// A tap on a downloaded material opens it: the started intent is a chooser that wraps an
		// ACTION_VIEW with the pdf type and the file's own path.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(plan.getAbsolutePath(), view.getData().getPath());

		icon(grid, "Plan biznesowy").performLongClick();
		// For a downloaded material the long-tap menu offers Open and hides Download; Delete
		// removes the file and puts the status back to not downloaded.
		Dialog menu = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.business_materials_openButton).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.business_materials_downloadButton).getVisibility());
		menu.findViewById(R.id.business_materials_deleteFileButton).performClick();
		assertFalse(plan.exists());
		assertEquals(BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED, status(manager, PLAN));
	}

	@Test
	public void aNewerVersionOnTheServerCountsAsNotUpToDateAndUpdateAllDownloadsIt() {
		Activity home = AppSession.signIn();
		Activity materials = ModuleScreens.open(home, R.string.main_business_materials);
		View grid = materials.findViewById(R.id.business_materials_pager);
		AppRun.idleUntil(() -> cell(grid, "Katalog produktów 2024") != null);
		BusinessMaterialsManager manager = AppController.getManager(BusinessMaterialsManager.class);
		icon(grid, "Katalog produktów 2024").performClick();
		// The catalogue is downloaded first, so there is a local copy whose timestamp can be made
		// older.
		AppRun.idleUntil(() -> status(manager, CATALOGUE) == BusinessMaterialsStatus.STATUS_CURRENT);

		// the copy on the device is of an older version than the server's
		BusinessMaterialsDAO dao = AppController.getManager(DaoManager.class).getDao(BusinessMaterialsDAO.class);
		BusinessMaterials catalogue = dao.getByPK(CATALOGUE);
		// Subtracts one day (86400000 ms) from the stored file timestamp, so the local copy is
		// older than the server's.
		catalogue.setFileUpdateTimestamp(new java.sql.Timestamp(catalogue.getFileUpdateTimestamp().getTime() - 86400000L));
		dao.update(catalogue);

		// The screen is finished and opened again so it reads the changed record; only the
		// catalogue needs an update, and the not-downloaded plan is not counted in "1 file(s)".
		materials.finish();
		materials = ModuleScreens.open(home, R.string.main_business_materials);
		View topBar = materials.findViewById(R.id.business_materials_topBar);
		AppRun.idleUntil(() -> topBar.getVisibility() == View.VISIBLE);
		assertEquals(BusinessMaterialsStatus.STATUS_NEED_UPDATE, status(manager, CATALOGUE));
		assertEquals(BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED, status(manager, PLAN));
		assertEquals("1 file(s) not up to date", ((TextView) materials.findViewById(R.id.business_materials_topBarText)).getText().toString());

		// Update-all brings the catalogue back to current and hides the bar, but it does not
		// download the plan.
		materials.findViewById(R.id.business_materials_topBarButton).performClick();
		AppRun.idleUntil(() -> status(manager, CATALOGUE) == BusinessMaterialsStatus.STATUS_CURRENT);
		AppRun.idleUntil(() -> topBar.getVisibility() == View.GONE);
		assertEquals(BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED, status(manager, PLAN));
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheMaterialsOpenFromTheMenu() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_business_materials);
		// On a tablet the screen opened by ModuleScreens.open is not used; the cell is searched in
		// the home window's decor view.
		AppRun.idleUntil(() -> cell(home.getWindow().getDecorView(), "Plan biznesowy") != null);
		icon(home.getWindow().getDecorView(), "Plan biznesowy").performClick();
		BusinessMaterialsManager manager = AppController.getManager(BusinessMaterialsManager.class);
		AppRun.idleUntil(() -> status(manager, PLAN) == BusinessMaterialsStatus.STATUS_CURRENT);
	}

	private static int status(BusinessMaterialsManager manager, int id) {
		// Looks the material up by id and returns the manager's status constant for it.
		return manager.getMaterialStatus(manager.getBusinessMaterials(id));
	}

	private static View icon(View grid, String name) {
		// Throws NullPointerException when no cell has that name, so callers first wait for the
		// cell with idleUntil.
		return cell(grid, name).findViewById(R.id.business_materials_itemIcon);
	}

	/** The grid cell whose description is the name. */
	private static ViewGroup cell(View view, String name) {
		View description = ModuleScreens.find(view, R.id.business_materials_itemDescription, name);
		// The description's parent is the whole cell; null means no description in the tree has
		// that text.
		return description == null ? null : (ViewGroup) description.getParent();
	}
}
