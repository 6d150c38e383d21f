/*
 * Maps profile gender strings to constants and to localised labels.
 */
package com.privatix.taxiritm.data.domain.models;

import com.privatix.taxiritm.R;

import android.content.Context;
import android.text.TextUtils;

public enum Gender {
    NONE(""), FEMALE("female"), MALE("male");

    private final String name;

    Gender(String name) {
        this.name = name;
    }

    /**
     * Null, empty and unrecognised names all give NONE.
     */
    public static Gender forName(String name) {
        for (Gender value : values()) {
            if (TextUtils.equals(name, value.getName())) {
                return value;
            }
        }

        return NONE;
    }

    public String getHumanReadableName(Context context) {
        // Indexes R.array.name_sex by ordinal, so the array must list NONE, FEMALE and MALE in
        // that order.
        return context.getResources().getStringArray(R.array.name_sex)[this.ordinal()];
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
