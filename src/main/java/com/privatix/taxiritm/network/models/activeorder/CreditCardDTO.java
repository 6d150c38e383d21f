/*
 * Gson-mapped card reference on an order: a nullable integer id and the card number text.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class CreditCardDTO {
    @SerializedName("cardId")
    public Integer cardId;
    @SerializedName("cardNumber")
    public String cardNumber;
}
