// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.models;

/** The SDK screens' loading state; the app only passes it on. */
public abstract class LoadState {
}
