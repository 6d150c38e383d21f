/*
 * Gson-mapped details of the driver's car, holding brand, number and the color both as a name and
 * as an RGB string.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class CarDTO {
    @SerializedName("brand")
    public String brand;
    @SerializedName("number")
    public String number;
    @SerializedName("colorName")
    public String colorName;
    @SerializedName("colorRgb")
    public String colorRgb;
}
