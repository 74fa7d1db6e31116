/*
 * Binds each row of a circle post list: the author block (avatar, pendant, medal, level, friend
 * button, live-room marker), the post text or a quoted post, an image grid, a topic tag, four
 * counters and an optional comment preview. The list calls convert once per bound row. Holders are
 * recycled, so most views are set on both branches of each choice; otherwise a row would keep the
 * previous post's state. Counter, option and add-button taps are registered as child clicks for
 * the owning screen to handle. Avatar taps, mention links, the quote area and images navigate from
 * here directly.
 */
package com.fenmelor.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.HeadSvgaImageView;
import com.lee.module_base.api.bean.friend.CircleRecommendBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.expandabletextviewlibrary.app.LinkType;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose row layout id comes from the caller and whose items are CircleRecommendBean
 * posts.
 */
public class CircleAdapter extends BaseQuickAdapter<CircleRecommendBean, BaseViewHolder> {

    /**
     * Keeps a reference to the list most recently passed to setNewData.
     */
    private List<CircleRecommendBean> latestData;
    /**
     * When true, rows by other users show the friend action layout. convert reads it, so a change
     * shows only on rows bound afterwards.
     */
    private boolean showFriendAction;
    /**
     * When true, convert turns the listed text views white and gives the comment box a dark
     * background. When false, nothing is applied, so the colors come from the layout.
     */
    private boolean darkMode = false;
    /**
     * Used as the launching context for the full-screen image preview.
     */
    private Activity activity;

    public CircleAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Opens the profile of the post's author through the router, with the user id concatenated
     * into a string.
     */
    private void openUserProfile(CircleRecommendBean circleRecommendBean, View view) {
        DidoRouter.getInstance().build("user_profile").withString("userId", "" + circleRecommendBean.getUserId()).navigation(mContext);
    }

