package sheet;

import app.panel.PanelStateSheet;

/**
 * Implemented by the component; it fills PanelStateSheet's injected fields.
 */
public interface BottomSheetInjector {
    void injectPanelStateSheet(PanelStateSheet panelStateSheet);
}
