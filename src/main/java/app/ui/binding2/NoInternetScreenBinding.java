/*
 * Binds a screen that embeds an included layout binding, headerBinding, and a separately bound
 * footer, and has no variables of its own. Lifecycle owner, invalidation and pending checks are
 * passed on to headerBinding. executeBindings() only clears its own bits and then runs the
 * included binding's pass. onFieldChange() treats slot 0 as that included binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class NoInternetScreenBinding extends ImageOverlayBinding {

    public static final ViewDataBinding.IncludedLayouts includeSpec;
    public static final SparseIntArray idMap;
    /**
     * Bit 2 is the full rebind from invalidateAll(); bit 1 is set by onFieldChange() for slot 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Four slots, matching the count passed to mapBindings(). Slot 0 includes one layout placed at slot
        // 2, which becomes headerBinding.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        includeSpec = includes;
        includeSpec.setIncludes(0, new String[]{"overlay_no_internet"}, new int[]{2}, new int[]{2131558709});
        SparseIntArray viewIds = new SparseIntArray();
        idMap = viewIds;
        // Maps view ids to slots 1 and 3: slot 1 becomes the footer binding and slot 3 becomes
        // imageView.
        idMap.put(2131362800, 1);
        idMap.put(2131362039, 3);
    }

    public NoInternetScreenBinding(DataBindingComponent component, View view) {
        // Passing includeSpec makes mapBindings() create the included layout's binding and place
        // it in slot 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, NoInternetScreenBinding.includeSpec, NoInternetScreenBinding.idMap));
    }

    // Maps the layout's views once, so the included binding is created only once.
    private NoInternetScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds a plain view, so the footer binding is made from it with
        // LottieHolderBinding.bind(); when that slot is empty, footerBinding is null.
        super(component, view,
                (ImageView) bindings[3],

                (ContentRelativeBinding) bindings[2],

                bindings[1] != null ?

                        LottieHolderBinding.bind((View) bindings[1]) : null

        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Links the included binding to this one as its container; skipped when slot 2 was empty.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the included binding's pending pass now; the footer binding is not run from here.
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Also pending when headerBinding.hasPendingBindings() is true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked after this binding's lock is released, so the two bindings' locks are never held
        // at once.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 2 marks the full rebind. The header binding is reset through its own invalidateAll() before this
     * one's requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object baseObservable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ContentRelativeBinding contentRelativeBinding = (ContentRelativeBinding) baseObservable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any id; no variable is stored.
        return true;
    }
}
