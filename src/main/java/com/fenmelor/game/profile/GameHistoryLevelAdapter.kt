/*
 * Binds each GameLevelListItemBean to an item_game_level row: level number and name, a played/won
 * line, score with season rank, and an experience bar. Each part is written only when its
 * sub-object is present, so views for a missing part keep whatever they held before.
 * gameUserAllLevelBean is set from outside and supplies the season month for every row's rank
 * label.
 */
package com.fenmelor.game.profile

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameLevelListItemBean
import com.lee.module_base.api.bean.game.GameUserAllLevelBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ResourceHelper

class GameHistoryLevelAdapter : BaseQuickAdapter<GameLevelListItemBean, BaseViewHolder>(R.layout.item_game_level) {
    /**
     * Wraps one value in a dark font tag, so that after Html.fromHtml only the inserted numbers
     * take that color.
     */
    private val infoColor = "<font color='#030303'>%s</font>"
    /**
     * When this is null or its month is not positive, no row gets rank text.
     */
    var gameUserAllLevelBean: GameUserAllLevelBean? = null

    @SuppressLint("StringFormatMatches")
    override fun convert(helper: BaseViewHolder, bean: GameLevelListItemBean?) {
        if (bean?.gameLevel != null) {
            helper.setText(R.id.tvLevel, "LV" + bean.gameLevel!!.gameLevel);
            // The name is picked by the user's current language, so a language change shows on the
            // next bind.
            helper.setText(R.id.tvLevelDes, bean.gameLevel!!.levelName.get(UserManager.getInstance().getLanguage()));
        }

        if (bean?.userGameLevel != null) {
            // Play count 12 and win count 5 are inserted as " 12." and " 5", each wrapped in
            // infoColor, before the whole string is parsed as HTML.
            helper.setText(R.id.tvWinCount, Html.fromHtml(ResourceHelper.getString(
                    R.string.text_played_win,
                    ResourceHelper.format(infoColor, " " + bean.userGameLevel!!.playCount + "."),
                    ResourceHelper.format(infoColor, " " + bean.userGameLevel!!.winCount))))
        }
        if (bean?.userScoreBean != null) {
            helper.setText(R.id.tvScore, bean.userScoreBean.score.toString());
            // Score and rank are shown or hidden together, so a score of 0 or below also hides the
            // rank.
            if (bean.userScoreBean.score > 0) {
                helper.setVisible(R.id.tvScore, true)
                helper.setVisible(R.id.tvRank, true)
            } else {
                helper.setVisible(R.id.tvScore, false)
                helper.setVisible(R.id.tvRank, false)
            }
        }
        if (bean != null) {
            var max: Long? = bean.gameLevel?.maxScore
            if (max != null) {
                // A maxScore of 0 becomes 100 so the bar never gets a zero maximum.
                if (max == 0L) {
                    max = 100;
                } else {
                    max = bean.gameLevel?.maxScore
                }
            }
            // A row without gameLevel has no maxScore and falls back to 100 as well.
            val longValue: Long = max ?: 100
            var exp: Long? = bean.userGameLevel?.gameScore
            // The bar is set only when gameScore exists; gameScore 40 with maxScore 0 gives 40 of
            // 100.
            if (exp != null) {
                helper.setProgress(R.id.pbExp, exp.toInt(), longValue.toInt())
            }
            // The rank shows only for a positive season month and a row with a score. For example,
            // rank 3 in month 2 reads "#3 (S2)".
            if (gameUserAllLevelBean != null && gameUserAllLevelBean!!.month > 0 && bean.userScoreBean != null) {
                helper.setText(R.id.tvRank, "#" + bean.userScoreBean.rank + " (S" + gameUserAllLevelBean!!.month + ")")
            }
        }

    }
}
