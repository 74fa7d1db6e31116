/*
 * Wraps the chat-group creation and group-count HTTP endpoints in a single object. Each call looks
 * up its URL by key, runs the service call through HttpManager.HttpRequestFunc to unwrap the
 * response, switches schedulers with RxMainHelper, and hands the result or error to the given
 * RequestCallback.
 */
package com.lee.module_base.api.request

import com.lee.module_base.api.bean.group.GroupCreateBean
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object ChatGroupRequest {

    /**
     * 创建群组
     */
    fun createGroup(
        body: MultipartBody.Part,
        name: String?,
        type: Int,
        limit: Int,
        isOpen: Boolean,
        callBack: RequestCallback<GroupCreateBean>
    ) {
        // The group name goes out as a request body only when it is non-null, while type, limit
        // and isOpen are passed unchanged alongside the multipart body part.
        HttpManager.getInstance().service.createGroup(
            UrlManager.getUrl("user_create_group"), body, name?.toRequestBody(), type, limit, isOpen
        )
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callBack)
    }

    /**
     * Asks the server how many groups the current account may still create.
     */
    fun getCanCreateGroupCount(callBack: RequestCallback<Int>) {
        HttpManager.getInstance()
            .service
            .getCanCreateGroupCount(UrlManager.getUrl("user_group_count"))
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(callBack)
    }

}
