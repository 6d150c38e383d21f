/*
 * Switches the intro button's label as pages are selected, and ignores scroll callbacks.
 */
package com.privatix.taxiritm.ui.activities.about;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.privatix.taxiritm.R;

import java.util.Objects;

final class IntroPageListener implements ViewPager.OnPageChangeListener {

    private final ViewPager pager;
    private final Button button;

    IntroPageListener(ViewPager pager, Button button) {
        this.pager = pager;
        this.button = button;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing intentionally
    }

    @Override
    public void onPageSelected(int position) {
        // The last index is the count minus one, so with three pages position 2 shows close and
        // positions 0 and 1 show skip; requireNonNull throws if the pager has no adapter.
        if (position == Objects.requireNonNull(pager.getAdapter()).getCount() - 1) {
            button.setText(R.string.text_close);
        } else {
            button.setText(R.string.text_skip);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing intentionally
    }
}
