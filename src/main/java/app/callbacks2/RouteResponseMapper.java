/*
 * Serves as a b_2 callback, an activity-result callback and a mapper. a() sends the item to one of
 * three a_2 methods by kind, and apply() turns a StateEvent into a StateChangedEvent carrying the
 * same StateModel, whatever the kind.
 */
package app.callbacks2;

import androidx.activity.result.ActivityResultCallback;

import events.Event;
import events.StateChangedEvent;
import events.StateEvent;
import mapping.MapperFunction;
import models.StateModel;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

public final class RouteResponseMapper
        implements b_2.a_2, ActivityResultCallback, MapperFunction {
    public final int kind;

    public RouteResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Sums three ints with wraparound, passes the sum and amount to RIPEMD320Digest.p and adds
     * addend to its result.
     */
    public static int ripemd320SumStep(int first, int second, int third, int amount, int addend) {
        return RIPEMD320Digest.p(first + second + third, amount) + addend;
    }

    /**
     * For example 42 with "n=" returns "n=42".
     */
    public static String withNumber(long number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    @Override
    public final void a(b_2 arg) {
        switch (this.kind) {
            case 0: {
                a_2.c(arg);
                return;
            }
            case 1: {
                a_2.x(arg);
                return;
            }
            default:
                a_2.z(arg);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Input other than a StateEvent fails the cast with ClassCastException, and the value read
        // from it must be a StateModel.
        Event event = (StateEvent) obj;
        return new StateChangedEvent((StateModel) event.value);
    }

    @Override
    public final void onActivityResult(Object result) {
    }
}
