/*
 * Decides whether the current user may see a new-user recharge reward and publishes the outcome on
 * a LiveEventBus channel. Each user's join count and deadline stamp are kept in one JSON list in
 * SPUtils, matched by UserManager's userId. After three joins with no stamp,
 * checkNewRechargeReward asks the server for a deadline and saves it. A future deadline then loads
 * the reward schedule, while an elapsed one posts null.
 */
package com.fenmelor.util

import com.lee.module_base.api.bean.user.FirstRechargeListBean
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * 存储用户充值奖励信息（直接使用一个静态类存储信息）
 */
object NewRechargeRewardHelper {


    /**
     * Single channel shared by every post in this object; a null post means there is no reward to
     * show.
     */
    private val rewardListLiveData = LiveEventBus.get(
        "NewRechargeRewardLiveData", FirstRechargeListBean::class.java
    )


    @JvmStatic
    fun getRewardListLiveData(): Observable<FirstRechargeListBean> {
        return rewardListLiveData
    }

    @JvmStatic
    fun addJoinCount() {
        val joinCount = 1
        // The value passed only has to be non-null, because updateUserInfo adds one no matter what
        // the number is.
        saveUserRewardInfo(joinCount, null)
    }

    @JvmStatic
    fun checkNewRechargeReward(
        from: Int,
    ) {
        val stamp = getStamp()
        // Stamp 0 means no deadline is known yet; for example, joinCount 2 does nothing, while
        // joinCount 3 queries the server.
        if (stamp == 0L) {
            val joinCount = getJoinCount()
            if (joinCount >= 3) {
                checkNewRewardByTheTime(from)
            }
        } else {
            // Example: a stamp one hour ahead loads the reward, while a stamp one second in the
            // past posts null without any network call.
            if (stamp > System.currentTimeMillis()) {
                getNewRechargeReward(from)
            } else {
                rewardListLiveData.post(null)
            }
        }
    }

    private fun checkNewRewardByTheTime(from: Int) {
        UserManager.getInstance()
            .loadNewRechargeChance(object : RequestCallback<Long>() {
                override fun onError(e: ApiException) {
                    LogUtils.d("NewReward", "新手奖励已截止")
                    // Resetting to 0 lets a later check, with joinCount still at least 3, ask the
                    // server again.
                    setStamp(0L)
                    rewardListLiveData.post(null)
                }

                override fun onSuccess(l: Long) {
                    LogUtils.d("NewReward", "新手奖励未截止 截止时间 --->$l")
                    setStamp(l)
                    if (l > System.currentTimeMillis()) {
                        getNewRechargeReward(from)
                    } else {
                        rewardListLiveData.post(null)
                    }
                }
            })

    }

    @JvmStatic
    fun getJoinCount(): Int {
        val userRewardInfo = getUserRewardInfo()
        return userRewardInfo?.joinCount ?: 0
    }

    internal fun getNewRechargeReward(
        from: Int,
    ) {
        UserManager.getInstance()
            .loadNewRechargeSchedule(object : RequestCallback<NewFirstRechargeListBean>() {
                override fun onError(e: ApiException) {
                    LogUtils.d("NewReward", "新手奖励信息获取失败" + e.message)
                    rewardListLiveData.post(null)
                }

                override fun onSuccess(newRechargeGiftBeans: NewFirstRechargeListBean) {
                    // An empty taskState posts nothing, so observers receive no value from that
                    // check.
                    if (newRechargeGiftBeans.taskState.isNotEmpty()) {
                        val firstRechargeListBean =
                            newRechargeGiftBeans.taskState[0] as FirstRechargeListBean
                        firstRechargeListBean.from = from
                        rewardListLiveData.post(firstRechargeListBean)
                    }
                }
            })
    }

    @JvmStatic
    fun getStamp(): Long {
        val userRewardInfo = getUserRewardInfo()
        return userRewardInfo?.stamp ?: 0L
    }

    private fun getUserList(): MutableList<NewRechargeRewardInfo> {
        val string = SPUtils.getInstance().getString("NEW_RECHARGE_REWARD_INFO")
        // An empty stored string yields a fresh list, so the first save creates the JSON array.
        return if (string.isEmpty()) {
            ArrayList()

        } else {
            GsonUtil.GsonToList(string, NewRechargeRewardInfo::class.java)
        }
    }


    private fun getUserRewardInfo(): NewRechargeRewardInfo? {
        return getUserList().firstOrNull { it.id == UserManager.getInstance().userId }

    }

    @JvmStatic
    fun saveUserRewardInfo(joinCount: Int? = null, stamp: Long? = null) {
        val userList = getUserList()
        // Saving rewrites the whole shared list, with only the current user's record added or
        // changed.
        val find = userList.firstOrNull { it.id == UserManager.getInstance().userId }
        if (find == null) {
            val newInfo = NewRechargeRewardInfo(id = UserManager.getInstance().userId)
            updateUserInfo(newInfo, joinCount, stamp)
            userList.add(newInfo)
        } else {
            updateUserInfo(find, joinCount, stamp)
        }
        SPUtils.getInstance().put("NEW_RECHARGE_REWARD_INFO", GsonUtil.GsonString(userList))
    }


    @JvmStatic
    fun setStamp(stamp: Long) {
        saveUserRewardInfo(null, stamp)
    }

    @JvmStatic
    private fun updateUserInfo(
        newInfo: NewRechargeRewardInfo,
        joinCount: Int? = null,
        stamp: Long? = null
    ) {
        // Only non-null arguments change a field, so setStamp leaves joinCount untouched and
        // addJoinCount leaves stamp untouched.
        if (joinCount != null) {
            newInfo.joinCount = newInfo.joinCount + 1
        }
        if (stamp != null) {
            newInfo.stamp = stamp
        }
    }
}
