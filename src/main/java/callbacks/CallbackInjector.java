package callbacks;

import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment;

/**
 * Implemented by the component; it fills ContactUsFragment's injected fields.
 */
public interface CallbackInjector {
    void injectContactUsFragment(ContactUsFragment fragment);
}
