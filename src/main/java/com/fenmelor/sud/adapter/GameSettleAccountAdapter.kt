/*
 * Binds one player's settlement result into each row of a ranked list. A row's rank comes only
 * from its adapter position, so rows appear in the order the data is given. The first three
 * positions get image badges with matching backgrounds, and later positions show their rank
 * number. Each bean supplies the avatar, nickname, award and chips won. mGameType, set in the
 * constructor, decides whether the award column appears.
 */
package com.fenmelor.sud.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ItemGameSettleAccountBinding
import com.lee.module_base.api.bean.sud.SettleResultBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.ImageUtil

/**
 * mGameType is mutable, but a change only affects rows bound after it.
 */
class GameSettleAccountAdapter(var mGameType: Int) : BaseBindingAdapter<SettleResultBean, ItemGameSettleAccountBinding>() {
    override val inflate: (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ItemGameSettleAccountBinding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup, b: Boolean ->
        ItemGameSettleAccountBinding.inflate(layoutInflater, viewGroup, b)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseBindingAdapter.BaseBindingHolder<ItemGameSettleAccountBinding>, bean:SettleResultBean?) {
        // A null bean leaves the row unbound.
        bean?.let {
            helper.viewBinding.let { binding->

                when (helper.layoutPosition) {
                    // Positions 0 to 2 use image badges and set no text.
                    0->{
                        binding.rankTv.setBackgroundResource(2131232778)
                        binding.bgView.setBackgroundResource(2131231174)

                    }

                    1->{
                        binding.rankTv.setBackgroundResource(2131232779)
                        binding.bgView.setBackgroundResource(2131231175)
                    }
                    2->{
                        binding.rankTv.setBackgroundResource(2131232780)
                        binding.bgView.setBackgroundResource(2131231176)
                    }
                    else->{
                        // Converts the zero-based position to a one-based rank, so position 3
                        // shows "4".
                        binding.rankTv.text = (helper.layoutPosition+1).toString()
                        binding.bgView.setBackgroundResource(2131233927)
                    }
                }
                ImageUtil.displayStaticImage(binding.headIv,UrlManager.getRealHeadPath(it.headPicUrl))
                binding.nickNameTv.text = it.nickName

                // For game types 7, 10 and 12 the award is hidden. Every other type fills in the
                // award text.
                if (mGameType == 7 || mGameType == 10 || mGameType == 12){
                    binding.awardTv.gone()
                }else{
                    binding.awardTv.text = it.award.toString()
                    // visible is set explicitly because a recycled row may have been hidden by an
                    // earlier bind.
                    binding.awardTv.visible()
                }
                binding.winChipTv.text = it.winChip.toString()
            }


        }

    }
}
