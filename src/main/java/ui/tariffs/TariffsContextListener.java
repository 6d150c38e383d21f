package ui.tariffs;

import android.content.Context;

import com.privatix.taxiritm.ui.tariffs.TariffsActivity;

public final class TariffsContextListener implements b.b_2 {
    public final TariffsBaseActivity activity;

    public TariffsContextListener(TariffsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        var activity = this.activity;
        // Injects on the first callback only; the activity must be a TariffsActivity, otherwise
        // the cast throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((TariffsInjector) activity.f()).inject((TariffsActivity) activity);
        }
    }
}
