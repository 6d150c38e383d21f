package ui.base;

import android.content.Context;

import com.privatix.taxiritm.ui.common.PickImageActivity;

/**
 * Runs on context availability; the injected flag makes repeated callbacks do the work only once
 * per activity instance.
 */
public final class BaseActivityContextListener implements b.b_2 {
    public final HiltBaseActivity activity;

    public BaseActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        HiltBaseActivity activityComponentManager = this.activity;
        if (!activityComponentManager.injected) {
            activityComponentManager.injected = true;
            ClientConfig injector = (ClientConfig) activityComponentManager.f();
            PickImageActivity pickImageActivity = (PickImageActivity) activityComponentManager;
        }
    }
}
