package app.functions;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Value end of a subscription whose result nothing else needs; kind says which.
 * Kind 7: the stored orders the main screen reads at start-up are logged.
 * Kind 9: the nearby drivers, already drawn on the map.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7:
                Timber.d("stored orders: %s", value);
                break;
            case 9:
                Timber.d("nearby drivers: %s", value);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
