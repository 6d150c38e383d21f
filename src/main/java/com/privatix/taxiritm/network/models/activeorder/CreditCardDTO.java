package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Held in OrderDTO.creditCard. cardId is a boxed Integer, so it can be null.
 */
public class CreditCardDTO {
    @b_2("cardId")
    public Integer cardId;
    @b_2("cardNumber")
    public String cardNumber;
}
