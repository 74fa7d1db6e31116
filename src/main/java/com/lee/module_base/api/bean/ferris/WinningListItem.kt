/*
 * Holds one winning entry (an amount string, a list of bet option strings and a user id) and
 * implements Parcelable so it can travel inside Android Parcels.
 */
package com.lee.module_base.api.bean.ferris

import android.os.Parcel
import android.os.Parcelable

data class WinningListItem(
    var money: String? = "",  // 中奖金额
    var betOptions:List<String>? = null,//注人信息,
    val userId:Long  //userId
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them (string, string list, long);
     * changing one order without the other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(money)
        parcel.writeStringList(betOptions)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WinningListItem> {
        override fun createFromParcel(parcel: Parcel): WinningListItem {
            return WinningListItem(parcel)
        }

        override fun newArray(size: Int): Array<WinningListItem?> {
            return arrayOfNulls(size)
        }
    }


}
