package callbacks;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

/**
 * When a polling step fails, when to try again; kind says which.
 * Kind 2: the order-status polling retries 5 seconds after each failure (no connection included).
 */
public final class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    public final int kind;

    public RetryHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        switch (kind) {
            case 2:
                return errors.delay(5, TimeUnit.SECONDS);
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
