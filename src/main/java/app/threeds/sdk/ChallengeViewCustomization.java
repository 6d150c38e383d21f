/*
 * Adds read-only button text, background color and header text to text styling.
 */
package app.threeds.sdk;

public interface ChallengeViewCustomization extends TextCustomization {
    String getButtonText();
    String getBackgroundColor();
    String getHeaderText();
}
