/*
 * Embeds a mini-game in the audio room and drives its ready, start and quit buttons from the game
 * view model's live data. Room info from AudioRoomManager triggers switchGame, which sets the view
 * rectangle and language on the QuickStartGameViewModel before asking it to load. The model then
 * pushes the game view, state, captain, ready and loading updates back through observers
 * registered on the activity. Flags such as isIn, isReady and canStart are shared by those
 * observers, the EventBus handlers and the click handlers. setButtonState and canShowBtnContainer
 * turn these flags into visible controls, and settlement, win and coin-exchange dialogs open from
 * the same events.
 */
package com.fenmelor.room.slice

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.R
import com.fenmelor.room.RoomOpration
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.OpenUserCardEvent
import com.fenmelor.room.bean.event.NetWorkConnectEvent
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.sud.dialog.GameSettleAccountDialog
import com.fenmelor.sud.dialog.GameWinDialog
import com.fenmelor.user.dialog.GameCoinExchangeDialog
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.sud.ClickUserBean
import com.lee.module_base.api.bean.sud.GameLoadingProgressModel
import com.lee.module_base.api.bean.sud.GameSelectBean
import com.lee.module_base.api.bean.sud.SudCaptainBean
import com.lee.module_base.api.bean.sud.SudGameStateBean
import com.lee.module_base.api.bean.sud.SudReadyBean
import com.lee.module_base.api.bean.sud.SuddenGameRoomUserChangeBean
import com.lee.module_base.api.bean.sud.SuddenGameSettleBean
import com.lee.module_base.api.bean.sud.SuddenGameStateEvent
import com.lee.module_base.api.bean.sud.TicketBean
import com.lee.module_base.api.bean.sud.UserReadyChipBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.GameManager
import com.lee.module_base.base.manager.LanguageManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.base.sud.QuickStartGameViewModel
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RoomBgSlice_Refresh
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ThreadUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.opensource.svgaplayer.SVGAImageView
import app.live.LiveRoomManager
import rtc.AudioFrameBuffer
import rtc.AudioFrameCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/***
 *  SUD 棋牌 组件
 *
 */
class RoomSudGameSlice : BaseSlice<RoomActivity>(), GameSettleAccountDialog.OnSettleAccountListener {

    /**
     * Holds at most one game view pushed by gameViewLiveData; it is emptied before each new view
     * is added, and also when the pushed view is null.
     */
    private lateinit var mGameContainer: FrameLayout

    private lateinit var mClickArea: View

    /**
     * Changed only through canShowBtnContainer, which keeps it gone whenever isIn is false,
     * whatever the requested visibility.
     */
    private lateinit var mBtnContainer: LinearLayoutCompat

    /**
     * A tap calls gameQuit, which shows the loading dialog; the userGameQuit or errorLiveData
     * observer dismisses it.
     */
    private lateinit var mQuit: TextView

    /**
     * Visible only while the captain check in setButtonState passes; other users never see it.
     */
    private lateinit var mStartContainer: View

    /**
     * Animated and static faces of the ready/start button; setButtonState shows exactly one of the
     * two on every call.
     */
    private lateinit var mReadyStartSvg: SVGAImageView
    private lateinit var mReadyStartIv: ImageView

    /**
     * Label and click target of the main button; its text follows isReady and the captain check,
     * and a tap goes to gameReadyOrStart.
     */
    private lateinit var mReadyOrStart: TextView

    /**
     * Shown only to a ready captain while canStart is true; avatar clicks, quitting, starting,
     * mTipOk and EVENT_CLOSE_TOOL_TIP all hide it.
     */
    private lateinit var mTip: View

    private lateinit var mTipOk: View

    /**
     * Filled from GameManager.instance on the first initGameViewModel call; until then every
     * null-safe call on it in this class does nothing.
     */
    internal var mGameViewModel: QuickStartGameViewModel? = null

    /**
     * Last value from gameStateLiveData, -1 until the first one arrives; playingExit reads it on
     * destroy and reports only for state 2.
     */
    private var sudGameState = -1

    //是否加入游戏
    private var isIn = false

    //自己是否准备
    private var isReady = false

    //是否可以开始游戏
    private var canStart = false

    //是否队长
    private var isCaptain = false

    //游戏ID
    private var mGameId: Long = 0L

    //游戏是否加载完成
    private var isLoadingSuccess = false

