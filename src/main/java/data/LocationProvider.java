package data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The app's settings: the preferences DataManager keeps and the Gson it reads them with. */
public final class LocationProvider {

    public final DataManager dataManager;
    public final SharedPreferences sharedPreferences;
    public final Gson gson;

    public LocationProvider(DataManager dataManager) {
        this.dataManager = dataManager;
        this.sharedPreferences = dataManager.preferences;
        this.gson = dataManager.gson;
    }
}
