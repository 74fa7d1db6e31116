/*
 * Builds the local-song picker for one playlist, with work done on the IO dispatcher inside
 * viewModelScope. loadLocalMusic scans device music, keeps files whose format MusicManager accepts
 * and drops songs already in the playlist, then posts the result to songEvent.
 * insertSongToPlayList takes the user's selected songs and keeps those not yet in the playlist. It
 * inserts them only if the playlist stays within 500 songs, and posts a numeric result code to
 * insertEvent. Both methods re-read the playlist by id, so they see the current stored state each
 * time.
 */
package com.fenmelor.room.activity.playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.utils.LocalMusicManager
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.PlayListDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListLocalSongViewModel(app:Application):BasicViewModel(app) {

    private val songEvent=SingleLiveEvent<List<SongInfo>>()
    val insertEvent=SingleLiveEvent<Int>()


    fun getSongEvent():SingleLiveEvent<List<SongInfo>>{
        return songEvent
    }

    fun loadLocalMusic(playListId:Long){
        viewModelScope.launch {
            val localMusic=withContext(Dispatchers.IO){
                val oldPlayList=PlayListDataManager.instance.getPlayList(playListId)
                val old=oldPlayList?.songInfoList
                LocalMusicManager.getInstance().loadLocalMusic(getApplication()).filter {
                    // contains uses SongInfo equality, and a missing playlist or song list counts
                    // as holding nothing, so every supported file is kept.
                    MusicManager.instance.checkFormat(it.path) && !(old?.contains(it)?:false)
                }
            }
            songEvent.postValue(localMusic)
        }

    }

    fun insertSongToPlayList(playListId:Long,songList:List<SongInfo>){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 先查询当前的列表的数据
                val oldPlayList = PlayListDataManager.instance.getPlayList(playListId)
                val old = oldPlayList?.songInfoList
                val count = old?.size ?: 0
                // 过滤选中的需要添加的数据
                val newAdd = ArrayList<SongInfo>()
                songList.forEach {
                    if (it.isSelect && !(old?.contains(it) ?: false)) {
                        newAdd.add(it)
                    }
                }
                // Posts 1 after inserting, 2 when the cap would be passed and 3 when nothing new
                // was selected; observers depend on these values.
                if (newAdd.isNotEmpty()) {
                    // 如果是需要添加的数据 那么添加之前判断下是否已经超过了500首
                    if (count + newAdd.size > 500) {
                        insertEvent.postValue(2)
                    } else {
                        // 添加数据
                        PlayListDataManager.instance.insertSongList(playListId, newAdd)
                        insertEvent.postValue(1)
                    }
                } else {
                    // Also reached when songList is empty or every selected song is already in the
                    // playlist.
                    insertEvent.postValue(3)
                }
            }
        }
    }

}
