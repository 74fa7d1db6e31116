/*
 * Binds one reply under a feed detail: the replier's avatar, a nickname coloured by role, the
 * time, the reply text, and a like count with its liked state. When the reply targets another
 * user, the text is built as a reply label, then that user's name and a colon, then the content.
 * Only the name and colon are coloured, using the target's role. Taps on like, more and avatar go
 * to the adapter's child-click listener. The whole row is bound only when the replier's user info
 * is present.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

public class FeedDetailReplayAdapter extends BaseQuickAdapter<FamilyFeedBean.ReplayBeansBean, BaseViewHolder> {
    /**
     * Colour of the like count while the reply is liked; an unliked reply uses white.
     */
    int likedTextColor = Color.parseColor("#3CFFFB");

    public FeedDetailReplayAdapter(int layoutResId, @Nullable List<FamilyFeedBean.ReplayBeansBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, FamilyFeedBean.ReplayBeansBean item) {
        FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean userInfoBean = item.getUserInfoBean();
        if (userInfoBean != null) {
            helper.setText(R.id.tv_nickname, userInfoBean.getNickName());
            TextView nickView = helper.getView(R.id.tv_nickname);
            nickView.setTextColor(FamilyFeedHelper.getRoleColor(item.getUserType()));
            String headPic = userInfoBean.getHeadPicUrl();
            ImageView imageView = helper.getView(R.id.iv_head);
            ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(headPic), 0);
            helper.setText(R.id.tv_time, DateTimeUtils.getFamilyTime(item.getCreateTime()));
            // 设置评论内容
            CharSequence replayContent;
            // For a reply aimed at someone, start is the index just after the reply label and end
            // is the index after the colon. For example, with a 3-character label and a
            // 4-character name, start is 3 and end is 8, so the colon is coloured and the content
            // after it is not.
            if (item.isReplay()) {
                FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean toUserInfoBean = item.getToUserInfoBean();
                if (toUserInfoBean != null) {
                    StringBuilder builder = new StringBuilder(mContext.getString(R.string.replay));
                    int start = builder.length();
                    builder.append(toUserInfoBean.getNickName() + ":");
                    int end = builder.length();
                    builder.append(item.getContent());
                    SpannableString ss = new SpannableString(builder);
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at start would take the colour,
                    // while text inserted at end would not.
                    ss.setSpan(new ForegroundColorSpan(FamilyFeedHelper.getRoleColor(item.getToUserType())), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    replayContent = ss;
                } else {
                    // Without target user info, the reply text is set to an empty string.
                    replayContent = "";
                }
            } else {
                replayContent = item.getContent();
            }
            helper.setText(R.id.item_replay_comment_txt, replayContent);
            TextView tvLike = helper.getView(R.id.item_replay_like);
            ImageView imgLike = helper.getView(R.id.iv_like);
            int like = item.getLikeNumber();
            // The liked flag picks both the count colour and the icon, so the two always agree.
            if (!item.isIsLike()) {
                tvLike.setTextColor(Color.WHITE);
                imgLike.setImageResource(R.mipmap.comment_like);
            } else {
                tvLike.setTextColor(likedTextColor);
                imgLike.setImageResource(R.mipmap.comment_liked);
            }
            tvLike.setText(String.valueOf(like));
            LogUtils.iTag("mydata", "likeNumber:" + like + ",islIKE:" + item.isIsLike());
            helper.addOnClickListener(R.id.iv_like, R.id.iv_more, R.id.iv_head);
        }
    }
}
