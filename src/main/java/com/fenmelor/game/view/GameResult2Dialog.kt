/*
 * Shows the end-of-game result dialog: it parses a JSON list of player rankings from its
 * arguments, splits the players into the current user's team and the opponents, and fills the
 * score, coin, star and experience views. onViewCreated reads the "data" argument and runs
 * parseData once. onResume starts a ten-step countdown that ends by leaving the room. Play-again
 * notifies the registered ClickListener and then dismisses; quit dismisses and finishes the room.
 * onDestroy cancels any running timer.
 */
package com.fenmelor.game.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.game.details.GameInfoViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameResultBean
import com.lee.module_base.api.bean.game.GameRoomBean
import com.lee.module_base.api.bean.game.ui.GameResultUiBean
import com.lee.module_base.api.bean.staticbean.ThirdGameLevelBean
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.CircleImageView
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * Dismissal only takes effect while the dialog is hosted by a parent fragment; see the dismiss
 * override.
 */
class GameResult2Dialog : BaseDialogFragment<GameInfoViewModel>() {

    private lateinit var ivResultBg: ImageView
    private lateinit var ivTopWinOrLose: ImageView
    private lateinit var ivTopChampion: ImageView
    private lateinit var ivCircleOut: ImageView
    private lateinit var ivHead: CircleImageView
    private lateinit var ivStarAddOrSub: ImageView
    private lateinit var tvStar: TextView
    private lateinit var tvCoins: TextView
    private lateinit var ivCup: ImageView
    private lateinit var tvPer: TextView
    private lateinit var tvPlayed: TextView
    private lateinit var tvVs: TextView
    private lateinit var rvLeft: RecyclerView
    private lateinit var rvRight: RecyclerView
    private lateinit var layoutPlayAgain: LinearLayout
    private lateinit var tvCount: TextView
    private lateinit var tvQuit: TextView
    private lateinit var ivStarAddOrSubCoins: ImageView
    private lateinit var ivStarAddOrSubExp: ImageView
    private lateinit var layoutCoins: LinearLayout


    /**
     * These views are nullable and accessed with safe calls, except in the animation and
     * level-text methods, which use !! and throw if a view is missing.
     */
    private var layoutTop: ConstraintLayout? = null
    private var ivExpHead:CircleImageView? = null
    private var tvExpCurLevel: TextView? = null
    private var tvExpNextLevel: TextView? = null
    private var tvExpNextAdd: TextView? = null
    private var pbExp: UpGradeProgressBar? = null

    /**
     * Both values are in milliseconds. SHOW_TIME is how long the top banner stays visible between
     * the end of enterAnim and the start of outAnim.
     */
    private  val ANIMATION_DURATION = 500L
    val   SHOW_TIME = 3000.toLong()

    /**
     * Set by parseData to the first ranking entry that belongs to the current user. If no entry
     * matches, it stays null, and the team split and all personal result views are skipped.
     */
    var selfResult: GameResultBean.RankBeansBean? = null
    private var listener: ClickListener? = null
    /**
     * Both adapters start empty and receive their lists through setNewData in parseData.
     */
    private val leftAdapter: ResultAdapter = ResultAdapter(ArrayList())
    private val rightAdapter: ResultAdapter = ResultAdapter(ArrayList())
    private var result: String? = null

    private var rxTimer: RxTimer? = null

