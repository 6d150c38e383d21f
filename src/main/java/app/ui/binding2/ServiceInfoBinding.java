/*
 * Declares a data-bound row with icon and badge images and title and subtitle texts, but no
 * variables. inflate() creates the row from its layout through DataBindingUtil, which returns the
 * concrete binding registered for that layout, typed as this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class ServiceInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeView;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ServiceInfoBinding(
            final Object bindingComponent,
            final View root,
            final AppCompatImageView iconView,
            final AppCompatImageView badgeView,
            final TextView titleText,
            final TextView subtitleText
    ) {
        // Zero local field slots, so this row never observes a value.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates a stop row (item_address_stop) into its binding. */
    public static ServiceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If the layout were registered to some other binding class, the implicit cast of the
        // generic result would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.item_address_stop, parent, attachToParent);
    }
}
