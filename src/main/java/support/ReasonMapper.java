package support;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * Log ends of the background work; kind says which.
 * Kinds 3, 6 and 7: an error of a server call, of the cards reload after a card is attached,
 * of the order-status polling or of the leave request is logged.
 * Kind 10: the HTTP logging interceptor's lines go to the log under "OkHttp".
 */
public final class ReasonMapper implements Consumer<Throwable>, HttpLoggingInterceptor.Logger {
    public final int kind;

    public ReasonMapper(int kind) {
        this.kind = kind;
    }

    /**
     * One step of a 31-based hash: adds text's hash to partial and multiplies by factor
     * (CacheKey.hashOf).
     */
    public static int mixHash(String text, int partial, int factor) {
        return (text.hashCode() + partial) * factor;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 3:
            case 6:
            case 7:
                Timber.e(error);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public void log(@NonNull String message) {
        switch (kind) {
            case 10:
                Timber.tag("OkHttp").d(message);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
