/*
 * Turns a long press on a followed-room row into a DialogList with a single unfollow entry (id
 * 555) and a cancel option. It wires in an UnfollowDialogListener that carries the row's bean,
 * adapter and position, and uses the fragment for strings and context. It returns true to consume
 * the long press, or false when there is no item at the position.
 */
package com.fenmelor.home.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.FollowRoomBean;
import com.lee.module_base.view.dialog.DialogList;

import java.util.ArrayList;
import java.util.List;

class UnfollowLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final FollowedFragment fragment;

    UnfollowLongClickListener(FollowedFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        FollowRoomBean followRoomBean=(FollowRoomBean)adapter.getItem(position);
        if(followRoomBean==null){
            return false;
        }
        List<DialogList.Item> items =new ArrayList<>();
        items.add(new DialogList.Item(fragment.getString(R.string.un_follow),
                555L,R.color.c_353096));
        DialogList dialogList=new DialogList(fragment.getContext(),
                fragment.getString(R.string.cancel), items,
                new UnfollowDialogListener(this,followRoomBean,adapter,position));
        dialogList.show();
        return true;
    }
}