    /**
     * Looks up the pendant by id. If no pendant is found, the view becomes INVISIBLE, so it still
     * holds its space and the avatar stays put. If a pendant is found, a static image or an
     * animation is shown.
     */
    private void showHeadPendant(HeadSvgaImageView pendantView, int pendantId, boolean isOther) {
        HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(pendantId);
        if (headPendantItemBean != null) {
            pendantView.setVisibility(View.VISIBLE);

            String url = headPendantItemBean.getResource();
            // An empty resource, or isOther false, always takes the static path. The only caller
            // passes false, so pendants in this list always show the static image.
            if (TextUtils.isEmpty(url) || !isOther) {
                pendantView.setClearsAfterDetached(false);
                pendantView.setDelete(true);
                ImageUtil.displayStaticImage(pendantView, UrlManager.getRealHeadPath(headPendantItemBean.getImage()), 0);
                return;
            }
            // Animation is used only when the resource ends with "svga" and the app-wide
            // hide-animation setting is off. This branch sets the reverse flag pair to the two
            // static branches.
            if (url.endsWith("svga") && !AppUtils.isHideAppAnim()) {
                pendantView.setClearsAfterDetached(true);
                pendantView.setDelete(false);
                SVGAUtils.displayBadgeAnim(pendantView, url, true);
            } else {
                // 不是svga时删
                pendantView.setClearsAfterDetached(false);
                pendantView.setDelete(true);
                ImageUtil.displayStaticImage(pendantView, UrlManager.getRealHeadPath(headPendantItemBean.getImage()), 0);
            }
        } else {
            pendantView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(BaseViewHolder holder, CircleRecommendBean bean) {
        // A null item returns at once, so the recycled views keep whatever the previous binding
        // left.
        if (bean == null) {
            return;
        }
        // Only applies white. Turning dark mode off later does not undo it on a holder that was
        // already recolored.
        if (darkMode) {
            int white = mContext.getResources().getColor(R.color.white);
            holder.setTextColor(R.id.tv_name, white);
            holder.setTextColor(R.id.tv_time, white);
            holder.setTextColor(R.id.tv_content, white);
            holder.setTextColor(R.id.expand_tv_content, white);
            holder.setTextColor(R.id.expand_tv_quote, white);
            holder.setTextColor(R.id.tv_comment_nick_name, white);
            holder.setTextColor(R.id.tv_quote_content, white);
            holder.setBackgroundRes(R.id.view_line, 0);
            holder.setBackgroundRes(R.id.rl_comment, R.drawable.bg_black_8);
        }
        // Without author info, the whole author block is skipped, including the friend button and
        // the play marker.
        if (bean.getInfoBean() != null) {
            String url = UrlManager.getRealHeadPath(bean.getInfoBean().getHeadPicUrl());
            NiceImageView imageView = holder.getView(R.id.iv_head_pic);
            ImageUtil.displayUserHeadPic(mContext, imageView, url);
            HeadSvgaImageView pendantView = holder.getView(R.id.svag_head_pic);
            if (bean.getInfoBean().getDressBean() != null) {
                // false forces showHeadPendant onto its static-image path.
                showHeadPendant(pendantView, bean.getInfoBean().getDressBean().getHeadPendantId(), false);
            }
            imageView.setOnClickListener(view -> openUserProfile(bean, view));

            TextView ownerNameTv = holder.getView(R.id.tv_name);
            ownerNameTv.setText(bean.getInfoBean().getNickName());

            // createTime is unboxed here, so it must be non-null whenever author info is present.
            holder.setText(R.id.tv_time, DateTimeUtils.getFamilyTime(bean.getCreateTime().longValue()));
            ImageView ivMedal = holder.getView(R.id.iv_medal);
            // Defaults to 0 when the author has no noble info. NobleResources.isValidLevel then
            // decides whether the medal is shown or removed with GONE.
            int level = 0;
            if (bean.getInfoBean().getNobleInfoBean() != null) {
                level = bean.getInfoBean().getNobleInfoBean().getNobleType();
            }
            if (NobleResources.isValidLevel(level)) {
                ivMedal.setImageResource(NobleResources.getMedalIcon(level));
                ivMedal.setVisibility(View.VISIBLE);
            } else {
                ivMedal.setVisibility(View.GONE);
            }
            NiceImageView ivLevel = holder.getView(R.id.iv_level);
            LevelInfoBean levelInfoBean = bean.getInfoBean().getLevelInfoBean();
            // Maps the author's level to a local icon resource through LevelIconTable, with
            // icon_level1 as the fallback image.
            ImageUtil.displayStaticImage(mContext, ivLevel,
                    Integer.valueOf(LevelIconTable.getInstance().getLevelIconResId(levelInfoBean.getLevel())),
                    R.drawable.icon_level1);

            // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it GONE.
            // The friend layout is therefore hidden when the flag is off or the post is the
            // viewer's own.
            if (showFriendAction) {
                // 规则 本人不显示，1、已成为好友的 2、需要添加好友（显示加好友按钮）3、不需要加好友（显示私信按钮）

                if (!bean.getUserId().equals(UserManager.getInstance().getUserId())) {
                    // Shows the action layout first. Each state below then adjusts the button
                    // inside it.
                    holder.setGone(R.id.layout_friend_action, true);
                    LinearLayout layoutAction = holder.getView(R.id.layout_friend_action);
                    TextView btnAction = holder.getView(R.id.tv_add);
                    // 设置点击事件
                    holder.addOnClickListener(R.id.tv_add);
                    // friendState is turned into a string with "" + so that it can be compared as
                    // text. State "2" hides only the button. State "1" shows the follow background
                    // with the add text. Any other value shows the private-letter background with
                    // the message text.
                    if ("2".equals("" + bean.getFriendState())) {
                        btnAction.setVisibility(View.GONE);
                    } else if ("1".equals("" + bean.getFriendState())) {
                        layoutAction.setVisibility(View.VISIBLE);
                        btnAction.setBackgroundResource(R.drawable.icon_follow);
                        btnAction.setText(ResourceHelper.getString(R.string.text_friend_match_add));

                    } else {
                        layoutAction.setVisibility(View.VISIBLE);
                        btnAction.setBackgroundResource(R.drawable.icon_private_letter);
                        btnAction.setText(ResourceHelper.getString(R.string.text_friend_match));
                    }
                } else {
                    holder.setGone(R.id.layout_friend_action, false);
                }
            } else {
                holder.setGone(R.id.layout_friend_action, false);
            }
            // The play marker is visible when the author's getOnlineRoom() is true.
            holder.setGone(R.id.iv_play, bean.getInfoBean().getOnlineRoom());
        }

        // 图文混排
        ExpandableTextView2.OnLinkClickListener onLinkClickListener = new ExpandableTextView2.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                if (type.equals(LinkType.MENTION_TYPE)) { //@
                    LogUtils.i("@用户 ID是：" + content);
                    DidoRouter.getInstance().build("user_profile").withString("userId", content)
                            .navigation(mContext);
                }
            }
        };

        ExpandableTextView2 expandTvContent = holder.getView(R.id.tv_content);
        ExpandableTextView2 expandTvContentImg = holder.getView(R.id.expand_tv_content);
        ExpandableTextView2 expandQuote = holder.getView(R.id.expand_tv_quote);
        expandTvContent.setLinkClickListener(onLinkClickListener);
        expandTvContentImg.setLinkClickListener(onLinkClickListener);
        expandQuote.setLinkClickListener(onLinkClickListener);
        // On the first bind of a holder, both text views' original color lists are saved in tags
        // keyed by their own view ids. The quote branch overwrites them with grey, and the plain
        // branch restores them from these tags, so a recycled row does not stay grey.
        if (expandTvContent.getTag(R.id.tv_content) == null) {
            expandTvContent.setTag(R.id.tv_content, expandTvContent.getTextColors());
            expandTvContentImg.setTag(R.id.expand_tv_content, expandTvContentImg.getTextColors());
        }

        LinearLayout quoteLayout = holder.getView(R.id.content_quote_post);
        List<String> imgList;
        // This view is hidden on every bind. The quoted text is shown in expandTvContent instead.
        holder.setGone(R.id.tv_quote_content, false);
        // Plain post: the post's own text fills both text views, with an empty string when the
        // text is empty. The quote caption is hidden, the quote background is cleared, and the
        // post's own images are used.
        if (bean.getQuoteFeedModel() == null) { // 原内容
            if (TextUtils.isEmpty(bean.getContent())) {
                expandTvContent.setContent("");
                expandTvContentImg.setContent("");
            } else {
                expandTvContent.setContent(bean.getContent());
                expandTvContentImg.setContent(bean.getContent());
            }
            expandTvContent.setTextColor((ColorStateList) expandTvContent.getTag(R.id.tv_content));
            expandTvContentImg.setTextColor((ColorStateList) expandTvContentImg.getTag(R.id.expand_tv_content));
            quoteLayout.setBackgroundResource(0);
            expandQuote.setVisibility(View.GONE);
            imgList = bean.getImages();
        } else { // 引用他人动态
            if (bean.getContent() == null || TextUtils.isEmpty(bean.getContent())) {
                expandQuote.setVisibility(View.GONE);
            } else {
                expandQuote.setVisibility(View.VISIBLE);
                expandQuote.setMaxLines(2);
                expandQuote.setContent(bean.getContent());
            }

            String infoTitle;
            if (TextUtils.isEmpty(bean.getQuoteFeedModel().getContent())) {
                infoTitle = "";
            } else {
                infoTitle = bean.getQuoteFeedModel().getContent();
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Wraps the quoted author as 《<userId==nickname：>》 followed by the quoted text, the
            // same 《<id==name>》 form the reply adapter uses. For example, user 7 "Ann" quoting
            // "hi" gives 《<7==Ann：>》hi. getInfoBean() on the quoted post must be non-null.
            stringBuilder.append("《")
                    .append("<").append(bean.getQuoteFeedModel().getUserId()).append("==").append(bean.getQuoteFeedModel().getInfoBean().getNickName())
                    .append("：").append(">")
                    .append("》").append(infoTitle);
            String nickNameText = stringBuilder.toString();
            expandTvContent.setContent(nickNameText);
            expandTvContentImg.setContent(nickNameText);
            // Grey marks quoted text. The plain branch restores the saved colors.
            expandTvContent.setTextColor(Color.parseColor("#666666"));
            expandTvContentImg.setTextColor(Color.parseColor("#666666"));
            quoteLayout.setBackgroundResource(R.drawable.bg_circle_quote_content);
            imgList = bean.getQuoteFeedModel().getImages();
        }

        /** 引用事件 */
        quoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer firstPage = -1;
                if (bean.getQuoteFeedModel() == null) {
                    CircleDetailsActivity.launch(mContext, bean.getFeedId(), 0, firstPage);
                } else {
                    CircleDetailsActivity.launch(mContext, bean.getQuoteFeedModel().getFeedId(), 0, firstPage); // 进入原贴详情
                }

            }
        });


        RecyclerView recyclerViewPic = holder.getView(R.id.recycler_view_pic);
        // With images, the image-row text view replaces the plain one and the grid is shown.
        // Without images, including an empty list or a quoted post with none, only the plain text
        // view shows.
        if (imgList != null && imgList.size() > 0) {
            expandTvContent.setVisibility(View.GONE);
            expandTvContentImg.setVisibility(View.VISIBLE);
            recyclerViewPic.setVisibility(View.VISIBLE);
            // A new grid adapter is created on every bind, so the grid never shows images from a
            // recycled row.
            CircleImgAdapter circleImgAdapter = new CircleImgAdapter(R.layout.circle_imaga_item);
            GridLayoutManager mgr;
            // Exactly 3 images gives a 3-column grid with the smaller three-column cells. Any
            // other count, such as 1, 2, 4 or 9, uses 2 columns.
            if (imgList.size() == 3) {
                mgr = new GridLayoutManager(mContext, 3);
                circleImgAdapter.setThreeColumns(true);
            } else {
                mgr = new GridLayoutManager(mContext, 2);
            }
            recyclerViewPic.setLayoutManager(mgr);
            recyclerViewPic.setAdapter(circleImgAdapter);
            circleImgAdapter.setNewData(imgList);

            // Builds the full image URLs once per bind. Each tap passes a fresh copy along with
            // the tapped position to the read-only preview.
            final List<String> srcList = new ArrayList<>();
            for (String imgUrl : imgList) {
                srcList.add(UrlManager.getRealHeadPath(imgUrl));
            }

            // Forwards grid touches to the row view and returns the row's result. Taps on empty
            // grid space then act as taps on the row.
            recyclerViewPic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });

            circleImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FeedImagePicPreActivity.startWithUrls(activity, new ArrayList<>(srcList), position, FeedImagePicPreActivity.TYPE_READ_ONLY);
                }
            });
        } else {
            expandTvContent.setVisibility(View.VISIBLE);
            expandTvContentImg.setVisibility(View.GONE);
            recyclerViewPic.setVisibility(View.GONE);
        }
        // The topic view is visible only for a non-zero topic id. If the tag lookup returns null,
        // the view is shown but its contents are not set here.
        holder.setGone(R.id.content_topics, bean.getTopicId() != 0);
        View topicsView = holder.getView(R.id.content_topics);
        if (bean.getTopicId() != 0) {

            TopicTagBean topicTag = StaticResourceManager.getInstance().getTopicTagInfo(bean.getTopicId());
            TextView topicsText = topicsView.findViewById(R.id.text);
            if (topicTag != null) {
                topicsText.setText(topicTag.getTopicName());
                topicsView.findViewById(R.id.text_layout).setBackgroundResource(R.drawable.topic_tag_bg);
                ImageView icon = topicsView.findViewById(R.id.icon);
                // An exact string match on that color picks the pink icon, and every other color
                // picks the yellow one. The same string then sets the text color, and
                // Color.parseColor throws on a string it cannot parse.
                if (topicTag.getColor().equals("#FF75AC")) {
                    icon.setImageResource(R.drawable.topic_tag_pink);
                } else {
                    icon.setImageResource(R.drawable.topic_tag_yellow);
                }
                topicsText.setTextColor(Color.parseColor(topicTag.getColor()));
            }
        }


        TextView praiseCount = holder.getView(R.id.tv_praise);
        Drawable drawable;
        // The icon reflects whether the viewer liked the post.
        if (bean.getIsLike()) {
            drawable = ResourceHelper.getDrawable(R.drawable.icon_praise_has);
        } else {
            drawable = ResourceHelper.getDrawable(R.drawable.icon_praise_not);
        }

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; with empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // For the two language codes "300" and "500", the like icon goes after the count. For any
        // other code it goes before.
        if ("300".equals(UserManager.getInstance().getLanguage()) || "500".equals(UserManager.getInstance().getLanguage())) {
            praiseCount.setCompoundDrawables(null, null, drawable, null);
        } else {
            praiseCount.setCompoundDrawables(drawable, null, null, null);
        }
        // Counts are shown as plain decimal strings. Taps on reply, praise, gift, quote and the
        // option icon are reported as child clicks to the host.
        holder.setText(R.id.tv_reply, String.valueOf(bean.getReplyNumber()))
                .setText(R.id.tv_praise, String.valueOf(bean.getLikeNumber()))
                .setText(R.id.tv_give, String.valueOf(bean.getSendGiftNumber()))
                .setText(R.id.tv_quote, String.valueOf(bean.getQuoteNumber()))
                // 设置点击事件
                .addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.tv_praise)
                .addOnClickListener(R.id.tv_give)
                .addOnClickListener(R.id.tv_quote)
                .addOnClickListener(R.id.iv_option);

        RelativeLayout rlComment = holder.getView(R.id.rl_comment);
        // The comment preview appears only when a comment model exists. Its image is hidden when
        // empty, and a like icon reflects the comment's like state.
        if (bean.getCommentReplayModel() == null) {
            rlComment.setVisibility(View.GONE);
        } else {

            rlComment.setVisibility(View.VISIBLE);
            RoundedImageView headPic = holder.getView(R.id.iv_comment_head_pic);
            if (TextUtils.isEmpty(bean.getCommentReplayModel().getImage())) {
                headPic.setVisibility(View.GONE);
            } else {
                headPic.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(headPic, UrlManager.getRealHeadPath(bean.getCommentReplayModel().getImage()), R.mipmap.ic_default_head);
            }

            ExpandableTextView2 expandTvCommentContent = holder.getView(R.id.tv_comment_nick_name);
            expandTvCommentContent.setContent(bean.getCommentReplayModel().getContent());
            // The comment-praise icon tap is also a child click. The count is shown as a plain
            // string.
            holder.setText(R.id.tv_comment_praise, "" + bean.getCommentReplayModel().getLikeNumber())
                    .addOnClickListener(R.id.iv_comment_praise);
            if (bean.getCommentReplayModel().getLike()) {
                holder.setImageResource(R.id.iv_comment_praise, R.drawable.icon_praise_has);
            } else {
                holder.setImageResource(R.id.iv_comment_praise, R.drawable.icon_praise_not);
            }
        }
        // 重置
        if (AppUtils.isRTL()) {
            expandTvContent.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            expandTvContentImg.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            expandTvContent.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            expandTvContentImg.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
        } else {
            expandTvContent.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            expandTvContentImg.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            expandTvContent.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            expandTvContentImg.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
        }
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setShowFriendAction(boolean showFriendAction) {
        this.showFriendAction = showFriendAction;
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * Hands the list to the base adapter and also keeps the same reference in latestData.
     */
    @Override
    public void setNewData(@Nullable List<CircleRecommendBean> data) {
        super.setNewData(data);
        latestData = data;
    }
}
