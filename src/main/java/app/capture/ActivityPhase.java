package app.capture;

/**
 * The lifecycle step of an activity that an activity event records.
 */
public enum ActivityPhase {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
