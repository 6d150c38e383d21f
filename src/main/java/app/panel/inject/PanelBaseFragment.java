package app.panel.inject;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.fragments.OrderTrackingFragment;

/**
 * Shared parent of the panel Hilt bases: the title tap of the panels' bottom sheets.
 */
public class PanelBaseFragment extends OrderTrackingFragment {

    /** A tap on the panel's title folds an open sheet and opens a folded one. */
    public void onClickTitle(BottomSheetBehavior<?> behavior) {
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
