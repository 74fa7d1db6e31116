/*
 * Fetches a player's game statistics, purchase history, purchase details, game levels and full
 * profile from the server, and sends praises. Each fetch looks up its endpoint by key through
 * UrlManager and builds a small ArrayMap of parameters. It then maps the response through
 * HttpRequestFunc, applies RxMainHelper's schedulers and hands the result to the caller's
 * RequestCallback. getUserInfo and praise build on these calls: they post the profile and praise
 * count into LiveData, move loadState to 2 when done, and show a toast on failure. praise sends
 * the praiseID held here, so loadPraiseId or setPraiseID should run first, or it sends 0.
 */
package com.fenmelor.game.viewmodel

import android.app.Application
import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.fenmelor.Wiki
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameBuyArticleBean
import com.lee.module_base.api.bean.game.GameBuyHistoryDetailBean
import com.lee.module_base.api.bean.game.GameUserAllLevelBean
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage
import com.lee.module_base.utils.ToastUtils

class GameProfileViewModel(application: Application) : BaseViewModel(application) {
    override var sendGiftMessageLiveData: MutableLiveData<SendGiftResultBean?> = MutableLiveData()
    override var sendGiftResultLiveData: MutableLiveData<RoomGiftMessage?> = MutableLiveData()
    /**
     * Only the 70001 error code from praise is posted here; every other praise failure shows a
     * toast instead.
     */
    override var sendGiftErrorLiveData: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Id of the praise item, filled by loadPraiseId or setPraiseID; praise sends whatever this
     * holds at call time.
     */
    private var praiseID = 0
    val userProfileInfoLiveData: MutableLiveData<UserProfileBean> = MutableLiveData()
    /**
     * Latest praise count, posted both when a profile loads and after a successful praise.
     */
    var praiseNum: MutableLiveData<Int> = MutableLiveData()

    fun getGameUserProfileInfo(
        toId: String?,
        requestCallback: RequestCallback<UserProfileBean.UserBean.DataBeanXXXX>,
    ) {
        val url: String = UrlManager.getUrl("query_user_win_count")
        // The capacity of 1 is only a starting size; ArrayMap grows if more keys are added.
        val params = ArrayMap<String, String?>(1)
        params["userId"] = toId
        // Success or failure of the request reaches the caller only through requestCallback.
        HttpManager.getInstance().getService().getGameUserProfile(url, params)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(requestCallback)
    }

