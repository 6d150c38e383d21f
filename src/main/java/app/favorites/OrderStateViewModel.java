package app.favorites;

import android.content.Context;

import app.data.location.LocationDataSource;
import app.domain.location.LocationSource;
import app.orderflow.OrderStateMachine;
import app.route.RouteListener;
import app.route.RouteRepository;
import app.ui.state.ErrorRetryAction;
import app.ui.state.OrderViewState;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

/**
 * Observable state for the order state screen, plus the state machine for the current order.
 * Observers attached in the constructor keep the description flag and alpha, the title, the
 * empty-state visibility and the reserve container in step with their sources.
 */
public final class OrderStateViewModel {
    public N8.g_2 subscription;
    public final Context context;
    public final androidx.databinding.i_2 isLoading;
    public Order order;
    public final ErrorRetryAction orderRepository;
    public RouteListener fragment;
    public final RouteRepository router;
    public OrderStateMachine stateMachine;
    public final LocationSource resourceProvider;
    public final OrderViewState profileRepository;
    public boolean isAttached;
    public final androidx.databinding.l_2 routeCount;
    public final androidx.databinding.j_2<String> title;
    public final androidx.databinding.l_2 emptyStateVisibility;
    public final androidx.databinding.j_2<RoutePointDTO> pickupPoint;
    public final androidx.databinding.j_2<RoutePointDTO> destinationPoint;
    public final androidx.databinding.j_2<String> statusText;
    public final androidx.databinding.l_2 cancelButtonVisibility;
    public final androidx.databinding.l_2 chatVisibility;
    public final androidx.databinding.l_2 callVisibility;
    public final androidx.databinding.l_2 mapVisibility;
    public final androidx.databinding.j_2<RoutePointDTO> selectedPoint;
    public final androidx.databinding.i_2 hasDescription;
    public final androidx.databinding.k_2 descriptionAlpha;
    public final androidx.databinding.l_2 panelVisibility;
    public final androidx.databinding.l_2 spinnerVisibility;
    public final androidx.databinding.i_2 actionsEnabled;
    public final androidx.databinding.l_2 bottomBarVisibility;
    public final androidx.databinding.i_2 isExpanded;
    public final androidx.databinding.l_2 reserveInfoVisibility;
    public final androidx.databinding.l_2 reserveState;
    public final androidx.databinding.l_2 reserveContainerVisibility;
    public final androidx.databinding.l_2 hintVisibility;
    public final androidx.databinding.l_2 statusColor;
    public final androidx.databinding.j_2<String> orderNumber;
    public final androidx.databinding.j_2<String> driverName;
    public final androidx.databinding.j_2<String> carModel;
    public final androidx.databinding.j_2<String> carNumber;
    public final androidx.databinding.l_2 hintText;
    public final androidx.databinding.l_2 cancelVisibility;
    public final androidx.databinding.j_2<String> priceText;
    public final androidx.databinding.j_2<String> priceLabel;
    public final androidx.databinding.l_2 rateVisibility;
    public final androidx.databinding.j_2<String> etaText;
    public final androidx.databinding.j_2<String> distanceText;
    public final androidx.databinding.j_2<String> pickupTime;
    public final androidx.databinding.j_2<String> dropoffTime;
    public final androidx.databinding.j_2<String> tariffName;
    public final androidx.databinding.l_2 paymentVisibility;
    public final androidx.databinding.j_2<String> paymentMethod;
    public final androidx.databinding.j_2<String> promoText;
    public final androidx.databinding.j_2<String> commentText;
    public final androidx.databinding.i_2 isCancelable;
    public final androidx.databinding.l_2 reserveDisplay;
    public final androidx.databinding.i_2 isReserved;
    public final androidx.databinding.j_2<ScreenshotObserver> actionMessage;

