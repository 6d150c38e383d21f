package app.functions;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

/**
 * Unwraps a timed result; kind says which.
 * Kind 4: the home map's address found at the camera target.
 */
public final class ResultFunction implements Function<Timed<Object>, Object> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Timed<Object> timed) {
        switch (kind) {
            case 4:
                return timed.value();
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
