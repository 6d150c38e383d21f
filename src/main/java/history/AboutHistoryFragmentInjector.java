/*
 * The generated component implements this to inject dependencies into an AboutHistoryFragment.
 */
package history;

import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment;

public interface AboutHistoryFragmentInjector {
   void injectAboutHistoryFragment(AboutHistoryFragment aboutHistoryFragment);
}
