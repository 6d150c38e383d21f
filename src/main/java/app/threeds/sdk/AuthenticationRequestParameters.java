/*
 * Read-only device data, SDK app ID, ephemeral public key, reference number and transaction ID.
 */
package app.threeds.sdk;

public interface AuthenticationRequestParameters {
    String getDeviceData();
    String getSDKAppID();
    String getSDKEphemeralPublicKey();
    String getSDKReferenceNumber();
    String getSDKTransactionID();
}
