/*
 * Declares a data-bound about screen: a coordinator root layout, a toolbar, and top and bottom
 * panels, with an AboutViewModel that a concrete subclass sets and binds. inflate() creates the
 * screen from its layout through DataBindingUtil and returns the concrete binding mapped to it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import aboutscreen.AboutViewModel;
import app.R;

public abstract class ToolbarSheetBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Null until assigned; this class itself never reads it.
     */
    public AboutViewModel viewModel;
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ToolbarSheetBinding(
            final Object bindingCmp,
            final View root,
            final CoordinatorLayout rootLayout,
            final Toolbar toolbar,
            final LinearLayout topPanel,
            final LinearLayout bottomPanel
    ) {
        // Two local field slots let the concrete binding observe up to two observables.
        super(bindingCmp, root, 2);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    public abstract void setViewModel(AboutViewModel viewModel);

    /** Inflates the about screen (fragment_about_main) into its binding. */
    public static ToolbarSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent set to false the returned binding's root is not yet in the parent,
        // and the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_main, parent, attachToParent);
    }
}
