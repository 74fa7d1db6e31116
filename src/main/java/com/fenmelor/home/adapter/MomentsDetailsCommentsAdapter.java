/*
 * Binds one comment row in a moment's detail list: the poster's avatar, nickname and time, the
 * expandable comment text, and a like icon with its count. When the adapter is built with viewType
 * 1, it also shows an attached image and a preview of up to two replies. Child-view clicks are
 * registered in convert and reported to whatever child-click listener the adapter has. Comment and
 * reply texts get a link listener that opens the user_profile route when a mention is tapped.
 * setAuthorId should be called before rows bind; otherwise no reply gets the original-poster
 * label.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView3;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;

import java.io.File;

public class MomentsDetailsCommentsAdapter extends BaseQuickAdapter<CommentReplayModelBean, BaseViewHolder> {
    /**
     * Fixed at construction. Only the value 1 turns on the image and reply section in convert.
     */
    private int viewType;
    /**
     * Compared with each reply's user id string in bindReplay. While this is null, equals returns
     * false, so no reply is labelled as the original poster.
     */
    private String authorId;

    public MomentsDetailsCommentsAdapter(int layoutResId, Context context, int viewType) {
        super(layoutResId);
        this.mContext = context;
        this.viewType = viewType;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentReplayModelBean item) {
        // A null row returns before anything is bound, so the recycled holder keeps its previous
        // contents.
        if (item == null) {
            return;
        }
        // These registrations run on every bind, before any data checks, so every row reports
        // these child clicks whether or not its user info is present.
        baseViewHolder.addOnClickListener(R.id.ll_comment);
        baseViewHolder.addOnClickListener(R.id.ivImg);
        baseViewHolder.addOnClickListener(R.id.tv_like);
        baseViewHolder.addOnClickListener(R.id.iv_comment_divide);
        baseViewHolder.addOnClickListener(R.id.ivPortrait);
        baseViewHolder.addOnClickListener(R.id.txt_comment);
        baseViewHolder.addOnClickListener(2131362778);
        baseViewHolder.addOnClickListener(R.id.iv_more);

        if (item.getUserInfoBean() != null) {
            String path = UrlManager.getRealHeadPath(item.getUserInfoBean().getHeadPicUrl());
            ImageView ivPortrait = baseViewHolder.getView(R.id.ivPortrait);
            ImageUtil.displayImage(mContext, ivPortrait, path, R.mipmap.ic_default_head);
            baseViewHolder.addOnClickListener(R.id.ivPortrait);
            baseViewHolder.setText(R.id.time, DateTimeUtils.getFamilyTime(item.getCreateTime()));
            baseViewHolder.setText(R.id.tvNickName, item.getUserInfoBean().getNickName());
        }

        ImageView ivComment = baseViewHolder.getView(R.id.ivImg);
        ImageView ivCommentDivide = baseViewHolder.getView(R.id.iv_comment_divide);
        View vLine = baseViewHolder.getView(R.id.line);
        // Hides the separator under the last row only. With 5 comments, position 4 equals size - 1
        // and gets GONE, while positions 0 to 3 show it.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        LinearLayout llComment = baseViewHolder.getView(R.id.ll_comment);
        TextView tvReply1 = baseViewHolder.getView(R.id.tv_reply1);
        TextView tvMoreRely = baseViewHolder.getView(R.id.tv_more_rely);
        TextView tvLike = baseViewHolder.getView(R.id.tv_like);
        tvLike.setVisibility(View.VISIBLE);

        ExpandableTextView2 tvContent = baseViewHolder.getView(R.id.content);
        bindContent(tvContent, item.getContent());

        Drawable drawableLeft;
        // Chooses the red like icon when getLike is true and the plain icon otherwise.
        if (item.getLike()) {
            drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_friend_red_like);
        } else {
            drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_friend_moment_like);
        }
        // Bounds are set to the drawable's minimum size before setCompoundDrawablesRelative,
        // because that call draws nothing for a drawable without bounds.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tvLike.setCompoundDrawablesRelative(drawableLeft, null, null, null);
        // Concatenating with an empty string passes text. A bare int would be taken as a string
        // resource id.
        baseViewHolder.setText(R.id.tv_like, "" + item.getLikeNumber());

        if (1 == viewType) {
            // A server image url takes priority over a local file. With neither, the image view is
            // hidden.
            if (item.getImage() != null) {
                String imageUrl = UrlManager.getRealHeadPath(item.getImage());
                ivComment.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(mContext, ivComment, imageUrl, R.mipmap.ic_default_head);
            } else if (item.getImgFile() != null) {
                File imageFile = item.getImgFile();
                ImageUtil.displayImage(mContext, ivComment, imageFile, R.mipmap.ic_default_head);
                ivComment.setVisibility(View.VISIBLE);
            } else {
                ivComment.setVisibility(View.GONE);
            }
            baseViewHolder.addOnClickListener(R.id.tv_more_rely);
            // At most two entries of getReplayBeans are previewed. Any other entries are reached
            // only through the more-replies link.
            if (item.getReplayBeans() != null && item.getReplayBeans().size() > 0) {
                llComment.setVisibility(View.VISIBLE);
                // With two or more replies, both reply lines are filled. The link text uses
                // getReplyNumber rather than the list size, so 5 replies reads as 5, then the
                // reply-number string, then ">". It is shown only when that number is above 2.
                if (item.getReplayBeans().size() > 1) {
                    tvReply1.setVisibility(View.VISIBLE);
                    // A reply with null content leaves its text view unbound, so the view keeps
                    // whatever it showed before.
                    if (item.getReplayBeans().get(0).getContent() != null) {
                        bindReplay(baseViewHolder.getView(R.id.tv_reply), item, 0);
                    }
                    if (item.getReplayBeans().get(1).getContent() != null) {
                        bindReplay(baseViewHolder.getView(R.id.tv_reply1), item, 1);
                    }

                    if (item.getReplyNumber() > 2) {
                        baseViewHolder.setText(R.id.tv_more_rely, item.getReplyNumber() + ResourceHelper.getString(R.string.text_reply_number) + ">");
                        tvMoreRely.setVisibility(View.VISIBLE);
                    } else {
                        tvMoreRely.setVisibility(View.GONE);
                    }

                } else {
                    // With exactly one reply, the second line and the more-replies link are
                    // hidden.
                    tvReply1.setVisibility(View.GONE);
                    tvMoreRely.setVisibility(View.GONE);
                    if (item.getReplayBeans().get(0).getContent() != null) {
                        bindReplay(baseViewHolder.getView(R.id.tv_reply), item, 0);
                    }
                }
            } else {
                // With a null or empty reply list, the whole reply block is hidden.
                tvMoreRely.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Installs a mention-link handler and then sets the comment text. Mention taps navigate to
     * user_profile with the tapped id; other link types are ignored.
     */
    private void bindContent(ExpandableTextView2 textView, String content) {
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
        textView.setLinkClickListener(linkClickListener);
        textView.setContent(content);
    }


    /**
     * Builds one reply line as a mention token for the replier, an optional original-poster label,
     * an optional reply word plus a token for the replied-to user, and then "：" and the content.
     * The reply's getUserInfoBean and getToUserInfoBean are read unconditionally, so both must be
     * non-null even when no target is shown.
     */
    private void bindReplay(ExpandableTextView3 textView, CommentReplayModelBean item, int index) {
        ExpandableTextView3.OnLinkClickListener linkClickListener = new ExpandableTextView3.OnLinkClickListener() {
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
        textView.setLinkClickListener(linkClickListener);
        String tempContent = item.getReplayBeans().get(index).getBeReplayContent();
        String toUserName = item.getReplayBeans().get(index).getToUserInfoBean().getNickName();
        String userName = item.getReplayBeans().get(index).getUserInfoBean().getNickName();
        // Prefixing "" turns the ids into strings. That lets userId be compared with authorId with
        // equals below.
        String toUserId = "" + item.getReplayBeans().get(index).getToUserId();
        String userId = "" + item.getReplayBeans().get(index).getUserId();
        String replayContent = item.getReplayBeans().get(index).getContent();
        String text_original_poster = ResourceHelper.getString(R.string.text_original_poster);
        String tx_replay = " " + ResourceHelper.getString(R.string.replay) + " ";

        StringBuffer atUserName = new StringBuffer();
        // For user 7 named A, this builds 《<7==A>》. The id and the name are joined by "==" inside
        // the 《< >》 markers.
        atUserName.append("《<").append(userId).append("==").append(userName).append(">》");

        StringBuffer atToUserName = new StringBuffer();
        atToUserName.append("《<").append(toUserId).append("==").append(toUserName).append(">》");

        String replayContentTitle = "";
        // Example: with authorId "7" and replier id 7, the title becomes 《<7==A>》 followed by a
        // space and the original-poster text.
        if (userId.equals(authorId)) {
            replayContentTitle = atUserName + " " + text_original_poster;
        } else {
            replayContentTitle = "" + atUserName;
        }
        String replayContentTitle2 = "：" + replayContent;

        // A null getBeReplayContent gives "title：content" with no target. Otherwise the reply word
        // and the target's token are inserted between the title and the content.
        if (tempContent == null) {
            textView.setContent(replayContentTitle + replayContentTitle2);
        } else {
            textView.setContent(replayContentTitle + tx_replay + atToUserName + replayContentTitle2);
        }
    }

}
