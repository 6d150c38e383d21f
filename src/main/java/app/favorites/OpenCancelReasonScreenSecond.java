package app.favorites;

import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

/**
 * A third entry point to the same cancel-reason launch. The result arrives through
 * addressLauncher, just as for the other two.
 */
public final class OpenCancelReasonScreenSecond implements x9.a_2 {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreenSecond(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Object invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws if the fragment is not attached.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return k9.j_2.a;
    }
}
