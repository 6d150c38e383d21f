package app.analytics;

import android.content.SharedPreferences;

/**
 * Gives the shared preferences that a LongPreference reads and writes its value in.
 */
public interface Preferences {
    SharedPreferences getSharedPreferences();
}
