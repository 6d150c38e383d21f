/*
 * LiveData observer whose type picks what to do with each value. Type 0 treats the value as a
 * Boolean and, only when it is true, makes the OrderStateFragment held as target subscribe to
 * order updates. Type 1 passes the value as a LoadState to a static method of ThreeDsActivity, and
 * any other type to one of AttachCardFragment, together with the target.
 */
package app.favorites;

import androidx.lifecycle.Observer;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import ru.tinkoff.acquiring.sdk.models.LoadState;
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsActivity;
import ru.tinkoff.acquiring.sdk.ui.fragments.AttachCardFragment;

public final class SwitchingObserver implements Observer {
    public final int type;
    public final Object target;

    public SwitchingObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // target and the value are cast per type, so each type must be paired with the matching
        // target class and value, or onChanged throws ClassCastException.
        switch (this.type) {
            case 0:
                Boolean expanded = (Boolean) obj;
                OrderStateFragment orderStateFragment = (OrderStateFragment) this.target;
                orderStateFragment.getClass();
                // A false value does nothing here; it does not unsubscribe.
                if (expanded.booleanValue()) {
                    orderStateFragment.subscribeToOrderUpdates();
                    break;
                }
                break;
            case 1:
                ThreeDsActivity.p((ThreeDsActivity) this.target, (LoadState) obj);
                break;
            default:
                AttachCardFragment.A((AttachCardFragment) this.target, (LoadState) obj);
                break;
        }
    }
}
