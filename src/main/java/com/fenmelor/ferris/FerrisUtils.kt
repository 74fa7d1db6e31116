/*
 * Keeps one app-wide, in-memory record of the round number and the option images bet on in that
 * round. Nothing here persists it.
 */
package com.fenmelor.ferris

import com.lee.module_base.api.bean.ferris.FerrisBetSave
import com.lee.module_base.api.bean.ferris.FerrisOptions

object FerrisUtils {
    private var ferrisBetSave: FerrisBetSave? = null

    fun getSaveBetData(): FerrisBetSave? {
        return ferrisBetSave
    }

    fun saveBet(rounds: Int, option: FerrisOptions) {
        val imageUrl = option.optionImage
        if (ferrisBetSave == null) {
            ferrisBetSave = FerrisBetSave()
        }
        ferrisBetSave?.run {
            // A new round number clears earlier entries. For example, saving round 5 after round 4
            // leaves only the round 5 image.
            if (this.rounds != rounds) {
                this.rounds = rounds
                this.betList = mutableListOf()
            }
            if (betList == null) {
                betList = mutableListOf()
            }
            // An image already in the list is not added again. A null image URL is stored as an
            // empty string.
            if (betList?.contains(imageUrl) == false) {
                betList = betList.orEmpty() + (imageUrl ?: "")
            }
        }
    }
}
