/*
 * Shows the songs of one playlist, whose id and name come in through the launching Intent, and
 * lets the user play a song or switch to an edit mode to select and delete songs. processLogic
 * sets up the views, click handlers, intent data and LiveData observers, and onResume asks the
 * view model to reload the list each time the screen comes back. The view model's list and delete
 * events fill the nested adapter, while MusicManager's events re-mark which row is playing.
 * Selection is kept on each SongInfo's isSelect flag, and refreshSelectUI turns the selected count
 * into the delete button state and the select-all icon.
 */
package com.fenmelor.room.activity.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenmelor.databinding.ActivityPlayListInfoBinding
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemPlayListInfoBinding
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.showAllowingStateLoss
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListInfoActivity : BasicVMActivity<PlayListInfoViewModel, ActivityPlayListInfoBinding>() {
    private var editMode = false
    private var selectAllState = false
    /**
     * Stays -1 when no id extra arrives; loading, opening the local-song screen and deleting all
     * require a value of at least 1.
     */
    private var playListId: Long = -1

    /**
     * The same click means different things by mode: in edit mode it toggles the row's selection
     * and recounts, otherwise it starts playback at that position.
     */
    private val adapter = RoomPlayListInfoAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (editMode) {
                changeSelectState(position)
                checkSelectNum()
            } else {
                getItem(position)?.let {
                    playSong(position, it)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Counts selected items off the main thread and then updates the delete button; an empty list
     * skips the count and shows the zero-selection state.
     */
    private fun checkSelectNum() {
        lifecycleScope.launch {
            val datas = adapter.data
            if (datas.isEmpty()) {
                refreshSelectUI()
                return@launch
            }
            val selectNum = withContext(Dispatchers.IO) {
                datas.count { it.isSelect }
            }
            refreshSelectUI(selectNum)
        }

    }

    /**
     * Toggles edit mode, swaps the bottom bar and the toolbar menu text, then has the adapter
     * redraw every row so the selection icons follow the mode.
     */
    private fun edit() {
        editMode = !editMode
        if (editMode) {
            binding.secondLinearLayout.visibility = View.VISIBLE
            binding.firstTextView.visibility = View.GONE
            binding.toolBar.setMenu(ResourceHelper.getString(R.string.room_music_play_list_play_complete))
        } else {
            binding.secondLinearLayout.visibility = View.GONE
            binding.firstTextView.visibility = View.VISIBLE
            binding.toolBar.setMenu(ResourceHelper.getString(R.string.edit))
        }
        adapter.setEditMode(editMode)

    }

    override fun processLogic() {
        initView()
        initClick()
        initIntentData()
        initObserver()
    }

    private fun initClick() {
        // Opens the local-song screen with this playlist's id and its current song count.
        RxViewUtils.setOnClickListeners(binding.firstTextView) {
            if (playListId >= 1) {
                PlayListLocalSongActivity.jumpPlayListInfoAc(this, playListId, adapter.data.size)
            }
        }
        RxViewUtils.setOnClickListeners(binding.firstLinearLayout) {
            selectAll()
        }
        // On confirm the whole adapter list is passed to delSong, not a filtered list of selected
        // songs.
        RxViewUtils.setOnClickListeners(binding.secondTextView) {
            val dialog = PlayListDelDialog()
            dialog.setConfirmCallBack {
                if (playListId >= 1) {
                    viewModel.delSong(playListId, adapter.data)
                }
            }
            dialog.showAllowingStateLoss(supportFragmentManager, "PlayListDelDialog")
        }
    }

    /**
     * A missing name extra gives an empty title.
     */
    private fun initIntentData() {
        intent?.let {
            binding.toolBar.setTitle(it.getStringExtra(P_PLAY_LIST_NAME) ?: "")
            playListId = it.getLongExtra(P_PLAY_LIST_ID, -1)
        }
    }

    private fun initObserver() {
        // After each load the data is replaced, the playing row is re-marked, and selection is
        // recounted, since loaded items may already carry isSelect.
        viewModel.playListEvent.observe(this) {
            dismissLoading()
            if (it != null) {
                adapter.setNewData(it)
                adapter.setPlayItemId()
                lifecycleScope.launch {
                    val selectCount = withContext(Dispatchers.IO) {
                        adapter.data.count { it.isSelect }
                    }
                    refreshSelectUI(selectCount)
                }
            }
        }
        // After a deletion, MusicManager updates its song count for this playlist, the delete
        // button goes back to its zero state, and all rows are redrawn.
        viewModel.playListDelEvent.observe(this) {
            dismissLoading()
            if (it != null) {
                MusicManager.instance.changeSongNumFromPlayList(playListId)
                refreshSelectUI()
                adapter.setPlayItemId()
                adapter.notifyDataSetChanged()
            }
        }
        MusicManager.musicRefreshEvent.observe(this) {
            adapter.setPlayItemId()
        }
        // Nothing happens when there is no current song or it has no playlist id; rows are redrawn
        // only when that playlist is the one shown here.
        MusicManager.removeSongInfoEvent.observe(this) {
            val removeSong = MusicManager.instance.currentSongInfo ?: return@observe
            val removedPlayListId = removeSong.playListId ?: return@observe
            if (removedPlayListId == playListId) {
                adapter.setPlayItemId()
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        setStatusBarStyle(105)
        binding.toolBar.apply {
            setBackIcon(R.drawable.icon_title_bar_back)
            setTitleColor(R.color.white)
            setMenu(getString(R.string.edit)) {
                edit()
            }
            setMenuColor(R.color.c_999999)
            hideLine()
        }
        val emptyView = EmptyView(this)
        emptyView.setEmptyText(R.string.room_music_play_list_empty)
        adapter.setEmptyView(emptyView)
        binding.recyclerView.adapter = adapter
    }

    private fun loadSong() {
        // Without a valid id no request is sent and no loading indicator is shown.
        if ((playListId) < 1) {
            return
        }
        showLoading()
        viewModel.loadSongList(playListId)
    }

    /**
     * Playback goes by playlist id and row position; the passed SongInfo is not used.
     */
    private fun playSong(position: Int, songInfo: SongInfo) {
        MusicManager.instance.switchSongFromPlayList(playListId, position)
    }


    /**
     * Example: 3 of 5 rows selected gives the delete text followed by "(3)", an enabled button and
     * selectAllState false; 5 of 5 also sets selectAllState true. The default of 0 disables the
     * button and clears select-all.
     */
    private fun refreshSelectUI(selectNum: Int = 0) {
        if (selectNum > 0) {
            binding.secondTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_5AACFE))
            binding.secondTextView.text = resources.getString(R.string.delete) + "(" + selectNum + ")"
            binding.secondTextView.isEnabled = true
        } else {
            binding.secondTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_666666))
            binding.secondTextView.text = resources.getString(R.string.delete).toString()
            binding.secondTextView.isEnabled = false
        }
        // Compares against adapter.itemCount, so select-all shows only when the selected count
        // equals that count.
        selectAllState = selectNum > 0 && selectNum == adapter.itemCount
        binding.imageView.setBackgroundResource(if (selectAllState) R.drawable.room_ic_play_list_select else R.drawable.room_ic_play_list_normal)
    }

    /**
     * Flips selectAllState and writes it to every item, so the count is either every item or 0.
     * refreshSelectUI then sets selectAllState again from that count.
     */
    private fun selectAll() {
        lifecycleScope.launch {
            showLoading()
            selectAllState = !selectAllState
            val checkNum = withContext(Dispatchers.IO) {
                adapter.data.forEach {
                    it.isSelect = selectAllState
                }
                adapter.data.count { it.isSelect }
            }
            refreshSelectUI(checkNum)
            adapter.notifyDataSetChanged()
            dismissLoading()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_play_list_info

    override fun isShowAudioRoomView(): Boolean = false

    /**
     * Loading here rather than once at start keeps the list current after returning from the
     * local-song screen.
     */
    override fun onResume() {
        super.onResume()
        loadSong()
    }

    /**
     * Keeps the edit mode, the id and playlist id of the current song, and the last position drawn
     * as playing, so a change of song can redraw both the old and the new row.
     */
    class RoomPlayListInfoAdapter(layoutResId: Int = R.layout.room_item_play_list_info) :
        BaseBindingAdapter<SongInfo, RoomItemPlayListInfoBinding>(layoutResId) {
        private var editMode = false
        private var songId: Long = -1
        private var playListId: Long = -1
        private var playPosition: Int = -1
        fun changeSelectState(position: Int) {
            val datas = data
            // Out-of-range positions and an empty list are ignored.
            if (datas.isEmpty() || position < 0 || position >= datas.size) {
                return
            }
            datas[position].isSelect = !datas[position].isSelect
            notifyItemChanged(position)
        }

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemPlayListInfoBinding get() =
            RoomItemPlayListInfoBinding::inflate

        fun setEditMode(edit: Boolean) {
            editMode = edit
            notifyDataSetChanged()
        }

        /**
         * Reads the current song from MusicManager. With no current song it only clears the stored
         * ids and notifies no row. Otherwise it redraws the row at MusicManager's current index as
         * the new highlight, and the last playPosition so the old highlight is cleared.
         */
        fun setPlayItemId() {
            val currentSongInfo = MusicManager.instance.currentSongInfo
            if (null == currentSongInfo) {
                songId = -1
                playListId = -1
                return
            }
            val currentSongIndex = MusicManager.instance.currentSongIndex
            songId = currentSongInfo.id
            playListId = currentSongInfo.playListId
            notifyItemChanged(currentSongIndex)
            if (playPosition >= 0) {
                notifyItemChanged(playPosition)
            }
        }

        override fun convert(holder: BaseBindingAdapter.BaseBindingHolder<RoomItemPlayListInfoBinding>, item: SongInfo) {
            holder.viewBinding.apply {
                tvName.text = item.name
                tvSinger.text = item.singer
                if (item.duration != null) {
                    tvDuration.text = PlayListUtils.formatTime(item.duration.toInt())
                }
                // The imageView visibility set here is set again by the playing check below.
                holder.setGone(R.id.imageView, item.isInPlayList)
                // Edit mode sets the ivSelect visibility; in edit mode its image also shows
                // whether the item is selected.
                if (editMode) {
                    holder.setGone(R.id.ivSelect, true)
                    ivSelect.setBackgroundResource(if (item.isSelect) R.drawable.room_ic_play_list_select else R.drawable.room_ic_play_list_normal)
                } else {
                    holder.setGone(R.id.ivSelect, false)
                }
                // Both ids must match, so the same song id under another playlist is not
                // highlighted; the matched position is stored for the next setPlayItemId.
                if ((songId == item.id) && (playListId == item.playListId)) {
                    playPosition = holder.layoutPosition
                    tvName.setTextColor(ResourceHelper.getColor(R.color.text_blue))
                    holder.setBackgroundColor(R.id.rootCl, ResourceHelper.getColor(R.color.c_272935))
                    holder.setGone(R.id.imageView, true)
                } else {
                    tvName.setTextColor(ResourceHelper.getColor(R.color.white))
                    holder.setBackgroundColor(R.id.rootCl, ResourceHelper.getColor(R.color.transparent))
                    holder.setGone(R.id.imageView, false)
                }
            }
        }

    }

    companion object {

        private const val P_PLAY_LIST_ID = "PlayListId"
        private const val P_PLAY_LIST_NAME = "PlayListName"

        /**
         * The extra keys are private, so other screens open this one through this method with the
         * id and name as extras.
         */
        fun jumpPlayListInfoAc(context: Context, playListId: Long, playListName: String) {
            val intent = Intent(context, PlayListInfoActivity::class.java).apply {
                putExtra(P_PLAY_LIST_ID, playListId)
                putExtra(P_PLAY_LIST_NAME, playListName)
            }
            context.startActivity(intent)

        }


    }
}
