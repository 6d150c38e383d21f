package ru.lorvimex.tds.sdk.ui.customization;

import app.threeds.sdk.TextCustomization;

/**
 * How the text answer's box looks: its text, border and background colors, its height in dp (0
 * keeps the layout's), whether its underline is removed, and its input type.
 */
public class SdkTextBoxCustomization implements TextCustomization {
    private String textFontName;
    private int textFontSize;
    private String textColor;
    private String borderColor;
    private String backgroundColor;
    private int height;
    private boolean disableLine;
    private int inputType = android.text.InputType.TYPE_CLASS_TEXT;

    @Override
    public void setTextFontName(String fontName) {
        textFontName = fontName;
    }

    @Override
    public String getTextFontName() {
        return textFontName;
    }

    @Override
    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    @Override
    public int getTextFontSize() {
        return textFontSize;
    }

    @Override
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getDisableLine() {
        return disableLine;
    }

    public void setDisableLine(boolean disableLine) {
        this.disableLine = disableLine;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
