package app.threeds.sdk;

/**
 * A security finding about the device or the SDK, reported by the 3DS service.
 */
public interface Warning {
    String getID();

    String getMessage();

    Severity getSeverity();

    enum Severity {
        LOW,
        MEDIUM,
        HIGH
    }
}