    //游戏结算
    private var mGameSettleBean: SuddenGameSettleBean? = null

    //游戏币兑换弹框是否正在显示
    private var isShowGameCoinDialog = false

    /**
     * Starts true and is cleared by the first MasterChangeRoomTypeData event. After that, only the
     * host is put on a mic automatically after joining.
     */
    private var mCanUpMic = true

    fun isIn(): Boolean {
        return isIn
    }

    /**
     * Changing this does not redraw anything by itself; callers follow it with
     * canShowBtnContainer, which reads the new value.
     */
    fun setIn(value: Boolean) {
        isIn = value
    }

    /**
     * Views are bound by initView before initObserver runs, because LiveData can deliver a cached
     * value to a new observer, and those observers touch mGameContainer and mBtnContainer.
     */
    override fun initData() {
        registerEvent()
        initView()
        initObserver()
    }

    override fun getLayoutId(): Int {
        return R.layout.slice_room_sudgame
    }

    /**
     * Sets up two linked chains. Game room info either loads the game or tears it down, and is
     * then passed on to RoomGameUtil. RoomGameUtil's roomToGameLiveData in turn shows or hides
     * this slice by room type.
     */
    private fun initObserver() {
        initGameViewModel()
        val roomInfoLiveData = AudioRoomManager.getInstance().gameRoomInfoLiveData
        roomInfoLiveData.observe(activity, Observer { roomInfo: RoomInfoBean? ->
            if (null != roomInfo) {
                // The current game is released for every non-null room. A ROOM_MIC_GAME room is
                // then followed by onCreate and switchGame, and any other room leaves the game
                // released.
                mGameViewModel?.onSliceDestroy()
                if (roomInfo.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                    mGameViewModel?.onCreate()
                    LogUtils.d("sud game ----> roomInfo " + roomInfo.roomId + " -- " + roomInfo.suddenGameType + " -- " + roomInfo.suddenGameId)
                    switchGame(roomInfo.roomId.toLong(), roomInfo.suddenGameId, roomInfo.suddenGameType)
                } else {
                    // Leaving game mode clears the per-round flags and hides the buttons.
                    // setIn(false) comes first, so canShowBtnContainer hides them because of isIn,
                    // not only because of its argument.
                    setIn(false)
                    isReady = false
                    isCaptain = false
                    isLoadingSuccess = false
                    mGameId = 0
                    canShowBtnContainer(false)
                }

                // 通知房间变化
                RoomGameUtil.setRoomToGameChanged(roomInfo)
            }
        })
        RoomGameUtil.roomToGameLiveData.observe(
            activity
        ) { roomToGameBean: RoomInfoBean? ->
            if (null != roomToGameBean) {
                //每次切换房间模式就改变游戏组件的显示
                showOrHide(roomToGameBean.roomType)
            }
        }
    }

