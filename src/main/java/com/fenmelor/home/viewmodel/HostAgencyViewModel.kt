/*
 * Drives an agency application: submitting it, cancelling it, polling its status and fetching the
 * resulting account. applyProxy reads the fields of mHostAgencyBean at call time, so they must be
 * filled first. Outcomes reach observers as integers in LiveData, with 1 for success and -1 for
 * the specific failures each method handles, while checkApply forwards the server's status value.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenmelor.room.R
import com.lee.module_base.api.bean.proxy.ProxyAccountBean
import com.lee.module_base.api.request.ProxyRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.fenmelor.home.bean.HostAgencyBean

class HostAgencyViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Shared form state; applyProxy turns its country, phone, name and image files into request
     * parts.
     */
    val mHostAgencyBean = HostAgencyBean()
    val applyLiveData = MutableLiveData<Int>()
    val cancelApplyLiveData=MutableLiveData<Int>()
    val checkStatusLiveData = MutableLiveData<Int>()
    val proxyAccountLiveData=MutableLiveData<ProxyAccountBean?>()

    /**
     * 申请代理
     * */
    fun applyProxy() {

        // Plain text fields go into a map of text/plain bodies, keyed by form field name; the
        // image files become separate multipart parts below.
        val params = HashMap<String, RequestBody>()
        params["country"] = RequestBody.create("text/plain".toMediaTypeOrNull(),mHostAgencyBean.country.toString())
        params["mobilePhone"] = RequestBody.create("text/plain".toMediaTypeOrNull(), mHostAgencyBean.mobilePhone)
        params["proxyName"] = RequestBody.create("text/plain".toMediaTypeOrNull(), mHostAgencyBean.proxyName)
        // Each image part carries the file's own name and an image/png content type.
        val proxyImgPart = MultipartBody.Part.createFormData("proxyImg", mHostAgencyBean.proxyImg.name, RequestBody.create("image/png".toMediaTypeOrNull(), mHostAgencyBean.proxyImg))
        val idCardImgFrontPart = MultipartBody.Part.createFormData("idCardImgFront", mHostAgencyBean.idCardImgFront.name, RequestBody.create("image/png".toMediaTypeOrNull(), mHostAgencyBean.idCardImgFront))
        val idCardImgReversePart = MultipartBody.Part.createFormData("idCardImgReverse", mHostAgencyBean.idCardImgReverse.name, RequestBody.create("image/png".toMediaTypeOrNull(), mHostAgencyBean.idCardImgReverse))
        // Every extra platform image is added under the same form field name, so the server
        // receives repeated otherPlatformsImg parts; an empty list adds none.
        val otherPlatformsImgs = mutableListOf<MultipartBody.Part>()
        mHostAgencyBean.otherPlatformsImgs.forEach {
            otherPlatformsImgs.add(MultipartBody.Part.createFormData("otherPlatformsImg", it.name, RequestBody.create("image/png".toMediaTypeOrNull(), it)))

        }
        ProxyRequest.applyProxy(proxyImgPart,idCardImgFrontPart,idCardImgReversePart,params,otherPlatformsImgs,object : RequestCallback<Int?>() {
            override fun onError(e: ApiException?) {
                // Only error codes 320012 and 320022 show the toast and post -1; any other error
                // leaves applyLiveData unchanged.
                if(e!=null&& (e.code==320012||e.code==320022)){
                    ToastUtils.showShort(R.string.last_apply_successfully)
                    applyLiveData.postValue(-1)
                }
            }

            override fun onSuccess(t: Int?) {
                // 1 is posted whatever value the server returns.
                applyLiveData.postValue(1)
            }

        })

    }

    /**
     * 取消申请
     * */
    fun cancelApply() {
        ProxyRequest.cancelApply(object : RequestCallback<Int?>() {
            override fun onError(e: ApiException?) {
                // Only code 320024 posts -1 with a toast; other errors post nothing.
                if(e!=null&&e.code==320024){
                    cancelApplyLiveData.postValue(-1)
                    ToastUtils.showShort(R.string.last_apply_been_approved)
                }
            }

            override fun onSuccess(t: Int?) {
                cancelApplyLiveData.postValue(1)
            }

        })

    }

    /**
     * 检查代理申请状态
     * */
    fun checkApply(){
        ProxyRequest.checkApply(object :RequestCallback<Int?>(){
            override fun onError(e: ApiException?) {
                // Any error maps to -1, while success posts the server's status value as is, which
                // may be null.
                checkStatusLiveData.postValue(-1)
            }

            override fun onSuccess(t: Int?) {
                checkStatusLiveData.postValue(t)
            }
        })
    }

    /**
     * 获取代理账号
     * */
    fun getAccount(){
        ProxyRequest.getProxyAccount(object :RequestCallback<ProxyAccountBean?>(){
            // Errors are ignored, so proxyAccountLiveData keeps its last value.
            override fun onError(e: ApiException?) {

            }

            override fun onSuccess(t: ProxyAccountBean?) {
                // A null account is posted too.
                proxyAccountLiveData.postValue(t)
            }

        })
    }
}
