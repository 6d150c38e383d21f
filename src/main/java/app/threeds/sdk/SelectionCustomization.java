/*
 * Selection styling that uses only the inherited text customization settings.
 */
package app.threeds.sdk;

public interface SelectionCustomization extends TextCustomization {
}
