package view;

import app.favorites.OrderStateViewModel;
import app.route.RouteRepository;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

/**
 * What OrderStateFragment's own component hands to the fragment and its panels.
 */
public interface ViewInjector {
    OrderStateViewModel getOrderStateViewModel();

    RouteRepository getRouteRepository();

    OrderStateFragment getFragment();

    OrderStateFragment getOrderStateFragment();
}
