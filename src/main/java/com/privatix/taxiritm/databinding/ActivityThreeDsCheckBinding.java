package com.privatix.taxiritm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/** Views of the 3-D Secure check screen (layout activity_three_ds_check): the page's web view. */
public final class ActivityThreeDsCheckBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView extraView;

    private ActivityThreeDsCheckBinding(@NonNull FrameLayout rootView, @NonNull WebView extraView) {
        this.rootView = rootView;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThreeDsCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThreeDsCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_three_ds_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThreeDsCheckBinding bind(@NonNull View rootView) {
        return new ActivityThreeDsCheckBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.extraView));
    }
}
