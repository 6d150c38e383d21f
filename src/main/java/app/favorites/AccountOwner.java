/*
 * Component contract that OrderStateFragmentBase casts its generated component to, so it can
 * inject the fragment on attach.
 */
package app.favorites;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public interface AccountOwner {
    void inject(OrderStateFragment orderStateFragment);
}
