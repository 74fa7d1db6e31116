/*
 * Acts on the choice made in the unfollow dialog. Item id 555, the id that
 * UnfollowLongClickListener gives its unfollow entry, sends RoomRequest.unFollow for the bean's
 * room. The UnfollowCallback receives this listener so it can reach the adapter and row position.
 */
package com.fenmelor.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lee.module_base.api.bean.room.FollowRoomBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.view.dialog.DialogList;

class UnfollowDialogListener implements DialogList.OnDialogItemClickListener {
    final FollowRoomBean followRoomBean;
    final BaseQuickAdapter adapter;
    final int position;

    UnfollowDialogListener(UnfollowLongClickListener listener,FollowRoomBean followRoomBean,
                                  BaseQuickAdapter adapter,int position) {
        this.followRoomBean=followRoomBean;
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onDialogItemClick(DialogList.Item item, int position) {
        if (item.itemId == 555) {
            try {
                // If the room id does not parse as a long, the exception is swallowed and no
                // request is sent.
                long roomId=Long.parseLong(this.followRoomBean.getRoomId());
                RoomRequest.unFollow(roomId,new UnfollowCallback(this,roomId));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
