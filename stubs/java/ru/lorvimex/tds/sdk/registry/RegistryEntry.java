// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.registry;

/** What is registered for a transaction id in CallbackRegistry. */
public interface RegistryEntry {
}
