/*
 * Serves MainActivity as a consumer with two roles, chosen by kind. Kind 0 updates the no-internet
 * overlay from the order list with the same rule as MainNavDestinationListener. Any other kind
 * passes an error to showError. As an activity-result callback, it navigates to a fixed
 * destination on a successful result.
 */
package app.ui.state;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MainOrdersObserver implements Consumer<Object>, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

  /**
   * Only 0 is an order-list consumer. Every other value treats the emitted value as a Throwable.
   */
  public final int kind;

  public final MainActivity activity;

  public MainOrdersObserver(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onActivityResult(androidx.activity.result.ActivityResult value) {
    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
    MainActivity activity = this.activity;
    // -1 is the value of Activity.RESULT_OK, so only a successful result navigates.
    if (result.getResultCode() == -1) {
      activity.navController.navigate(2131362080);
    }
  }

  @Override
  public void accept(Object value) {
    MainActivity activity = this.activity;
    switch (kind) {
      case 0:
        List<Order> orders = (List<Order>) value;

        // The view with the support call is used only on destination 2131362700 without an active order.
        boolean condition = orders != null && !orders.isEmpty()
            && orders.get(0).getStatus() != Order.State.EMPTY;

        // Because of the OR, either an active order or any other destination gives the left
        // overlay. For example, a single order in the EMPTY state while on destination 2131362700
        // falls through to the right overlay.
        if (condition || activity.navController
            .getCurrentDestination().getId() != 2131362700) {
          activity.setNoInternetView(activity.binding.leftOverlay.getRoot());
          return;
        }

        // A new DialSupportClickListener replaces the call button's listener on each emission that
        // reaches this line.
        activity.setNoInternetView(activity.binding.rightOverlay.getRoot());
        activity.binding.rightOverlay.callButton
          .setOnClickListener(new DialSupportClickListener());
        return;
      // The value must be a Throwable here, or the cast throws.
      default:
        Throwable errorThrowable = (Throwable) value;
        activity.showError(errorThrowable);
    }
  }
}
