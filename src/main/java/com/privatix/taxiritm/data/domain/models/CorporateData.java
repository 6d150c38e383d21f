/*
 * Holds a corporate account's id, name, secret, order limitations and settings, and checks an
 * order against them before it is placed. Instances come from a CorporateResponse through parse,
 * or from a Parcel. writeToParcel and the Parcel constructor must keep the same field order, with
 * the ride reasons carried as a JSON string through Jackson. The two check methods return an empty
 * string when the order passes and a localised message otherwise.
 */
package com.privatix.taxiritm.data.domain.models;

import com.privatix.taxiritm.R;

import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.json.JsonMapper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.privatix.taxiritm.data.domain.models.order.OrderLimitations;
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse;
import com.privatix.taxiritm.network.models.profile.objects.CorporateSettingsDTO;
import com.privatix.taxiritm.network.models.profile.objects.ListRideReasons;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;


import org.threeten.bp.LocalDateTime;

public class CorporateData implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<CorporateData> CREATOR = new Creator<CorporateData>() {
        @Override
        public CorporateData createFromParcel(Parcel in) {
            return new CorporateData(in);
        }

        @Override
        public CorporateData[] newArray(int size) {
            return new CorporateData[size];
        }
    };
    private int id;
    private String name;
    private String secret;
    private OrderLimitations limitations;
    private boolean hasOrderNumber;
    /**
     * Can be null until getListRideReasons swaps in an empty list; null settings or a failed JSON
     * read leave it null.
     */
    public List<ListRideReasons> listRideReasons;
    private boolean isOptionsForbidden;

    /**
     * Reads fields in the order writeToParcel writes them: id, name, secret, limitations,
     * order-number flag, ride reasons JSON, then the options flag. Changing one side without the
     * other shifts every later read.
     */
    public CorporateData(Parcel in) {
        setId(in.readInt());
        setName(in.readString());
        setSecret(in.readString());
        setLimitations(in.readParcelable(OrderLimitations.class.getClassLoader()));
        hasOrderNumber = (in.readInt() == 1);
        JsonMapper mapper = new JsonMapper();
        try {
            String content = in.readString();
            TypeReference<List<ListRideReasons>> typeReference = new TypeReference<List<ListRideReasons>>() { };
            // A parse failure is only printed, which leaves listRideReasons null for
            // getListRideReasons to replace with an empty list.
            listRideReasons = (List) mapper.readValue(content,
                    mapper.getTypeFactory().constructType(typeReference.getType()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        setOptionsForbidden((in.readInt() == 1));
    }

    public CorporateData(int id, String name, String secret, OrderLimitations limitations, CorporateSettingsDTO settings) {
        setId(id);
        setName(name);
        setSecret(secret);
        setLimitations(limitations);
        // With null settings, hasOrderNumber and the options flag stay false and listRideReasons
        // stays null. hasOrderNumber is true only for the value 1, so 2 reads as false.
        if (settings != null) {
            hasOrderNumber = (settings.hasOrderNumber == 1);
            listRideReasons = settings.listRideReasons;
            setOptionsForbidden(settings.isOptionsForbidden);
        }
    }

    /**
     * Wraps the response's raw limitations in OrderLimitations and keeps the secret passed in, not
     * one from the response.
     */
    public static CorporateData parse(String secret, CorporateResponse response) {
        return new CorporateData(response.corporate.id, response.corporate.name, secret,
                new OrderLimitations(response.corporate.limitations), response.settings);
    }

    public String checkDateLimitations(Context context, LocalDateTime date) {
        // A null date means now, and with no limitations any time passes.
        LocalDateTime dateToCheck = date == null ? LocalDateTime.now() : date;
        return limitations == null || limitations.checkTime(dateToCheck) ? "" : context.getString(R.string.corp_wrong_time);
    }

    public String checkFieldsLimitations(Context context, String corpInfo) {
        String result = "";

        // checkFields returns a string resource id, with 0 meaning the fields pass. A non-zero id
        // is returned as its message at once, before the extra-field checks.
        int limitResult = limitations.checkFields(corpInfo);
        if (limitResult != 0) {
            result = context.getString(limitResult);
            return result;
        }

        // The order-number check comes first: when both it and ride reasons apply and corpInfo is
        // empty, only the order-number message is returned.
        if (hasOrderNumber && TextUtils.isEmpty(corpInfo)) {
            result = context.getString(R.string.order_number_needed);
        } else if (!getListRideReasons().isEmpty() && TextUtils.isEmpty(corpInfo)) {
            result = context.getString(R.string.list_ride_reasons_needed);
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public OrderLimitations getLimitations() {
        return limitations;
    }

    public void setLimitations(OrderLimitations limitations) {
        this.limitations = limitations;
    }

    /**
     * True under the same conditions that checkFieldsLimitations enforces: an order number is
     * required or the ride reasons list is non-empty.
     */
    public boolean hasCorporateExtraField() {
        return isHasOrderNumber() || !getListRideReasons().isEmpty();
    }

    public boolean isHasOrderNumber() {
        return hasOrderNumber;
    }

    public List<ListRideReasons> getListRideReasons() {
        if (listRideReasons == null) {
            listRideReasons = new ArrayList<>();
        }

        return listRideReasons;
    }

    public void setOptionsForbidden(boolean optionsForbidden) {
        isOptionsForbidden = optionsForbidden;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getSecret());
        dest.writeParcelable(getLimitations(), flags);
        dest.writeInt(hasOrderNumber ? 1 : 0);
        JsonMapper mapper = new JsonMapper();
        ObjectWriter writer = mapper.writer();
        try {
            // Jackson writes a null list as the text "null", which the Parcel constructor reads
            // back as a null list.
            dest.writeString(writer.writeValueAsString(listRideReasons));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        dest.writeInt(isOptionsForbidden ? 1 : 0);
    }
}
