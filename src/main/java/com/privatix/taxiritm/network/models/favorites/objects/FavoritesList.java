package com.privatix.taxiritm.network.models.favorites.objects;

import B7.b_2;

import java.util.List;

public class FavoritesList {

    @b_2("addresses")
    public List<FavoriteItem> favoriteItems;
}
