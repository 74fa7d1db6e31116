/*
 * Lets the user pick songs from the device's local music and add them to a playlist, with at most
 * importSize songs picked (500 minus the playlist's current size). processLogic reads the intent
 * extras, wires clicks and observers, then requests music permission and has the view model load
 * local songs, which arrive through getSongEvent into the adapter. Row taps and select-all flip
 * the isSelect flag on the adapter's SongInfo items; checkSelectNum then recounts them and
 * refreshSelectUI updates the import button, currentSelectSize and selectAllState. Import hands
 * the list to the view model, and the code it posts on insertEvent decides whether the screen
 * closes.
 */
package com.fenmelor.room.activity.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenmelor.databinding.ActivityPlayListLocalBinding
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemPlayListLocalBinding
import com.fenmelor.util.PermissionUtil
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.SongInfo
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListLocalSongActivity : BasicVMActivity<PlayListLocalSongViewModel, ActivityPlayListLocalBinding>() {

    /**
     * Stays -1 when the extra is missing, and insertToPlayList does nothing while it is negative.
     */
    private var playListId = -1L

    /**
     * Room left in the playlist, set in initView: with 480 songs already there it is 20. At zero
     * or below, no row can be selected and the select-all click is ignored.
     */
    private var importSize = 500

    /**
     * Written only by refreshSelectUI after each recount, and read by the row click handler to
     * enforce the cap.
     */
    private var currentSelectSize = 0

    private var selectAllState = false

    override fun getLayoutId(): Int {
        return R.layout.activity_play_list_local
    }

    override fun initData(data: Bundle?) {
    }

    override fun isShowAudioRoomView() = false

    /**
     * initView must run before loadMusic, because loading uses playListId read from the intent.
     */
    override fun processLogic() {
        initView()
        initClick()
        initObserver()
        loadMusic()
    }

    private fun initObserver() {
        // Each delivery replaces the whole adapter list and closes the loading dialog opened in
        // loadMusic.
        viewModel.getSongEvent().observe(this) {
            dismissLoading()
            localSongAdapter.setNewData(it)
        }
        viewModel.insertEvent.observe(this) {
            dismissLoading()
            // Code 1 updates MusicManager's song count for the playlist and then closes. Code 2
            // keeps the screen open. Any other code closes without that update.
            when (it) {
                1 -> {
                    MusicManager.instance.changeSongNumFromPlayList(playListId)
                    finish()
                }
                2 -> {
                }
                else -> {
                    finish()
                }
            }
        }
    }

    private fun loadMusic() {
        // The first callback shows loading and loads songs for this playlist. The second closes
        // the screen.
        PermissionUtil.requestMusicPermissions(this, {
            showLoading()
            viewModel.loadLocalMusic(playListId)
        }, {
            finish()
        })
    }

    private fun initClick() {
        RxViewUtils.setOnClickListeners(binding.linearLayout) {
            // Select-all does nothing on an empty list or when the playlist has no room left.
            if (!localSongAdapter.data.isNullOrEmpty() && importSize > 0) {
                selectAll()
            }
        }
        RxViewUtils.setOnClickListeners(binding.textView) {
            insertToPlayList()
        }
    }

    private fun initView() {
        setStatusBarStyle(105)
        // Missing extras give a playlist id of -1 and an importSize of 500.
        playListId = intent?.getLongExtra("PlayListId", -1L) ?: -1L
        importSize = 500 - (intent?.getIntExtra("SongSize", 0) ?: 0)
        binding.toolBar.setBackIcon(R.drawable.icon_title_bar_back)
        binding.toolBar.setTitle(getString(R.string.add_music))
        binding.toolBar.setTitleColor(R.color.white)
        binding.toolBar.hideLine()
        binding.recyclerView.itemAnimator = null
        val emptyView = EmptyView(this)
        emptyView.setEmptyText(R.string.room_music_play_list_local_music_empty)
        localSongAdapter.setEmptyView(emptyView)
        binding.recyclerView.adapter = localSongAdapter
    }

    private val localSongAdapter = RoomPlayListAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (data[position].isSelect || currentSelectSize < importSize) {
                changeSelectState(position)
                checkSelectNum()
            }
        }
    }

    /**
     * Example with 30 rows and importSize 20: the first press selects rows 0–19 and clears rows
     * 20–29. refreshSelectUI sees 20 selected, which reaches the cap, so the state stays on. The
     * next press clears rows 0–19.
     */
    private fun selectAll() {
        lifecycleScope.launch {
            showLoading()
            // This flip decides whether rows get selected or cleared. refreshSelectUI then resets
            // selectAllState to whether every row, or the cap, ended up selected.
            selectAllState = !selectAllState
            withContext(Dispatchers.IO) {
                // With more rows than the cap, only the first importSize rows are toggled, in both
                // directions. Rows past the cap are cleared.
                if (localSongAdapter.data.size > importSize) {
                    //全选最大值
                    for (index in 0 until localSongAdapter.data.size) {
                        if (index >= importSize) {
                            localSongAdapter.data[index].isSelect = false
                            continue
                        }
                        localSongAdapter.data[index].isSelect = selectAllState
                    }
                } else {
                    //全选
                    localSongAdapter.data.forEach {
                        it.isSelect = selectAllState
                    }
                }
            }
            // The whole list is refreshed because any number of rows may have changed.
            // checkSelectNum then recounts the selection.
            localSongAdapter.notifyDataSetChanged()
            checkSelectNum()
            dismissLoading()
        }
    }

    class RoomPlayListAdapter(layoutResId: Int = R.layout.room_item_play_list_local) :
        BaseBindingAdapter<SongInfo, RoomItemPlayListLocalBinding>(layoutResId) {

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemPlayListLocalBinding
            get() = { inflater, viewGroup, attachToRoot ->
                RoomItemPlayListLocalBinding.inflate(inflater, viewGroup, attachToRoot)
            }

        override fun convert(holder: BaseBindingAdapter.BaseBindingHolder<RoomItemPlayListLocalBinding>, item: SongInfo) {
            holder.viewBinding.let {
                it.tvName.text = item.name
                it.tvSinger.text = item.singer
                it.tvDuration.text = PlayListUtils.formatTime(item.duration.toInt())
                it.ivSelect.setBackgroundResource(if (item.isSelect) R.drawable.room_ic_play_list_select else R.drawable.room_ic_play_list_normal)
            }
        }

        fun changeSelectState(position: Int) {
            // Positions outside the list are ignored.
            if (position < 0 || position > data.lastIndex) return
            data[position].isSelect = !data[position].isSelect
            notifyItemChanged(position)
        }

    }

    private fun checkSelectNum() {
        // The count runs on the IO dispatcher, and refreshSelectUI runs back on the main thread
        // inside lifecycleScope. An empty list resets the UI to zero selected.
        lifecycleScope.launch {
            val data = localSongAdapter.data
            if (data.isNullOrEmpty()) {
                refreshSelectUI()
            } else {
                val selectSize = withContext(Dispatchers.IO) {
                    data.count { it.isSelect }
                }
                refreshSelectUI(selectSize)
            }
        }
    }

    private fun refreshSelectUI(selectSize: Int = 0) {
        currentSelectSize = selectSize
        if (selectSize > 0) {
            binding.textView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_5AACFE))
            // With 3 rows selected, the label gets "(3)" appended and the button is enabled.
            binding.textView.text = ResourceHelper.getString(R.string.room_music_play_list_play_import) + "(" + selectSize + ")"
            binding.textView.isEnabled = true
        } else {
            binding.textView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_666666))
            binding.textView.text = "${ResourceHelper.getString(R.string.room_music_play_list_play_import)}"
            binding.textView.isEnabled = false
        }
        // Select-all counts as on when every row is selected, or when the selection has reached
        // the cap.
        selectAllState = selectSize == localSongAdapter.itemCount || importSize in 1..selectSize
        binding.imageView.setBackgroundResource(if (selectAllState) R.drawable.room_ic_play_list_select else R.drawable.room_ic_play_list_normal)
    }

    private fun insertToPlayList() {
        if (playListId >= 0) {
            showLoading()
            // Passes the full adapter list, selected and unselected rows alike, each carrying its
            // isSelect flag.
            viewModel.insertSongToPlayList(playListId, localSongAdapter.data)
        }
    }

    override fun onDestroy() {
        // Closes any loading dialog so it does not outlive the activity.
        dismissLoading()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView. songSize is the playlist's current
         * size and is subtracted from 500 to get importSize.
         */
        fun jumpPlayListInfoAc(context: Context, playListId: Long, songSize: Int) {
            val intent = Intent(context, PlayListLocalSongActivity::class.java)
            intent.putExtra("PlayListId", playListId)
            intent.putExtra("SongSize", songSize)
            context.startActivity(intent)
        }
    }
}
