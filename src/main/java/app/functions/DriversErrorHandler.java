package app.functions;

import app.map.interactor.MapInteractor;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Errors of the home map's driver polling; kind says which.
 * Kind 7: the polling has stopped, so the drivers drawn are no longer kept up to date.
 */
public final class DriversErrorHandler implements Consumer<Throwable> {
    public final int kind;
    public final MapInteractor interactor;

    public DriversErrorHandler(int kind, MapInteractor interactor) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 7:
                Timber.e(error, "nearby drivers polling failed");
                interactor.removeDriverMarkers();
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
