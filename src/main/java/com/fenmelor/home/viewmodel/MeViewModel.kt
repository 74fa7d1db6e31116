/*
 * Backs the user's own profile page. It requests follow and join counts, the current medal, invite
 * rewards, show-ID changes and the notice version, and exposes each result through its own
 * LiveData. Requests go through MeModel, UserRequest or the HttpManager service directly.
 * Callbacks that override onSubscribe store their Disposable in a field, so onCleared can dispose
 * whatever is still running. Each such field keeps only the subscription from the latest call.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenmelor.Wiki
import com.fenmelor.home.model.MeModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.user.InviteRewardBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class MeViewModel(application: Application) : BaseViewModel(application) {

    private var userBean: UserBean? = null
    private val model = MeModel()

    /**
     * Set from onSubscribe in the matching request and read only by onCleared.
     */
    var followDisposable: Disposable? = null
    var joinedDisposable: Disposable? = null
    var medalDisposable: Disposable? = null
    var loadUnReadDisposable: Disposable? = null
    var loadInviteDisposable: Disposable? = null

    val roomFollowCountLiveData = MutableLiveData<String>()
    val roomJoinedCountLiveData = MutableLiveData<String>()
    val unReadNotice= MutableLiveData<Long?>()
    var inviteRewardLiveData= MutableLiveData<InviteRewardBean?>()
    /**
     * Holds true when changeShowID succeeds and false on any error.
     */
    var isChangID=MutableLiveData<Boolean>()

    var currentMedal = MutableLiveData<UserProfileBean.MedalBeans?>()

    fun changeShowID(selfSurfing:String, familySurfing:String, type:Int){
        // The arguments are passed straight to the request, and the String result itself is not
        // used.
        UserRequest.changeShowId(selfSurfing,familySurfing,type,object :RequestCallback<String>(){
            override fun onError(e: ApiException?) {
                isChangID.postValue(false)
            }

            override fun onSuccess(t: String?) {
                isChangID.postValue(true)
            }
        })

    }

    fun getCurrentMedalData()  {
        // Asks the model for the profile of the logged-in user under the key currentMedal. Errors
        // post null so observers can clear the medal, while a null response posts nothing.
        model.request(UserManager.getInstance().userId,"currentMedal",object :RequestCallback<UserProfileBean?>(){
            override fun onError(e: ApiException?) {
                currentMedal.postValue(null)
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                medalDisposable=disposable
            }

            override fun onSuccess(t: UserProfileBean?) {
                t?.also {
                    currentMedal.postValue(it.medalCurrent)
                }
            }


        })
    }

    /**
     * 获取关注房间数量
     * */
    fun getRoomFollowCount() {
        model.getRoomFollowingCount(object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                // Failures only show a localized toast and leave roomFollowCountLiveData
                // unchanged.
                ToastUtils.showShort(getApplication<Wiki>().resources.getString(R.string.request_failed))
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                followDisposable = disposable
            }

            override fun onSuccess(s: String?) {
                roomFollowCountLiveData.postValue(s)
            }

        })
    }

    /**
     * 获取加入过房间数量
     * */
    fun getRoomJoinedCount() {
        model.getRoomJoinedCount(object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {

            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                joinedDisposable = disposable
            }

            override fun onSuccess(s: String?) {
                // Null or empty counts are not posted, so the last shown value stays.
                if (!TextUtils.isEmpty(s)) {
                    roomJoinedCountLiveData.postValue(s)
                }
            }

        })
    }

    /**
     * 加载邀请好友数据
     * */
    fun loadInviteData(){
        // Errors are ignored; a null bean on success is still posted.
        UserRequest.loadInviteData(object :RequestCallback<InviteRewardBean?>(){
            override fun onError(e: ApiException) {

            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                loadInviteDisposable=disposable
            }

            override fun onSuccess(bean: InviteRewardBean?) {
                inviteRewardLiveData.postValue(bean)
            }

        })
    }

    /**
     * 获取未读消息数量
     * */
    fun loadUnRead() {
        // The notice endpoint is looked up by key and queried with the user's region. The response
        // is unwrapped by HttpRequestFunc and scheduled through RxMainHelper.applySchedulers
        // before the callback runs.
        var url=UrlManager.getUrl("notice_version")
        HttpManager.getInstance().service.NoticeVersion(url, UserManager.getInstance().selfRegion).map(HttpManager.HttpRequestFunc()).compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<Any?>() {
                override fun onError(e: ApiException) {

                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    loadUnReadDisposable=disposable
                }

                override fun onSuccess(t: Any?) {
                    // The result is cast to Long, so the request must yield a non-null Long.
                    onSuccess(t as Long)
                }

                fun onSuccess(noticeVersion: Long) {
                    // The stored value is the last version seen, and a newer server version sets
                    // the unread flag and posts an event. Example: with 5 stored and 7 from the
                    // server, the flag is set and the event posted; the stored value then becomes
                    // 7, so a second call returning 7 does neither.
                    if (SPUtils.getInstance().getLong("app_notice_read") < noticeVersion) {
                        SPUtils.getInstance().put("app_notice_read_booble", true)
                        // 设置消息未读状态
                        EventBus.getDefault().post(TopGiftNoticeMessage())
                    }
                    // The version is posted and saved on every success, even when it is not newer.
                    unReadNotice.postValue(noticeVersion)
                    SPUtils.getInstance().put("app_notice_read", noticeVersion)
                }

            })
    }

    override fun onCleared() {
        // Each stored subscription still running is disposed; null fields, from requests never
        // made, are skipped.
        super.onCleared()
        followDisposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        joinedDisposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }

        medalDisposable?.apply {
            if(!this.isDisposed){
                this.dispose()
            }
        }
        loadUnReadDisposable?.apply {
            if(!this.isDisposed){
                this.dispose()
            }
        }
        loadInviteDisposable?.apply {
            if(!this.isDisposed){
                this.dispose()
            }
        }
    }
}
