/*
 * Edits the room notice: the current notice is prefilled and capped at 400 characters, and save
 * sends the trimmed text to the view model, with the screen closing once stateEvent reports true.
 */
package com.fenmelor.room.activity

import android.os.Bundle
import android.text.InputFilter
import com.fenmelor.databinding.ActivityRoomAnnouncementBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomAnnouncementVm
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.AudioRoomManager

class RoomAnnouncementActivity : BaseVMActivity<RoomAnnouncementVm, ActivityRoomAnnouncementBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_room_announcement
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun processLogic() {
        binding.toolbar.setTitle(getString(R.string.notice))
        binding.toolbar.setBackIcon(R.drawable.icon_title_bar_back)
        // A null notice is shown as empty text.
        val notice: String = AudioRoomManager.getInstance().roomInfoBean.roomNotice ?: ""
        binding.announcementEdit.setText(notice)
        binding.announcementEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(400))

        binding.toolbar.setMenu(
            getString(R.string.save)
        ) {
            val newNotice = binding.announcementEdit.text.toString().trim()
            // Empty or whitespace-only text is not sent, so this screen cannot clear the notice.
            if (newNotice.isNotEmpty()) mViewModel.updateRoomNotice(newNotice)
        }
        mViewModel.stateEvent.observe(this) {if (it) finish() }
    }
}
