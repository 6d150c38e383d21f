// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.payment.ui;

import android.view.View;

import ru.tinkoff.acquiring.sdk.redesign.payment.model.CardChosenModel;

/** The chosen card row of the payment form; a click hands the card to the listener it was given. */
public class ChosenCardComponent {
    public interface OnChangeCard {
        void onChangeCard(CardChosenModel card);
    }

    private final OnChangeCard onChangeCard;

    public ChosenCardComponent(OnChangeCard onChangeCard) {
        this.onChangeCard = onChangeCard;
    }

    public static void onChosenCardClick(ChosenCardComponent component, CardChosenModel card, View view) {
        component.onChangeCard.onChangeCard(card);
    }
}
