/*
 * Bundles several unrelated single-method callbacks into one class, with the kind field, fixed at
 * construction, choosing the branch inside each interface method. A b_2 item passed to a() goes to
 * one of three static a_2 methods, and accept() routes a Throwable to one of two logging calls or
 * drops it. apply() wraps a StateModel in a new StateEvent whatever the kind. The static helpers
 * append one value to a caller's StringBuilder and return the builder's full text.
 */
package app.callbacks2;

import events.StateEvent;
import functional.ValueConsumer;
import logging.Logger2;
import mapping.MapperFunction;
import models.StateModel;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

public final class DigestActionHandler
        implements b_2.a_2, ValueConsumer, MapperFunction {
    public final int kind;

    public DigestActionHandler(int kind) {
        this.kind = kind;
    }

    public static int ripemd320Step(int first, int second, int amount, int addend) {
        return RIPEMD320Digest.p(first + second, amount) + addend;
    }

    /**
     * The builder is changed in place, so a caller that reuses it keeps the appended message; a
     * null message appends the text "null".
     */
    public static String appendMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * For example, a builder holding "x" with true and ':' becomes, and returns, "xtrue:".
     */
    public static String appendFlagAndChar(StringBuilder builder, boolean flag, char c) {
        builder.append(flag);
        builder.append(c);
        return builder.toString();
    }

    public static String appendSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    @Override
    public final void a(b_2 arg) {
        // Kinds 0 and 1 each pick their own a_2 method; every other value, including negatives,
        // falls through to a_2.w.
        switch (this.kind) {
            case 0: {
                a_2.O(arg);
                return;
            }
            case 1: {
                a_2.s(arg);
                return;
            }
            default:
                a_2.w(arg);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 drops the value without logging, kind 5 adds a fixed label, and any other kind
        // logs the throwable alone. obj must be a Throwable or the cast fails.
        switch (this.kind) {
            case 4:
                break;
            case 5: {
                Logger2.logError((Throwable) obj, "startListenDrivers: ");
                return;
            }
            default:
                Logger2.logThrowable((Throwable) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        return new StateEvent((StateModel) obj);
    }
}
