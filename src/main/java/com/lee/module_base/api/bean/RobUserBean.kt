/*
 * Holds one user's grab record for a red packet and makes it Parcelable so Android can pass it
 * between components. The secondary constructor reads the fields in exactly the order that
 * writeToParcel writes them, and CREATOR rebuilds instances from a Parcel through that
 * constructor.
 */
package com.lee.module_base.api.bean

import android.os.Parcel
import android.os.Parcelable

data class RobUserBean(
    val robRedPacketGold: Int,
    val redPacketFee: Int,
    val redPacketId: Int,
    val userId: Long,
    val robTime: Long,
    val luck: Int,
    val nickName: String?,
    val userType: Int,
    val headPicUrl: String?,
    val comSurfing: String?,
    val surfing: Int
) :
    Parcelable {
    /**
     * Each read must match writeToParcel in order and type. Swapping two reads, such as userId and
     * robTime (both Long), would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(robRedPacketGold)
        parcel.writeInt(redPacketFee)
        parcel.writeInt(redPacketId)
        parcel.writeLong(userId)
        parcel.writeLong(robTime)
        parcel.writeInt(luck)
        parcel.writeString(nickName)
        parcel.writeInt(userType)
        parcel.writeString(headPicUrl)
        parcel.writeString(comSurfing)
        parcel.writeInt(surfing)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RobUserBean> {
        override fun createFromParcel(parcel: Parcel): RobUserBean {
            return RobUserBean(parcel)
        }

        override fun newArray(size: Int): Array<RobUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
