/*
 * Stand-in for the device's Google account, not the real one: Robolectric's account manager,
 * holding one account of type com.google whose OAuth tokens for the calendar come from the Google
 * Calendar API replacement (stubs.googlecalendar). Like Google's authenticator, it has a fresh
 * token ready after the app invalidates the one it had.
 */
package stubs.googleaccount;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccountManager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import stubs.googlecalendar.GoogleCalendarServer;

/**
 * Robolectric's account manager with the device's Google account; a test puts it in place with
 * {@code @Config(shadows = GoogleAccountShadow.class)} and {@link #addTo(Context)}.
 */
@Implements(AccountManager.class)
public class GoogleAccountShadow extends ShadowAccountManager {

	public static final Account ACCOUNT = new Account("abo1.bravimex@gmail.com", "com.google");

	/** The token type GoogleApiTask asks for. */
	public static final String CALENDAR_SCOPE = "oauth2:https://www.googleapis.com/auth/calendar";

	/** Signs the device in to the Google account, with a token for the calendar. */
	public static void addTo(Context context) {
		GoogleAccountShadow accounts = Shadow.extract(AccountManager.get(context));
		accounts.addAccount(ACCOUNT);
		accounts.setAuthToken(ACCOUNT, CALENDAR_SCOPE, GoogleCalendarServer.issueToken(ACCOUNT.name));
	}

	@Implementation
	@Override
	protected void invalidateAuthToken(String accountType, String authToken) {
		super.invalidateAuthToken(accountType, authToken);
		for (Account account : getAccountsByType(accountType)) {
			if (peekAuthToken(account, CALENDAR_SCOPE) == null) {
				setAuthToken(account, CALENDAR_SCOPE, GoogleCalendarServer.issueToken(account.name));
			}
		}
	}
}
