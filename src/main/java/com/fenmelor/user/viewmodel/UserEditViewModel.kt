/*
 * Backs the user edit screens. Each public method starts one request through UserModel or
 * UserRequest and reports the result through its own LiveData field, so views observe fields
 * instead of holding callbacks. Most methods post 1 to loadState before the request and 2 when the
 * callback ends either way; getUserPhotos and getUserUploadHeadNoble never touch loadState.
 * Failures go either to errorCode as the ApiException code or to a toast. Every update uses
 * postValue, so callbacks may arrive on any thread.
 */
package com.fenmelor.user.viewmodel

import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.fenmelor.room.R
import com.fenmelor.user.model.UserModel
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.user.PhotoBean
import com.lee.module_base.api.bean.user.UpdateAvatarBean
import com.lee.module_base.api.bean.user.UserBindBean
import com.lee.module_base.api.bean.user.UserInfoBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import java.io.File

class UserEditViewModel(application: Application) : BaseViewModel(application) {
    private val model = UserModel()

    val userInfoLiveData: MutableLiveData<UserInfoBean> = MutableLiveData()
    val updateLiveData: MutableLiveData<String> = MutableLiveData()
    val avatarLiveData: MutableLiveData<UpdateAvatarBean> = MutableLiveData()
    val photoLiveData: MutableLiveData<PhotoBean> = MutableLiveData()
    val deletePhotoLiveData: MutableLiveData<String> = MutableLiveData()
    val photoListLiveData: MutableLiveData<UserProfileBean.AlbumBean> = MutableLiveData()

    /**
     * Receives the exception code, or null when the exception is null, from uploadPhoto,
     * updateUserInfo, getUserUploadHeadNoble, getBindAccount and bindAccount.
     */
    val errorCode = MutableLiveData<Int>()
    val bindInfo = MutableLiveData<UserBindBean?>()
    val setBindInfo = MutableLiveData<UserBindBean>()
    val upLevel = MutableLiveData<Int>()

    /**
     * 上传头像
     */
    fun updateAvatar(file: File) {
        loadState.postValue(1)
        model.updateUserAvatar(file, object : RequestCallback<UpdateAvatarBean>() {
            override fun onError(e: ApiException?) {
                // Only code 120083 is handled here: its dataInfo carries an UpdateAvatarBean whose
                // limitNoble picks the level text put into the toast. Any other error shows
                // nothing and only ends the loading state.
                if (e != null && e.code == 120083) {
                    val dataInfo = e.dataInfo as UpdateAvatarBean
                    val levelText = ResourceHelper.getString(NobleResources.getLevelText(dataInfo.limitNoble))
                    ToastUtils.showShort(
                        ResourceHelper.format(R.string.text_up_gif_head_noble_level, levelText)
                    )
                }
                loadState.postValue(2)
            }

            override fun onSuccess(bean: UpdateAvatarBean) {
                avatarLiveData.postValue(bean)
                loadState.postValue(2)
            }
        })
    }

    fun uploadPhoto(file: File) {
        loadState.postValue(1)
        model.uploadPhoto(file, object : RequestCallback<PhotoBean>() {
            override fun onError(e: ApiException?) {
                errorCode.postValue((e?.code))
                loadState.postValue(2)
            }

            override fun onSuccess(bean: PhotoBean) {
                photoLiveData.postValue(bean)
                loadState.postValue(2)
            }

        })
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(urlKey: String, bodyKey: String, bodyValue: String) {
        loadState.postValue(1)
        // The endpoint is looked up by urlKey and the body holds one field. For example, bodyKey
        // "k" with bodyValue "v" sends {k=v}.
        val url = UrlManager.getUrl(urlKey)
        val body = ArrayMap<String, String>()
        body[bodyKey] = bodyValue
        model.updateUserInfo(
            url,
            body,
            object : RequestCallback<String>() {
                override fun onError(e: ApiException?) {
                    errorCode.postValue((e?.code))
                    loadState.postValue(2)
                }

                override fun onSuccess(bean: String) {
                    // The key is posted rather than the server reply, so observers can tell which
                    // field was updated.
                    updateLiveData.postValue(urlKey)
                    loadState.postValue(2)
                }
            },
        )
    }

    fun getUserInfo() {
        loadState.postValue(1)
        model.getUserInfo(object : RequestCallback<UserInfoBean>() {
            override fun onError(e: ApiException) {
                ToastUtils.showShort(R.string.request_fail)
                // On failure, a placeholder UserInfoBean built from empty strings, "0", false, 1
                // and -1 values is posted after the toast, so observers still receive a value.
                userInfoLiveData.postValue(
                    UserInfoBean(
                        "",
                        "0",
                        "",
                        false,
                        "",
                        "",
                        "",
                        1,
                        "",
                        -1,
                        -1,
                        "",
                        -1,
                        ""
                    )
                )
                loadState.postValue(2)
            }

            override fun onSuccess(bean: UserInfoBean) {
                userInfoLiveData.postValue(bean)
                loadState.postValue(2)
            }
        })
    }

    fun deletePhoto(id: String) {
        loadState.postValue(1)
        model.deletePhoto(id, object : RequestCallback<String>() {
            override fun onError(e: ApiException) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(s: String) {
                // The id passed in is posted rather than the reply, which tells observers which
                // photo was removed.
                deletePhotoLiveData.postValue(id)
                loadState.postValue(2)
            }
        })
    }

    /**
     *  获取用户相册
     */
    fun getUserPhotos() {
        model.getUserPhotos(object :
            RequestCallback<UserProfileBean>() {
            override fun onSuccess(userBean: UserProfileBean?) {
                // A null profile posts null, and errors are dropped with no toast and no state
                // change.
                photoListLiveData.postValue(userBean?.album)
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    /**
     * 获取上传头像的贵族等级
     */
    fun getUserUploadHeadNoble() {
        // The returned level goes to upLevel, and it may be null.
        model.getUploadHeadNoble(object : RequestCallback<Int>() {
            override fun onError(e: ApiException?) {
                errorCode.postValue((e?.code))
            }

            override fun onSuccess(integer: Int?) {
                upLevel.postValue(integer)
            }

        })
    }

    /**
     * 获取绑定账号
     */
    fun getBindAccount() {
        loadState.postValue(1)
        com.lee.module_base.api.request.UserRequest.getBindAccount(object :
            RequestCallback<UserBindBean?>() {
            override fun onSuccess(userBindBean: UserBindBean?) {
                // Here loadState is posted before the data, the reverse of the order used above.
                // bindInfo may receive null.
                loadState.postValue(2)
                bindInfo.postValue(userBindBean)
            }

            override fun onError(e: ApiException?) {
                loadState.postValue(2)
                errorCode.postValue((e?.code))
            }
        })
    }

    fun bindAccount(userAccount: String, userPassword: String) {
        loadState.postValue(1)
        // The account and password are passed straight to UserRequest.bindAccount. The possibly
        // null result goes to setBindInfo, and failures go to errorCode.
        com.lee.module_base.api.request.UserRequest.bindAccount(userAccount, userPassword, object :
            RequestCallback<UserBindBean?>() {
            override fun onSuccess(userBindBean: UserBindBean?) {
                loadState.postValue(2)
                setBindInfo.postValue(userBindBean)
            }

            override fun onError(e: ApiException?) {
                loadState.postValue(2)
                errorCode.postValue((e?.code))
            }
        })
    }


}
