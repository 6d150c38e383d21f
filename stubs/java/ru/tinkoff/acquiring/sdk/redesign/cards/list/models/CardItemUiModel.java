// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.cards.list.models;

/** One saved card as the SDK's card list shows it. */
public class CardItemUiModel {
}
