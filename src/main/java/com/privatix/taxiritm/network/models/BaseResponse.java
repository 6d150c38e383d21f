/*
 * Minimal reply with only a code and a message, under the same "c" and "m" keys that
 * ServerResponse uses.
 */
package com.privatix.taxiritm.network.models;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("c")
    public int code;

    @SerializedName("m")
    public String message;

    @Override
    public String toString() {
        return "c: " + code + ", m:" + message ;
    }
}
