/*
 * Holds one player's head picture URL and user ID as non-null strings.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisPlayer(
    var headPicUrl: String,
    var userId: String
)
