/*
 * Lists the gifts sent to a feed, page by page, and keeps the list current. reload and load-more
 * ask FamilyViewModel for a page, giftReplyList delivers it to showGifts, and the page field
 * decides whether it replaces or extends the list. EventBus events add one gift on top or start
 * again from page 1.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.FragmentFeedDetailsGiftBinding;
import com.fenmelor.home.adapter.FamilyFeedGiftAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.family.AddOneGift;
import com.lee.module_base.api.bean.family.EFeedGiftRefreshBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.base.fragment.BaseVMFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift tab of a family feed's detail page: the gifts sent to the feed, in pages of 10
 * (FamilyViewModel loadGiftList). A gift sent from the activity arrives as AddOneGift and goes on
 * top; EFeedGiftRefreshBean reloads the first page.
 */
public class FeedDetailsGiftFragment extends BaseVMFragment<FamilyViewModel, FragmentFeedDetailsGiftBinding> {

    private static final int PAGE_SIZE = 10;

    private String feedId;
    /**
     * Last page requested; showGifts reads it to tell the first page from later ones, so reload
     * resets it before loading.
     */
    private int page = 1;
    private FamilyFeedGiftAdapter adapter;

    public static FeedDetailsGiftFragment newInstance(FamilyFeedBean feed) {
        FeedDetailsGiftFragment fragment = new FeedDetailsGiftFragment();
        Bundle args = new Bundle();
        args.putString("feedId", feed == null ? null : feed.getFeedId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_details_gift;
    }

    @Override
    protected void initData(View view) {
        if (getArguments() != null) feedId = getArguments().getString("feedId");
        // Events may arrive before processLogic; both handlers check the adapter first.
        registerEvent();
    }

    @Override
    protected void processLogic() {
        adapter = new FamilyFeedGiftAdapter(R.layout.item_feed_detail_gift, new ArrayList<>());
        binding.giftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.giftRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, pos) -> {
            // Gift rows use the comment item type; only the icon opens the sender's profile.
            FamilyFeedBean.ReplayBeansBean item = adapter.getItem(pos);
            if (item != null && v.getId() == R.id.iv_icon) {
                UserProfileActivity.Companion.jumpActivity(getContext(), String.valueOf(item.getUserId()));
            }
        });
        // Raises page before asking, so the response is appended.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mViewModel.loadGiftList(feedId, page);
        }, binding.giftRecyclerView);
        mViewModel.giftReplyList.observe(getViewLifecycleOwner(), this::showGifts);
        reload();
    }

    private void reload() {
        page = 1;
        // With no feed id nothing loads and the list stays empty.
        if (feedId != null) mViewModel.loadGiftList(feedId, page);
    }

    private void showGifts(List<FamilyFeedBean.ReplayBeansBean> list) {
        List<FamilyFeedBean.ReplayBeansBean> data = list == null ? new ArrayList<>() : list;
        if (page == 1) adapter.setNewData(data);
        else adapter.addData(data);
        // A null list means the page failed: page steps back one (page 4 to 3) so load-more
        // retries the same page; fewer than 10 items ends paging.
        if (list == null) {
            if (page > 1) page--;
            adapter.loadMoreFail();
        } else if (data.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftAdded(AddOneGift event) {
        if (event == null || event.bean == null || adapter == null) return;
        // Put first without reloading, so the new gift shows at once.
        adapter.addData(0, event.bean);
        binding.giftRecyclerView.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRefresh(EFeedGiftRefreshBean event) {
        // Restarts at page 1; the response replaces the whole list.
        if (adapter != null) reload();
    }
}
