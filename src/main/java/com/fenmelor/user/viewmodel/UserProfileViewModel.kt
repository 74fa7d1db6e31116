/*
 * Backs the user profile screens. Each public method starts one server request or in-memory build
 * and reports the outcome by posting to one of the LiveData fields below, which the UI observes.
 * Many requests post loadState 1 before they start and 2 when they finish. Some also update shared
 * managers: UserBlackManager for the block list and UserManager for the gold balance after a paid
 * action. getUserProfileGiftWall fetches the gift wall and passes it to one of two builders,
 * getGiftList or getPendantGiftList. These merge the static catalogs from StaticResourceManager
 * with the profile's wall counts and pendant data inside an Rx stream kept in subscribe, which
 * onDestroy disposes. Failures often show a short toast, and some also post null or a fallback
 * value so observers can reset.
 */
package com.fenmelor.user.viewmodel

import android.app.Application
import android.content.Context
import android.util.ArrayMap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.fenmelor.home.model.MeModel
import com.fenmelor.room.R
import com.fenmelor.user.model.UserModel
import com.fenmelor.user.model.UserProfileModel
import com.fenmelor.util.DialogHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.FollowRoomBean
import com.lee.module_base.api.bean.room.JoinRoomBean
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.api.bean.staticbean.GiftChipItemBean
import com.lee.module_base.api.bean.staticbean.GiftConfessionBean
import com.lee.module_base.api.bean.staticbean.GiftFreeItemBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean
import com.lee.module_base.api.bean.staticbean.LuckyGiftBean
import com.lee.module_base.api.bean.staticbean.PraiseBean
import com.lee.module_base.api.bean.staticbean.RedPacketGiftBean
import com.lee.module_base.api.bean.staticbean.RocketGiftBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.bean.staticbean.VersionUpdateBean
import com.lee.module_base.api.bean.user.BlackListBean
import com.lee.module_base.api.bean.user.ContributionBean
import com.lee.module_base.api.bean.user.GiftPendantUIBean
import com.lee.module_base.api.bean.user.MedalDetailBean
import com.lee.module_base.api.bean.user.PhotoAlbumBean
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean
import com.lee.module_base.api.bean.user.PhotoBean
import com.lee.module_base.api.bean.user.PraiseHistoryBean
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.api.request.StaticRequest
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.UserBlackManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.callback.UploadCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.PraiseToast

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Inherits loadState from BaseViewModel and overrides three of its gift result fields. Every
 * result leaves through postValue except isPraise, so most methods can be called from any thread.
 */
class UserProfileViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Three request helpers with separate duties: model serves most profile calls, meModel is used
     * only for the current medal lookup, and userModel only for photo uploads.
     */
    private val model: UserProfileModel = UserProfileModel()
    private val meModel: MeModel = MeModel()
    private val userModel: UserModel = UserModel()
    val userProfileInfoLiveData: MutableLiveData<UserProfileBean> = MutableLiveData<UserProfileBean>()
    val faceToFaceTimesLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Receives getGiftList's result. The outer list always holds exactly three inner lists, in the
     * order top notice gifts, notice gifts, normal gifts, even when some are empty.
     */
    val giftsLiveData: SingleLiveEvent<List<List<ProfileGiftNewBean>>> = SingleLiveEvent<List<List<ProfileGiftNewBean>>>()
    /**
     * No method shown here posts to this field; gift results go through giftsLiveData and
     * giftPendantLiveData instead.
     */
    val giftAllLiveData: MutableLiveData<List<List<GiftItemBean>>> = MutableLiveData<List<List<GiftItemBean>>>()
    /**
     * Receives getPendantGiftList's flat list of pendant entries, never plain gifts.
     */
    val giftPendantLiveData: SingleLiveEvent<List<ProfileGiftNewBean>> = SingleLiveEvent<List<ProfileGiftNewBean>>()
    var feedbackLiveData = MutableLiveData<String>()
    /**
     * Nullable because getBlackList posts null on failure, so an observer can tell a failed page
     * from an empty one.
     */
    var blackListLiveData = MutableLiveData<BlackListBean?>()
    var deleteBlackLiveData = MutableLiveData<Boolean>()
    var followListLiveData = MutableLiveData<List<FollowRoomBean>>()
    /**
     * getFollowRoomList posts 0L here both on a request error and on a null response body, and
     * posts no room list in those cases.
     */
    var followVersionLiveData = MutableLiveData<Long>()
    var addBuddyLiveData = MutableLiveData<Boolean>()
    /**
     * The three overridden gift fields are filled by sendGiftMessage. sendGiftErrorLiveData also
     * takes error codes from praise and setBackground, so its observers see codes from all three
     * flows.
     */
    override var sendGiftMessageLiveData = MutableLiveData<SendGiftResultBean?>()
    override var sendGiftResultLiveData = MutableLiveData<RoomGiftMessage?>()
    var versionUpdateLiveData = MutableLiveData<VersionUpdateBean>()
    var privacyLiveData = MutableLiveData<String>()
    var userCharmLiveData = MutableLiveData<UserProfileBean.CharmBean?>()
    override var sendGiftErrorLiveData = MutableLiveData<Int?>()
    /**
     * Values of a gift's type field. Both gift builders sort each gift into one of three lists by
     * these values and set giftType to 0, 1 or 2 to match. A gift whose type is none of these is
     * placed in no list and disappears from the result.
     */
    private val NORMAL = 0 //普通礼物
    private val NOTICE_GIFT = 1 //通知级礼物
    private val TOP_NOTICE_GIFT = 2 //顶部通知级礼物
    /**
     * Posted null by getRoomUserNumber on error, otherwise the raw JSON object from the server.
     */
    var roomUserNumberLiveData = MutableLiveData<JsonObject>()
    var addBlackLiveData = MutableLiveData<Boolean>()
    /**
     * newPraiseNum is fed by loadNewPraise. praiseNum is fed both by getUserInfo from the profile
     * and by praise from the send result, so it reflects whichever arrived last.
     */
    var newPraiseNum = MutableLiveData<Int>()
    var praiseNum = MutableLiveData<Int>()
    var praiseHistoryLiveData = MutableLiveData<List<PraiseHistoryBean>>()
    /**
     * Filled by loadPrice, either from the stored PROFILE_PRICE value or from the fetched
     * goldPrice.
     */
    var pricesLiveData = MutableLiveData<Int>()
    /**
     * Holds the latest non-null list from getMedalDetail; a null reply leaves the previous list in
     * place.
     */
    var medalDetailData = MutableLiveData<List<MedalDetailBean?>?>() //勋章列表
    var joinRoomData = MutableLiveData<JoinRoomBean?>()//房间列表
    var currentMedal = MutableLiveData<UserProfileBean.MedalBeans?>()//当前勋章
    /**
     * Holds the latest gift builder stream. getGiftList stores into it directly.
     * getPendantGiftList disposes whatever is stored before replacing it, and onDestroy disposes
     * whatever is current.
     */
    var subscribe: Disposable? = null

    /**
     * Read from SPUtils under PRICE_PRAISE on first access and then kept for the life of this view
     * model, so later writes to that stored object are not picked up here. praise falls back to id
     * 0 when this is null.
     */
    val praiseBean: PraiseBean.InfoBean? by lazy {
        SPUtils.getInstance().getObject("PRICE_PRAISE", PraiseBean.InfoBean::class.java)
    }

    val photoLiveData = MutableLiveData<PhotoBean>()
    var contributionData = MutableLiveData<List<ContributionBean>>()//贡献榜数据
    /**
     * Nullable flag posted by getHideContribution from the profile's user data.
     */
    var userHideContributionState = MutableLiveData<Boolean?>()

    /**
     * Posted the uploaded File on success and null on failure, so observers must handle a null
     * file.
     */
    var setBackGroundLiveData = MutableLiveData<File>()//背景墙设置
    val adminBanUserLiveData = MutableLiveData<String>()
    val photoAlbumLiveData = MutableLiveData<PhotoAlbumBean>()//返回相册内容
    val userPhotoAlbumListLiveData = MutableLiveData<List<PhotoAlbumDataBean>>()//返回相册列表
    /**
     * Set directly by updateAlumPraiseCount, true on success and false on failure.
     */
    var isPraise = MutableLiveData<Boolean>()
    /**
     * Carries the id of the photo just deleted, as passed to deletePhoto, not a value from the
     * server.
     */
    val deletePhotoLiveData = MutableLiveData<String>()
    val userCancellationSelfLiveData = MutableLiveData<String>()

    /**
     * Blocks userId on the server. Only after success is the id added to UserBlackManager's local
     * block list, so a failed request leaves local state untouched. loadState receives 1 before
     * the call and 2 on either outcome.
     */
    fun addBlack(userId: Long) {
        loadState.postValue(1)
        FriendRequest.addBlack(userId, object : RequestCallback<String?>() {
            override fun onError(e: ApiException) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(s: String?) {
                loadState.postValue(2)
                ToastUtils.showShort(R.string.add_black_success)
                addBlackLiveData.postValue(true)
                // postValue hands the value to the main thread for a later pass, so this local
                // update normally runs before observers of addBlackLiveData react.
                UserBlackManager.getInstance().addUserToMyBlack(userId)
            }
        })

    }

    /**
     * Sends the friend request through model. Only success is reported, by posting true. A failure
     * is swallowed with no toast and no post, so observers cannot tell a failure from a request
     * still pending.
     */
    fun addBuddy(userId: String?) {
        model.addBuddy(userId, object : RequestCallback<String>() {
            override fun onSuccess(s: String?) {
                addBuddyLiveData.postValue(true)
            }

            override fun onError(e: ApiException?) {}
        })
    }

    /**
     * Builds the endpoint from the forbid_state URL key and sends userid, type and reason through
     * the raw HttpManager service. The reply is mapped through HttpManager.HttpRequestFunc and
     * composed with RxMainHelper's schedulers before reaching the callback.
     */
    fun adminBanUser(userid: Int, type: Int, reason: String?) {
        val url: String = UrlManager.getUrl("forbid_state")
        HttpManager.getInstance()
            .service
            .adminBanUser(url, userid, type, reason)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<String>())
            .subscribe(object : RequestCallback<String?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(R.string.request_fail)
                }

                override fun onSuccess(s: String?) {
                    // Posts the fixed string onSuccess as a marker rather than the server's reply,
                    // so observers should only check that something arrived.
                    adminBanUserLiveData.postValue("onSuccess")
                }
            })
    }

    /**
     * Unblocks userId. It posts false on failure so the UI can restore its previous state, and
     * true on success. The id is removed from UserBlackManager only on success, keeping the local
     * list in step with the server.
     */
    fun deleteBlack(userId: String) {
        loadState.postValue(1)
        model.deleteBlack(userId, object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                deleteBlackLiveData.postValue(false)
                loadState.postValue(2)
            }

            override fun onSuccess(s: String?) {
                deleteBlackLiveData.postValue(true)
                UserBlackManager.getInstance().removeUserByMyBlack(userId)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Deletes one photo by id. On success it posts the caller's own id rather than the server
     * reply, so the observer can drop exactly that photo from the list it already shows. On
     * failure it shows a toast and posts nothing.
     */
    fun deletePhoto(id: String) {
        loadState.postValue(1)
        model.deletePhoto(id, object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(s: String?) {
                deletePhotoLiveData.postValue(id)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Sends contact, content, attached files and source in one feedback request. On success the
     * server's reply string, possibly null, is posted as-is. On failure only a toast appears, and
     * loadState gets 2 either way.
     */
    fun feedback(contact: String, content: String, files: List<File>, source: String) {
        loadState.postValue(1)
        model.feedback(contact, content, files, source, object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(s: String?) {
                feedbackLiveData.postValue(s)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Loads one page of the block list. On error it posts null after a toast. On success it posts
     * the bean, and when the bean and its list are non-null, that page's list is handed to
     * UserBlackManager.setBlackList whatever page number was requested.
     */
    fun getBlackList(page: Int) {
        model.getBlackList(page, object : RequestCallback<BlackListBean>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                blackListLiveData.postValue(null)
            }

            override fun onSuccess(blackListBean: BlackListBean?) {
                blackListLiveData.postValue(blackListBean)
                blackListBean?.let {
                    it.list?.apply {
                        UserBlackManager.getInstance().setBlackList(this)
                    }
                }
            }
        })
    }

    /**
     * 获取当前勋章
     */
    fun getCurrentMedalData(userId: Long) {
        // Asks meModel for the currentMedal key of userId. An error posts null so the observer can
        // clear the badge. A null bean posts nothing, so the previous medal stays. A non-null bean
        // posts its medalCurrent, which may itself be null.
        meModel.request(userId, "currentMedal", object : RequestCallback<UserProfileBean?>() {
            override fun onError(throwable: ApiException?) {
                currentMedal.postValue(null)
            }

            override fun onSuccess(bean: UserProfileBean?) {
                if (bean == null) return
                bean.medalCurrent.apply {
                    currentMedal.postValue(this)
                }
            }
        }
        )
    }

    /**
     * Loads followed rooms for one page. version is sent with the request, and the version the
     * server returns is posted first, before the rooms.
     */
    fun getFollowRoomList(page: Int, version: Long) {
        model.getFollowRoomList(page, version, object : RequestCallback<JsonObject>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                followVersionLiveData.postValue(0L)
            }

            override fun onSuccess(follows: JsonObject?) {
                follows?.let {
                    // Reads version as a long from the top level of the reply; the rooms array
                    // sits beside it under the rooms key.
                    followVersionLiveData.postValue(it.get("version").asLong)
                    // The anonymous TypeToken subclass keeps the List<FollowRoomBean> element
                    // type, which is erased at runtime, so Gson builds FollowRoomBean items
                    // instead of generic maps.
                    val type: Type = object : TypeToken<List<FollowRoomBean>>() {}.type
                    val roomList = Gson().fromJson<List<FollowRoomBean>>(
                        it.get("rooms"),
                        type
                    )
                    followListLiveData.postValue(roomList)
                } ?: followVersionLiveData.postValue(0L)
            }
        })
    }

    /**
     * Builds the three-bucket gift wall for a profile. Eight static catalogs are turned into
     * GiftItemBean entries, and each is given the user's received count from the gift wall. Each
     * gift is sorted by type into top notice, notice or normal. Gifts flagged wall 1 that the user
     * never received are dropped, and the buckets are wrapped as ProfileGiftNewBean lists and
     * posted to giftsLiveData.
     */
    fun getGiftList(userProfile: UserProfileBean) {
        // These three values are read once, before the stream starts, and captured by the map
        // lambda. Later changes to userProfile do not affect a build already running.
        val giftWallBeans = userProfile.getGiftWall().getData()
        val pendantBeans = userProfile.pendantRelation.getData()
        val warehouse = userProfile.pendantWarehouse
        // Observable.just(1) only triggers the map once; the emitted 1 is never read. The
        // disposable is stored in subscribe so onDestroy or a later getPendantGiftList can dispose
        // it.
        subscribe =
            Observable.just(1).compose(RxMainHelper.applySchedulers<Int>())
                .map { integer: Int? ->
                    val panelDatas: List<GiftItemBean> = StaticResourceManager.getInstance()
                        .getGiftPanelData()
                    val noticeDatas: List<GiftFreeItemBean> = StaticResourceManager.getInstance()
                        .getGiftFreeData(false)
                    val chipDatas: List<GiftChipItemBean> = StaticResourceManager.getInstance()
                        .getGiftChipData(false)
                    val confessionPanelData: List<GiftConfessionBean> =
                        StaticResourceManager.getInstance()
                            .getConfessionGiftPanelData(false)
                    val rocketPanelData: List<RocketGiftBean> =
                        StaticResourceManager.getInstance().getRocketGiftData(false)
                    val luckyDatas: List<LuckyGiftBean> = StaticResourceManager.getInstance()
                        .getLuckyGiftData(false)
                    val luckBagDatas: List<LuckyBagItemBean> = StaticResourceManager.getInstance()
                        .luckBagData
                    val redpacketPanelData: List<RedPacketGiftBean> =
                        StaticResourceManager.getInstance()
                            .getRedPacketGiftData(false)
                    val profileGiftNewBeans =
                        ArrayList<List<ProfileGiftNewBean>>()
                    // Every catalog pass below appends to these three buckets. Within a bucket,
                    // gifts keep the order of panel, free, chip, confession, rocket, lucky, luck
                    // bag, then red packet, each in catalog order.
                    val topNoticeDatas = ArrayList<GiftItemBean>()
                    val noticeDataList = ArrayList<GiftItemBean>()
                    val giftItemBeans = ArrayList<GiftItemBean>()
                    for (panelDatum in panelDatas) {
                        // Each gift starts at count 0 and biography level -1, and only a gift
                        // found on the wall gets real values. A gift the user never received
                        // therefore ends up with 0 and -1.
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                // Matching is by id, and the break stops at the first matching
                                // wall entry, so if the wall lists an id twice only the first
                                // entry counts. A matched gift also copies the sender id and
                                // avatar URL from the wall.
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    // Each biography of a matched gift takes the wall count as
                                    // receiverNum and the wall's biography level. Example: a wall
                                    // entry with number 4 and biography 2 leaves every biography
                                    // at receiverNum 4 and biogLevel 2.
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        // Sorts the gift by type and sets giftType to 0, 1 or 2 to match. Any
                        // other type value falls through the when without a branch, and the gift
                        // is left out of every bucket.
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }
                    //免费礼物
                    val freeGiftsTemp = ArrayList<GiftItemBean>()
                    // Free gifts are copied field by field, without price, and the copies then go
                    // through the same wall merge and sorting as the panel gifts.
                    for (noticeData in noticeDatas) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = noticeData.number
                        giftItemBean.image = noticeData.image
                        giftItemBean.name = noticeData.name
                        giftItemBean.resource = noticeData.resource
                        giftItemBean.id = noticeData.id
                        giftItemBean.biogLevel = noticeData.biogLevel
                        giftItemBean.biographies = noticeData.biographies
                        giftItemBean.type = noticeData.type
                        giftItemBean.time = noticeData.time
                        giftItemBean.endTime = noticeData.endTime
                        giftItemBean.startTime = noticeData.startTime
                        giftItemBean.wall = noticeData.wall

                        freeGiftsTemp.add(giftItemBean)
                    }
                    // The number and biogLevel copied from the free catalog are overwritten here
                    // by the reset to 0 and -1. A free gift therefore shows only what the wall
                    // says, never its catalog count.
                    for (panelDatum in freeGiftsTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }
                    // Chip gifts follow the same pattern as free gifts and also leave price unset.
                    val chipDatasTemp = ArrayList<GiftItemBean>()
                    for (chipData in chipDatas) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = chipData.number
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.biogLevel = chipData.biogLevel
                        giftItemBean.biographies = chipData.biographies
                        giftItemBean.type = chipData.type
                        giftItemBean.time = chipData.time
                        giftItemBean.endTime = chipData.endTime
                        giftItemBean.startTime = chipData.startTime
                        giftItemBean.wall = chipData.wall

                        chipDatasTemp.add(giftItemBean)
                    }

                    for (panelDatum in chipDatasTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }
                    // 告白礼物
                    val confessionsTemp = ArrayList<GiftItemBean>()
                    // Confession gifts copy price as well. Rocket, lucky and red packet gifts
                    // below do the same, so those categories carry a price while free and chip
                    // gifts do not.
                    for (chipData in confessionPanelData) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = chipData.number
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.biogLevel = chipData.biogLevel
                        giftItemBean.biographies = chipData.biographies
                        giftItemBean.type = chipData.type
                        giftItemBean.time = chipData.time
                        giftItemBean.endTime = chipData.endTime
                        giftItemBean.startTime = chipData.startTime
                        giftItemBean.wall = chipData.wall
                        giftItemBean.price = chipData.price

                        confessionsTemp.add(giftItemBean)
                    }

                    for (panelDatum in confessionsTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }
                    // 火箭礼物
                    val rocketTemp = ArrayList<GiftItemBean>()
                    // Rocket gifts are copied with price and then merged and sorted exactly like
                    // the panel gifts.
                    for (chipData in rocketPanelData) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = chipData.number
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.biogLevel = chipData.biogLevel
                        giftItemBean.biographies = chipData.biographies
                        giftItemBean.type = chipData.type
                        giftItemBean.time = chipData.time
                        giftItemBean.endTime = chipData.endTime
                        giftItemBean.startTime = chipData.startTime
                        giftItemBean.wall = chipData.wall
                        giftItemBean.price = chipData.price

                        rocketTemp.add(giftItemBean)
                    }

                    for (panelDatum in rocketTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }
                    // 幸运礼物
                    val luckyGiftTemp = ArrayList<GiftItemBean>()
                    // Lucky gifts are copied with price and then merged and sorted exactly like
                    // the panel gifts.
                    for (chipData in luckyDatas) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = chipData.number
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.biogLevel = chipData.biogLevel
                        giftItemBean.biographies = chipData.biographies
                        giftItemBean.type = chipData.type
                        giftItemBean.time = chipData.time
                        giftItemBean.endTime = chipData.endTime
                        giftItemBean.startTime = chipData.startTime
                        giftItemBean.wall = chipData.wall
                        giftItemBean.price = chipData.price

                        luckyGiftTemp.add(giftItemBean)
                    }

                    for (panelDatum in luckyGiftTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }

                    // 礼物福袋
                    val luckBagTemp = ArrayList<GiftItemBean>()
                    // Luck bag entries copy only image, name, resource, id, wall and price. Type,
                    // biogLevel, biographies and the time fields keep whatever a new GiftItemBean
                    // holds, so the bucket these entries land in depends on that default type.
                    for (chipData in luckBagDatas) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = 0
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.wall = chipData.wall
                        giftItemBean.price = chipData.price

                        luckBagTemp.add(giftItemBean)
                    }

                    // Same reset, wall merge and sorting as above; number is reset to 0 again even
                    // though the copy already set it to 0.
                    for (panelDatum in luckBagTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }

                    // 礼物红包
                    val redpacketTemp = ArrayList<GiftItemBean>()
                    // Red packet gifts are copied with price and then merged and sorted exactly
                    // like the panel gifts.
                    for (chipData in redpacketPanelData) {
                        val giftItemBean = GiftItemBean()
                        giftItemBean.number = chipData.number
                        giftItemBean.image = chipData.image
                        giftItemBean.name = chipData.name
                        giftItemBean.resource = chipData.resource
                        giftItemBean.id = chipData.id
                        giftItemBean.biogLevel = chipData.biogLevel
                        giftItemBean.biographies = chipData.biographies
                        giftItemBean.type = chipData.type
                        giftItemBean.time = chipData.time
                        giftItemBean.endTime = chipData.endTime
                        giftItemBean.startTime = chipData.startTime
                        giftItemBean.wall = chipData.wall
                        giftItemBean.price = chipData.price

                        redpacketTemp.add(giftItemBean)
                    }

                    for (panelDatum in redpacketTemp) {
                        panelDatum.number = 0
                        panelDatum.biogLevel = -1
                        if (giftWallBeans != null) {
                            for (giftWallBean in giftWallBeans) {
                                if (giftWallBean.id == panelDatum.id) {
                                    panelDatum.number = giftWallBean.number
                                    panelDatum.biogLevel = giftWallBean.biography
                                    panelDatum.senderId = giftWallBean.sender
                                    panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                    val biographies = panelDatum.biographies
                                    for (biography in biographies) {
                                        biography.biogLevel = -1
                                        biography.receiverNum = giftWallBean.number
                                        biography.biogLevel = giftWallBean.biography
                                    }
                                    panelDatum.biographies = biographies
                                    break
                                }
                            }
                        }
                        when (panelDatum.type) {
                            NORMAL -> {
                                panelDatum.giftType = 0
                                giftItemBeans.add(panelDatum)
                            }

                            NOTICE_GIFT -> {
                                panelDatum.giftType = 1
                                noticeDataList.add(panelDatum)
                            }

                            TOP_NOTICE_GIFT -> {
                                panelDatum.giftType = 2
                                topNoticeDatas.add(panelDatum)
                            }
                        }
                    }

                    // Builds a GiftPendantUIBean for each pendant relation and links each required
                    // good to its panel gift. The pass reads panelData.number, so it must run
                    // after the panel wall merge above, which sets those counts. Only panel
                    // catalog gifts can satisfy a good; copies from the other catalogs are never
                    // matched here.
                    val xiaopengbeans = ArrayList<GiftPendantUIBean>()
                    val dapengbeans = ArrayList<GiftPendantUIBean>()
                    val tesupengbeans = ArrayList<GiftPendantUIBean>()
                    if (pendantBeans != null) {
                        for (pendantBean in pendantBeans) {
                            val pend = GiftPendantUIBean()
                            pend.userId = pendantBean.userId
                            pend.expire = pendantBean.expire
                            pend.pendantId = pendantBean.pendantId
                            pend.num = pendantBean.num
                            pend.giftItemBean =
                                StaticResourceManager.getInstance().getProfilePendant(pend.pendantId.toLong())
                            val goods = pendantBean.goods
                            var type = -1
                            // A good is matched against every panel gift with the same id, so if
                            // the panel list held the id twice, the good would appear twice in
                            // pend.list.
                            for (good in goods) {
                                for (panelData in panelDatas) {
                                    if (panelData.id == good.goodsId.toLong()) {
                                        val bean =
                                            GiftPendantUIBean.PendantUiBean(panelData)
                                        bean.num = good.number
                                        // A good is complete when the wall count covers the next
                                        // pendant level. Example: level num 1, required number 3
                                        // and wall count 5 give (1+1)*3 = 6 > 5, so complete is
                                        // false and leftNum is 6 - 5 = 1. With a wall count of 7,
                                        // complete is true and leftNum is -1.
                                        bean.complete =
                                            (pendantBean.num + 1) * bean.num <= panelData.number
                                        bean.leftNum =
                                            (pendantBean.num + 1) * bean.num - panelData.number
                                        pend.list.add(bean)
                                        type = panelData.type
                                    }
                                }
                            }
                            // The pendant's category is the type of the last good that matched. If
                            // no good matches a panel gift, type stays -1 and the pendant goes
                            // into none of the three lists.
                            if (type == NORMAL) {
                                tesupengbeans.add(pend)
                            } else if (type == NOTICE_GIFT) {
                                xiaopengbeans.add(pend)
                            } else if (type == TOP_NOTICE_GIFT) {
                                dapengbeans.add(pend)
                            }

                            // Takes timing from the warehouse's current entry whose goodsId equals
                            // pendantId. With several matches the last one wins, and both time and
                            // endTime receive that entry's endTime. A missing or empty list leaves
                            // the times unset.
                            if (warehouse.getData() != null && warehouse.getData()
                                    .getCurrrentBeans() != null && warehouse.getData()
                                    .getCurrrentBeans()!!.size > 0
                            ) {
                                for (pendContain in warehouse.getData()
                                    .getCurrrentBeans()!!) {
                                    if (pend.pendantId.toLong() == pendContain.goodsId) {
                                        pend.time = pendContain.endTime
                                        pend.startTime = pendContain.startTime
                                        pend.endTime = pendContain.endTime
                                        pend.type = pendContain.type
                                    }
                                }
                            }
                        }
                    }

                    // 如果是墙上的
                    val iterator_common = giftItemBeans.iterator()
                    // Drops gifts flagged wall 1 unless their id is on the gift wall. With a null
                    // wall, any() yields null, which is not true, so every wall 1 gift is removed.
                    // Example: wall ids [3, 12] keep gift 12, while wall ids [3] drop it. Gifts
                    // with any other wall value always stay. Iterator.remove avoids
                    // ConcurrentModificationException during the scan.
                    while (iterator_common.hasNext()) {
                        val gift = iterator_common.next()
                        if (gift.getWall() == 1) {
                            //这是一个可替换礼物，而礼物墙上没有，需要替换
                            if (giftWallBeans?.any { it.id == gift.id } != true) {
                                iterator_common.remove()
                            }
                        }
                    }

                    // Same wall 1 filter, applied to the notice bucket.
                    val iterator_notice = noticeDataList.iterator()
                    while (iterator_notice.hasNext()) {
                        val gift = iterator_notice.next()
                        if (gift.getWall() == 1) {
                            //这是一个可替换礼物，而礼物墙上没有，需要替换
                            if (giftWallBeans?.any { it.id == gift.id } != true) {
                                iterator_notice.remove()
                            }
                        }
                    }

                    // Same wall 1 filter, applied to the top notice bucket.
                    val iterator_top = topNoticeDatas.iterator()
                    while (iterator_top.hasNext()) {
                        val gift = iterator_top.next()
                        if (gift.getWall() == 1) {
                            //这是一个可替换礼物，而礼物墙上没有，需要替换
                            if (giftWallBeans?.any { it.id == gift.id } != true) {
                                iterator_top.remove()
                            }
                        }
                    }

                    // Each surviving gift is wrapped with no pendant, -1 and 2. getPendantGiftList
                    // uses 3 for its pendant entries, which sets the two kinds apart.
                    val topNoticeGiftBeans =
                        ArrayList<ProfileGiftNewBean>()
                    for (topNoticeData in topNoticeDatas) {
                        topNoticeGiftBeans.add(
                            ProfileGiftNewBean(
                                topNoticeData,
                                null,
                                -1,
                                2
                            )
                        )
                    }
                    val noticeGiftBeans =
                        ArrayList<ProfileGiftNewBean>()
                    for (noticeData in noticeDataList) {
                        noticeGiftBeans.add(
                            ProfileGiftNewBean(
                                noticeData,
                                null,
                                -1,
                                2
                            )
                        )
                    }

                    val normalGiftBeans =
                        ArrayList<ProfileGiftNewBean>()
                    for (giftItemBean in giftItemBeans) {
                        normalGiftBeans.add(
                            ProfileGiftNewBean(
                                giftItemBean,
                                null,
                                -1,
                                2
                            )
                        )
                    }
                    // The order of these three adds sets the bucket positions: top notice at index
                    // 0, notice at 1 and normal at 2. Reordering them changes which list sits at
                    // each index for every observer.
                    profileGiftNewBeans.add(topNoticeGiftBeans)
                    profileGiftNewBeans.add(noticeGiftBeans)
                    profileGiftNewBeans.add(normalGiftBeans)

                    return@map profileGiftNewBeans
                }
                .subscribe {
                    // postValue is safe from any thread, so this works whichever thread the stream
                    // ends on.
                    giftsLiveData.postValue(it)
                }
    }

    /**
     * Requests the profile with only the user key and posts its hide-contribution flag. A null
     * userId skips the request entirely. A userId that is not a valid number makes toLong throw
     * before any request is sent.
     */
    fun getHideContribution(userId: String?) {
        loadState.postValue(1)
        val keys: MutableList<String> = ArrayList()
        keys.add("user")
        if (userId != null) {
            val uid = userId.toLong()
            UserRequest.user_profile(this, object : RequestCallback<UserProfileBean>() {
                override fun onError(e: ApiException) {
                    loadState.postValue(2)
                }

                override fun onSuccess(userProfileBean: UserProfileBean) {
                    loadState.postValue(2)
                    userHideContributionState.postValue(
                        userProfileBean.getUser().getData().isHideContribution()
                    )
                }
            }, uid, keys)
        }
    }

    /**
     * Loads one page of rooms for userId. Failure posts null after a toast, so the observer can
     * stop its loading indicator; success posts the bean, which may also be null.
     */
    fun getJoinRoomList(page: Int, userId: String) {
        model.getJoinRoomList(page, userId, object : RequestCallback<JoinRoomBean>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                joinRoomData.postValue(null)
            }

            override fun onSuccess(bean: JoinRoomBean?) {
                joinRoomData.postValue(bean)
            }
        })
    }

    /**
     * Builds the user_medal_progress URL and sends userId as a string with medalId. Only a
     * non-null list is posted, and errors are ignored, so on failure the previous medal list stays
     * visible.
     */
    fun getMedalDetail(medalId: String?, userId: Long) {
        val url: String = UrlManager.getUrl("user_medal_progress")
        HttpManager.getInstance()
            .service
            .getMedalDetail(url, userId.toString(), medalId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<List<MedalDetailBean>>())
            .subscribe(object : RequestCallback<List<MedalDetailBean>?>() {
                override fun onSuccess(list: List<MedalDetailBean>?) {
                    if (list != null) {
                        medalDetailData.postValue(list)
                    }
                }

                override fun onError(e: ApiException) {}
            })
    }

    /**
     * Pendant-only counterpart of getGiftList. It runs the same wall merge over six catalogs,
     * leaving out luck bag and red packet, and takes each gift that belongs to a pendant out of
     * its bucket. It hides opened gifts with a zero count and posts only the pendant entries to
     * giftPendantLiveData.
     */
    fun getPendantGiftList(userProfile: UserProfileBean) {
        val giftWallBeans = userProfile.getGiftWall().getData()
        val pendantBeans = userProfile.pendantRelation.getData()
        val warehouse = userProfile.pendantWarehouse
        // Disposes whatever stream subscribe holds, whether getGiftList or an earlier call here
        // created it, before storing the new one.
        subscribe?.apply {
            if (!isDisposed) dispose()
        }
        // Unlike getGiftList, this chain composes no RxMainHelper schedulers. At its end it is
        // bound to this view model through RxLife's as(this), and it is also kept in subscribe for
        // onDestroy.
        subscribe =
            Observable.just(1).map { integer ->
                val panelDatas: List<GiftItemBean> = StaticResourceManager.getInstance()
                    .getGiftPanelData()
                val noticeDatas: List<GiftFreeItemBean> = StaticResourceManager.getInstance()
                    .getGiftFreeData()
                val chipDatas: List<GiftChipItemBean> = StaticResourceManager.getInstance()
                    .getGiftChipData()
                val confessionPanelData: List<GiftConfessionBean> =
                    StaticResourceManager.getInstance().getConfessionGiftPanelData()
                val rocketPanelData: List<RocketGiftBean> =
                    StaticResourceManager.getInstance().getRocketGiftData()
                val luckyDatas: List<LuckyGiftBean> = StaticResourceManager.getInstance()
                    .getLuckyGiftData()

                val topNoticeDatas = ArrayList<GiftItemBean>()
                val noticeDataList = ArrayList<GiftItemBean>()
                val giftItemBeans = ArrayList<GiftItemBean>()
                // Same reset to 0 and -1, first-match wall merge and type sorting as in
                // getGiftList.
                for (panelDatum in panelDatas) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }
                //免费礼物
                val freeGiftsTemp = ArrayList<GiftItemBean>()
                // Free gifts are copied without price, and their catalog number and biogLevel are
                // then overwritten by the reset below.
                for (noticeData in noticeDatas) {
                    val giftItemBean = GiftItemBean()
                    giftItemBean.number = noticeData.number
                    giftItemBean.image = noticeData.image
                    giftItemBean.name = noticeData.name
                    giftItemBean.resource = noticeData.resource
                    giftItemBean.id = noticeData.id
                    giftItemBean.biogLevel = noticeData.biogLevel
                    giftItemBean.biographies = noticeData.biographies
                    giftItemBean.type = noticeData.type
                    giftItemBean.time = noticeData.time
                    giftItemBean.endTime = noticeData.endTime
                    giftItemBean.startTime = noticeData.startTime
                    giftItemBean.wall = noticeData.wall

                    freeGiftsTemp.add(giftItemBean)
                }
                for (panelDatum in freeGiftsTemp) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }
                // The chip catalog is copied without price, as in getGiftList; the local list name
                // chipData differs from getGiftList's chipDatasTemp only in naming.
                val chipData = ArrayList<GiftItemBean>()
                for (chipData1 in chipDatas) {
                    val giftItemBean = GiftItemBean()
                    giftItemBean.number = chipData1.number
                    giftItemBean.image = chipData1.image
                    giftItemBean.name = chipData1.name
                    giftItemBean.resource = chipData1.resource
                    giftItemBean.id = chipData1.id
                    giftItemBean.biogLevel = chipData1.biogLevel
                    giftItemBean.biographies = chipData1.biographies
                    giftItemBean.type = chipData1.type
                    giftItemBean.time = chipData1.time
                    giftItemBean.endTime = chipData1.endTime
                    giftItemBean.startTime = chipData1.startTime
                    giftItemBean.wall = chipData1.wall

                    chipData.add(giftItemBean)
                }

                for (panelDatum in chipData) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }
                // 告白礼物
                val confessionBean = ArrayList<GiftItemBean>()
                // Confession gifts are copied with price and then merged and sorted like the panel
                // gifts.
                for (chipData1 in confessionPanelData) {
                    val giftItemBean = GiftItemBean()
                    giftItemBean.number = chipData1.number
                    giftItemBean.image = chipData1.image
                    giftItemBean.name = chipData1.name
                    giftItemBean.resource = chipData1.resource
                    giftItemBean.id = chipData1.id
                    giftItemBean.biogLevel = chipData1.biogLevel
                    giftItemBean.biographies = chipData1.biographies
                    giftItemBean.type = chipData1.type
                    giftItemBean.time = chipData1.time
                    giftItemBean.endTime = chipData1.endTime
                    giftItemBean.startTime = chipData1.startTime
                    giftItemBean.wall = chipData1.wall
                    giftItemBean.price = chipData1.price

                    confessionBean.add(giftItemBean)
                }

                for (panelDatum in confessionBean) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }

                // 火箭礼物
                val rocketBean = ArrayList<GiftItemBean>()
                // Rocket gifts are copied with price and then merged and sorted like the panel
                // gifts.
                for (chipData1 in rocketPanelData) {
                    val giftItemBean = GiftItemBean()
                    giftItemBean.number = chipData1.number
                    giftItemBean.image = chipData1.image
                    giftItemBean.name = chipData1.name
                    giftItemBean.resource = chipData1.resource
                    giftItemBean.id = chipData1.id
                    giftItemBean.biogLevel = chipData1.biogLevel
                    giftItemBean.biographies = chipData1.biographies
                    giftItemBean.type = chipData1.type
                    giftItemBean.time = chipData1.time
                    giftItemBean.endTime = chipData1.endTime
                    giftItemBean.startTime = chipData1.startTime
                    giftItemBean.wall = chipData1.wall
                    giftItemBean.price = chipData1.price

                    rocketBean.add(giftItemBean)
                }

                for (panelDatum in rocketBean) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }

                //幸运礼物
                val luckyBean = ArrayList<GiftItemBean>()
                // Lucky gifts are copied with price and then merged and sorted like the panel
                // gifts.
                for (chipData1 in luckyDatas) {
                    val giftItemBean = GiftItemBean()
                    giftItemBean.number = chipData1.number
                    giftItemBean.image = chipData1.image
                    giftItemBean.name = chipData1.name
                    giftItemBean.resource = chipData1.resource
                    giftItemBean.id = chipData1.id
                    giftItemBean.biogLevel = chipData1.biogLevel
                    giftItemBean.biographies = chipData1.biographies
                    giftItemBean.type = chipData1.type
                    giftItemBean.time = chipData1.time
                    giftItemBean.endTime = chipData1.endTime
                    giftItemBean.startTime = chipData1.startTime
                    giftItemBean.wall = chipData1.wall
                    giftItemBean.price = chipData1.price

                    luckyBean.add(giftItemBean)
                }

                for (panelDatum in luckyBean) {
                    panelDatum.number = 0
                    panelDatum.biogLevel = -1
                    if (giftWallBeans != null) {
                        for (giftWallBean in giftWallBeans) {
                            if (giftWallBean.id == panelDatum.id) {
                                panelDatum.number = giftWallBean.number
                                panelDatum.biogLevel = giftWallBean.biography
                                panelDatum.senderId = giftWallBean.sender
                                panelDatum.senderHeadPicUrl = giftWallBean.headPicUrl
                                val biographies = panelDatum.biographies
                                for (biography in biographies) {
                                    biography.biogLevel = -1
                                    biography.receiverNum = giftWallBean.number
                                    biography.biogLevel = giftWallBean.biography
                                }
                                panelDatum.biographies = biographies
                                break
                            }
                        }
                    }
                    when (panelDatum.type) {
                        NORMAL -> {
                            panelDatum.giftType = 0
                            giftItemBeans.add(panelDatum)
                        }

                        NOTICE_GIFT -> {
                            panelDatum.giftType = 1
                            noticeDataList.add(panelDatum)
                        }

                        TOP_NOTICE_GIFT -> {
                            panelDatum.giftType = 2
                            topNoticeDatas.add(panelDatum)
                        }
                    }
                }
                // Same pendant pass as in getGiftList, with one addition: each matched panel gift
                // is removed from its bucket, so that it is counted toward its pendant rather than
                // listed as a loose gift.
                val xiaopengbeans = ArrayList<GiftPendantUIBean>()
                val dapengbeans = ArrayList<GiftPendantUIBean>()
                val tesupengbeans = ArrayList<GiftPendantUIBean>()
                if (pendantBeans != null) {
                    for (pendantBean in pendantBeans) {
                        val pend = GiftPendantUIBean()
                        pend.userId = pendantBean.userId
                        pend.expire = pendantBean.expire
                        pend.pendantId = pendantBean.pendantId
                        pend.num = pendantBean.num
                        // The pendant's own display item is looked up by pendantId in
                        // StaticResourceManager, separately from the goods it needs.
                        pend.giftItemBean =
                            StaticResourceManager.getInstance().getProfilePendant(pend.pendantId.toLong())
                        val goods = pendantBean.goods
                        var type = -1
                        for (good in goods) {
                            for (panelData in panelDatas) {
                                if (panelData.id == good.goodsId.toLong()) {
                                    val bean =
                                        GiftPendantUIBean.PendantUiBean(panelData)
                                    bean.num = good.number
                                    // Same completion rule as in getGiftList: complete when (level
                                    // + 1) × required ≤ wall count, and leftNum is the remaining
                                    // shortfall, negative once exceeded.
                                    bean.complete =
                                        (pendantBean.num + 1) * bean.num <= panelData.number
                                    bean.leftNum =
                                        (pendantBean.num + 1) * bean.num - panelData.number
                                    pend.list.add(bean)
                                    type = panelData.type
                                    // Removes the same panelData object from the bucket its type
                                    // points to; the panel merge put that object there, so the
                                    // removal finds it. A gift needed by two pendants is removed
                                    // by the first, and the second remove finds nothing and leaves
                                    // the list unchanged.
                                    if (type == NORMAL) {
                                        giftItemBeans.remove(panelData)
                                    } else if (type == NOTICE_GIFT) {
                                        noticeDataList.remove(panelData)
                                    } else if (type == TOP_NOTICE_GIFT) {
                                        topNoticeDatas.remove(panelData)
                                    }
                                }
                            }
                        }
                        // Notice-type pendants go to xiaopengbeans, top-notice-type to dapengbeans
                        // and normal-type to tesupengbeans. That grouping sets the output order
                        // below.
                        if (type == NORMAL) {
                            tesupengbeans.add(pend)
                        } else if (type == NOTICE_GIFT) {
                            xiaopengbeans.add(pend)
                        } else if (type == TOP_NOTICE_GIFT) {
                            dapengbeans.add(pend)
                        }

                        // Timing comes from the warehouse entry whose goodsId equals pendantId.
                        // The last match wins, and time and endTime both take its endTime.
                        if (warehouse.getData() != null && warehouse.getData()
                                .getCurrrentBeans() != null && warehouse.getData()
                                .getCurrrentBeans()!!.size > 0
                        ) {
                            for (pendContain in warehouse.getData()
                                .getCurrrentBeans()!!) {
                                if (pend.pendantId.toLong() == pendContain.goodsId) {
                                    pend.time = pendContain.endTime
                                    pend.startTime = pendContain.startTime
                                    pend.endTime = pendContain.endTime
                                    pend.type = pendContain.type
                                }
                            }
                        }
                    }
                }
                // Hides gifts whose wall flag is not 0 and whose count is 0. Example: wall 1 with
                // number 0 is removed, wall 0 with number 0 stays, and wall 1 with number 4 stays.
                // Unlike getGiftList, only the merged count is checked here, not whether the id is
                // on the wall.
                val iterator_common = giftItemBeans.iterator()
                while (iterator_common.hasNext()) {
                    val gift = iterator_common.next()
                    if (gift.getWall() != 0 && gift.getNumber() == 0) {
                        //只剩0个并且礼物墙是OPEN状态的，自动隐藏
                        iterator_common.remove()
                    }
                }

                val iterator_notice = noticeDataList.iterator()
                while (iterator_notice.hasNext()) {
                    val gift = iterator_notice.next()
                    if (gift.getWall() != 0 && gift.getNumber() == 0) {
                        //只剩0个并且礼物墙是OPEN状态的，自动隐藏
                        iterator_notice.remove()
                    }
                }

                val iterator_top = topNoticeDatas.iterator()
                while (iterator_top.hasNext()) {
                    val gift = iterator_top.next()
                    if (gift.getWall() != 0 && gift.getNumber() == 0) {
                        //只剩0个并且礼物墙是OPEN状态的，自动隐藏
                        iterator_top.remove()
                    }
                }
                // Output order is notice-type pendants, then top-notice-type, then normal-type.
                // Each entry carries no gift, the pendant, -1 and 3. Pendants whose type stayed -1
                // never reach this list.
                val profileGiftNewBeans =
                    ArrayList<ProfileGiftNewBean>()
                for (pendUiBean in xiaopengbeans) {
                    profileGiftNewBeans.add(
                        ProfileGiftNewBean(
                            null,
                            pendUiBean,
                            -1,
                            3
                        )
                    )
                }
                for (pendUiBean in dapengbeans) {
                    profileGiftNewBeans.add(
                        ProfileGiftNewBean(
                            null,
                            pendUiBean,
                            -1,
                            3
                        )
                    )
                }
                for (pendUiBean in tesupengbeans) {
                    profileGiftNewBeans.add(
                        ProfileGiftNewBean(
                            null,
                            pendUiBean,
                            -1,
                            3
                        )
                    )
                }
                return@map profileGiftNewBeans
            }.`as`(com.rxjava.rxlife.RxLife.`as`(this))
                .subscribe { giftPendantLiveData.postValue(it) }
    }

    /**
     * 获取相册内容
     */
    fun getPhotoAlbum(userId: String?, alumId: String?, alumPlateId: String?) {
        // Builds the user_page_alum_list URL and sends userId, album id and plate id together.
        // Success posts the reply, possibly null; failure only shows a toast and leaves
        // photoAlbumLiveData unchanged.
        val url: String = UrlManager.getUrl("user_page_alum_list")
        HttpManager.getInstance()
            .service
            .getPhotoAlbum(url, userId, alumId, alumPlateId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<PhotoAlbumBean>())
            .subscribe(object : RequestCallback<PhotoAlbumBean?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(R.string.request_fail)
                }

                override fun onSuccess(alumBean: PhotoAlbumBean?) {
                    photoAlbumLiveData.postValue(alumBean)
                }
            })
    }

    /**
     * Passes ids through unchanged to the room user count request. Failure posts null, so
     * observers must handle a missing object. loadState receives 2 on both outcomes.
     */
    fun getRoomUserNumber(ids: String) {
        loadState.postValue(1)
        model.getRoomUserNumber(ids, object : RequestCallback<JsonObject>() {
            override fun onError(e: ApiException?) {
                roomUserNumberLiveData.postValue(null)
                loadState.postValue(2)
            }

            override fun onSuccess(userNumbers: JsonObject?) {
                roomUserNumberLiveData.postValue(userNumbers)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Posts the charm part of the profile, or null when the body is null. Errors are ignored, so
     * the last charm value stays.
     */
    fun getUserCharm(userId: String?) {
        model.getUserCharm(userId, object : RequestCallback<UserProfileBean>() {
            override fun onSuccess(userProfileBean: UserProfileBean?) {
                userCharmLiveData.postValue(
                    userProfileBean?.charm
                )
            }

            override fun onError(e: ApiException?) {}
        })
    }

    /**
     * 获取贡献榜数据
     *
     * @param id
     */
    fun getUserContributionRank(id: String?) {
        // Failure only shows a toast and leaves contributionData unchanged. Success posts the list
        // even when it is null.
        model.loadUserContributionRank(id, object : RequestCallback<List<ContributionBean>>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
            }

            override fun onSuccess(contributionBeans: List<ContributionBean>?) {
                contributionData.postValue(contributionBeans)
            }
        })
    }

    /**
     * Loads the full profile. praiseNum is posted before the profile itself, taken from
     * praise.data, and is null when that data is missing. A null bean skips the praise post but
     * still posts null as the profile.
     */
    fun getUserInfo(userId: String?) {
        loadState.postValue(1)
        model.getUserProfileInfo(userId, object : RequestCallback<UserProfileBean>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
                loadState.postValue(2)
            }

            override fun onSuccess(bean: UserProfileBean?) {
                bean?.apply {
                    praiseNum.postValue(bean.praise.data?.praiseCount)
                }
                userProfileInfoLiveData.postValue(bean)
                loadState.postValue(2)
            }
        })
    }

    /**
     * 获取当前用户的相册列表
     */
    fun getUserPhotoAlbum(userId: String?) {
        // Builds the user_top_alum_list URL for userId. Success posts the list, possibly null;
        // failure only toasts.
        val url: String = UrlManager.getUrl("user_top_alum_list")
        HttpManager.getInstance()
            .service
            .getUserPhotoAlbum(url, userId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<List<PhotoAlbumDataBean>>())
            .subscribe(object : RequestCallback<List<PhotoAlbumDataBean>?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(R.string.request_fail)
                }

                override fun onSuccess(dataBean: List<PhotoAlbumDataBean>?) {
                    userPhotoAlbumListLiveData.postValue(dataBean)
                }
            })
    }

    /**
     * Fetches the gift wall profile and hands it to one builder: type 0 goes to getGiftList and
     * any other value to getPendantGiftList. A null body or an error does nothing, so the previous
     * gift data stays on screen.
     */
    fun getUserProfileGiftWall(userId: String?, type: Int) {
        model.getUserProfileGiftWall(
            userId,
            object : RequestCallback<UserProfileBean>() {
                override fun onSuccess(bean: UserProfileBean?) {
                    if (bean == null) return
                    if (type == 0) getGiftList(bean) else getPendantGiftList(bean)
                }

                override fun onError(e: ApiException?) {}
            }
        )
    }

    /**
     * Requests the static resource list with an empty upgrade parameter appended to the
     * resource_list URL, and reads only its upgrade part.
     */
    fun getVersionUpdate() {
        loadState.postValue(1)
        StaticRequest.getStaticResource(
            UrlManager.getUrl("resource_list") + "?upgrade=",
            object : RequestCallback<StaticResourceBean?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(R.string.request_fail)
                    loadState.postValue(2)
                }

                override fun onSuccess(staticResourceBean: StaticResourceBean?) {
                    var versionUpdateBean: VersionUpdateBean? = null
                    staticResourceBean?.apply {
                        versionUpdateBean = upgrade
                    }
                    // A reply without an upgrade object shows the same failure toast as a network
                    // error, and nothing is posted.
                    if (versionUpdateBean != null) {
                        versionUpdateLiveData.postValue(versionUpdateBean)
                    } else {
                        ToastUtils.showShort(R.string.request_fail)
                    }
                    loadState.postValue(2)
                }
            })
    }

    /**
     * Posts the face-to-face count string only when it is non-null; errors are ignored, so the
     * previous value stays.
     */
    fun loadFaceToFace(id: String?) {
        model.loadFaceToFaceTimes(id, object : RequestCallback<String>() {
            override fun onSuccess(times: String?) {
                if (times != null) {
                    faceToFaceTimesLiveData.postValue(times)
                }
            }

            override fun onError(e: ApiException?) {}
        })
    }

    /**
     * Posts the new praise count only when the data bean is present; errors are silent.
     */
    fun loadNewPraise() {
        model.loadNewPraise(object : RequestCallback<UserProfileBean.PraiseBean.DataBean>() {
            override fun onSuccess(dataBean: UserProfileBean.PraiseBean.DataBean?) {
                dataBean?.let {
                    newPraiseNum.postValue(dataBean.praiseCount)
                }
            }

            override fun onError(e: ApiException?) {}
        })
    }

    /**
     * Requests praise history at a fixed page size of 20. An error posts an empty list so paging
     * observers can stop. A success whose list is null posts nothing.
     */
    fun loadPraiseHistory(page: Int) {
        model.loadPraiseHistory(
            page,
            20,
            object : RequestCallback<BaseListBean<PraiseHistoryBean>>() {
                override fun onError(e: ApiException?) {
                    praiseHistoryLiveData.postValue(ArrayList())
                }

                override fun onSuccess(bean: BaseListBean<PraiseHistoryBean>?) {
                    bean?.list?.apply {
                        praiseHistoryLiveData.postValue(this)
                    }
                }
            })
    }

    /**
     * A stored PROFILE_PRICE of 0 is treated as not cached and triggers a request. Example: stored
     * 150 posts 150 at once, while stored 0 fetches the price. Any null along prices, info,
     * PROFILE and goldPrice posts nothing, and a found goldPrice is converted with toInt before
     * posting.
     */
    fun loadPrice() {
        val price = SPUtils.getInstance().getInt("PROFILE_PRICE")
        if (price == 0) model.loadPrice(object : RequestCallback<StaticResourceBean>() {
            override fun onSuccess(bean: StaticResourceBean?) {
                if (bean != null) {
                    bean.prices?.info?.getPROFILE()?.goldPrice?.let {
                        pricesLiveData.postValue(it.toInt())
                    }
                }
            }

            override fun onError(e: ApiException?) {}
        }) else pricesLiveData.postValue(price)
    }

    /**
     * Disposes the stream held in subscribe if it is still active. It is a plain method, not a
     * lifecycle override, so the owning screen has to call it.
     */
    fun onDestroy() {
        subscribe?.apply {
            if (!isDisposed) dispose()
        }
    }

    /**
     * Sends a praise for userId using the stored praise item's id, or 0 when none is stored,
     * through the callback form of praise.
     */
    fun praise(userId: String?) {
        praise(userId,
            praiseBean?.id?.toInt() ?: 0,
            object : RequestCallback<SendGiftResultBean?>() {
                override fun onError(e: ApiException?) {
                    // A null exception gives a null code, which falls to the generic failure
                    // toast. Code 70001 is forwarded to sendGiftErrorLiveData for the observer to
                    // act on, and code 120029 shows the praise-limit toast.
                    val code = e?.code
                    if (code != null && code == 70001) {
                        sendGiftErrorLiveData.postValue(e.code)
                    } else if (code != null && code == 120029) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.praise_max_error))
                    } else {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
                    }
                    loadState.postValue(2)
                }

                // On a non-null result, the global gold balance is set from currentBalance and the
                // new praise count is posted. A null result changes nothing.
                override fun onSuccess(sendGiftResultBean: SendGiftResultBean?) {
                    if (sendGiftResultBean != null) {
                        // 更新余额
                        UserManager.getInstance().setGoldNum(sendGiftResultBean.currentBalance)
                        // 更新点赞数
                        praiseNum.postValue(sendGiftResultBean.praiseCount)
                    }
                }
            })
    }

    /**
     * Only the three listed keys add a parameter. Any other key sends an empty map to that key's
     * URL. PrivacySettingCallback stores the flag and posts the key, so the observer knows which toggle was saved.
     */
    fun privacySetting(urlKey: String, status: Boolean) {
        loadState.postValue(1)
        val paramsMap = ArrayMap<String, Boolean>()
        when (urlKey) {
            "user_update_disturb" -> paramsMap.put("disturb", status)
            "update_user_tracked" -> paramsMap.put("tracked", status)
            "update_user_online_show" -> paramsMap.put("onlineShow", status)
        }
        // The same key chooses both the endpoint and the parameter, so for the three listed keys
        // the URL and the flag always match.
        val url: String = UrlManager.getUrl(urlKey)
        model.privacySetting(url, paramsMap, PrivacySettingCallback(urlKey, status, this))
    }

    /**
     * Sends giftsNum of one gift to friend_user_id through the callback form of sendGiftMessage,
     * passing only the gift's id and check. context is used only to show the exchange dialog on
     * one error path.
     */
    fun sendGiftMessage(
        context: FragmentActivity,
        friend_user_id: Long,
        name: String,
        giftsId: GiftItemBean,
        giftsNum: Int,
        check: Boolean,
        sendGiftType: Int
    ) {
        loadState.postValue(1)
        sendGiftMessage(
            friend_user_id,
            giftsId.id,
            giftsNum,
            check,
            object : RequestCallback<SendGiftResultBean?>() {
                override fun onSuccess(sendGiftResultBean: SendGiftResultBean?) {
                    // Posts the server result and a RoomGiftMessage built locally from count,
                    // receiver id, name and gift, so the message reflects what was requested, not
                    // anything echoed by the server.
                    sendGiftMessageLiveData.postValue(sendGiftResultBean)
                    sendGiftResultLiveData.postValue(
                        RoomGiftMessage.getMessage(
                            giftsNum,
                            friend_user_id,
                            name,
                            giftsId
                        )
                    )
                    // The balance comes from the current field here, while praise and
                    // setBackground read currentBalance from the same bean type.
                    if (sendGiftResultBean != null) UserManager.getInstance()
                        .setGoldNum(sendGiftResultBean.current)
                    loadState.postValue(2)
                }

                override fun onError(e: ApiException?) {
                    // Code 70001 is forwarded to sendGiftErrorLiveData. Code 70101 opens the
                    // exchange dialog only when sendGiftType is 6; with any other type it falls to
                    // the generic toast, as does a null exception.
                    if (e != null && e.code == 70001) {
                        sendGiftErrorLiveData.postValue(e.code)
                    } else if (e != null && e.code == 70101 && sendGiftType == 6) {
                        DialogHelper.showExchangeDialog(context)
                    } else {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
                    }
                    loadState.postValue(2)
                }
            })
    }

    /**
     * Uploads file as the profile background. On failure it posts null to setBackGroundLiveData
     * and the error code, possibly null, to the shared sendGiftErrorLiveData. A successful but
     * null body posts nothing and shows no toast.
     */
    fun setBackground(file: File) {
        model.customRoomBg(file, object : UploadCallback<SendGiftResultBean>() {
            override fun onError(e: ApiException?) {
                setBackGroundLiveData.postValue(null)
                sendGiftErrorLiveData.postValue(e?.code)
            }

            override fun onSuccess(sendGiftResultBean: SendGiftResultBean?) {
                // On success, updates the gold balance from currentBalance, shows the success
                // toast and posts the same File object that was uploaded.
                sendGiftResultBean?.apply {
                    val binder = file
                    UserManager.getInstance().setGoldNum(currentBalance)
                    ToastUtils.showShort(R.string.set_profile_success_tip)
                    setBackGroundLiveData.postValue(binder)
                }
            }
        })
    }

    /**
     * 相册的点赞接口
     */
    fun updateAlumPraiseCount(alumId: String?) {
        // Builds the update_alum_praise_count URL and sends alumId with false as the third
        // argument.
        val url: String = UrlManager.getUrl("update_alum_praise_count")
        HttpManager.getInstance()
            .service
            .updateAlumPraiseCount(url, alumId, false)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<String>())
            .subscribe(object : RequestCallback<String?>() {
                override fun onError(e: ApiException?) {
                    // value is assigned directly rather than posted, which LiveData permits only
                    // on the main thread. Any change to the scheduler composition must keep these
                    // callbacks there.
                    isPraise.value = false
                    ToastUtils.showShort(R.string.fail)
                }

                override fun onSuccess(s: String?) {
                    isPraise.value = true
                    // The praise toast is shown with the application context from AppUtils, so it
                    // does not depend on any activity being alive.
                    val content: Context = AppUtils.getContext()
                    PraiseToast.showPraise(content)
                }
            })
    }

    /**
     * 相册的统计查看量接口
     */
    fun updateAlumVisitCount(alumId: String?) {
        // Records one album view. Both callbacks are empty, so neither the outcome nor any error
        // reaches the UI.
        val url: String = UrlManager.getUrl("update_alum_visit_count")
        HttpManager.getInstance()
            .service
            .updateAlumVisitCount(url, alumId)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers<String>())
            .subscribe(object : RequestCallback<String?>() {
                override fun onSuccess(s: String?) {}

                override fun onError(e: ApiException?) {}
            })
    }

    /**
     * Uploads one photo through userModel and posts the resulting PhotoBean, possibly null, on
     * success.
     */
    fun uploadPhoto(file: File) {
        loadState.postValue(1)
        userModel.uploadPhoto(file, object : RequestCallback<PhotoBean>() {
            override fun onError(e: ApiException?) {
                // The error message is logged under the app_log tag before any toast.
                LogUtils.iTag("app_log", e?.message.toString())
                e?.let {
                    // Code 120016 shows the image-limit toast and any other code the generic one.
                    // A null exception shows no toast, but loadState still receives 2 below.
                    if (it.code == 120016) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_img_ceiling))
                    } else {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                    }
                }
                loadState.postValue(2)
            }

            override fun onSuccess(bean: PhotoBean?) {
                photoLiveData.postValue(bean)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Posts the server's reply string, possibly null, on success; failure shows a toast and posts
     * nothing. loadState receives 2 either way.
     */
    fun userCancellationSelf() {
        loadState.postValue(1)
        model.userCancellationSelf(object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(bean: String?) {
                userCancellationSelfLiveData.postValue(bean)
                loadState.postValue(2)
            }
        })
    }
}
