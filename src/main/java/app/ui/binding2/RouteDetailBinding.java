/*
 * Binds the address toolbar to an OrderStateViewModel route state and a Refreshable detail state.
 * The setters and onFieldChange() set the bits listed on dirtyFlags. executeBindings() takes them
 * under the lock and updates only the views whose masks they hit. Each observed field is
 * re-registered by id on the passes that read it, so its later changes come back through
 * onFieldChange() as its own bit. Two lazily created listeners send card clicks to refresh() and
 * button clicks to the route state's orderRepository.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.favorites.OrderStateViewModel;
import app.favorites.Refreshable;
import ui.base.SafeClickListener;

public final class RouteDetailBinding extends RouteDetailBaseBinding  {

    public RouteDetailClickListener detailClickListener;

    public RouteInfoClickListener routeClickListener;

    // 0x1-0x20: observed route state fields, 0x40: detailState, 0x80: routeState, 0x100: invalidate all
    public long dirtyFlags = -1L;

    public final CardView cardView;

    public final LinearLayout containerLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView priceText;

    public RouteDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 7 slots: 0 the AppBarLayout, 1 the button, 2 the card, 3 the
        // container, and 4 to 6 the title, description and price texts. The casts below must
        // follow that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private RouteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            );
        ((AppBarLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[2];
        // Each view's binding tag is cleared once mapBindings() has found it, and the root is then
        // tagged with this binding.
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        
        // Called last, once every view field is set, so the first pass sees bit 0x100 and fills
        // every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask in executeBindings(), so this forces a refresh of all
                // views and both listeners.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
        // Variable id 1 is the detail state and id 2 the route state. Any other id returns false.
        if (1 == variableId) {
            setDetailState((Refreshable) value);
        }
        else if (2 == variableId) {
            setRouteState((OrderStateViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // case n sets bit 1 << n, so for example case 3 sets 0x8; ids, bits and masks in executeBindings() must
        // stay in step
        switch (localFieldId) {
            case 0 :
                return onChangeRouteStateStatusText((ObservableField) object, fieldId);
            case 1 :
                return onChangeRouteStateCallVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeRouteStateDestinationPoint((ObservableField) object, fieldId);
            case 3 :
                return onChangeRouteStateChatVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeRouteStateCancelButtonVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeRouteStateMapVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteStateStatusText(ObservableField routeStateStatusText, int fieldId) {
        // Only fieldId 0, the id ObservableField and ObservableInt report when set() changes them,
        // marks the bit. Other ids return false here and in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStateCallVisibility(ObservableInt routeStateCallVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStateDestinationPoint(ObservableField routeStateDestinationPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStateChatVisibility(ObservableInt routeStateChatVisibility, int fieldId) {
        if (fieldId == 0) {
            // For example, chatVisibility.set(View.GONE) arrives as local field 3 and sets 0x8.
            // The next pass then runs only the 0x188 read and the titleText visibility write.
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStateCancelButtonVisibility(ObservableInt routeStateCancelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStateMapVisibility(ObservableInt routeStateMapVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the bits under the lock means changes arriving during this pass set
        // new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Refreshable detailState = mDetailState;
        OrderStateViewModel routeState = mRouteState;
        // 0x140 is detailState (0x40) plus invalidate-all (0x100). For example, after
        // setDetailState() the flags are 0x40 and 0x40 & 0x140 is 0x40, so only the card's
        // listener is redone. No route-state block runs, because 0x1bf excludes 0x40.
        long detailStateDirty = 0x140L & dirtyFlags;
        RouteDetailClickListener detailListener = null;
        // A null detail state leaves detailListener null, so the card loses its click handler
        // below.
        if (detailStateDirty != 0 && detailState != null) {
            detailListener = detailClickListener;
            if (detailListener == null) {
                detailListener = new RouteDetailClickListener();
                detailClickListener = detailListener;
            }
            detailListener.detailState = detailState;
        }
        String routeStateDestinationPointDescription = null;
        // With no route state these ints keep their default 0, which is View.VISIBLE, so the bound
        // views are shown and the texts are cleared.
        int routeStateChatVisibilityGet = 0;
        RouteInfoClickListener routeListener = null;
        int routeStateMapVisibilityGet = 0;
        String routeStateStatusTextGet = null;
        int routeStateCallVisibilityGet = 0;
        int routeStateCancelButtonVisibilityGet = 0;

        // 0x1bf is every bit except 0x40. Each inner mask is its own field bit plus 0x180, so a
        // new route state or invalidate-all re-reads all six fields, while a single field change
        // re-reads only that field.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField routeStateStatusText = null;
                if (routeState != null) {
                    routeStateStatusText = routeState.statusText;
                }
                // field id 0 matches case 0 in onFieldChange() and bit 0x1; the same pairing holds for ids 1
                // to 5 below
                updateRegistration(0, routeStateStatusText);
                if (routeStateStatusText != null) {
                    routeStateStatusTextGet = (String) routeStateStatusText.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt routeStateCallVisibility = null;
                if (routeState != null) {
                    routeStateCallVisibility = routeState.callVisibility;
                }
                updateRegistration(1, routeStateCallVisibility);
                if (routeStateCallVisibility != null) {
                    routeStateCallVisibilityGet = routeStateCallVisibility.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField routeStateDestinationPoint = null;
                if (routeState != null) {
                    routeStateDestinationPoint = routeState.destinationPoint;
                }
                updateRegistration(2, routeStateDestinationPoint);
                // The description is read through two levels, the observable and the RoutePointDTO
                // it holds. A null at either level leaves the description null.
                RoutePointDTO destinationPoint = null;
                if (routeStateDestinationPoint != null) {
                    destinationPoint = (RoutePointDTO) routeStateDestinationPoint.get();
                }
                if (destinationPoint != null) {
                    routeStateDestinationPointDescription = destinationPoint.getDescription();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableInt routeStateChatVisibility = null;
                if (routeState != null) {
                    routeStateChatVisibility = routeState.chatVisibility;
                }
                updateRegistration(3, routeStateChatVisibility);
                if (routeStateChatVisibility != null) {
                    routeStateChatVisibilityGet = routeStateChatVisibility.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableInt routeStateCancelButtonVisibility = null;
                if (routeState != null) {
                    routeStateCancelButtonVisibility = routeState.cancelButtonVisibility;
                }
                updateRegistration(4, routeStateCancelButtonVisibility);
                if (routeStateCancelButtonVisibility != null) {
                    routeStateCancelButtonVisibilityGet = routeStateCancelButtonVisibility.get();
                }
            }
            // Only a new route state or invalidate-all retargets the button's listener. A single
            // field change leaves it as it is.
            if ((dirtyFlags & 0x180L) != 0 && routeState != null) {
                routeListener = routeClickListener;
                if (routeListener == null) {
                    routeListener = new RouteInfoClickListener();
                    routeClickListener = routeListener;
                }
                routeListener.routeState = routeState;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableInt routeStateMapVisibility = null;
                if (routeState != null) {
                    routeStateMapVisibility = routeState.mapVisibility;
                }
                updateRegistration(5, routeStateMapVisibility);
                if (routeStateMapVisibility != null) {
                    routeStateMapVisibilityGet = routeStateMapVisibility.get();
                }
            }
        }
        if (detailStateDirty != 0) {
            View view = this.cardView;
            int clickInterval = SafeClickListener.NONE;
            view.setOnClickListener(detailListener);
        }
        // Each view takes the field whose bit is in its mask. The card uses cancelButtonVisibility
        // (0x10), the container callVisibility (0x2), titleText statusText (0x1) and
        // chatVisibility (0x8), descriptionText destinationPoint (0x4), and priceText
        // mapVisibility (0x20).
        if ((dirtyFlags & 0x190L) != 0) {
            this.cardView.setVisibility(routeStateCancelButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.containerLayout.setVisibility(routeStateCallVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, routeStateStatusTextGet);
        }
        // titleText is written by two blocks, text and visibility, each guarded by its own bit, so
        // a chat visibility change leaves the text alone.
        if ((dirtyFlags & 0x188L) != 0) {
            this.titleText.setVisibility(routeStateChatVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, routeStateDestinationPointDescription);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.priceText.setVisibility(routeStateMapVisibilityGet);
        }
        // A null route state leaves routeListener null, so this removes the button's click
        // handler.
        if ((dirtyFlags & 0x180L) != 0) {
            View view = this.fab;
            int clickInterval = SafeClickListener.NONE;
            view.setOnClickListener(routeListener);
        }
    }

    public static final class RouteInfoClickListener extends SafeClickListener {
        public OrderStateViewModel routeState;

        @Override
        public final void onSafeClick(View view) {
            // Reads routeState at click time, so it acts on the state stored by the latest pass
            // that saw 0x80 or 0x100.
            routeState.orderRepository.onViewClicked();
        }
    }
    public static final class RouteDetailClickListener extends SafeClickListener {
        public Refreshable detailState;

        @Override
        public final void onSafeClick(View view) {
            // Calls refresh() on the detail state stored by the latest pass that saw bit 0x40 or
            // 0x100.
            detailState.refresh();
        }
    }

        @Override
        public final void setDetailState(Refreshable detailState) {
            // Stored before bit 0x40 is set, so the pass that sees it reads this value. Id 1 is
            // the one setVariable() routes here.
            this.mDetailState = detailState;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        @Override
        public final void setRouteState(OrderStateViewModel routeState) {
            // Because 0x80 is in every route-state mask, a new model re-registers all six observed
            // fields and replaces the old model's registrations.
            this.mRouteState = routeState;
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
}
