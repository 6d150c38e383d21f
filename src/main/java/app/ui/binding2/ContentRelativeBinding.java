/*
 * Abstract data-binding base that keeps a direct RelativeLayout reference and tells
 * ViewDataBinding it observes no local fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentRelativeBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public ContentRelativeBinding(Object component, View view, RelativeLayout layout) {
        super(component, view, 0);
        rootLayout = layout;
    }
}
