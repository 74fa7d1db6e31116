/*
 * Drives the open-red-packet screen. getRedDelInfo fetches the packet detail, posts it on a
 * LiveEventBus channel, then arms a countdown to the packet's rob time. While the countdown runs,
 * canRob stays false and each tick's remaining milliseconds go to countDownEvent. When the
 * countdown finishes, or if the rob time has already passed, canRob becomes true and is posted on
 * canRobEvent. robRedPacket sends a request only once canRob is true, so the detail must be
 * fetched first.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RedPacketOpenViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Channels are keyed by fixed strings on the shared LiveEventBus, so any observer of the same
     * key receives these posts.
     */
    val countDownEvent: Observable<Long> =
        LiveEventBus.get("RED_PACKET_OPEN_COUNT_DOWN_EVENT")
    val canRobEvent: Observable<Boolean> =
        LiveEventBus.get("RED_PACKET_OPEN_CAN_ROB_EVENT")

    val robResult: Observable<RedPacketInfoBean> =
        LiveEventBus.get("RED_PACKET_OPEN_ROB_SUCCESS")

    val redPacketInfoEvent: Observable<RedPacketInfoBean> =
        LiveEventBus.get("RED_PACKET_OPEN_INFO_EVENT")

    /**
     * Starts false and is written only by the countdown logic, so it stays false until a detail
     * fetch has compared the rob time with the clock.
     */
    var canRob = false
        private set

    private var countDownTimer: CountDown? = null


    private fun sendRobEvent() {
        canRobEvent.post(canRob)
    }

    private fun startCountDown(robTime: Long) {
        // robTime is compared with System.currentTimeMillis(), so it is read as epoch
        // milliseconds. For example, a rob time 5000 ms ahead gives 5000 and a five-second
        // countdown ticking every 1000 ms, while zero or a negative value means robbing is already
        // open.
        val robTimeStamp = robTime - System.currentTimeMillis()
        if (robTimeStamp > 0) {
            canRob = false
            sendRobEvent()
            // The timer and its listener are built once. A repeat fetch cancels the running
            // countdown and re-arms it with the new duration rather than starting a second timer.
            if (countDownTimer == null) {
                countDownTimer = CountDown()
                countDownTimer?.setListener(object : CountDown.TickListener {
                    override fun onStart() {

                    }

                    override fun onFinish() {
                        canRob = true
                        sendRobEvent()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        countDownEvent.post(millisUntilFinished)
                    }

                })
            } else {
                countDownTimer?.cancel()
            }
            countDownTimer?.setMillisInFuture(robTimeStamp)
            countDownTimer?.setInterval(1000L)
            countDownTimer?.start()
        } else {
            canRob = true
            sendRobEvent()
            releaseCountDown()
        }
    }

    /**
     * 查询红包详情
     */
    fun getRedDelInfo(redPacketId: Long) {
        val url = UrlManager.getUrl("query_red_packet_detail")
        ApiUtils.getService(RedPacketNetService::class.java)
            .getRoomRedPacketLuckInfo(url, redPacketId).onEach { result ->
                if (result is HttpResult.Success) {
                    val value = result.value
                    //1 RED_PACKET_OPEN_INFO_EVENT 发送红包详情请求结果
                    redPacketInfoEvent.post(value)
                    //2 RED_PACKET_OPEN_COUNT_DOWN_EVENT 填充倒计时数值
                    //3 RED_PACKET_OPEN_CAN_ROB_EVENT 是否可抢
                    startCountDown(value.robTime)
                }
                if (result is HttpResult.ApiError) {
                    LogUtils.d("code---> ${result.code}  message ---> ${result.message}")
                }
            }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so its listener no longer posts events.
        releaseCountDown()
    }


    /**
     * 抢红包
     */
    fun robRedPacket(redPacketId: Long) {
        // If canRob is false, the call does nothing and reports nothing.
        if (canRob){
            val url = UrlManager.getUrl("user_rob_red_packet")
            ApiUtils.getService(RedPacketNetService::class.java)
                    .robRedPacket(url, redPacketId).onEach { result ->
                        if (result is HttpResult.Success) {
                            robResult.post(result.value)
                        }
                        if (result is HttpResult.ApiError) {
                            // Failure codes go to errorCodeEvent for the screen to handle, whereas
                            // getRedDelInfo only logs them.
                            errorCodeEvent.postValue(result.code)
                            LogUtils.d("code---> ${result.code}  message ---> ${result.message}")
                        }
                    }.launchIn(viewModelScope)
        }

    }

    fun releaseCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
