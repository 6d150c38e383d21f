package app.favorites;

import android.content.Context;

/**
 * Keeps the title and empty-state visibility in step with routeCount.
 */
public final class RouteCountObserver extends androidx.databinding.h_2.a_2 {
    public final OrderStateViewModel viewModel;
    public final Context context;

    public RouteCountObserver(OrderStateViewModel orderStateViewModel, Context context) {
        this.viewModel = orderStateViewModel;
        this.context = context;
    }

    @Override
    public final void d(androidx.databinding.a_2 observable, int i) {
        OrderStateViewModel orderStateViewModel = this.viewModel;
        int iIntValue = orderStateViewModel.routeCount.b;
        androidx.databinding.l_2 observableInt = orderStateViewModel.emptyStateVisibility;
        androidx.databinding.j_2<String> observableField = orderStateViewModel.title;
        Context context = this.context;
        // More than one route uses the first title and sets VISIBLE (0). Zero or one route uses
        // the second title and sets INVISIBLE (4).
        if (iIntValue > 1) {
            observableField.e(context.getString(2132017796));
            observableInt.e(0);
        } else {
            observableField.e(context.getString(2132017797));
            observableInt.e(4);
        }
    }
}
