package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Held in DriverDTO.location. Coordinates are float, unlike the double values in LatLng.
 */
public class LocationDTO {
    @b_2("latitude")
    public float latitude;
    @b_2("longitude")
    public float longitude;
    @b_2("time")
    public int time;
    @b_2("direction")
    public int direction;
}
