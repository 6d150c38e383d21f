/*
 * On each connectivity broadcast, maps the active network's type name to a NetworkType and pushes
 * it as a custom event, but only while a session is current. If there is no connectivity manager,
 * nothing is done.
 */
package app.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pro.userx.server.model.request.NetworkType;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            String str = null;
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the name stays null, and that null is still passed to
            // NetworkType.fromValue.
            if (activeNetworkInfo != null) {
                str = activeNetworkInfo.getTypeName();
            }
            NetworkType networkType = NetworkType.fromValue(str);
            if (SessionHolder.current() != null) {
                EventsService.pushCustomEvent("USERX_NETWORK_TYPE", "value", networkType.getValue());
            }
        }
    }
}
