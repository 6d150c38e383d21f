/*
 * Downloads the remote client configuration and applies it. fetchConfigs stamps the request time
 * and POSTs the given JSON body to getConfigs over the console TLS context. It then parses the
 * reply and writes its flags into shared preferences; a blocked or inactive account stores a
 * blocking window instead. After a 200 reply has been handled, it brings the running recorder in
 * line with the stored flags. Non-200 replies and failures return before that step.
 */
package app.capture;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.json.JsonUtils;
import pro.userx.ConfigFlags;
import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.model.response.ErrorCode;
import pro.userx.server.model.response.SendingMethod;
import pro.userx.server.model.response.Status;

public final class RequestConfigsTask extends BaseTask {
    /**
     * str is the raw request body, sent as UTF-8 as given. The request stamp is committed before
     * anything is sent, so it records every attempt, failed ones included.
     */
    public final void fetchConfigs(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = UserXPrefs.instance.preferences.edit();
        edit.putLong("LAST_CONFIGS_REQUEST_STAMP", currentTimeMillis);
        edit.commit();
        DebugLog.logInfo("Download configs");
        HttpURLConnection httpURLConnection = null;
        try {
            // The base URL is chosen from the API key, and the same key is sent again as a header
            // below.
            httpURLConnection = (HttpURLConnection) new URL(ConfigFlags.getBaseUrl(UserXPrefs.getApiKey()) + "api/getConfigs").openConnection();
            configureSsl(httpURLConnection, this.consoleSslContext);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Api-Key", UserXPrefs.getApiKey());
            httpURLConnection.setRequestProperty("Sdk-Version", String.valueOf(223));
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Connection", "Close");
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            try {
                dataOutputStream.write(str.getBytes("UTF-8"));
                dataOutputStream.flush();
            } finally {
                dataOutputStream.close();
            }
            // getResponseCode waits for the reply. Any code other than 200, including other 2xx
            // codes, is logged and returns without touching preferences or the recorder.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                StringBuilder sb = new StringBuilder("Download configs err, code: ");
                sb.append(responseCode);
                DebugLog.logDebugInfo("RequestConfigsTask", sb.toString());
                StringBuilder sb2 = new StringBuilder("DownloadConfigs: err, code: ");
                sb2.append(responseCode);
                EventsService.pushLogEvent(sb2.toString());
                return;
            }
            // A body that is not valid JSON, or does not fit the expected shape, throws and ends
            // in the Exception catch.
            JSONObject json = JsonUtils.readObject(httpURLConnection.getInputStream());
            ClientConfigApiResponse response = JsonUtils.parseConfigResponse(json);
            Status status = response.getStatus();
            Status status2 = Status.OK;
            // The blocked case is checked before the normal OK path. For example, status OK with
            // blocked true stores the blocking duration, the current time as the start and the app
            // version code, and writes none of the other flags.
            if (status == status2 && response.data.isBlocked()) {
                Log.e("UserX", json.toString());
                long blockingDuration = response.data.getBlockingDuration();
                SharedPreferences.Editor edit2 = UserXPrefs.instance.preferences.edit();
                edit2.putLong("ACCOUNT_INACTIVE_TIME", blockingDuration);
                edit2.commit();
                long currentTimeMillis2 = System.currentTimeMillis();
                SharedPreferences.Editor edit3 = UserXPrefs.instance.preferences.edit();
                edit3.putLong("ACCOUNT_INACTIVE_START_TIME", currentTimeMillis2);
                edit3.commit();
                long versionCode = AppInfo.getVersionCode(this.context);
                SharedPreferences.Editor edit4 = UserXPrefs.instance.preferences.edit();
                edit4.putLong("VERSION_CODE", versionCode);
                edit4.commit();
                DebugLog.logDebugInfo("RequestConfigsTask", "Download configs err, code: ACCOUNT_INACTIVE");
            } else if (response.getStatus() == status2) {
                // Each flag is committed through its own editor, so if the process dies midway,
                // earlier flags are already saved and later ones keep their old values.
                boolean allowSaveVideo = response.data.allowSaveVideo;
                SharedPreferences.Editor edit5 = UserXPrefs.instance.preferences.edit();
                edit5.putBoolean("ALLOW_SAVE_VIDEO", allowSaveVideo);
                edit5.commit();
                int fps = response.data.fps;
                SharedPreferences.Editor edit6 = UserXPrefs.instance.preferences.edit();
                edit6.putInt("FPS", fps);
                edit6.commit();
                SendingMethod sendingMethod = response.data.sendingMethod;
                SharedPreferences.Editor edit7 = UserXPrefs.instance.preferences.edit();
                // The enum constant's name is what gets stored, so renaming a SendingMethod
                // constant changes the persisted value.
                edit7.putString("SENDING_METHOD", sendingMethod.name());
                edit7.commit();
                boolean crashlyticsEnabled = response.data.crashlyticsEnabled;
                SharedPreferences.Editor edit8 = UserXPrefs.instance.preferences.edit();
                edit8.putBoolean("CRASHLYTICS_ENABLED", crashlyticsEnabled);
                edit8.commit();
                boolean googleAnalyticsEnabled = response.data.googleAnalyticsEnabled;
                SharedPreferences.Editor edit9 = UserXPrefs.instance.preferences.edit();
                edit9.putBoolean("GA_ENABLED", googleAnalyticsEnabled);
                edit9.commit();
                boolean needToUploadAppIcon = response.data.needToUploadAppIcon;
                SharedPreferences.Editor edit10 = UserXPrefs.instance.preferences.edit();
                edit10.putBoolean("NEED_TO_UPLOAD_APP_ICON", needToUploadAppIcon);
                edit10.commit();
                boolean allowRecordSession = response.data.allowRecordSession;
                SharedPreferences.Editor edit11 = UserXPrefs.instance.preferences.edit();
                edit11.putBoolean("ALLOW_RECORD_SESSION", allowRecordSession);
                edit11.commit();
                boolean manualVideoRecordEnabled = response.data.manualVideoRecordEnabled;
                SharedPreferences.Editor edit12 = UserXPrefs.instance.preferences.edit();
                edit12.putBoolean("MANUAL_VIDEO_RECORD_ENABLED", manualVideoRecordEnabled);
                edit12.commit();
                boolean debug = response.data.debug;
                SharedPreferences.Editor edit13 = UserXPrefs.instance.preferences.edit();
                edit13.putBoolean("DEBUG", debug);
                edit13.commit();
                boolean screensCompareDisabled = response.data.screensCompareDisabled;
                SharedPreferences.Editor edit14 = UserXPrefs.instance.preferences.edit();
                edit14.putBoolean("SCREENS_COMPARE_DISABLED", screensCompareDisabled);
                edit14.commit();
                // A successful unblocked reply writes 0 here, overwriting any blocking duration
                // that an earlier call stored.
                SharedPreferences.Editor edit15 = UserXPrefs.instance.preferences.edit();
                edit15.putLong("ACCOUNT_INACTIVE_TIME", 0L);
                edit15.commit();
                boolean isAllowTriggerMode = response.data.isAllowTriggerMode();
                SharedPreferences.Editor edit16 = UserXPrefs.instance.preferences.edit();
                edit16.putBoolean("TRIGGER_MODE_ALLOWED", isAllowTriggerMode);
                edit16.commit();
                DebugLog.logDebugInfo("RequestConfigsTask", "Download configs success, status: OK");
            } else {
                // For a non-OK status, ACCOUNT_INACTIVE stores the same three values as the
                // blocked case, OTHER_ERROR only logs, and any other code changes nothing.
                ErrorCode errorCode = response.errorCode;
                if (errorCode == ErrorCode.ACCOUNT_INACTIVE) {
                    Log.e("UserX", json.toString());
                    long blockingDuration2 = response.data.getBlockingDuration();
                    SharedPreferences.Editor edit17 = UserXPrefs.instance.preferences.edit();
                    edit17.putLong("ACCOUNT_INACTIVE_TIME", blockingDuration2);
                    edit17.commit();
                    long currentTimeMillis3 = System.currentTimeMillis();
                    SharedPreferences.Editor edit18 = UserXPrefs.instance.preferences.edit();
                    edit18.putLong("ACCOUNT_INACTIVE_START_TIME", currentTimeMillis3);
                    edit18.commit();
                    long versionCode2 = AppInfo.getVersionCode(this.context);
                    SharedPreferences.Editor edit19 = UserXPrefs.instance.preferences.edit();
                    edit19.putLong("VERSION_CODE", versionCode2);
                    edit19.commit();
                    DebugLog.logDebugInfo("RequestConfigsTask", "Download configs err, code: ACCOUNT_INACTIVE");
                } else {
                    if (errorCode == ErrorCode.OTHER_ERROR) {
                        Log.e("UserX", json.toString());
                        DebugLog.logDebugInfo("RequestConfigsTask", "Download configs err, code: OTHER_ERROR");
                    }
                }
            }
            // Reached for every 200 reply that parsed, error statuses included, so this message
            // does not mean flags were applied.
            DebugLog.logInfo("Download configs success");
            EventsService.pushLogEvent("DownloadConfigs: success");
        } catch (Exception e) {
            DebugLog.logErrorThrowable("RequestConfigsTask", "Failed to parse response!", e);
            StringBuilder sb3 = new StringBuilder("DownloadConfigs: err, Failed to parse response! Msg:");
            sb3.append(e.getMessage());
            EventsService.pushLogEvent(sb3.toString());
            return;
        } catch (OutOfMemoryError e2) {
            DebugLog.logErrorThrowable("RequestConfigsTask", "OutOfMemoryError!", e2);
            EventsService.pushLogEvent("DownloadConfigs: err, OutOfMemoryError!");
            return;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Only a recorder that has already been initialised is brought in line with the flags
        // here.
        if (SessionRecorder.initialized.get()) {
            SessionRecorder instance = SessionRecorder.instance;
            if (SessionRecorder.isRecordingAllowed()) {
                // Tracking and video start only when the session state is not yet armed, so a
                // refresh during a live session does not start them again.
                if (!instance.sessionState.armed.get()) {
                    instance.startTracking();
                    instance.startVideoRecording();
                }
            } else {
                SessionRecorder.unregisterCallbacks(true);
                EventsService.deleteCurrentStream();
            }
            // Checked separately from the recording flag, so recording can stay on with video
            // saving off. The recorder is released and the selector's reference cleared on every
            // call that gets here while saving is off.
            if (!RecordingPolicy.isVideoSaveAllowed()) {
                RecorderSelector recorderSelector = instance.recorderSelector;
                AbstractRecorder recorder = recorderSelector.getRecorder();
                recorder.release();
                recorderSelector.recorder = null;
            }
        }
    }

    public RequestConfigsTask(Context context) {
        super(context);
    }
}
