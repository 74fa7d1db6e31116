/*
 * Binds ranked settlement rows in which each result carries a list of players and one shared chip
 * total. Ranking by adapter position works as in the single-player settlement adapter: image
 * badges for the first three positions and a numeric rank after that. Up to two players from each
 * result's list are shown in fixed first and second slots. The chip value belongs to the whole
 * entry rather than to any one player.
 */
package com.fenmelor.sud.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ItemGameSettleAccount2Binding
import com.lee.module_base.api.bean.sud.SettleResult2Bean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class GameSettleAccountAdapter2(var mGameType: Int) : BaseBindingAdapter<SettleResult2Bean, ItemGameSettleAccount2Binding>() {
    override val inflate: (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ItemGameSettleAccount2Binding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup, b: Boolean ->
        ItemGameSettleAccount2Binding.inflate(layoutInflater, viewGroup, b)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseBindingAdapter.BaseBindingHolder<ItemGameSettleAccount2Binding>, bean:SettleResult2Bean?) {
        bean?.let {
            helper.viewBinding.let { binding->
                when (helper.layoutPosition) {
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
                        binding.rankTv.text = (helper.layoutPosition+1).toString()
                        binding.bgView.setBackgroundResource(2131233927)
                    }
                }

                // One player fills only the first slot, and two players fill both. An empty list,
                // or one with more than two players, sets no player views at all.
                if (bean.list.size == 1){
                    ImageUtil.displayStaticImage(binding.firstHeadIv,UrlManager.getRealHeadPath(bean.list[0].headPicUrl))
                    binding.firstNickNameTv.text = bean.list[0].nickName
                }else if (bean.list.size == 2){
                    // With two players, list order decides which one lands in the first slot.
                    ImageUtil.displayStaticImage(binding.firstHeadIv,UrlManager.getRealHeadPath(bean.list[0].headPicUrl))
                    binding.firstNickNameTv.text = bean.list[0].nickName
                    ImageUtil.displayStaticImage(binding.secondHeadIv,UrlManager.getRealHeadPath(bean.list[1].headPicUrl))
                    binding.secondNickNameTv.text = bean.list[1].nickName
                }
                // winChip is read from the result bean, so both players show one shared total.
                binding.winChipTv.text = bean.winChip.toString()
            }
        }

    }
}
