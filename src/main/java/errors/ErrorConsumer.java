package errors;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Error end of a subscription; kind says what it does with the error.
 * Kind 7: the main screen's start-up loads (config, user, stored orders) only log their errors.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 7:
                Timber.e(error);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
