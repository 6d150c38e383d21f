/*
 * Gson-mapped order option holding a numeric id and its name.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class OptionDTO {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
