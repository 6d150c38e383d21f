/*
 * Holds a tariff rate as a float alongside a text field named usermessage.
 */
package com.privatix.taxiritm.network.models.tariffs.objects;

public class TariffRateResponse {

    public String usermessage;

    public float tariffRate;
}
