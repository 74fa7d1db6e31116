/*
 * Binds one forwarding row of a moment's detail list: the avatar, relative time and nickname from
 * the row's user info, plus the expandable content text. Mention links in that text log the id and
 * open the user_profile route. Only ivPortrait and iv_comment_divide report child clicks. A row
 * without user info rebinds only its content.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;

public class MomentsDetailsForwardingAdapter extends BaseQuickAdapter<CommentReplayModelBean, BaseViewHolder> {
    public MomentsDetailsForwardingAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentReplayModelBean item) {
        // A null row is skipped and keeps the recycled holder's previous views.
        if (item == null) return;
        // Registered before the user-info check, so the avatar stays clickable even when its image
        // and name are not rebound.
        baseViewHolder.addOnClickListener(R.id.ivPortrait);
        baseViewHolder.addOnClickListener(R.id.iv_comment_divide);

        if (item.getUserInfoBean() != null) {
            String path = UrlManager.getRealHeadPath(item.getUserInfoBean().getHeadPicUrl());
            ImageView ivPortrait = baseViewHolder.getView(R.id.ivPortrait);
            ImageUtil.displayImage(mContext, ivPortrait, path, R.mipmap.ic_default_head);
            baseViewHolder.addOnClickListener(R.id.ivPortrait);
            baseViewHolder.setText(R.id.time, DateTimeUtils.getFamilyTime(item.getCreateTime()));
            baseViewHolder.setText(R.id.tvNickName, item.getUserInfoBean().getNickName());
        }

        // A new listener is created on every bind. Only MENTION_TYPE links act; any other link
        // type does nothing.
        ExpandableTextView2.OnLinkClickListener linkClickListener = new ExpandableTextView2.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String userID, String selfContent) {
                if (type.equals(LinkType.MENTION_TYPE)) {
                    LogUtils.i("@用户 ID是：" + userID);
                    DidoRouter.getInstance().build("user_profile")
                            .withString("userId", userID)
                            .navigation(mContext);
                }
            }
        };
        ExpandableTextView2 tvContent = baseViewHolder.getView(R.id.content);
        tvContent.setLinkClickListener(linkClickListener);
        tvContent.setContent(item.getContent());

    }


}
