package A4;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines two results into one, as its kind says: 12, the personal area's settings and profile
 * requests (both accounts), keeps the profile.
 */
public final class ZipFunction implements BiFunction<Object, Object, Object> {

    public final int kind;

    public ZipFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object settings, Object profile) {
        return profile;
    }
}
