/*
 * Maps data-binding layout ids to binding objects for two address-option list-item layouts.
 * LAYOUT_IDS turns a layout resource id into local id 1 or 2. b checks that the root view's tag
 * matches the expected layout string, collects the layout's views into an index-ordered array and
 * builds the matching binding class. a supplies one further mapper, and c, the multi-root variant,
 * only checks the first view's tag and builds nothing.
 */
package com.privatix.taxiritm.views.addressview;

import A4.LayoutTagErrors;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import j3.AddressOptionsAddressBinding;
import j3.AddressOptionsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values 1 or 2; SparseIntArray.get returns 0 for a missing
     * key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        LAYOUT_IDS = new SparseIntArray(2);
        LAYOUT_IDS.put(2131558593, 1);
        LAYOUT_IDS.put(2131558594, 2);
    }

    @Override
    public final List<DataBinderMapper> a() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key yields 0, which skips the whole block and ends in null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tag is required before any layout-specific check, so an untagged view fails with
            // RuntimeException for either known layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal this exact string; any other tag raises
                    // IllegalArgumentException, with the message built by LayoutTagErrors.concat
                    // from the tag and the text.
                    if (!"layout/item_addressview_holder_order_options_address_0".equals(tag)) {
                        throw new IllegalArgumentException(LayoutTagErrors.concat(tag, "The tag for item_addressview_holder_order_options_address is invalid. Received: "));
                    }
                    // The returned array is read at fixed indices 0 to 10 below, matching the
                    // count of 11 passed in.
                    Object[] bindings = ViewDataBinding.n(bindingComponent, view, 11, null, AddressOptionsAddressBinding.VIEWS_WITH_IDS);
                    AppCompatImageView fourthIcon = (AppCompatImageView) bindings[7];
                    CardView card = (CardView) bindings[8];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[2];
                    View separator = (View) bindings[10];
                    FlexboxLayout flexbox = (FlexboxLayout) bindings[9];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[1];
                    AppCompatImageView thirdIcon = (AppCompatImageView) bindings[3];
                    TextView firstText = (TextView) bindings[4];
                    TextView thirdText = (TextView) bindings[6];
                    TextView secondText = (TextView) bindings[5];
                    AddressOptionsAddressBinding binding = new AddressOptionsAddressBinding(bindingComponent, view, fourthIcon, card, separator, flexbox, firstText, thirdText, secondText);
                    // -1L sets every bit of the 64-bit flag field.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.v(view);
                    binding.l();
                    return binding;
                }
                case 2: {
                    if (!"layout/item_addressview_order_options_address_0".equals(tag)) {
                        throw new IllegalArgumentException(LayoutTagErrors.concat(tag, "The tag for item_addressview_order_options_address is invalid. Received: "));
                    }
                    // This layout uses 8 slots, so indices 0 to 7 are read below.
                    Object[] bindings = ViewDataBinding.n(bindingComponent, view, 8, null, AddressOptionsBinding.VIEWS_WITH_IDS);
                    CardView card = (CardView) bindings[6];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[2];
                    FlexboxLayout flexbox = (FlexboxLayout) bindings[7];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[1];
                    AppCompatImageView thirdIcon = (AppCompatImageView) bindings[3];
                    TextView firstText = (TextView) bindings[4];
                    TextView secondText = (TextView) bindings[5];
                    AddressOptionsBinding binding = new AddressOptionsBinding(bindingComponent, view, card, flexbox, firstText, secondText);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.v(view);
                    binding.l();
                    return binding;
                }
            }
        }
        // Reached only for layout ids not in LAYOUT_IDS.
        return null;
    }

    @Override
    public final ViewDataBinding c(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is always present.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined, and no binding is built for either layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method ends in null or an exception.
        return null;
    }
}
