/*
 * Saves a new playlist away from the main thread and then reports it to observers. savePlayList
 * runs three steps in order on the IO dispatcher: it inserts the bean, refreshes the MusicManager
 * playlists, and posts the same bean on createEvent.
 */
package com.fenmelor.room.activity.playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.PlayListDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListCreateViewModel(app: Application) : BasicViewModel(app) {


    val createEvent = SingleLiveEvent<PlayListBean>()


    fun savePlayList(playListBean: PlayListBean) {
        viewModelScope.launch {

            withContext(Dispatchers.IO){
                PlayListDataManager.instance.insertPlayList(playListBean)
                MusicManager.instance.updatePlayList()
                // This is posted only after the insert and the refresh return, so observers see a
                // playlist that is already stored.
                createEvent.postValue(playListBean)
            }

        }
    }
}
