/*
 * Drives one Ferris-wheel betting game screen: on each resume it loads game info and live state
 * together, merges them, publishes them to the UI, joins the game room over HTTP and then over the
 * websocket, and starts a countdown for the current phase. Websocket pushes, observed against the
 * resumed lifecycle owner, move the game into new phases and rounds and restart that countdown.
 * Bets go through a separate request whose result or error code is surfaced to the UI. Phase,
 * round and end time are shared fields written by both the HTTP and websocket paths and read by
 * the countdown.
 */
package com.fenmelor.ferris

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenmelor.room.R
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.BaseBean
import com.lee.module_base.api.bean.ferris.FerrisBasicInfo
import com.lee.module_base.api.bean.ferris.FerrisBetBean
import com.lee.module_base.api.bean.ferris.FerrisBetEvent
import com.lee.module_base.api.bean.ferris.FerrisBetResult
import com.lee.module_base.api.bean.ferris.FerrisLatestState
import com.lee.module_base.api.bean.ferris.FerrisOptionBet
import com.lee.module_base.api.bean.ferris.FerrisOptionBetRecord
import com.lee.module_base.api.bean.ferris.FerrisOptions
import com.lee.module_base.api.bean.ferris.FerrisOptionsTypes
import com.lee.module_base.api.bean.ferris.FerrisPlayer
import com.lee.module_base.api.bean.ferris.HotEvent
import com.lee.module_base.api.bean.ferris.OpenPrizeEvent
import com.lee.module_base.api.bean.ferris.StarCoinEvent
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.FerrisWsManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

/**
 * Must be added as an observer of the hosting lifecycle, because nothing loads until the first
 * ON_RESUME reaches onStateChanged.
 */
class FerrisWheelViewModel(application: Application) : BaseViewModel(application), LifecycleEventObserver {


    /**
     * Subscriptions are kept only so onCleared can dispose them; a later request of the same kind
     * overwrites the stored handle.
     */
    private var basicInfoDisposable: Disposable? = null
    private var joinRoomDisposable: Disposable? = null
    private var latestResultDisposable: Disposable? = null
    private var betDisposable: Disposable? = null
    private var ruleDisposable: Disposable? = null

    /**
     * Created once on first use and then cancelled and restarted for every phase change.
     */
    private var countDownTimer: CountDown? = null
    private var betTimer: CountDown? = null
    private var lotteryTimer: CountDown? = null

    /**
     * Absolute epoch milliseconds, compared with System.currentTimeMillis() when the countdown
     * starts.
     */
    private var gameStatusEndTime: Long = 0 //游戏阶段结束时间


    private var gameRoomId: String = ""
    private var gameId: String = ""
    /**
     * Set from the status response, which overwrites this starting value.
     */
    private var currentRound = 1
    /**
     * Shown in the over-limit toasts; these starting values are used until game info has loaded.
     */
    private var betLimitNum = "6"
    private var betLimitMoney = "50000"
    /**
     * Bounds the highlighted option index while the countdown runs.
     */
    private var ferrisOptionsSize = 0
    /**
     * 1 is the betting phase, 2 is the draw phase and 3 is maintenance, as handled in
     * setFerrisStatus and onSuccess.
     */
    private var gameStatus = 1

    /**
     * Last resumed owner, so websocket observers are registered once per owner and not on every
     * resume.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Index of the option highlighted on each tick, cycling through the options.
     */
    private var fingerPosition = 0

    val ferrisOptionTypesEvent: SingleLiveEvent<List<FerrisOptionsTypes>> = SingleLiveEvent()
    val ferrisOptionsEvent: SingleLiveEvent<List<FerrisOptions>> = SingleLiveEvent()
    val ferrisBetPriceEvent: SingleLiveEvent<List<FerrisBetBean>> = SingleLiveEvent()
    val ferrisPlayerEvent: SingleLiveEvent<List<FerrisPlayer>> = SingleLiveEvent()
    val ferrisWinRecordEvent: SingleLiveEvent<List<String>> = SingleLiveEvent()
    val ferrisBetResultEvent: SingleLiveEvent<FerrisBetResult> = SingleLiveEvent()
    //轮次
    val ferrisRoundEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val countDownEvent: SingleLiveEvent<FerrisBetEvent> = SingleLiveEvent()
    val statusEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val resetEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val hotEvent: SingleLiveEvent<HotEvent> = SingleLiveEvent()
    val starCoinEvent: SingleLiveEvent<StarCoinEvent> = SingleLiveEvent()
    val lotteryEvent: SingleLiveEvent<OpenPrizeEvent> = SingleLiveEvent()

