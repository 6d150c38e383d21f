/*
 * Binds a card layout whose only bound content is an included divider layout, held as a child
 * binding. The static tables tell mapBindings() where each view lands in a seven-slot array. The
 * constructor casts views out of that array, registers the divider as contained and queues a first
 * pass. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding first and then pass on to the divider, so card and divider are refreshed together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privatix.taxiritm.R;

public final class CardWithDividerBinding extends FrameBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Seven slots, matching the count passed to mapBindings() in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at index 1, and its own binding is stored at index 2 of
        // the mapped array, which the constructor reads as itemDivider.
        includes.setIncludes(1, new String[]{"item_divider"},
                new int[]{2}, new int[]{R.layout.item_divider});
        viewIds = new SparseIntArray();
        // Plain view ids map straight to indices 3 through 6 of the array.
        viewIds.put(2131362433, 3);
        viewIds.put(2131362432, 4);
        viewIds.put(2131362430, 5);
        viewIds.put(R.id.guide2, 6);
    }

    public final SimpleBaseBinding itemDivider;

    public CardWithDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private CardWithDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(root, 0, bindingComponent);
        TextView timeView_;
        timeView_ = (TextView) bindings[5];

        TextView textView2_;
        textView2_ = (TextView) bindings[6];

        TextView dateNameView_;
        dateNameView_ = (TextView) bindings[4];

        TextView dateTitleView_;
        dateTitleView_ = (TextView) bindings[3];

        CardView cardView_;
        cardView_ = (CardView) bindings[0];
        cardView_.setTag(null);
        LinearLayout container_;
        container_ = (LinearLayout) bindings[1];
        container_.setTag(null);
        this.itemDivider = (SimpleBaseBinding) bindings[2];
        if (this.itemDivider != null) {
            // the included divider binding is contained in this one
            setContainedBinding(this.itemDivider);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The divider is invalidated too, so a full rebind of the card also rebinds the included
        // layout.
        itemDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card's own flag is checked first; with it clear, pending work in the divider alone
        // still counts.
        if (itemDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables to store; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Nothing in this layout is bound directly, so the pass only clears the flag and runs the
        // divider's pending bindings.
        executeBindingsOn(this.itemDivider);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included divider observes the same lifecycle as the card.
        this.itemDivider.setLifecycleOwner(lifecycleOwner);
    }
}
