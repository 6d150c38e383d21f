package app.functions;

import com.yandex.mapkit.geometry.Point;

import app.map.interactor.MapInteractor;
import io.reactivex.rxjava3.functions.Function;

/**
 * A camera target on its way to the address lookup; kind says which.
 * Kind 9: the home map's move has come to rest, so a move the app started is over.
 */
public final class TargetFunction implements Function<Point, Point> {
    public final int kind;
    public final MapInteractor interactor;

    public TargetFunction(int kind, MapInteractor interactor) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public Point apply(Point target) {
        switch (kind) {
            case 9:
                interactor.programmaticMove = false;
                return target;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
