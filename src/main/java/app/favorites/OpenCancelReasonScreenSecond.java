/*
 * Kotlin no-argument callback that launches SelectCancelReasonActivity, with no extras, via the
 * fragment's addressLauncher. Its result is handled by whatever callback that launcher was
 * registered with.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

public final class OpenCancelReasonScreenSecond implements Function0<Unit> {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreenSecond(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Unit invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws on a detached fragment, so invoke must run only while the fragment
        // is attached to its host.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
