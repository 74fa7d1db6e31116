/*
 * Shows the ranking screen for one game type, which it takes from the launching Intent; a missing
 * or empty type closes the screen before any view is built. The type is handed to the view model
 * before initView starts loading, and initObserver then binds four view-model streams to the UI.
 * The streams are the ranked list for the RecyclerView, a loading flag that drives a shared
 * dialog, the current user's own rank row, and last month's entries, whose ranks 1 to 3 fill three
 * fixed top slots through setTopItemUi. Tapping a list row or a top-slot avatar opens that user's
 * profile.
 */
package com.fenmelor.game.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.R
import com.fenmelor.game.adapter.GameRankAdapter
import com.fenmelor.game.viewmodel.GameRankViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.fenmelor.widget.LevelView
import com.lee.module_base.api.bean.game.GameMonthRankBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.LoadingDialog

/**
 * 游戏排行榜
 */
class GameRankActivity : BaseMVVMActivity<GameRankViewModel>() {

    /**
     * Set from the "gameType" extra that jumpActivity writes; kept so the view model can be given
     * the same value.
     */
    var gameType: String? = null
    var myAdapter: GameRankAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_game_rank

    override fun processLogic() {
        gameType = intent.getStringExtra("gameType")
        // TextUtils.isEmpty treats null and "" alike, so either one finishes the activity; the
        // return stops view setup on a finishing screen.
        if (TextUtils.isEmpty(gameType)) {
            finish()
            return
        }

        // Assigned before initView so the view model already holds the type when loadRankList runs
        // there.
        mViewModel?.gameType = gameType

        initView()

        initObserver()
    }

    private fun initObserver() {
        mViewModel?.rankListLiveData?.observe(this) {
            // Each emission replaces the adapter's whole data set rather than appending to it.
            myAdapter?.setNewData(it)
        }
        // 1 表示正在加载
        mViewModel?.loadState?.observe(this) {
            // Only the value 1 shows the dialog; any other value, null included, dismisses it.
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }

        // 自己的排名
        mViewModel?.selfRankBean?.observe(this) { bean ->
            val beforeRank = bean ?: return@observe
            // A null bean returns before this point, so the self row keeps whatever it showed
            // last.
            ImageUtil.displayUserHeadPic(this, findViewById(R.id.iv_self_head_pic), UrlManager.getRealHeadPath(beforeRank.headPic))
            findViewById<TextView?>(R.id.tv_self_rank_position)?.text = beforeRank.rank.toString()
            findViewById<TextView?>(R.id.tv_self_rank_star)?.text = beforeRank.score.toString()
            findViewById<TextView?>(R.id.iv_self_user_name)?.text = beforeRank.nickName
        }

        // 之前的排行榜，1-3
        mViewModel?.lastMonthLiveData?.observe(this) { beforeRanks ->
            for (beforeRank in beforeRanks.orEmpty()) {
                // Entries ranked outside 1 to 3 are skipped, and a duplicate rank overwrites the
                // slot filled by the earlier entry; a rank missing from the list leaves its slot
                // as the layout defines it.
                when (beforeRank.rank) {
                    1 -> setTopItemUi(
                        beforeRank,
                        findViewById(R.id.tv_game_before_rank_user_name_1),
                        findViewById(R.id.iv_game_before_rank_1),
                        findViewById(R.id.iv_game_before_rank_position_logo1),
                        findViewById(R.id.iv_before_rank1_rich),
                        findViewById(R.id.iv_before_rank1_charm),
                        findViewById(R.id.iv_before_rank1_level),
                        findViewById(R.id.iv_before_rank1_noble),
                        findViewById(R.id.tv_game_before_rank_star)
                    )

                    2 -> setTopItemUi(
                        beforeRank,
                        findViewById(R.id.tv_game_before_rank_user_name_2),
                        findViewById(R.id.iv_game_before_rank_2),
                        findViewById(R.id.iv_game_before_rank_position_logo2),
                        findViewById(R.id.iv_before_rank2_rich),
                        findViewById(R.id.iv_before_rank2_charm),
                        findViewById(R.id.iv_before_rank2_level),
                        findViewById(R.id.iv_before_rank2_noble),
                        findViewById(R.id.tv_game_before_rank_star2)
                    )

                    3 -> setTopItemUi(
                        beforeRank,
                        findViewById(R.id.tv_game_before_rank_user_name_3),
                        findViewById(R.id.iv_game_before_rank_3),
                        findViewById(R.id.iv_game_before_rank_position_logo3),
                        findViewById(R.id.iv_before_rank3_rich),
                        findViewById(R.id.iv_before_rank3_charm),
                        findViewById(R.id.iv_before_rank3_level),
                        findViewById(R.id.iv_before_rank3_noble),
                        findViewById(R.id.tv_game_before_rank_star3)
                    )
                }
            }
        }
    }

