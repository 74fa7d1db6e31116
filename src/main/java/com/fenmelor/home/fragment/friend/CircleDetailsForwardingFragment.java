/*
 * Shows the paged list of forwards of one feed, fetched 30 rows at a time through
 * FriendViewModel.getForwarding and drawn by MomentsDetailsForwardingAdapter. Nothing loads until
 * the fragment is first visible. Then onFirstVisible reads feedId from the arguments, initView
 * wires the views, the observers and the EventBus registration, and reload asks for page 1. The
 * page field is shared by the request methods, which send it, and the list observer, which
 * replaces the rows on page 1, appends them on later pages and moves page on only when rows
 * arrive. EventBus events of type 2 either reload from page 1 after one second or remove a single
 * row.
 */
package com.fenmelor.home.fragment.friend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.FragmentMomentsDetailsCommentsBinding;
import com.fenmelor.home.adapter.MomentsDetailsForwardingAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.event.CircleDetailsEvent;
import com.lee.module_base.api.bean.friend.CircleUpdataListBean;
import com.lee.module_base.api.bean.friend.CommentListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;

import com.fenmelor.home.event.FeedRemoveEvent;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so that RxViewUtils can hand it clicks, and OnLoadMoreListener so that
 * scrolling to the bottom of the refresh layout calls onLoadMore.
 */
public class CircleDetailsForwardingFragment extends BaseLazyFragment2<FriendViewModel, FragmentMomentsDetailsCommentsBinding> implements Consumer<View>, OnLoadMoreListener {
    /**
     * Read from the arguments bundle, which newInstance fills with the id.
     */
    private String feedId;
    private ErrorAndEmptyManager emptyManager;
    private MomentsDetailsForwardingAdapter adapter;
    /**
     * Next 1-based page to request. reload resets it to 1 and the list observer adds one after
     * each non-empty result; after a first page of 30 rows it is 2, so the next load-more sends
     * "2".
     */
    private int page = 1;


    /**
     * Receives clicks on the comments layout registered in initView.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {

        }
    }

    private void loadForwarding(boolean isRefresh) {
        // Page and page size go to the view model as strings, with the size fixed at "30";
        // isRefresh is passed through unchanged.
        mViewModel.getForwarding(feedId, "" + page, "30", isRefresh);
    }

    /**
     * Target of the RxTimer in reload; it sends the same request as a direct load.
     */
    private void loadDelayed(boolean isRefresh, long time) {
        loadForwarding(isRefresh);
    }

    /**
     * Stores the id under "feedId", the key that onFirstVisible reads back.
     */
    public static CircleDetailsForwardingFragment newInstance(String feedId) {
        Bundle args = new Bundle();
        args.putString("feedId", feedId);
        CircleDetailsForwardingFragment fragment = new CircleDetailsForwardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moments_details_comments;
    }

    @Override
    protected void initData(View rootView) {

    }

    /**
     * Page is reset first so the observer replaces the list instead of appending. With isMoreData
     * the request waits 1000 ms on an RxTimer tied to this fragment; otherwise it is sent at once.
     */
    private void reload(boolean isMoreData, boolean isRefresh) {
        page = 1;
        if (isMoreData) {
            RxTimer.delay(this, 1000, time -> loadDelayed(isRefresh, time));
        } else {
            loadForwarding(isRefresh);
        }
    }

    private void initView() {
        EventBusUtils.register(this);
        // Pull-to-refresh is off, so more rows are only requested through load-more at the bottom
        // of the list.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());
        binding.commentsText.setText(ResourceHelper.getString(R.string.text_all_forwarding));

        // getView() is only non-null once the view exists, which holds here because initView runs
        // from onFirstVisible.
        RxViewUtils.setOnClickListeners(getView().findViewById(R.id.commentsLayout), this, 0);
        adapter = new MomentsDetailsForwardingAdapter(R.layout.item_moments_details_comments, getActivity());
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each adapter item is cast to CommentReplayModelBean, so the adapter must hold
                // only that type.
                CommentReplayModelBean commentListBean = (CommentReplayModelBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.headImageIv:
                        //跳转到个人界面
                        openUserProfile(commentListBean.getUserId() + "");
                        break;

                    case R.id.commentTv:
                        // A row written by the signed-in user posts event code 5 with the row's
                        // feed id; any other row posts code 4 with the row's user id. The position
                        // travels with both.
                        if (UserManager.getInstance().getUserId() == commentListBean.getUserId()) {
                            EventBus.getDefault().post(new CircleDetailsEvent(position, 5, commentListBean.getFeedId(), "", "", ""));
                        } else {
                            EventBus.getDefault().post(new CircleDetailsEvent(position, 4, commentListBean.getUserId() + "", "", "", ""));
                        }
                        break;
                }

            }
        });

        mViewModel.getForwardingList().observe(this, new Observer<CommentListBean>() {
            @Override
            public void onChanged(CommentListBean bean) {
                // A null, null-list or empty response shows the empty view only on page 1. On
                // later pages the rows stay, page is not moved on, and the next load-more asks for
                // the same page again.
                if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
                    emptyManager.hideAll();
                    if (page == 1) {
                        adapter.setNewData(bean.getList());
                    } else {
                        adapter.addData(bean.getList());
                    }
                    // Counts up only after rows arrive, so onLoadMore always requests the page
                    // after the last one shown.
                    page++;
                } else {
                    if (page == 1) {
                        emptyManager.showEmpty2();
                    }
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Observed with the fragment as owner, so it is removed when the fragment is destroyed.
        // Any state other than 1 dismisses the dialog.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 1) {
                    LoadingDialog.getInstance(getActivity()).show();
                } else {
                    LoadingDialog.getInstance(getActivity()).dismiss();
                    // Any end of loading stops both the load-more and the refresh indicators.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void openUserProfile(String id) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the fragment gets no bus events once it is
        // destroyed.
        EventBusUtils.unregister(this);
    }


    @Override
    protected void onFirstVisible() {
        // Without arguments feedId stays null, and the requests carry a null id.
        feedId = getArguments() != null ? getArguments().getString("feedId") : null;
        initView();
        // Loads the first page at once with isRefresh set to true.
        reload(false, true);
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page, which the observer has already moved past the rows shown.
        loadForwarding(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CircleUpdataListBean bean) {
        // Only type 2 events are meant for this list; they reload from page 1 after the one-second
        // delay, with isRefresh false.
        if (null != bean && 2 == bean.type) {
            reload(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(FeedRemoveEvent bean) {
        // The row at bean.position is removed straight from the adapter's data and the whole list
        // is redrawn. The position must be a valid index, or List.remove throws
        // IndexOutOfBoundsException; the page field is left as it is.
        if (null != bean && 2 == bean.type) {
            emptyManager.hideAll();
            adapter.getData().remove(bean.position);
            adapter.notifyDataSetChanged();
        }
    }
}
