package com.lee.module_base.api.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A red packet in a room: who sent it, its kind (3 needs a pass phrase, 4 only for followers of the
 * room), when it can be robbed and who robbed it. self is the current user's own rob, if any.
 */
data class RedPacketInfoBean(
    val redPacketId: Long,
    val redPacketType: Int,
    val redPacketText: String?,
    val redPacketCount: String?,
    val redPacketFeePercent: String?,
    val sender: Long?,
    val nickName: String?,
    val headPicUrl: String?,
    val robTime: Long,
    val lootAllTime: Long,
    val robUsers: List<RobUserBean>?,
    val self: RobUserBean?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createTypedArrayList(RobUserBean.CREATOR),
        parcel.readParcelable(RobUserBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(redPacketId)
        parcel.writeInt(redPacketType)
        parcel.writeString(redPacketText)
        parcel.writeString(redPacketCount)
        parcel.writeString(redPacketFeePercent)
        parcel.writeValue(sender)
        parcel.writeString(nickName)
        parcel.writeString(headPicUrl)
        parcel.writeLong(robTime)
        parcel.writeLong(lootAllTime)
        parcel.writeTypedList(robUsers)
        parcel.writeParcelable(self, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketInfoBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketInfoBean {
            return RedPacketInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
