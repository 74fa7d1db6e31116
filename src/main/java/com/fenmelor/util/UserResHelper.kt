/*
 * Maps numeric tag ids, room user types and VIP levels to drawable resources or colors. The two
 * tag arrays are parallel, so one tagId picks the same index in both. Every lookup falls back to a
 * default for values it does not list, so none of them throws.
 */
package com.fenmelor.util

import android.graphics.Color
import com.fenmelor.room.R

object UserResHelper {
    /**
     * Index i here pairs with index i in LIST_TAG_COLOR, and both need six entries for the when
     * branches below.
     */
    private val LIST_TAG_RES = intArrayOf(
        R.drawable.icon_tag_1, R.drawable.icon_tag_2,
        R.drawable.icon_tag_3, R.drawable.icon_tag_4,
        R.drawable.icon_tag_5, R.drawable.icon_tag_6
    )

    private val LIST_TAG_COLOR = intArrayOf(
        Color.parseColor("#C09EE4"), Color.parseColor("#EF8363"),
        Color.parseColor("#E39E6C"), Color.parseColor("#F3CF61"),
        Color.parseColor("#8FE09D"), Color.parseColor("#65ABDE")
    )

    /**
     * 标签颜色
     */
    @JvmStatic
    fun getTagColor(tagId: Long): Int {
        // Ids 22 to 26 map to indexes 0 to 4; for example, 24 gives index 2, the third color.
        // Every other id, including 0 and negatives, uses index 5.
        return when (tagId) {
            22L -> LIST_TAG_COLOR[0]
            23L -> LIST_TAG_COLOR[1]
            24L -> LIST_TAG_COLOR[2]
            25L -> LIST_TAG_COLOR[3]
            26L -> LIST_TAG_COLOR[4]
            else -> LIST_TAG_COLOR[5]
        }
    }

    /**
     * 标签Res
     */
    @JvmStatic
    fun getTagRes(tagId: Long): Int {
        return when (tagId) {
            22L -> LIST_TAG_RES[0]
            23L -> LIST_TAG_RES[1]
            24L -> LIST_TAG_RES[2]
            25L -> LIST_TAG_RES[3]
            26L -> LIST_TAG_RES[4]
            else -> LIST_TAG_RES[5]
        }
    }

    fun getUserType(type: Int): Int {
        // 1, 2 and 3 select the member, admin and host icons; any other value gets the plain user
        // icon.
        return if (type == 1) {
            R.drawable.icon_room_user_member
        } else if (type == 2) {
            R.drawable.icon_room_user_admin
        } else if (type == 3) {
            R.drawable.icon_room_user_host
        } else {
            R.drawable.icon_room_user_user
        }
    }

    /**
     * VIP相关
     */
    fun getVipType(vip: Int): Int {
        // Levels 1 to 5 each have their own icon; 0, negatives and anything above 5 use the
        // level-0 icon.
        return if (vip == 1) {
            R.drawable.icon_user_vip_1
        } else if (vip == 2) {
            R.drawable.icon_user_vip_2
        } else if (vip == 3) {
            R.drawable.icon_user_vip_3
        } else if (vip == 4) {
            R.drawable.icon_user_vip_4
        } else if (vip == 5) {
            R.drawable.icon_user_vip_5
        } else {
            R.drawable.icon_user_vip_0
        }
    }
}
