/*
 * Immutable family ranking row; rank is an Int while score is kept as a String, so it is not
 * numeric.
 */
package com.lee.module_base.api.bean.room

data class FamilyRankModel(
    val familyId: Int,
    val familyImage: String,
    val familyName: String,
    val familySlogan: String,
    val familyUserCount: Int,
    val rank: Int,
    val score: String
)
