/*
 * Gson-mapped driver attached to an order, combining name, phone and avatar text with nested
 * location, feed distance and time, and car details.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class DriverDTO {
    @SerializedName("location")
    public LocationDTO location;
    @SerializedName("feed")
    public FeedDTO feed;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("car")
    public CarDTO car;
}
