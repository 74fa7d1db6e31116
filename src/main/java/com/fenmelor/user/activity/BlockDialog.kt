package com.fenmelor.user.activity

import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.dialog.TwoButtonDialog

/**
 * Asks whether to block the profile's user. On confirm the block request goes through the
 * profile's view model (security_black); its success closes the profile. Without a loaded user
 * the confirm does nothing.
 */
class BlockDialog(
    activity: UserProfileActivity,
    userBean: UserProfileBean.UserBean.DataBeanXXXX?
) : TwoButtonDialog(activity) {

    init {
        setTitleRes(R.string.block_v2)
        setContent(ResourceHelper.format(R.string.add_friend_to_black, userBean?.nickName ?: ""))
        setCancel(R.string.cancel, null)
        setSure(R.string.sure) {
            userBean?.let { activity.mViewModel.addBlack(it.userId) }
        }
    }
}
