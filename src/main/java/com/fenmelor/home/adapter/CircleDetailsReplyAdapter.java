/*
 * Binds reply rows on a post's detail page: avatar, nickname, time, a marker on the viewer's own
 * replies, a divider, reply text and a like count with icon. Taps on the content, like icon,
 * count, friends button, avatar and delete trigger are reported as child clicks for the host to
 * handle. bindReplyContent builds the reply text, and mention links in it open the mentioned
 * user's profile. Every bind sets the divider, like icon and text, so recycled rows do not keep
 * stale values.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;

public class CircleDetailsReplyAdapter extends BaseQuickAdapter<CommentReplayModelBean, BaseViewHolder> {
    /**
     * Stores the given context in mContext so that image loading and drawable lookups can use it.
     * The type argument is not read.
     */
    public CircleDetailsReplyAdapter(int layoutId, Context context, int type) {
        super(layoutId);
        this.mContext = context;
    }

    /**
     * With no replied-to content, only the reply text is shown. Otherwise the text is reply + "//"
     * + 《<userId==name>》 + replied text. For example, "ok" replying to user 42 "Ann" who wrote
     * "hi" gives ok//《<42==Ann>》hi.
     */
    private void bindReplyContent(ExpandableTextView2 expandTextView2, String beReplayName, String beReplayContent, String content, String userId) {
        expandTextView2.setLinkClickListener(new ExpandableTextView2.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                if (type.equals(LinkType.MENTION_TYPE)) { //@
                    LogUtils.i("@用户 ID是：" + content);
                    DidoRouter.getInstance().build("user_profile").withString("userId", content)
                            .navigation(mContext);
                }
            }
        });
        if (beReplayContent == null) {
            expandTextView2.setContent(content);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("《").append("<").append(userId).append("==").append(beReplayName)
                    .append(">").append("》");
            expandTextView2.setContent(content + "//" + sb + beReplayContent);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayModelBean bean) {
        if (bean == null) {
            return;
        }

        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.iv_praise_ico);
        helper.addOnClickListener(R.id.tv_praise_count);
        helper.addOnClickListener(R.id.tv_friends);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.show_del_dialog);

        // The avatar, time, nickname and self marker are set only when user info exists.
        if (bean.getUserInfoBean() != null) {
            String url = UrlManager.getRealHeadPath(bean.getUserInfoBean().getHeadPicUrl());
            ImageView head = helper.getView(R.id.iv_head);
            ImageUtil.displayImage(mContext, head, url, R.mipmap.ic_default_head);
            helper.addOnClickListener(R.id.iv_head);

            helper.setText(R.id.time, DateTimeUtils.getFamilyTime(bean.getCreateTime().longValue()));
            helper.setText(R.id.tv_nickname, bean.getUserInfoBean().getNickName());

            TextView tvMyself = helper.getView(R.id.tv_myself);
            // Compares the viewer's id with the reply author's id unboxed as a long. A match shows
            // the self marker.
            if (UserManager.getInstance().getUserId() == bean.getUserId().longValue()) {
                tvMyself.setVisibility(View.VISIBLE);
            } else {
                tvMyself.setVisibility(View.GONE);
            }
        }

        View view = helper.getView(R.id.line);
        // The divider is hidden only on the row whose adapter position equals the last data index.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        TextView praiseCount = helper.getView(R.id.tv_praise_count);
        praiseCount.setVisibility(View.VISIBLE);

        // getToUserInfoBean() must be non-null, because its nickname is read for every row.
        bindReplyContent(helper.getView(R.id.content), bean.getToUserInfoBean().getNickName(), bean.getBeReplayContent(), bean.getContent(), bean.getToUserId() + "");

        // A liked reply gets the filled icon; otherwise the outline icon is used. Bounds are set
        // because setCompoundDrawables uses them as they are.
        if (bean.getLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_praise_has);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_praise_not1);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCount.setCompoundDrawables(drawable, null, null, null);
        }
        helper.setText(R.id.tv_praise_count, bean.getLikeNumber() + "");
    }
}
