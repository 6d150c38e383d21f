/*
 * When the dialog this listener is set on is cancelled (back press or a touch outside), it
 * finishes the fragment's host activity, closing the whole screen rather than only the dialog.
 */
package app.favorites;

import android.content.DialogInterface;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final OrderStateFragment fragment;

    public DismissCancelListener(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.mainActivity.finish();
    }
}
