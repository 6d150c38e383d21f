// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.tinkoff.acquiring.sdk.cardscanners.delegate.ScannedCardResult;

/** The SDK's card number input. */
public class CardDataInputFragment extends Fragment {
    /** A card scan's result goes to the callback waiting for it. */
    public static void x(Function1<ScannedCardResult, Unit> callback, ScannedCardResult result) {
        callback.invoke(result);
    }
}
