package finish;

import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishFragment;

/**
 * Implemented by the component; it fills PanelFinishFragment's injected fields.
 */
public interface FinishInjector {
    void injectPanelFinishFragment(PanelFinishFragment fragment);
}
