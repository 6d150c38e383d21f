package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Car details held in DriverDTO.car. All fields are plain strings.
 */
public class CarDTO {
    @b_2("brand")
    public String brand;
    @b_2("number")
    public String number;
    @b_2("colorName")
    public String colorName;
    @b_2("colorRgb")
    public String colorRgb;
}
