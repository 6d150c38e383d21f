package app.threeds.sdk;

/**
 * The error message a protocol error carries.
 */
public interface ErrorMessage {
    String getErrorCode();

    String getErrorDescription();
}
