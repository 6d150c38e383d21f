package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * RoutePointDTO(RouteDTO) uses coordinates as "lat,lng" text, and a non-positive entrance as no
 * porch.
 */
public class RouteDTO {
    @b_2("coordinates")
    public String coordinates;
    @b_2("address")
    public String address;
    @b_2("entrance")
    public int entrance;
}
