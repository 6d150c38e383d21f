/*
 * Wraps the JSON array under "extraOptions" so that Gson can decode it into a list of Option.
 */
package com.privatix.taxiritm.network.models.options.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionsList {

    @SerializedName("extraOptions")
    public List<Option> list;
}
