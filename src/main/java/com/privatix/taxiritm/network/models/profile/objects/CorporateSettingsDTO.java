/*
 * Carries a corporate client's ordering settings, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes three values: the order-number int,
 * then the ride reasons as a JSON string produced by Jackson, then the options flag as 0 or 1. The
 * Parcel constructor reads the same three values in the same order, so the two methods must change
 * together.
 */
package com.privatix.taxiritm.network.models.profile.objects;

import com.google.gson.annotations.SerializedName;

import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;


public class CorporateSettingsDTO implements Parcelable {

    @SerializedName("hasOrderNumber")
    public int hasOrderNumber;

    @SerializedName("listRideReasons")
    public List<ListRideReasons> listRideReasons;

    @SerializedName("isOptionsForbidden")
    public boolean isOptionsForbidden;

    /**
     * Rebuilds the object from a parcel written by writeToParcel. If the JSON cannot be parsed,
     * the error is printed, listRideReasons stays null, and the trailing int is still read.
     */
    public CorporateSettingsDTO(Parcel in) {
        hasOrderNumber = in.readInt();
        String listRideReasonsJson = in.readString();
        final JsonMapper mapper = new JsonMapper();
        try {
            // The anonymous TypeReference keeps the generic element type, so Jackson builds
            // ListRideReasons objects rather than plain maps.
            TypeReference<List<ListRideReasons>> listType = new TypeReference<List<ListRideReasons>>() {
            };
            TypeFactory typeResolver = mapper.getTypeFactory();
            listRideReasons = (List<ListRideReasons>) mapper.readValue(listRideReasonsJson,
                    typeResolver.constructType(listType.getType()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        isOptionsForbidden = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasOrderNumber);
        final JsonMapper mapper = new JsonMapper();
        final ObjectWriter writer = mapper.writer();
        try {
            final String listRideReasonsJson = writer.writeValueAsString(listRideReasons);
            dest.writeString(listRideReasonsJson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        dest.writeInt(isOptionsForbidden ? 1 : 0);
    }

    public static final Creator<CorporateSettingsDTO> CREATOR = new Creator<CorporateSettingsDTO>() {
        @Override
        public CorporateSettingsDTO createFromParcel(Parcel in) {
            return new CorporateSettingsDTO(in);
        }

        @Override
        public CorporateSettingsDTO[] newArray(int size) {
            return new CorporateSettingsDTO[size];
        }
    };
}
