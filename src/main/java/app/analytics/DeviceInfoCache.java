/*
 * Caches device details that the measurement code reads. updateDeviceInfo recomputes the current
 * UTC offset in minutes and a lowercase language-country tag from the default Calendar and Locale.
 * getLastUpdated requires the helper to be initialized before it returns the stored timestamp.
 */
package app.analytics;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.Strings;

public final class DeviceInfoCache extends BaseHelper {
    public AccountManager accountManager;
    public Boolean cachedFlag;
    public long lastUpdated;
    public String localeTag;
    public long offsetMinutes;

    public DeviceInfoCache(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    @Override // app.analytics.BaseHelper
    public final boolean updateDeviceInfo() {
        Calendar instance = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Calendar.ZONE_OFFSET and Calendar.DST_OFFSET
        int zoneOffset = instance.get(15);
        int dstOffset = instance.get(16);
        TimeUnit sourceUnit = TimeUnit.MILLISECONDS;
        // Adds the zone and daylight offsets before converting, so summer time counts. For
        // example, 3600000 ms plus 3600000 ms gives 120 minutes. TimeUnit.convert truncates any
        // leftover seconds.
        this.offsetMinutes = timeUnit.convert(zoneOffset + dstOffset, sourceUnit);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale english = Locale.ENGLISH;
        String languageCode = language.toLowerCase(english);
        String countryCode = locale.getCountry().toLowerCase(english);
        // Produces tags such as "en-us". An empty country still leaves the dash, as in "en-".
        this.localeTag = Strings.concat(languageCode, "-", countryCode);
        return false;
    }

    public final long getLastUpdated() {
        // The helper must be initialized before the field is read.
        ensureInitialized();
        return this.lastUpdated;
    }
}
