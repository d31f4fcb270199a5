package pl.quaralia.aol.mobile.android.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.MainActivity;

@RunWith(AppTestRunner.class)
public class SignInTest {

	@Test
	public void rightPasswordSyncsAndOpensTheHomeScreen() {
		Activity home = AppSession.signIn();
		assertEquals(MainActivity.class, home.getClass());
	}
}
