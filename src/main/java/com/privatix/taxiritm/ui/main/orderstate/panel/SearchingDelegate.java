package com.privatix.taxiritm.ui.main.orderstate.panel;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;

/**
 * Text of the searching panel's animation: its text layers show the count of active orders.
 */
public final class SearchingDelegate extends TextDelegate {

    public final String count;

    /** The animation view is set by setTextDelegate, so none is given here. */
    public SearchingDelegate(Context context, String count) {
        super((LottieAnimationView) null);
        this.count = count;
    }

    @Override
    public String getText(String input) {
        return count;
    }
}
