/*
 * Runs the partners module with tablet qualifiers, where every screen is part of the main
 * activity: the first partner's details pane, its edit form, and delete with its confirmation.
 * Results are checked in the pane, in the list rows, and on the server through
 * BusinessPartnersTest's static helpers.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;

/**
 * Business partners on a tablet, where the list and the details or the forms share the main screen.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class BusinessPartnersTabletTest {

	@Test
	public void partnerEditedAndDeletedBesideTheList() {
		Activity main = AppSession.signIn();
		// The rest of the test looks up every view in main and never picks up a started activity,
		// so it depends on the app taking this as a tablet.
		assertTrue(AppController.isTablet());
		ModuleScreens.tapModule(main, R.string.main_business_partners);
		// the first partner opens beside the list
		AppRun.idleUntil(() -> main.findViewById(R.id.businessPartners_detailsName) != null);
		assertEquals("Jan Novák", AppRun.text(main, R.id.businessPartners_detailsName));

		main.findViewById(R.id.businessPartners_detailsEdit).performClick();
		AppRun.idleUntil(() -> main.findViewById(R.id.businessPartners_editSave) != null);
		((EditText) main.findViewById(R.id.businessPartners_name)).setText("Jan Novák-Tablet");
		main.findViewById(R.id.businessPartners_editSave).performClick();
		// Saving brings back the details pane, so the test waits until it exists again and shows
		// the new name.
		AppRun.idleUntil(() -> main.findViewById(R.id.businessPartners_detailsName) != null
				&& AppRun.text(main, R.id.businessPartners_detailsName).equals("Jan Novák-Tablet"));
		assertEquals("Jan Novák-Tablet", BusinessPartnersTest.serverPartner(6001).getName());
		assertTrue(BusinessPartnersTest.rows(main).toString(), BusinessPartnersTest.rows(main).contains("Jan Novák-Tablet\n1000004\n"));

		// Confirming the alert removes the pane, deletes partner 6001 on the server, and leaves a
		// single row in the list.
		main.findViewById(R.id.businessPartners_detailsDelete).performClick();
		ModuleScreens.answerAlert(AlertDialog.BUTTON_POSITIVE);
		AppRun.idleUntil(() -> main.findViewById(R.id.businessPartners_detailsName) == null);
		assertNull(BusinessPartnersTest.serverPartner(6001));
		assertEquals(1, BusinessPartnersTest.rows(main).size());
	}
}
