/*
 * Component contract that the Hilt base uses to inject the new-searching panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.NewSearchingPanelFragment;

public interface NewSearchingPanelInjector  {
    void injectNewSearchingPanel( NewSearchingPanelFragment panel) ;
}
