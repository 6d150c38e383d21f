package com.privatix.taxiritm.data.dto;

import B7.b_2;

import com.privatix.taxiritm.network.models.ResponseCodes;

/**
 * Generic envelope: payload, status code and server message.
 */
public class ServerResponse<T> {

    @b_2("d")
    public T data;
    @b_2("c")
    public int code;
    @b_2("m")
    public String message;

    @SuppressWarnings("unused")
    public ServerResponse() {
    }

    @SuppressWarnings("unused")
    public ServerResponse(int code) {
        this.code = code;
    }

    /**
     * Success is only the exact code 1. Every other value counts as failure.
     */
    public boolean isSuccess() {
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
