/*
 * Holds the details of a failed payment, copied from the network DTO, as an immutable parcelable.
 * is3DS tells whether the error type is the literal "3ds_checking". The five strings are written
 * to the parcel and read back in the same fixed order.
 */
package com.privatix.taxiritm.data.domain.models.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatix.taxiritm.network.models.activeorder.PaymentErrorDataDT0;

public class PaymentErrorData implements Parcelable {
    private final String acsUrl;
    private final String md;
    private final String paReq;
    private final String termUrl;
    private final String type;

    /**
     * Copies the DTO's public fields directly, so ad must not be null.
     */
    public PaymentErrorData(final PaymentErrorDataDT0 ad) {
        acsUrl = ad.acsUrl;
        md = ad.md;
        paReq = ad.paReq;
        termUrl = ad.termUrl;
        type = ad.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getMd() {
        return md;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getTermUrl() {
        return termUrl;
    }

    public String getType() {
        return type;
    }

    public boolean is3DS(){
        // equals is called on type, so type must be non-null; a type of null would throw rather
        // than return false.
        return type.equals("3ds_checking");
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // This order (acsUrl, md, paReq, termUrl, type) must match the reads in the Parcel
        // constructor.
        dest.writeString(this.acsUrl);
        dest.writeString(this.md);
        dest.writeString(this.paReq);
        dest.writeString(this.termUrl);
        dest.writeString(this.type);
    }

    public PaymentErrorData(Parcel in) {
        this.acsUrl = in.readString();
        this.md = in.readString();
        this.paReq = in.readString();
        this.termUrl = in.readString();
        this.type = in.readString();
    }

    public static final Creator<PaymentErrorData> CREATOR = new Creator<PaymentErrorData>() {
        @Override
        public PaymentErrorData createFromParcel(Parcel source) {
            return new PaymentErrorData(source);
        }

        @Override
        public PaymentErrorData[] newArray(int size) {
            return new PaymentErrorData[size];
        }
    };
}
