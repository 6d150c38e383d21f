/*
 * Consumer whose type picks its job. Type 0 takes a Throwable, sets spinnerVisibility to 0
 * (View.VISIBLE) and shows the error through the activity. Any other type takes a Boolean and
 * opens a RatingDialog in the child fragment manager only when that Boolean is true.
 */
package app.favorites;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.multipleorder.RatingDialog;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class FragmentResultHandler implements Consumer {
    public final int type;
    public final OrderStateFragment fragment;

    public FragmentResultHandler(OrderStateFragment orderStateFragment, int i) {
        this.type = i;
        this.fragment = orderStateFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The casts depend on type: build type 0 only for error callbacks and other types only for
        // Boolean results, or accept throws ClassCastException.
        switch (this.type) {
            case 0:
                Throwable throwable = (Throwable) obj;
                OrderStateFragment orderStateFragment = this.fragment;
                orderStateFragment.viewModel.spinnerVisibility.set(0);
                orderStateFragment.mainActivity.showError(throwable);
                break;
            default:
                Boolean shouldShow = (Boolean) obj;
                OrderStateFragment orderStateFragment2 = this.fragment;
                orderStateFragment2.getClass();
                if (shouldShow.booleanValue()) {
                    // The dialog is shown with a null tag, so it cannot be found later by tag.
                    new RatingDialog().show(orderStateFragment2.getChildFragmentManager(), (String) null);
                    break;
                }
                break;
        }
    }
}
