package com.fenmelor.room.slice

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.base.MusicStateEvent
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.activity.playlist.PlayListActivity
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间背景音乐
 * The background-music panel, shown in a RoomCommonDialog (BaseEvent 1012 from the right panel's
 * music entry): the play lists kept in the database (switch between them with the arrows), the
 * songs of the shown list (tap one to play it), previous / play-pause / next, the play mode
 * (circle, random, single) and the music volume. The add button opens the play list screens,
 * where lists are created and local songs imported. Playback itself is MusicManager's.
 */
class RoomMusicSlice : BaseSlice<RoomActivity>() {

    private lateinit var listName: TextView
    private lateinit var emptyText: TextView
    private lateinit var songList: RecyclerView
    private lateinit var playButton: ImageView
    private lateinit var modeButton: ImageView
    private lateinit var volumeBar: SeekBar

    private val songAdapter = SongAdapter()

    /** Index (in MusicManager.playListData) of the list shown; -1 while there is none. */
    private var shownListIndex = -1

    /** The list shown when it was last put on screen; its id outlives a reload of the lists. */
    private var shownList: PlayListBean? = null

    override fun getLayoutId(): Int = R.layout.room_slice_music

    override fun initData() {
        registerEvent()
        listName = mRootView.findViewById<TextView>(R.id.music_play_list_name)!!
        emptyText = mRootView.findViewById<TextView>(R.id.music_empty)!!
        songList = mRootView.findViewById<RecyclerView>(R.id.music_song_list)!!
        playButton = mRootView.findViewById<ImageView>(R.id.music_play)!!
        modeButton = mRootView.findViewById<ImageView>(R.id.music_mode)!!
        volumeBar = mRootView.findViewById<SeekBar>(R.id.music_volume)!!

        songList.layoutManager = LinearLayoutManager(activity)
        songList.adapter = songAdapter
        songAdapter.setOnItemClickListener { _, _, position ->
            val playList = shownPlayList() ?: return@setOnItemClickListener
            val id = playList.id ?: return@setOnItemClickListener
            MusicManager.instance.switchSongFromPlayList(id, position)
            songAdapter.notifyDataSetChanged()
        }

        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_close)!!) { onClose() }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_add)!!) { openPlayLists() }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_pre_list)!!) {
            showList(MusicManager.instance.upPlayList(shownListIndex))
        }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_next_list)!!) {
            showList(MusicManager.instance.nextPlayList(shownListIndex))
        }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_previous)!!) {
            MusicManager.instance.preMusic(true)
            songAdapter.notifyDataSetChanged()
        }
        RxViewUtils.setOnClickListeners(playButton) {
            // Nothing to play in an empty list: offer the play list screens instead.
            if (MusicManager.instance.songList.isNullOrEmpty() && shownPlayList()?.songInfoList.isNullOrEmpty()) {
                openPlayLists()
                return@setOnClickListeners
            }
            if (MusicManager.instance.songList.isNullOrEmpty()) {
                // No list is playing yet: start the shown one from its first song.
                shownPlayList()?.id?.let { MusicManager.instance.switchSongFromPlayList(it, 0) }
            } else {
                MusicManager.instance.loadPlay()
            }
        }
        RxViewUtils.setOnClickListeners(mRootView.findViewById<View>(R.id.music_next)!!) {
            MusicManager.instance.nextMusic(true)
            songAdapter.notifyDataSetChanged()
        }
        RxViewUtils.setOnClickListeners(modeButton) {
            MusicManager.instance.setModeLoop()
            refreshMode()
        }

        volumeBar.max = 100
        volumeBar.progress = MusicManager.musicVolume
        volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) MusicManager.instance.setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        refreshMode()
        refreshPlayState()
        // The lists are read from the database; musicChangeEvent reports when they are in.
        activity.let {
            MusicManager.instance.setLifecycleOwner(it)
            MusicManager.instance.getMusicData(it)
        }
        showList(MusicManager.instance.currentPlayListIndex)
    }

    /**
     * The dialog that shows the slice; the music events are followed while it lives.
     */
    override fun setFragmentContext(fragment: Fragment) {
        super.setFragmentContext(fragment)
        MusicManager.musicChangeEvent.observe(fragment) {
            // A new or changed list set: keep the shown list when it still exists.
            val lists = MusicManager.instance.playListData
            val keep = shownList?.id
            val index = lists?.indexOfFirst { it.id == keep } ?: -1
            showList(if (index >= 0) index else MusicManager.instance.currentPlayListIndex)
        }
        MusicManager.musicRefreshEvent.observe(fragment) {
            songAdapter.notifyDataSetChanged()
            scrollToPlaying()
        }
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unregisterEvent()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicState(event: MusicStateEvent) {
        MusicManager.playState = event.state
        refreshPlayState()
        songAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Back from the play list screens: lists or songs may have changed.
        activity.let { MusicManager.instance.getMusicData(it) }
    }

    private fun shownPlayList(): PlayListBean? =
        MusicManager.instance.playListData?.getOrNull(shownListIndex)

    /**
     * Shows list index (falls back to the first list); -1 or no lists shows the empty text.
     */
    private fun showList(index: Int) {
        val lists = MusicManager.instance.playListData
        shownListIndex = when {
            lists.isNullOrEmpty() -> -1
            index in lists.indices -> index
            else -> 0
        }
        val playList = shownPlayList()
        shownList = playList
        listName.text = playList?.name ?: ResourceHelper.getString(R.string.room_music_play_list)
        val songs: List<SongInfo> = playList?.songInfoList ?: emptyList()
        songAdapter.setNewData(ArrayList(songs))
        if (songs.isEmpty()) {
            emptyText.visibility = View.VISIBLE
            emptyText.text = ResourceHelper.getString(
                if (playList == null) R.string.room_music_play_list_empty else R.string.room_music_play_list_local_music_empty
            )
        } else {
            emptyText.visibility = View.GONE
        }
        scrollToPlaying()
    }

    private fun scrollToPlaying() {
        val index = songAdapter.data.indexOfFirst { isPlaying(it) }
        if (index >= 0) songList.scrollToPosition(index)
    }

    private fun refreshPlayState() {
        val playing = MusicManager.playState == MusicManager.PLAY_STATE_PLAY
        playButton.setImageResource(if (playing) R.drawable.icon_room_music_stop else R.drawable.icon_room_music_play)
        // the word over the button says what a tap does (the two pictures look alike)
        mRootView.findViewById<TextView>(R.id.music_play_word)?.setText(if (playing) R.string.room_music_pause else R.string.room_music_play)
    }

    private fun refreshMode() {
        modeButton.setImageResource(
            when (MusicManager.instance.getModeLoop()) {
                MusicManager.MODE_RANDOM -> R.drawable.icon_room_play_mode_random
                MusicManager.MODE_LOOP -> R.drawable.icon_room_play_mode_single
                else -> R.drawable.icon_room_play_mode_circle
            }
        )
        // the mode's word over its button (the three pictures look alike)
        mRootView.findViewById<TextView>(R.id.music_mode_word)?.setText(
            when (MusicManager.instance.getModeLoop()) {
                MusicManager.MODE_RANDOM -> R.string.room_music_mode_random
                MusicManager.MODE_LOOP -> R.string.room_music_mode_single
                else -> R.string.room_music_mode_circle
            }
        )
    }

    private fun openPlayLists() {
        activity.startActivity(Intent(activity, PlayListActivity::class.java))
    }

    private fun isPlaying(song: SongInfo): Boolean {
        val current = MusicManager.instance.currentSongInfo ?: return false
        return current.id == song.id && current.playListId == song.playListId
    }

    private inner class SongAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.room_item_music_song) {
        override fun convert(holder: BaseViewHolder, item: SongInfo) {
            val playing = isPlaying(item)
            holder.setText(R.id.music_song_name, item.name ?: "")
                .setText(R.id.music_song_singer, item.singer ?: "")
                .setVisible(R.id.music_song_playing, playing)
                .setImageResource(R.id.music_song_playing, R.drawable.room_ic_music_item_play)
        }
    }
}
