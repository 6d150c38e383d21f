/*
 * Declares a data-bound details sheet that holds a title view plus header and sheet state
 * variables, which a concrete subclass sets and binds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import header.HeaderState;
import sheet.SheetStateHolder;

public abstract class DetailsSheetBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView titleView;
    /**
     * Null until something assigns it; this class never reads it.
     */
    public HeaderState headerState;
    public SheetStateHolder.SheetState sheetState;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DetailsSheetBinding(
            Object bindingComponent,
            View root,
            TextView titleView
    ) {
        // The 1 reserves one local field slot for an observable the concrete binding may register.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
    }

    public abstract void setHeaderState(HeaderState headerState);

    public abstract void setSheetState(SheetStateHolder.SheetState sheetState);

    /** notifyPropertyChanged under the name the concrete binding calls. */
    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
