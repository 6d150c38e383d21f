/*
 * Recomputes reserveContainerVisibility whenever reserveState changes. A state of 0 hides the
 * container as GONE (8), and any other value shows it as VISIBLE (0); for example, reserveState 8
 * gives 0.
 */
package app.favorites;

public final class ViewVisibilityObserver extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final OrderStateViewModel viewModel;

    public ViewVisibilityObserver(OrderStateViewModel orderStateViewModel) {
        this.viewModel = orderStateViewModel;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
        OrderStateViewModel orderStateViewModel = this.viewModel;
        orderStateViewModel.reserveContainerVisibility.set(orderStateViewModel.reserveState.get() == 0 ? 8 : 0);
    }
}
