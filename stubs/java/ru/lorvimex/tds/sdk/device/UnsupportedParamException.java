// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.device;

/** A device parameter that this Android version does not give. */
public class UnsupportedParamException extends RuntimeException {
    public UnsupportedParamException(String message) {
        super(message);
    }
}
