/*
 * Sends a report as one multipart request: each entry of params becomes a text form part and each
 * file becomes a part named "reportImages". Which service overload is called depends on whether
 * any file parts exist.
 */
package com.fenmelor.user.model

import android.util.ArrayMap
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * report room user
 */
class ReportModel : BaseModel() {

    fun uploadReport(params: ArrayMap<String, String>, files: ArrayList<File>, callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("report_user_room")
        val formParts = mutableListOf<MultipartBody.Part>()
        // Each value is forced non-null with !!, so a key mapped to null throws
        // NullPointerException before any request is made.
        for (keyStr in params.keys) {
            formParts.add(MultipartBody.Part.createFormData(
                    keyStr,
                    params[keyStr]!!))
        }
        val fileParts = ArrayList<MultipartBody.Part>()
        // Every image uses the same field name and keeps its own file name; 3 files give 3
        // "reportImages" parts.
        for (file in files) {
            fileParts.add(
                    MultipartBody.Part.createFormData(
                            "reportImages",
                            file.name,
                            RequestBody.create("multipart/form-data".toMediaType(), file)
                    )
            )
        }

        val service = HttpManager.getInstance().service
        // With an empty files list the two-argument overload is used, so no image list is sent at
        // all.
        val observable = if (fileParts.size == 0) {
            service.reportUser(url, formParts)
        } else {
            service.reportUser(url, formParts, fileParts)
        }
        observable
                .map(HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);

    }

}
