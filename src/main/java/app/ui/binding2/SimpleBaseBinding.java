/*
 * Declares an abstract ViewDataBinding base whose constructor reorders its arguments into the base
 * class's component, root, slot-count order.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public SimpleBaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
    
}
