/*
 * Called once by ActivityContextListener to inject IntroActivity's dependencies.
 */
package app.hilt.activity;

import com.privatix.taxiritm.ui.activities.about.IntroActivity;

public interface IntroActivityInjector {
    void inject(IntroActivity activity);
}
