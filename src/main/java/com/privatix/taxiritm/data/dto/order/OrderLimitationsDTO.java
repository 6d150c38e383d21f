package com.privatix.taxiritm.data.dto.order;

import B7.b_2;

import java.util.List;
import java.util.Map;

/**
 * Every list is null when the payload leaves it out. Callers must check for null.
 */
public class OrderLimitationsDTO {

    @b_2("availableDays")
    private List<String> availableDays;
    @b_2("availableTime")
    private List<Map<String, String>> availableTime;
    @b_2("requiredFields")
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
