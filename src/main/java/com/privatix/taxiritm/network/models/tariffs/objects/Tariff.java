/*
 * Models a taxi tariff, parsed by Gson and passed between components as a Parcelable, and works
 * out the price text to show for it. getCost returns nothing for corporate tariffs. Otherwise it
 * looks for a pricing interval in params that covers the current hour and weekday, then falls back
 * to the "param" lines of the description body. The Parcel constructor and writeToParcel share one
 * field order.
 */
package com.privatix.taxiritm.network.models.tariffs.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Tariff implements Parcelable {

    /**
     * Values for taxiClass, read from the "class" key.
     */
    public static final int TAXI_CLASS_MINIVAN = 4;
    public static final int TAXY_CLASS_COMFORT = 3;
    public static final int TAXY_CLASS_BUSINESS = 1;
    public static final int TAXY_CLASS_ECONOM = 0;
    /**
     * Shared instance with a zero id, a zero class and null fields; because equals compares ids,
     * it equals any tariff whose id is 0.
     */
    public static final Tariff EMPTY = new Tariff();
    public static final Creator<Tariff> CREATOR = new Creator<Tariff>() {
        @Override
        public Tariff createFromParcel(Parcel in) {
            return new Tariff(in);
        }

        @Override
        public Tariff[] newArray(int size) {
            return new Tariff[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("class")
    private int taxiClass;
    @SerializedName("name")
    private String name;
    @SerializedName("localizedName")
    private String localizedName;
    @SerializedName("descriptionBody")
    private List<Description> descriptionBody;
    @SerializedName("params")
    private Params params;
    /**
     * Has no JSON annotation and is set through setCorporate; when true, getCost returns an empty
     * string.
     */
    private boolean isCorporate;

    @SerializedName("imageUrl")
    private String imageUrl;

    public Tariff() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order; the description list is rebuilt with
     * Description.CREATOR, and the corporate flag is read from one byte.
     */
    public Tariff(Parcel in) {
        id = in.readInt();
        taxiClass = in.readInt();
        name = in.readString();
        localizedName = in.readString();
        descriptionBody = in.createTypedArrayList(Description.CREATOR);
        params = in.readParcelable(Params.class.getClassLoader());
        isCorporate = in.readByte() != 0;
        imageUrl = in.readString();
    }

    public Tariff(int id, String name) {
        this.id = id;
        this.name = name;
        this.localizedName = name;
    }

    /**
     * Collects the description lines of type "param" in their original order. A null tariff or
     * body gives an empty list, and every line must have a non-null type.
     */
    public static List<Description> getDescriptionsParams(Tariff tariff) {
        List<Description> prices = new ArrayList<>();
        if (tariff != null && tariff.getDescriptionBody() != null) {
            for (Description description : tariff.getDescriptionBody()) {
                if (description.getType().equals(Description.DESCRIPTION_TYPE_PARAM)) {
                    prices.add(description);
                }
            }
        }
        return prices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two tariffs are equal when the other object is an instance of this class with the same id;
     * null is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return getClass().isInstance(obj) && ((Tariff) obj).getId() == getId();
    }

    /**
     * Returns the left text of the first "param" line, or null when there is none.
     */
    public String getCars() {
        List<Description> descriptions = getDescriptionBody();
        String cars = null;
        if (descriptions != null && !descriptions.isEmpty()) {
            for (Description description : descriptions) {
                if (description.getType().equals(Description.DESCRIPTION_TYPE_PARAM)) {
                    cars = description.getLeft();
                    break;
                }
            }
        }
        return cars;
    }

    public String getCost() {
        if (isCorporate) {
            return "";
        }
        String price = "";
        // The first interval that matches the current time wins; a min_trip_price of 150 gives
        // "150₽", with no space.
        if (getParams() != null && getParams().intervals != null) {
            for (Interval interval : getParams().intervals) {
                if (isIntervalRight(interval)) {
                    price = interval.min_trip_price + "\u20bd";
                    return price;
                }
            }
        }
        List<Description> prices = getDescriptionsParams(this);
        if (prices.size() == 0) {
            return "";
        }

        // With three or more param lines, the first applies from 08:00 to 21:59 and the third at
        // all other hours; with one or two lines, the first always applies.
        if (prices.size() > 2) {
            Calendar cld = Calendar.getInstance();

            if (cld.get(Calendar.HOUR_OF_DAY) >= 8 && cld.get(Calendar.HOUR_OF_DAY) < 22) {
                price = prices.get(0).getRight();
            } else {
                price = prices.get(2).getRight();
            }
        } else {
            price = prices.get(0).getRight();
        }
        return price;
    }

    public List<Description> getDescriptionBody() {
        return descriptionBody;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getName() {
        return name;
    }

    public Params getParams() {
        return params;
    }

    public int getTaxiClass() {
        return taxiClass;
    }

    /**
     * Checks the device's current hour and weekday against the interval, with both hours
     * inclusive; days_of_week must not be null.
     */
    private boolean isIntervalRight(Interval interval) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar numbers the days from Sunday 1 to Saturday 7; subtracting one and mapping 0 to
        // 7 gives Monday 1 through Sunday 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek <= 0) {
            dayOfWeek = 7;
        }
        boolean isHourRight = false;
        // A start after the end means the period crosses midnight: from 22 to 6 accepts hour 23
        // and hour 6 but rejects hour 7.
        if (interval.from_hour > interval.to_hour) {
            isHourRight = currentHour >= interval.from_hour || currentHour <= interval.to_hour;
        } else {
            isHourRight = currentHour >= interval.from_hour && currentHour <= interval.to_hour;
        }
        boolean isDayRight = interval.days_of_week.contains(dayOfWeek);
        return isHourRight && isDayRight;
    }

    public boolean isCorporate() {
        return isCorporate;
    }

    public void setCorporate(boolean corporate) {
        isCorporate = corporate;
    }

    public void setDescriptionBody(List<Description> descriptionBody) {
        this.descriptionBody = descriptionBody;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setTaxiClass(int taxiClass) {
        this.taxiClass = taxiClass;
    }

    @Override
    public String toString() {
        return "Tariff{" +
                "id=" + id +
                ", taxiClass=" + taxiClass +
                ", name='" + name + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", descriptionBody=" + descriptionBody +
                ", params=" + params +
                ", imageUrl='" + imageUrl + '\'' +
                ", isCorporate=" + isCorporate + '}';
    }

    /**
     * The write order here must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(taxiClass);
        dest.writeString(name);
        dest.writeString(localizedName);
        dest.writeTypedList(descriptionBody);
        dest.writeParcelable(params, flags);
        dest.writeByte((byte) (isCorporate ? 1 : 0));
        dest.writeString(imageUrl);
    }
}
