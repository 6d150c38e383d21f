package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Held in OrderDTO.driver. Reference fields stay null unless assigned.
 */
public class DriverDTO {
    @b_2("location")
    public LocationDTO location;
    @b_2("feed")
    public FeedDTO feed;
    @b_2("name")
    public String name;
    @b_2("phone")
    public String phone;
    @b_2("avatar")
    public String avatar;
    @b_2("car")
    public CarDTO car;
}
