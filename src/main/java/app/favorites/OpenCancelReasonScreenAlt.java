/*
 * Kotlin no-argument callback that starts SelectCancelReasonActivity with a plain intent (no
 * extras) through the fragment's addressLauncher. The result arrives at that launcher's registered
 * callback.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

public final class OpenCancelReasonScreenAlt implements Function0<Unit> {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreenAlt(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Unit invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws when the fragment has no context, so this callback is only valid
        // while the fragment is attached.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
