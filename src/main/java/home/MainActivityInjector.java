package home;

import com.privatix.taxiritm.ui.main.MainActivity;

/**
 * Implemented by the component; it fills MainActivity's injected fields.
 */
public interface MainActivityInjector {
    void attach(MainActivity activity);
}
