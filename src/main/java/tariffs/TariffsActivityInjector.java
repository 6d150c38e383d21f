package tariffs;

import com.privatix.taxiritm.ui.tariffs.TariffsActivity;

/**
 * Implemented by the component; it fills TariffsActivity's injected fields.
 */
public interface TariffsActivityInjector extends ui.tariffs.TariffsInjector {
    void inject(TariffsActivity activity);
}
