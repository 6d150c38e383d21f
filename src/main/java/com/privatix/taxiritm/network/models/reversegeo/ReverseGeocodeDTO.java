package com.privatix.taxiritm.network.models.reversegeo;

import serialization.JsonField;

/**
 * Street and city returned for a reverse-geocoded point.
 */
public class ReverseGeocodeDTO {

    @JsonField("street")
    public String street;

    @JsonField("city")
    public String city;
}
