// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.payment.model;

/** The card chosen for a payment. */
public class CardChosenModel {
}
