package callbacks;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Logs an error on its way; kind says whose.
 * Kind 5: the order-status polling.
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 5:
                Timber.tag("OrderStatus").e(error);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
