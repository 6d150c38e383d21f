// Stand-in for the payment SDK's NFC card reader (not served by any registry): only what NfcHelper calls.
package ru.tinkoff.core.components.nfc;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/** What is done with a card once it is connected. */
public interface IStrategy<T> {
    T process(IsoDep card) throws IOException;
}
