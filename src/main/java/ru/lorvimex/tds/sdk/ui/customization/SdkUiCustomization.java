package ru.lorvimex.tds.sdk.ui.customization;

import app.threeds.sdk.InitializationCallback;
import app.threeds.sdk.LabelCustomization;

/**
 * How the challenge screens look: the label customization applied to challenge texts and the text
 * box customization applied to the text answer.
 */
public class SdkUiCustomization implements InitializationCallback {
    private LabelCustomization labelCustomization;
    private SdkTextBoxCustomization textBoxCustomization;

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public SdkTextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public void setTextBoxCustomization(SdkTextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }
}
