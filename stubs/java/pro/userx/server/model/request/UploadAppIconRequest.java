// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

import android.content.Context;

/** The app's icon, as base64 PNG, sent with the app's package name. */
public class UploadAppIconRequest {
    private final String packageName;
    private final transient String iconBase64;

    public UploadAppIconRequest(Context context, String iconBase64) {
        this.packageName = context.getPackageName();
        this.iconBase64 = iconBase64;
    }

    public String getIconBase64() {
        return iconBase64;
    }
}
