/*
 * Supplies the URL used by the inherited access-token-and-go-online task, and passes the fixed
 * string "cart" to the parent constructor.
 */
package pl.quaralia.aol.mobile.android.cart;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.UrlManager;
import pl.quaralia.aol.mobile.android.sync.task.GetAccessTokenAndGoOnlineTask;

public class OpenOnlineCartTask extends GetAccessTokenAndGoOnlineTask {

    public OpenOnlineCartTask(AolActivity aolActivity) {
        super(aolActivity, "cart");
    }

    @Override
    protected String getOnlineAppUrl() {
        UrlManager urlManager = AppController.getManager(UrlManager.class);
        // Tablets get the user application URL and other devices the light one; both lookups pass
        // true.
        return AppController.isTablet() ? urlManager.getUserApplicationUrl(true)
                : urlManager.getLightApplicationUrl(true);
    }

}
