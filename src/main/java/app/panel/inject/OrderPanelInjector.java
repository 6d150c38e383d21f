/*
 * Component contract that the Hilt base uses to inject the order panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.OrderPanelFragment;

public interface OrderPanelInjector  {
    void injectOrderPanel( OrderPanelFragment panel) ;
}
