/*
 * Presents a bottom menu for a play list that shows its name and size from the arguments and
 * reports the chosen option to a caller-supplied callback as a code. newInstance packs the name
 * and size into the arguments, initData reads them back into text views, and initView maps three
 * text views to codes 1, 2 and 3. setCallBack has to be called before a tap for the choice to
 * reach the caller; the dialog dismisses either way.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity

import com.fenmelor.databinding.DialogRoomPlayListMenuBinding
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.RxViewUtils

class RoomPlayListMenuDialog : BaseBindingDialogFragment<DialogRoomPlayListMenuBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_play_list_menu
    }

    /**
     * Null until setCallBack is called, and the safe call then skips the notification.
     */
    private var mCallBack: ((Int) -> Unit)? = null

    override fun initData() {
        super.initData()
        arguments?.let {
            // A missing name shows as an empty string and a missing size as 0, the Bundle default
            // for getInt.
            binding.thirdText.text = it.getString("PlayListName") ?: ""
            binding.fourthText.text = it.getInt("PlayListSize").toString()
        }
    }

    override fun initView() {
        super.initView()

        // The callback runs before the dismiss, and dismissAllowingStateLoss avoids the exception
        // a plain dismiss throws after the host has saved its state.
        RxViewUtils.setOnClickListeners(binding.secondText) {
            mCallBack?.invoke(1)
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.firstText) {
            mCallBack?.invoke(2)
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.fifthText) {
            mCallBack?.invoke(3)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys must match the ones initData reads.
         */
        fun newInstance(name: String, size: Int): RoomPlayListMenuDialog {
            val bundle = Bundle()
            val instance = RoomPlayListMenuDialog()
            bundle.putString("PlayListName", name)
            bundle.putInt("PlayListSize", size)
            instance.arguments = bundle
            return instance
        }
    }

    fun setCallBack(callBack: (Int) -> Unit) {
        this.mCallBack = callBack
    }
}
