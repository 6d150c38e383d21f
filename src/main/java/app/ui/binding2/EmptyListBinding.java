/*
 * Base for a binding with a title text and a list, both fixed at construction with zero observed
 * local fields; DEFAULT_VALUE is a constant zero set in the static block.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView list;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyListBinding(
            Object bindingComponent, View root, TextView title, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.list = list;
    }
}
