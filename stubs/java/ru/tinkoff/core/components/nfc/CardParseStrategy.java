// Stand-in for the payment SDK's EMV card parser (an engine, not served by any registry): it reads
// no card data and reports that reading cards is not available.
package ru.tinkoff.core.components.nfc;

import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;

public class CardParseStrategy implements IStrategy<Bundle> {
    @Override
    public Bundle process(IsoDep card) throws IOException {
        throw new IOException("Reading cards over NFC is not available");
    }
}
