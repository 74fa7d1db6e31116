/*
 * Shows the latest game-room or gift event as a single line in rv_message and clears it after a
 * delay. EventBus delivers nine message types on the main thread to receiveMessage overloads,
 * which all call handleMessage; it replaces the adapter data with one GameChatUiBean and calls
 * start. start uses isPlaying so only one clear timer is pending at a time. The first message arms
 * a 2-second timer, and messages arriving before it fires replace the shown line without rearming
 * it. enterAnim and outAnim slide the list in and out and also drive start and isPlaying. init has
 * to run before any message arrives, since it registers for events and creates the adapter.
 */
package com.fenmelor.game.slice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.game.adapter.GameChatAdapter
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.ui.GameChatUiBean
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomBetMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomJoinMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomKickedMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomReadyMessage
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunDelayMessage
import com.lee.module_base.utils.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameNewMessageSlice : GameViewModelSlice() {
    private var msgAdapter: GameChatAdapter? = null
    /**
     * Handler() binds to the looper of the creating thread, and the clear timer runs there.
     */
    private val mHandler = Handler()
    /**
     * Set by start and reset by its timer or at the end of outAnim. It is the only guard against
     * stacking timers.
     */
    var isPlaying //处在消息处理状态中
            : Boolean = false

    /**
     * Slides the list from 78dp plus 2 pixels below its place up to its place over one second.
     * When the slide ends it calls start, so the line clears 2 seconds later.
     */
    private fun enterAnim() {

        //进入动画
        val objectAnimator = ObjectAnimator.ofFloat(
            mRootView.findViewById<RecyclerView>(R.id.rv_message), "translationY",
            ScreenUtil.dp2px(78F) + 2f, 0f
        )
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 1000
        objectAnimator.start()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Only the end callback acts. The other callbacks are empty.
            override fun onAnimationEnd(animation: Animator) {
                start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

    }

    /**
     * Reverses enterAnim, sliding the list back down over one second. Clearing isPlaying at the
     * end lets the next start arm a new timer.
     */
    private fun outAnim() {
        //退出动画
        val objectAnimator = ObjectAnimator.ofFloat(
            mRootView.findViewById<RecyclerView>(R.id.rv_message), "translationY",
            -0f, ScreenUtil.dp2px(78F) + 2f
        )
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 1000
        objectAnimator?.start()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                isPlaying = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    private fun start() {
        // While a timer is pending this returns at once, so the 2-second window counts from the
        // first message, not the latest.
        if (isPlaying) {
            return
        }
        isPlaying = true
        // After 2000 ms the list is emptied if it holds anything. isPlaying is then reset so the
        // next message arms a fresh timer.
        mHandler.postDelayed(Runnable {
            val size = msgAdapter?.data?.size!!
            if (size > 0) {
                msgAdapter?.setNewData(null)
            }
            isPlaying = false
        }, 2000)
    }

    /**
     * Messages replace the list rather than append to it, so it holds one item and the scroll
     * target below works out to 0 either way.
     */
    fun handleMessage(message: RoomContentMessage?) {
        val uiBean: GameChatUiBean = GameChatUiBean.getBean(message)
        msgAdapter?.setNewData(listOf(uiBean))
        mRootView.findViewById<RecyclerView>(R.id.rv_message).scrollToPosition(
            msgAdapter?.data?.size?.minus(
                1
            ) ?: 0
        )

        start()

    }

    override fun getLayoutId(): Int {
        return R.layout.feature_game_new_message
    }

    override fun init() {
        registerEvent()
        // LinearLayoutManager with only a context lays items out vertically. The adapter starts on
        // an empty list that handleMessage later replaces.
        mRootView.findViewById<RecyclerView>(R.id.rv_message).layoutManager = LinearLayoutManager(activity)
        msgAdapter =
            GameChatAdapter(mutableListOf<GameChatUiBean>())
        mRootView.findViewById<RecyclerView>(R.id.rv_message).adapter = msgAdapter
    }

    /**
     * The MAIN thread mode keeps adapter and view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomJoinMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomBetMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomOverMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomReadyMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomRunDelayMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomKickedMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: GameRoomMessage) {
        handleMessage(message)
    }

    /**
     * Gift and top-gift notices share the same one-line slot as game events, so each replaces
     * whatever is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: RoomGiftMessage) {
        handleMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: TopGiftNoticeMessage) {
        handleMessage(message)
    }
}
