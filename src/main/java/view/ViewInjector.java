package view;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import entry.OrderStateEntry;

/**
 * What OrderStateFragment's own component hands out: the entry the fragment and its panels read
 * (view model, route repository, the fragment) and the fragment itself.
 */
public interface ViewInjector extends OrderStateEntry {
    OrderStateFragment getFragment();
}
