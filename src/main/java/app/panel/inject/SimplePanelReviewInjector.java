/*
 * Component contract that the Hilt base uses to inject the simple review panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment;

public interface SimplePanelReviewInjector  {
    void injectSimplePanelReview( SimplePanelReviewFragment panel) ;
}
