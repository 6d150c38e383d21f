/*
 * Component contract that the Hilt base uses to inject the wait panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment;

public interface WaitPanelInjector  {
    void injectWaitPanel( WaitPanelFragment panel) ;
}
