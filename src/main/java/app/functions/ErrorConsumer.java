package app.functions;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Error end of a subscription; kind says which.
 * Kind 11: the order route request of the home map.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 11:
                Timber.e(error, "route request failed");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
