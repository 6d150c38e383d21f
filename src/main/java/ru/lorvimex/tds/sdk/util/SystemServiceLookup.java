package ru.lorvimex.tds.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/** Looks up system services, and joins the values a challenge sends back. */
public final class SystemServiceLookup {
    private SystemServiceLookup() {
    }

    /** The named system service, or null where the device has none. */
    public static Object getService(Context context, String name) {
        return context.getSystemService(name);
    }

    /** The values as one comma-separated string. */
    public static String join(List<String> values) {
        return TextUtils.join(",", values);
    }
}
