/*
 * Reports a protocol error through the SDK transaction ID and its error message.
 */
package app.threeds.sdk;

public interface ProtocolErrorEvent {

    String getSDKTransactionID();

    ErrorMessage getErrorMessage();
}
