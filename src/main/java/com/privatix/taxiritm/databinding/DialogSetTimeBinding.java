package com.privatix.taxiritm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;
import com.renvorix.taxiritm.uikit.views.DateTimePickerView;

/**
 * Views of the time picking sheet (layout dialog_set_time): title, optional description, the
 * date and time selector and the dismiss, reset and confirm buttons.
 */
public final class DialogSetTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView menuTitle;
    @NonNull
    public final TextView menuDescription;
    @NonNull
    public final DateTimePickerView timeSelector;
    @NonNull
    public final Button dismissBtn;
    @NonNull
    public final Button resetBtn;
    @NonNull
    public final Button confirmBtn;

    private DialogSetTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTitle,
            @NonNull TextView menuDescription, @NonNull DateTimePickerView timeSelector,
            @NonNull Button dismissBtn, @NonNull Button resetBtn, @NonNull Button confirmBtn) {
        this.rootView = rootView;
        this.menuTitle = menuTitle;
        this.menuDescription = menuDescription;
        this.timeSelector = timeSelector;
        this.dismissBtn = dismissBtn;
        this.resetBtn = resetBtn;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetTimeBinding bind(@NonNull View rootView) {
        return new DialogSetTimeBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.menuTitle),
                ViewBindings.findChildViewById(rootView, R.id.menuDescription),
                ViewBindings.findChildViewById(rootView, R.id.timeSelector),
                ViewBindings.findChildViewById(rootView, R.id.dismissBtn),
                ViewBindings.findChildViewById(rootView, R.id.resetBtn),
                ViewBindings.findChildViewById(rootView, R.id.confirmBtn));
    }
}
