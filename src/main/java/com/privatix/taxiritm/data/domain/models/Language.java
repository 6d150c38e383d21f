package com.privatix.taxiritm.data.domain.models;

import com.privatix.taxiritm.R;

import android.content.Context;
import android.text.TextUtils;

public enum Language {
    /**
     * Declaration order must match R.array.langs_name, which is indexed by ordinal.
     */
    ENGLISH("en"), RUSSIAN("ru"), GERMAN("de"), CHINESE("zh");

    private final String code;

    private Language(final String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null or unknown codes fall back to ENGLISH rather than null.
     */
    public static Language fromCode(final String code) {
        for (final Language it : values()) {
            if (TextUtils.equals(it.getCode(), code)) {
                return it;
            }
        }

        return ENGLISH;
    }

    /**
     * Return a human readable representation of the Language based on the context.
     *
     * @param context the context used to retrieve the application resources.
     * @return the human readable version of the Language.
     */
    public String getHumanReadableName(final Context context) {
        String[] language = context.getResources().getStringArray(R.array.langs_name);
        return language[ordinal()];
    }

    /**
     * Returns the code, so string concatenation yields values such as "en".
     */
    @Override
    public String toString() {
        return getCode();
    }
}
