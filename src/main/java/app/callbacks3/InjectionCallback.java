/*
 * Runs Hilt injection for an InjectableActivity once its context is available, by handing the
 * activity to its generated component.
 */
package app.callbacks3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

public final class InjectionCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectionCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // inject only once
        if (!activity.injected) {
            // The flag is set before injecting so repeated callbacks skip the work; the cast
            // requires the activity to be a SelectCancelReasonActivity.
            activity.injected = true;
            ((CancelReasonCallback) activity.generatedComponent()).onReasonSelected((SelectCancelReasonActivity) activity);
        }
    }
}
