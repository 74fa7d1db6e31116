/*
 * Holds one ranking entry and implements Parcelable, so each field is written to a Parcel and read
 * back in the same order.
 */
package com.lee.module_base.api.bean.ferris

import android.os.Parcel
import android.os.Parcelable

data class FerrisRankItem(
    var headPic: String? = "",
    var nickName: String? = "",
    var rank: Int,
    var score: Long,
    var userId: Long
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them: string, string, int, long,
     * long. Reordering either side would assign bytes to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headPic)
        parcel.writeString(nickName)
        parcel.writeInt(rank)
        parcel.writeLong(score)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcel readers, such as createTypedArrayList in OpenPrizeEvent, can rebuild
     * items.
     */
    companion object CREATOR : Parcelable.Creator<FerrisRankItem> {
        override fun createFromParcel(parcel: Parcel): FerrisRankItem {
            return FerrisRankItem(parcel)
        }

        override fun newArray(size: Int): Array<FerrisRankItem?> {
            return arrayOfNulls(size)
        }
    }
}
