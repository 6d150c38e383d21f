package ru.lorvimex.tds.sdk.ui.customization;

import app.threeds.sdk.InitializationCallback;
import app.threeds.sdk.LabelCustomization;

/**
 * How the challenge screens look: the label customization applied to challenge texts.
 */
public class SdkUiCustomization implements InitializationCallback {
    private LabelCustomization labelCustomization;

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }
}
