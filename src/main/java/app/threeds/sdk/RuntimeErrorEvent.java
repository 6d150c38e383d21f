package app.threeds.sdk;

/**
 * Passed to ChallengeStatusReceiver.runtimeError; code and message are strings.
 */
public interface RuntimeErrorEvent {
    /**returns the error code associated with the error that exists in the challenge flow*/
    String getErrorCode();
    /**returns the error message associated with the given error code that is related to the caught error in the challenge flow*/
    String getErrorMessage();
}
