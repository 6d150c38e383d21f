/*
 * Keeps title and emptyStateVisibility in step with the view model's routeCount on every change.
 * Above one route it picks one title string and sets the view to 0 (VISIBLE); otherwise it picks
 * the other string and sets 4 (INVISIBLE).
 */
package app.favorites;

import android.content.Context;

public final class RouteCountObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final OrderStateViewModel viewModel;
    public final Context context;

    public RouteCountObserver(OrderStateViewModel orderStateViewModel, Context context) {
        this.viewModel = orderStateViewModel;
        this.context = context;
    }

    /**
     * The observable and property id are ignored; values are read back from the view model itself.
     */
    @Override
    public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
        OrderStateViewModel orderStateViewModel = this.viewModel;
        int iIntValue = orderStateViewModel.routeCount.get();
        androidx.databinding.ObservableInt observableInt = orderStateViewModel.emptyStateVisibility;
        androidx.databinding.ObservableField<String> observableField = orderStateViewModel.title;
        Context context = this.context;
        // Example: counts of 2 and up take the first branch, while 0 and 1 take the second. The
        // second branch matches what the view model's constructor sets for its starting count of
        // 0.
        if (iIntValue > 1) {
            observableField.set(context.getString(2132017796));
            observableInt.set(0);
        } else {
            observableField.set(context.getString(2132017797));
            observableInt.set(4);
        }
    }
}
