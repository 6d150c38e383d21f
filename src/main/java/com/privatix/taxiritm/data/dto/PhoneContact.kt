/*
 * Parcelable contact of name and number, equal and hashed by those two fields only. The parcel
 * constructor and writeToParcel must keep the same field order, and CREATOR rebuilds instances
 * through that constructor. The search key in index is not parcelled and is recomputed on first
 * access.
 */
package com.privatix.taxiritm.data.dto

import android.os.Parcel
import android.os.Parcelable

class PhoneContact(val name: String?, val number: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    var index: String? = null
        get() {
            // Joins name and number, then normalizes, for example "Ann" and "+1 555-01" give
            // "ANN155501".
            if (field == null) field = listOf(name, number).joinToString("").index()
            return field
        }
        private set

    /**
     * Name is written before number, the order the parcel constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(number)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PhoneContact
        if (name != other.name) return false
        if (number != other.number) return false
        return true
    }

    /**
     * Uses a multiplier of 31 with 0 for null, and leaves index out, like equals.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (number?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhoneContact(name=$name, number=$number)"
    }

    companion object CREATOR : Parcelable.Creator<PhoneContact> {
        override fun createFromParcel(parcel: Parcel) = PhoneContact(parcel)
        override fun newArray(size: Int): Array<PhoneContact?> = arrayOfNulls(size)
    }
}
