package com.privatix.taxiritm.network.models.favorites.objects;

import B7.b_2;

public class FavoriteBody {

    @b_2("a")
    public String street;
    @b_2("p")
    public String house;
    @b_2("g")
    public String point;
    @b_2("c")
    public String porch;
    @b_2("name")
    public String name;
    @b_2("comment")
    public String comment;

    /**
     * All six arguments are Strings, so swapping two of them, such as street and house, still
     * compiles.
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
