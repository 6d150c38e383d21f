package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps install-referrer library (not served by any registry), which the
 * AppsFlyer SDK asks at start: told when the referrer service is set up or lost.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
