/*
 * Kotlin no-argument callback that opens SelectCancelReasonActivity through the fragment's
 * addressLauncher. The chosen reason therefore comes back to the result callback that launcher was
 * registered with. The intent carries no extras.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

public final class OpenCancelReasonScreen implements Function0<Unit> {
    public final OrderStateFragment fragment;

    public OpenCancelReasonScreen(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final Unit invoke() {
        OrderStateFragment orderStateFragment = this.fragment;
        // requireContext throws if the fragment is detached, so invoke must only be called while
        // it is attached.
        Context contextRequireContext = orderStateFragment.requireContext();
        int i = SelectCancelReasonActivity.NO_REASON;
        Intent intent = new Intent(contextRequireContext, (Class<?>) SelectCancelReasonActivity.class);
        orderStateFragment.addressLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
