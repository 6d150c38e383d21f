/*
 * Integer constants for place types, with 0 used for other.
 */
package com.privatix.taxiritm.network.models;

public class Place {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_ROUTE = 1020;
    public static final int TYPE_STREET_ADDRESS = 1021;
}
