package app.threeds.sdk;

/**
 * Text styling shared by button, label, selection and challenge-view customizations. Colors are
 * strings and font size is an int.
 */
public interface TextCustomization {
    /** sets the font name of Text Customization instance
     * @Param {String} fontName
     * */
    void setTextFontName(String fontName);
    /** get the font name of Text Customization instance
     * @Return {String} the font name
     * */
    String getTextFontName();
    /**sets the font size of text
     * @Param {int} textFontSize
     * */
    void setTextFontSize(int textFontSize);
    /**returns the font size of text
     * @Return {int} value of the font size of text
     * */
    int getTextFontSize();
    /**sets the text color
     * @Param {String} textColor
     * */
    void setTextColor(String textColor);
    /**returns the text color of the text
     * @Return {String} the text color of the text
     * */
    String getTextColor();
}
