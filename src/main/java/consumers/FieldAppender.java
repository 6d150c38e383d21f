package consumers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Error end of a subscription; kind says which.
 * Kind 10: the main screen's orders subscription logs its errors.
 */
public final class FieldAppender implements Consumer<Throwable> {
    public final int kind;

    public FieldAppender(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 10:
                Timber.e(error, "orders");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
