/*
 * Describes one selectable option with its odds and type, plus mutable per-option bet state that
 * the body holds outside the primary constructor. Parcelable support lets it be written to an
 * Android Parcel and rebuilt from one.
 */
package com.lee.module_base.api.bean.ferris

import android.os.Parcel
import android.os.Parcelable

data class FerrisOptions(
    var optionId: String? = "",
    var optionImage: String? = "",
    var optionName: String? = "",
    var optionOdds: Int,
    var optionType: Int
) : Parcelable {
    var shadeStatus: Boolean = false
    var hotStatus: Boolean = false
    var betMoneyAmount: Int = 0 // 投注金额
    var betCoinNum: Int = 0 // 筹码数量


    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // A Boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        hotStatus = parcel.readByte() != 0.toByte()
        betMoneyAmount = parcel.readInt()
        betCoinNum = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeString(optionImage)
        parcel.writeString(optionName)
        parcel.writeInt(optionOdds)
        parcel.writeInt(optionType)
        parcel.writeByte(if (hotStatus) 1 else 0)
        parcel.writeInt(betMoneyAmount)
        parcel.writeInt(betCoinNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds FerrisOptions from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FerrisOptions> {
        override fun createFromParcel(parcel: Parcel): FerrisOptions {
            return FerrisOptions(parcel)
        }

        override fun newArray(size: Int): Array<FerrisOptions?> {
            return arrayOfNulls(size)
        }
    }
}
