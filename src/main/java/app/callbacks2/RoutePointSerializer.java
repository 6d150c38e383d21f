/*
 * Serves as a b_2 callback and as a mapper whose result depends on kind. a() always forwards the
 * item to a_2.d. apply() either encodes a MessagePayload to a byte array or ignores its input and
 * returns a single-value stream of the UNKNOWN route point. The static helpers do integer sums and
 * string joins.
 */
package app.callbacks2;

import com.privatix.taxiritm.network.models.RoutePointDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.util.Objects;
import formatting.TextValue;
import functional.Mapper;
import messagepayload.MessagePayload;
import org.bouncycastle.crypto.CipherParameters;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;
import streamencoding.StreamEncoder;
import streams.SingleValueStream;
import transport.Transformer;

public final class RoutePointSerializer
        implements b_2.a_2, Transformer, Mapper {
    public final int kind;

    public RoutePointSerializer(int kind) {
        this.kind = kind;
    }

    /**
     * Int addition wraps on overflow; 1, 2, 3 and 4 give 10.
     */
    public static int sumOfFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String appendValue(String prefix, TextValue value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Uses the runtime class's full binary name, so a nested class appears as Outer$Inner after
     * the prefix.
     */
    public static String withClassName(CipherParameters parameters, String prefix) {
        return prefix.concat(parameters.getClass().getName());
    }

    @Override
    public final void a(b_2 arg) {
        a_2.d(arg);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1: {
                MessagePayload payload = (MessagePayload) obj;
                StreamEncoder encoder = com.google.firebase.messaging.u_2.a;
                // An in-memory stream needs no closing; its bytes are copied out once encoding
                // returns.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, stream);
                } catch (IOException e) {
                    // ignored
                }
                return stream.toByteArray();
            }
            default: {
                // The input is not used here; every kind other than 1 emits the same constant.
                RoutePointDTO dto = RoutePointDTO.UNKNOWN;
                Objects.requireNonNull(dto, "item is null");
                return new SingleValueStream<>(dto);
            }
        }
    }
}
