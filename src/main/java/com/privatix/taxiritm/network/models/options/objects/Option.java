/*
 * Describes one extra option an order can carry. Gson fills it from the items of the
 * "extraOptions" array in OptionsList, and it is passed between components as a Parcelable. Both
 * its cost and its description text come from the nested LocalizedDescription.
 */
package com.privatix.taxiritm.network.models.options.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Option implements Parcelable {

    private int id;

    private String identifier;

    private String localizedName;

    private List<String> variations;

    private LocalizedDescription localizedDescription;

    private int price;

    public static final String IDENTIFIER_WAGON = "wagon";

    public Option() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public List<String> getVariations() {
        return variations;
    }

    public void setVariations(List<String> variations) {
        this.variations = variations;
    }

    public LocalizedDescription getLocalizedDescription() {
        return localizedDescription;
    }

    public void setLocalizedDescription(LocalizedDescription localizedDescription) {
        this.localizedDescription = localizedDescription;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * A linear search that returns the first option whose identifier equals the argument, or null
     * when the list is null or nothing matches. Every option in the list must have a non-null
     * identifier, since equals is called on it.
     */
    public static Option getOptionForIdentifier(String identifier, List<Option> parseResult) {
        if (parseResult == null) {
            return null;
        }
        for (Option op : parseResult) {
            if (op.identifier.equals(identifier)) {
                return op;
            }
        }
        return null;
    }

    public String getCost(boolean isEconom) {
        // For econom the cost text is the empty string; otherwise localizedDescription must be
        // non-null.
        if (isEconom) {
            return "";
        } else {
            return localizedDescription.getCost();
        }
    }

    /**
     * Returns the same text as getCost(false), with the ruble-sign substitution, and also needs a
     * non-null localizedDescription.
     */
    public String getDescription() {
        return localizedDescription.getCost();
    }

    // Parcel

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(identifier);
        dest.writeString(localizedName);
        dest.writeStringList(variations);
        // writeParcelable records null for a missing description, so readParcelable gives null
        // back; a null variations list likewise reads back as null.
        dest.writeParcelable(localizedDescription, flags);
        dest.writeInt(price);
    }

    public Option(Parcel in) {
        id = in.readInt();
        identifier = in.readString();
        localizedName = in.readString();
        variations = in.createStringArrayList();
        localizedDescription = in.readParcelable(LocalizedDescription.class.getClassLoader());
        price = in.readInt();
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    // End Parcel
}
