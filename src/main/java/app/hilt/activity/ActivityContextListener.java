/*
 * Injects the activity once its context is available. The listener is registered by
 * HiltBaseActivity's constructor; it checks and sets the activity's shared injected flag, then
 * casts the component to IntroActivityInjector.
 */
package app.hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.privatix.taxiritm.ui.activities.about.IntroActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context){
        if (!activity.injected) {
            activity.injected = true;
            ((IntroActivityInjector) activity.generatedComponent()).inject((IntroActivity) activity);
        }
    }
}
