/*
 * Describes a round's prize result, with its winners and overall ranking, and implements
 * Parcelable so the whole event can be written to a Parcel and rebuilt.
 */
package com.lee.module_base.api.bean.ferris

import android.os.Parcel
import android.os.Parcelable

data class OpenPrizeEvent(
    val gameStatus: Int,
    val endTime: Long,//截止下一轮开始时间
    var rounds: Int,
    var roundNumber: Int,
    var winningOptionImage: String? = "",//中奖图片或者文字
    var winningList: List<WinningListItem>? = null, //中奖信息
    var ranks: ArrayList<FerrisRankItem>? = null//总排行
):Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them. Each list is rebuilt through its
     * item type's CREATOR. A null list written by writeTypedList comes back as null, not as an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(WinningListItem.CREATOR),
        parcel.createTypedArrayList(FerrisRankItem.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameStatus)
        parcel.writeLong(endTime)
        parcel.writeInt(rounds)
        parcel.writeInt(roundNumber)
        parcel.writeString(winningOptionImage)
        // Both lists are written with writeTypedList, so their element types must be Parcelable
        // and each must match its reader's CREATOR.
        parcel.writeTypedList(winningList)
        parcel.writeTypedList(ranks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenPrizeEvent> {
        override fun createFromParcel(parcel: Parcel): OpenPrizeEvent {
            return OpenPrizeEvent(parcel)
        }

        override fun newArray(size: Int): Array<OpenPrizeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
