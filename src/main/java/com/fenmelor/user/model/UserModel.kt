/*
 * Handles the user's own profile: reading and editing info, uploading an avatar, listing, adding
 * and deleting album photos, and fetching an Int from the "upload_head_noble_limit" endpoint. Each
 * call resolves a URL, builds a body where needed, maps the response through
 * HttpManager.HttpRequestFunc, applies RxMainHelper.applySchedulers and subscribes the given
 * RequestCallback. Image uploads first pass the file through ImageCompressor and wrap the result
 * in a multipart part. The class keeps no fields; the user id is read from UserManager at call
 * time.
 */
package com.fenmelor.user.model

import android.util.ArrayMap
import com.lee.module_base.api.bean.user.PhotoBean
import com.lee.module_base.api.bean.user.UpdateAvatarBean
import com.lee.module_base.api.bean.user.UserInfoBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.fenmelor.util.ImageCompressor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserModel : BaseModel() {
    fun getUserInfo(callback: RequestCallback<UserInfoBean>) {
        // The "self_info" endpoint is read through the service's getUserEditInfo method.
        val url = UrlManager.getUrl("self_info")

        HttpManager.getInstance().service
                .getUserEditInfo(url)
                .map(HttpManager.HttpRequestFunc<UserInfoBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Unlike the other methods, the caller passes the full URL, so the endpoint is chosen outside
     * this class; body entries are sent as given.
     */
    fun updateUserInfo(url: String, body: ArrayMap<String, String>, callback: RequestCallback<String>) {

        HttpManager.getInstance().service
                .updateUserInfo(url, body)
                .map(HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun updateUserAvatar(file: File, callback: RequestCallback<UpdateAvatarBean>) {
        // gif avatars are uploaded uncompressed
        val compressToFile = if (!file.name.endsWith(".gif") && !file.name.endsWith(".GIF")) {
            // Only names ending exactly in ".gif" or ".GIF" skip compression; a mixed-case ".Gif"
            // still goes through ImageCompressor.
            ImageCompressor.with(AppUtils.getContext()).compressToFile(file)
        } else {
            file
        }
        //create file
        val fileRegBody = MultipartBody.Part.createFormData(
                "headPic",
                file.name,
                RequestBody.create("multipart/form-data".toMediaType(), compressToFile)
        )
        // The multipart part is named with the original file name even when its bytes come from
        // the compressed file.
        val url = UrlManager.getUrl("user_update_head")
        HttpManager.getInstance().service
                .updateUserAvatar(url, fileRegBody)
                .map(HttpManager.HttpRequestFunc<UpdateAvatarBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun getUserPhotos(callback: RequestCallback<UserProfileBean>) {
        val url = UrlManager.getUrl("user_profile")
        // ArrayMap(1) sets only an initial capacity; the map grows to hold both entries.
        val body: MutableMap<String, String> = ArrayMap(1)
        // The current user's id from UserManager is sent as text, so the request asks for the
        // user's own profile.
        body["userId"] = UserManager.getInstance().getUserId().toString()
        body["album"] = ""
        HttpManager.getInstance().service
                .getUserProfile(url, body)
                .map(HttpManager.HttpRequestFunc<UserProfileBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun uploadPhoto(file: File, callback: RequestCallback<PhotoBean>) {
        // Album photos, unlike avatars, are compressed whatever their type, gif included.
        val compressToFile =
                ImageCompressor.with(AppUtils.getContext()).compressToFile(file)


        //create file
        val fileRegBody = MultipartBody.Part.createFormData(
                "alum",
                file.name,
                RequestBody.create("multipart/form-data".toMediaType(), compressToFile)
        )
        // The part is sent under the field name "alum" and keeps the original file name.
        val url = UrlManager.getUrl("add_user_album")
        HttpManager.getInstance().service
                .uploadPhoto(url, fileRegBody)
                .map(HttpManager.HttpRequestFunc<PhotoBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)

    }

    /**
     * photoId is forwarded unchanged; success is reported as a String.
     */
    fun deletePhoto(photoId: String, callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("delete_user_album")
        HttpManager.getInstance().service
                .deletePhoto(url, photoId)
                .map(HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * The endpoint's result is a plain Int, handed to the callback.
     */
    fun getUploadHeadNoble(callback: RequestCallback<Int>) {
        val url = UrlManager.getUrl("upload_head_noble_limit")
        HttpManager.getInstance().service
                .getUploadHeadNoble(url)
                .map(HttpManager.HttpRequestFunc<Int>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }


}
