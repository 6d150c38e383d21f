package app.errors;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Reports an error that ends a chain; kind says which.
 * Kind 12: the home map's camera-target chain.
 */
public final class ErrorReporter implements Consumer<Throwable> {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 12:
                Timber.e(error, "camera target updates failed");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
