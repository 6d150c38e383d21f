/*
 * Wraps the favorite items found under the JSON key addresses.
 */
package com.privatix.taxiritm.network.models.favorites.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoritesList {

    @SerializedName("addresses")
    public List<FavoriteItem> favoriteItems;
}
