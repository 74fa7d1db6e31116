/*
 * Supplies the list of mobile-login countries to observers through mobileLiveData, trying three
 * sources in turn. loadData uses the cached list from StaticResourceManager when it has entries,
 * and otherwise requests static resource 107 from the server. An error, a missing section or an
 * empty list from the server falls back to getLocal. getLocal has getLocalCountry read the bundled
 * country.json on an IO thread, then parses it on the main thread and posts its list.
 */
package com.fenmelor.login.viewmodule

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenmelor.room.bean.LocalCountryBean
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.common.StaticResourceModel
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.GsonUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.nio.charset.StandardCharsets

class SelectCountryViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Observers read the country list here; postValue lets the network callbacks and the Rx
     * callback deliver it from any thread.
     */
    var mobileLiveData: MutableLiveData<MutableList<MobileCountryItemBean>> = MutableLiveData()
    /**
     * Holds the subscription made by getLocalCountry; each call replaces the previous reference.
     */
    var disposable: Disposable? = null

    /**
     * 加载页面数据
     */
    fun loadData(){
        // A null cache and an empty cache are treated alike, so both go to the server request.
        val mobileCountryData = StaticResourceManager.getInstance().mobileCountryData
        if (mobileCountryData != null &&     // 如果有缓存，则优先使用缓存
            mobileCountryData.isNotEmpty()) {
            mobileLiveData.postValue(mobileCountryData)
        } else {                                 // 没有缓存，则到服务器去获取的最新的数据
            val model = StaticResourceModel()
            // Every failure path below ends in getLocal: an error, a null bean or
            // mobileLoginCountry section, or a null or empty info list.
            model.getStaticResource(
                107,
                object : RequestCallback<StaticResourceBean?>() {
                    override fun onError(e: ApiException?) {
                        getLocal()
                    }

                    override fun onSuccess(bean: StaticResourceBean?) {
                        if (bean?.mobileLoginCountry != null) {
                            val info = bean.mobileLoginCountry.info
                            if (info != null && info.size > 0) {
                                mobileLiveData.postValue(info)
                            } else {
                                getLocal()
                            }
                        } else {
                            getLocal()
                        }
                    }
                })
        }

    }

    /**
     * 获取本地的静态数据
     */
    fun getLocal() {
        // A null at any level of data.mobileLoginCountry.info posts nothing, and an error is
        // ignored, so observers keep whatever value they already had.
        getLocalCountry(object : RequestCallback<String?>() {
            override fun onSuccess(bean: String?) {
                val staticResourceBean: LocalCountryBean =
                    GsonUtil.GsonToBean(bean, LocalCountryBean::class.java) as LocalCountryBean
                val info = staticResourceBean.data?.mobileLoginCountry?.info
                if (info != null) {
                    mobileLiveData.postValue(info)
                }
            }

            override fun onError(e: ApiException?) {
            }
        })
    }

    /**
     * 获取本地数据
     */
    fun getLocalCountry(callback: RequestCallback<String?>) {
        // The asset is read with one read call into a buffer sized by available(), and use closes
        // the stream afterwards. The read runs on the IO scheduler and the callback runs on the
        // main thread.
        disposable = Observable.create(ObservableOnSubscribe<String?> { e ->
            //从assets文件夹读取
            val json = AppUtils.getContext().assets
                .open("country.json").use { mInputStream ->
                    val buffer = ByteArray(mInputStream.available())
                    //读取进内存
                    mInputStream.read(buffer)
                    String(buffer, StandardCharsets.UTF_8)
                }
            // For example, a zero-byte asset gives an empty string, so it goes to onError rather
            // than reaching the Gson parse in getLocal.
            if (TextUtils.isEmpty(json)) {
                e.onError(Throwable())
            } else {
                //通知观察者
                e.onNext(json)
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String?> { t: String? -> callback.onSuccess(t) },
                Consumer<Throwable?> { e: Throwable? -> callback.onError(e!!) })
    }

    fun onDestroy(){
        disposable = null
    }
}
