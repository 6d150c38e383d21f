/*
 * Extends the order request body for a private client with a card id, a bonus flag and the
 * "clientorder" and "isCorporate" keys. The chosen PaymentMethodWrapper decides both the payment
 * method handed to the base class and the card value.
 */
package com.privatix.taxiritm.network.models.order.objects;

import com.google.gson.annotations.SerializedName;

import app.ui.payment.PaymentMethodWrapper;

import android.text.TextUtils;

import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.network.models.RoutePointDTO;

import java.util.List;
import java.util.Map;

public class OrderBodyIndividual extends OrderBody {

    @SerializedName("card")
    private String card;
    /**
     * A primitive boolean, so it always has a value, false by default.
     */
    @SerializedName("useBonuses")
    private boolean useBonuses;
    @SerializedName("clientorder")
    private String clientOrder;
    @SerializedName("isCorporate")
    private Integer isCorporate = null;

    public OrderBodyIndividual(Integer tariff, List<Integer> allTariffsIds, String date,
                               List<RoutePointDTO> route, String comment, Map<String,
            Integer> options, PaymentMethodWrapper paymentMethodWrapper, boolean useBonuses,
                               Integer fixCost, String clientOrder, int cito, Map<String, String> passenger, String clientEntrance,
                               String flight, Integer isCorporate, String partnerId) {
        // A null wrapper falls back to PaymentMethod.CASH; otherwise the wrapper's own method goes
        // to the base class.
        super(tariff, allTariffsIds, date, route, comment, options, paymentMethodWrapper != null ? paymentMethodWrapper.getMethod() : PaymentMethod.CASH, cito, passenger, clientEntrance, flight, partnerId, fixCost);
        setIsCorporate(isCorporate);
        // The card id from the wrapper is sent as a string, and "0" is sent when there is no
        // wrapper.
        if (paymentMethodWrapper != null) {
            setCard(String.valueOf(paymentMethodWrapper.getCreditCardId()));
        } else {
            setCard("0");
        }
        setUseBonuses(useBonuses);
        setFixCost(fixCost);
        // TextUtils.isEmpty is true for both null and "", so either one is stored as null and an
        // empty order reference is never kept.
        if (TextUtils.isEmpty(clientOrder)) {
            setClientOrder(null);
        } else {
            setClientOrder(clientOrder);
        }
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public boolean isUseBonuses() {
        return useBonuses;
    }

    public void setUseBonuses(boolean useBonuses) {
        this.useBonuses = useBonuses;
    }

    public String getClientOrder() {
        return clientOrder;
    }

    public void setClientOrder(String clientOrder) {
        this.clientOrder = clientOrder;
    }

    public void setIsCorporate(Integer isCorporate) {
        this.isCorporate = isCorporate;
    }
}
