package app.favorites;

public final class ViewVisibilityObserver extends androidx.databinding.h_2.a_2 {
    public final OrderStateViewModel viewModel;

    public ViewVisibilityObserver(OrderStateViewModel orderStateViewModel) {
        this.viewModel = orderStateViewModel;
    }

    @Override
    public final void d(androidx.databinding.a_2 observable, int i) {
        OrderStateViewModel orderStateViewModel = this.viewModel;
        // A reserveState of 0 makes the container GONE (8); any other value makes it VISIBLE (0).
        orderStateViewModel.reserveContainerVisibility.e(orderStateViewModel.reserveState.b == 0 ? 8 : 0);
    }
}
