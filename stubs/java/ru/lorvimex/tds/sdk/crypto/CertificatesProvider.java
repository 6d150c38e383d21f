// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.crypto;

/** Gives the certificates of a directory server by its id. */
public interface CertificatesProvider {
    TransactionCertificates getCerts(String directoryServerId);
}
