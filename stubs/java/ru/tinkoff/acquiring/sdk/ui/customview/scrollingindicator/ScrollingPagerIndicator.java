// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The SDK's page indicator; its deferred step follows the pager's current page. */
public class ScrollingPagerIndicator extends View {
    private int currentPage;

    public ScrollingPagerIndicator(Context context) {
        super(context);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ScrollingPagerIndicator indicator, ViewPager pager) {
        indicator.currentPage = pager.getCurrentItem();
        indicator.invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
