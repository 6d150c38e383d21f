// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

import android.content.Context;
import android.os.Build;

/** The configuration request: which app and device ask for the account's settings. */
public final class ClientConfigsRequest {
    public final String packageName;
    public final String osVersion;
    public final String deviceModel;

    public ClientConfigsRequest(Context context) {
        this.packageName = context.getPackageName();
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
    }
}
