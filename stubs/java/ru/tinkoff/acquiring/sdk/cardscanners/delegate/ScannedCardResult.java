// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.cardscanners.delegate;

/** What the SDK's card scanner returns. The app reads nothing from it. */
public class ScannedCardResult {
}
