/*
 * Keeps the in-memory playlists and the current playback selection, and mirrors song and playlist
 * edits into the DAOs from DBManager. Callers load playlists with setPlayListData, choose one
 * through currentPlayListIndex, then choose a song through currentSongIndex. Each step derives
 * currentPlayList, songList and currentSongInfo from the step before. Insert and delete methods
 * write to the database first and then patch the matching in-memory song list. stop clears only
 * the song selection, while release clears everything.
 */
package com.lee.module_base.utils

import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.db.DBManager

class PlayListDataManager private constructor(){

    private val TAG = "PlayListDataManager"

    /**
     * -1 means no playlist is chosen. Only the currentPlayListIndex setter, setPlayListData and
     * release change this value.
     */
    private var currentPlayListIndexValue = -1

    companion object{
        @JvmStatic
        val instance: PlayListDataManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayListDataManager()
        }


    }

    /**
     * 播放列表数据
     */
    private var playListStore: MutableList<PlayListBean>? = null

    /**
     * 播放列表数据
     */
    val playListData: MutableList<PlayListBean>
        get() {
            // The list is created on first read, and again after release or setPlayListData(null),
            // so callers always get a non-null list they can add to.
            if (playListStore == null) {
                playListStore = mutableListOf()
            }

            return playListStore!!
        }

    /**
     * 当前播放歌单
     */
    var currentPlayList: PlayListBean? = null
        private set

    /**
     * The parameter is a playlist id compared with PlayListBean.id, not a list position. The
     * result is null when no loaded playlist has that id.
     */
    fun getPlayList(playlistCurrentIndex: Long): PlayListBean? {
        return playListData.find { it.id == playlistCurrentIndex }
    }

    var currentPlayListIndex: Int
        get() {
            return currentPlayListIndexValue
        }

        set(index) {
            val playList = playListData

            // An out-of-range index only logs and keeps the previous playlist and songs. A valid
            // index also replaces the song list but leaves currentSongIndex and currentSongInfo as
            // they were.
            if (index in playList.indices) {
                currentPlayListIndexValue = index
                currentPlayList = playList[currentPlayListIndexValue]
                currentSongListData = currentPlayList?.getSongInfoList()
            } else {
                LogUtils.d(TAG, "设置歌单下标非法")
            }
        }

    /**
     * 当前播放的歌单数据
     */
    private var currentSongListData: MutableList<SongInfo>? = null

    /**
     * 當前播放的歌曲列表
     */
    val songList: MutableList<SongInfo>?
        get() {
            return currentSongListData
        }

    fun getSongList(playlistCurrentIndex: Long): List<SongInfo>? {
        return getPlayList(playlistCurrentIndex)?.songInfoList
    }

    //进行添加歌曲
    fun insertSongList(playlistCurrentIndex: Long, songList: List<SongInfo>) {


        var mSongInfoList = getPlayList(playlistCurrentIndex)?.songInfoList

        // Keeps only songs marked selected that are not already in the list (contains uses
        // equals). It then stamps the playlist id on the caller's objects and clears their
        // selection flag. If no playlist has this id, nothing counts as a duplicate, so the songs
        // still reach the database with no in-memory list to join.
        val songInfo = songList.filter {
            (it?.isSelect ?: false) &&
            (mSongInfoList?.contains(it) != true)
        }.map {
            it.playListId = playlistCurrentIndex
            it.isSelect = false
            it
        }
        if (songInfo.isNotEmpty()) {
            // The transactional database write comes before the in-memory append.
            DBManager.getInstance().daoSession.songInfoDao.insertOrReplaceInTx(songInfo)
            mSongInfoList?.addAll(songInfo)

        }
    }

    fun delSongList(playlistCurrentIndex: Long, songList: List<SongInfo>) {
        // Rows are deleted from the database even when no loaded playlist has this id. In-memory
        // removal matches songs by equals.
        DBManager.getInstance().daoSession.songInfoDao.deleteInTx(songList)
        getPlayList(playlistCurrentIndex)?.songInfoList?.removeAll(songList)
    }

    fun delSong(playlistCurrentIndex: Long, songList: SongInfo) {
        DBManager.getInstance().daoSession.songInfoDao.deleteInTx(songList)
        // When the id matches the current playlist, that object's song list is edited directly.
        // Any other id is looked up in playListData.
        if( currentPlayList?.id == playlistCurrentIndex){
            currentPlayList?.songInfoList?.remove(songList)
        }else{
            getPlayList(playlistCurrentIndex)?.songInfoList?.remove(songList)
        }
    }

    /**
     * 当前要播放的歌曲下标，
     */
    private var currentSongIndexValue = -1

    var currentSongInfo:SongInfo? = null

    var currentSongIndex: Int
        get() = currentSongIndexValue
        set(index) {
            // With no current song list the setter returns without storing the index. An
            // out-of-range index is stored but leaves currentSongInfo null, e.g. 5 on a three-song
            // list.
            val songList = songList ?: return
            currentSongIndexValue = index
            currentSongInfo = songList.getOrNull(currentSongIndexValue)
        }

    /**
     * 本地歌单下标
     */
    private var localPlayListIndex = -1

    fun insertPlayList(playListBean: PlayListBean) {

        val dao = DBManager.getInstance().daoSession.playListBeanDao
        // insertOrReplace returns the row id, which is written back so a new bean carries its id
        // and later lookups by id find it.
        val id: Long = dao.insertOrReplace(playListBean)
        playListBean.id = id

        // 已存在的歌单只更新名称和封面，否则追加
        val mPlayListData = playListData
        var isAdd = true
        if (mPlayListData.isNotEmpty()) {
            // A loaded playlist with the same id keeps its object and its songs, and only name and
            // img are copied over. References held elsewhere therefore stay valid.
            mPlayListData.find { it.id == id }?.let {
                it.name = playListBean.name
                it.img = playListBean.img
                isAdd = false
            }
        }
        if (isAdd) {
            mPlayListData.add(playListBean)
        }
    }

    /**
     * 设置歌单数据，当前歌单下标无效时重置为0
     */
    fun setPlayListData(playListData: MutableList<PlayListBean>?) {
        // The store is replaced by reference, so later edits made through this manager change the
        // list the caller passed in.
        this.playListStore = playListData
        if (playListData != null) {
            if (playListData.isNotEmpty()) {
                // A saved index still within the new size survives a reload, while -1 or an index
                // past the end becomes 0. For example, index 4 with 3 playlists falls back to the
                // first. Null or empty input leaves currentPlayList and the song list unchanged.
                if (currentPlayListIndexValue >= 0) {
                    val size = this.playListStore!!.size
                    if (currentPlayListIndexValue < 0 || currentPlayListIndexValue >= size) {
                        //recover
                        currentPlayListIndexValue = 0
                    }
                } else {
                    currentPlayListIndexValue = 0
                }


                currentPlayList = this.playListStore!![currentPlayListIndexValue]
                currentSongListData = currentPlayList?.songInfoList
            }
        }
    }

    fun stop() {
        currentSongIndexValue = -1
        currentSongInfo = null
    }

    fun release() {
        // Dropping the store makes the next playListData read create a fresh empty list.
        this.playListStore = null
        currentPlayList = null;
        currentPlayListIndexValue = -1;
        currentSongListData = null;
        currentSongInfo = null
        currentSongIndexValue = -1
    }
}
