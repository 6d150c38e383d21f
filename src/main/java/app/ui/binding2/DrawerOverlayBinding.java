/*
 * Binds the drawer screen. The constructor maps seven slots from the inflated tree, keeps the two
 * overlay includes as child bindings and marks everything dirty. invalidateAll(),
 * executeBindings() and setLifecycleOwner() reach both overlays, and hasPendingBindings() asks
 * each overlay only when its own flags are zero. onFieldChange() records which overlay reported a
 * change as a bit in dirtyFlags, and setVariable() accepts only variable id 2.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.R;
import app.ui.state.OrderViewState;
import com.google.android.material.navigation.NavigationView;

public final class DrawerOverlayBinding extends DrawerBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray idMap;

    static {
        // Seven slots: the include entry at 0, the overlays at 1 and 2, then the drawer, content
        // frame and navigation view at 3 to 5, and the loading overlay at 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        String[] layouts = new String[]{"overlay_no_internet_with_call", "overlay_no_internet"};
        // Slot 1 receives the binding for overlay_no_internet_with_call and slot 2 the binding for
        // overlay_no_internet. The constructor casts slot 1 to the right overlay and slot 2 to the
        // left one.
        includes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.overlay_no_internet_with_call, R.layout.overlay_no_internet });
        idMap = new SparseIntArray();
        idMap.put(R.id.drawer, 3);
        idMap.put(R.id.content_frame, 4);
        idMap.put(R.id.navigation_view, 5);
        idMap.put(R.id.loading_view, 6);
    }

    /**
     * Bit 0 is set by a right-overlay change and bit 1 by a left-overlay change, while
     * invalidateAll() assigns 8. Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 2 is accepted after a cast to OrderViewState, which throws ClassCastException for
        // another type; every other id returns false.
        if (2 == variableId) {
            OrderViewState state = (OrderViewState) variable;
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public DrawerOverlayBinding(Object bindingComponent, View root, DrawerLayout drawer, ContentRelativeBinding leftOverlay, ActivityMainContentBinding rightOverlay, FrameLayout contentFrame, NavigationView navigationView) {
        super(bindingComponent, root, drawer, leftOverlay, rightOverlay, contentFrame, navigationView);
    }

    /**
     * Binds an inflated activity_main: the views are found by the ids in idMap, the overlays by
     * their include tags (each bound through DataBindingUtil to its own binding).
     */
    public DrawerOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the slot array inside the this() call, since a constructor can run no statements
        // before delegating, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, idMap));
    }

    private DrawerOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (DrawerLayout) bindings[3], (ContentRelativeBinding) bindings[2],
                (ActivityMainContentBinding) bindings[1], (FrameLayout) bindings[4], (NavigationView) bindings[5]);
        this.loadingView = (View) bindings[6];
        // Makes this binding the container of each overlay, so their rebind requests go through
        // it.
        setContainedBinding(this.leftOverlay);
        setContainedBinding(this.rightOverlay);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after both overlays are assigned, since invalidateAll() dereferences them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Executes the right overlay before the left. dirtyFlags is already zero, so a change
        // reported during this pass marks the binding dirty again.
        executeBindingsOn(this.rightOverlay);
        executeBindingsOn(this.leftOverlay);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

            if (this.rightOverlay.hasPendingBindings()) {
                return true;
            } else if (this.leftOverlay.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        // Marks both overlays dirty as well, before requestRebind() runs.
        this.rightOverlay.invalidateAll();
        this.leftOverlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Field 0 is the right overlay include, field 1 the left one.
        switch (localFieldId) {
            case 0:
                ActivityMainContentBinding rightBinding = (ActivityMainContentBinding) observable;
                // Only field 0 of the overlay binding counts; other field ids leave dirtyFlags
                // alone and return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                ContentRelativeBinding leftBinding = (ContentRelativeBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.rightOverlay.setLifecycleOwner(owner);
        this.leftOverlay.setLifecycleOwner(owner);
    }
}
