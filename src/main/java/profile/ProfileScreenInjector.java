package profile;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * Implemented by the component; it fills PersonalAreaMainFragment's injected fields.
 */
public interface ProfileScreenInjector {
    void injectPersonalAreaMainFragment(PersonalAreaMainFragment fragment);
}
