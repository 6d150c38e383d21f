package app.capture;

/**
 * The gesture a finished touch stroke was recognised as.
 */
public enum EventType {
    TAP,
    LONG_TAP,
    SWIPE
}
