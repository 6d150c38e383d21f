/*
 * An EditText that keeps its own list of the text watchers added and removed through it, alongside
 * the ones the superclass holds.
 */
package com.renvorix.taxiritm.uikit.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class UserInputEditText extends AppCompatEditText {

    /**
     * The field has no initializer, so a list created by a call during the superclass constructor
     * isn't reset afterwards.
     */
    public ArrayList textWatchers;

    public UserInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private synchronized List<TextWatcher> getTextWatchers() {
        if (textWatchers == null) {
            textWatchers = new ArrayList<TextWatcher>();
        }

        return textWatchers;
    }


    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        // Adding the same watcher twice stores it twice, and each remove call drops only one
        // entry.
        getTextWatchers().add(watcher);
    }

    @Override
    public final void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        getTextWatchers().remove(watcher);
    }
}
