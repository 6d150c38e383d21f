// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.g;

/** A logo's addresses for medium, high and extra-high screen densities. */
public class LogoUrls {
    public String medium;
    public String high;
    public String extraHigh;
}
