/*
 * Injection entry point that the generated component implements for TariffsActivity.
 */
package ui.tariffs;

import com.privatix.taxiritm.ui.tariffs.TariffsActivity;

public interface TariffsInjector {

    public void inject(TariffsActivity activity);
}
