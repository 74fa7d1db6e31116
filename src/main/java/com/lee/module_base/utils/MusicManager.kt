/*
 * Coordinates music playback for a room, sitting on top of PlayListDataManager, which holds the
 * play lists, the current list and the current song index, and LiveRoomManager, which receives the
 * calls that start or change a song. Play state, play mode, progress and volume live in the
 * companion, so they are shared by every caller. setLifecycleOwner must be called first, because
 * getMusicData, updatePlayList and the cross-list branch of switchSongFromPlayList launch their
 * coroutines in that owner's scope and do nothing while it is null. UI refreshes go out through
 * the three LiveEventBus observables.
 */
package com.lee.module_base.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lee.module_base.R
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.db.DBManager
import com.lee.module_base.base.manager.AudioRoomManager
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.LiveRoomManager
import java.util.Locale

/**
 * Singleton built lazily under a lock; the private constructor means every caller shares instance.
 */
class MusicManager private constructor() {
    companion object {
        @JvmStatic
        val instance: MusicManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MusicManager()
        }

        const val PLAY_STATE_STOP = 0
        const val PLAY_STATE_PAUSE = 1
        const val PLAY_STATE_PLAY = 2
        /**
         * The state values are 0, 1, 2 and 4; release compares playState against the literal 4, so
         * this value and that check must change together.
         */
        const val PLAY_STATE_ERROR = 4

        const val MODE_CIRCLE = 0
        const val MODE_RANDOM = 1
        /**
         * setModeLoop steps through these three values in order, so they must stay contiguous from
         * MODE_CIRCLE to MODE_LOOP.
         */
        const val MODE_LOOP = 2

        // 音乐刷新事件
        val musicRefreshEvent: Observable<Boolean> =
            LiveEventBus.get("MusicRefreshEvent", Boolean::class.java)
        /**
         * Posted whenever the current play list or its contents change, carrying the current
         * PlayListBean, which can be null after a release.
         */
        val musicChangeEvent: Observable<PlayListBean?> =
            LiveEventBus.get("MusicChangeEvent", PlayListBean::class.java)
        /**
         * Declared here, but nothing in this class posts to it.
         */
        val removeSongInfoEvent: Observable<Boolean> =
            LiveEventBus.get("MusicRemoveEvent", Boolean::class.java)

        // 播放器状态
        var playState = PLAY_STATE_STOP

        // 播放模式
        var playMode = MODE_CIRCLE

        // 播放的位置
        var progress: Int = 0

