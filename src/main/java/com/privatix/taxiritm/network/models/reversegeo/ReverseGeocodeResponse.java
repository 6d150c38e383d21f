package com.privatix.taxiritm.network.models.reversegeo;

import serialization.JsonField;

/**
 * The one-letter keys "c" and "d" map to code and payload.
 */
public class ReverseGeocodeResponse {

    @JsonField("c")
    public int code;

    @JsonField("d")
    public ReverseGeocodeDTO reverseGeocodeDTO;
}