    var errorCodeLiveData: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * 获取摩天轮信息及当前状态
     */
    private fun getBasicInfo() {
        // Both requests must succeed before anything is published, because zip emits only a pair.
        val infoUrl: String = UrlManager.getUrl("lottery_game_current_game_info")
        val statusUrl: String = UrlManager.getUrl("lottery_game_status_info")
        val basicInfo: Observable<BaseBean<FerrisBasicInfo>> =
            HttpManager.getInstance().service.getFerrisBasicInfo(infoUrl, FERRIS_TYPE)
        val status: Observable<BaseBean<FerrisLatestState>> =
            HttpManager.getInstance().service.getFerrisLatestState(statusUrl, FERRIS_TYPE)

        Observable.zip(
            basicInfo, status,
            { info: BaseBean<FerrisBasicInfo>, state: BaseBean<FerrisLatestState> ->

                val gameInfoData = info.data!!
                // A null data makes the zip function throw, which ends the stream with an error
                // instead of emitting.
                val gameStates = state.data!!

                val gameOptions = gameInfoData.gameOptions

                /*--- 处理信息 Start ---*/
                val hotOptionId = gameStates.hotOption

                //设置游戏状态
                gameInfoData.gameCurrentStatus = gameStates.gameStatus
                // Written inside the zip function, before onSuccess, so the countdown later reads
                // this round's end time.
                currentRound = gameStates.rounds
                gameStatusEndTime = gameStates.endTime

                //设置押注选项
                for (options in gameOptions) {
                    // Each option gets its own bet money and star count by matching optionId in
                    // the two state lists; options with no match keep their existing values.
                    val optionId = options.optionId
                    val betRecordBeans = gameStates.betRecordBeans
                    if (!betRecordBeans.isNullOrEmpty()) {
                        val tempRecord: FerrisOptionBetRecord? =
                            betRecordBeans.find { it.optionId == optionId }
                        if (tempRecord != null) {
                            options.betMoneyAmount = tempRecord.money
                        }
                    }
                    val optionBetBeans = gameStates.optionBetBeans
                    if (!optionBetBeans.isNullOrEmpty()) {
                        val tempBet: FerrisOptionBet? =
                            optionBetBeans.find { it.optionId == optionId }
                        if (tempBet != null) {
                            options.betCoinNum = tempBet.starNum
                        }
                    }
                    // Only the option whose id equals the hot option id is marked hot; all others
                    // are reset to false.
                    options.hotStatus = hotOptionId == options.optionId
                }

                //设置押注价格
                val gamePrice = gameInfoData.gamePrice
                if (gamePrice.isNotEmpty()) {
                    // gamePrice is a JSON array of strings; for ["10","100"] this builds
                    // FerrisBetBean("10", true) and FerrisBetBean("100", false), so only the first
                    // price gets true.
                    val tempPriceList = GsonUtil.GsonToList(gamePrice, String::class.java)
                    val betPriceList = mutableListOf<FerrisBetBean>()
                    for ((index, price) in tempPriceList.withIndex()) {
                        betPriceList.add(
                            FerrisBetBean(
                                price,
                                index == 0
                            )
                        )
                    }
                    gameInfoData.gameBetPrice = betPriceList
                }
                gameInfoData
            }).compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<FerrisBasicInfo>() {
                override fun onError(exception: ApiException) {
                    LogUtils.d(
                        "获取摩天轮信息及状态失败---> code = ${exception.code} message = ${exception.message} dataInfo = ${exception.dataInfo}"
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    basicInfoDisposable = d
                }

                override fun onSuccess(basicInfo: FerrisBasicInfo) {
                    // Stored before either branch so setFerrisStatus sees the fresh phase.
                    gameStatus = basicInfo.gameCurrentStatus
                    // In maintenance only the status is published; the room is not joined and no
                    // countdown starts.
                    if (basicInfo.gameCurrentStatus == 3) {
                        LogUtils.d("摩天轮维护中")
                        statusEvent.postValue(3)
                    } else {
                        // Must be set before joinRoom, whose success callback reads this field for
                        // the websocket join.
                        gameRoomId = basicInfo.gameRoomId
                        gameId = basicInfo.gameId.toString()
                        ferrisOptionTypesEvent.postValue(basicInfo.gameOptionTypes)
                        ferrisOptionsSize = basicInfo.gameOptions.size
                        LogUtils.d("摩天轮选项数据 ---> ${GsonUtil.GsonString(basicInfo.gameOptions)}")
                        // setValue, unlike postValue, updates the value at once, so saveBetOption
                        // can read the options list as soon as a bet succeeds.
                        ferrisOptionsEvent.value = basicInfo.gameOptions
                        ferrisBetPriceEvent.postValue(basicInfo.gameBetPrice)
                        ferrisRoundEvent.postValue(currentRound.toString())
                        joinRoom(basicInfo.gameRoomId)
                        getLatestResult(basicInfo.gameRoomId)
                        setFerrisStatus()
                        betLimitNum = basicInfo.betOptionNum
                        betLimitMoney = basicInfo.betOptionMoney
                    }
                }
            })
    }