        // 音量
        var musicVolume = 100
    }

    /**
     * Set by setLifecycleOwner and cleared by release; while it is null, the coroutine-based
     * methods silently skip their work.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * This and the following properties are live views of PlayListDataManager and keep no copy, so
     * each read reflects the latest index and list.
     */
    val songList: MutableList<SongInfo>?
        get() = PlayListDataManager.instance.songList

    val playListData: List<PlayListBean>?
        get() = PlayListDataManager.instance.playListData

    val currentPlayList: PlayListBean?
        get() = PlayListDataManager.instance.currentPlayList

    val currentPlayListIndex: Int
        get() = PlayListDataManager.instance.currentPlayListIndex

    // 当前播放的位置
    val currentSongIndex: Int
        get() = PlayListDataManager.instance.currentSongIndex

    val currentSongInfo: SongInfo?
        get() = PlayListDataManager.instance.currentSongInfo

    /**
     * 添加完列表之后再进行回调刷新
     */
    fun getMusicData(context: Context) {
        // Runs only when a lifecycle owner has been set; the database reads and writes happen on
        // the IO dispatcher.
        lifecycleOwner?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                var playList =
                    DBManager.getInstance().daoSession.playListBeanDao.loadAll()
                // 数据库中播放列表为空时，用已有的歌曲数据生成默认播放列表
                if (DBManager.checkPlayList && playList.isEmpty()) {
                    val dbSongList =
                        DBManager.getInstance().daoSession.songInfoDao.loadAll()
                    if (dbSongList.isNotEmpty()) {
                        val playListBean = PlayListBean()
                        playListBean.name = ResourceHelper.getString(R.string.room_music_play_list_def_name)
                        playListBean.img = ""
                        // insertOrReplace returns the new row id, which is then stamped onto each
                        // song as its playListId.
                        val playListId =
                            DBManager.getInstance().daoSession.playListBeanDao.insertOrReplace(playListBean)
                        // Only songs that pass checkFormat are moved into the default list; the
                        // rest keep their previous playListId.
                        val filteredSongList = dbSongList.filter { checkFormat(it.path) }
                        val updateList = filteredSongList.map {
                            it.playListId = playListId
                            it
                        }

                        DBManager.getInstance().daoSession.songInfoDao.updateInTx(updateList)
                    }
                    // Reloaded so the list handed to PlayListDataManager includes the default list
                    // just inserted.
                    playList =
                        DBManager.getInstance().daoSession.playListBeanDao.loadAll()
                }
                // 更新DB中的播放列表数据进PlayList工具类
                PlayListDataManager.instance.setPlayListData(playList)
                // 播放列表需要刷新界面
                musicChangeEvent.post(PlayListDataManager.instance.currentPlayList)
            }
        }
    }

    /**
     * 更新当前播放列表
     */
    fun updatePlayList() {
        // Re-finds the current play list by id after the list data changed. If it is still there,
        // only its index is corrected; otherwise playback stops and selection falls back to the
        // first list, or everything is released when no lists remain.
        lifecycleOwner?.lifecycleScope?.launch {
            val index = playListData?.indexOfFirst { it.id == currentPlayList?.id } ?: -1
            if (index >= 0) {
                PlayListDataManager.instance.currentPlayListIndex = index
                musicChangeEvent.post(PlayListDataManager.instance.currentPlayList)
            } else {
                stopMusic()
                if (playListData.isNullOrEmpty()) {
                    PlayListDataManager.instance.release()
                } else {
                    PlayListDataManager.instance.currentPlayListIndex = 0
                }
                musicChangeEvent.post(PlayListDataManager.instance.currentPlayList)
            }
        }
    }

    /**
     * 判断文件格式是否支持
     */
    fun checkFormat(filePath: String): Boolean {
        val contentType = getContentType(filePath)
        contentType?.let {
            if (formatArray.contains(it)) return true
        }
        return false
    }

    fun setLifecycleOwner(lifecycle: LifecycleOwner) {
        lifecycleOwner = lifecycle
    }

    /**
     * Reacts to songs being added to or removed from play list id, but only when that list is the
     * current one. If the current song has been removed, the first song with a larger id becomes
     * current and starts playing; if no song has a larger id, playback restarts at index 0. For
     * example, with remaining ids [1, 4, 7] and a removed current id of 5, the song at index 2 (id
     * 7) plays.
     */
    fun changeSongNumFromPlayList(id: Long) {
        // 刷新当前列表更新UI
        if (PlayListDataManager.instance.currentPlayList?.id == id) {
            val songList = PlayListDataManager.instance.songList
            if (songList.isNullOrEmpty()) {
                stopMusic()
                PlayListDataManager.instance.stop()
            } else {
                PlayListDataManager.instance.currentSongInfo?.let { song ->
                    if (!PlayListDataManager.instance.songList!!.contains(song)) {
                        // 列表中都不包含当前歌曲 按照ID 找较大的第一首
                        val newSong = PlayListDataManager.instance.songList?.firstOrNull {
                            it.id > song.id
                        }
                        if (newSong != null) {
                            val index =
                                PlayListDataManager.instance.songList?.indexOf(newSong) ?: -1
                            if (index >= 0) {
                                PlayListDataManager.instance.currentSongIndex = index
                            } else {
                                PlayListDataManager.instance.currentSongIndex = 0
                            }
                        } else {
                            PlayListDataManager.instance.currentSongIndex = 0
                        }
                        playMusic()
                    } else {
                        // The current song is still present but may have shifted position, so its
                        // index is recomputed.
                        PlayListDataManager.instance.currentSongIndex =
                            PlayListDataManager.instance.songList?.indexOf(PlayListDataManager.instance.currentSongInfo)
                                ?: -1
                    }
                }
            }
            musicChangeEvent.post(PlayListDataManager.instance.currentPlayList)
        }
    }

    /**
     * Removes songInfo from the in-memory list and from the database. When it was the playing
     * song, playback moves to the song that now sits at position, or wraps to 0 if position ran
     * past the end: deleting the last of three songs at position 2 leaves lastIndex 1, so index 0
     * plays.
     */
    fun delSong(position: Int, songInfo: SongInfo) {
        songList?.let { list ->
            if (list.contains(songInfo)) {
                // The id and playListId of the current song are captured before the removal,
                // because the later comparison needs them.
                val currentSongInfo = PlayListDataManager.instance.currentSongInfo
                val songId = currentSongInfo?.id
                val playListId = currentSongInfo?.playListId
                list.remove(songInfo)
                DBManager.getInstance().daoSession.songInfoDao.delete(songInfo)
                currentSongInfo?.let {
                    if (list.isEmpty()) {
                        stopMusic()
                        PlayListDataManager.instance.stop()
                    } else {
                        if (songInfo.id == songId && songInfo.playListId == playListId) {
                            val index = if (position > list.lastIndex) {
                                0
                            } else {
                                position
                            }
                            PlayListDataManager.instance.currentSongIndex = index
                            playMusic()
                        } else {
                            // Another song was deleted, so only the index of the still-current
                            // song is recomputed.
                            val index =
                                list.indexOf(currentSongInfo)
                            PlayListDataManager.instance.currentSongIndex = index
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the song that is already current in the current list toggles it through loadPlay. A
     * song in another list first switches currentPlayListIndex inside a coroutine, and only when
     * that list is found does it play, with a list-change event.
     */
    fun switchSongFromPlayList(playListId: Long, position: Int) {
        if (PlayListDataManager.instance.currentPlayList?.id == playListId) {
            if (PlayListDataManager.instance.currentSongIndex == position) {
                loadPlay()
                return
            } else {
                switchSongFromPlayListToPosition(position, false)
            }
        } else {
            lifecycleOwner?.lifecycleScope?.launch {
                val success = withContext(Dispatchers.IO) {
                    val index = PlayListDataManager.instance.playListData?.indexOfFirst {
                        it.id == playListId
                    } ?: -1
                    if (index >= 0) {
                        PlayListDataManager.instance.currentPlayListIndex = index
                        return@withContext true
                    } else {
                        return@withContext false
                    }
                }
                if (success) {
                    switchSongFromPlayListToPosition(position, true)
                }
            }
        }
    }

    /**
     * 根据播放状态播放、暂停或恢复
     */
    fun loadPlay() {
        when (playState) {
            PLAY_STATE_STOP -> {
                if (!songList.isNullOrEmpty()) {
                    // A negative index means no song is selected yet: random mode picks any index,
                    // and every other mode starts at 0.
                    if (currentSongIndex < 0) {
                        val position = if (playMode == MODE_RANDOM) {
                            songList?.indices?.random()
                        } else {
                            0
                        }
                        position?.let {
                            if (it >= 0) {
                                PlayListDataManager.instance.currentSongIndex = it
                            }
                        }
                    }
                    playMusic()
                }
            }

            PLAY_STATE_PAUSE -> resumeMusic()
            PLAY_STATE_PLAY -> pauseMusic()
            PLAY_STATE_ERROR -> nextMusic(true)
        }
    }

    fun stopMusic() {
        LiveRoomManager.instance.isInLive()
    }

    fun seekTo(progress: Int) {
        MusicManager.progress = progress
        LiveRoomManager.instance.getRemoteAudioVolume(MusicManager.progress)
    }

    fun pauseMusic() {
        LiveRoomManager.instance.isPushing()
    }

    /**
     * 切换到当前播放列表中指定位置的歌曲
     */
    private fun switchSongFromPlayListToPosition(
        position: Int,
        switchList: Boolean
    ) {
        progress = 0
        PlayListDataManager.instance.currentSongIndex = position
        PlayListDataManager.instance.currentSongInfo?.let {
            if (AudioRoomManager.getInstance().isOpenTalk) {
                LiveRoomManager.instance.joinRoomWithResult(
                    it.path,
                    1,
                    false,
                    progress,
                )
            } else {
                LiveRoomManager.instance.joinRoomWithResult(
                    it.path,
                    1,
                    true,
                    progress,
                )
            }
            if (switchList) {
                // 播放列表切换
                musicChangeEvent.post(PlayListDataManager.instance.currentPlayList)
            }
            // 滚动至该位置
            musicRefreshEvent.post(true)
        }
    }

    /**
     * 播放当前歌曲
     */
    private fun playMusic() {
        PlayListDataManager.instance.currentSongInfo?.let {
            progress = 0
            if (AudioRoomManager.getInstance().isOpenTalk) {
                LiveRoomManager.instance.joinRoomWithResult(
                    it.path,
                    1,
                    false,
                    progress,
                )
            } else {
                LiveRoomManager.instance.joinRoomWithResult(
                    it.path,
                    1,
                    true,
                    progress,
                )
            }
        }
    }

    private fun resumeMusic() {
        LiveRoomManager.instance.isAudioRecording()
    }

    /**
     * The step depends on the mode: circle steps back and wraps, random picks a different index,
     * and loop stays on the same index unless loop is true. Nothing plays when the list is empty
     * or no song is selected, because position stays at -1.
     */
    fun preMusic(loop: Boolean = false) {
        var position = -1
        songList?.let {
            if (!it.isNullOrEmpty() && currentSongIndex >= 0) {
                position = when (playMode) {
                    MODE_CIRCLE -> {
                        getPreIndexForCircle(currentSongIndex)
                    }

                    MODE_RANDOM -> {
                        getRandomIndex(currentSongIndex)
                    }

                    else -> {
                        if (loop) {
                            getPreIndexForCircle(currentSongIndex)
                        } else {
                            currentSongIndex
                        }
                    }
                }
            }
        }
        if (position >= 0) {
            PlayListDataManager.instance.currentSongIndex = position
            playMusic()
        }
    }

    /**
     * Mirrors preMusic but moves forward; in circle mode on a list of 3, index 2 wraps to 0.
     */
    fun nextMusic(loop: Boolean = false) {
        var position = -1
        songList?.let {
            if (!it.isNullOrEmpty() && currentSongIndex >= 0) {
                position = when (playMode) {
                    MODE_CIRCLE -> {
                        getNextIndexForCircle(currentSongIndex)
                    }

                    MODE_RANDOM -> {
                        getRandomIndex(currentSongIndex)
                    }

                    else -> {
                        if (loop) {
                            getNextIndexForCircle(currentSongIndex)
                        } else {
                            currentSongIndex
                        }
                    }
                }
            }
        }

        if (position >= 0) {
            PlayListDataManager.instance.currentSongIndex = position
            playMusic()
        }
    }

    /**
     * Advances by song id rather than by position: the next song is the first in list order whose
     * id is larger than the current one, falling back to index 0. An empty list stops playback
     * instead.
     */
    fun playNextSong() {
        PlayListDataManager.instance.currentSongInfo?.let {
            val list = songList
            if (list.isNullOrEmpty()) {
                stopMusic()
                PlayListDataManager.instance.stop()
            } else {
                // 按照ID 找较大的第一个 找不到则从第一首开始
                val song = list.firstOrNull { song -> song.id > it.id }
                if (song != null) {
                    val index = PlayListDataManager.instance.songList?.indexOf(song) ?: -1
                    if (index >= 0) {
                        PlayListDataManager.instance.currentSongIndex = index
                    } else {
                        PlayListDataManager.instance.currentSongIndex = 0
                    }
                } else {
                    PlayListDataManager.instance.currentSongIndex = 0
                }
                playMusic()
            }
        }
    }

    /**
     * Cycles 0, 1, 2, back to 0 and returns the new mode.
     */
    fun setModeLoop(): Int {
        playMode++
        if (playMode > MODE_LOOP) playMode = MODE_CIRCLE
        return playMode
    }

    fun getModeLoop(): Int {
        return playMode
    }

    // 上一个播放列表
    fun upPlayList(pos: Int): Int {
        return playListData?.takeIf { it.isNotEmpty() }?.let {
            if (pos >= 1 && pos <= it.lastIndex) {
                pos - 1
            } else {
                pos
            }
        } ?: -1
    }

    // 下一个播放列表
    fun nextPlayList(pos: Int): Int {
        return playListData?.takeIf { it.isNotEmpty() }?.let {
            if (pos >= 0 && pos < it.lastIndex) {
                pos + 1
            } else {
                pos
            }
        } ?: -1
    }

    private fun getNextIndexForCircle(index: Int): Int {
        // 循环：索引指数+1 到头归零 不顺延
        return if (index == songList?.lastIndex) 0 else index + 1
    }

    private fun getPreIndexForCircle(index: Int): Int {
        // 循环：索引值-1 到头转尾 不顺延
        return if (index == 0) songList?.lastIndex ?: 0 else index - 1
    }

    /**
     * With a single song, the same index is returned. Otherwise it keeps drawing again until the
     * result differs from index, so callers must check that the list is not empty, because
     * random() on an empty range throws.
     */
    private fun getRandomIndex(index: Int): Int {
        // 列表只有一首歌 则循环
        songList?.let {
            if (this.songList?.size == 1) {
                return index
            }
        }
        // 列表不为空 则随机
        val currentIndex = songList?.indices?.random() ?: -1
        // 随机数要和当前值不一样
        if (currentIndex == index) {
            return getRandomIndex(index)
        } else {
            return currentIndex
        }
    }

    /**
     * The volume is saved in the companion before the call, and openMusic chooses which
     * LiveRoomManager method receives it.
     */
    fun setVolume(musicVolume: Int) {
        MusicManager.musicVolume = musicVolume
        if (openMusic) {
            LiveRoomManager.instance.isRemoteVideoMuted(musicVolume)
        } else {
            LiveRoomManager.instance.isRemoteAudioMuted(musicVolume)
        }
    }

    /**
     * 更改播放位置 对外接口
     */
    fun setPlayPosition(position: Int) {
        PlayListDataManager.instance.currentSongIndex = position
    }

    private fun getContentType(url: String): String? {
        val index = url.lastIndexOf(".")
        if (index < 0) {
            return null
        }
        return url.substring(index + 1).uppercase(Locale.getDefault())
    }

    /**
     * Reset to true by release; setVolume reads it.
     */
    var openMusic = true
    private val formatArray = arrayListOf("MP3", "AAC", "M4A", "WAV")

    /**
     * Clears the owner and resets the mode to circle and openMusic to true. Play data is released
     * only from the error state, which is also moved back to stop; other states are left as they
     * are.
     */
    fun release() {
        lifecycleOwner = null
        if (playState == 4) {
            playState = 0
            PlayListDataManager.instance.release()
        }
        playMode = 0
        openMusic = true
    }

    /**
     * Deletes the current song from the database and the in-memory list without changing
     * currentSongIndex or playback.
     */
    fun removeMusic() {
        PlayListDataManager.instance.currentSongInfo?.let {
            DBManager.getInstance().daoSession.songInfoDao.delete(it)
            PlayListDataManager.instance.songList?.remove(it)
        }
    }

}
