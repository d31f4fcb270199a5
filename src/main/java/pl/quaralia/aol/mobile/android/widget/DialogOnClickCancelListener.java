/*
 * Cancels the clicked dialog for any button, so one listener can close it.
 */
package pl.quaralia.aol.mobile.android.widget;

import android.content.DialogInterface;

public class DialogOnClickCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
