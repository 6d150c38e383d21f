/*
 * Uploads the app's launcher icon. It takes the icon from the package manager, converts it to a
 * bitmap, compresses it to PNG and Base64-encodes it. The result is POSTed as JSON to
 * uploadAppIcon over the console TLS context. The response body is never read, and any failure,
 * running out of memory included, is logged and swallowed.
 */
package app.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.json.JsonUtils;
import pro.userx.ConfigFlags;
import pro.userx.server.model.request.UploadAppIconRequest;

public final class UploadIconTask extends BaseTask {
    public final void uploadAppIcon() {
        Context context = this.context;
        DebugLog.logInfo("Upload icon");
        try {
            Bitmap icon = BitmapUtils.fromDrawable(context.getPackageManager().getApplicationIcon(context.getPackageName()));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 output characters.
            String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            UploadAppIconRequest uploadAppIconRequest = new UploadAppIconRequest(context, encodeToString);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(ConfigFlags.getBaseUrl(UserXPrefs.getApiKey()) + "api/uploadAppIcon").openConnection();
            try {
                configureSsl(httpURLConnection, this.consoleSslContext);
                httpURLConnection.setRequestMethod("POST");
                // 30-second connect and read timeouts bound this call; the configs request in this
                // document sets none.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(30000);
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
                    String str = null;
                    try {
                        // The request is serialised first, and iconBase64 is then put explicitly,
                        // replacing any value the serialiser wrote under that key.
                        JSONObject jSONObject = new JSONObject(JsonUtils.toJson(uploadAppIconRequest));
                        jSONObject.put("iconBase64", uploadAppIconRequest.getIconBase64());
                        str = jSONObject.toString();
                    } catch (Exception e2) {
                    }
                    dataOutputStream.write(str.getBytes("UTF-8"));
                    dataOutputStream.flush();
                } finally {
                    dataOutputStream.close();
                }
                // The request goes out only when its answer is asked for.
                httpURLConnection.getResponseCode();
                DebugLog.logInfo("Upload icon success");
            } finally {
                // Runs even when writing or reading throws, before the outer catch logs the
                // failure.
                httpURLConnection.disconnect();
            }
        } catch (Exception | OutOfMemoryError e3) {
            DebugLog.logThrowable("UploadIconTask", e3);
        }
    }

    public UploadIconTask(Context context) {
        super(context);
    }
}
