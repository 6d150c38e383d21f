/*
 * Entry point the fragment component implements to inject an AboutFragment.
 */
package aboutscreen;

import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment;

public interface AboutFragmentInjector {
void inject(AboutFragment instance);
}
