package app.threeds.sdk;

/**The methods of this interface shall be called from the challenge flow.
 */
public interface ChallengeStatusReceiver {
    /**This method should be called upon successful completion of the challenge flow.*/
    void completed(CompletionEvent completionEvent);
    /**This method should be called when the challenge is cancelled.*/
    void cancelled();
    /**This method should be called when the challenge times out.*/
    void timedout();
    /**This method should be called if a protocol error occurs during the challenge flow.*/
    void protocolError(ProtocolErrorEvent protocolErrorEvent);
    /**This method should be called if a runtime error occurs during the challenge flow.*/
    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);
}
