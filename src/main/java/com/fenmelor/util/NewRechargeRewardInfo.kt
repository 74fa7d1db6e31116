/*
 * Parcelable per-user record of a join count and a deadline stamp, keyed by user id;
 * NewRechargeRewardHelper also stores it as JSON.
 */
package com.fenmelor.util

import android.os.Parcel
import android.os.Parcelable

data class NewRechargeRewardInfo(val id: Long) :
    Parcelable {
    var joinCount: Int = 0
    var stamp: Long = 0

    /**
     * Fields are read in the order writeToParcel writes them (id, joinCount, stamp); changing the
     * order on either side scrambles the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
        joinCount = parcel.readInt()
        stamp = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(joinCount)
        parcel.writeLong(stamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewRechargeRewardInfo> {
        override fun createFromParcel(parcel: Parcel): NewRechargeRewardInfo {
            return NewRechargeRewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<NewRechargeRewardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
