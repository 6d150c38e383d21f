/*
 * One cancellation reason, an integer id and a name, parsed by Gson.
 */
package com.privatix.taxiritm.network.models.canselreasons.objects;

import com.google.gson.annotations.SerializedName;

public class CancelReason {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;
}
