/*
 * Shows a three-page intro carousel with a skip button that becomes close on the last page.
 * Pressing the button stores INTRO_SHOWN in preferences and finishes the activity. Back navigation
 * is allowed only when the activity was opened with the LAUNCHED_MANUALLY extra. Static fields
 * expose the latest instance and an activity flag to other code.
 */
package com.privatix.taxiritm.ui.activities.about;

import app.hilt.activity.HiltBaseActivity;

import data.LocationProvider;

import app.panel.PanelStateSheet;

import ui.base.SafeClickListener;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privatix.taxiritm.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroActivity extends HiltBaseActivity {

    /**
     * This defaults to false when the extra is absent, so on a first-run intro the back press is
     * swallowed and only the button leaves.
     */
    public boolean launchedManually;

    public LocationProvider preferences;

    public static boolean isActive = false;

    public static IntroActivity instance = null;

    @Override
    public void onBackPressed() {
        // back navigation is only allowed when launched manually
        if (launchedManually)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // The static reference points at the latest created instance and is cleared in
        // onDestroy.
        instance = this;

        final Button skipButton = (Button) findViewById(R.id.button_intro);
        skipButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // mark intro as shown
                preferences.sharedPreferences.edit().putBoolean("INTRO_SHOWN", true).commit();
                finish();
            }
        });

        launchedManually = getIntent().getBooleanExtra("LAUNCHED_MANUALLY", false);

        ViewPager pager = (ViewPager) findViewById(R.id.pager_intro);
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        // The map must exist before the pager asks the adapter for pages, because instantiateItem
        // writes into it.
        adapter.fragments = new SparseArray<>();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new IntroPageListener(pager, skipButton));

        CirclePageIndicator pager_indicator = (CirclePageIndicator) findViewById(R.id.indicator_intro);
        pager_indicator.setViewPager(pager);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // The reference is cleared only if it still points here, so destroying an older instance
        // doesn't wipe a newer one.
        if (instance == this)
            instance = null;
    }

    @Override
    public void initViews() {

    }

    /**
     * Every page is a new PanelStateSheet whose KEY_POSITION argument is 0, 1 or 2.
     */
    public static final class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public SparseArray<Fragment> fragments;

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("KEY_POSITION", position);
            Fragment result = new PanelStateSheet();
            result.setArguments(args);

            return result;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment returned here is either new from getItem or restored from saved state,
            // and the map records whichever one is attached; entries are never removed.
            final Fragment f = (Fragment) super.instantiateItem(container, position);

            fragments.put(position, f);

            return f;
        }
    }

}
