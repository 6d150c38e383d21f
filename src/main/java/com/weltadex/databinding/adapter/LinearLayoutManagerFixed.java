/*
 * A LinearLayoutManager whose layout pass logs and swallows IndexOutOfBoundsException instead of
 * letting it escape from RecyclerView.
 */
package com.weltadex.databinding.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerFixed extends LinearLayoutManager {

    /**
     * Four-argument form matches the constructor used when a layout manager is named in layout
     * XML.
     */
    public LinearLayoutManagerFixed(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; other exceptions from the superclass still
        // propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException e) {
            // The exception is logged and the layout pass is skipped
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
