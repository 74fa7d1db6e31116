/*
 * Binds an online-friend row: the friend's avatar, the friend's name, and an icon for the game the
 * friend is in.
 */
package com.fenmelor.game.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.OnlineFriendBean;
import com.lee.module_base.base.glide.ImageLoad;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import com.fenmelor.game.GameIconHelper;

public class GameOnlineFriendAdapter extends BaseQuickAdapter<OnlineFriendBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, OnlineFriendBean item) {
        // Both images fall back to ic_default_head; the avatar path is resolved through
        // getRealHeadPath first.
        ImageUtil.displayImage((ImageView) helper.getView(R.id.image), UrlManager.getRealHeadPath(item.getFriendUserPic()), R.mipmap.ic_default_head);

        helper.setText(R.id.name, item.getFriendUserName());

        ImageView iconView = (ImageView) helper.getView(R.id.icon);
        // The game icon comes from GameIconHelper, keyed by the friend's game type, and not from
        // an image URL in the friend's data.
        ImageLoad.displayStaticImg(mContext, iconView, GameIconHelper.getGameIcon(item.getSuddenGameType()), R.mipmap.ic_default_head);
    }

    public GameOnlineFriendAdapter(int layoutResId) {
        super(layoutResId);
    }
}
