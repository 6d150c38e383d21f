/*
 * Navigation destination listener with two roles, chosen by kind. For MainActivity (kind 0), it
 * picks which overlay serves as the no-internet view: the right overlay with a support call button
 * on one destination when there is no active order, and the left overlay otherwise. For a
 * NavigationView (any other kind), it checks each menu item whose id matches the new destination
 * or one of its parents.
 */
package app.ui.state;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Collection;

public final class MainNavDestinationListener implements NavController.OnDestinationChangedListener {

  public final int kind;

  /**
   * Typed as KeyEvent.Callback so that it can hold either an activity or a view.
   * onDestinationChanged casts it according to kind.
   */
  public final KeyEvent.Callback target;

  public MainNavDestinationListener(KeyEvent.Callback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
    KeyEvent.Callback callback = target;
    switch (kind) {
      case 0:
        MainActivity act = (MainActivity) callback;
        if (destination.getId() == 2131362700) {
          // A null or empty order list, or a first order in the EMPTY state, counts as having no
          // active order.
          Collection<?> orders = act.paymentController.getOrders();
          if (orders != null && !orders.isEmpty()
              && ((Order) act.paymentController
                .getOrders()
                .get(0)).getStatus() != Order.State.EMPTY) {
            // An active order on this destination keeps the left overlay, the same as every other
            // destination.
            act.setNoInternetView(act.binding.leftOverlay.getRoot());
          } else {
            // Each pass sets a new DialSupportOnClickListener on the button, replacing any earlier
            // one.
            act.setNoInternetView(act.binding.rightOverlay.getRoot());
            act.binding.rightOverlay.callButton.setOnClickListener(new DialSupportOnClickListener());
          }
        } else {
          act.setNoInternetView(act.binding.leftOverlay.getRoot());
        }
        return;
      default:
        NavigationView navigationView = (NavigationView) callback;
        Menu menu = navigationView.getMenu();
        int size = menu.size();

        // An item is checked when it is the destination or one of its parents.
        for (int i = 0; i < size; ++i) {
          MenuItem item = menu.getItem(i);
          int itemId = item.getItemId();

          // Parent lookup example: destination D sits in graph G, and item ids are G and X. For G,
          // the walk goes D then G and stops on the match. For X, it runs to the root without a
          // match, so that item is unchecked.
          NavDestination parent;
          for (parent = destination; parent.getId() != itemId && parent
            .getParent() != null; parent = parent
            .getParent()) {
          }

          // When the walk reached the root without a match, this comparison is false, so the item
          // is unchecked.
          item.setChecked(parent.getId() == itemId);
        }
    }
  }
}
