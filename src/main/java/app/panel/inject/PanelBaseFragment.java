package app.panel.inject;

import ui.fragments.OrderTrackingFragment;

/**
 * Shared parent of the panel Hilt bases; adds nothing to OrderTrackingFragment.
 */
public class PanelBaseFragment extends OrderTrackingFragment {
}
