/*
 * Shows the saved playlists in a list and reloads them from the view model every time the screen
 * resumes. Each list the view model emits replaces the adapter's rows. Tapping a row opens that
 * playlist's detail screen. Tapping a row's more icon opens a menu dialog, and its callback code
 * picks edit, delete or play. The footer row and the edit action both go through jumpEditPlayList
 * to the create/edit screen, passing no id when a new playlist is wanted.
 */
package com.fenmelor.room.activity.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ActivityPlayListBinding
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemPlayListBinding
import com.fenmelor.room.dialog.RoomPlayListMenuDialog
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.db.DBManager
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.showAllowingStateLoss

/**
 * 歌单
 */
class PlayListActivity : BasicVMActivity<PlayListViewModel, ActivityPlayListBinding>() {
    /**
     * The listeners are attached once, when the adapter is built; position is the tapped row, so
     * data[position] is the bean shown there.
     */
    private val playListAdapter = RoomPlayListAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = this.data[position]
            PlayListInfoActivity.jumpPlayListInfoAc(this@PlayListActivity, item.id.toLong(), item.name)
        }
        // Child clicks come only from views registered with addOnClickListener in convert, which
        // here is just the more icon.
        setOnItemChildClickListener { _, _, position ->
            val item = this.data[position]
            // The song count shown in the menu is read at the moment the menu opens.
            val menuDialog = RoomPlayListMenuDialog.newInstance(item.name, item.songInfoList.size)
            menuDialog.setCallBack {
                // The dialog's callback codes other than 1, 2 and 3 fall through and do nothing.
                when (it) {
                    // 编辑
                    1 -> {
                        jumpEditPlayList(this.data[position].id, this.data[position].img)
                    }
                    // 删除
                    2 -> {
                        // The bean is deleted from the DAO before the adapter drops the row, so
                        // position still points at the same item; updatePlayList runs only after
                        // both removals.
                        DBManager.getInstance().daoSession.playListBeanDao.delete(this.data[position])
                        this.remove(position)
                        MusicManager.instance.updatePlayList()
                    }
                    // 播放
                    3 -> {
                        // An empty playlist is not played; otherwise playback switches to this
                        // playlist starting at song index 0.
                        if (item.songInfoList.size != 0) {
                            MusicManager.instance.switchSongFromPlayList(item.id.toLong(), 0)
                        }
                    }
                }
            }
            menuDialog.showAllowingStateLoss(supportFragmentManager, "playListMenu")
        }
    }

    override fun getLayoutId() = com.fenmelor.R.layout.activity_play_list

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun processLogic() {
        initView()
        initObserver()
    }

    private fun initObserver() {
        // A null emission is skipped, so the rows already shown stay in place.
        viewModel.playListEvent.observe(this) {
            it?.let {
                playListAdapter.setNewData(it)
            }
        }
    }

    private fun initView() {
        setStatusBarStyle(105)
        binding.toolBar.apply {
            setBackIcon(R.drawable.icon_title_bar_back)
            setTitle(ResourceHelper.getString(R.string.room_music_play_list))
            setTitleColor(R.color.white)
            hideLine()
        }
        // The footer is tapped to create a playlist, so it passes neither id nor cover.
        val view =
            LayoutInflater.from(this@PlayListActivity).inflate(2131559349, null)
        view.setOnClickListener {
            jumpEditPlayList()
        }
        playListAdapter.addFooterView(view)
        binding.recyclerView.adapter = playListAdapter
    }

    /**
     * With both arguments left null the next screen creates a playlist; an id and cover make it
     * edit that playlist.
     */
    fun jumpEditPlayList(playListId: Long? = null, cover: String? = null) {
        PlayListCreateActivity.jumpPlayListEditAc(this@PlayListActivity, playListId, cover)
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    /**
     * Reloading on every resume picks up changes made on the create/edit or detail screens after
     * returning.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPlayList()
    }

    class RoomPlayListAdapter(
        layoutResId: Int = 2131559348
    ) : BaseBindingAdapter<PlayListBean, RoomItemPlayListBinding>(layoutResId) {
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemPlayListBinding
            get() = { inflater, view, attach -> RoomItemPlayListBinding.inflate(inflater, view, attach) }

        override fun convert(holder: BaseBindingHolder<RoomItemPlayListBinding>, item: PlayListBean) {
            holder.viewBinding.apply {
                holder.addOnClickListener(R.id.ivMore)
                tvName.text = item.name
                // A null song list shows "0" instead of failing.
                tvNum.text = item.songInfoList?.size?.toString() ?: "0"
                ImageLoad.displayRoundImg(
                    mContext,
                    ivPlayList,
                    item.img,
                    R.drawable.room_music_play_list_def,
                    18
                )
            }
        }
    }
}
