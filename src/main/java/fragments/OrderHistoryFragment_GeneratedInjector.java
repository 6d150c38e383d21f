package fragments;

import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment;

/**
 * What the fragment component offers the order history screen; HiltFragment checks that the
 * component has it. The screen's own fields need no injection.
 */
public interface OrderHistoryFragment_GeneratedInjector {
    void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
