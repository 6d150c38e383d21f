package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Base for the drawer layout. Both overlays are included bindings and may be null, while the
 * drawer, content frame and navigation view are required.
 */
public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawerLayout drawer;

    @Nullable
    public final ContentRelativeBinding leftOverlay;

    @NonNull
    public final NavigationView navigationView;

    @Nullable
    public final ActivityMainContentBinding rightOverlay;

    /** The loading overlay, shown until the orders are loaded; set by the concrete binding. */
    public View loadingView;

    public DrawerBinding(
            Object bindingComponent, View root, DrawerLayout drawer,
            ContentRelativeBinding leftOverlay, ActivityMainContentBinding rightOverlay, FrameLayout contentFrame, NavigationView navigationView) {
        // The count 2 matches the two overlay includes, the local fields 0 and 1 that
        // DrawerOverlayBinding.onFieldChange() handles.
        super(bindingComponent, root, 2);
        this.drawer = drawer;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.contentFrame = contentFrame;
        this.navigationView = navigationView;
    }
}