    private fun initView() {
        // 初始化recyclerView
        findViewById<RecyclerView?>(R.id.rcl_view)?.layoutManager = LinearLayoutManager(this)
        // The adapter is built with the row layout and attached below, after the layout manager,
        // so the list can render rows.
        myAdapter = GameRankAdapter(R.layout.item_game_rank_list)
        findViewById<RecyclerView?>(R.id.rcl_view)?.adapter = myAdapter
        myAdapter?.setOnItemClickListener { _, _, i ->
            val item = myAdapter?.getItem(i)
            UserProfileActivity.jumpActivity(this, item?.userId.toString())
        }

        mViewModel?.loadRankList()
    }

    /**
     * Fills one top slot from an entry; all eight views must be present or nothing is changed.
     */
    private fun setTopItemUi(
        beforeRank: GameMonthRankBean.ListBean,
        name: TextView?,
        headPic: ImageView?,
        headTitle: View?,
        rich: ImageView?,
        charm: ImageView?,
        level: LevelView?,
        noble: ImageView?,
        score: TextView?
    ) {
        // findViewById answers nullable views; every slot view is in activity_game_rank.
        if (name == null || headPic == null || headTitle == null || rich == null || charm == null
            || level == null || noble == null || score == null
        ) {
            return
        }
        name.text = beforeRank.nickName
        // The avatar and position logo are made visible only when an entry exists for this slot.
        headPic.visibility = View.VISIBLE
        headTitle.visibility = View.VISIBLE
        ImageUtil.displayUserHeadPic(this, headPic, UrlManager.getRealHeadPath(beforeRank.headPic))
        // The riches image comes from getAltResId while the charm image comes from getLevelResId;
        // with no userRichesCharm data, both images keep their current source.
        beforeRank.userRichesCharm?.let {
            rich.setImageResource(LevelConfigTable.getInstance().getAltResId(it.richesLevel))
            charm.setImageResource(LevelConfigTable.getInstance().getLevelResId(it.charmLevel))
        }
        beforeRank.levelInfoBean?.let {
            level.setLevel(it.level)
        }
        beforeRank.noble?.let {
            val type = it.nobleType
            // The medal is set only for a type NobleResources accepts; otherwise the noble image
            // is left unchanged.
            if (NobleResources.isValidLevel(type)) {
                noble.setImageResource(NobleResources.getMedalIcon(type))
            }
        }
        score.text = beforeRank.score.toString()
        score.visibility = View.VISIBLE
        // The click captures this entry, so the avatar opens the profile of the user who currently
        // holds the slot.
        RxViewUtils.setOnClickListeners(headPic) { UserProfileActivity.jumpActivity(this, beforeRank.userId.toString()) }
    }

    companion object {

        /**
         *  跳转
         *
         * @param context    上下文
         * @param gameType   游戏类型
         */
        fun jumpActivity(context: Context, gameType: String) {
            val intent = Intent(context, GameRankActivity::class.java)
            // Writes the same key that processLogic reads; a missing or empty value makes the
            // screen close at once.
            intent.putExtra("gameType", gameType)
            context.startActivity(intent)
        }
    }
}