    /**
     * 获取个人信息
     */
    fun getUserProfileInfo(
        userId: String?,
        callback: RequestCallback<UserProfileBean>,
    ) {
        val url = UrlManager.getUrl("user_profile")
        val params = ArrayMap<String, String?>(1)
        params["userId"] = userId
        // The remaining keys are sent with empty values, one per profile section; ArrayMap grows
        // past its starting capacity of 1 as they are added.
        params["album"] = ""
        params["diamond"] = ""
        params["charm"] = ""
        params["riches"] = ""
        params["user"] = ""
        params["userInRoom"] = ""
        params["userRoom"] = ""
        params["gift"] = ""
        params["giftWall"] = ""
        params["gold"] = ""
        params["praiseCount"] = ""
        params["profileImage"] = ""
        params["dressCurrent"] = ""
        params["dressWallHeadpendant"] = ""
        params["medalWareHouse"] = ""
        params["medalCurrent"] = ""
        params["userRoomMemberCard"] = ""
        params["userLevel"] = ""
        params["family"] = ""
        params["userFriendCp"] = ""
        params["userSoulCp"] = ""
        params["carShow"] = ""
        params["carCurrent"] = ""
        params["pendantCurrent"] = ""
        params["pendantRelation"] = ""
        params["pendantWarehouse"] = ""
        params["charmTopRank"] = ""
        params["userNoble"] = ""
        HttpManager.getInstance().getService().getUserProfile(url, params)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callback)
    }

    fun getGameUserBuyArticleHistory(
        toId: String?,
        requestCallback: RequestCallback<GameBuyArticleBean>,
    ) {
        val url: String = UrlManager.getUrl("query_user_buy_article_history")
        val params = ArrayMap<String, String?>(1)
        params["userId"] = toId
        HttpManager.getInstance().getService().getUserBuyArticleHistory(url, params)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(requestCallback)
    }

    fun getGameArticleHistoryDetail(
        toId: String?,
        requestCallback: RequestCallback<GameBuyHistoryDetailBean>,
    ) {
        val url: String = UrlManager.getUrl("user_buy_article_history_details")
        val params = ArrayMap<String, String?>(1)
        params["userId"] = toId
        HttpManager.getInstance().getService().getUserBuyArticleHistoryDetail(url, params)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(requestCallback)
    }

    fun getGameUserAllGameLevel(
        toId: String?,
        type: String?,
        requestCallback: RequestCallback<GameUserAllLevelBean>,
    ) {
        val url: String = UrlManager.getUrl("query_user_all_game_level")
        val params = ArrayMap<String, String?>(2)
        params["userId"] = toId
        // A null type is still put into the map, under the key gameTypes.
        params["gameTypes"] = type
        HttpManager.getInstance().getService().getAllGammeLevel(url, params)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(requestCallback)
    }

    fun getUserInfo(userId: String?) {
        // Marks loading as started; both callbacks below set it back to 2.
        loadState.postValue(1)
        getUserProfileInfo(userId, object : RequestCallback<UserProfileBean>() {
            override fun onSuccess(userProfileBean: UserProfileBean?) {
                if (userProfileBean != null) {
                    // praise is read without a null check, but data may be null, in which case
                    // praiseNum receives null.
                    val dataBean = userProfileBean.praise.data
                    praiseNum.postValue(dataBean?.praiseCount)
                }
                // Posted even when userProfileBean is null, so observers must handle a null
                // profile.
                userProfileInfoLiveData.postValue(userProfileBean)
                loadState.postValue(2)
            }

            override fun onError(e: ApiException?) {
                // The application is cast to Wiki to read the string resource.
                ToastUtils.showShort(
                    (getApplication<Application>() as Wiki).resources
                        .getString(R.string.request_failed)
                )
                loadState.postValue(2)
            }
        })
    }


    fun loadPraiseId() {
        // Errors are ignored, so a failed load leaves praiseID at its previous value (0 if never
        // set).
        loadPraisePrice(object : RequestCallback<StaticResourceBean?>() {
            override fun onSuccess(dataBeanBrandClass: StaticResourceBean?) {
                if (dataBeanBrandClass != null) {
                    // If praise, info or id is null, nothing is stored.
                    dataBeanBrandClass.praise?.info?.id?.let { praiseID = it.toInt() }
                }
            }

            override fun onError(e: ApiException?) {

            }
        })

    }

    fun praise(userId: String?) {
        praise(userId, praiseID, object : RequestCallback<SendGiftResultBean?>() {
            override fun onSuccess(sendGiftResultBean: SendGiftResultBean?) {
                if (sendGiftResultBean != null) {
                    // The new balance replaces the gold count in UserManager, so other screens
                    // reading it see the value after the praise.
                    UserManager.getInstance().setGoldNum(sendGiftResultBean.getCurrentBalance())
                    praiseNum.postValue(sendGiftResultBean.praiseCount)
                }
            }


            override fun onError(e: ApiException?) {
                val code = e?.code

                // A null exception gives a null code, which falls through to the default toast.
                when (code) {
                    70001 -> {
                        // The 70001 branch is reached only when e is not null, since code came
                        // from e?.code.
                        sendGiftErrorLiveData.postValue(e!!.code)
                    }

                    120029 -> {
                        ToastUtils.showShort(
                            (getApplication<Application>() as Wiki).resources
                                .getString(R.string.praise_max_error)
                        )
                    }

                    else -> {
                        ToastUtils.showShort(
                            (getApplication<Application>() as Wiki).resources
                                .getString(R.string.request_failed)
                        )
                    }
                }
                // Only the error path posts loadState 2 here; a successful praise leaves loadState
                // untouched.
                loadState.postValue(2)
            }
        })
    }

    fun getPraiseID(): Int {
        return praiseID
    }

    /**
     * Lets a caller supply the praise item id directly instead of loading it through loadPraiseId.
     */
    fun setPraiseID(praiseID: Int) {
        this.praiseID = praiseID
    }
}
