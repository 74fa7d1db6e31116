/*
 * Shows a feed's comments in pages and lets the user like, delete or reply to them. processLogic
 * wires the adapter and asks FamilyViewModel for page 1. Every page arrives through replyList into
 * showComments, which uses the page field to choose between replacing and appending, so page must
 * match the request in flight. Likes and deletions go through view-model calls whose callbacks
 * update the list in place, and new comments come in from the EventBus.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.FragmentFeedDetailsCommentBinding;
import com.fenmelor.home.adapter.FeedDetailReplayAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.family.AddOneReply;
import com.lee.module_base.api.bean.family.EReplyNumberBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment tab of a family feed's detail page. Comments load in pages of 10 (FamilyViewModel
 * loadComments). Tapping a comment posts it on the EventBus, which puts FeedDetailActivity's input
 * into reply mode; the like icon likes it; the "more" icon deletes a comment of one's own (or any
 * comment on one's own feed) and posts EReplyNumberBean. Comments sent from the activity arrive as
 * AddOneReply and go on top.
 */
public class FeedDetailsCommentFragment extends BaseVMFragment<FamilyViewModel, FragmentFeedDetailsCommentBinding> {

    /**
     * A page shorter than this tells showComments the list has ended.
     */
    private static final int PAGE_SIZE = 10;

    private String feedId;
    private int feedUserId;
    /**
     * Number of the last page requested; load-more raises it before the request and a failed page
     * lowers it again.
     */
    private int page = 1;
    private FeedDetailReplayAdapter adapter;

    /**
     * The family and the feed's list position are not needed here: the activity posts the
     * list-position events itself.
     */
    public static FeedDetailsCommentFragment newInstance(FamilyFeedBean feed, FamilyBean family, int position) {
        FeedDetailsCommentFragment fragment = new FeedDetailsCommentFragment();
        Bundle args = new Bundle();
        // A null feed leaves feedId null, and then processLogic never loads comments.
        args.putString("feedId", feed == null ? null : feed.getFeedId());
        args.putInt("feedUserId", feed == null ? 0 : feed.getUserId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_details_comment;
    }

    @Override
    protected void initData(View view) {
        Bundle args = getArguments();
        if (args != null) {
            feedId = args.getString("feedId");
            feedUserId = args.getInt("feedUserId");
        }
        // Registered here so AddOneReply events reach onReplyAdded; that handler ignores events
        // until processLogic has made the adapter.
        registerEvent();
    }

    @Override
    protected void processLogic() {
        adapter = new FeedDetailReplayAdapter(R.layout.item_feed_detail_replay, new ArrayList<>());
        binding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, pos) -> {
            FamilyFeedBean.ReplayBeansBean item = adapter.getItem(pos);
            // The tapped comment itself is the event, for the activity to reply to it.
            if (item != null) EventBus.getDefault().post(item);
        });
        adapter.setOnItemChildClickListener((a, v, pos) -> {
            FamilyFeedBean.ReplayBeansBean item = adapter.getItem(pos);
            if (item == null) return;
            int id = v.getId();
            if (id == R.id.iv_head) {
                UserProfileActivity.Companion.jumpActivity(getContext(), String.valueOf(item.getUserId()));
            } else if (id == R.id.iv_like) {
                like(item, pos);
            } else if (id == R.id.iv_more) {
                confirmDelete(item);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.loadComments(feedId, page);
        }, binding.commentRecyclerView);
        mViewModel.replyList.observe(getViewLifecycleOwner(), this::showComments);
        // Reset before the first load so showComments replaces the list rather than appending.
        page = 1;
        if (feedId != null) mViewModel.loadComments(feedId, page);
    }

    private void showComments(List<FamilyFeedBean.ReplayBeansBean> list) {
        List<FamilyFeedBean.ReplayBeansBean> data = list == null ? new ArrayList<>() : list;
        if (page == 1) adapter.setNewData(data);
        else adapter.addData(data);
        // A null list is a failed load: on page 3 it steps back to 2, so the next load-more asks
        // for page 3 again, and on page 1 the list is left empty. Example: a page of 7 items ends
        // loading, while a page of 10 leaves load-more open.
        if (list == null) {
            if (page > 1) page--;
            adapter.loadMoreFail();
        } else if (data.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void like(FamilyFeedBean.ReplayBeansBean item, int pos) {
        // An already liked comment is not sent again.
        if (item.isIsLike()) return;
        mViewModel.replyLike(item.getId(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (isFinish()) return;
                item.setIsLike(true);
                item.setLikeNumber(item.getLikeNumber() + 1);
                // Adapter positions count header views, so the data index is shifted by them to
                // redraw the right row.
                adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
            }

            @Override
            public void onError(ApiException e) {
                mViewModel.handleError(e);
            }
        });
    }

    private void confirmDelete(FamilyFeedBean.ReplayBeansBean item) {
        UserManager user = UserManager.getInstance();
        // Only the comment's author or the feed's owner gets the dialog; for anyone else the icon
        // does nothing.
        if (!user.isSelf(item.getUserId()) && !user.isSelf(feedUserId)) return;
        new TwoButtonDialog(requireContext())
                .setContent(getString(R.string.are_you_sure_delete))
                .setSure(R.string.sure, () -> mViewModel.deleteReply(item.getId(), new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isFinish()) return;
                        // Looked up by item rather than the tapped position, since the list may
                        // have shifted while the request ran (a reply added on top moves every
                        // row).
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) adapter.remove(index);
                        // Tells listeners that a comment is gone.
                        EventBus.getDefault().post(new EReplyNumberBean());
                    }

                    @Override
                    public void onError(ApiException e) {
                        mViewModel.handleError(e);
                    }
                }))
                .setCancel(R.string.cancel, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyAdded(AddOneReply event) {
        if (event == null || event.bean == null || adapter == null) return;
        adapter.addData(0, event.bean);
        // Scrolls to the new comment at the top.
        binding.commentRecyclerView.scrollToPosition(0);
    }
}
