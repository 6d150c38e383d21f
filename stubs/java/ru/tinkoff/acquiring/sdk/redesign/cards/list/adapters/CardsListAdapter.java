// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.cards.list.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.tinkoff.acquiring.sdk.redesign.cards.list.models.CardItemUiModel;

/** The SDK's saved-card list: a row's tap and its delete button hand the card to a callback. */
public class CardsListAdapter {

    public static class CardViewHolder {
        public static void onCardClick(Function1<? super CardItemUiModel, Unit> callback, CardItemUiModel card, View view) {
            if (callback != null) callback.invoke(card);
        }

        public static void onDeleteClick(Function1<? super CardItemUiModel, Unit> callback, CardItemUiModel card, View view) {
            if (callback != null) callback.invoke(card);
        }
    }
}
