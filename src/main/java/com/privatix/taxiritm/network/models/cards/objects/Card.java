/*
 * Payment card entry holding an id and a masked number. Gson fills it from JSON, and the
 * constructor lets code build one directly.
 */
package com.privatix.taxiritm.network.models.cards.objects;

import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("id")
    public int id;

    @SerializedName("maskedNumber")
    public String maskedNumber;

    public Card(int id, String maskedNumber){
        this.id = id;
        this.maskedNumber = maskedNumber;
    }
}
