package actions;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * Runs when a chain ends, completed or failed; kind says which.
 * Kind 6: the order-status polling.
 */
public final class TerminateAction implements Action {
    public final int kind;

    public TerminateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                Timber.tag("OrderStatus").d("polling terminated");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
