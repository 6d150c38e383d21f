/*
 * Injection provider returning a new ElapsedRealtimeClock on each get; Holder keeps one shared
 * provider.
 */
package timing;

import javax.inject.Provider;

public final class ElapsedClockProvider implements Provider {

    public static final class Holder {

        public static final ElapsedClockProvider INSTANCE =
                new ElapsedClockProvider();
    }

    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }

}
