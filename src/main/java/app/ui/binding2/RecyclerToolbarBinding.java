/*
 * Abstract data binding base that only holds a layout's list and toolbar views; it passes 0
 * observable slots to ViewDataBinding, and subclasses supply the rebind logic.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
