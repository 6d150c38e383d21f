package app.capture;

import android.content.SharedPreferences;

// Holder for Android SharedPreferences
public final class PreferencesHolder implements CacheBacking
{
	
	/**
	 * Starts null and is set from outside this class.
	 */
	public SharedPreferences prefs;
}
