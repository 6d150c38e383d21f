// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.models;

/** A state the SDK's payment screens are put in; this stand-in has no states of its own. */
public abstract class ScreenState {
}
