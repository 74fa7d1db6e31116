/*
 * Builds a group-creation upload and fetches how many more groups the user may create, sending
 * each result to a SingleLiveEvent. createGroup uses either the original image or a compressed
 * copy, wraps it as a multipart part named groupImage and passes it with the group fields to
 * ChatGroupRequest.createGroup; only a non-null GroupCreateBean is set on mCreateGroup.
 * getCanCreateGroupCount runs on its own and fills mCreateGroupCount. Errors from both requests
 * are dropped, so observers receive nothing on failure.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import com.fenmelor.util.ImageCompressor

import com.lee.module_base.api.bean.group.GroupCreateBean
import com.lee.module_base.api.request.ChatGroupRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.AppUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CreateDialogViewModel(context: Application) : BaseViewModel(context) {
    val mCreateGroupCount = SingleLiveEvent<Int>()
    val mCreateGroup = SingleLiveEvent<GroupCreateBean>()
    fun createGroup(
        file: File?, groupName: String?,
        groupId: Int,
        categoryId: Int,
        isPrivate: Boolean
    ) {
        var startFile = file
        // GIF images are uploaded as they are, everything else is compressed first
        if (!file?.name?.endsWith(".gif")!!) {
            // The extension checks are case-sensitive: photo.gif and photo.GIF skip compression,
            // but photo.Gif goes through ImageCompressor.
            if (!file!!.name.endsWith(".GIF")) {
                startFile = ImageCompressor.getInstance(AppUtils.getContext()).compressToFile(file)
            }
        }
        val requestBody = startFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part's file name comes from the original file, so a compressed copy is still sent
        // under the name of the file that was passed in.
        val multi = MultipartBody.Part.createFormData("groupImage", file!!.name, requestBody)
        ChatGroupRequest.createGroup(
            multi,
            groupName,
            groupId,
            categoryId,
            isPrivate,
            object : RequestCallback<GroupCreateBean>() {
                override fun onSuccess(bean: GroupCreateBean?) {
                    if (bean != null) {
                        mCreateGroup.value = bean
                    }
                }

                override fun onError(e: ApiException?) {
                }

            })


    }

    fun getCanCreateGroupCount() {
        ChatGroupRequest.getCanCreateGroupCount(object : RequestCallback<Int>() {
            override fun onSuccess(bean: Int?) {
                mCreateGroupCount.value = bean

            }

            override fun onError(e: ApiException?) {
            }

        })
    }

}
