/*
 * Fetches the ferris ranking for the user's region and hands it to observers through rankEvent.
 * getRankData builds the request from a named url, unwraps the response with HttpRequestFunc and
 * switches threads with applySchedulers. It keeps the subscription so onCleared can dispose of it.
 * Failures are only logged, so rankEvent gets no value and the dialog keeps what it already shows.
 */
package com.fenmelor.ferris.rank

import androidx.lifecycle.ViewModel
import com.lee.module_base.api.bean.ferris.FerrisRank
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.LogUtils
import io.reactivex.disposables.Disposable

class FerrisRankViewModel : ViewModel() {

    private var rankDisposable: Disposable? = null
    val rankEvent: SingleLiveEvent<FerrisRank> = SingleLiveEvent()

    /**
     * 获取排行榜
     */
    fun getRankData() {
        val url = UrlManager.getUrl("lottery_game_user_rank_list")
        val value = HttpManager.getInstance().getService()
                .getFerrisRankList(url, "1", UserManager.getInstance().selfRegion)
                .map(HttpManager.HttpRequestFunc<FerrisRank>())
                .compose(RxMainHelper.applySchedulers<FerrisRank>())
        value.subscribe(object : RequestCallback<FerrisRank>() {

            override fun onError(e: ApiException) {
                LogUtils.d("获取摩天轮排行榜失败")
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Each call overwrites this field, so onCleared disposes only the latest request.
                rankDisposable = d
            }

            override fun onSuccess(ferrisRank: FerrisRank) {
                LogUtils.d("获取摩天轮排行榜成功")
                // postValue delivers the result through SingleLiveEvent to the observing fragment.
                rankEvent.postValue(ferrisRank)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        rankDisposable?.dispose()
    }
}
