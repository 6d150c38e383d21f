package app.capture;

import java.util.Date;

/**
 * Stand-in for the TrueTime network-time library (not served by Maven Central). Nothing in the
 * app synchronises it, so it reports itself uninitialised and ParcelUtils.currentTimeSafe falls
 * back to the system clock; now() before initialisation throws, as the library's does.
 */
public final class TrueTime {

    private TrueTime() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Date now() {
        throw new IllegalStateException("TrueTime was not initialized");
    }
}
