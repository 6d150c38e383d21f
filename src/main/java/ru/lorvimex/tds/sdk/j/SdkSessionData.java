/*
 * Immutable holder for the values of an authentication request, returned unchanged through the
 * AuthenticationRequestParameters getters.
 */
package ru.lorvimex.tds.sdk.j;

import app.threeds.sdk.AuthenticationRequestParameters;

public final class SdkSessionData implements AuthenticationRequestParameters {

    public final String deviceData;
    public final String sdkTransactionId;
    public final String sdkAppId;
    public final String sdkReferenceNumber;
    public final String ephemeralPublicKey;
    public final String messageVersion;

    /**
     * Parameter order differs from field order: the transaction id comes first and device data
     * second, so callers passing positional strings must follow this signature exactly.
     */
    public SdkSessionData(final String sdkTransactionId,
                          final String deviceData,
                          final String ephemeralPublicKey,
                          final String sdkAppId,
                          final String sdkReferenceNumber,
                          final String messageVersion) {
        this.deviceData = deviceData;
        this.sdkTransactionId = sdkTransactionId;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.ephemeralPublicKey = ephemeralPublicKey;
        this.messageVersion = messageVersion;
    }

    @Override
    public String getDeviceData() {
        return deviceData;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    @Override
    public String getSDKAppID() {
        return sdkAppId;
    }

    @Override
    public String getSDKEphemeralPublicKey() {
        return ephemeralPublicKey;
    }

    @Override
    public String getSDKReferenceNumber() {
        return sdkReferenceNumber;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }
}
