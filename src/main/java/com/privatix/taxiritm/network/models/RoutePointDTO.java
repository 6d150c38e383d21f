/*
 * A route address that keeps display text, a "lat,lon" coordinate string, an entrance string,
 * city, comment, an integer kind and a favorite flag. It is built from active-order, corporate,
 * history, favorite and suggestion models through its constructors and static factories. The
 * coordinate string and the LatLng are two views of one location: getGeoPoint parses the string on
 * first use and caches the result, and equals and hashCode look only at that LatLng. Parcel
 * support writes and reads the same eight values in one fixed order, and the view helpers turn an
 * instance into label text.
 */
package com.privatix.taxiritm.network.models;

import com.google.gson.annotations.SerializedName;

import androidx.core.content.ContextCompat;

import util.FieldAppender;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.activeorder.RouteDTO;
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress;
import com.privatix.taxiritm.network.models.corp.CorpAddressItem;
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress;
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;
import com.privatix.taxiritm.network.models.history.objects.HistoryItem;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoutePointDTO implements Parcelable {

    /**
     * Serialized under the short JSON key "t"; getDescription turns a null or empty value into an
     * empty string.
     */
    @SerializedName("t")
    private String description = "";

    /**
     * Coordinates as "latitude,longitude" text under key "g"; getGeoPoint parses this text and
     * caches the result.
     */
    @SerializedName("g")
    private String point = "";

    /**
     * Entrance text under key "c"; getPorch hides null, empty and the literal text "null".
     */
    @SerializedName("c")
    private String porch = "";

    /**
     * Left at 0 by the constructors; the corporate, favorite and suggestion factories set it to
     * 1021.
     */
    private int kind;

    public String city;
    public String comment;

    /**
     * Holds either a value set directly or the cached parse of point; once non-null it is returned
     * as is, even if point changes later.
     */
    private LatLng geoPoint;

    private boolean inFavorite = false;

    private CorpAddressItem corpList;

    /**
     * Shared default instance with empty description, point and porch and no coordinates; calling
     * its setters changes it for every holder.
     */
    public static final RoutePointDTO UNKNOWN = new RoutePointDTO();

    /**
     * Two points are equal only when both resolve to the same LatLng or both resolve to none, so
     * description, porch and comment are ignored. For example, two records for "10.5,30.0" with
     * different text are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoutePointDTO that = (RoutePointDTO) o;

        LatLng geoPoint = getGeoPoint();
        LatLng geoPoint2 = that.getGeoPoint();
        return geoPoint != null ? geoPoint.equals(geoPoint2) : geoPoint2 == null;
    }

    /**
     * Consistent with equals because equal LatLngs give the same truncated values. For example,
     * latitude 10.5 and longitude 30.0 give 105000/2 + 300000/3 = 52500 + 100000 = 152500, and
     * every point without coordinates hashes to 0.
     */
    @Override
    public int hashCode() {
        if (getGeoPoint() == null) {
            return 0;
        } else {
            int result = (int) (getGeoPoint().latitude * 10000) / 2;
            result += (int) (getGeoPoint().longitude * 10000) / 3;
            return result;
        }
    }

    public RoutePointDTO() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    public RoutePointDTO(Parcel in) {
        setDescription(in.readString());
        setPoint(in.readString());
        setPorch(in.readString());
        city = in.readString();
        setComment(in.readString());
        setGeoPoint(in.readParcelable(LatLng.class.getClassLoader()));
        setKind(in.readInt());
        setInFavorite(in.readByte() != 0);
    }

    public static final Creator<RoutePointDTO> CREATOR = new Creator<RoutePointDTO>() {
        @Override
        public RoutePointDTO createFromParcel(Parcel in) {
            return new RoutePointDTO(in);
        }

        @Override
        public RoutePointDTO[] newArray(int size) {
            return new RoutePointDTO[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPorch() {
        return !TextUtils.isEmpty(porch) && !TextUtils.equals(porch, "null") ? porch : "";
    }

    public void setPorch(String porch) {
        this.porch = porch;
    }

    @Override
    public String toString() {
        // Calls getGeoPoint first, which also fills the cached field that the true branch then
        // prints.
        return getGeoPoint() != null
                ? getDescription() + " geo: " + geoPoint.toString()
                : getDescription() + " geo: empty";
    }

    public RoutePointDTO(String description, String point, String porch) {
        setDescription(description);
        setPoint(point);
        setPorch(porch);
    }

    /**
     * Stores the LatLng as given and also formats it as text, so (10.5, 30.0) becomes "10.5,30.0";
     * a null point leaves point as its initial empty string.
     */
    public RoutePointDTO(String description, LatLng point, String porch) {
        setDescription(description);
        setPorch(porch);
        setGeoPoint(point);
        if (point != null) {
            setPoint(point.latitude + "," + point.longitude);
        }
    }

    public RoutePointDTO(String description, LatLng point) {
        setDescription(description);
        if (point != null) {
            setPoint(point.latitude + "," + point.longitude);
        }
        setPorch("");
        setGeoPoint(point);
    }

    public RoutePointDTO(String description, String point) {
        setDescription(description);
        setPoint(point);
        setPorch("");
    }

    /**
     * Returns the cached LatLng if there is one, otherwise parses the two comma-separated parts of
     * point and caches the result. A null or empty point gives null, and text with no comma such
     * as "10.5" also gives null because the second part is missing.
     */
    public LatLng getGeoPoint() {
        if (geoPoint != null) {
            return geoPoint;
        }
        if (TextUtils.isEmpty(getPoint())) {
            return null;
        }
        try {
            geoPoint = new LatLng(Double.parseDouble(getPoint().split(",")[0]),
                    Double.parseDouble(getPoint().split(",")[1]));
            return geoPoint;
        } catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
    }

    public void setGeoPoint(LatLng geoPoint) {
        this.geoPoint = geoPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the normalized getter values, so an empty or "null" porch and a null description both
     * go out as empty strings; the geo point written is the lazily parsed one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDescription());
        dest.writeString(getPoint());
        dest.writeString(getPorch());
        dest.writeString(city);
        dest.writeString(comment);
        dest.writeParcelable(getGeoPoint(), flags);
        dest.writeInt(getKind());
        dest.writeByte((byte) (isInFavorite() ? 1 : 0));
    }

    /**
     * Builds from an active-order route entry: the coordinates text becomes point, and only a
     * positive entrance becomes porch text. For example, 3 becomes "3", while 0 gives an empty
     * porch.
     */
    public RoutePointDTO(RouteDTO dto) {
        setPoint(dto.coordinates);
        setDescription(dto.address);
        setPorch(dto.entrance > 0 ? Integer.toString(dto.entrance) : "");
    }

    /**
     * Builds the pickup side of a corporate address pair. The point text always contains a comma,
     * so the isEmpty check passes and the coordinates are parsed at once.
     */
    public static RoutePointDTO parseFromForCorp(CorpResponseAvailableAddress available) {
        RoutePointDTO fromItem = new RoutePointDTO();
        fromItem.setDescription(available.getAddress().getFrom());
        fromItem.setPoint(available.getCoordinates().getFrom().getLatitude() + ","
                + available.getCoordinates().getFrom().getLongitude());
        fromItem.setKind(1021);
        if (!TextUtils.isEmpty(fromItem.getPoint())) {
            fromItem.setGeoPoint(new LatLng(Double.parseDouble(fromItem.getPoint().split(",")[0]),
                    Double.parseDouble(fromItem.getPoint().split(",")[1])));
        }
        return fromItem;
    }

    /**
     * Same steps as parseFromForCorp, but taken from the destination side of the pair.
     */
    public static RoutePointDTO parseToForCorp(CorpResponseAvailableAddress available) {
        RoutePointDTO item = new RoutePointDTO();
        item.setDescription(available.getAddress().getTo());
        item.setPoint(available.getCoordinates().getTo().getLatitude() + ","
                + available.getCoordinates().getTo().getLongitude());
        item.setKind(1021);
        if (!TextUtils.isEmpty(item.getPoint())) {
            item.setGeoPoint(new LatLng(Double.parseDouble(item.getPoint().split(",")[0]),
                    Double.parseDouble(item.getPoint().split(",")[1])));
        }
        return item;
    }

    /**
     * Returns the first stored route point itself, not a copy, unless its description equals the
     * fixed marker string, in which case it returns null; a missing or empty route also gives
     * null.
     */
    public static RoutePointDTO parseFromHistory(HistoryItem item) {
        if (item.route != null && item.route.size() >= 1) {
            if (item.route.get(0).getDescription().equals("\u041f\u043e \u0443\u043a\u0430\u0437\u0430\u043d\u0438\u044e")) {
                return null;
            }
            return item.route.get(0);
        }
        return null;
    }

    /**
     * Collects at most the first two route points and skips any whose description equals the same
     * marker string, so the list may be empty; null is returned only when the route is missing or
     * empty.
     */
    public static List<RoutePointDTO> parseListFromHistory(HistoryItem item) {
        ArrayList<RoutePointDTO> routs = new ArrayList<>();
        if (item.route != null && item.route.size() >= 1) {
            if (!item.route.get(0).getDescription().equals("\u041f\u043e \u0443\u043a\u0430\u0437\u0430\u043d\u0438\u044e")) {
                routs.add(item.route.get(0));
            }
            if (item.route.size() > 1) {
                if (!item.route.get(1).getDescription().equals("\u041f\u043e \u0443\u043a\u0430\u0437\u0430\u043d\u0438\u044e")) {
                    routs.add(item.route.get(1));
                }
            }
            return routs;
        }
        return null;
    }

    /**
     * Copies address, point, porch and comment from a favorite and parses the coordinates eagerly,
     * so the equals check in checkHistoryInFavorites compares ready LatLngs.
     */
    public static RoutePointDTO parseFromFavorite(FavoriteItem item) {
        RoutePointDTO routePoint = new RoutePointDTO();
        routePoint.setDescription(item.getAddress());
        routePoint.setPoint(item.getPoint());
        routePoint.setPorch(item.getPorch());
        routePoint.setKind(1021);
        routePoint.setComment(item.getComment());

        if (!TextUtils.isEmpty(routePoint.getPoint())) {
            routePoint.setGeoPoint(new LatLng(Double.parseDouble(routePoint.getPoint().split(",")[0]),
                    Double.parseDouble(routePoint.getPoint().split(",")[1])));
        }

        return routePoint;
    }

    /**
     * Marks each history route point as a favorite when any favorite resolves to the same geo
     * point. Each comparison overwrites the flag, and the loop stops at the first match, so the
     * final value shows whether any favorite matched. With an empty favorites list the flags are
     * left unchanged. A new instance is parsed from every favorite for each route point, so the
     * work grows with history points times favorites.
     */
    public static void checkHistoryInFavorites(List<HistoryItem> history, List<FavoriteItem> favorites) {
        for (HistoryItem item : history) {
            if (item.route != null) {
                for (RoutePointDTO routePoint : item.route) {
                    for (FavoriteItem favoriteItem : favorites) {
                        routePoint.setInFavorite(routePoint.equals(RoutePointDTO.parseFromFavorite(favoriteItem)));
                        if (routePoint.isInFavorite()) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes duplicates in place by geo point through equals and hashCode, then returns the same
     * list object. The HashSet decides the new order, and all points without coordinates collapse
     * into one.
     */
    public static List<RoutePointDTO> removeDuplicate(List<RoutePointDTO> addresses) {
        Set<RoutePointDTO> set = new HashSet<>(addresses);
        addresses.clear();
        addresses.addAll(set);
        return addresses;
    }

    /**
     * Takes coordinates only when both latitude and longitude are non-zero; otherwise point
     * becomes null, which getGeoPoint treats as having no location. The suggestion's addressBottom
     * text becomes city.
     */
    public static RoutePointDTO parseSuggestedAddress(SuggestAddress suggestedItem) {
        RoutePointDTO routePoint = new RoutePointDTO();
        routePoint.setKind(1021);
        routePoint.setPorch("");
        routePoint.city = suggestedItem.addressBottom;
        routePoint.setDescription(suggestedItem.address);
        if (suggestedItem.lat != 0.0d && suggestedItem.lon != 0.0d) {
            routePoint.setGeoPoint(new LatLng(suggestedItem.lat, suggestedItem.lon));
            routePoint.setPoint(suggestedItem.lat + "," + suggestedItem.lon);
        } else {
            routePoint.setGeoPoint(null);
            routePoint.setPoint(null);
        }
        return routePoint;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean isInFavorite() {
        return inFavorite;
    }

    public void setInFavorite(boolean favorite) {
        inFavorite = favorite;
    }

    /**
     * Adds the apt_former string, formatted with the porch, after a ", " separator, but only when
     * getPorch is non-empty; otherwise the bare description is returned.
     */
    public String toString(Context context) {
        String addressText = getDescription();
        if (!TextUtils.isEmpty(getPorch())) {
            addressText = FieldAppender.withSeparator(addressText, ", ").append(context.getString(R.string.apt_former, getPorch())).toString();
        }
        return addressText;
    }

    /**
     * Shows the point's description, or the where string resource when the point is null.
     */
    public static void setText(TextView tvFrom, RoutePointDTO from) {
        if (from != null) {
            tvFrom.setText(from.getDescription());
        } else {
            tvFrom.setText(R.string.where);
        }
    }

    /**
     * Greys out a leading city prefix together with its comma. For example, city "Springfield" and
     * description "Springfield, Elm St 5" color characters 0 to 12, while a description that does
     * not start with that prefix stays uncolored.
     */
    public SpannableString getSpannableAddress(Context context) {

        String description = getDescription();
        SpannableString spannableString = new SpannableString(description);

        if ((city != null && !city.isEmpty()) && description.startsWith(city + ",")) {
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightest_gray)),
                    0,
                    city.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }
}
