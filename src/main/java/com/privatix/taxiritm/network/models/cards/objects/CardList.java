/*
 * Wraps the list of Card objects found under the cards key.
 */
package com.privatix.taxiritm.network.models.cards.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardList {

    @SerializedName("cards")
    public List<Card> cards;
}
