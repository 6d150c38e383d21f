package com.privatix.taxiritm.network.models.autocomplete.objects;

import B7.b_2;

/**
 * Pairs a status code with one point; suggestGeocode stays null unless filled in.
 */
public class GeocodeResponse {

    @b_2("c")
    public int code;

    @b_2("d")
    public SuggestGeocode suggestGeocode;
}
