package app.hilt.activity;

import android.content.Context;

import b.b_2;

import com.privatix.taxiritm.ui.activities.about.IntroActivity;

public final class ActivityContextListener implements b_2 {

    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context){
        // The flag keeps injection to one run per activity instance, however often this callback
        // is invoked.
        if (!activity.injected) {
            activity.injected = true;
            ((IntroActivityInjector) activity.f()).inject((IntroActivity) activity);
        }
    }
}
