/*
 * Component contract that the Hilt base calls to inject the reserved-review panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment;

public interface ReservedReviewPanelInjector  {
    void injectReservedReviewPanel( ReservedReviewPanelFragment panel) ;
}
