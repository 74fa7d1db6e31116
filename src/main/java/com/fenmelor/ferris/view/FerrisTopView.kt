/*
 * Displays one ranked user with a rank-specific frame and coin icon, plus the avatar, nickname and
 * score. Data enters only through setRankData, which also records the userId that
 * FerrisRankHeadView reads on tap. setBgVisible toggles the level icon separately from the rank
 * data.
 */
package com.fenmelor.ferris.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenmelor.R
import com.fenmelor.databinding.ViewFerrisTopBinding
import com.lee.module_base.api.bean.ferris.FerrisRankItem
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FerrisTopView : ConstraintLayout {

    private lateinit var binding: ViewFerrisTopBinding

    /**
     * This is null until setRankData runs, and only this class can set it.
     */
    var userId: String? = null
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ferris_top, this, true)
    }

    fun setBgVisible(isShow : Boolean) {
        binding.levelIcon.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setRankData(i: Int, rankData: FerrisRankItem) {
        // Rank 0 also shows leftIcon. Other ranks leave it as it was, so a view first given rank 0
        // keeps leftIcon visible after a later rank.
        when (i) {
            0 -> {
                binding.secondAvatarImage.setImageResource(R.drawable.bg_ferris_avatar_1)
                binding.coinIcon.setImageResource(R.drawable.icon_ferris_coin_1)
                binding.leftIcon.visibility = View.VISIBLE
            }
            1 -> {
                binding.secondAvatarImage.setImageResource(R.drawable.bg_ferris_avatar_2)
                binding.coinIcon.setImageResource(R.drawable.icon_ferris_coin_2)
            }
            else -> {
                binding.secondAvatarImage.setImageResource(R.drawable.bg_ferris_avatar_3)
                binding.coinIcon.setImageResource(R.drawable.icon_ferris_coin_3)
            }
        }
        // The id is stored in its toString() form.
        userId = rankData.userId.toString()
        ImageUtil.displayStaticImage(context, binding.avatarImage, UrlManager.getRealHeadPath(rankData.headPic))
        binding.idText.text = rankData.nickName
        // The string template gives setText text rather than a number that could be taken as a
        // resource id.
        binding.nameText.text = "${rankData.score}"
    }
}
