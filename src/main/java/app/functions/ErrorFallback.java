package app.functions;

import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * A failed nearby-drivers request answers the empty list, whose timeout sets when the next
 * request goes out, so the polling goes on.
 */
public final class ErrorFallback implements Function<Throwable, Object> {

    @Override
    public Object apply(Throwable error) {
        return DriversListResponse.EMPTY;
    }
}
