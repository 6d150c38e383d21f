/*
 * Declares an abstract data-binding base for a row with an icon, a title and a subtitle. The three
 * views are fixed at construction, while the matching variables are filled by subclass setters and
 * applied on a later binding pass.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DriverInfoBaseBinding extends ViewDataBinding {
    public Drawable mIcon;

    public String mSubtitle;

    public String mTitle;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public DriverInfoBaseBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        // Zero observed local fields, so the icon, title and subtitle change only through the
        // setters.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    // A row's value is its subtitle; g, i, l and r are the runtime's members under the names the
    // enclosing binding calls them by.
    public final void setValue(String value) { setSubtitle(value); }

    public final void g() { executePendingBindings(); }

    public final boolean i() { return hasPendingBindings(); }

    public final void l() { invalidateAll(); }

    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) { setLifecycleOwner(lifecycleOwner); }
}
