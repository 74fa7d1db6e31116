/*
 * Renders a family feed with two row layouts chosen by item type: type 1 uses the image feed
 * layout and type 2 the notice layout. Both pass first through convertCommon, which binds the
 * author, role icon, counters, like state, click targets, an inline reply list and a last-seen
 * dot. Each row owns a nested RecyclerView with its own FamilyFeedReplayAdapter, and footerViews
 * keeps the "see more" footer built for each of those adapters. Footer and reply clicks are posted
 * on the default EventBus as EMoreBean and ReplyAdapterGotoDetailsBean instead of being handled
 * here.
 */
package com.fenmelor.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.EMoreBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.ReplyAdapterGotoDetailsBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyFeedAdapter extends BaseMultiItemQuickAdapter<FamilyFeedBean, BaseViewHolder> {

    private Activity activity;
    /**
     * The key is the nested reply adapter. A row's reply RecyclerView keeps its adapter across
     * rebinding, so one footer is made per row view and then reused.
     */
    private HashMap<BaseQuickAdapter, View> footerViews = new HashMap<>();
    /**
     * This is read once at construction from the "lastPosition" preference. A later change to that
     * preference is not picked up by this adapter.
     */
    private String lastFeedId;

    public FamilyFeedAdapter(List<FamilyFeedBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_family_feed_image);
        addItemType(2, R.layout.item_family_feed_notice);
        lastFeedId = SPUtils.getInstance().getString("lastPosition");
    }

    /**
     * Fills the views both layouts share, so each layout must contain every id used here. Author
     * details are skipped when the info bean is null, which leaves the recycled views' previous
     * values in place.
     */
    private void convertCommon(BaseViewHolder holder, FamilyFeedBean item) {

        FamilyFeedBean.InfoBeanBean infoBean = item.getInfoBean();
        if (null != infoBean) {
            String imageUrl = UrlManager.getRealHeadPath(infoBean.getHeadPicUrl());
            final ImageView headImageView = holder.getView(R.id.iv_icon);
            ImageUtil.displayImage(mContext, headImageView, imageUrl, R.mipmap.ic_default_head);
            holder.addOnClickListener(R.id.iv_icon);
            TextView name = holder.getView(R.id.tv_name);
            name.setText(infoBean.getNickName());
            name.setTextColor(FamilyFeedHelper.getRoleColor(item.getUserType()));
            TextView timeTV = holder.getView(R.id.tv_time);
            timeTV.setText(DateTimeUtils.getFamilyTime(item.getCreateTime()));
        }

        // 更新 level
        if (item.getUserType() != -1) {
            // The role icon is shown for any user type other than -1, using the icon
            // FamilyFeedHelper picks for that type. A type of -1 hides it in the else branch.
            holder.setGone(R.id.iv_level, true);
            holder.setImageResource(R.id.iv_level, FamilyFeedHelper.getRoleIcon(item.getUserType()));
        } else {
            holder.setGone(R.id.iv_level, false);
        }

        TextView replay = holder.getView(R.id.tv_replay);
        replay.setText(String.valueOf(item.getReplyNumber()));

        TextView gift = holder.getView(R.id.tv_gift);
        gift.setText(String.valueOf(item.getSendGiftNumber()));

        // The like drawable set just below switches on isIsLike. It goes on the start side so it
        // follows the layout direction.
        TextView like = holder.getView(R.id.tv_like);
        like.setText(String.valueOf(item.getLikeNumber()));

        if (!item.isIsLike())
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_feed_udatr_ico_like), null, null, null);
        else
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_family_chat_ico_like), null, null, null);

        holder.addOnClickListener(R.id.more);
        holder.addOnClickListener(R.id.tv_like);
        holder.addOnClickListener(R.id.tv_replay);
        holder.addOnClickListener(R.id.tv_gift);

        RecyclerView replyRV = holder.getView(R.id.rv_reply);
        replyRV.setNestedScrollingEnabled(false);
        RecyclerView.Adapter adapter = replyRV.getAdapter();
        // The layout manager and reply adapter are created only the first time this row view is
        // bound. Later binds reuse them and only swap data.
        if (replyRV.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            replyRV.setLayoutManager(manager);
        }
        if (adapter == null) {
            adapter = new FamilyFeedReplayAdapter(R.layout.item_family_feed_replay, new ArrayList<>());
            replyRV.setAdapter(adapter);
        }

        if (adapter instanceof FamilyFeedReplayAdapter) {
            FamilyFeedReplayAdapter replayAdapter = (FamilyFeedReplayAdapter) adapter;

            List<FamilyFeedBean.ReplayBeansBean> replayBeans = item.getReplayBeans();
            if (replayBeans != null && replayBeans.size() > 0) {
                replyRV.setVisibility(View.VISIBLE);

                // With more than three replies in total, only the first three loaded replies are
                // shown, plus a footer. Example: replyNumber 7 with 4 loaded shows replies 0 to 2
                // and a footer formatted with 7. If fewer than three are loaded, the list is set
                // empty and the footer still appears.
                if (item.getReplyNumber() > 3) {
                    ArrayList<FamilyFeedBean.ReplayBeansBean> temp = new ArrayList<>();
                    if (replayBeans.size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            temp.add(replayBeans.get(i));
                        }
                    }
                    replayAdapter.setNewData(temp);

                    // The footer is built once per reply adapter. Later binds refresh only its tag
                    // and text, and re-add it if an earlier bind with three or fewer replies
                    // removed it.
                    View view = footerViews.get(replayAdapter);
                    if (view == null) {
                        TextView linkTextView = new TextView(mContext);
                        linkTextView.setText(ResourceHelper.format(ResourceHelper.getString(R.string.see_more), String.valueOf(item.getReplyNumber())));
                        linkTextView.setTextColor(ResourceHelper.getColor(R.color.c_27C2BF));
                        // The tag holds the current bind's feed bean. The click handler reads the
                        // bean from the view rather than from the captured item, which would be
                        // stale after recycling.
                        linkTextView.setTag(item);
                        linkTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is made relative to the data list by subtracting
                                // the outer adapter's header count.
                                EMoreBean eMoreBean = new EMoreBean((FamilyFeedBean) v.getTag(), holder.getAdapterPosition() - getHeaderLayoutCount());
                                EventBus.getDefault().post(eMoreBean);
                            }
                        });
                        replayAdapter.addFooterView(linkTextView);
                        footerViews.put(replayAdapter, linkTextView);
                    } else if (view instanceof TextView) {
                        TextView current = (TextView) view;
                        current.setTag(item);
                        current.setText(ResourceHelper.format(ResourceHelper.getString(R.string.see_more), String.valueOf(item.getReplyNumber())));
                        if (replayAdapter.getFooterLayoutCount() == 0) {
                            replayAdapter.addFooterView(current);
                        }
                    }
                } else {
                    // When there are three or fewer replies, all of them are shown and any footer
                    // left over from an earlier bind of this row is removed.
                    replayAdapter.setNewData(replayBeans);
                    View view = footerViews.get(replayAdapter);
                    if (view != null) {
                        replayAdapter.removeFooterView(view);
                    }
                }

                // The listener is replaced on every bind so that it sees this bind's item. The
                // posted position subtracts one from the adapter position.
                replayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FamilyFeedBean.ReplayBeansBean itemData = replayAdapter.getItem(position);
                        ReplyAdapterGotoDetailsBean adapterGotoDetailsBean
                                = new ReplyAdapterGotoDetailsBean(item, holder.getAdapterPosition() - 1, 3, itemData);
                        EventBus.getDefault().post(adapterGotoDetailsBean);
                    }
                });

            } else {
                replyRV.setVisibility(View.GONE);
            }
        }

        // The dot shows only on the feed whose id matches the stored one. An empty stored id shows
        // it on no feed.
        if (!TextUtils.isEmpty(lastFeedId) && TextUtils.equals(lastFeedId, item.getFeedId())) {
            holder.setGone(R.id.iv_dot_surface, true);
        } else {
            holder.setGone(R.id.iv_dot_surface, false);
        }
    }

    private void convertImageFeed(BaseViewHolder holder, FamilyFeedBean item) {
        convertCommon(holder, item);

        BGANinePhotoLayout contentPL = holder.getView(R.id.npl_content);
        final List<String> images = item.getImages();
        // The text's bottom padding is 16dp above a photo grid and 2dp when there are no images.
        if (images != null && images.size() > 0) {
            TextView content = holder.getView(R.id.tv_content);
            content.setPaddingRelative(content.getPaddingStart(), content.getPaddingTop(), content.getPaddingEnd(), ScreenUtil.dp2px(16));
            holder.setGone(R.id.npl_content, true);
            // Local feeds pass their image list as is, cast to ArrayList, so that list must be an
            // ArrayList. Other feeds pass the list returned by convertImages.
            contentPL.setData(item.isLocal() ? (ArrayList<String>) item.getImages() : item.convertImages());
            contentPL.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    FeedImagePicPreActivity.startWithUrls(activity, (ArrayList<String>) models, position, FeedImagePicPreActivity.TYPE_READ_ONLY);
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                }
            });

        } else {
            holder.setGone(R.id.npl_content, false);
            TextView content = holder.getView(R.id.tv_content);
            content.setPaddingRelative(content.getPaddingStart(), content.getPaddingTop(), content.getPaddingEnd(), ScreenUtil.dp2px(2));
        }

        ExpandableTextView contentTV = holder.getView(R.id.tv_content);
        String itemContent = item.getContent();
        // Empty or null content hides the text view. setContent is still called, so the view
        // always holds this item's text.
        if (TextUtils.isEmpty(itemContent)) {
            holder.setGone(R.id.tv_content, false);
        } else {
            holder.setGone(R.id.tv_content, true);
        }
        contentTV.setContent(itemContent);
    }

    /**
     * Notice rows show only the common part plus text that FamilyFeedHelper builds from the whole
     * bean.
     */
    private void convertTextFeed(BaseViewHolder holder, FamilyFeedBean item) {
        convertCommon(holder, item);

        TextView announceContent = holder.getView(R.id.tv_notice_content);
        // 构造 content
        announceContent.setText(FamilyFeedHelper.buildNoticeText(item));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyFeedBean item) {
        // Item types other than 1 and 2 leave the row unbound.
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case 1:
                convertImageFeed(helper, item);
                break;
            case 2:
                convertTextFeed(helper, item);
                break;
        }
    }
}
