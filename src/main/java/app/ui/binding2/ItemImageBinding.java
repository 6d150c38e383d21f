/*
 * Binds a sheet state's title to titleView and sends clicks on imageView through a ClickListener
 * that points back at this binding. setSheetState() and setHeaderState() store their variables,
 * set dirty bits and schedule a rebind, while changes to the title observable arrive through
 * onFieldChange() as slot 0. executeBindings() takes and clears the bits, re-registers and reads
 * the title when mask 13 is hit, attaches the click listener only on a full rebind, and writes the
 * title text.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import header.HeaderState;
import listeners.ClickListener;
import sheet.SheetStateHolder;
import views.ViewAdapters;

public final class ItemImageBinding extends DetailsSheetBinding implements ClickListener.Listener {

    public final ImageView imageView;
    /**
     * Starts with all bits set until the constructor's invalidateAll() narrows it to 8; the bits
     * are 1 title, 2 header state, 4 sheet state and 8 full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slots 3 and 4 of the mapped array; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public final ClickListener clickListener;

    static {
        idMap.put(2131362460, 3);
        idMap.put(2131363084, 4);
    }

    public ItemImageBinding(DataBindingComponent component, View view) {
        // 5 slots: the root, two tagged views and the two ids in idMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, idMap));
    }

    // Maps the layout's views once and hands them to the base class.
    private ItemImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                view,
                (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);

        this.titleView.setTag(null);

        setRootTag(view);

        // Created before invalidateAll() marks bit 8, so the listener exists by the time executeBindings() attaches it.
        clickListener = new ClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object basePoolingRunnableWrapper, int fieldId) {

        if (localFieldId != 0) {
            return false;
        }

        ObservableField<String> title = (ObservableField<String>) basePoolingRunnableWrapper;

        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;

    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (1 == variableId) {
            setHeaderState((HeaderState) obj);
        } else if (2 == variableId) {
            setSheetState((SheetStateHolder.SheetState) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setSheetState(SheetStateHolder.SheetState sheetState) {
        this.sheetState = sheetState;

        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        d(2);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyJNALong;
        String titleText = null;

        synchronized (this) {
            dirtyJNALong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SheetStateHolder.SheetState sheetState = this.sheetState;

        // Example: a title change alone leaves 1 in the taken flags; 13 & 1 is 1, so the title is
        // re-read here and written below, while 8 & 1 is 0 and the click listener is left alone. A
        // null sheet state or title gives null text.
        if ((dirtyJNALong & 13) != 0) {
            ObservableField<String> title = sheetState != null ? sheetState.title : null;
            updateRegistration(0, title);

            titleText = title != null ? (String) title.get() : null;
        }

        if ((dirtyJNALong & 8) != 0) {
            int flag = ViewAdapters.defaultFlag;
            // Set only on a full rebind, using the single clickListener built in the constructor.
            this.imageView.setOnClickListener(this.clickListener);
        }

        if ((dirtyJNALong & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public final void setHeaderState(HeaderState headerState) {
        this.headerState = headerState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(1);
        requestRebind();
    }
}
