package timing;

/**
 * Clock giving wall time in epoch milliseconds, which jumps if the system time changes.
 */
public final class WallClock implements Clock {

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

}
