package callbacks;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * Runs when a chain completes; kind says which.
 * Kind 2: the order-status polling ended.
 * Kind 3: the order screen's check of the active orders ended (the orders are in OrdersState).
 */
public final class CompleteAction implements Action {
    public final int kind;

    public CompleteAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                Timber.tag("OrderStatus").d("polling completed");
                break;
            case 3:
                Timber.tag("OrderStatus").d("active orders checked");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
