package entry;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import app.favorites.OrderStateViewModel;
import route.RouteRepository;
import viewmodel.AppSettings;

/**
 * What the order screen's component hands to the panels and toolbars inside OrderStateFragment
 * (OrderStateFragment.findOrderStateEntry): the shared view model, the map and the screen itself,
 * which takes the panels' clicks and route changes. The component (OrderStateFragmentInjector)
 * implements it.
 */
public interface OrderStateEntry {

    OrderStateViewModel getOrderStateViewModel();

    RouteRepository getRouteRepository();

    OrderStateFragment getOrderStateFragment();

    /** The stored settings the order panels read. */
    AppSettings appSettings();
}
