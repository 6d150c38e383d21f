package app.adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapters the profile form calls, done by the data binding library's own
 * TextViewBindingAdapter.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Shows text, leaving the view alone when it already shows the same characters (so a two-way
     * field being typed in keeps its cursor).
     */
    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * Reports each change of the view's text to textChanged, replacing the watcher set before.
     */
    public static void setTextChangeListener(TextView view, InverseBindingListener textChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textChanged);
    }
}
