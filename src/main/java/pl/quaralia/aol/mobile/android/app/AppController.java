/*
 * Application entry point that builds the single static ManagerContainer, then reads the
 * production flag through PropertiesManager and measures the screen. The static accessors expose
 * these values, so getManager fails, and isProduction and isTablet read false, until onCreate has
 * run.
 */
package pl.quaralia.aol.mobile.android.app;

import android.app.Application;
import android.util.DisplayMetrics;

import pl.quaralia.aol.mobile.android.common.LanguageUtil;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;

public class AppController extends Application {

	/*
	 * screen is considered as tablet if its diagonal size value is equal to or greater than this constant
	 */
	private static final int TABLET_DIAGONAL_SIZE_INCH = 7;
	private static final String IS_PRODUCTION_PROP_KEY = "is_production";

	private static ManagerContainer managerContainer;
	private static boolean isProduction;
	private static boolean isTablet;

	@Override
	public void onCreate() {
		super.onCreate();
		// Created first because the property lookup below goes through getManager.
		managerContainer = new ManagerContainer(getApplicationContext());
		AppLog.i(this, "Application created.");
		isProduction = getManager(PropertiesManager.class).isTrue(IS_PRODUCTION_PROP_KEY);
		isTablet = isTabletScreenSize();
		LanguageUtil.restoreLanguage(getBaseContext());
	}

	private boolean isTabletScreenSize() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give inches; for example, 1200x1920 px at 240 dpi is 5x8
		// in, a diagonal of about 9.4, so the screen counts as a tablet.
		float screenWidth = dm.widthPixels / dm.xdpi;
		float screenHeight = dm.heightPixels / dm.ydpi;
		double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
		AppLog.d(this, "Calculated diagonal screen size [inch]: %s", size);
		return size >= TABLET_DIAGONAL_SIZE_INCH;
	}

	public static <T> T getManager(Class<T> managerClass) {
		return managerContainer.getManager(managerClass);
	}

	public static boolean isProduction() {
		return isProduction;
	}

	public static boolean isTablet() {
		return isTablet;
	}

}
