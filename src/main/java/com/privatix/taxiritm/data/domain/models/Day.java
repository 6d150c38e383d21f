/*
 * Maps lowercase weekday codes and date-time values to the seven Day constants.
 */
package com.privatix.taxiritm.data.domain.models;

import android.text.TextUtils;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;

public enum Day {
    MO("monday"), TU("tuesday"), WE("wednesday"), TH("thursday"), FR("friday"), SA("saturday"), SU("sunday");
    private final String code;

    Day(String code) {
        this.code = code;
    }

    /**
     * The match is exact and case-sensitive, so "Monday" or null gives null rather than a default.
     */
    public static Day fromCode(String code) {
        for (Day value: values()) {
            if (TextUtils.equals(code, value.getCode())){
                return value;
            }
        }
        return null;
    }
    
    /**
     * For a Wednesday, ordinal 2 selects WE.
     */
    public static Day fromDate(LocalDateTime date) {
        DayOfWeek weekIndex = date.getDayOfWeek();
        // Relies on DayOfWeek declaring days in this same order from Monday, since the ordinal
        // maps across directly.
        return Day.MO.values()[weekIndex.ordinal()];
    }

    public String getCode(){
        return code;
    }
}
