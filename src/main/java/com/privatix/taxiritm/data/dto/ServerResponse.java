/*
 * Generic envelope for JSON replies, filled by Gson under the short keys "d", "c" and "m".
 * isSuccess compares the code with ResponseCodes.SUCCESS.
 */
package com.privatix.taxiritm.data.dto;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.network.models.ResponseCodes;

public class ServerResponse<T> {

    @SerializedName("d")
    public T data;
    @SerializedName("c")
    public int code;
    @SerializedName("m")
    public String message;

    /**
     * Gson can use this no-argument constructor to create instances.
     */
    @SuppressWarnings("unused")
    public ServerResponse() {
    }

    @SuppressWarnings("unused")
    public ServerResponse(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        // SUCCESS is a byte constant of 1, widened to int for this comparison.
        return code == ResponseCodes.SUCCESS;
    }

    @Override
    public String toString() {
        return "ServerResponse{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
