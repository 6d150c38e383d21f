package com.privatix.taxiritm.network.models.cards.objects;

import B7.b_2;

import java.util.List;

/**
 * cards stays null, not an empty list, when nothing fills it.
 */
public class CardList {

    @b_2("cards")
    public List<Card> cards;
}
