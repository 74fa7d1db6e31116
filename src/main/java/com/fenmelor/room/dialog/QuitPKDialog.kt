/*
 * Asks how to leave a PK: quit it, close the room, or cancel. Quitting shows a loading dialog and
 * calls the view model. initObservable then reacts to the result by posting QuitPKEvent and
 * closing, or to an error by only hiding the loading dialog. Closing the room posts
 * ClosePKRoomEvent at once.
 */
package com.fenmelor.room.dialog

import com.fenmelor.base.ClosePKRoomEvent
import com.fenmelor.base.QuitPKEvent
import com.fenmelor.databinding.DialogQuitPkBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.QuitPKViewModel
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.ext.processClick
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.view.LoadingDialog
import org.greenrobot.eventbus.EventBus

class QuitPKDialog:
	BaseVMDialogFragment<DialogQuitPkBinding, QuitPKViewModel>() {
	override fun getLayoutId() = R.layout.dialog_quit_pk
	override fun initView() {
		binding.quitPk.setOnClickListener {
			// Each button ignores a tap that comes within 1000ms of the previous one, so quitPk is
			// not sent twice.
			if (!CheckUtils.isFastDoubleClick(1000)) {
				processClick(it, {
					val loadingDialog = LoadingDialog.getInstance(it.context)
					loadingDialog.show()
					// The dialog stays open here and closes only once quitPKLiveData emits.
					viewModel.quitPk()
				})
			}
		}
		binding.closeRoom.setOnClickListener {
			if (!CheckUtils.isFastDoubleClick(1000)) {
				processClick(it, {
					EventBus.getDefault().post(ClosePKRoomEvent())
					dismiss()
				})
			}
		}
		binding.cancel.setOnClickListener {
			if (!CheckUtils.isFastDoubleClick(1000)) {
				processClick(it, {
					dismiss()
				})
			}
		}
	}

	override fun initData() {
	}

	override fun initObservable() {
		viewModel.quitPKLiveData.observe(this){
			LoadingDialog.getInstance(context).dismiss()
			EventBus.getDefault().post(QuitPKEvent())
			dismiss()
		}
		// On an error only the loading dialog goes away, which leaves this dialog open for another
		// try.
		viewModel.errorCodeEvent.observe(this) {
			LoadingDialog.getInstance(context).dismiss()
		}
	}

	override fun getAnimStyle() = android.R.style.Animation_Dialog

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
