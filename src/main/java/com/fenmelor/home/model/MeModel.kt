/*
 * Issues the profile page's network requests: three count lookups and two user-profile lookups.
 * Each method resolves an endpoint key through UrlManager and calls the shared HttpManager
 * service. It then maps the reply with HttpManager.HttpRequestFunc, applies
 * RxMainHelper.applySchedulers and subscribes the caller's RequestCallback, which receives the
 * result or the failure. No state is kept between calls, so they are independent and may run in
 * any order.
 */
package com.fenmelor.home.model

import android.text.TextUtils
import android.util.ArrayMap
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager

class MeModel : BaseModel() {
    fun getRoomFollowCount(requestCallback: RequestCallback<String>) {
        val url = UrlManager.getUrl("room_related_count")
        HttpManager.getInstance().service.roomFollowCount(url)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    /**
     * Calls the same roomFollowCount service method as the other count methods. Only the URL key
     * differs, so the endpoint alone decides which count comes back.
     */
    fun getRoomFollowingCount(requestCallback: RequestCallback<String>) {
        val url = UrlManager.getUrl("room_follow_count")
        HttpManager.getInstance().service.roomFollowCount(url)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    fun getRoomJoinedCount(requestCallback: RequestCallback<String>) {
        val url = UrlManager.getUrl("user_join_room_count")
        HttpManager.getInstance().service.roomFollowCount(url)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    fun getRoomUserNumber(requestCallback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        val params: MutableMap<String, String> = ArrayMap(1)
        // Unlike request, this profile query sends no userId, only a userRoom entry whose value is
        // the key name itself.
        params["userRoom"] = "userRoom"
        HttpManager.getInstance().service.getUserProfile(url, params)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    fun request(userId: Long, type: String?, userProfileCallback: RequestCallback<UserProfileBean?>) {
        val url = UrlManager.getUrl("user_profile")
        val params: MutableMap<String, String> = ArrayMap(1)
        params["userId"] = userId.toString()
        // At most one medal flag is added, and it has an empty value. TextUtils.equals accepts
        // null, so a null or unmatched type sends userId alone.
        if (TextUtils.equals("currentMedal", type)) {
            params["medalCurrent"] = ""
        } else if (TextUtils.equals("medalWarehouse", type)) {
            params["medalWareHouse"] = ""
        }
        HttpManager.getInstance().service.getUserProfile(url, params)
                .map(HttpManager.HttpRequestFunc())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(userProfileCallback)
    }
}
