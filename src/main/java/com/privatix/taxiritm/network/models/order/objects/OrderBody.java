/*
 * Builds the request body for a new order, which Gson turns into JSON with each field bound to its
 * key by @SerializedName. The constructor normalises some inputs: it copies options or leaves them
 * null, and it reduces the payment method to a name. OrderBodyCorporate and OrderBodyIndividual
 * extend it with keys of their own. No constructor parameter carries reverseTime;
 * addReverseOrderTime sets it after construction.
 */
package com.privatix.taxiritm.network.models.order.objects;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.network.models.RoutePointDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderBody {

    /**
     * Stores the string as given for the "reverseTime" key, without parsing it.
     */
    public void addReverseOrderTime(String reverseTime) {
        this.reverseTime = reverseTime;
    }

    @SerializedName("tariff")
    private Integer tariff;
    /**
     * Sent as "tariffs", next to the single "tariff" id.
     */
    @SerializedName("tariffs")
    private List<Integer> allTariffsIds;
    @SerializedName("date")
    private String date;
    @SerializedName("route")
    private List<RoutePointDTO> route;
    @SerializedName("comment")
    private String comment;
    /**
     * Keys are String here, unlike the Integer keys of the options map in HistoryItem.
     */
    @SerializedName("options")
    private HashMap<String, Integer> options;
    /**
     * partnerId and fixCost start as null and take their values from the constructor; only fixCost
     * has a setter.
     */
    @SerializedName("partnerId")
    private String partnerId = null;
    @SerializedName("fixCost")
    private Integer fixCost = null;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("cito")
    private int cito;
    @SerializedName("passenger")
    private Map<String, String> passenger;
    @SerializedName("client_entrance")
    private String clientEntrance;
    @SerializedName("flight")
    private String flight;
    @SerializedName("reverseTime")
    private String reverseTime;

    /**
     * options must not be null, since its size is read first. An empty map leaves the options
     * field null rather than empty, and a map such as {"2": 1} is copied into a new HashMap, so
     * later changes to the caller's map do not reach this body.
     */
    public OrderBody(Integer tariff, List<Integer> tariffs, String date,
                     List<RoutePointDTO> route, String comment, Map<String, Integer> options,
                     PaymentMethod paymentMethod, int cito, Map<String, String> passenger, String clientEntrance, String flight,
                     String partnerId, Integer fixCost) {
        setTariff(tariff);
        setAllTariffsIds(tariffs);
        setDate(date);
        setComment(comment);
        setRoute(route);
        if (options.size() != 0) {
            // The copy has to be a HashMap, because the field and setOptions take that type while
            // the parameter may be any Map.
            setOptions(new HashMap<>());
            for (Map.Entry<String, Integer> entry : options.entrySet()) {
                getOptions().put(entry.getKey(), entry.getValue());
            }
        } else {
            setOptions(null);
        }
        // A null paymentMethod is sent as ""; otherwise the first element of getNames() is sent.
        setPaymentMethod(paymentMethod != null ? paymentMethod.getNames()[0] : "");
        setCito(cito);
        // The passenger map is stored by reference, not copied.
        this.passenger = passenger;
        this.clientEntrance = clientEntrance;
        this.flight = flight;
        this.partnerId = partnerId;
        this.fixCost = fixCost;
        this.reverseTime = reverseTime;
    }

    public Integer getTariff() {
        return tariff;
    }

    public void setTariff(Integer tariff) {
        this.tariff = tariff;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RoutePointDTO> getRoute() {
        return route;
    }

    public void setRoute(List<RoutePointDTO> route) {
        this.route = route;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public HashMap<String, Integer> getOptions() {
        return options;
    }

    public void setOptions(HashMap<String, Integer> options) {
        this.options = options;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getCito() {
        return cito;
    }

    public void setCito(int cito) {
        this.cito = cito;
    }

    public List<Integer> getAllTariffsIds() {
        return allTariffsIds;
    }

    public void setAllTariffsIds(List<Integer> allTariffsIds) {
        this.allTariffsIds = allTariffsIds;
    }

    public Map<String, String> getPassenger() {
        return passenger;
    }

    public void setPassenger(Map<String, String> passenger) {
        this.passenger = passenger;
    }

    public Integer getFixCost() {
        return fixCost;
    }

    public String getClientEntrance() {
        return clientEntrance;
    }

    public void setClientEntrance(String clientEntrance) {
        this.clientEntrance = clientEntrance;
    }

    public void setFixCost(Integer fixCost) {
        this.fixCost = fixCost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so an OrderBodyCorporate never equals a plain
        // OrderBody or an OrderBodyIndividual that has the same base fields.
        if (o == null || getClass() != o.getClass()) return false;
        OrderBody orderBody = (OrderBody) o;
        // Compares all fourteen fields declared in OrderBody with the null-safe Objects.equals;
        // fields added by subclasses, such as client or card, take no part.
        return cito == orderBody.cito &&
                Objects.equals(tariff, orderBody.tariff) &&
                Objects.equals(allTariffsIds, orderBody.allTariffsIds) &&
                Objects.equals(date, orderBody.date) &&
                Objects.equals(route, orderBody.route) &&
                Objects.equals(comment, orderBody.comment) &&
                Objects.equals(options, orderBody.options) &&
                Objects.equals(paymentMethod, orderBody.paymentMethod) &&
                Objects.equals(passenger, orderBody.passenger) &&
                Objects.equals(clientEntrance, orderBody.clientEntrance) &&
                Objects.equals(flight, orderBody.flight) &&
                Objects.equals(reverseTime, orderBody.reverseTime) &&
                Objects.equals(partnerId, orderBody.partnerId) &&
                Objects.equals(fixCost, orderBody.fixCost);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal bodies always get equal
        // hashes.
        return Objects.hash(tariff, allTariffsIds, date, route, comment, options, cito, paymentMethod, passenger, clientEntrance, flight, reverseTime, partnerId, fixCost);
    }
}
