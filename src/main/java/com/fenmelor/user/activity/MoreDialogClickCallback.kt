/*
 * Acts on a choice from a bottom menu, where the meaning of each index depends on master. When
 * master is false, index 0 reports the user, 1 asks before blocking and 2 opens an admin ban
 * picker; when master is true, index 0 opens the user_edit route. Every click, matched or not,
 * ends by dismissing the menu. Block and ban requests go through the activity's view model, cast
 * to UserProfileViewModel.
 */
package com.fenmelor.user.activity

import com.fenmelor.room.R
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.dialog.DialogList
import com.lee.module_base.view.dialog.TwoButtonDialog

class MoreDialogClickCallback(private val master: Boolean, private val activity: UserProfileActivity):BottomDialog.OnClickCallback{
    override fun onClickCallback(dialog: BottomDialog, i: Int) {
        // Indices outside the handled ones do nothing except reach the dismiss at the end.
        if (!master) {
            if (i == 0) {
                val userId = activity.userId
                // The report screen receives the viewed user's id as a string.
                ReportActvity.jumpActivity(activity, userId.toString() + "")
            } else if (i == 1) {
                TwoButtonDialog(activity)
                    .setTitleRes(R.string.block_v2)
                    .setContent(
                        ResourceHelper.format(
                            R.string.add_friend_to_black,
                            activity.currentUserBean?.nickName
                        )
                    )
                    .setCancel(R.string.cancel, null)
                    .setSure(R.string.sure) {
                        // If currentUserBean is null when the user confirms, no block request is
                        // sent.
                        activity.currentUserBean?.let {
                            (activity.mViewModel as UserProfileViewModel).addBlack(it.userId)
                        }
                    }
                    .show()
            } else if (i == 2) {
                // Each item's id encodes the choice that onDialogItemClick maps back to a ban type
                // and length. 111, 222 and 333 are the 1-, 3- and 7-day options, whose day counts
                // are also formatted into their labels.
                val list: MutableList<DialogList.Item> = ArrayList()
                list.add(
                    DialogList.Item(
                        ResourceHelper.format(R.string.days_1_10, 1), 111
                            .toLong()
                    )
                )
                list.add(
                    DialogList.Item(
                        ResourceHelper.format(R.string.days_1_10, 3), 222
                            .toLong()
                    )
                )
                list.add(
                    DialogList.Item(
                        ResourceHelper.format(R.string.days_1_10, 7), 333
                            .toLong()
                    )
                )
                list.add(
                    DialogList.Item(
                        ResourceHelper.getString(R.string.permanently_block_users),
                        444.toLong()
                    )
                )
                list.add(
                    DialogList.Item(
                        ResourceHelper.getString(R.string.permanently_disable_the_device),
                        555.toLong()
                    )
                )
                val dialogList = DialogList(
                    activity,
                    ResourceHelper.getString(R.string.cancel),
                    list,
                    object : DialogList.OnDialogItemClickListener {
                        override fun onDialogItemClick(
                            content: DialogList.Item,
                            position: Int
                        ) {
                            // 444.用户被永久封禁
                            // 555.设备被永久封禁
                            var type = 1
                            var day = 1
                            // type and day both start at 1, so an unmatched id bans for 1 day with
                            // type 1. For example, id 333 yields day 7 and type 1, while 555
                            // changes only type to 2 and leaves day at 1.
                            when (content.itemId.toInt()) {
                                333 -> {
                                    type = 1
                                    day = 7
                                }
                                222 -> {
                                    type = 1
                                    day = 3
                                }
                                111 -> {
                                    type = 1
                                    day = 1
                                }
                                // A permanent user ban is sent as type 1 with 1000 days.
                                444 -> {
                                    type = 1
                                    day = 1000
                                }
                                555 -> type = 2
                            }
                            (activity.mViewModel as UserProfileViewModel).adminBanUser(
                                day,
                                type,
                                activity.currentUserBean?.userId?.toString()
                            )
                        }

                        // Cancelling the picker sends no ban request. A ban request sends a null
                        // user id when currentUserBean is null.
                        override fun onCancel() {}
                    })
                dialogList.addTitle(ResourceHelper.getString(R.string.admin_ban))
                dialogList.show()
            }
        } else {
            if (i == 0) {
                // The album is passed to the user_edit route as the serializable extra "photo"
                // only when the activity has one.
                val album = activity.album
                val prop = DidoRouter.getInstance().build("user_edit")
                if (album != null) prop.withSerializable("photo",
                    album
                )
                prop.navigation(activity)
            }
        }
        // Runs after every branch, so the menu also closes when the index matched no action.
        dialog.dismiss()
    }
}
