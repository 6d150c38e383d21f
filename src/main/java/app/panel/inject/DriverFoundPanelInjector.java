/*
 * Component contract that the Hilt base uses to inject the driver-found panel.
 */
package app.panel.inject;

import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment;

public interface DriverFoundPanelInjector  {
    void injectDriverFoundPanel(DriverFoundPanelFragment panel) ;
}