    companion object {
        fun instance() = GameResult2Dialog()

        /**
         * The JSON string is stored under the "data" key, which onViewCreated reads back before
         * parsing.
         */
        fun instance(result: String) = GameResult2Dialog().apply {
            arguments = Bundle().apply {
                putString("data", result)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_result_1
    }

    override fun initViews(view: View) {
        ivResultBg = view.findViewById(R.id.iv_game_result_bg)
        ivTopWinOrLose = view.findViewById(R.id.iv_top_win_or_lose)
        ivTopChampion = view.findViewById(R.id.iv_top_champion)
        ivCircleOut = view.findViewById(R.id.iv_circle_out)
        ivHead = view.findViewById(R.id.iv_circle_head)
        ivStarAddOrSub = view.findViewById(R.id.iv_star_add_or_sub)
        tvStar = view.findViewById(R.id.tv_star)
        tvCoins = view.findViewById(R.id.tv_coins)
        ivCup = view.findViewById(R.id.iv_cup)
        tvPer = view.findViewById(R.id.tv_per)
        tvPlayed = view.findViewById(R.id.tv_played)
        tvVs = view.findViewById(R.id.tv_vs)
        rvLeft = view.findViewById(R.id.rv_left)
        rvRight = view.findViewById(R.id.rv_right)
        layoutPlayAgain = view.findViewById(R.id.layout_play_again)
        tvCount = view.findViewById(R.id.tv_count)
        tvQuit = view.findViewById(R.id.tv_quit)
        ivStarAddOrSubCoins = view.findViewById(R.id.iv_star_add_or_sub_coins)
        ivStarAddOrSubExp  = view.findViewById(R.id.iv_star_add_or_sub_exp)
        layoutCoins = view.findViewById(R.id.layout_coins)
        layoutTop = view.findViewById(R.id.layout_top)
        ivExpHead = view.findViewById(R.id.iv_head)
        tvExpCurLevel = view.findViewById(R.id.tv_cur_level)
        tvExpNextLevel = view.findViewById(R.id.tv_next_level)
        tvExpNextAdd = view.findViewById(R.id.tv_exp_add)
        pbExp = view.findViewById(R.id.pb_exp)


        rvLeft.adapter = leftAdapter
        rvRight.adapter = rightAdapter

        // The play-again row and the quit text both end the dialog: the first asks the listener to
        // join again, the second leaves the room.
        RxViewUtils.setOnClickListeners(layoutPlayAgain, this::playAgain)
        RxViewUtils.setOnClickListeners(tvQuit, this::clickBtn)
    }

    override fun initData() {

    }


    private fun clickBtn(view: View){
        quit()
    }

    // Counts down ten seconds, then leaves the room
    @SuppressLint("SetTextI18n")
    private fun countQuit() {
        // The previous timer is cancelled before a new one is created, so repeated onResume calls
        // never leave two countdowns running, and the count restarts from ten.
        rxTimer?.cancel()
        rxTimer = RxTimer()
        rxTimer?.interval(this, 0, 1000) { it ->
            tvCount.text = "(" + (10 - it) + ")"
            // At tick 10 the timer is cancelled and cleared before quit, so no further tick can
            // call quit a second time.
            if (it == 10L) {
                rxTimer?.let {
                    it.cancel()
                    rxTimer = null
                }
                quit()
            }
        }
    }


    @SuppressLint("ObjectAnimatorBinding")
    private fun enterAnim(){
        // The banner slides from one full measured height above its resting place down to 0 over
        // 1000 ms. The height must already be measured, and layoutTop must be non-null, or !!
        // throws.
        val anim = ObjectAnimator.ofFloat(layoutTop, "translationY", -(layoutTop?.measuredHeight?.toFloat()!!), 0f)
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.start()
        anim.addListener(object :Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator) {
                // The Handler binds to the looper of the thread where the animation ends, and runs
                // outAnim after SHOW_TIME.
                Handler().postDelayed({ outAnim() }, SHOW_TIME)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
    }

    @SuppressLint("StringFormatMatches")
    private fun initObserver(userGameLevelModel: ThirdGameLevelBean) {
        enterAnim()
        // Each emission of userGameInfo refreshes the played and won counts, the win rate and the
        // experience avatar.
        mViewModel.userGameInfo.observe(this, Observer {
            val userGameLevel = it.userGameLevelModel.userGameLevel
            tvPlayed.text = ResourceHelper.getString(
                R.string.text_played_win,
                userGameLevel.playCount.toString() + ".",
                userGameLevel.winCount.toString()
            )
            // With zero wins the rate is 0 without dividing. Otherwise integer division truncates,
            // for example 3 wins in 8 plays gives 300 / 8 = 37, shown as "37%".
            val odds = if (userGameLevel.winCount == 0L) {
                0L
            } else {
                userGameLevel.winCount * 100 / userGameLevel.playCount
            }
            tvPer.text = getString(R.string.text_odds, "$odds%")

            val gameScore = userGameLevel.gameScore
            ImageUtil.displayUserHeadPic(ivExpHead, UrlManager.getRealHeadPath(it.headPic))
        })


    }

    private fun initResultData() {
        parseData()
    }


    @SuppressLint("ObjectAnimatorBinding")
    internal fun outAnim(){
        // The banner moves from 5 dp above its resting place to one full height above it.
        // AnticipateOvershootInterpolator first pulls it slightly the other way, then overshoots.
        // At the end the banner is made invisible, so it stays hidden wherever the overshoot
        // leaves it.
        val anim = ObjectAnimator.ofFloat(layoutTop, "translationY",  -ScreenUtil.dp2px(5f).toFloat(), -(layoutTop?.measuredHeight?.toFloat()!!))
        anim.interpolator = AnticipateOvershootInterpolator()
        anim.duration = ANIMATION_DURATION
        anim.start()
        anim.addListener(object :Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator) {
                layoutTop?.visibility = View.INVISIBLE
            }
            override fun onAnimationCancel(p0: Animator) {
            }
            override fun onAnimationRepeat(p0: Animator) {
            }
            override fun onAnimationStart(p0: Animator) {
            }
        })
    }

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    private fun parseData() {
        var userScore = 0

        // When no JSON was passed, every result view keeps its layout defaults. Only the
        // background and the clearGameUser call below still run.
        result?.let {
            val rankBeansList =
                    GsonUtil.GsonToList(it, GameResultBean.RankBeansBean::class.java)
            val uiList: ArrayList<GameResultUiBean> = ArrayList()
            for (rankBeansBean: GameResultBean.RankBeansBean in rankBeansList) {
                // Each ranking is paired with a new users bean that carries only the nickname and
                // head picture, because the adapter reads the avatar from usersBean.
                val gameUsersBean = GameRoomBean.GameUsersBean()
                gameUsersBean.nickName = rankBeansBean.nickName
                gameUsersBean.headPic = rankBeansBean.headPic
                uiList.add(GameResultUiBean(rankBeansBean, gameUsersBean))
            }

            // The loop stops at the first match, so userScore comes from that entry's score and is
            // later shown as its absolute value in the experience row.
            for (rankBeansBean: GameResultBean.RankBeansBean in rankBeansList) {
                if (KtUtils.isMe(rankBeansBean?.userId.toString())) {
                    selfResult = rankBeansBean
                    userScore = rankBeansBean.score
                    break
                }
            }

            // Own team goes left, the opponents right
            val listLeft = ArrayList<GameResultUiBean>()
            val listRight = ArrayList<GameResultUiBean>()
            var left = 0
            var right = 0
            // Players on selfResult's team go to the left list, everyone else to the right. left
            // and right end up holding the gameScore of the last player added to each side. For
            // example, a last own-team gameScore of 3 and a last opponent gameScore of 1 give
            // "3:1".
            for (bean: GameResultUiBean in uiList) {
                selfResult?.let {
                    if (it.team == bean.rankBeansBean.team) {
                        left = bean.rankBeansBean.gameScore
                        listLeft.add(bean)
                    } else {
                        right = bean.rankBeansBean.gameScore
                        listRight.add(bean)
                    }
                }
            }

            // In right-to-left layouts the numbers are swapped, so each score stays next to its
            // team's list.
            if (AppUtils.isRTL()) {
                tvVs.text = "" + right + ":" + left
            } else {
                tvVs.text = "" + left + ":" + right
            }

            // The column count depends only on the own team's size: a single player gives one
            // column for both grids, and any other count, including zero, gives two.
            if (listLeft.size == 1) {
                rvLeft.layoutManager = GridLayoutManager(context, 1)
                rvRight.layoutManager = GridLayoutManager(context, 1)
            } else {
                rvLeft.layoutManager = GridLayoutManager(context, 2)
                rvRight.layoutManager = GridLayoutManager(context, 2)
            }

            leftAdapter.setNewData(listLeft)
            rightAdapter.setNewData(listRight)

            selfResult?.let {
                // The text shows the magnitude and the icon shows the sign. For example, gold -20
                // displays "20" with the subtract icon. Gold 0 hides the coin row entirely.
                tvCoins.text = abs(it.gold).toString()
                ImageUtil.displayStaticImage(ivHead, UrlManager.getRealHeadPath(it.headPic))
                layoutCoins.visibility = View.VISIBLE
                if (it.gold>0){
                    ivStarAddOrSubCoins.setImageResource(R.drawable.add)
                }else if (it.gold < 0){
                    ivStarAddOrSubCoins.setImageResource(R.drawable.subtract)
                }else{
                    layoutCoins.visibility = View.GONE
                }
                tvStar.text = abs(it.star).toString()
                // A positive star change shows the win art and the champion badge. A negative
                // change shows the lose art. Zero shows the tie art with the add icon, and the
                // lose button background is used for both the tie and the loss cases.
                if (it.star>0){
                    ivTopWinOrLose.setImageResource(R.drawable.main_game_result_1_1_lose_win_win)
                    ivTopChampion.visibility = View.VISIBLE
                    ivCircleOut.setImageResource(R.drawable.main_game_result_1_1_lose_win_circle_out)
                    ivStarAddOrSub.setImageResource(R.drawable.add)
                    layoutPlayAgain.setBackgroundResource(R.drawable.main_game_result_1_1_lose_win_button_bg_win)
                }else if (it.star < 0){
                    ivTopWinOrLose.setImageResource(R.drawable.main_game_result_1_1_lose_win_lose)
                    ivTopChampion.visibility = View.INVISIBLE
                    ivCircleOut.setImageResource(R.drawable.main_game_result_1_1_lose_win_out)
                    ivStarAddOrSub.setImageResource(R.drawable.subtract)
                    layoutPlayAgain.setBackgroundResource(R.drawable.main_game_result_1_1_lose_win_button_bg_lose)
                }else{
                    ivTopWinOrLose.setImageResource(R.drawable.main_game_result_1_1_lode_win_tie)
                    ivTopChampion.visibility = View.INVISIBLE
                    ivCircleOut.setImageResource(R.drawable.main_game_result_1_1_lose_win_circle_out)
                    ivStarAddOrSub.setImageResource(R.drawable.add)
                    layoutPlayAgain.setBackgroundResource(R.drawable.main_game_result_1_1_lose_win_button_bg_lose)
                }

                // A zero score counts as a gain here, so the add icon is shown next to "0".
                if (userScore >= 0) {
                    ivStarAddOrSubExp.setImageResource(R.drawable.add)
                } else {
                    ivStarAddOrSubExp.setImageResource(R.drawable.subtract)
                }
                tvExpNextAdd?.text = userScore.absoluteValue.toString()
            }

        }

        // The background image is set whether or not the result parsed.
        ImageUtil.displayStaticImage(context, ivResultBg, R.drawable.shape_dialog_out_head_bg)

        // The room manager's game users are cleared after every parse, including when result is
        // null.
        GameRoomManager.getInstance().clearGameUser()
    }


    private fun playAgain(view: View) {
        // The listener runs before dismiss, so the caller can start joining while the dialog is
        // still attached. With no listener set, this only dismisses.
        listener?.joinGame()
        dismiss()
    }


    private fun quit() {
        // The room is finished even when dismiss does nothing, so quitting always leaves the room.
        dismiss()
        GameRoomManager.getInstance().finishRoom()
    }


    @SuppressLint("SetTextI18n")
    private fun setLvText(curLv:Int, nextLv:Int){
        // The !! calls throw if the level views were not found in the layout.
        tvExpCurLevel!!.text = "LV$curLv"

        tvExpNextLevel!!.text = "LV$nextLv"
    }

    interface ClickListener {
        fun joinGame()
    }

    fun setClick(listener: ClickListener) {
        this.listener = listener
    }

    override fun dismiss() {
        // Without a parent fragment the dialog stays open. It only closes when the room finish or
        // the host removes it.
        if (parentFragment != null) {
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onResume() {
        super.onResume()
        // The countdown begins each time the dialog resumes, not when it is created.
        countQuit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be read before initResultData, because parseData uses result directly.
        result = arguments?.getString("data")
        initResultData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the ticks from touching tvCount or calling quit after the fragment
        // is destroyed.
        rxTimer?.let {
            it.cancel()
            rxTimer = null
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ResultAdapter(dataList: List<GameResultUiBean>) :
            BaseMultiItemQuickAdapter<GameResultUiBean, BaseViewHolder>(dataList) {

        init {
            // Types 1 and 2 share one item layout, so both kinds of entry render identically.
            addItemType(1, R.layout.item_game_result)
            addItemType(2, R.layout.item_game_result)
        }

        override fun convert(helper: BaseViewHolder, item: GameResultUiBean?) {
            val ivStarAddOrSub = helper.getView<View>(R.id.iv_score_add_or_sub)
            item?.rankBeansBean?.let {
                // The icon follows the sign of the player's score, and resource 0 clears it when
                // the score is zero. The text always shows the absolute value, so -5 displays "5"
                // with the subtract icon.
                if (it.score > 0) {
                    (ivStarAddOrSub as ImageView).setImageResource(R.drawable.add)
                } else if (it.score < 0) {
                    (ivStarAddOrSub as ImageView).setImageResource(R.drawable.subtract)
                } else if (it.score == 0) {
                    (ivStarAddOrSub as ImageView).setImageResource(0)
                }

                helper.setText(R.id.tv_score, abs(it.score).toString())
            }


            val ivHead = helper.getView<CircleImageView>(R.id.iv_circle_head)
            // When the item or its head picture is null, an empty path is passed to
            // getRealHeadPath.
            ImageUtil.displayUserHeadPic(ivHead, UrlManager.getRealHeadPath(item?.usersBean?.headPic?:""))
        }


    }
}
