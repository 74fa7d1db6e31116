/*
 * Tracks the countdown until one red packet can be robbed and sends the rob request.
 * startCountDown stores the opening time and works out the milliseconds left. It then either runs
 * a CountDown that posts the remaining time every second and sets canRob at the end, or sets
 * canRob at once. onPause stops the timer, and onResume restarts it from the stored time, so the
 * remaining time is recomputed from the clock. robRedPacket sends nothing until canRob is true,
 * and its results and error codes go out as SingleLiveEvents.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RedPacketListItemViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Opening time in epoch milliseconds. It stays 0 until startCountDown runs, so an earlier
     * onResume finds no time left and sets canRob to true.
     */
    private var robTime = 0L
    private var countDownTimer: CountDown? = null
    val countDownEvent = SingleLiveEvent<Long>()

    val canRobEvent = SingleLiveEvent<Boolean>()
    val robResult = SingleLiveEvent<RedPacketInfoBean>()
    val errorCode = SingleLiveEvent<Int>()

    /**
     * The private setter means only this class's countdown logic changes the flag.
     */
    var canRob: Boolean = false
        private set

    /**
     * 释放定时
     */
    private fun releaseCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Posts the flag's current value, so observers see each change made by startCountDown and
     * onFinish.
     */
    private fun sendRobEvent() {
        canRobEvent.postValue(this.canRob)
    }

    override fun onCleared() {
        super.onCleared()
        releaseCountDown()
    }

    fun onPause() {
        // Stops ticking without changing canRob.
        releaseCountDown()
    }

    fun onResume() {
        startCountDown(this.robTime)
    }

    // 抢红包
    fun robRedPacket(redPacketRobId: Long) {
        // Before the countdown ends, the call is ignored and no request is made.
        if (!canRob) {
            return
        }

        val url = UrlManager.getUrl("user_rob_red_packet")
        val flowC = ApiUtils.getService(RedPacketNetService::class.java)
            .robRedPacket(url, redPacketRobId).onEach {
                when (it) {
                    is HttpResult.Success -> robResult.postValue(it.value)
                    is HttpResult.ApiError -> {
                        // The code is posted for the UI, and the message is only logged.
                        errorCode.postValue(it.code)
                        LogUtils.d("code---> ${it.code}  message ---> ${it.message}")
                    }
                    is HttpResult.NoDataSuccess -> {
                    }
                    // Network and unknown failures are dropped.
                    else -> {}
                }
            }
        flowC.launchIn(viewModelScope)
    }

    // 设置 倒计时
    fun startCountDown(robTime: Long) {
        this.robTime = robTime
        val currentTimeMillis = System.currentTimeMillis()
        // For example, with robTime = now + 5500 this gives 5500, so the timer runs; a time
        // already passed gives 0 or less and takes the else branch.
        val millisLeft = this.robTime - currentTimeMillis
        if (millisLeft > 0) {
            canRob = false
            sendRobEvent()
            // The listener is attached only when the timer is created. An existing timer is
            // cancelled and then reconfigured below with the new duration.
            if (countDownTimer == null) {
                countDownTimer = CountDown()
                countDownTimer?.setListener(object : CountDown.TickListener {
                    override fun onStart() {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        countDownEvent.postValue(millisUntilFinished)
                    }

                    override fun onFinish() {
                        // When time runs out, robbing is enabled and observers are told.
                        canRob = true
                        sendRobEvent()
                    }
                })
            } else {
                countDownTimer!!.cancel()
            }
            countDownTimer?.setMillisInFuture(millisLeft)
            countDownTimer?.setInterval(1000)
            countDownTimer?.start()
        } else {
            // Sets the flag right away and drops any timer still held.
            this.canRob = true
            sendRobEvent()
            releaseCountDown()
        }
    }
}
