/*
 * Holds one past order as Gson decodes it from JSON, and carries it between Android components as
 * a Parcelable. Identity rests on id alone: equals and hashCode both use it, and the static list
 * helpers build on that equality. writeToParcel and the Parcel constructor must stay in step field
 * by field. getAddressList gathers the route points of many items through
 * RoutePointDTO.parseListFromHistory.
 */
package com.privatix.taxiritm.network.models.history.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.network.models.history.TrackHistoryItemDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryItem implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("rate")
    public String rate;

    @SerializedName("client")
    public Integer clientId;

    @SerializedName("tariffName")
    public String tariffName;

    @SerializedName("status")
    public String status;

    @SerializedName("date")
    public long date;

    @SerializedName("complete_date")
    public long complete_date;

    @SerializedName("orderTime")
    public long orderTime;

    /**
     * Keys and values are both Integer, and the map travels through a Parcel as a Serializable.
     */
    @SerializedName("options")
    public HashMap<Integer, Integer> options;

    @SerializedName("route")
    public List<RoutePointDTO> route;

    /**
     * The JSON key "trackHistory" is read into this field named points, and toString prints it
     * under that name.
     */
    @SerializedName("trackHistory")
    public List<TrackHistoryItemDTO> points;

    @SerializedName("cost")
    public String cost;

    /**
     * Kept as a nullable Integer rather than a boolean; read it through isFixed(), which turns
     * null into false.
     */
    @SerializedName("isFixed")
    public Integer isFixed;

    @SerializedName("tariffIcon")
    public String tariffIcon;

    @SerializedName("paymentType")
    public Integer paymentType;

    @SerializedName("driverName")
    public String driverName;

    @SerializedName("passengerName")
    public String passengerName;

    @SerializedName("passengerPhone")
    public String passengerPhone;

    @SerializedName("carBrand")
    public String carBrand;

    @SerializedName("carModel")
    public String carModel;

    @SerializedName("orderRate")
    public String orderRate;

    /**
     * orderReceipt is not written to the Parcel, so an item rebuilt by HistoryItem(Parcel) has it
     * null.
     */
    @SerializedName("orderReceipt")
    public String orderReceipt;

    public HistoryItem() {
    }

    /**
     * Only the value 1 counts as fixed: null gives false, and so do 0, 2 or any other number.
     */
    public boolean isFixed() {
        if (isFixed != null) {
            return isFixed == 1;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HistoryItem{");
        sb.append("id=").append(id);
        sb.append(", rate='").append(rate).append('\'');
        sb.append(", clientId=").append(clientId);
        sb.append(", tariffName='").append(tariffName).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", date=").append(date);
        sb.append(", complete_date=").append(complete_date);
        sb.append(", orderTime=").append(orderTime);
        sb.append(", options=").append(options);
        sb.append(", route=").append(route);
        sb.append(", points=").append(points);
        sb.append(", cost='").append(cost).append('\'');
        sb.append(", passengerName='").append(passengerName).append('\'');
        sb.append(", passengerPhone='").append(passengerPhone).append('\'');
        sb.append(", driverName='").append(driverName).append('\'');
        sb.append(", carBrand='").append(carBrand).append('\'');
        sb.append(", carModel='").append(carModel).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The id alone is the hash, matching equals, so two items with the same id hash alike and
        // compare equal even when their other fields differ.
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // getClass().isInstance accepts this class and any subclass of it, and after that only the
        // id is compared.
        return (obj != null
                && getClass().isInstance(obj)
                && this.id == ((HistoryItem) obj).id);
    }

    /**
     * Counts the lists as equal when both are non-null, have the same size and the first holds
     * every element of the second by id, in any order. With duplicates this is looser than
     * matching element counts: ids [1,1,2] and [1,2,2] pass, since each id of the second list
     * appears somewhere in the first.
     */
    public static boolean equals(List<HistoryItem> firstList, List<HistoryItem> secondList) {
        // A null on either side gives false, even when both lists are null.
        if (firstList == null || secondList == null) {
            return false;
        }

        if (firstList.size() != secondList.size()) {
            return false;
        }

        return firstList.containsAll(secondList);
    }

    /**
     * Returns null for a null input, and otherwise a new list, which is empty when the input is
     * empty.
     */
    public static List<RoutePointDTO> getAddressList(List<HistoryItem> historyItemList) {
        if (historyItemList == null) {
            return null;
        }

        List<RoutePointDTO> result = new ArrayList<>();

        for (HistoryItem historyItem : historyItemList) {
            // parseListFromHistory may return null for an item; such items add nothing, and the
            // points of the others keep item order.
            List<RoutePointDTO> routePointDTOList = RoutePointDTO.parseListFromHistory(historyItem);

            if (routePointDTOList != null) {
                result.addAll(routePointDTOList);
            }
        }
        return result;
    }

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match HistoryItem(Parcel) exactly, so adding or moving a field means
     * changing both. paymentType and isFixed use writeValue, so a null value survives a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeValue(paymentType);
        dest.writeValue(isFixed);
        dest.writeString(rate);
        dest.writeValue(clientId);
        dest.writeString(tariffName);
        dest.writeString(tariffIcon);
        dest.writeString(status);
        dest.writeString(cost);
        dest.writeString(orderRate);
        dest.writeLong(date);
        dest.writeLong(orderTime);
        dest.writeLong(complete_date);
        // options goes in as a Serializable, and the constructor casts it back to HashMap<Integer,
        // Integer> without a check.
        dest.writeSerializable(options);
        dest.writeString(passengerName);
        dest.writeString(passengerPhone);
        dest.writeString(driverName);
        dest.writeString(carBrand);
        dest.writeString(carModel);
        // writeTypedList here pairs with createTypedArrayList in the constructor, through the
        // CREATOR of each element type.
        dest.writeTypedList(route);
        dest.writeTypedList(points);
    }

    public HistoryItem(Parcel in) {
        this.id = in.readInt();
        // readValue gives back null where writeValue stored null, so these Integers may be null
        // after reading.
        this.paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFixed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rate = in.readString();
        this.clientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tariffName = in.readString();
        this.tariffIcon = in.readString();
        this.status = in.readString();
        this.cost = in.readString();
        this.orderRate = in.readString();
        this.date = in.readLong();
        this.orderTime = in.readLong();
        this.complete_date = in.readLong();
        this.options = (HashMap<Integer, Integer>) in.readSerializable();
        this.passengerName = in.readString();
        this.passengerPhone = in.readString();
        this.driverName = in.readString();
        this.carBrand = in.readString();
        this.carModel = in.readString();
        this.route = in.createTypedArrayList(RoutePointDTO.CREATOR);
        this.points = in.createTypedArrayList(TrackHistoryItemDTO.CREATOR);
    }
}
