// Stand-in for the payment SDK's NFC card reader (not served by any registry): only what NfcHelper calls.
package ru.tinkoff.core.components.nfc;

/** Gives the value of a PDOL tag the card asks for. */
public interface OptionsMapper {
    byte[] createValue(String key, int length);
}
