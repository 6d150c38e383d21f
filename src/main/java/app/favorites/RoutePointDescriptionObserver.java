/*
 * Recomputes hasDescription and descriptionAlpha each time the view model's pickupPoint changes. A
 * point with a non-empty description gives true and 1.0; a null point or an empty description
 * gives false and 0.6.
 */
package app.favorites;

import android.text.TextUtils;

import com.privatix.taxiritm.network.models.RoutePointDTO;

public final class RoutePointDescriptionObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final OrderStateViewModel viewModel;

    public RoutePointDescriptionObserver(OrderStateViewModel orderStateViewModel) {
        this.viewModel = orderStateViewModel;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
        OrderStateViewModel orderStateViewModel = this.viewModel;
        RoutePointDTO routePointDTOValue = orderStateViewModel.pickupPoint.get();
        // TextUtils.isEmpty treats null and an empty string alike, so a point whose description is
        // null counts as having none.
        boolean z = (routePointDTOValue != null && !TextUtils.isEmpty(routePointDTOValue.getDescription())) | false;
        orderStateViewModel.hasDescription.set(z);
        float f = z ? 1.0f : 0.6f;
        androidx.databinding.ObservableFloat observableFloat = orderStateViewModel.descriptionAlpha;
        // Setting only on a real change avoids a change notification when the alpha stays the
        // same.
        if (f != observableFloat.get()) {
            observableFloat.set(f);
        }
    }
}
