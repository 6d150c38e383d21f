package app.capture;

/**
 * The tracked session's settings taken when tracking starts: whether the app runs it by hand.
 */
public final class SessionConfig {
    public final boolean manualMode;
    public final long startTime;

    public SessionConfig(boolean manualMode) {
        this.manualMode = manualMode;
        this.startTime = System.currentTimeMillis();
    }
}
