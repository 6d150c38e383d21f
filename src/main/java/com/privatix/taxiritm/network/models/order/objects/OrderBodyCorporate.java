/*
 * Extends the order request body with the corporate client keys "client", "clientorder" and
 * "isCorporate", and always sends PaymentMethod.CORPORATE as its payment method.
 */
package com.privatix.taxiritm.network.models.order.objects;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.network.models.RoutePointDTO;

import java.util.List;
import java.util.Map;

public class OrderBodyCorporate extends OrderBody {

    @SerializedName("client")
    private String client;
    @SerializedName("clientorder")
    private String clientOrder;
    /**
     * Stays null unless the constructor is given a value, and the isCorporate argument may itself
     * be null.
     */
    @SerializedName("isCorporate")
    private Integer isCorporate = null;

    public OrderBodyCorporate(Integer tariff, List<Integer> allTariffsIds, String date,
                              List<RoutePointDTO> route, String comment, Map<String, Integer> options, String clientOrder,
                              int clientID, int cito, Map<String, String> passenger, String clientEntrance, String flight,
                              Integer isCorporate, String partnerId, Integer fixCost) {
        // The payment method is fixed to CORPORATE, so the base class sends the first name of that
        // method, and the caller has no payment choice to pass.
        super(tariff, allTariffsIds, date, route, comment, options, PaymentMethod.CORPORATE, cito, passenger, clientEntrance, flight, partnerId, fixCost);
        setTariff(tariff);
        // The numeric client id is sent as a string, so 42 becomes "42".
        setClient(String.valueOf(clientID));
        setClientOrder(clientOrder);
        setIsCorporate(isCorporate);
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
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
