/*
 * Loads and deletes the songs of one playlist, chosen by id, on the IO dispatcher, and reports the
 * results through two single-shot events. loadSongList posts the fetched list, and delSong removes
 * the entries marked selected and then signals that it is done.
 */
package com.fenmelor.room.activity.playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.utils.PlayListDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListInfoViewModel(app: Application) : BasicViewModel(app) {

    val playListEvent = SingleLiveEvent<List<SongInfo>>()
    val playListDelEvent = SingleLiveEvent<Boolean>()

    fun delSong(playListId: Long, songList: List<SongInfo>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val delList = ArrayList<SongInfo>()
                for (songInfo in songList) {
                    if (songInfo.isSelect) {
                        delList.add(songInfo)
                    }
                }
                // When no song is selected, the manager is not called, but true is still posted
                // below.
                if (delList.isNotEmpty()) {
                    PlayListDataManager.instance.delSongList(playListId, delList)
                }
            }
            // This runs after withContext returns, so the event always follows the deletion.
            playListDelEvent.postValue(true)

        }
    }

    fun loadSongList(playListId: Long) {
        viewModelScope.launch {

            val songList: List<SongInfo> = withContext(Dispatchers.IO) {
               // A null result from the manager becomes an empty list, so playListEvent never
               // carries null.
               return@withContext PlayListDataManager.instance.getSongList(playListId) ?: emptyList()

            }
            playListEvent.postValue(songList)

        }
    }
}
