/*
 * Shows one family feed post with its likers, comments and gifts, and lets the user like it,
 * comment, reply to a comment, send a gift, or report, delete the post or kick its author from a
 * bottom menu. The post arrives in the launch intent and is drawn at once; a pull-to-refresh
 * started in initView then reloads the detail and the first page of likers through
 * FamilyViewModel, whose LiveData observers rebind the views. Two fragments share contentLayout
 * for comments and gifts, and currentTab decides which of them gets a refresh event. Counters
 * changed here are kept on the shared feed object and sent to other screens over EventBus with the
 * list position from the intent. The intent's action runs once, after the first detail arrives,
 * and is then cleared.
 */
package com.fenmelor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.ActivityFeedDetailBinding;
import com.fenmelor.home.adapter.LikeAdapter;
import com.fenmelor.home.fragment.FeedDetailsCommentFragment;
import com.fenmelor.home.fragment.FeedDetailsGiftFragment;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.util.DialogHelper;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.AddOneGift;
import com.lee.module_base.api.bean.family.AddOneReply;
import com.lee.module_base.api.bean.family.EFeedGiftRefreshBean;
import com.lee.module_base.api.bean.family.EReceiveOnGiftBean;
import com.lee.module_base.api.bean.family.EReceiveOneReplyBean;
import com.lee.module_base.api.bean.family.ERefreshBean;
import com.lee.module_base.api.bean.family.ERemoveItemBean;
import com.lee.module_base.api.bean.family.EReplyNumberBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.LikeBean;
import com.lee.module_base.api.bean.family.SendGiftBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TextWatcher for the input field, OnRefreshListener for the pull-to-refresh layout,
 * and the load-more and item-child-click listeners for the horizontal liker list.
 */
