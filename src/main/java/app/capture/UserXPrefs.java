/*
 * Wraps an app-private SharedPreferences file, opened once by init, and reads or creates the
 * stored settings: third-party ids, API key, external id and the manual video flag. Every accessor
 * dereferences instance, so init must run first; only getThirdPartyIds catches a missing instance
 * and returns an empty map.
 */
package app.capture;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import pro.userx.ConfigFlags;
import pro.userx.server.model.request.ThirdPartyId;

public final class UserXPrefs {
    public static UserXPrefs instance;
    public SharedPreferences preferences;
    public static HashMap getThirdPartyIds(){
        try {
            // Ids are stored as one JSON object string; only the key for a single third-party id
            // kind is read, and an empty or missing value is left out of the map.
            final String json = instance.preferences.getString("THIRD_PARTY_IDS", null);
            if (json == null) {
                return new HashMap();
            }
            HashMap map;
            try {
                map = new HashMap<>();
                final JSONObject object = new JSONObject(json);
                final ThirdPartyId id = ThirdPartyId.APPSFLYER;
                final String value = object.optString(id.name());
                if (!TextUtils.isEmpty(value)) {
                    map.put(id, value);
                }
            } catch (Exception e) {
                // Malformed JSON yields an empty map instead of an error.
                DebugLog.logThrowable("Unable to parseThirdPartyIdsJson! json: ".concat(json), e);
                map = new HashMap<>();
            }
            return map;
        } catch (Exception ignored){}
        final HashMap map = new HashMap<>();
        return map;
    }
    public static String getApiKey(){
        return instance.preferences.getString("API_KEY", "");
    }
    public static String getExternalId() {
        String externalId = instance.preferences.getString("EXTERNAL_ID", "");
        if (TextUtils.isEmpty(externalId)) {
            // The first call creates a random id and saves it synchronously with commit, so later
            // calls and later launches get the same value.
            externalId = UUID.randomUUID().toString();
            SharedPreferences.Editor preferencesEditor = instance.preferences.edit();
            preferencesEditor.putString("EXTERNAL_ID", externalId);
            preferencesEditor.commit();
        }
        return externalId;
    }
    public static void init(final Context context) {
        // Later calls, and calls with a null context, leave the existing instance untouched.
        if (instance == null && context != null) {
            instance = new UserXPrefs();
            instance.preferences = context.getSharedPreferences("userx", Context.MODE_PRIVATE);
        }
    }

    public static boolean isManualVideoRecordEnabled() {
        // A forced configuration overrides the stored flag; otherwise the stored value decides,
        // with ConfigFlags' default when it is absent.
        return ConfigFlags.isForced() || instance.preferences.getBoolean("MANUAL_VIDEO_RECORD_ENABLED", ConfigFlags.getDefault());
    }
}
