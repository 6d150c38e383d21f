/*
 * Carries the ACS transaction ID, reference number, 3DS server transaction ID and signed content
 * for a challenge, as setter and getter pairs.
 */
package app.threeds.sdk;

public interface AcsChallengeData {
    void setAcsTransactionID(String value);
    void setAcsRefNumber(String value);
    void set3DSServerTransactionID(String value);
    void setAcsSignedContent(String value);
    String getAcsTransactionID();
    String getAcsRefNumber();
    String get3DSServerTransactionID();
    String getAcsSignedContent();
}
