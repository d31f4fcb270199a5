/*
 * Confirmation dialog shown after an order is sent, offering an underlined link to the orders
 * history and an OK button. Both actions branch on AppController.isTablet(). On tablets they work
 * through the parent fragment's left menu or navigator; on phones they start an activity and/or
 * finish the hosting activity. Each action then dismisses the dialog.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.orders.OrdersHistoryListActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersSubmoduleFragment;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public class ShoppingListsAfterSendingOrderDialog extends Dialog {
  /**
   * The fragment supplies the activity used as the dialog's context and the navigation objects
   * used by both buttons.
   */
  private final AolFragment parent;

  protected ShoppingListsAfterSendingOrderDialog(AolFragment parent) {
    super(parent.getActivity());
    this.parent = parent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.shopping_lists_after_sending_order_dialog);
    
    TextView myOrdersTextView = (TextView)findViewById(R.id.shoppingLists_after_sending_order_text2);
    // OR-ing keeps the existing paint flags and adds underlining, so the text reads as a link.
    myOrdersTextView.setPaintFlags(myOrdersTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    myOrdersTextView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The intent carries syncOnStart set to true; on tablets only its extras are passed to
        // startModule, so the orders module receives the same flag.
        Intent intent = new Intent(getContext().getApplicationContext(), OrdersHistoryListActivity.class);
        intent.putExtra("syncOnStart", true);
        if (AppController.isTablet()) {        
          parent.getLeftMenu().startModule(OrdersSubmoduleFragment.class, intent.getExtras());
        } else {
          getContext().startActivity(intent);
          // Finishing removes the ordering activity from the back stack after the history screen
          // is started.
          parent.getActivity().finish();
        }
        dismiss();
      }
    });    
    
    Button okButton = (Button) findViewById(R.id.shoppingLists_afterSendingOrderOk);

    okButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (AppController.isTablet()) {        
          // On tablets the single activity stays alive, so OK steps the navigator back instead of
          // finishing.
          parent.getNavigator().back();
        } else {
          parent.getActivity().finish();
        }
        dismiss();
      }
    });       
    
  }
}
