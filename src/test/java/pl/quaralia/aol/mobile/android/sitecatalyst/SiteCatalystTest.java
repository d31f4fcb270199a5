package pl.quaralia.aol.mobile.android.sitecatalyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.MobilePrivacyStatus;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;

/**
 * The analytics tags of the screens, on the Adobe Mobile library with the shipped configuration.
 */
@RunWith(AppTestRunner.class)
public class SiteCatalystTest {

	@Test
	public void screensTagWithTheirContextDataAndNothingIsSent() {
		// login, synchronising and home are tagged on the way; the home's panes tag my points and quick access
		Activity home = AppSession.signIn();
		((ViewPager) home.findViewById(R.id.main_modulesView)).setCurrentItem(2);
		((ViewPager) home.findViewById(R.id.main_modulesView)).setCurrentItem(0);
		AppRun.idleUntil(() -> true);

		List<String> tags = ShadowLog.getLogs().stream().map(l -> l.msg)
				.filter(m -> m.startsWith("Tracking state/action: ")).collect(Collectors.toList());
		String myPoints = tags.stream().filter(m -> m.startsWith("Tracking state/action: my-points,")).findFirst().orElse("");
		assertTrue(tags.stream().anyMatch(m -> m.startsWith("Tracking state/action: login,")));
		assertTrue(tags.stream().anyMatch(m -> m.startsWith("Tracking state/action: quick-access,")));
		assertTrue(myPoints, myPoints.contains("site.country:\"pl\"") && myPoints.contains("visitor.imcID:\""));

		// the shipped configuration is read: opted out, so no hit is queued or sent
		assertEquals(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT, Config.getPrivacyStatus());
		assertEquals(0, Analytics.getQueueSize());
		assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.tag.startsWith("ADBMobile") && l.type >= Log.WARN));
	}
}
