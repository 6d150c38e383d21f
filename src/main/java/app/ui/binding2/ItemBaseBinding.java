/*
 * Declares the data-binding base for an address list row. The row is bound to an
 * AddressViewHolder.ObservableFields state that subclasses apply in setState(), and inflate()
 * creates the row through DataBindingUtil.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.order.binding.AddressViewHolder;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public AddressViewHolder.ObservableFields mState;

    public ItemBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        // This constructor takes the root first, but the superclass wants the binding component
        // first, so the arguments are reordered here.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(AddressViewHolder.ObservableFields state);

    /** Inflates an address row (item_address) into its binding. */
    public static ItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_address, parent, attachToParent);
    }
}
