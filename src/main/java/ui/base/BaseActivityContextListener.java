/*
 * Context-available callback for HiltBaseActivity that runs its injection step at most once. The
 * first call sets the activity's injected flag so later calls skip the block. It then fetches the
 * generated component as a BaseActivityInjector and casts the activity to PickImageActivity; both
 * casts throw ClassCastException on any other type.
 */
package ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivityInjector;

import com.privatix.taxiritm.ui.common.PickImageActivity;

public final class BaseActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public BaseActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activityComponentManager = this.activity;
        // The flag lives on the activity, so a second listener for the same activity also skips.
        if (!activityComponentManager.injected) {
            activityComponentManager.injected = true;
            BaseActivityInjector injector = (BaseActivityInjector) activityComponentManager.generatedComponent();
            PickImageActivity pickImageActivity = (PickImageActivity) activityComponentManager;
        }
    }
}
