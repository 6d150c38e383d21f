package prefs;

import android.content.SharedPreferences;

/**
 * The app's "taxi-ritm" preferences as the screens read them.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences prefs) {
        this.sharedPreferences = prefs;
    }

    /**
     * The number a sign-in code was sent to; while it is set the main screen reopens the code
     * step. Null clears it.
     */
    public void setSmsSentNumber(String number) {
        sharedPreferences.edit().putString("SMS_SENT_NUMBER", number).apply();
    }
}