    /**
     * 初始化游戏相关的回调
     */
    private fun initGameViewModel() {
        // Reuses the view model it already holds; only the first call fetches it, but onCreate
        // runs on every call.
        if (null == mGameViewModel) {
            mGameViewModel = GameManager.instance.mGameViewModel
        }
        mGameViewModel?.onCreate()
        mGameViewModel?.gameViewLiveData?.observe(
            activity
        ) { view: View? ->
            LogUtils.d("sud game ----> gameViewLiveData = " + view + "--thread--" + Thread.currentThread())
            // A null view means the game has no view to show, so the container is just emptied.
            if (view == null) {
                mGameContainer.removeAllViews()
                return@observe
            }
            if (mGameContainer.childCount > 0) {
                mGameContainer.removeAllViews()
            }
            view.let {
                // addView throws if the child still has a parent, so the view is detached first;
                // this removes every child of that old parent, not only the game view.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeAllViews()
                }
                mGameContainer.addView(
                    it,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        mGameViewModel?.gameStateLiveData?.observe(
            activity, Observer { state: Int? ->
                if (null != state) {
                    // The state is stored before the -2 check, so a -2 still updates sudGameState
                    // but skips the playing flag and the button changes.
                    sudGameState = state
                    // State 2 sets gamePlaying to 1; every other state except -2 sets it to 0. For
                    // example, after 2 and then 0, isGamePlaying becomes false again.
                    when (state) {
                        -2 -> {
                            return@Observer
                        }
                        2 -> {
                            AudioRoomManager.getInstance().setGamePlaying(1)
                        }
                        else -> {
                            AudioRoomManager.getInstance().setGamePlaying(0)
                        }
                    }
                    // States 1 and 2 hide the buttons, and any other state asks to show them,
                    // still subject to isIn. Every branch posts EVENT_SHOW_SELECT carrying the raw
                    // state.
                    when (state) {
                        1 -> {
                            canShowBtnContainer(false)
                            EventBus.getDefault()
                                .post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT, state))
                        }
                        2 -> {
                            canShowBtnContainer(false)
                            EventBus.getDefault()
                                .post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT, state))
                        }
                        else -> {
                            canShowBtnContainer(true)
                            EventBus.getDefault()
                                .post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT, state))
                        }
                    }
                }
            }
        )
        mGameViewModel?.playerInLiveData?.observe(
            activity
        ) { playerIn: Boolean ->
            LogUtils.d("sud game ----> 是否加入 = $playerIn")
            // On joining, the user is readied automatically with gameReady(1) unless a round is
            // already playing; in that case only a return-to-game report is sent.
            setIn(playerIn)
            if (playerIn) {
                if (!AudioRoomManager.getInstance().isGamePlaying) {
                    mGameViewModel?.gameReady(1)
                } else {
                    val reportBean =
                        ReportBean.gameDuration("DataSta_Open_G3ReturnGame")
                    ReportUtils.report(reportBean)
                }
            }
            canShowBtnContainer(playerIn)
        }
        mGameViewModel?.gameStartedLiveData?.observe(
            activity
        ) { started: Boolean ->
            if (started) {
                // Only a true value requests chip data; a false value is ignored.
                mGameViewModel?.getMyChipData()
            }
        }
        mGameViewModel?.userGameReady?.observe(
            activity, Observer { ready: SudReadyBean? ->
                LoadingDialog.getInstance(activity).dismiss()
                ready?.let {
                    // Only an update about the current user changes isReady; updates about other
                    // players just trigger the redraw.
                    if (UserManager.getInstance().userId == ready.userId.toLong()) {
                        isReady = ready.isReady
                    }
                }
                setButtonState()
            })
        mGameViewModel?.captainLiveData?.observe(
            activity, Observer { bean: SudCaptainBean? ->
                bean?.let {
                    // Becomes true only when the bean is about the current user and flags captain,
                    // so a captain update about someone else resets it to false.
                    isCaptain = (UserManager.getInstance().userId == bean.userId.toLong()
                            && bean.isCaptain)
                    setButtonState()
                }
            }
        )
        mGameViewModel?.gameLoadingProgressLiveData?.observe(
            activity, Observer { model: GameLoadingProgressModel? ->
                model?.let {
                    // Loading counts as done only when progress is 100, retCode is 0 and stage is
                    // 3 together; each earlier progress report asks to hide the buttons.
                    isLoadingSuccess =
                        (model.progress == 100 && model.retCode == 0 && model.stage == 3) //游戏加载进度回调 -- 加载完毕
                    canShowBtnContainer(isLoadingSuccess)
                }
            })
        mGameViewModel?.gameEndLiveData?.observe(
            activity
        ) { settle: SudMGPMGState.MGCommonGameSettle? ->
            LogUtils.d("sud game ----> 结算 gameEndLiveData " + settle + settle?.gameMode + "---" + settle?.gameRoundId)
            // The settle dialog opens here only for a non-empty round id, at least one result and
            // sudGameType 4. The saved bean is then cleared, so the next type-4 end cannot show it
            // again.
            if (settle != null) {
                if (!TextUtils.isEmpty(settle.gameRoundId)) {
                    val size = settle.results?.size ?: 0
                    if (size > 0) {
                        if (AudioRoomManager.getInstance().sudGameType == 4) {
                            // If EVENT_SETTLE_ACCOUNT has not arrived yet, the bean is null and
                            // showGameSettleDialog shows nothing.
                            showGameSettleDialog(mGameSettleBean)
                            mGameSettleBean = null
                        }
                    }
                }
            }
        }
        mGameViewModel?.gameRoundIdLiveData?.observe(
            activity, Observer { bean: SudGameStateBean? ->
                bean?.let { AudioRoomManager.getInstance().setGameRoundId(it.gameRound) }
            })
        //接收点击用户头像事件
        mGameViewModel?.clickUserAvatar?.observe(
            activity, Observer { bean: ClickUserBean? ->
                bean?.let {
                    // The card is opened with the model's uid; bean.userId is only logged.
                    clickUserAvatar(bean.userId, bean.model.uid)
                }
            }
        )
        //接收错误消息事件
        mGameViewModel?.errorLiveData?.observe(
            activity, Observer { code: Int? ->
                LoadingDialog.getInstance(activity).dismiss()
                code?.let {
                    // 70101 opens the coin exchange dialog and quits the game, and -1 does
                    // nothing. The other two codes show a toast, and any unlisted code only
                    // dismisses the loading dialog.
                    when (code) {
                        70101 -> {
                            // 余额不足
                            LogUtils.d("showRechargeDialog -- errorLiveData")
                            showRechargeDialog()
                            mGameViewModel?.gameQuit()
                        }
                        -1 -> {}
                        520006 -> {
                            // 是否有人未准备
                            ToastUtils.showShort(
                                ResourceHelper.getString(R.string.is_there_anyone_who_is_not_ready)
                            )
                        }
                        520015 -> {
                            // 人数不足
                            ToastUtils.showShort(
                                ResourceHelper.getString(R.string.the_number_of_people_is_not_enough)
                            )
                        }
                    }
                }
            }
        )
        //用户主动退出事件
        mGameViewModel?.userGameQuit?.observe(
            activity, Observer { LoadingDialog.getInstance(activity).dismiss() })
        //用户是否开启ASR
        mGameViewModel?.gameASRLiveData?.observe(
            activity, Observer { open: Boolean? ->
                if (null != open) {
                    //注册获取录制数据的回调
                    if (open) {
                        // Non-null frames are passed to the view model on the main thread,
                        // whatever thread the callback runs on; null frames are dropped.
                        val frameObserver = object : AudioFrameCallback {
                            override fun onCallback(audioFrame: AudioFrameBuffer?) {
                                if (audioFrame != null) {
                                    ThreadUtils.runOnMainThread {
                                        mGameViewModel?.onCapturedAudioData(audioFrame)
                                    }
                                }
                            }
                        }
                        // A true value registers a new observer each time it arrives; false
                        // unregisters asynchronously.
                        LiveRoomManager.getInstance().setAudioFrameObserver(frameObserver)
                    } else {
                        //不注册默认关闭
                        LiveRoomManager.getInstance().unregisterAudioObserverAsync()
                    }
                }
            })
        //用户自己的门票信息
        mGameViewModel?.userProfileLiveData?.observe(
            activity, Observer { tickets: Int? ->
                tickets?.let {
                    // A value of -1 is skipped, and the ticket check runs only while no round is
                    // playing. For example, with a room ticket of 100, a count of 120 joins and
                    // may take a mic, while 80 opens the coin exchange dialog.
                    if (tickets != -1) {
                        if (!AudioRoomManager.getInstance().isGamePlaying) {
                            if (canTickets(tickets)) {
                                mGameViewModel?.getPlayerNum()
                                mGameViewModel?.sudGameJoin()

                                //自动上麦
                                if (AudioRoomManager.getInstance().isHost) {
                                    autoUpMic()
                                } else {
                                    if (mCanUpMic) {
                                        autoUpMic()
                                    }
                                }
                            } else {
                                LogUtils.d("showRechargeDialog -- userProfileLiveData")
                                showRechargeDialog()
                            }
                        }
                    }
                }
            })

        //接收 - 准备后，服务端返回当前用户游戏币
        mGameViewModel?.userReadyChipLiveData?.observe(
            activity, Observer<UserReadyChipBean?> { userReadyChipBean: UserReadyChipBean? ->
                userReadyChipBean?.run {
                    // Keeps the cached coin count in step with the server after readying; the
                    // exchange dialog compares against this cached value.
                    UserManager.getInstance().setGameCoinNum(currentChip)
                }
            })
    }

    /**
     * Looks at most at the first nine mic slots, in order, and requests the first empty one. It
     * stops without a request if the user already holds an earlier slot. For example, slot 1 held
     * by another user and slot 2 empty gives userUpMic(2).
     */
    private fun autoUpMic() {
        AudioRoomManager.getInstance().micInfoList?.let {
            if (!AudioRoomManager.getInstance().isOnMic) {
                it.forEachIndexed { index, micInfo ->
                    if (index > 8) {
                        return@forEachIndexed
                    }
                    val micNumber = index + 1
                    // The bare return leaves autoUpMic entirely, so at most one mic request is
                    // made per call.
                    if (micInfo?.user == null) {
                        userUpMic(micNumber)
                        return
                    } else {
                        //已上麦
                        if (micInfo.user.userId == UserManager.getInstance().userId) {
                            return
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Every id has to exist in slice_room_sudgame, because each !! throws on a missing view.
        mGameContainer = findViewById(R.id.game_container)!!
        mBtnContainer = findViewById(R.id.btn_container)!!
        mClickArea = findViewById(R.id.click_view)!!
        mQuit = findViewById(R.id.quit)!!
        mStartContainer = findViewById(R.id.start_container)!!
        mReadyStartSvg = findViewById(R.id.ready_start_svg)!!
        mReadyStartIv = findViewById(R.id.ready_start_iv)!!
        mReadyOrStart = findViewById(R.id.ready_start)!!
        mTip = findViewById(R.id.tip)!!
        mTipOk = findViewById(R.id.tv_ok)!!

        RxViewUtils.setOnClickListeners(mQuit) {
            gameQuit()
        }

        RxViewUtils.setOnClickListeners(mReadyOrStart) {
            gameReadyOrStart()
        }
        RxViewUtils.setOnClickListeners(mTipOk) {
            showTip(false)
        }
    }

    /**
     * Configuration is applied before the view model switches, so the load uses the new rectangle
     * and language code.
     */
    private fun switchGame(roomId: Long, gameId: Long, suddenGameType: Int) {
        mGameId = gameId
        initConfig(suddenGameType)
        mGameViewModel?.switchGame(activity, roomId.toString(), gameId)
    }

    private fun initConfig(gameType: Int) {
        // The list must hold at least four values in dp, read as left, top, right and bottom, and
        // each is converted to pixels; fewer than four throws.
        val rectList: List<Int> = RoomGameUtil.getGameViewRect(gameType)
        mGameViewModel?.apply {
            val gvRectModel = GameViewInfoModel.GameViewRectModel()
            gvRectModel.left = rectList[0].dp2px()
            gvRectModel.top = rectList[1].dp2px()
            gvRectModel.right = rectList[2].dp2px()
            gvRectModel.bottom = rectList[3].dp2px()
            gameViewRectModel = gvRectModel
        }

        //游戏信息配置
        mGameViewModel?.gameConfigModel

        val languageCode = LanguageManager.getLanguageCode(activity)
        mGameViewModel?.languageCode = languageCode
        LogUtils.d("sud game ----> 语言 = $languageCode")
    }

    /**
     * Only room type 16 shows the slice, which also resumes the game. Any other type hides it,
     * which pauses the game, and then releases it.
     */
    private fun showOrHide(value: Int) {
        if (value == 16) {
            show()
        } else {
            hide()
            mGameViewModel?.onSliceDestroy()
        }
    }

    /**
     * For a captain, the button reads start when ready and ready otherwise, and the tip shows only
     * if ready and canStart. For anyone else, it reads cancel when ready and ready otherwise, and
     * the tip is hidden.
     */
    private fun setButtonState() {
        LogUtils.d("sud game ----> setButtonState = $isCaptain")
        // Uses the view model's captain check rather than the isCaptain field, so a null view
        // model counts as not captain.
        if (isCaptain() == true) {
            //开始
            if (isReady) {
                SVGAUtils.displayAssetSVGA(mReadyStartSvg, "sud/bg_game_btn_start.svga", true)
            } else {
                SVGAUtils.displayAssetSVGA(mReadyStartSvg, "sud/bg_game_btn_ready.svga", true)
            }
            mStartContainer.visible()
            mReadyStartSvg.visible()
            mReadyStartIv.gone()
            mReadyOrStart.text =
                if (isReady) ResourceHelper.getString(R.string.start_game) else ResourceHelper.getString(
                    R.string.ready
                )
            showTip(isReady && canStart)
        } else {
            //准备或取消
            mStartContainer.gone()
            if (isReady) {
                mReadyStartIv.visible()
                mReadyStartSvg.gone()
            } else {
                mReadyStartIv.gone()
                SVGAUtils.displayAssetSVGA(mReadyStartSvg, "sud/bg_game_btn_ready.svga", true)
                mReadyStartSvg.visible()
            }
            mReadyOrStart.text =
                if (isReady) ResourceHelper.getString(R.string.cancel) else ResourceHelper.getString(
                    R.string.ready
                )
            showTip(false)
        }
    }

    private fun showTip(show: Boolean) {
        if (show) {
            mTip.visible()
        } else {
            mTip.gone()
        }
    }

    private fun isCaptain(): Boolean? {
        return mGameViewModel?.isCaptain(UserManager.getInstance().userId)
    }

    private fun clickUserAvatar(userId: String?, uid: String?) {
        LogUtils.d("sud game ----> clickUserAvatar --userId--$userId --uid-- $uid")
        showTip(false)
        // A null uid does nothing. Otherwise the card event is posted and the LiveData is reset to
        // null, so re-attaching observers do not receive the same click again.
        uid?.let {
            val event = OpenUserCardEvent()
            event.roomId = AudioRoomManager.getInstance().roomId
            // toLong throws NumberFormatException if uid is not numeric.
            event.userID = it.toLong()
            EventBus.getDefault().post(event)
            mGameViewModel?.clickUserAvatar?.postValue(null)
        }
    }

    private fun gameQuit() {
        LoadingDialog.getInstance(activity).show()
        mGameViewModel?.gameQuit()
        showTip(false)
    }

    /**
     * A captain who is ready starts the game; one who is not gets gameReady(2). Other users cancel
     * when ready and call gameReady(2) when not. The loading dialog shown here is dismissed by the
     * ready, error or quit observers.
     */
    private fun gameReadyOrStart() {
        LoadingDialog.getInstance(activity).show()
        if (isCaptain() == true) {
            if (isReady) {
                mGameViewModel?.gameStart()
                showTip(false)
            } else {
                mGameViewModel?.gameReady(2)
            }
        } else {
            if (isReady) {
                mGameViewModel?.gameCancelReady()
            } else {
                mGameViewModel?.gameReady(2)
            }
        }
    }

    /**
     * The container is visible only when isIn and show are both true, and it is gone in every
     * other case; visibility is set only when it differs.
     */
    private fun canShowBtnContainer(show: Boolean) {
        if (isIn) {
            if (show) {
                if (mBtnContainer.visibility != View.VISIBLE) {
                    mBtnContainer.visible()
                }
            } else {
                if (mBtnContainer.visibility == View.VISIBLE) {
                    mBtnContainer.gone()
                }
            }
        } else {
            if (mBtnContainer.visibility == View.VISIBLE) {
                mBtnContainer.gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkChange(event: NetWorkConnectEvent?) {
        // Each network change fetches the room info again through acceptGameChanged.
        acceptGameChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toggleRoomMode(bean: MasterChangeRoomTypeData?) {
        LogUtils.d("sud game ----> 切换游戏 MasterChangeRoomTypeData = " + bean?.roomType)
        // Cleared before the null check, so even a null event stops automatic mic-taking for
        // non-hosts.
        mCanUpMic = false
        bean?.let {
            acceptGameChanged()
        }
    }

    /**
     * 初始化游戏配置信息
     */
    private fun acceptGameChanged() {
        // Fetches fresh room info. On success, isReady and canStart are reset even if the room is
        // no longer a game room. For a game room, the manager, the mic layout and the background
        // are updated before switchGame reloads the game. Errors are ignored.
        RoomRequest.roomInfo(
            AudioRoomManager.getInstance().roomId.toString(),
            object : RequestCallback<RoomInfoBean?>() {
                override fun onSuccess(roomInfoBean: RoomInfoBean?) {
                    isReady = false
                    canStart = false
                    roomInfoBean?.let {
                        if (it.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                            AudioRoomManager.getInstance().setRoomInfo(roomInfoBean)

                            //游戏显示层具体化
                            RoomOpration.resetClientMicAdapter(it.roomType)

                            //点亮房间背景
                            RoomBgSlice_Refresh.post(Pair(2, it))

                            switchGame(
                                it.roomId.toLong(),
                                roomInfoBean.suddenGameId,
                                roomInfoBean.suddenGameType
                            )
                        }
                    }
                }

                override fun onError(e: ApiException) {}
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptBaseEvent(event: BaseEvent<*>?) {
        LogUtils.d("sud game ----> acceptBaseEvent--" + event?.code)
        when (event?.code) {
            //选择快速开始游戏
            EventKey.EVENT_SWITCH_GAME -> {
                // The cast throws if the data is not a GameSelectBean. The chosen game id, type
                // and tickets are stored locally before the room is asked to change type.
                val gsb =
                    event.data as GameSelectBean
                AudioRoomManager.getInstance().setSudGameId(gsb.region.gameId.toLong())
                AudioRoomManager.getInstance().setSudGameType(gsb.region.gameType)
                AudioRoomManager.getInstance().setTickets(GsonUtil.toJson(gsb.playGrounds))
                val ticketBean = TicketBean(
                    gsb.playGrounds.multiple,
                    gsb.playGrounds.ticket,
                    gsb.playGrounds.level
                )
                RoomOpration.masterChangeRoomType(
                    AudioRoomManager.getInstance().roomId, AudioRoomManager.ROOM_MIC_GAME,
                    gsb.region.gameId.toLong(),
                    gsb.region.gameType, GsonUtil.toJson(ticketBean)
                )
                return
            }
            //游戏结算
            EventKey.EVENT_SETTLE_ACCOUNT -> {
                // A type-4 bean is only stored here and shown later by gameEndLiveData; beans of
                // any other type open the dialog immediately.
                mGameSettleBean = event.data as SuddenGameSettleBean
                //类型4的结算弹框在gameEndLiveData中弹出
                if ((mGameSettleBean as SuddenGameSettleBean).suddenGameType != 4) {
                    showGameSettleDialog(mGameSettleBean)
                }
            }
            //准备人数
            EventKey.EVENT_GAME_ROOM_USER_CHANGE -> {
                val userChange =
                    event.data as SuddenGameRoomUserChangeBean
                // For example, 3 current players against a minimum of 2 gives true, and 1 against
                // 2 gives false.
                canStart = userChange.currentPlayers >= userChange.minPlayers
                LogUtils.d("sud game ----> 是否可以开始 start = " + canStart + " --当前-- " + userChange.currentPlayers + " --最少玩家-- " + userChange.minPlayers)
                setButtonState()
            }
            EventKey.EVENT_CLOSE_ROOM -> {
                // Closing the room quits the game and then destroys it, while EVENT_KEEP_ROOM only
                // releases it.
                mGameViewModel?.gameQuit()
                mGameViewModel?.onDestroy()
            }
            EventKey.EVENT_KEEP_ROOM -> mGameViewModel?.onSliceDestroy()
            EventKey.EVENT_USER_CREATE_ROOM -> acceptGameChanged()
            EventKey.EVENT_CLOSE_TOOL_TIP -> showTip(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun suddenGameState(settle: SuddenGameStateEvent?) {
        settle?.let {
            // Any state other than 2 is ignored. For state 2, setButtonState runs after isReady is
            // cleared, so every user sees the ready label again.
            if (it.state == 2) {
                //设置最大赢分
                AudioRoomManager.getInstance().setWinChip(it.winMaxChip)
                mGameViewModel?.getSudGameState()
                //游戏开始之后，重置准备状态
                isReady = false
                setButtonState()
                showWinDialog(it.winMaxChip)
                ReportUtils.report(ReportBean.gameDuration("DataSta_Open_G3GameStart"))
            }
        }
    }

    override fun onSettleAccountDismiss(state: Int) {
        // The dismiss state goes straight to gameReady, the same call that joining makes with 1
        // and the button makes with 2.
        mGameViewModel?.gameReady(state)
    }

    private fun showRechargeDialog() {
        // The buy report is sent on every call, even when the exchange dialog is already open and
        // is not shown again.
        showGameCoinExchangeDialog()
        reportBuy(1)
    }

    private fun showGameSettleDialog(bean: SuddenGameSettleBean?) {
        bean?.let {
            val dialog = GameSettleAccountDialog()
            // This slice is the listener, so dismissing the dialog comes back to
            // onSettleAccountDismiss.
            dialog.mListener = this
            val bundle = bundleOf(
                "roomId" to bean.roomId,
                "gameType" to bean.suddenGameType,
                "gameRoomResult" to bean.gameRoomResult
            )
            dialog.arguments = bundle
            dialog.show(activity.getSupportFragmentManager(), "GameSettleAccountDialog")
            //游戏结算弹出
            val reportBean = ReportBean.gameDuration("DataSta_Eject_G3GameSettle")
            ReportUtils.report(reportBean)
        }
    }

    private fun showGameCoinExchangeDialog() {
        //游戏币兑换弹框，如果已展示，则不再重复显示
        if (!isShowGameCoinDialog) {
            val dialog = GameCoinExchangeDialog()
            // Captured before the dialog opens so the dismiss listener can tell whether the cached
            // count changed.
            val coins = UserManager.getInstance().gameCoinNum
            dialog.setListener {
                isShowGameCoinDialog = false
                // coins exchanged meanwhile: their count is read again, which joins the game
                if (UserManager.getInstance().gameCoinNum != coins) {
                    mGameViewModel?.getMyChipData()
                }
            }
            // Set before show so a second call while the dialog is open returns early; only the
            // dismiss listener clears it.
            isShowGameCoinDialog = true
            val fragmentManager = activity.getSupportFragmentManager()
            dialog.show(fragmentManager, "exchangeDialog")
        }
    }

    private fun showWinDialog(maxChip: Int) {
        //游戏类型7不展示赢得最多游戏币弹框
        if (AudioRoomManager.getInstance().sudGameType != 7) {
            //判断是否是旁观者
            if (mGameViewModel?.isSelfInGame != false) {
                val fragment = GameWinDialog()
                val bundle = bundleOf("winMaxChip" to maxChip)
                fragment.arguments = bundle
                //弹框显示
                val fragmentManager = activity.getSupportFragmentManager()
                fragment.show(fragmentManager, "GameWinDialog")
            }
        }
    }

    private fun userUpMic(micNumber: Int) {
        // The mic request runs only after RECORD_AUDIO is granted, and a refusal does nothing.
        // With applyMicModel 2, the host and admins pass true as the second upMic argument and
        // others pass false; in any other mode, the host passes false and others pass true.
        val entity = UCropEntity.Builder.create(activity)
            .putPermission("android.permission.RECORD_AUDIO").build()
        entity.start(object : UCropEntity.OnPermission() {
            override fun permissionSuccess() {
                if (AudioRoomManager.getInstance().roomInfoBean.applyMicModel == 2) {
                    if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                        AudioRoomManager.getInstance().upMic(micNumber, true, false)
                    } else {
                        AudioRoomManager.getInstance().upMic(micNumber, false, false)
                    }
                } else {
                    if (AudioRoomManager.getInstance().isHost) {
                        AudioRoomManager.getInstance().upMic(micNumber, false, false)
                    } else {
                        AudioRoomManager.getInstance().upMic(micNumber, true, false)
                    }
                }
            }

            override fun permissionFailed(t: Throwable) {}
        })
    }

    override fun onNewIntent() {
        super.onNewIntent()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause follow both the lifecycle and show/hide, so the game also pauses while
        // the slice is hidden.
        mGameViewModel?.onResume()
    }

    override fun onAgain() {}

    override fun onAutoAgain() {}

    fun onBackPressed() {
        // Back press releases the game through onSliceDestroy without calling gameQuit.
        mGameViewModel?.onSliceDestroy()
    }

    override fun onPause() {
        super.onPause()
        mGameViewModel?.onPause()
    }

    override fun onClose() {}

    override fun show() {
        super.show()
        mGameViewModel?.onResume()
    }

    override fun hide() {
        super.hide()
        mGameViewModel?.onPause()
    }

    override fun onDestroy() {
        // Runs while the view model and sudGameState are still set, before super.onDestroy.
        playingExit()
        super.onDestroy()
    }

    /**
     * 退出
     */
    private fun playingExit() {
        // Reports only when the last state was 2 and the view model says the user is in the game.
        if ((sudGameState != -1) && (sudGameState == 2)) {
            if (mGameViewModel?.isSelfInGame == true) {
                val reportBean = ReportBean.gameDuration("DataSta_Click_G3PlayingExit")
                ReportUtils.report(reportBean)
            }
        }
    }

    private fun reportBuy(buyType: Int) {
        ReportUtils.report(
            ReportBean.reportGameRoom(
                "DataSta_Click_G3GameBuyGameCurrency", "buyType", buyType
            )
        )
    }

    /**
     * 判断门票
     */
    private fun canTickets(tickets: Int): Boolean {
        val roomTicket = AudioRoomManager.getInstance().ticket
        LogUtils.d("sud game ----> 门票 $tickets -- $roomTicket")
        // Equal values pass; for example, 100 tickets against a room ticket of 100 returns true.
        return tickets >= roomTicket
    }
}