    /**
     * 获取摩天轮历史中奖信息
     */
    private fun getLatestResult(recommendId: String) {
        // Takes the room id from game info and publishes the returned strings as the win record
        // list; failure is only logged.
        val url = UrlManager.getUrl("lottery_game_latest_result")
        HttpManager.getInstance().service.getFerrisLatestResult(url, FERRIS_TYPE, recommendId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<List<String>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    latestResultDisposable = d
                }

                override fun onError(exception: ApiException) {
                    LogUtils.d("获取摩天轮中奖记录失败")
                }

                override fun onSuccess(recordList: List<String>) {
                    LogUtils.d("获取摩天轮中奖记录成功")
                    ferrisWinRecordEvent.postValue(recordList)
                }
            })
    }

    /**
     * 加入摩天轮房间
     */
    private fun joinRoom(recommendId: String) {
        val url = UrlManager.getUrl("lottery_game_user_join_room")
        // The HTTP join returns the players in the room; the websocket room is joined only after
        // it succeeds.
        HttpManager.getInstance().service.joinFerrisRoom(url, FERRIS_TYPE, recommendId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<List<FerrisPlayer>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    joinRoomDisposable = d
                }

                override fun onError(exception: ApiException) {
                    LogUtils.d("进入摩天轮房间失败")
                }

                override fun onSuccess(basicInfo: List<FerrisPlayer>) {
                    LogUtils.d("进入摩天轮房间成功")
                    ferrisPlayerEvent.postValue(basicInfo)
                    // 加入ws房间
                    FerrisWsManager.joinRoom(gameRoomId)
                }
            })
    }

    /**
     * 保存此次选择
     */
    private fun saveBetOption(position: Int) {
        // The round is parsed from the round event, or 0 if no round has been published yet.
        val currentRound: Int = ferrisRoundEvent.value?.toInt() ?: 0
        // position is the bet index passed to bet, looked up in the options list last published by
        // getBasicInfo.
        val options: FerrisOptions? = ferrisOptionsEvent.value?.get(position)
        options?.let { options ->
            FerrisUtils.saveBet(currentRound, options)
        }

    }

    /**
     * 根据摩天轮状态更新状态事件并开启倒计时
     */
    private fun setFerrisStatus() {
        // Posted before the countdown starts so the UI can switch phase before the first tick
        // arrives.
        statusEvent.postValue(gameStatus)
        when (gameStatus) {
            1 -> { // 下注阶段
                LogUtils.d("摩天轮下注阶段 endTime ---> $gameStatusEndTime")
                startCountDown()
            }
            2 -> { // 开奖阶段
                LogUtils.d("摩天轮开奖阶段 endTime ---> $gameStatusEndTime")
                startCountDown()
            }
            else -> { // 服务器维护
                LogUtils.d("摩天轮维护中")
            }
        }
    }

    /**
     * 倒计时
     */
    private fun startCountDown() {
        // Starts at -1 so the first tick moves it to 0.
        fingerPosition = -1
        // An existing timer is only cancelled and reused with its listener; a new one is built
        // only the first time.
        countDownTimer?.let {
            it.cancel()
        } ?: run {
            countDownTimer = CountDown()
            countDownTimer?.setListener(object : CountDown.TickListener {
                override fun onStart() {

                }

                override fun onTick(millisUntilFinished: Long) {
                    // Wraps to 0 once it reaches the option count; with 8 options it goes 0..7 and
                    // then 0 again, and with no options it stays at 0.
                    fingerPosition++

                    if (fingerPosition >= ferrisOptionsSize) {
                        fingerPosition = 0
                    }

                    // Seconds are truncated, so 9700 ms left is sent as 9.
                    countDownEvent.postValue(
                        FerrisBetEvent(
                            gameStatus,
                            (millisUntilFinished / 1000).toInt(), fingerPosition
                        )
                    )
                }

                override fun onFinish() {

                }
            })
        }
        val currentTime = System.currentTimeMillis()
        // Remaining time of the phase, for example an end time 10000 ms ahead gives a 10000 ms
        // countdown.
        val timeCount = gameStatusEndTime - currentTime
        LogUtils.d("摩天轮CountDown timeCount ---> $timeCount")
        countDownTimer?.setMillisInFuture(timeCount)
        // Ticks every 500 ms while betting and every 200 ms in the draw phase, so the highlight
        // moves faster during the draw.
        countDownTimer?.setInterval(if (gameStatus == 1) 500L else 200L)
        countDownTimer?.start()
    }

    /**
     * 摩天轮下注
     */
    fun bet(optionId: String, price: String, index: Int) {
        val url = UrlManager.getUrl("lottery_game_user_bet")
        // Bets against the game id from the last game info; index is passed back only to tag the
        // result.
        HttpManager.getInstance().service.setFerrisBet(url, FERRIS_TYPE, gameId, optionId, price)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<FerrisBetResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    betDisposable = d
                }

                override fun onError(exception: ApiException) {
                    LogUtils.d("摩天轮中奖下注失败 ${exception.code}")
                    // 70001 is handed to the UI via errorCodeLiveData, 450005 and 450006 show the
                    // count and money limits, and any other code is only logged.
                    when (exception.code) {
                        70001 -> errorCodeLiveData.postValue(exception.code)
                        450005 -> ToastUtils.showShort(
                            ResourceHelper.format(
                                ResourceHelper.getString(R.string.ferris_max_bet), betLimitNum
                            )
                        )
                        450006 -> ToastUtils.showShort(
                            ResourceHelper.format(
                                ResourceHelper.getString(R.string.ferris_max_bet_price), betLimitMoney
                            )
                        )
                    }
                }

                override fun onSuccess(ferrisBetResult: FerrisBetResult) {
                    LogUtils.d("摩天轮中奖下注成功")
                    // The result carries the bet index so the UI can find the option; the option
                    // is then saved for the current round.
                    ferrisBetResultEvent.postValue(ferrisBetResult.apply { this.index = index })
                    saveBetOption(index)
                }
            })
    }

    /**
     * The first resume of each owner registers the ws observers against it; every resume reloads
     * game info.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Compared by identity, so resuming the same owner again adds no duplicate observers.
            val newOwner = lifecycleOwner !== source
            lifecycleOwner = source

            // A round-matched wait event moves the current round into its next phase with a new
            // end time and restarts the countdown.
            if (newOwner) FerrisWsManager.waitOpenPrizeEvent.observe(source, Observer {
                if (it.rounds == ferrisRoundEvent.value) {
                    gameStatusEndTime = it.endTime
                    gameStatus = it.gameStatus
                    setFerrisStatus()
                }
            })

            // A prize event starts a new round: the end time and phase are set before
            // setFerrisStatus, which reads them, then the UI is reset, told the result, and the
            // balance is reloaded.
            if (newOwner) FerrisWsManager.openPrizeEvent.observe(source, Observer {
                // postValue is delivered later, so the other observers may still compare against
                // the previous round until then.
                ferrisRoundEvent.postValue(it.rounds.toString())
                gameStatusEndTime = it.endTime
                gameStatus = it.gameStatus
                resetEvent.postValue(1)
                setFerrisStatus()
                lotteryEvent.postValue(it)
                UserManager.getInstance().loadBlance()
            })

            // Hot and star-coin updates from other rounds are dropped.
            if (newOwner) FerrisWsManager.hotEvent.observe(source, Observer {
                if (it.rounds == ferrisRoundEvent.value) {
                    hotEvent.postValue(it)
                }
            })

            if (newOwner) FerrisWsManager.starCoinEvent.observe(source, Observer {
                if (it.rounds == ferrisRoundEvent.value) {
                    starCoinEvent.postValue(it)
                }
            })

            // Runs on every resume, so game state is reloaded each time the screen comes back.
            getBasicInfo()
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.d("摩天轮ViewModel onCleared")
        // Disposing stops pending callbacks from posting to this cleared ViewModel.
        basicInfoDisposable?.dispose()
        joinRoomDisposable?.dispose()
        latestResultDisposable?.dispose()
        betDisposable?.dispose()
        // Cancelling stops further tick events; the field is nulled because the ViewModel is not
        // used again.
        countDownTimer?.cancel()
        countDownTimer = null
        // Leaves the websocket room joined in joinRoom.
        FerrisWsManager.leaveRoom()
    }

    companion object {
        /**
         * Game type sent with every request in this class.
         */
        const val FERRIS_TYPE = "1"
    }

}
