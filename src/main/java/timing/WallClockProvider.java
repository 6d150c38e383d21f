package timing;

import javax.inject.Provider;

/**
 * Injection provider creating a new WallClock on each get; Holder exposes one shared provider.
 */
public final class WallClockProvider implements Provider {

    public static final class Holder {

        public static final WallClockProvider INSTANCE =
                new WallClockProvider();

    }

    @Override
    public final Object get() {
        return new WallClock();
    }

}
