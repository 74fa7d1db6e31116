/*
 * Binds one row of the family notification list from a FamilyMessageBean: the sender's avatar, a
 * role-coloured nickname, the time, a preview of the feed the notice refers to, and an action
 * area. The action area shows either the comment text, a like icon, or a sent gift with its count.
 * A faint mask tint marks notices not yet looked at. The feed preview is chosen by notice kind,
 * and the action area by a second check on the same kind flags. When the item has no feed, neither
 * part is set.
 */
package com.fenmelor.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyMessageBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class FamilyMessageNoticeAdapter extends BaseQuickAdapter<FamilyMessageBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyMessageBean item) {
        View viewMask = helper.getView(R.id.item_family_message_noticeview_mask);
        ImageView imgHead = helper.getView(R.id.iv_head);
        ImageView imgComment = helper.getView(R.id.iv_like);
        TextView tvMessage = helper.getView(R.id.item_family_message_noticeview_message);
        ImageView imgFeed = helper.getView(R.id.item_family_message_noticeview_feed);
        TextView tvFeed = helper.getView(R.id.item_family_message_noticeview_feed_txt);
        TextView tvGiftCount = helper.getView(R.id.item_family_message_noticeview_giftcount);
        ImageView imgGift = helper.getView(R.id.item_family_message_noticeview_gift);

        TextView tvFamilyPostercaption = helper.getView(R.id.tv_nickname);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Unread notices get a 0.1 alpha on the mask, and read ones get 0, which makes it fully
        // transparent.
        if (!item.isLook()) {
            viewMask.setAlpha(0.1f);
        } else {
            viewMask.setAlpha(0.0f);
        }
        // 头像
        String imageUrl = UrlManager.getRealHeadPath(item.getHeadPic());
        ImageUtil.displayImage(mContext, imgHead, imageUrl, 0);
        // 昵称
        tvFamilyPostercaption.setText(item.getNickName());
        // The nickname colour comes from the sender's user type through
        // FamilyFeedHelper.getRoleColor.
        tvFamilyPostercaption.setTextColor(FamilyFeedHelper.getRoleColor(item.getUserType()));
        tvTime.setText(DateTimeUtils.getFamilyTime(item.getTime()));

        // 设置动态
        FamilyMessageBean.FeedBean feed = item.getFeed();
        LogUtils.iTag("mydata", "feed：" + feed);
        if (feed != null) {
            // 提示原文
            if (item.isCommentFeed() || item.isLikeFeed() || item.isSendGift()) {
                LogUtils.iTag("mydata", "评论动态：" + helper.getAdapterPosition());
                if (feed.getImages() != null && feed.getImages().size() > 0) {
                    imgFeed.setVisibility(View.VISIBLE);
                    tvFeed.setVisibility(View.GONE);

                    String feedImage = UrlManager.getRealHeadPath(feed.getImages().get(0));
                    ImageUtil.displayImage(mContext, imgFeed, feedImage, 0);
                } else {
                    // A text-only feed whose type is "notice" shows a fixed string resource
                    // instead of its content. Any other type, including a null type, shows
                    // getContent.
                    if ("notice".equals(feed.getType())) {
                        imgFeed.setVisibility(View.GONE);
                        tvFeed.setVisibility(View.VISIBLE);
                        tvFeed.setText(mContext.getString(R.string.all_the_face));
                    } else {
                        imgFeed.setVisibility(View.GONE);
                        tvFeed.setVisibility(View.VISIBLE);
                        tvFeed.setText(feed.getContent());
                    }
                }
            } else if (item.isCommentReply() || item.isLikeReply()) {
                LogUtils.iTag("mydata", "评论回复：" + helper.getAdapterPosition());
                imgFeed.setVisibility(View.GONE);
                tvFeed.setVisibility(View.VISIBLE);
                tvFeed.setText(feed.getContent());
            }

            // 点赞 or 评论
            if (item.isCommentFeed() || item.isCommentReply()) {
                imgComment.setVisibility(View.INVISIBLE);
                imgGift.setVisibility(View.GONE);
                tvGiftCount.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(item.getMessage());
            } else {
                // Like notices show only the like icon. tvMessage is made INVISIBLE, so its space
                // stays reserved.
                if (item.isLikeReply() || item.isLikeFeed()) {
                    imgComment.setVisibility(View.VISIBLE);
                    imgGift.setVisibility(View.GONE);
                    tvGiftCount.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.INVISIBLE);
                } else if (item.isSendGift()) {
                    imgComment.setVisibility(View.GONE);
                    imgGift.setVisibility(View.VISIBLE);
                    tvGiftCount.setVisibility(View.VISIBLE);
                    tvMessage.setVisibility(View.INVISIBLE);
                    // 显示礼物
                    GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodId());
                    if (goodsDataById != null) {
                        String giftImagePath = UrlManager.getRealHeadPath(goodsDataById.getImage());
                        ImageUtil.displayImage(mContext, imgGift, giftImagePath, 0);
                        // x3
                        tvGiftCount.setText(ResourceHelper.format(ResourceHelper.getString(R.string.x_gift_num), String.valueOf(item.getNumber())));
                    } else {
                        imgGift.setVisibility(View.GONE);
                        tvGiftCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public FamilyMessageNoticeAdapter(int layoutResId, @Nullable List<FamilyMessageBean> data) {
        super(layoutResId, data);
    }
}
