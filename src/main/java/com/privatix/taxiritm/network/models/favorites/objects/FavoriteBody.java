/*
 * Request body for saving a favorite address. The constructor sets all six fields, which Gson
 * writes under the short keys a, p, g and c, plus name and comment.
 */
package com.privatix.taxiritm.network.models.favorites.objects;

import com.google.gson.annotations.SerializedName;

public class FavoriteBody {

    @SerializedName("a")
    public String street;
    @SerializedName("p")
    public String house;
    @SerializedName("g")
    public String point;
    @SerializedName("c")
    public String porch;
    @SerializedName("name")
    public String name;
    @SerializedName("comment")
    public String comment;

    /**
     * Arguments go in field order: street, house, point, porch, name, comment. Swapping two of the
     * strings still compiles but sends the values under the wrong keys.
     */
    public FavoriteBody(String street, String house, String point, String porch, String name, String comment) {
        this.street = street;
        this.house = house;
        this.point = point;
        this.porch = porch;
        this.name = name;
        this.comment = comment;
    }
}
