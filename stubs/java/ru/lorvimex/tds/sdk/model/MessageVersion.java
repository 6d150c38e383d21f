// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.model;

/** The protocol versions the SDK speaks. */
public enum MessageVersion {
    V2_1_0("2.1.0");

    public final String strValue;

    MessageVersion(String strValue) {
        this.strValue = strValue;
    }
}
