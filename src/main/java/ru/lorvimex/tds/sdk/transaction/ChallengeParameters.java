/*
 * Holds the values that identify a challenge: the 3DS server and ACS transaction IDs, the ACS
 * reference number and signed content, and a requestor app URL that is not part of the implemented
 * interface. Each getter returns its field as last set, or null until it is set, with no
 * validation or conversion.
 */
package ru.lorvimex.tds.sdk.transaction;

import app.threeds.sdk.AcsChallengeData;

/**
 * A challenge parameters implementation class
 */
public final class ChallengeParameters implements AcsChallengeData {

    public String threeDSServerTransactionID;
    public String acsTransactionID;
    public String acsRefNumber;
    public String acsSignedContent;

    // nonStandard parameters

    public String threeDSRequestorAppURL;

    @Override
    public String get3DSServerTransactionID() {
        return threeDSServerTransactionID;
    }

    @Override
    public String getAcsTransactionID() {
        return acsTransactionID;
    }

    @Override
    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    @Override
    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    /**
     * This getter and its setter are not declared by AcsChallengeData, so they are only reachable
     * through this class type.
     */
    public String getThreeDSRequestorAppURL() {
        return threeDSRequestorAppURL;
    }

    @Override
    public void set3DSServerTransactionID(String value) {
        threeDSServerTransactionID = value;
    }

    @Override
    public void setAcsTransactionID(String value) {
        this.acsTransactionID = value;
    }

    @Override
    public void setAcsRefNumber(String value) {
        acsRefNumber = value;
    }

    @Override
    public void setAcsSignedContent(String value) {
        acsSignedContent = value;
    }

    public void setThreeDSRequestorAppURL(String value) {
        threeDSRequestorAppURL = value;
    }
}
