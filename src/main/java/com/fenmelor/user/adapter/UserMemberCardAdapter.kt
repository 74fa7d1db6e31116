package com.fenmelor.user.adapter

import com.fenmelor.room.R

/**
 * Room member cards shown on a profile: the card picture of each member level (1 to 6, the same
 * set as the room member list). Levels below 1 show the first card, levels above 6 the last.
 */
object UserMemberCardAdapter {

    private val levelCards = intArrayOf(
        R.drawable.icon_member_level_1,
        R.drawable.icon_member_level_2,
        R.drawable.icon_member_level_3,
        R.drawable.icon_member_level_4,
        R.drawable.icon_member_level_5,
        R.drawable.icon_member_level_6
    )

    @JvmStatic
    fun getLevelIcon(level: Int): Int {
        return levelCards[(level - 1).coerceIn(0, levelCards.size - 1)]
    }
}
