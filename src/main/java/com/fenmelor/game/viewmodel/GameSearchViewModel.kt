/*
 * Sends the search text to the server and publishes the matching rooms as a list that is never
 * null. A null answer and a failed request both post an empty list, and a failure also shows a
 * toast, so observers only ever handle a list.
 */
package com.fenmelor.game.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lee.module_base.api.bean.game.GameRoomBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils
import com.fenmelor.room.R

/**
 * Game room search: the rooms whose code or name matches the text. loadState is 1 while a search
 * runs and 2 after it.
 */
class GameSearchViewModel(application: Application) : BaseViewModel(application) {

    val searchResults = MutableLiveData<List<GameRoomBean>>()

    fun search(content: String) {
        loadState.postValue(1)
        GameRequest.gameRoomSearch(content, object : RequestCallback<List<GameRoomBean>>() {
            override fun onSuccess(list: List<GameRoomBean>?) {
                loadState.postValue(2)
                // A null answer from the server becomes an empty list, so observers need no null
                // check.
                searchResults.postValue(list ?: emptyList())
            }

            override fun onError(e: ApiException) {
                loadState.postValue(2)
                searchResults.postValue(emptyList())
                ToastUtils.showShort(R.string.request_fail)
            }
        })
    }

    fun clearResults() {
        // Uses setValue rather than postValue, so the list is empty as soon as this returns.
        // LiveData only allows setValue on the main thread, so this must be called from there.
        searchResults.value = emptyList()
    }
}
