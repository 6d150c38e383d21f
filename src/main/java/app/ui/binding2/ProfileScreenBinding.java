/*
 * Binds the profile screen's view tree under a coordinator layout root: header and footer linear
 * layouts, a material submit button, a recycler list, a switch and a status text. bind() looks up
 * seven children by id one after another, throwing NullPointerException at the first absent one,
 * and builds the binding from six of them. Nothing is inflated here: the caller supplies an
 * already-inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final MaterialButton submitButton;
    public final RecyclerView itemsList;
    public final SwitchCompat toggleSwitch;
    public final TextView statusText;

    public ProfileScreenBinding(final CoordinatorLayout coordinator,
                                final LinearLayout headerLayout,
                                final LinearLayout footerLayout,
                                final MaterialButton submitButton,
                                final RecyclerView itemsList,
                                final SwitchCompat toggleSwitch,
                                final TextView statusText) {
        this.root = coordinator;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.itemsList = itemsList;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
    }

    /**
     * The checks run in a fixed order, so only the first missing id is named; with both the list
     * and the switch absent, only the list's name is reported.
     */
    public static ProfileScreenBinding bind(View root) {
        // The cast runs before the null check, so a view of another type throws ClassCastException
        // instead of the missing-view error.
        LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(root, 2131362098);

        if (header == null) {
            // getResourceName gives the full package:type/entry name, and throws
            // Resources.NotFoundException if the id has no name.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362098))
            );
        }

        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362100);

        if (footer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362100))
            );
        }

        // Each lookup runs only after the previous one succeeded, so no later view is checked once
        // one is missing.
        MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(root, 2131362108);

        if (submit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362108))
            );
        }

        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, 2131362602);

        if (list == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362602))
            );
        }

        SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(root, 2131362968);

        if (toggle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362968))
            );
        }

        TextView statusView = (TextView) ViewBindings.findChildViewById(root, 2131363081);

        if (statusView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131363081))
            );
        }

        // Required to be present, but not kept as a field.
        TextView appVersionView = (TextView) ViewBindings.findChildViewById(root, 2131363085);

        if (appVersionView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131363085))
            );
        }

        // Every failure throws before construction, so a partial binding is never returned; the
        // root is cast last, so a root that is not a CoordinatorLayout fails only after all seven
        // views were found.
        return new ProfileScreenBinding(
                (CoordinatorLayout) root,
                header,
                footer,
                submit,
                list,
                toggle,
                statusView
        );
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
