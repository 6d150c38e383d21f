package app.threeds.sdk;

/**
 * Adds corner radius and background color to the text settings.
 */
public interface ButtonCustomization extends TextCustomization {
    /**sets the corner radius of the button*/
    void setCornerRadius(int radius);
    /**sets the background color of the button
     * @Param {String} hexColorCode*/
    void setBackgroundColor(String hexColorCode);
}
