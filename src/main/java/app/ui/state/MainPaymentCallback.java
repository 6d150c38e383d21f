/*
 * Serves MainActivity as both a payment-list consumer and an activity-result callback. Each
 * emitted list only triggers an async card refresh. For results, kind 0 opens the payment method
 * selection dialog with the method stored in preferences on success. Any other kind navigates to a
 * fixed destination on success.
 */
package app.ui.state;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.payment.PaymentMethodWrapper;

import java.util.List;

public final class MainPaymentCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, Consumer<Object> {

  /**
   * This picks the onActivityResult branch only. accept acts the same way for every kind.
   */
  public final int kind;

  public final MainActivity activity;

  public MainPaymentCallback(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void accept(Object value) {
    List<?> methods = (List<?>) value;
    // The list's content is not read. The emission only serves as the signal to reload the cards.
    activity.dataProvider.updateCardListAsync();
  }

  @Override
  public void onActivityResult(androidx.activity.result.ActivityResult value) {
    final MainActivity activity = this.activity;

    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;

    switch (kind) {
      case 0:

        // A result other than RESULT_OK opens no dialog.
        if (result.getResultCode() == Activity.RESULT_OK) {
          // The stored method is read when the result arrives, so a choice saved by the screen
          // that just closed is the one passed on.
          PaymentMethodWrapper settings = activity
            .preferences
            .loadPaymentMethod();
          SelectPaymentMethodDialog sel_card_dialog = new SelectPaymentMethodDialog();
          Bundle bundle = new Bundle();
          // putParcelable needs PaymentMethodWrapper to be Parcelable. The dialog receives it under
          // the key "method".
          bundle.putParcelable("method", settings);
          sel_card_dialog.setArguments(bundle);
          // The dialog is shown without a tag.
          sel_card_dialog.show(activity.getSupportFragmentManager(), (String) null);
        }
        break;
      default:
        // Every kind other than 0 takes this branch.
        if (result.getResultCode() == Activity.RESULT_OK) {
          NavController nav = activity.navController;
          nav.navigate(2131362746);
        }
        break;
    }
  }
}
