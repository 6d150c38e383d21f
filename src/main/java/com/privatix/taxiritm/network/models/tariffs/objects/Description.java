/*
 * Describes one line of a tariff's description, parsed by Gson and passed as a Parcelable. A line
 * has a type tag, left and right texts, two text lines, a title and a nested body of further
 * Description lines. writeToParcel writes six strings and then the body list, and the Parcel
 * constructor reads them back in that order through the setters.
 */
package com.privatix.taxiritm.network.models.tariffs.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Description implements Parcelable {

    /**
     * Values that the type field is compared with; Tariff picks out the "param" lines to find
     * prices and cars.
     */
    public final static String DESCRIPTION_TYPE_HEADER = "header";
    public final static String DESCRIPTION_TYPE_PARAM = "param";
    public final static String DESCRIPTION_TYPE_GROUP = "group";

    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("left")
    private String left;
    @SerializedName("right")
    private String right;
    @SerializedName("firstLine")
    private String firstLine;
    @SerializedName("secondLine")
    private String secondLine;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private List<Description> body;

    public Description(Parcel dest) {
        setType(dest.readString());
        setLeft(dest.readString());
        setRight(dest.readString());
        setFirstLine(dest.readString());
        setSecondLine(dest.readString());
        setTitle(dest.readString());
        setBody(new ArrayList<>());
        // The body is read into a fresh list, and each element is rebuilt as a Description using
        // this class's loader. A body written as null comes back as an empty list.
        dest.readList(getBody(), Description.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Description> getBody() {
        return body;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getLeft() {
        return left;
    }

    /**
     * Swaps each lowercase Cyrillic er for the ruble sign. toString prints the raw field, but
     * writeToParcel writes through this getter, so a parceled copy already stores the sign itself.
     */
    public String getRight() {
        return right != null ? right.replace("\u0440", "\u20bd") : null;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBody(List<Description> body) {
        this.body = body;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Description{" +
                "type='" + type + '\'' +
                ", left='" + left + '\'' +
                ", right='" + right + '\'' +
                ", firstLine='" + firstLine + '\'' +
                ", secondLine='" + secondLine + '\'' +
                ", title='" + title + '\'' +
                ", body=" + body +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType());
        dest.writeString(getLeft());
        dest.writeString(getRight());
        dest.writeString(getFirstLine());
        dest.writeString(getSecondLine());
        dest.writeString(getTitle());
        dest.writeList(getBody());
    }
}
