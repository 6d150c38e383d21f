package com.privatix.taxiritm.network.models.cards.objects;

import B7.b_2;

/**
 * Stores the card number only in masked form, next to its id.
 */
public class Card {

    @b_2("id")
    public int id;

    @b_2("maskedNumber")
    public String maskedNumber;

    public Card(int id, String maskedNumber){
        this.id = id;
        this.maskedNumber = maskedNumber;
    }
}
