/*
 * Starts a cropped image pick for any clicked index. It then asks the user to confirm the cost
 * shown by activity.priceNum before the file is sent as the profile background through
 * UserProfileViewModel.setBackground. GIF picks are refused with a toast, and failures or a null
 * file are ignored.
 */
package com.fenmelor.user.activity

import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.R
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonDialog
import java.io.File

class PickPhotoDialogCallback(private val builder: UCropEntity.Builder, private val activity: UserProfileActivity) : BottomDialog.OnClickCallback {
    override fun onClickCallback(dialog: BottomDialog, i: Int) {
        // Both settings go into the builder before build, so they apply to the entity it returns.
        // If build returns null, nothing starts but the menu is still dismissed.
        builder.fromType = 19011
        builder.isNeedCrop = true
        val entity = builder.build()
        entity?.start(object : UCropEntity.OnUcropInteface {
            override fun selectSuccess(file: File?) {
                if (file != null) {
                    val path = file.absolutePath
                    // This is a substring test on the whole absolute path.
                    if (path.contains("gif")) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gif_not_support))
                        return
                    }
                    TwoButtonDialog(activity)
                        .setContent(ResourceHelper.format(R.string.custom_profile_bg_buy_tip, activity.priceNum))
                        .setCancel(R.string.cancel, null)
                        .setSure(R.string.sure) {
                            (activity.mViewModel as UserProfileViewModel).setBackground(file)
                        }.show()
                }
            }

            override fun selectFailed(throwable: Throwable?) {}
        })
        dialog.dismiss()
    }
}
