package com.privatix.taxiritm.network.models.autocomplete.objects;

import B7.b_2;

/**
 * A bare coordinate pair; both values default to 0.0 when not set.
 */
public class SuggestGeocode {

    @b_2("lat")
    public double lat;
    @b_2("lon")
    public double lon;
}
