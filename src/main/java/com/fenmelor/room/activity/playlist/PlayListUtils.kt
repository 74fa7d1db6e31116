/*
 * Holds shared helpers: greenDAO queries for playlists and songs, a delete for one song row, a
 * process-wide playlist-change event and a formatter for track length.
 */
package com.fenmelor.room.activity.playlist

import com.greendao.gen.PlayListBeanDao
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.db.DBManager
import com.lee.module_base.base.event.SingleLiveEvent

object PlayListUtils {

    val playListChangeEvent=SingleLiveEvent<Long>()

    // 获取所有的播放列表数据
    fun queryPlayList():List<PlayListBean>{
       return DBManager.getInstance().daoSession.playListBeanDao.loadAll()
    }

    // 根据id 获取播放列表数据
    fun queryPlayListBean(id:Long):PlayListBean?{
        return DBManager.getInstance().daoSession.playListBeanDao.queryBuilder()
            .where(PlayListBeanDao.Properties.Id.eq(id))
            .unique()
    }

    fun delSongInfo(songInfo: SongInfo){
        DBManager.getInstance().daoSession.songInfoDao.delete(songInfo)
    }

    fun formatTime(duration: Int): String {
        // 将持续时间从毫秒转换为秒
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Example: 65000 ms gives 65 s, so 1 minute and 5 seconds, padded to "1:05"; leftover
        // milliseconds are dropped and minutes are never split into hours.
        if (seconds<10){
            return "$minutes:0$seconds"
        }
        return "$minutes:$seconds"
    }
}
