// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.crypto;

import java.security.cert.X509Certificate;

/** The certificates of one directory server. */
public class TransactionCertificates {
    private final X509Certificate deviceInfoCertificate;

    public TransactionCertificates(X509Certificate deviceInfoCertificate) {
        this.deviceInfoCertificate = deviceInfoCertificate;
    }

    public X509Certificate getDeviceInfoCertificate() {
        return deviceInfoCertificate;
    }
}
