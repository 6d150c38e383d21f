// Stand-in for the payment SDK's NFC card reader (not served by any registry): only what NfcHelper calls.
package ru.tinkoff.core.components.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

/** Connects to an ISO-DEP card and runs a strategy on it. */
public class Connectivity {
    public <T> T execute(Tag tag, IStrategy<T> strategy) throws IOException {
        IsoDep card = IsoDep.get(tag);
        if (card == null) {
            throw new IOException("The tag is not an ISO-DEP card");
        }
        card.connect();
        try {
            return strategy.process(card);
        } finally {
            card.close();
        }
    }
}
