/*
 * Label styling that adds nothing to the inherited text customization settings.
 */
package app.threeds.sdk;

public interface LabelCustomization extends TextCustomization {
}
