package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout overlay_no_internet_with_call, the main screen's no-internet overlay that
 * also offers a call to support: its root and the call button.
 */
public abstract class ActivityMainContentBinding extends ViewDataBinding {
    public final Button callButton;
    public final RelativeLayout rootLayout;

    public ActivityMainContentBinding(Object component, View view, Button callButton, RelativeLayout layout) {
        super(component, view, 0);
        this.callButton = callButton;
        this.rootLayout = layout;
    }
}
