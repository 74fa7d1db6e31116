/*
 * Long-pressing a joined-room row opens a one-entry action dialog. The selection goes to
 * OutMemberDialogListener, which carries the row's bean, adapter and position onward.
 */
package com.fenmelor.home.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.JoinRoomBean;
import com.lee.module_base.view.dialog.DialogList;

import java.util.ArrayList;
import java.util.List;

class ItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    final JoinedFragment fragment;

    ItemLongClickListener(JoinedFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        JoinRoomBean.ListBean data = (JoinRoomBean.ListBean) adapter.getItem(position);
        // With no item at this position, returning false leaves the long press unconsumed and no
        // dialog appears.
        if(data == null){
            return false;
        }
        List<DialogList.Item> dialogItems = new ArrayList<>();
        // OutMemberDialogListener checks for the id 555 before it sends the leave request, so both
        // places must change together.
        dialogItems.add(new DialogList.Item(fragment.getString(R.string.out_member), 555, R.color.c_353096));

        DialogList dialogList = new DialogList(
                fragment.getContext(),
                fragment.getString(R.string.cancel),
                dialogItems,
                new OutMemberDialogListener(this,data,adapter,position));

        dialogList.show();

        return true;
    }
}
