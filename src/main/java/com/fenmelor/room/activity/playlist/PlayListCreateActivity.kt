/*
 * Creates a new playlist or edits an existing one, then closes once the view model reports the
 * save. processLogic runs initView, then initIntentData, then initObserver, so the bound views
 * exist before the intent data fills the title, name and cover. An id of 1 or more loads the
 * stored bean for editing; otherwise a new bean is made when saving. The cover comes from a
 * camera/gallery picker built on UCropEntity, and the chosen path is kept in coverUrl. Save copies
 * the name and coverUrl into the bean and passes it to the view model.
 */
package com.fenmelor.room.activity.playlist

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityPlayListCreateBinding
import com.fenmelor.room.R
import com.fenmelor.user.view.BottomDialog
import com.lee.module_base.api.bean.room.PlayListBean
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import java.io.File

class PlayListCreateActivity : BasicVMActivity<PlayListCreateViewModel, ActivityPlayListCreateBinding>() {
    /**
     * Created on the first cover tap, reused for later taps, and released in onDestroy.
     */
    var builder: UCropEntity.Builder? = null
    /**
     * -1 means there is no existing playlist; only values of 1 or more are treated as an id.
     */
    private var playListId: Long = -1
    /**
     * Holds either the stored cover or the last picked local path; saveToDb writes it into img,
     * even when it is empty.
     */
    private var coverUrl: String = ""
    private var playListBean: PlayListBean? = null

    override fun getLayoutId(): Int = 2131558513

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun processLogic() {
        initView()
        initIntentData()
        initObserver()
    }

    private fun initObserver() {
        // Any emission finishes the screen, whatever its value.
        viewModel.createEvent.observe(this) {
            finish()
        }
    }

    private fun initView() {
        setStatusBarStyle(105)
        binding.run {
            //封面点击
            RxViewUtils.setOnClickListeners(binding.constraintLayout) {
                setCover()
            }

            toolBar.apply {
                setBackIcon(R.drawable.icon_title_bar_back)
                // saveToDb itself ignores an empty name, so tapping Save before any text is
                // entered does nothing.
                setMenu(getString(R.string.save)) {
                    saveToDb()
                }
                setMenuColor(R.color.c_999999)
                setTitleColor(R.color.white)
            }

            tvName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Null or empty text greys out and disables Save; any other text, including
                    // spaces only, highlights and enables it.
                    if (s?.toString().isNullOrEmpty()) {
                        binding.toolBar.setMenuColor(R.color.c_999999)
                        binding.toolBar.setMenuEnable(false)
                    } else {
                        binding.toolBar.setMenuColor(R.color.c_5AACFE)
                        binding.toolBar.setMenuEnable(true)
                    }
                }
            })
        }
    }

    private fun saveToDb() {
        val name = binding.tvName.text.toString()
        if (name.isNotEmpty()) {
            // In edit mode the loaded bean is reused so the existing playlist gets updated; if
            // nothing was loaded, a new bean is created here.
            if (null == playListBean) {
                playListBean = PlayListBean()
            }
            playListBean?.run {
                this.name = name
                this.img = coverUrl
                viewModel.savePlayList(this)
            }
        }
    }

    private fun initIntentData() {
        // A missing intent or missing extra falls back to -1 and "".
        playListId = intent?.getLongExtra(PLAY_LIST_ID, -1L) ?: -1L
        coverUrl = intent?.getStringExtra(PLAY_LIST_COVER) ?: ""

        // In edit mode the cover extra is replaced by the stored bean's img, or by "" if the query
        // returns null.
        if (playListId >= 1) {
            playListBean = PlayListUtils.queryPlayListBean(playListId)
            coverUrl = playListBean?.img ?: ""
            binding.toolBar.setTitle(ResourceHelper.getString(R.string.room_music_edit_play_list))
            binding.tvName.setText(playListBean?.name)
            ImageLoad.displayRoundImg(this, binding.imageView, playListBean?.img, R.drawable.room_ic_music_play_list_cover_def, 18)
        } else {
            binding.toolBar.setTitle(ResourceHelper.getString(R.string.room_music_new_play_list))
        }

    }

    /**
     * 显示选择弹窗
     */
    private fun setCover() {
        if (builder == null) {
            builder = UCropEntity.Builder.create(this)
        }
        // fromType is reset before each dialog, so dismissing without a choice leaves it at 0.
        builder?.fromType = 0

        val bottomDialog = BottomDialog(this)
        bottomDialog.addItem(ResourceHelper.getString(R.string.camera))
        bottomDialog.addItem(ResourceHelper.getString(R.string.photo))
        bottomDialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(dialog: BottomDialog, which: Int) {
                // Item 0 is the first one added (camera); every other index gets the second source
                // code.
                builder?.fromType = if (which == 0) 19022 else 19011
                choosePhoto()
                dialog.dismiss()
            }
        })
        bottomDialog.show()
    }


    /**
     * 拍照或相册
     */
    private fun choosePhoto() {
        // Cropping is off, and multi-select mode is used but capped at one image.
        builder?.isNeedCrop = false
        builder?.isCanMore = true
        builder?.maxSelectNum = 1
        builder?.apply {
            putPermission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        builder?.build()?.start(object : UCropEntity.OnMoreUcropInteface {
            override fun selectSuccess(path: List<String>) {
                if (path.isEmpty()) {
                    return
                }
                // Paths are walked from last to first, and each existing file goes through
                // selectSuccess(file), so the first path ends up as the cover; for example, with
                // paths [a, b] both existing, b is set first and then a, leaving coverUrl = a.
                var i = path.size - 1
                while (i >= 0) {
                    val imgPath = path[i]
                    if (!TextUtils.isEmpty(imgPath)) {
                        val tempFile = File(imgPath)
                        if (tempFile.exists()) {
                            selectSuccess(tempFile)
                        }
                    }
                    i--
                }
            }

            override fun selectSuccess(file: File) {
                if (file.exists().not()) return
                val imgPath = file.absolutePath
                // Any absolute path that contains "gif" anywhere is rejected with a toast, and the
                // previous cover stays.
                if (imgPath.contains("gif")) {
                    ToastUtils.showShort(R.string.not_gif)
                    return
                }
                coverUrl = imgPath
                ImageLoad.displayRoundImg(this@PlayListCreateActivity, binding.imageView, coverUrl, 18)
            }

            // Failures are ignored and the cover stays unchanged.
            override fun selectFailed(throwable: Throwable) {}
        })
    }


    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the builder drop its reference to this activity.
        builder?.releaseContext()
    }

    companion object {
        private const val PLAY_LIST_ID = "PlayListId"
        private const val PLAY_LIST_COVER = "PlayListCover"

        /**
         * 跳转到编辑页面
         */
        fun jumpPlayListEditAc(context: Context, playListId: Long? = null, cover: String? = null) {
            context.startActivity(Intent(context, PlayListCreateActivity::class.java).apply {
                putExtra(PLAY_LIST_ID, playListId)
                putExtra(PLAY_LIST_COVER, cover)
            })
        }
    }
}
