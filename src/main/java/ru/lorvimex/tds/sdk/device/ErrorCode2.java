package ru.lorvimex.tds.sdk.device;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Error codes with their required values.
 */

public enum ErrorCode2 {
    MARKET_OR_REGIONAL_RESTRICTION("RE01"),
    PARAM_NOT_SUPPORTED("RE02"),
    PERMISSION_REQUIRED("RE03"),
    VALUE_IS_BLANK("RE04");

    /**
     * Error code with its required value.
     */
    public final String code;

    ErrorCode2(final String code) {
        this.code = code;
    }

    @Override
    @JsonValue
    public String toString() {
        return code;
    }
}
