package widgets;

import android.widget.TextView;

import app.ui.adapters.TextResAdapter;

/**
 * Binding setters for TextViews that take an int. The price card binds its hint text as a string
 * resource id (OrderStateViewModel.hintText); 0, given when there is no view model, clears it
 * (TextResAdapter does the work).
 */
public final class TextViewAdapters {

    private TextViewAdapters() {
    }

    public static void setIntValue(TextView view, int textRes) {
        TextResAdapter.setTextRes(view, textRes);
    }
}
