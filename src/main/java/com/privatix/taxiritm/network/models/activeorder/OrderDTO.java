/*
 * Gson-mapped snapshot of an order, nesting tariff, driver, credit card, car class, route entries,
 * options and cost details. Several JSON keys map to fields with different names, so the
 * SerializedName value, not the field name, decides what is read.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.network.models.order.objects.CostDetailsDTO;

import java.util.List;

public class OrderDTO {
    @SerializedName("id")
    public int id;
    @SerializedName("passengerName")
    public String passengerName;
    @SerializedName("passengerPhone")
    public String passengerPhone;
    @SerializedName("status")
    public String status;
    @SerializedName("createdAt")
    public long createdAt;
    /**
     * The three trip timestamps come from the keys timeDriverArrived, timeTripStarted and
     * timeTripFinished.
     */
    @SerializedName("timeDriverArrived")
    public long driverArrivedAt;
    @SerializedName("timeTripStarted")
    public long tripStartedAt;
    @SerializedName("timeTripFinished")
    public long tripFinishedAt;
    /**
     * The server's "summary" value is read into cost as text.
     */
    @SerializedName("summary")
    public String cost;
    @SerializedName("comment")
    public String comment;
    @SerializedName("urgent")
    public int urgent;
    /**
     * The "payment" key holds the payment method as a string.
     */
    @SerializedName("payment")
    public String paymentMethod;
    @SerializedName("tariff")
    public TariffDTO tariff;
    @SerializedName("driver")
    public DriverDTO driver;
    @SerializedName("creditCard")
    public CreditCardDTO creditCard;
    /**
     * Each entry can be turned into a RoutePointDTO through the constructor that takes a RouteDTO.
     */
    @SerializedName("route")
    public List<RouteDTO> routes;
    @SerializedName("options")
    public List<OptionDTO> options;
    @SerializedName("time")
    public long time;
    @SerializedName("currentTime")
    public long currentTime;
    @SerializedName("car_class")
    public CarClassDTO carClass;
    @SerializedName("costDetails")
    public List<CostDetailsDTO> costDetails;
    @SerializedName("paymentError")
    public int paymentError;
    @SerializedName("paymentErrorData")
    public PaymentErrorDataDT0 paymentErrorData;
    @SerializedName("canUseBonuses")
    public int canUseBonuses;
    @SerializedName("bonuses")
    public int bonuses;
    @SerializedName("useBonuses")
    public int useBonuses;
    @SerializedName("source")
    public String source;
}