public class FeedDetailActivity extends BaseVMActivity<FamilyViewModel, ActivityFeedDetailBinding> implements TextWatcher, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The post being shown: first the intent's copy, then replaced by each non-null value from
     * feedDetail; like, reply and gift counts are changed on it in place.
     */
    FamilyFeedBean feed;


    /**
     * Entry action from the intent: 1 opens the gift panel unless the post is the user's own, 2
     * opens the keyboard, 3 turns the "replayBeansBean" extra into a reply target; -1 when absent,
     * and set back to -1 once handled.
     */
    private int action;
    /**
     * 1 while the comment fragment is shown, 2 while the gift fragment is shown.
     */
    private int currentTab = 1;
    /**
     * The coloured "reply nickname:" prefix put in the input; sendReply cuts its length off the
     * typed text and beforeTextChanged watches for it being deleted.
     */
    private SpannableString replyHint;
    /**
     * True sends the input as a new comment on the post; false sends it as a reply to replyBean.
     */
    private boolean commentMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    /**
     * Index of this post in the list that opened the screen, or -1 when unknown; passed with the
     * posted events so that list can find the row.
     */
    private int position;
    /**
     * Null when started through startForFeed, which puts no "familyBean".
     */
    private FamilyBean family;

    @Override
    public boolean registerEvent() {
        return true;
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initView and loadData read feed without a null check, so every start method below puts
        // the "data" extra.
        feed = (FamilyFeedBean) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // start() puts no action, so it reads as -1 there and handleEntryAction does nothing.
        action = getIntent().getIntExtra("action", -1);
        family = (FamilyBean) getIntent().getSerializableExtra("familyBean");
    }

    /**
     * The comment being replied to, set by receiveOneReply and read by sendReply when commentMode
     * is false.
     */
    FamilyFeedBean.ReplayBeansBean replyBean;

    /**
     * Each non-null event lowers the shown reply count by one; the event's contents are not read.
     */
    @Subscribe
    public void changeReplyNum(EReplyNumberBean eReplyNumberBean) {
        if (eReplyNumberBean != null) {
            feed.setReplyNumber(feed.getReplyNumber() - 1);
            binding.replyCountText.setText(String.valueOf(feed.getReplyNumber()));
        }
    }

    /**
     * Updates only the gift counter; used after a gift is sent so the rest of the post is not
     * redrawn.
     */
    public void bindGiftCount(FamilyFeedBean bean) {
        if (bean == null) {
            return;
        }
        int sendGiftNumber = bean.getSendGiftNumber();
        binding.giftCountText.setText(String.valueOf(sendGiftNumber));
    }

    /**
     * Draws the whole post from bean. Notice posts show a fixed caption plus the text built by
     * FamilyFeedHelper and hide the photo grid; other posts show their text, or hide the text view
     * when it is empty.
     */
    public void bindFeed(FamilyFeedBean bean) {
        if (bean == null) {
            return;
        }
        LogUtils.iTag("mydata", "notice:"+bean.isNotice());
        if (bean.isNotice()) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.photoLayout.setVisibility(View.GONE);
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(getString(R.string.all_the_face));
            CharSequence spanned = FamilyFeedHelper.buildNoticeText(bean);
            binding.noticeText.setText(spanned);
        } else {
            binding.noticeLayout.setVisibility(View.GONE);
            binding.photoLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getContent())) {
                binding.contentText.setVisibility(View.GONE);
            } else {
                binding.contentText.setVisibility(View.VISIBLE);
                binding.contentText.setText(bean.getContent());
            }
        }
        FamilyFeedBean.InfoBeanBean infoBean = bean.getInfoBean();
        if (infoBean != null) {
            String realHeadPath = UrlManager.getRealHeadPath(infoBean.getHeadPicUrl());
            ImageUtil.displayImage(this, binding.avatarImage, realHeadPath, 0);
            RxViewUtils.setOnClickListeners(binding.avatarImage, view -> openUserProfile(view));
            binding.nicknameText.setText(infoBean.getNickName());
            binding.nicknameText.setTextColor(FamilyFeedHelper.getRoleColor(bean.getUserType()));
            // A user type of -1 means no role; INVISIBLE keeps the icon's space so the nickname
            // does not shift.
            if (bean.getUserType() != -1) {
                binding.roleIcon.setVisibility(View.VISIBLE);
                binding.roleIcon.setImageResource(FamilyFeedHelper.getRoleIcon(bean.getUserType()));
            } else {
                binding.roleIcon.setVisibility(View.INVISIBLE);
            }
            binding.timeText.setText(DateTimeUtils.getFamilyTime(bean.getCreateTime()));
        }
        List<String> images = bean.getImages();
        // Only a non-empty image list fills the grid; tapping a photo opens the read-only preview
        // at that index with every URL of the grid.
        if (images != null && images.size() > 0) {
            binding.photoLayout.setVisibility(View.VISIBLE);
            binding.photoLayout.setData(bean.convertImages());
            binding.photoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    FeedImagePicPreActivity.startWithUrls(FeedDetailActivity.this, (ArrayList<String>) models, position, FeedImagePicPreActivity.TYPE_READ_ONLY);
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                }
            });
        } else {
            // Without images a notice hides the grid entirely, while an ordinary post keeps its
            // space empty.
            if (bean.isNotice()) {
                binding.photoLayout.setVisibility(View.GONE);
            } else {
                binding.photoLayout.setVisibility(View.INVISIBLE);
            }
        }
        // 回复数
        int replyNumber = bean.getReplyNumber();
        binding.replyCountText.setText(String.valueOf(replyNumber));
        // 喜欢数
        int likeNumber = bean.getLikeNumber();
        binding.likeCountText.setText(String.valueOf(likeNumber));
        // Unliked posts use white text and the outline icon; liked posts use the accent colour and
        // the filled icon, on both the counter and likeIcon.
        if (!bean.isIsLike()) {
            binding.likeCountText.setTextColor(Color.WHITE);
            binding.likeCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_feed_unlike),null,null,null);
            binding.likeIcon.setImageResource(R.drawable.ic_feed_unlike);
        } else {
            binding.likeCountText.setTextColor(Color.parseColor("#3CFFFB"));
            binding.likeIcon.setImageResource(R.drawable.ic_feed_like);
            binding.likeCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_feed_like),null,null,null);
        }
        int sendGiftNumber = bean.getSendGiftNumber();
        binding.giftCountText.setText(String.valueOf(sendGiftNumber));
    }

    /**
     * Created in initView; also prepended to by toggleLike when the user likes the post.
     */
    public LikeAdapter likeAdapter;

    /**
     * page says whether a result replaces the list (1) or appends to it (above 1). A page shorter
     * than 10 ends load-more, so 10 is the page size assumed here: a second page of 4 likers is
     * appended and loading stops. An empty first page hides the liker row; an empty later page
     * only stops loading.
     */
    public void bindLikes(List<LikeBean> list) {
        if (list != null && list.size() > 0) {
            binding.likeIcon.setVisibility(View.VISIBLE);
            binding.likeLabel.setVisibility(View.VISIBLE);
            binding.likeRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                likeAdapter.setNewData(list);
            } else {
                if (page > 1) {
                    likeAdapter.addData(list);
                }
            }
            if (list.size() < 10) {
                likeAdapter.setEnableLoadMore(false);
            } else {
                likeAdapter.loadMoreComplete();
            }
        } else {
            if (page == 1) {
                hideInteractionViews();
            } else {
                likeAdapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Drops a pending load-more runnable so it cannot request likes after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Order matters: initView creates the adapter, fragments and emptyManager that the observers
     * use, refreshFeedView draws the intent's copy, and observeData registers the observers that
     * receive the refresh started inside initView.
     */
    @Override
    protected void processLogic() {
        initView();
        refreshFeedView();
        observeData();
    }

    /**
     * The send button shows for any non-empty text, so it also appears while the field holds only
     * the reply prefix.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String content = s.toString();
            if (content.length() > 0) {
                binding.sendButton.setVisibility(View.VISIBLE);
            } else {
                binding.sendButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private SendGiftBean sendGiftBean;
    private BaseFragment commentFragment;
    private BaseFragment giftFragment;
    private int page = 1;

    /**
     * Only the item layout is handled, opening the profile of the liker at that adapter position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LikeBean item = likeAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.itemLayout:
                UserProfileActivity.Companion.jumpActivity(this, String.valueOf(item.getUserId()));
                break;
        }
    }


    /**
     * Posts the input as a new comment. The button stays disabled until the request returns so one
     * text is not sent twice; it is re-enabled before the finishing check so it never stays off.
     */
    private void sendComment() {
        if (feed == null) {
            return;
        }
        binding.sendButton.setEnabled(false);
        String content = binding.inputEdit.getText().toString();
        mViewModel.commentFeed(feed.getFeedId(), content, new RequestCallback<FamilyFeedBean.ReplayBeansBean>() {
            @Override
            public void onSuccess(FamilyFeedBean.ReplayBeansBean replayBeansBean) {
                binding.sendButton.setEnabled(true);
                if (isFinishing() || replayBeansBean == null) {
                    return;
                }
                LogUtils.iTag("mydata", "comment:" + replayBeansBean);
                binding.inputEdit.setText("");
                hideKeyboard(binding.inputEdit);
                // The local copy is built from the typed text and given the server's id, so other
                // screens can add it without reloading; the count is raised by one here and the
                // two events carry the bean and the list position.
                FamilyFeedBean.ReplayBeansBean commentBean = FamilyFeedHelper.buildCommentBean(content, family, feed);
                commentBean.setId(replayBeansBean.getId());
                feed.setReplyNumber(feed.getReplyNumber() + 1);
                binding.replyCountText.setText(String.valueOf(feed.getReplyNumber()));
                EventBus.getDefault().post(new AddOneReply(commentBean));
                EventBus.getDefault().post(new EReceiveOneReplyBean(commentBean, position));
            }

            @Override
            public void onError(ApiException e) {
                binding.sendButton.setEnabled(true);
                mViewModel.handleError(e);
            }
        });

    }

    /**
     * Sends the input as a reply to replyBean. Both a prefix and a target are needed, which
     * receiveOneReply sets together.
     */
    private void sendReply() {
        if (replyHint == null || replyBean == null) {
            return;
        }
        String content = binding.inputEdit.getText().toString().trim();
        try {
            // strip the "reply to nickname:" prefix
            content = content.substring(replyHint.length());
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.reply_comment_tip));
            return;
        }
        binding.sendButton.setEnabled(false);
        // content is reassigned above so the anonymous callback cannot capture it; this copy is
        // what buildReplyBean receives.
        String text = content;

        mViewModel.feedCommentReply(replyBean.getId(), content, new RequestCallback<FamilyFeedBean.ReplayBeansBean>() {
            @Override
            public void onSuccess(FamilyFeedBean.ReplayBeansBean replayBeansBean) {
                binding.sendButton.setEnabled(true);
                if (isFinishing() || replayBeansBean == null) {
                    return;
                }
                LogUtils.iTag("mydata", "commentReply:" + replayBeansBean);
                // A successful reply returns the field to comment mode, so the next send is a
                // plain comment.
                commentMode = true;
                binding.inputEdit.setText("");
                hideKeyboard(binding.inputEdit);
                FamilyFeedBean.ReplayBeansBean commentBean = FamilyFeedHelper.buildReplyBean(text, family, feed, replyBean);
                commentBean.setId(replayBeansBean.getId());
                feed.setReplyNumber(feed.getReplyNumber() + 1);
                binding.replyCountText.setText(String.valueOf(feed.getReplyNumber()));
                EventBus.getDefault().post(new AddOneReply(commentBean));
                EventBus.getDefault().post(new EReceiveOneReplyBean(commentBean, position));
            }

            @Override
            public void onError(ApiException e) {
                binding.sendButton.setEnabled(true);
                mViewModel.handleError(e);
            }
        });
    }

    /**
     * Asks before deleting. On success the list row is removed through ERemoveItemBean only when
     * position is known, and the screen closes either way; on error the loading dialog goes and
     * the screen stays.
     */
    private void showDeleteConfirm() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setContent(getString(R.string.are_you_sure_delete))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        LoadingDialog.getInstance(FeedDetailActivity.this).show();
                        mViewModel.deleteFeed(feed.getFeedId(), new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(FeedDetailActivity.this).dismiss();
                                mViewModel.handleError(e);
                            }

                            @Override
                            public void onSuccess(String s) {
                                if (isFinishing()) {
                                    return;
                                }
                                LoadingDialog.getInstance(FeedDetailActivity.this).dismiss();
                                if (position != -1) {
                                    EventBus.getDefault().post(new ERemoveItemBean(feed, position));
                                }
                                finish();
                            }
                        });
                    }
                })
                .setCancel(R.string.cancel, null);
        twoButtonDialog.show();
    }

    /**
     * Called from the feedDetail observer, after the post has been drawn; the observer then sets
     * action to -1, so later refreshes and toggleLike's postValue do not repeat it.
     */
    private void handleEntryAction() {
        if (action == 1) {
            // 如果是自己，不主动弹出赠送页面
            if (feed != null && !UserManager.getInstance().isSelf(feed.getUserId())) {
                binding.giftPanel.show(7);
            }
        } else if (action == 2) {
            showKeyboard(binding.inputEdit);

        } else if (action == 3) {
            // Action 3 reuses the EventBus handler directly; a missing extra gives null and
            // receiveOneReply returns at once.
            FamilyFeedBean.ReplayBeansBean replayBeansBean = (FamilyFeedBean.ReplayBeansBean) getIntent().getSerializableExtra("replayBeansBean");
            receiveOneReply(replayBeansBean);
        }
    }

    /**
     * The gift fragment is added to contentLayout on its first use and only shown or hidden after
     * that; the comment fragment is hidden in both cases.
     */
    private void showGiftFragment(View view) {
        currentTab = 2;
        if (getSupportFragmentManager().getFragments().contains(giftFragment)) {
            getSupportFragmentManager().beginTransaction().show(giftFragment).hide(commentFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentLayout, giftFragment)
                    .show(giftFragment)
                    .hide(commentFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Registers every LiveData observer of the screen. Observers added after a value was set still
     * receive it, so the refresh started in initView is not lost.
     */
    private void observeData() {
        mViewModel.feedDetail.observe(this, new Observer<FamilyFeedBean>() {
            @Override
            public void onChanged(FamilyFeedBean familyFeedBean) {
                // A non-null detail replaces feed, redraws it and reveals the layouts that
                // initView hid; null shows the empty state. The refresh spinner stops in both
                // cases.
                if (familyFeedBean != null) {
                    FeedDetailActivity.this.feed = familyFeedBean;
                    bindFeed(familyFeedBean);
                    binding.likeButton.setImageResource(familyFeedBean.isIsLike() ? R.drawable.ic_feed_like : R.drawable.ic_feed_unlike);
                    binding.feedLayout.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    handleEntryAction();
                    action = -1;
                } else {
                    emptyManager.showEmpty();
                }
                binding.refreshLayout.finishRefresh();
            }
        });
        mViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only 230016 is handled here: a one-button dialog with the "feed no longer
                // exists" text whose confirm closes the screen.
                if (integer == 230016) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(FeedDetailActivity.this);
                    twoButtonDialog.setContent(getString(R.string.family_feed_no_exist))
                            .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    finish();
                                }
                            }).cancelGone();
                    twoButtonDialog.show();
                }
            }
        });
        mViewModel.likeList.observe(this, new Observer<List<LikeBean>>() {
            @Override
            public void onChanged(List<LikeBean> likeBeans) {
                bindLikes(likeBeans);
            }
        });
        mViewModel.giftErrorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only 70001 is handled: a balance dialog whose confirm opens the "my_wallet"
                // route and whose cancel just closes.
                if (integer == 70001) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(FeedDetailActivity.this);
                    twoButtonDialog.setTitle(getString(R.string.balance_less))
                            .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(FeedDetailActivity.this);
                                }
                            })
                            .setCancel(R.string.cancel, null)
                            .show();
                }
            }
        });
        // 赠送礼物结果的处理
        mViewModel.sendGiftResult.observe(this, new Observer<SendGiftResultBean>() {
            @Override
            public void onChanged(SendGiftResultBean sendGiftResultBean) {
                // The panel closes on every result, but counting needs the selection that the
                // panel listener saved in sendGiftBean.
                binding.giftPanel.hide();
                if (sendGiftBean != null) {
                    // One successful send raises the gift count by one whatever the quantity:
                    // sending 5 of a gift turns 3 into 4, while the event carries the 5.
                    feed.setSendGiftNumber(feed.getSendGiftNumber() + 1);
                    EventBus.getDefault().post(new EReceiveOnGiftBean(sendGiftBean.num, position));
                    bindGiftCount(feed);
                    FamilyFeedBean.ReplayBeansBean bean = FamilyFeedHelper.buildSendGiftReply(family, sendGiftBean);
                    EventBus.getDefault().post(new AddOneGift(bean));
                }
            }
        });
        mViewModel.giftMessage.observe(this, new Observer<RoomGiftMessage>() {
            @Override
            public void onChanged(RoomGiftMessage roomGiftMessage) {
                // Plays the gift animation for each gift message the view model publishes.
                binding.giftAnimView.showGift(roomGiftMessage);
            }
        });
    }

    /**
     * Resets likes to page 1, reloads the detail and likers, and refreshes only the fragment of
     * the visible tab.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
        if (currentTab == 1) {
            EventBus.getDefault().post(new ERefreshBean());
        } else {
            EventBus.getDefault().post(new EFeedGiftRefreshBean());
        }
    }

    /**
     * Builds the views and listeners. The post and input bar stay hidden until the first detail
     * arrives; the like icon comes from the intent's copy until then.
     */
    private void initView() {
        binding.feedLayout.setVisibility(View.INVISIBLE);
        binding.bottomLayout.setVisibility(View.INVISIBLE);
        binding.titleBar.setTitle(R.string.family_feed_details);
        binding.likeButton.setImageResource(feed.isIsLike() ? R.drawable.ic_feed_like : R.drawable.ic_feed_unlike);
        emptyManager = new ErrorAndEmptyManager(binding.stateLayout);
        RxViewUtils.setOnClickListeners(binding.inputEdit, view -> showKeyboard(view));
        binding.inputEdit.addTextChangedListener(this);
        RxViewUtils.setOnClickListeners(binding.sendButton, view -> onSendButtonClick(view));
        RxViewUtils.setOnClickListeners(binding.giftButton, view -> onGiftButtonClick(view));
        RxViewUtils.setOnClickListeners(binding.likeButton, view -> toggleLike(view));
        RxViewUtils.setOnClickListeners(binding.moreButton, view -> showMoreMenu(view));
        RxViewUtils.setOnClickListeners(binding.replyCountText, view -> showCommentTab(view));
        RxViewUtils.setOnClickListeners(binding.giftCountText, view -> showGiftFragment(view));
        RxViewUtils.setOnClickListeners(binding.likeCountText, view -> toggleLike(view));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.likeRecyclerView.setLayoutManager(linearLayoutManager);
        likeAdapter = new LikeAdapter(R.layout.item_feed_like, new ArrayList<>());
        binding.likeRecyclerView.setAdapter(likeAdapter);
        binding.giftPanel.setShowSendNotice(false);
        likeAdapter.setEnableLoadMore(true);
        likeAdapter.setOnLoadMoreListener(this, binding.likeRecyclerView);
        likeAdapter.setOnItemChildClickListener(this);

        binding.giftPanel.showSendNotice(false);
        binding.giftPanel.setListener(new GiftPanel.SendGiftListener() {
            @Override
            public void select(int position, int number, List<MicInfo.UserBean> toList, GiftItemBean bean, int gifttype, boolean allRoom, boolean isTurn, boolean tencentPermission, String tencentUserId, String tencentUserSign, String giftTaskId) {
                if (feed != null && feed.getInfoBean() != null) {
                    FamilyFeedBean.InfoBeanBean infoBean = feed.getInfoBean();
                    if (gifttype == 2) {
                        mViewModel.sendPackageGift(feed.getFeedId(), feed.getUserId(), infoBean.getNickName(), bean, number);
                    } else {
                        mViewModel.sendGift(FeedDetailActivity.this, feed.getFeedId(), feed.getUserId(), infoBean.getNickName(), bean, number, gifttype);
                    }
                    sendGiftBean = new SendGiftBean(bean, number);
                }
            }
        });
        binding.giftPanel.setRechargeListener(new GiftPanel.OnFirstRechargeListener() {
            @Override
            public void onSelect() {
                // Only shows the first-recharge dialog; the callback's result is not used.
                DialogHelper.checkFirstRecharge(FeedDetailActivity.this, true, 2, new DialogHelper.ShowCallback() {
                    @Override
                    public void isShow(boolean isFirstRecharge) {

                    }
                });
            }
        });
        // 刷新控件
        binding.refreshLayout.setOnRefreshListener(this);
        // The listener is set first because autoRefresh calls onRefresh, which is what loads the
        // detail and likes on entry.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        // Both fragments get the intent's copy of the post; only the comment fragment is added
        // now, and the gift fragment waits for showGiftFragment.
        commentFragment = FeedDetailsCommentFragment.newInstance(feed, family,position);
        giftFragment = FeedDetailsGiftFragment.newInstance(feed);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.contentLayout, commentFragment);
        fragmentTransaction.commitAllowingStateLoss();
        showCommentTab(binding.replyCountText);


    }

    /**
     * Draws the intent's copy so the post shows before the network detail arrives.
     */
    private void refreshFeedView() {
        bindFeed(feed);
    }

    private ErrorAndEmptyManager emptyManager;
    /**
     * Created on the main thread with the activity, so its delayed runnables run there.
     */
    private Handler handler = new Handler();

    /**
     * Likes are loaded for the current page, which onRefresh sets to 1 first.
     */
    private void loadData() {
        mViewModel.loadData(feed.getFeedId());
        mViewModel.loadFeedLikes(feed.getFeedId(), feed.getUserId(), page);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open gift panel first and consumes the key; only a closed panel lets the
        // default handling finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == 0) {
            // 如果礼物面板还显示了，则隐藏礼物面板
            if (binding.giftPanel.getVisibility() == View.VISIBLE) {
                binding.giftPanel.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always opens the keyboard for inputEdit, whatever view was tapped.
     */
    private void showKeyboard(View v) {
        KeyboardUtil.showKeyboard(binding.inputEdit);
    }

    /**
     * Runs only while the field holds exactly the reply prefix. An edit that removes characters
     * and adds none, such as one backspace (count 1, after 0), clears the whole field and returns
     * to comment mode. The nested watcher call from setText finds replyHint already null and does
     * nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.iTag("mydata", "s:" + s + ",start:" + start + ",count:" + count + ",after:" + after);
        if (s != null && replyHint != null && TextUtils.equals(s, replyHint)) {
            if (count != 0 && after == 0) {
                replyHint = null;
                binding.inputEdit.setText("");
                commentMode = true;
            }
        }
    }

    /**
     * Always hides the keyboard for inputEdit, whatever view is passed.
     */
    private void hideKeyboard(View v) {
        KeyboardUtil.hideKeyboard(binding.inputEdit);
    }

    /**
     * Opens the author's profile when the avatar is tapped.
     */
    private void openUserProfile(View v) {
        if (feed != null) {
            UserProfileActivity.Companion.jumpActivity(FeedDetailActivity.this, String.valueOf(feed.getUserId()));
        }
    }

    /**
     * 底部的用户头像等不显示
     */
    private void hideInteractionViews() {
        binding.likeIcon.setVisibility(View.GONE);
        binding.likeLabel.setVisibility(View.GONE);
        binding.likeRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the post's menu, whose rows FamilyFeedHelper builds from family and feed; which 0
     * reports, 1 deletes, 2 and 3 kick the author with types 0 and 7. The dialog closes after any
     * choice.
     */
    private void showMoreMenu(View view) {
        BottomDialog bottomDialog = new BottomDialog(this);
        FamilyFeedHelper.addFeedMenuItems(bottomDialog, family, feed);
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int which) {
                if (which == 0) { // 举报Feed
                    ReportActvity.Companion.jumpActivityForFeed(FeedDetailActivity.this, feed.getFeedId() + "");
                } else if (which == 1) { // 删除Feed
                    showDeleteConfirm();
                } else if (which == 2) {
                    showKickOutConfirm(family, replyBean, 0);
                } else if (which == 3) {
                    showKickOutConfirm(family, replyBean, 7);
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Shows the comment fragment and hides the gift fragment; onRefresh then refreshes comments.
     */
    private void showCommentTab(View view) {
        currentTab = 1;
        getSupportFragmentManager().beginTransaction().show(commentFragment).hide(giftFragment).commitAllowingStateLoss();
    }

    /**
     * kickType 0 picks the permanent-kick text and any other value the 7 text. The member removed
     * is the feed author in family's group.
     */
    private void showKickOutConfirm(FamilyBean family, FamilyFeedBean.ReplayBeansBean replyBean, int kickType) {
        // The family id comes from family when the screen has one and from the post otherwise, as
        // after startForFeed.
        if (feed == null) {
            return;
        }
        int familyId = family != null ? family.getFamily() : feed.getFamily();
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setContent(getString(kickType == 0 ? R.string.are_you_sure_kick_out_per : R.string.are_you_sure_kick_out_7))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        LoadingDialog.getInstance(FeedDetailActivity.this).show();
                        // Success only dismisses the loading dialog; nothing on this screen
                        // changes.
                        mViewModel.kickMember(familyId, feed.getUserId(), kickType, new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(FeedDetailActivity.this).dismiss();
                                mViewModel.handleError(e);
                            }

                            @Override
                            public void onSuccess(String s) {
                                LoadingDialog.getInstance(FeedDetailActivity.this).dismiss();

                            }
                        });
                    }
                })
                .setCancel(R.string.cancel, null);
        twoButtonDialog.show();
    }

    /**
     * The user's own post, or no post, shows a toast instead of the gift panel.
     */
    private void onGiftButtonClick(View view) {
        if (feed == null || UserManager.getInstance().isSelf(feed.getUserId())) {
            ToastUtils.showShort(R.string.family_me_gift_disable);
        } else {
            binding.giftPanel.show(7);
        }
    }

    /**
     * commentMode, set by receiveOneReply and cleared after a reply or when the prefix is deleted,
     * picks what the send button does.
     */
    private void onSendButtonClick(View view) {
        if (commentMode) {
            sendComment();
        } else {
            sendReply();
        }
    }

    /**
     * Only likes; tapping an already liked post does nothing. isLike is set before the request so
     * repeated taps send one request, and an error sets it back.
     */
    private void toggleLike(View view) {
        if (feed == null) {
            return;
        }
        if (!feed.isIsLike()) {
            feed.setIsLike(true);
            mViewModel.likeFeed(feed.getFeedId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    feed.setIsLike(false);
                }

                @Override
                public void onSuccess(String s) {
                    if (isFinishing()) {
                        return;
                    }
                    feed.setIsLike(true);
                    // The count is raised here and shown when the observer redraws the post from
                    // feedDetail.
                    feed.setLikeNumber(feed.getLikeNumber() + 1);
                    // 添加用户头像
                    UserBean userBean = UserManager.getInstance().getUserBean();
                    if (userBean != null) {
                        LikeBean likeBean = new LikeBean();
                        likeBean.setHeadPicUrl(userBean.getHeadPicUrl());
                        likeBean.setSex(userBean.getSex());
                        likeBean.setUserId((int) userBean.getUserId());
                        // The own user is put first in the liker list shown by likeAdapter.
                        likeAdapter.addData(0, likeBean);
                        binding.likeIcon.setVisibility(View.VISIBLE);
                        binding.likeLabel.setVisibility(View.VISIBLE);
                        binding.likeRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // Posting feedDetail reruns its observer. That rebinds the counts and icons;
                    // the intent's action has already been used and does not run again.
                    mViewModel.feedDetail.postValue(feed);

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOneReply(FamilyFeedBean.ReplayBeansBean replayBeansBean) {
        if (replayBeansBean == null) {
            return;
        }
        commentMode = false;
        replyBean = replayBeansBean;
        FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean userInfoBean = replayBeansBean.getUserInfoBean();
        if (userInfoBean != null) {
            StringBuilder sb = new StringBuilder(getString(R.string.replay));
            int replyStart = sb.length();
            sb.append(userInfoBean.getNickName());
            sb.append(":");
            int replyEnd = sb.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(FamilyFeedHelper.getRoleColor(replayBeansBean.getUserType()));
            replyHint = new SpannableString(sb);
            // The span runs from the end of the reply string to after the colon; the cursor is
            // then placed after the prefix so typing follows it.
            replyHint.setSpan(colorSpan, replyStart, replyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.inputEdit.setText(replyHint);
            binding.inputEdit.setSelection(replyHint.length());
            commentMode = false;
            showKeyboard(binding.inputEdit);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Waits a second before asking for the next page; page is raised inside the runnable, so
        // bindLikes sees the new value when the result arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                mViewModel.loadFeedLikes(feed.getFeedId(), feed.getUserId(), page);
            }
        }, 1000);
    }

    /**
     * Opens the detail with no entry action.
     */
    public static void start(final Context context, final FamilyBean familyBean, FamilyFeedBean feed, int position) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("data", feed);
        intent.putExtra("familyBean", familyBean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * action is one of the values handled in handleEntryAction; replyBean is read only for action
     * 3.
     */
    public static void startWithReply(final Context context, final FamilyBean familyBean, FamilyFeedBean feed, int position, int action, FamilyFeedBean.ReplayBeansBean replyBean) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("data", feed);
        intent.putExtra("position", position);
        intent.putExtra("familyBean", familyBean);
        intent.putExtra("action", action);
        intent.putExtra("replayBeansBean", replyBean);
        context.startActivity(intent);
    }

    /**
     * No "familyBean" is put, so family is null and the kick dialog takes the family from the
     * post.
     */
    public static void startForFeed(final Context context, FamilyFeedBean feed, int position, int action) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("data", feed);
        intent.putExtra("position", position);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }
}
