/*
 * Header of a family feed detail page. setData fills the author, the text or notice, the photo
 * grid and the reply, like and gift counts from a FamilyFeedBean. A photo tap opens the BGA
 * preview activity. The view fields are public so the screen can update them directly. setGiftData
 * refreshes only the gift count, and hideExtraViews removes the like entry points after every
 * setData.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.fenmelor.home.adapter.LikeAdapter;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailsHeadView extends ConstraintLayout {
    public ImageView avatarView, likeIcon;
    public TextView nicknameView, replyCountView, likeCountView, giftCountView, noticeView;
    public TextView contentView;
    public BGANinePhotoLayout photoLayout;
    public RecyclerView likeList;
    public LikeAdapter likeAdapter;
    public View likeContainer;

    /**
     * Each constructor calls init, which inflates the layout and then caches the child views into
     * the public fields.
     */
    public FeedDetailsHeadView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs last in setData, so the like icon, like list and its container end up GONE whatever
     * setData did to them before.
     */
    private void hideExtraViews() {
        //删掉所有入口
        likeIcon.setVisibility(GONE);
        likeContainer.setVisibility(GONE);
        likeList.setVisibility(GONE);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.feed_detail_head_layout, this);
        initView();
    }

    private void initView() {
        avatarView = findViewById(R.id.iv_avatar);
        ImageView ivLike = findViewById(R.id.iv_like_icon);
        ImageView ivGift = findViewById(R.id.iv_gift_icon);
        nicknameView = findViewById(R.id.tv_name);
        TextView tvTime = findViewById(R.id.tv_time);
        contentView = findViewById(R.id.tv_content);
        replyCountView = findViewById(R.id.tv_reply_text);
        likeCountView = findViewById(R.id.tv_like_text);
        giftCountView = findViewById(R.id.tv_gift_text);
        likeList = findViewById(R.id.rv_like_list);
        photoLayout = findViewById(R.id.iv_photo);
        likeIcon = findViewById(R.id.iv_like);
        likeContainer = findViewById(R.id.cl_like_list);
        noticeView = findViewById(R.id.tv_notice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        likeList.setLayoutManager(layoutManager);
        // The like list starts with an empty ArrayList, so the adapter has data to work with
        // before anything is added.
        likeAdapter = new LikeAdapter(R.layout.view_like_item_inhome11, new ArrayList<>());
        likeList.setAdapter(likeAdapter);
    }

    /**
     * A null bean returns at once and leaves the previous contents in place.
     */
    public void setData(FamilyFeedBean bean) {
        if (bean == null) return;
        // For a notice, the content text is set even when it is empty. The notice line comes from
        // FamilyFeedHelper.buildNoticeText.
        if (bean.isNotice()) {
            noticeView.setVisibility(VISIBLE);
            photoLayout.setVisibility(GONE);
            contentView.setText(bean.getContent());
            CharSequence span = FamilyFeedHelper.buildNoticeText(bean);
            noticeView.setText(span);
        } else {
            noticeView.setVisibility(GONE);
            photoLayout.setVisibility(VISIBLE);
            // For a normal post, empty content hides the text view, and non-empty content shows
            // it.
            if (TextUtils.isEmpty(bean.getContent())) {
                contentView.setVisibility(GONE);
            } else {
                contentView.setVisibility(VISIBLE);
                contentView.setText(bean.getContent());
            }
        }

        FamilyFeedBean.InfoBeanBean info = bean.getInfoBean();
        // With no author info, the avatar and nickname keep their previous values.
        if (null != info) {
            String headUrl = UrlManager.getRealHeadPath(info.getHeadPicUrl());
            ImageUtil.displayImage(getContext(), avatarView, headUrl, 0);
            nicknameView.setText(info.getNickName());
        }

        List<String> images = bean.getImages();
        if (null != images && images.size() > 0) {
            photoLayout.setVisibility(VISIBLE);
            // The grid gets bean.convertImages(), not the raw images list checked above.
            photoLayout.setData(bean.convertImages());
            photoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {

                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position,
                              String model, List<String> models) {
                    BGAPhotoPreviewActivity.IntentBuilder printImg = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                            .saveImgDir(null);
                    // With one photo, only the clicked photo is previewed. With several, the full
                    // list opens at the clicked position. saveImgDir(null) is passed to the
                    // preview builder.
                    if (photoLayout.getItemCount() == 1) {
                        printImg.previewPhoto(photoLayout.getCurrentClickItem());
                    } else if (photoLayout.getItemCount() > 1) {
                        printImg.previewPhotos(photoLayout.getData())
                                .currentPosition(photoLayout.getCurrentClickItemPosition());

                    }
                    getContext().startActivity(printImg.build());
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position,
                              String model, List<String> models) {
                }
            });
        } else {
            // Without images, a notice removes the grid entirely. A normal post keeps its space
            // with INVISIBLE, so the layout does not shift.
            if (bean.isNotice()) {
                photoLayout.setVisibility(GONE);
            } else {
                photoLayout.setVisibility(INVISIBLE);
            }
        }
//        评论数量
        int comment = bean.getReplyNumber();
        replyCountView.setText(String.valueOf(comment));
//        点赞
        int like = bean.getLikeNumber();
        likeCountView.setText(String.valueOf(like));
        // Not liked gives white text and the unlike drawable. Liked gives text colour #3CFFFB and
        // the like drawable, shown at the start of the count and on likeIcon.
        if (!bean.isIsLike()) {
            likeCountView.setTextColor(Color.WHITE);
            Drawable drawable = getResources().getDrawable(R.drawable.voice_home_unlike);
            likeCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null,
                    null);
            likeIcon.setImageResource(R.drawable.voice_home_unlike);
        } else {
            likeCountView.setTextColor(Color.parseColor("#3CFFFB"));
            likeIcon.setImageResource(R.drawable.voice_home_like);
            Drawable drawable =
                    getResources().getDrawable(R.drawable.voice_home_like);
            likeCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null,
                    null);
        }
//        礼物
        int gift = bean.getSendGiftNumber();
        giftCountView.setText(String.valueOf(gift));
        // Called after the like icon is set above, so likeIcon is hidden again.
        hideExtraViews();
    }

    /**
     * Updates just the gift count, for example after a gift is sent, without rebinding the rest of
     * the header.
     */
    public void setGiftData(FamilyFeedBean bean) {
        if (bean == null) return;
//        礼物
        int gift = bean.getSendGiftNumber();
        giftCountView.setText(String.valueOf(gift));
    }


    public FeedDetailsHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedDetailsHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
