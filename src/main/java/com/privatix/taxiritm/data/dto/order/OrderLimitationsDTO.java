/*
 * Raw order limitations as Gson reads them from JSON. Any list stays null when its key is absent,
 * and the OrderLimitations constructor checks for that.
 */
package com.privatix.taxiritm.data.dto.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class OrderLimitationsDTO {

    @SerializedName("availableDays")
    private List<String> availableDays;
    /**
     * Each map is expected to hold "fromTime" and "toTime" strings in HH:mm form.
     */
    @SerializedName("availableTime")
    private List<Map<String, String>> availableTime;
    @SerializedName("requiredFields")
    private List<String> requiredFields;

    public List<String> getAvailableDays() {
        return availableDays;
    }

    public List<Map<String, String>> getAvailableTime() {
        return availableTime;
    }

    public List<String> getRequiredFields() {
        return requiredFields;
    }

}
