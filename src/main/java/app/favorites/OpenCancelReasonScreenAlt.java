package app.favorites;

import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

/**
 * Launches the same cancel-reason screen as OpenCancelReasonScreen, through the same
 * addressLauncher.
 */
public final class OpenCancelReasonScreenAlt implements x9.a_2 {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreenAlt(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Object invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws once the fragment is detached.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return k9.j_2.a;
    }
}
