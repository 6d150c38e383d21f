/*
 * Lets a RecyclerView wrap its content. Unless both sides are exact, onMeasure fetches each item
 * view from the recycler and measures it through measureChild. It sums the sizes along the scroll
 * axis and takes the cross size from the first item. childSizes carries the last measured width
 * and height between items and between passes, and setOrientation clears it. Reflection on
 * RecyclerView.LayoutParams marks decoration insets for recalculation around each measure.
 */
package com.renvorix.taxiritm.uikit.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * A linear layout manager that measures its children itself when the list has no exact size,
 * so that the list can size itself to its content. Assumes items to have the same layout params.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Holds the width at index 0 and the height at index 1 of the last measured item. When an item
     * can't be measured, the previous values are counted again for it.
     */
    public final int[] childSizes = new int[2];
    /**
     * First guess for the scroll-axis size before any item has been measured.
     */
    public final int defaultChildSize = 100;
    public final Rect decorRect = new Rect();

    /**
     * Static, so a single failed lookup turns the reflection off for every instance.
     */
    public static boolean reflectionAllowed = true;
    public static Field layoutParamsField;

    public LinearLayoutManager() {
        // The library's constructor reads only the orientation and direction, not the context.
        super(null, VERTICAL, false);
    }

    // Sets the layout params' insets-dirty flag through reflection; turns itself off once that fails.
    public static void forceLayoutParamsChanged(RecyclerView.LayoutParams child) {
        if (reflectionAllowed) {
            try {
                if (layoutParamsField == null) {
                    layoutParamsField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    layoutParamsField.setAccessible(true);
                }

                layoutParamsField.set(child, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
               reflectionAllowed = false;
            }
        }
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int previousWidthSpec, int previousHeightSpec) {

        int widthMode = View.MeasureSpec.getMode(previousWidthSpec);
        int heightMode = View.MeasureSpec.getMode(previousHeightSpec);
        int widthSize = View.MeasureSpec.getSize(previousWidthSpec);
        int heightSize = View.MeasureSpec.getSize(previousHeightSpec);

        // mayMeasureVertical is true when the width has a bound, and it ends the horizontal loop;
        // mayMeasureHorizontal is true when the height has a bound, and it ends the vertical loop.
        final boolean mayMeasureVertical = widthMode != View.MeasureSpec.UNSPECIFIED ;
        final boolean mayMeasureHorizontal = heightMode != View.MeasureSpec.UNSPECIFIED;

        int desiredWidth = 0;
        int desiredHeight = 0;

        boolean isExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean isExactHeight = heightMode == View.MeasureSpec.EXACTLY;

        final int childrenAvailableSize = 0;
        // The scroll axis gets an unspecified spec, so each item may take the length it wants
        // there.
        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(childrenAvailableSize, View.MeasureSpec.UNSPECIFIED);

        // With both sizes fixed there is nothing to wrap, so the library measures as usual.
        if (isExactWidth && isExactHeight) {
            super.onMeasure(recycler, state, previousWidthSpec, previousHeightSpec);
            return;
        }

        final boolean isVertical = getOrientation() == VERTICAL;

        // Seeds the cache only on the first pass or after an orientation change, using the full
        // cross size and defaultChildSize.
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (isVertical) {
                childSizes[0] = widthSize;
                childSizes[1] = defaultChildSize;
            } else {
                childSizes[0] = defaultChildSize;
                childSizes[1] = heightSize;
            }
        }

        recycler.clear();

        // Loops over the adapter's count but measures only positions below the state's count;
        // later positions reuse childSizes.
        final int itemCount = state.getItemCount();
        final int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {

            if (isVertical) {
                if (i < itemCount) {
                    measureChild(recycler, i, widthSize, childWidthSpec, childSizes);
                }

                desiredHeight += childSizes[1];

                if (i == 0) {
                    desiredWidth = childSizes[0];
                }

                // Stops once the content fills a bounded height. Example: with height at most 500
                // and 80-pixel items, the loop breaks after the seventh item at 560, and the
                // height below becomes min(560 plus padding, 500).
                if (mayMeasureHorizontal && desiredHeight >= heightSize) {
                    break;
                }
            } else {
                if (i < itemCount) {
                    measureChild(recycler, i, childWidthSpec, heightSize, childSizes);
                }

                desiredWidth += childSizes[0];

                if (i == 0) {
                    desiredHeight = childSizes[1];
                }

                if (mayMeasureVertical && desiredWidth >= widthSize) {
                    break;
                }
            }
        }

        // A bounded side is capped at its limit. An unspecified side takes padding plus content,
        // such as 800 for ten 80-pixel items with no padding.
        if (!isExactWidth) {
            int measuredWidth = getPaddingLeft() + getPaddingRight() + desiredWidth;
            if (mayMeasureVertical) {
                widthSize = Math.min(measuredWidth, widthSize);
            } else {
                widthSize = measuredWidth;
            }
        }

        if (!isExactHeight) {
            int measuredHeight = getPaddingTop() + getPaddingBottom() + desiredHeight;
            if (mayMeasureHorizontal) {
                heightSize = Math.min(measuredHeight, heightSize);
            } else {
                heightSize = measuredHeight;
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public final void measureChild(RecyclerView.Recycler recycler, int childIndex,
                              int parentWidthSpec, int parentHeightSpec, int[] outDimens) {

        View child;
        try {
            // A position the recycler can't supply is skipped, leaving outDimens unchanged.
            child = recycler.getViewForPosition(childIndex);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();

        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Marking the insets dirty makes calculateItemDecorationsForChild recompute them instead
        // of reusing cached ones. The second call after measuring leaves them dirty for the real
        // layout pass.
        forceLayoutParamsChanged(lp);

        calculateItemDecorationsForChild(child, decorRect);

        final int hDecoration = decorRect.right + decorRect.left;
        final int vDecoration = decorRect.top + decorRect.bottom;

        final int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                parentWidthSpec,
                hPadding + hMargin + hDecoration,
                lp.width, canScrollHorizontally());

        final int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                parentHeightSpec,
                vPadding + vMargin + vDecoration,
                lp.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);

        // The stored sizes include margins and, through the decorated measured size, the
        // decoration insets.
        outDimens[0] = lp.leftMargin + lp.rightMargin + getDecoratedMeasuredWidth(child);
        outDimens[1] = lp.bottomMargin + lp.topMargin + getDecoratedMeasuredHeight(child);

        forceLayoutParamsChanged(lp);

        recycler.recycleView(child);
    }

    @Override
    public final void setOrientation(int orientation) {
        // The library's constructor calls setOrientation before this class's field initializers
        // run, so childSizes is still null on that first call.
        if (childSizes != null && getOrientation() != orientation) {
            // Clear cached values for re-measure.
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
