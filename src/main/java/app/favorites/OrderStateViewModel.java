/*
 * Holds the order screen's data-binding state: observable fields that layouts bind to, plus an
 * order and the OrderStateMachine that drives them. bindOrder stores the order, recreates the
 * machine when the status differs or an update is forced, and lets the machine update the fields.
 * performPrimaryAction either resets the route or runs the machine on the current order. Three
 * callbacks added in the constructor derive fields from others: pickupPoint feeds hasDescription
 * and descriptionAlpha, routeCount feeds title and emptyStateVisibility, and reserveState feeds
 * reserveContainerVisibility. Several fields are aliases of others, for layouts that use different
 * names.
 */
package app.favorites;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import android.content.Context;

import app.order2.ProfileRepository;
import app.orderflow.OrderStateMachine;
import route.RouteRepository;
import app.ui.state.ErrorRetryAction;
import app.ui.state.OrderViewState;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class OrderStateViewModel {
    /**
     * Starts null; it holds an RxJava observer, which is also a Disposable.
     */
    public ConsumerSingleObserver subscription;
    public final Context context;
    public final androidx.databinding.ObservableBoolean isLoading;
    /**
     * Starts as Order.EMPTY rather than null; bindOrder replaces it before the machine updates.
     */
    public Order order;
    public final ErrorRetryAction orderRepository;
    /**
     * Not set by the constructor, so a caller must assign it. It must hold an OrderStateFragment
     * before performPrimaryAction reaches its EMPTY/RESERVED branch, which casts it.
     */
    public RouteChangeListener fragment;
    public final RouteRepository router;
    public OrderStateMachine stateMachine;
    public final ProfileRepository resourceProvider;
    public final OrderViewState profileRepository;
    public boolean isAttached;
    /**
     * Every change runs RouteCountObserver, which switches title and emptyStateVisibility once the
     * count is 2 or more.
     */
    public final androidx.databinding.ObservableInt routeCount;
    public final androidx.databinding.ObservableField<String> title;
    /**
     * Built as 8 (View.GONE), but the constructor ends by setting 4 (View.INVISIBLE), the value
     * RouteCountObserver uses for a count of 0 or 1.
     */
    public final androidx.databinding.ObservableInt emptyStateVisibility;
    /**
     * Observed by RoutePointDescriptionObserver. currentAddress is this same object, so setting
     * either one updates hasDescription and descriptionAlpha.
     */
    public final androidx.databinding.ObservableField<RoutePointDTO> pickupPoint;
    public final androidx.databinding.ObservableField<RoutePointDTO> destinationPoint;
    public final androidx.databinding.ObservableField<String> statusText;
    public final androidx.databinding.ObservableInt cancelButtonVisibility;
    public final androidx.databinding.ObservableInt chatVisibility;
    public final androidx.databinding.ObservableInt callVisibility;
    public final androidx.databinding.ObservableInt mapVisibility;
    public final androidx.databinding.ObservableField<RoutePointDTO> selectedPoint;
    /** The address under the map's pin (the pickup point MapInteractor finds); the order builder opens with it. */
    public final androidx.databinding.ObservableField<RoutePointDTO> currentAddress;
    public final androidx.databinding.ObservableBoolean hasDescription;
    /**
     * 0.6 while the pickup point has no description, 1.0 once it has one; kept in step with
     * hasDescription by RoutePointDescriptionObserver.
     */
    public final androidx.databinding.ObservableFloat descriptionAlpha;
    public final androidx.databinding.ObservableInt panelVisibility;
    public final androidx.databinding.ObservableInt spinnerVisibility;
    public final androidx.databinding.ObservableBoolean actionsEnabled;
    /**
     * Starts as 4 (View.INVISIBLE) until something shows it.
     */
    public final androidx.databinding.ObservableInt bottomBarVisibility;
    public final androidx.databinding.ObservableBoolean isExpanded;
    public final androidx.databinding.ObservableInt reserveInfoVisibility;
    /**
     * Any change reruns ViewVisibilityObserver. A value of 0 makes reserveContainerVisibility 8
     * (GONE); any other value makes it 0 (VISIBLE). It starts at 8 while the container also starts
     * GONE, because the callback only reacts to later changes.
     */
    public final androidx.databinding.ObservableInt reserveState;
    public final androidx.databinding.ObservableInt reserveContainerVisibility;
    public final androidx.databinding.ObservableInt hintVisibility;
    public final androidx.databinding.ObservableInt statusColor;
    public final androidx.databinding.ObservableField<String> orderNumber;
    public final androidx.databinding.ObservableField<String> driverName;
    public final androidx.databinding.ObservableField<String> carModel;
    public final androidx.databinding.ObservableField<String> carNumber;
    public final androidx.databinding.ObservableInt hintText;
    public final androidx.databinding.ObservableInt cancelVisibility;
    public final androidx.databinding.ObservableField<String> priceText;
    public final androidx.databinding.ObservableField<String> priceLabel;
    public final androidx.databinding.ObservableInt rateVisibility;
    public final androidx.databinding.ObservableField<String> etaText;
    public final androidx.databinding.ObservableField<String> distanceText;
    public final androidx.databinding.ObservableField<String> pickupTime;
    public final androidx.databinding.ObservableField<String> dropoffTime;
    public final androidx.databinding.ObservableField<String> tariffName;
    public final androidx.databinding.ObservableInt paymentVisibility;
    public final androidx.databinding.ObservableField<String> paymentMethod;
    public final androidx.databinding.ObservableField<String> promoText;
    public final androidx.databinding.ObservableField<String> commentText;
    public final androidx.databinding.ObservableBoolean isCancelable;
    public final androidx.databinding.ObservableInt reserveDisplay;
    public final androidx.databinding.ObservableBoolean isReserved;
    public final androidx.databinding.ObservableField<FavoriteAdapter> actionMessage;
    /**
     * Initialized inline, before the constructor body runs. An empty ObservableInt starts at 0
     * (View.VISIBLE) and an empty ObservableBoolean starts at false.
     */
    public final androidx.databinding.ObservableInt locationButtonVisibility = new androidx.databinding.ObservableInt();
    public final androidx.databinding.ObservableBoolean confirmVisible = new androidx.databinding.ObservableBoolean();
    public final androidx.databinding.ObservableBoolean noConnection = new androidx.databinding.ObservableBoolean();
    public final androidx.databinding.ObservableField<orderstatus.ChooseAddressContent> addressHintContent = new androidx.databinding.ObservableField<>();
    public boolean isPaused;
    public final androidx.databinding.ObservableInt skeletonVisibility = new androidx.databinding.ObservableInt();
    /** The order panel's pin overlay visibility (PinOverlayBinding2); nothing changes it, so it stays VISIBLE. */
    public final androidx.databinding.ObservableInt overlayVisibility = new androidx.databinding.ObservableInt();
    /** The order's date, shown on the price card (ItemDetailBinding). */
    public final androidx.databinding.ObservableField<String> createdDate = new androidx.databinding.ObservableField<>();

    // The order detail panel's names (OrderDetailBinding) for fields above: date is the order's
    // date, orderCount the number of orders (routeCount), tripState the account state.
    public final androidx.databinding.ObservableField<String> date = createdDate;
    /**
     * Final aliases, assigned near the end of the constructor to the same objects as isLoading,
     * statusText, tariffName and routeCount. A layout binding either name sees and sets one value.
     */
    public final androidx.databinding.ObservableBoolean loading;
    public final androidx.databinding.ObservableField<String> status;
    public final androidx.databinding.ObservableField<String> tariff;
    public final androidx.databinding.ObservableInt orderCount;
    /**
     * The same OrderViewState instance that is stored as profileRepository.
     */
    public final OrderViewState tripState;
    /** The order detail panel's texts that no field above holds; its info sections hide while empty. */
    public final androidx.databinding.ObservableField<String> subtitle = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> caption = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> primaryInfo = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> firstInfo = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> secondInfo = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> thirdInfo = new androidx.databinding.ObservableField<>();
    /** The address the panel shows as "city, address". */
    public final androidx.databinding.ObservableField<String> city = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> address = new androidx.databinding.ObservableField<>();

    /**
     * Stores the context and the four collaborators as given and builds each observable with its
     * starting value. It then links the alias fields and finally registers the three derived-field
     * callbacks.
     */
    public OrderStateViewModel(Context appContext, ErrorRetryAction orderRepository, OrderViewState profileRepository, ProfileRepository resourceProvider, RouteRepository router) {
        this.routeCount = new androidx.databinding.ObservableInt();
        this.title = new androidx.databinding.ObservableField<>();
        this.emptyStateVisibility = new androidx.databinding.ObservableInt(8);
        new androidx.databinding.ObservableField<>();
        this.isLoading = new androidx.databinding.ObservableBoolean();
        this.pickupPoint = new androidx.databinding.ObservableField<>();
        this.destinationPoint = new androidx.databinding.ObservableField<>();
        this.statusText = new androidx.databinding.ObservableField<>();
        this.cancelButtonVisibility = new androidx.databinding.ObservableInt(8);
        this.chatVisibility = new androidx.databinding.ObservableInt();
        this.callVisibility = new androidx.databinding.ObservableInt();
        this.mapVisibility = new androidx.databinding.ObservableInt();
        this.selectedPoint = new androidx.databinding.ObservableField<>();
        this.hasDescription = new androidx.databinding.ObservableBoolean(false);
        this.descriptionAlpha = new androidx.databinding.ObservableFloat(0.6f);
        this.panelVisibility = new androidx.databinding.ObservableInt(0);
        this.spinnerVisibility = new androidx.databinding.ObservableInt(0);
        this.actionsEnabled = new androidx.databinding.ObservableBoolean(true);
        this.bottomBarVisibility = new androidx.databinding.ObservableInt(4);
        this.isExpanded = new androidx.databinding.ObservableBoolean(false);
        this.reserveInfoVisibility = new androidx.databinding.ObservableInt(8);
        this.reserveState = new androidx.databinding.ObservableInt(8);
        this.reserveContainerVisibility = new androidx.databinding.ObservableInt(8);
        this.hintVisibility = new androidx.databinding.ObservableInt(4);
        this.statusColor = new androidx.databinding.ObservableInt(2131951628);
        this.orderNumber = new androidx.databinding.ObservableField<>();
        this.driverName = new androidx.databinding.ObservableField<>();
        this.carModel = new androidx.databinding.ObservableField<>();
        this.carNumber = new androidx.databinding.ObservableField<>();
        this.hintText = new androidx.databinding.ObservableInt(2132017764);
        this.cancelVisibility = new androidx.databinding.ObservableInt();
        this.priceText = new androidx.databinding.ObservableField<>();
        this.priceLabel = new androidx.databinding.ObservableField<>();
        this.rateVisibility = new androidx.databinding.ObservableInt();
        this.etaText = new androidx.databinding.ObservableField<>();
        this.distanceText = new androidx.databinding.ObservableField<>();
        this.pickupTime = new androidx.databinding.ObservableField<>();
        this.dropoffTime = new androidx.databinding.ObservableField<>();
        this.tariffName = new androidx.databinding.ObservableField<>();
        this.paymentVisibility = new androidx.databinding.ObservableInt();
        this.paymentMethod = new androidx.databinding.ObservableField<>();
        this.promoText = new androidx.databinding.ObservableField<>();
        this.commentText = new androidx.databinding.ObservableField<>();
        this.isCancelable = new androidx.databinding.ObservableBoolean(false);
        this.reserveDisplay = new androidx.databinding.ObservableInt(0);
        this.isReserved = new androidx.databinding.ObservableBoolean(false);
        this.actionMessage = new androidx.databinding.ObservableField<>();
        this.order = Order.EMPTY;
        // stateMachine stays null until bindOrder. performPrimaryAction reads its state first, so
        // it does nothing until bindOrder has run.
        this.stateMachine = null;
        this.subscription = null;
        this.orderRepository = orderRepository;
        this.profileRepository = profileRepository;
        this.resourceProvider = resourceProvider;
        this.router = router;
        this.context = appContext;
        // Aliases are assigned only after their targets are built; reading a target earlier
        // through this would store null.
        this.loading = this.isLoading;
        this.currentAddress = this.pickupPoint;
        this.status = this.statusText;
        this.tariff = this.tariffName;
        this.orderCount = this.routeCount;
        this.tripState = profileRepository;

        // Registered after every field exists. The starting values set above do not fire them, so
        // each derived field keeps its constructor value until its source first changes.
        this.pickupPoint.addOnPropertyChangedCallback(new RoutePointDescriptionObserver(this));
        this.routeCount.addOnPropertyChangedCallback(new RouteCountObserver(this, appContext));
        this.reserveState.addOnPropertyChangedCallback(new ViewVisibilityObserver(this));

        // These match what RouteCountObserver sets for a count of 0 or 1, which covers
        // routeCount's starting value of 0.
        this.emptyStateVisibility.set(4);
        this.title.set(appContext.getString(2132017797));
    }

    /**
     * For an EMPTY or RESERVED state it clears the router, sets the fragment's cancel button to
     * GONE (8) and turns route auto-follow back on. For any other state it hands the current order
     * to the state machine.
     */
    public final void performPrimaryAction() {
        if (this.stateMachine == null) {
            return;
        }
        if (this.stateMachine.getState() == Order.State.EMPTY || this.stateMachine.getState() == Order.State.RESERVED) {
            this.router.clear();
            ((OrderStateFragment) this.fragment).viewModel.cancelButtonVisibility.set(8);
            this.router.setAutoFollow(true);
        } else if (this.stateMachine != null) {
            this.stateMachine.execute(this.order);
        }
    }

    /**
     * Reuses the machine while its state equals the order's status, so repeated updates for one
     * status keep its internal state. Example: a machine in RESERVED given a RESERVED order just
     * gets update(order); the same call with forceUpdate true, or an order in another status,
     * first gets a fresh machine. If the machine is still null, the status check is skipped and
     * one is created.
     */
    public final void bindOrder(Order order, boolean forceUpdate) {
        if (this.stateMachine == null || this.stateMachine.getState() != order.getStatus() || forceUpdate) {
            this.stateMachine = OrderStateMachine.create(this.context, this, this.router, order);
        }
        // Stored before update, so any read of this.order during the machine's update already sees
        // the new order.
        this.order = order;
        this.stateMachine.update(order);
    }
}
