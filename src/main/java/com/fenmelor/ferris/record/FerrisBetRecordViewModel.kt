/*
 * Fetches the user's bet records one page at a time for the dialog. Each getBetRecordData call
 * requests the current page index with a page size of 5 and posts the result on betRecordEvent.
 * The index advances only on success, so a failed page is asked for again on the next call;
 * failures post loadErrorEvent instead. Only the latest subscription is kept, and it is disposed
 * when the view model is cleared.
 */
package com.fenmelor.ferris.record

import androidx.lifecycle.ViewModel
import com.lee.module_base.api.bean.ferris.FerrisBetRecord
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.LogUtils
import io.reactivex.disposables.Disposable

class FerrisBetRecordViewModel : ViewModel() {

    val betRecordEvent = SingleLiveEvent<FerrisBetRecord>()

    private var betRecordDisposable: Disposable? = null

    val loadErrorEvent = SingleLiveEvent<Boolean>()
    /**
     * The page number starts at 1 and is never reset. After two successful loads, the next call
     * asks for page 3.
     */
    private var index=1
    private var size=5

    //获取投注记录
    fun getBetRecordData() {
        val url = UrlManager.getUrl("lottery_game_user_bet_record")
        HttpManager.getInstance()
            .service
            .getFerrisBetRecord(url, "1",index,size)
            .map(HttpManager.HttpRequestFunc<FerrisBetRecord>())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<FerrisBetRecord>() {
                override fun onError(e: ApiException) {
                    LogUtils.d("获取摩天轮投注记录失败")
                    loadErrorEvent.postValue(true)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // This replaces any earlier disposable, so onCleared disposes only the most
                    // recent request.
                    betRecordDisposable = d
                }

                override fun onSuccess(ferrisRank: FerrisBetRecord) {
                    LogUtils.d("获取摩天轮投注记录成功")
                    betRecordEvent.postValue(ferrisRank)
                    // The index is incremented after posting, and only here, so an error leaves
                    // the same page to be requested again.
                    index++
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        betRecordDisposable?.dispose()
    }
}
