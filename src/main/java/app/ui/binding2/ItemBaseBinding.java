package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.order.binding.AddressViewHolder;

/**
 * holds one AddressViewHolder.ObservableFields state; the caller chooses the observed field count
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public AddressViewHolder.ObservableFields mState;

    public ItemBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(AddressViewHolder.ObservableFields state);

}
