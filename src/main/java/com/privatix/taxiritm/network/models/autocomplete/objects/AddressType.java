/*
 * Enumerates address levels from country down to building, each paired with the lowercase string
 * code that getValue returns.
 */
package com.privatix.taxiritm.network.models.autocomplete.objects;

public enum AddressType {
    Country("country"),
    Region("region"),
    Area("district"),
    City("city"),
    District("city_district"),
    Town("town"),
    Street("street"),
    Building("building"),
    Planning("planning_structure");

    private final String value;

    AddressType(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }
}
