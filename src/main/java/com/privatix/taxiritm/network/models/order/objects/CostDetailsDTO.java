/*
 * Maps one cost line from JSON: a description text and its numeric summary as a double.
 */
package com.privatix.taxiritm.network.models.order.objects;

import com.google.gson.annotations.SerializedName;

public class CostDetailsDTO {

    @SerializedName("description")
    public String description;

    @SerializedName("summary")
    public double summary;
}
