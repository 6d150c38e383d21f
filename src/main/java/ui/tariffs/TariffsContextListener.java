/*
 * Context-available callback that injects a TariffsActivity through the generated component once
 * per activity instance.
 */
package ui.tariffs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.privatix.taxiritm.ui.tariffs.TariffsActivity;

public final class TariffsContextListener implements OnContextAvailableListener {
    public final TariffsBaseActivity activity;

    public TariffsContextListener(TariffsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        var activity = this.activity;
        // The flag is set before injecting, so a repeated callback is skipped; the casts require
        // the activity to be a TariffsActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((TariffsInjector) activity.generatedComponent()).inject((TariffsActivity) activity);
        }
    }
}
