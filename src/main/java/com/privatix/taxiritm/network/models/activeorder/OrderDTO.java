package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

import com.privatix.taxiritm.network.models.order.objects.CostDetailsDTO;

import java.util.List;

/**
 * Several field names differ from their annotation strings, for example cost for "summary",
 * paymentMethod for "payment" and driverArrivedAt for "timeDriverArrived". Search by the
 * annotation string when matching data. urgent, canUseBonuses and useBonuses are int, not boolean.
 */
public class OrderDTO {
    @b_2("id")
    public int id;
    @b_2("passengerName")
    public String passengerName;
    @b_2("passengerPhone")
    public String passengerPhone;
    @b_2("status")
    public String status;
    @b_2("createdAt")
    public long createdAt;
    @b_2("timeDriverArrived")
    public long driverArrivedAt;
    @b_2("timeTripStarted")
    public long tripStartedAt;
    @b_2("timeTripFinished")
    public long tripFinishedAt;
    @b_2("summary")
    public String cost;
    @b_2("comment")
    public String comment;
    @b_2("urgent")
    public int urgent;
    @b_2("payment")
    public String paymentMethod;
    @b_2("tariff")
    public TariffDTO tariff;
    @b_2("driver")
    public DriverDTO driver;
    @b_2("creditCard")
    public CreditCardDTO creditCard;
    @b_2("route")
    public List<RouteDTO> routes;
    @b_2("options")
    public List<OptionDTO> options;
    @b_2("time")
    public long time;
    @b_2("currentTime")
    public long currentTime;
    @b_2("car_class")
    public CarClassDTO carClass;
    @b_2("costDetails")
    public List<CostDetailsDTO> costDetails;
    @b_2("paymentError")
    public int paymentError;
    @b_2("paymentErrorData")
    public PaymentErrorDataDT0 paymentErrorData;
    @b_2("canUseBonuses")
    public int canUseBonuses;
    @b_2("bonuses")
    public int bonuses;
    @b_2("useBonuses")
    public int useBonuses;
    @b_2("source")
    public String source;
}
