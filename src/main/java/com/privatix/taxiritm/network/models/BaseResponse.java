package com.privatix.taxiritm.network.models;

import B7.b_2;

/**
 * Same code and message pair as ServerResponse, without a payload.
 */
public class BaseResponse {

    @b_2("c")
    public int code;

    @b_2("m")
    public String message;

    @Override
    public String toString() {
        return "c: " + code + ", m:" + message ;
    }
}
