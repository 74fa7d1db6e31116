/*
 * Edits the current room's avatar, title and tag in a dialog anchored to the bottom of the screen,
 * prefilled from AudioRoomManager's roomInfoBean. The tag list is first filled from cached label
 * data and then replaced when the static resource request succeeds, with the room's current tag
 * flagged in both cases. Tapping the avatar starts an image pick and crop that stores the chosen
 * file in avatarFile. Tapping titleText sends the room id, title, selected tag id and that file to
 * the view model. The dialog closes only when updateStatusEvent reports success.
 */
package com.fenmelor.room.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.DialogRoomInfoMainBinding
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemRoomInfoTagBinding
import com.fenmelor.room.viewmodel.RoomInfoMainViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.common.StaticResourceModel
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import java.io.File

/**
 *
 * @ClassName:      RoomInfoMainDialog
 * @Description:     主要用来设置头像，房间名称，类型
 */
class RoomInfoMainDialog : BaseVMDialogFragment<DialogRoomInfoMainBinding, RoomInfoMainViewModel>(),
    TextWatcher {

    //房间头像
    private var avatarFile: File? = null

    //获取房间头像地址
    private fun setRoomAvatar() {
        val builder = UCropEntity.Builder.create(context)
            .apply {
                putPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                fromType = 19011
                isNeedCrop = true
            }
        builder.build().start(object : UCropEntity.OnUcropInteface {
            override fun selectSuccess(file: File?) {
                file?.let {
                    if (it.exists()) {
                        val path = it.absolutePath
                        // Any absolute path containing the substring gif is rejected with a toast,
                        // so neither the preview nor avatarFile changes.
                        if (path.contains("gif")) {
                            ToastUtils.showShort(R.string.not_gif)
                            return
                        }
                        ImageLoad.displayRoundImg(context, binding.closeIcon, it, 28)
                        // avatarFile stays null until a pick succeeds, and that null is what
                        // updateRoomInfo passes to the view model when the avatar was not changed.
                        avatarFile = it
                    }
                }


            }

            // A failed or cancelled pick is ignored, keeping whatever avatar was shown before.
            override fun selectFailed(throwable: Throwable?) {
            }
        })
    }


    private val adapter = RoomTagAdapter()


    override fun getLayoutId(): Int {
        return R.layout.dialog_room_info_main
    }

    override fun initObservable() {
        super.initObservable()
        // A false result leaves the dialog open, so the user can edit and submit again.
        viewModel.updateStatusEvent.observe(this) { isSuccess ->
            if (isSuccess) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        super.initView()
        with(binding) {
            searchEdit.addTextChangedListener(this@RoomInfoMainDialog)
            memberList.layoutManager =
                FlexboxLayoutManager(
                    context
                ).apply {
                    setFlexDirection(
                        FlexDirection.ROW
                    )
                }
            memberList.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.setSelectPosition(position)
            }

            RxViewUtils.setOnClickListeners(binding.closeIcon) {
                setRoomAvatar()


            }

            RxViewUtils.setOnClickListeners(binding.titleText) {
                updateRoomInfo()
            }


            // When there is no current room bean, nothing is prefilled and the tag list stays
            // empty.
            AudioRoomManager.getInstance().roomInfoBean?.let {
                ImageLoad.displayRoundImg(context,binding.closeIcon,
                    UrlManager.getRealHeadPath(
                        it.roomPicUrl
                    ),20 )
                binding.searchEdit.setText(it.roomTitle)
                // Cached labels are shown immediately; the network result below replaces them
                // through the same setTagList call, which flags the current tag again on the new
                // list.
                setTagList(it, StaticResourceManager.getInstance().getLabelData())
                StaticResourceModel().getStaticResource(100, object :
                    RequestCallback<StaticResourceBean?>() {
                    override fun onSuccess(data: StaticResourceBean?) {
                        setTagList(it, data?.label?.data)
                    }

                    override fun onError(e: ApiException) {

                    }

                })

            }
        }

    }

    //设置list
    private fun setTagList(bean: RoomInfoBean, list: MutableList<TagItemBean>?) {
        // A null list leaves the adapter's existing data untouched.
        if (null == list) return
        // Only the first tag whose id equals the room's tag id is flagged, and other flags are not
        // cleared. For example, roomTagId 3 with ids [1, 3, 5] flags index 1. The adapter then
        // adopts that index as its selectPosition when the row is bound.
        for (tagBean in list) {
            if (bean.roomTagId.toLong() == tagBean.id) {
                tagBean.isCurrentStatus = true
                break
            }
        }
        adapter.setNewData(list)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //修改房间信息
    private fun updateRoomInfo() {
        val roomId = AudioRoomManager.getInstance().roomInfoBean.roomId
        val roomTitle = binding.searchEdit.text.toString()
        // With no tags listed, the room keeps its current tag.
        val roomTagId = if (adapter.data.isEmpty()) AudioRoomManager.getInstance().roomInfoBean.roomTagId.toLong() else adapter.getSelectTagId()

        // An empty title sends nothing and shows no message, so the dialog simply stays open.
        if (roomTitle.isNotEmpty()){
            viewModel.updateRoomInfo(roomId, roomTagId, roomTitle, avatarFile)
        }
    }





    class RoomTagAdapter(layoutResId: Int = R.layout.room_item_room_info_tag) :
        BaseBindingAdapter<TagItemBean, RoomItemRoomInfoTagBinding>(layoutResId) {
        /**
         * Starts at 0, so until a flagged row is bound, getSelectTagId returns the first tag's id.
         */
        private var selectPosition = 0
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemRoomInfoTagBinding =
            RoomItemRoomInfoTagBinding::inflate


        fun getSelectTagId(): Long {
            return data[selectPosition].id
        }


        /**
         * The old flag is cleared before the new one is set, so only one tag is flagged. A full
         * rebind follows so both rows redraw.
         */
        fun setSelectPosition(position: Int) {
            data[selectPosition].isCurrentStatus = false
            data[position].isCurrentStatus = true
            selectPosition = position
            notifyDataSetChanged()
        }

        override fun convert(
            holder: BaseBindingHolder<RoomItemRoomInfoTagBinding>,
            item: TagItemBean
        ) {
            val binding = holder.viewBinding
            binding.apply {
                tagTv.text = item.tag
                if (item.isCurrentStatus) {
                    tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    clRoot.setBackgroundResource(R.drawable.room_black_14)
                    tagIv.setBackgroundResource(R.drawable.room_ic_tag_select)
                    // Binding a flagged row syncs selectPosition with the data, which is how the
                    // tag flagged in setTagList becomes the selection.
                    selectPosition = holder.layoutPosition
                } else {
                    tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_66181818))
                    tagIv.setBackgroundResource(R.drawable.room_ic_tag)
                    clRoot.setBackgroundResource(R.drawable.room_f2f2f2_14)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            // Titles are capped at 14 characters. For example, pasting 20 characters keeps the
            // first 14 and puts the cursor at position 14.
            if (it.isNotEmpty() && it.length > 14) {
                // The watcher is detached during setText so that the truncation does not trigger
                // onTextChanged again. It is reattached afterwards.
                binding.searchEdit.removeTextChangedListener(this)
                binding.searchEdit.setText(it.subSequence(0, 14))
                // Any exception from focusing or placing the cursor is swallowed, so the truncated
                // text still stands.
                try {
                    binding.searchEdit.requestFocus()
                    binding.searchEdit.setSelection(14)
                } catch (e: java.lang.Exception) {
                }
                binding.searchEdit.addTextChangedListener(this)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }


}
