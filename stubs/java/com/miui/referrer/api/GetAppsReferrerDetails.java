package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps install-referrer library (not served by any registry): the
 * referrer of an install. This machine has no GetApps store, so it never holds one.
 */
public final class GetAppsReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }
}
