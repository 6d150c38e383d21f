package app.favorites;

import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

/**
 * Opens the cancel-reason picker through the fragment's addressLauncher, so the chosen reason
 * comes back as that launcher's result.
 */
public final class OpenCancelReasonScreen implements x9.a_2 {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreen(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Object invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws if the fragment is detached, so invoke only while attached.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return k9.j_2.a;
    }
}
