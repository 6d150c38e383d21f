/*
 * Abstract data binding base that holds a search toolbar's close button, text field and toolbar,
 * passed in by a subclass; it declares 0 observable slots, so subclasses add any rebind logic.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends ViewDataBinding{

    public final AppCompatImageButton closeButton;

    public final EditText searchField;

    public final Toolbar toolbar;

    public SearchToolbarBinding(Object _bindingComponent, View _root,
            AppCompatImageButton closeButton, EditText searchField, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.searchField = searchField;
        this.toolbar = toolbar;
    }

}
