package routers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Value end of a subscription; kind says which.
 * Kind 8: the orders lists MainActivity collects from its orders holder are logged.
 */
public final class TaggedCallback implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 8:
                Timber.d("orders collected: %s", value);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
