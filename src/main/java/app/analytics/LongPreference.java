/*
 * Wraps one long value in SharedPreferences under a fixed non-empty key. The value is read lazily
 * once and then served from memory, and writes update both storage and the cache.
 */
package app.analytics;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class LongPreference {
    public long cachedValue;
    public final String key;
    public boolean loaded;
    public final long defaultValue;
    public final Preferences preferences;

    public LongPreference(Preferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Only the first call touches SharedPreferences, and it falls back to defaultValue when
        // the key is absent. Every later call returns the cached field.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    /**
     * setValue does not set loaded. A first getValue after it still reads SharedPreferences, and
     * apply has already updated the in-memory copy there.
     */
    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }
}
