/*
 * Shows a monthly game ranking list, with the current user's own rank shown in views outside the
 * list. processLogic sets up pull-to-refresh, a header view and the adapter, then requests
 * loadMonthRank and shows a loading dialog. Each rankLiveData emission dismisses the dialog and
 * ends the refresh. A non-null emission also fills both the list and the self-rank views.
 * RankAdapter picks a medal image or a plain number for each row from its layout position.
 */
package com.fenmelor.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.databinding.ActivityRoomGameRankBinding
import com.fenmelor.game.viewmodel.GameListViewModel
import com.fenmelor.home.view.GameRankHeadView
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.game.GameRankBean
import com.lee.module_base.api.bean.game.GameRankItemBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.LoadingDialog

class FeedGameRankActivity : BaseVMActivity<GameListViewModel, ActivityRoomGameRankBinding>() {

    val adapter = RankAdapter()
    lateinit var headView: GameRankHeadView

    override fun processLogic() {
        binding!!.toolbar.setTitle(ResourceHelper.getString(R.string.text_room_game_rank_title))
        // Only pull-to-refresh is enabled; the ranking is fetched as a single page.
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener { mViewModel!!.loadMonthRank() }
        headView = GameRankHeadView(this)
        // The header takes layout position 0, which shifts every row's layoutPosition in
        // RankAdapter by one.
        adapter.addHeaderView(headView)
        var manager = LinearLayoutManager(this)
        manager.setOrientation(RecyclerView.VERTICAL)
        binding!!.recyclerView.setLayoutManager(manager)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            item as GameRankItemBean
            UserProfileActivity.jumpActivity(this, item.userId.toString())
        }
        binding!!.recyclerView.adapter = adapter
        mViewModel!!.loadMonthRank()
        // Shown once here. A null emission still dismisses it and stops the refresh, and it leaves
        // the old list in place.
        LoadingDialog.getInstance(this).show()
        mViewModel!!.rankLiveData.observe(this) {
            LoadingDialog.getInstance(this).dismiss()
            binding!!.refreshLayout.finishRefresh()
            it?.let { it1 ->
                adapter.setNewData(it1.list)
                // selfRank fills the score, rank, name and avatar views that sit outside the
                // RecyclerView.
                var bean = it1.selfRank
                binding!!.scoreText.text = bean.gold
                binding!!.rankText.text = "${bean.rank}"
                binding!!.nameText.text = bean.nickName
                ImageUtil.displayStaticImage(
                    binding!!.avatarImage,
                    UrlManager.getRealHeadPath(bean.headPic),
                    R.mipmap.ic_default_main
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_game_rank
    }

    override fun initData(bundle: Bundle?) {
    }

    companion object {
        fun jumpActivity(context: Context) {
            val intent = Intent(context, FeedGameRankActivity::class.java)
            context.startActivity(intent)
        }
    }

    class RankAdapter :
        BaseQuickAdapter<GameRankItemBean, BaseViewHolder>(R.layout.item_feed_game_rank) {

        @SuppressLint("ResourceType", "SuspiciousIndentation")
        override fun convert(helper: BaseViewHolder, bean: GameRankItemBean?) {
            // Layout position counts the header, so the first data item is at 1 and ranks start at
            // 1 without any added offset.
            val position = helper.layoutPosition
            if (null != bean) {
                // Positions 1 to 3 get a medal. Data index 0 has layoutPosition 1 and gets
                // ic_game_rank_leve_one, index 2 gets the third medal, and index 3 falls through
                // to the text "4".
                if (position < 4 && position >= 1) {
                    helper.setGone(R.id.rankImage, true)
                    helper.setGone(R.id.rankText, false)
                    val res = if (position == 1) R.drawable.ic_game_rank_leve_one else
                        if (position == 2) R.drawable.ic_game_rank_leve_two else R.drawable.ic_game_rank_leve_three
                    helper.setImageResource(R.id.rankImage, res)
                } else {
                    helper.setGone(R.id.rankImage, false)
                    helper.setGone(R.id.rankText, true)
                    helper.setText(R.id.rankText, position.toString())
                }
                helper.setText(R.id.nameText, bean.nickName)
                helper.setText(R.id.moneyText, bean.gold)
                var imageView = helper.getView<ImageView>(R.id.headPic)
                // The raw headPic path goes through UrlManager.getRealHeadPath before it is
                // loaded.
                ImageUtil.displayUserHeadPic(mContext, imageView, UrlManager.getRealHeadPath(bean.headPic))
            }
        }
    }
}
