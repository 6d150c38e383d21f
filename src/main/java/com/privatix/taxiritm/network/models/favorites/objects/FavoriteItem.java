/*
 * Represents a saved favorite address parsed by Gson, whose identity is its id alone.
 * equals(Object) and hashCode both use only the id, so list comparisons and hash lookups ignore
 * the text fields. Static helpers check that a point string holds two comma-separated numbers, and
 * they convert lists of favorites or corporate available addresses into RoutePointDTO lists. The
 * class is Parcelable: the Parcel constructor and writeToParcel share one field order. A separate
 * five-argument equals compares every field except the id.
 */
package com.privatix.taxiritm.network.models.favorites.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavoriteItem implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("t")
    private String address = "";
    @SerializedName("g")
    private String point = "";
    @SerializedName("c")
    private String porch = "";
    @SerializedName("name")
    private String name;
    @SerializedName("comment")
    private String comment = "";

    /**
     * Treats two lists as equal when both are non-null, they have the same size, and the old list
     * contains every item of the new one, matched by id. With duplicates, old ids [1,1,2] and new
     * ids [1,2,2] still count as equal.
     */
    public static boolean equals(List<FavoriteItem> oldList, List<FavoriteItem> newList) {
        if (oldList == null || newList == null) return false;
        if (oldList.size() != newList.size()) return false;
        else return oldList.containsAll(newList);
    }

    /**
     * Returns the id, so items that are equal under equals(Object) share a hash code.
     */
    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * Accepts only a non-empty string of exactly two comma-separated parts, each of which parses
     * as a float after trimming. For example, "55.7, 37.6" passes, "55.7" and "1,2,3" fail on the
     * part count, and "a,2" fails on parsing.
     */
    public static boolean checkPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return false;
        }

        // String.split drops trailing empty parts, so "1,2," still yields two parts and passes.
        String[] strings = point.split(",");
        if (strings.length != 2) {
            return false;
        }

        for (String num : strings) {
            try {
                float value = Float.parseFloat(num.trim());
            } catch (Throwable e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps each favorite to a RoutePointDTO, keeping the order. A null list yields null rather
     * than an empty list, and an empty list yields an empty list.
     */
    public static List<RoutePointDTO> getAddressList(List<FavoriteItem> favoriteItems) {
        if (favoriteItems != null) {
            ArrayList<RoutePointDTO> arrayList = new ArrayList<>();
            for (FavoriteItem favoriteItem : favoriteItems) {
                arrayList.add(RoutePointDTO.parseFromFavorite(favoriteItem));
            }
            return arrayList;
        } else {
            return null;
        }
    }
    /**
     * Same mapping for corporate available addresses, calling parseFromForCorp for each one. A
     * null list in gives null out.
     */
    public static List<RoutePointDTO> getAddressListFromForCorp(List<CorpResponseAvailableAddress> availableAddressList) {
        if (availableAddressList != null) {
            ArrayList<RoutePointDTO> arrayList = new ArrayList<>();
            for (CorpResponseAvailableAddress address : availableAddressList) {
                arrayList.add(RoutePointDTO.parseFromForCorp(address));
            }
            return arrayList;
        } else {
            return null;
        }
    }
    /**
     * Twin of the previous helper, differing only in calling parseToForCorp for each address.
     */
    public static List<RoutePointDTO> getAddressListToForCorp(List<CorpResponseAvailableAddress> availableAddressList) {
        if (availableAddressList != null) {
            ArrayList<RoutePointDTO> arrayList = new ArrayList<>();
            for (CorpResponseAvailableAddress address : availableAddressList) {
                arrayList.add(RoutePointDTO.parseToForCorp(address));
            }
            return arrayList;
        } else {
            return null;
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id first, then address, point,
     * porch, name and comment.
     */
    public FavoriteItem(Parcel in) {
        id = in.readInt();
        address = in.readString();
        point = in.readString();
        porch = in.readString();
        name = in.readString();
        comment = in.readString();
    }

    public static final Creator<FavoriteItem> CREATOR = new Creator<FavoriteItem>() {
        @Override
        public FavoriteItem createFromParcel(Parcel in) {
            return new FavoriteItem(in);
        }

        @Override
        public FavoriteItem[] newArray(int size) {
            return new FavoriteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getPoint() {
        return this.point;
    }
    public void setPoint(String point) {
        this.point = point;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getPorch() {
        return this.porch;
    }
    public void setPorch(String porch) {
        this.porch = porch;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getComment() {
        return this.comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Must keep the same order as the Parcel constructor. Null strings are allowed, because
     * writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(address);
        dest.writeString(point);
        dest.writeString(porch);
        dest.writeString(name);
        dest.writeString(comment);
    }

    /**
     * Matches on class and id only, so two items with the same id but different text are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass().isInstance(obj) && this.getId() == ((FavoriteItem) obj).getId();
    }

    /**
     * Compares the given values with address, point, porch, name and comment, null-safely through
     * Objects.equals. The id is not checked, so this can tell whether an edit changed any stored
     * field.
     */
    public boolean equals(String newAddress, String newPoint, String newPorch, String newName, String newComment) {
        return Objects.equals(newAddress, address) && Objects.equals(newPoint, point) && Objects.equals(newPorch, porch) && Objects.equals(newName, name) && Objects.equals(newComment, comment);
    }
}