    /**
     * Visibility fields use the View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
     */
    public OrderStateViewModel(Context appContext, ErrorRetryAction orderRepository, OrderViewState profileRepository, LocationDataSource resourceProvider, RouteRepository router) {
        this.routeCount = new androidx.databinding.l_2();
        this.title = new androidx.databinding.j_2<>();
        this.emptyStateVisibility = new androidx.databinding.l_2(8);
        new androidx.databinding.j_2<>();
        this.isLoading = new androidx.databinding.i_2();
        this.pickupPoint = new androidx.databinding.j_2<>();
        this.destinationPoint = new androidx.databinding.j_2<>();
        this.statusText = new androidx.databinding.j_2<>();
        this.cancelButtonVisibility = new androidx.databinding.l_2(8);
        this.chatVisibility = new androidx.databinding.l_2();
        this.callVisibility = new androidx.databinding.l_2();
        this.mapVisibility = new androidx.databinding.l_2();
        this.selectedPoint = new androidx.databinding.j_2<>();
        this.hasDescription = new androidx.databinding.i_2(false);
        this.descriptionAlpha = new androidx.databinding.k_2(0.6f);
        this.panelVisibility = new androidx.databinding.l_2(0);
        this.spinnerVisibility = new androidx.databinding.l_2(0);
        this.actionsEnabled = new androidx.databinding.i_2(true);
        this.bottomBarVisibility = new androidx.databinding.l_2(4);
        this.isExpanded = new androidx.databinding.i_2(false);
        this.reserveInfoVisibility = new androidx.databinding.l_2(8);
        this.reserveState = new androidx.databinding.l_2(8);
        this.reserveContainerVisibility = new androidx.databinding.l_2(8);
        this.hintVisibility = new androidx.databinding.l_2(4);
        this.statusColor = new androidx.databinding.l_2(2131951628);
        this.orderNumber = new androidx.databinding.j_2<>();
        this.driverName = new androidx.databinding.j_2<>();
        this.carModel = new androidx.databinding.j_2<>();
        this.carNumber = new androidx.databinding.j_2<>();
        this.hintText = new androidx.databinding.l_2(2132017764);
        this.cancelVisibility = new androidx.databinding.l_2();
        this.priceText = new androidx.databinding.j_2<>();
        this.priceLabel = new androidx.databinding.j_2<>();
        this.rateVisibility = new androidx.databinding.l_2();
        this.etaText = new androidx.databinding.j_2<>();
        this.distanceText = new androidx.databinding.j_2<>();
        this.pickupTime = new androidx.databinding.j_2<>();
        this.dropoffTime = new androidx.databinding.j_2<>();
        this.tariffName = new androidx.databinding.j_2<>();
        this.paymentVisibility = new androidx.databinding.l_2();
        this.paymentMethod = new androidx.databinding.j_2<>();
        this.promoText = new androidx.databinding.j_2<>();
        this.commentText = new androidx.databinding.j_2<>();
        this.isCancelable = new androidx.databinding.i_2(false);
        this.reserveDisplay = new androidx.databinding.l_2(0);
        this.isReserved = new androidx.databinding.i_2(false);
        this.actionMessage = new androidx.databinding.j_2<>();
        // order starts as Order.EMPTY rather than null, so reading it before bindOrder returns an
        // empty order.
        this.order = Order.EMPTY;
        // stateMachine stays null until bindOrder. performPrimaryAction reads its state first, so
        // bindOrder must run before it.
        this.stateMachine = null;
        this.subscription = null;
        this.orderRepository = orderRepository;
        this.profileRepository = profileRepository;
        this.resourceProvider = resourceProvider;
        this.router = router;
        this.context = appContext;

        // Observers are attached before any source value is set. The calls below set title and
        // emptyStateVisibility directly, to the values RouteCountObserver gives for a count of one
        // or less. routeCount itself is untouched, so no observer fires here.
        this.pickupPoint.a(new RoutePointDescriptionObserver(this));
        this.routeCount.a(new RouteCountObserver(this, appContext));
        this.reserveState.a(new ViewVisibilityObserver(this));

        // This overrides the 8 passed to the constructor above.
        this.emptyStateVisibility.e(4);
        this.title.e(appContext.getString(2132017797));
    }

    /**
     * For an EMPTY or RESERVED state, this resets the route, hides the fragment's cancel button
     * and shows the route again. Every other state lets the machine act on the current order. The
     * cast requires fragment to be an OrderStateFragment.
     */
    public final void performPrimaryAction() {
        if (this.stateMachine.getState() == Order.State.EMPTY || this.stateMachine.getState() == Order.State.RESERVED) {
            this.router.reset();
            ((OrderStateFragment) this.fragment).viewModel.cancelButtonVisibility.e(8);
            this.router.setVisible(true);
        } else if (this.stateMachine != null) {
            this.stateMachine.execute(this.order);
        }
    }

    /**
     * A new machine is created only when none exists, when the order's status differs from the
     * machine's state, or when forceUpdate is set. Otherwise the existing machine is kept and only
     * updated.
     */
    public final void bindOrder(Order order, boolean forceUpdate) {
        if (this.stateMachine == null || this.stateMachine.getState() != order.getStatus() || forceUpdate) {
            this.stateMachine = OrderStateMachine.create(this.context, this, this.router, order);
        }
        // Stored here, so performPrimaryAction later passes this same order to execute.
        this.order = order;
        this.stateMachine.update(order);
    }
}
