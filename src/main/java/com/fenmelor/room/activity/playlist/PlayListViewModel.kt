/*
 * Exposes every stored playlist to the screen through a single-shot event.
 */
package com.fenmelor.room.activity.playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.utils.PlayListDataManager
import kotlinx.coroutines.launch

class PlayListViewModel(app:Application):BasicViewModel(app) {

    val playListEvent=SingleLiveEvent<List<PlayListBean>>()

    fun loadPlayList(){
        viewModelScope.launch {
            // No dispatcher switch here, so the read runs on viewModelScope's main dispatcher.
            playListEvent.postValue(PlayListDataManager.instance.playListData)
        }

    }
}
