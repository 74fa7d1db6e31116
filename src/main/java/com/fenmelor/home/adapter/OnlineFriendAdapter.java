/*
 * Binds each online friend as a room card. It shows the friend's nickname and avatar together with
 * the title, user count, password marker and owner marker of the room the friend is in.
 */
package com.fenmelor.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.FriendOnlineBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class OnlineFriendAdapter extends BaseQuickAdapter<FriendOnlineBean, BaseViewHolder>{

    public OnlineFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendOnlineBean item) {
        UserBean userBean = item.getUser();
        RoomBean roomBean = item.getModel();
        // An entry missing either its user or its room is not bound and keeps the recycled
        // holder's previous contents.
        if(userBean == null || roomBean == null){
            return;
        }
        ImageView mIv = baseViewHolder.getView(R.id.f_iv);

        baseViewHolder
                .setText(R.id.tvNickName,userBean.nickName)
                .setText(R.id.tv_room_name,roomBean.getRoomTitle())
                .setGone(R.id.f_rl_pwd, !TextUtils.isEmpty(roomBean.getCipher()))
                .setVisible(R.id.f_room_owner, userBean.userId == roomBean.getUserId())
                .setText(R.id.f_count,String.valueOf(roomBean.getRoomUserCount()));

        ImageUtil.displayStaticImage(mContext,mIv, UrlManager.getRealHeadPath(userBean.headPicUrl));

    }
}
