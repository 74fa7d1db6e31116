/*
 * Acts on the long-press dialog for one joined room: the entry with id 555 sends the leave request
 * for that room. It passes itself to OutMemberCallback so the callback can reach the adapter and
 * the row position.
 */
package com.fenmelor.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lee.module_base.api.bean.room.JoinRoomBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.view.dialog.DialogList;

class OutMemberDialogListener implements DialogList.OnDialogItemClickListener {

    final JoinRoomBean.ListBean bean;
    final BaseQuickAdapter adapter;
    /**
     * Adapter position from the long press. onDialogItemClick has a parameter with the same name
     * that hides this field inside that method.
     */
    final int position;

    OutMemberDialogListener(ItemLongClickListener listener,JoinRoomBean.ListBean bean, BaseQuickAdapter adapter, int position) {
        this.bean = bean;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDialogItemClick(DialogList.Item item, int position) {
        // Any other item id does nothing.
        if (item.itemId == 555) {
            final long roomId = bean.getRoomId();
            RoomRequest.outMemberRoom(roomId,new OutMemberCallback(this,roomId));
        }
    }

    @Override
    public void onCancel() {

    }
}
