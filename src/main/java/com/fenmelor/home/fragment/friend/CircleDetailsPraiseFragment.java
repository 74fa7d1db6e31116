/*
 * Shows the paged list of likes on one feed, fetched 30 rows at a time through
 * FriendViewModel.getPraise and drawn by MomentsDetailsPraiseAdapter built with 1. On first
 * visibility initView reads feedId, wires the views, the observers and the EventBus registration,
 * and then reload asks for page 1. The page field is shared by loadPraise, which sends it, and the
 * praise-list observer, which replaces or appends rows and moves page on only when rows arrive. An
 * empty first page also clears the adapter before the empty view shows. A CircleUpdataListBean
 * event of type 1 reloads from page 1 after one second.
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
import com.fenmelor.databinding.FragmentMomentsDetailsPraiseBinding;
import com.fenmelor.home.adapter.MomentsDetailsPraiseAdapter;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.friend.CircleUpdataListBean;
import com.lee.module_base.api.bean.friend.CommentListBean;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.view.LoadingDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnLoadMoreListener so that reaching the bottom of the list calls onLoadMore.
 */
public class CircleDetailsPraiseFragment extends BaseLazyFragment2<FriendViewModel, FragmentMomentsDetailsPraiseBinding> implements OnLoadMoreListener {
    /**
     * Read from the arguments bundle, where newInstance stores it.
     */
    private String feedId;
    private ErrorAndEmptyManager emptyManager;
    private MomentsDetailsPraiseAdapter adapter;
    /**
     * Next 1-based page to request. reload resets it to 1 and each non-empty result adds one.
     */
    private int page = 1;

    private void loadPraise(boolean isRefresh) {
        // Sends the page as a string with a fixed size of "30", along with the isRefresh flag.
        mViewModel.getPraise(feedId, "" + page, "30", isRefresh);
    }

    /**
     * Target of the RxTimer in reload; it sends the same request as a direct load.
     */
    private void loadDelayed(boolean isRefresh, long time) {
        loadPraise(isRefresh);
    }

    /**
     * The id is stored under "feedId", the key initView reads.
     */
    public static CircleDetailsPraiseFragment newInstance(String feedId) {
        Bundle args = new Bundle();
        args.putString("feedId", feedId);
        CircleDetailsPraiseFragment fragment = new CircleDetailsPraiseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moments_details_praise;
    }

    @Override
    protected void initData(View rootView) {

    }

    /**
     * Resetting page makes the next result replace the rows. isMoreData delays the request by 1000
     * ms on an RxTimer tied to this fragment.
     */
    private void reload(boolean isMoreData, boolean isRefresh) {
        page = 1;
        if (isMoreData) {
            RxTimer.delay(this, 1000, time -> loadDelayed(isRefresh, time));
        } else {
            loadPraise(isRefresh);
        }
    }


    private void initView() {
        // feedId is set here rather than in onFirstVisible; without arguments it stays null.
        if (getArguments() != null) {
            feedId = getArguments().getString("feedId");
        }
        EventBusUtils.register(this);
        // Pull-to-refresh is off, so only load-more asks for more pages.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());
        binding.praiseText.setText(ResourceHelper.getString(R.string.text_all_praise));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Same adapter and layout as the gift list, built with 1 here.
        adapter = new MomentsDetailsPraiseAdapter(R.layout.item_moments_details_praise, getActivity(), 1);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Items are cast to CommentReplayModelBean; tapping the avatar opens that user's
                // profile.
                CommentReplayModelBean commentListBean = (CommentReplayModelBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.headImageIv:
                        //跳转到个人界面
                        openUserProfile(commentListBean.getUserId() + "");
                        break;
                }
            }
        });
        mViewModel.getPraiseList().observe(this, new Observer<CommentListBean>() {
            @Override
            public void onChanged(CommentListBean bean) {
                // Non-empty results replace the rows on page 1 and append them on later pages.
                if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
                    emptyManager.hideAll();
                    if (page == 1) {
                        adapter.setNewData(bean.getList());
                    } else {
                        adapter.addData(bean.getList());
                    }
                    // Moves on only after rows arrive, so an empty later page is asked for again
                    // on the next load-more.
                    page++;
                } else {
                    if (page == 1) {
                        // On an empty first page the old rows are cleared before the empty view
                        // shows, so an earlier list does not stay under it.
                        adapter.setNewData(null);
                        emptyManager.showEmpty2();
                    }
                }
            }
        });

        // Owned by the fragment, so it lives as long as the fragment. Any state other than 1
        // dismisses the dialog.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 1) {
                    LoadingDialog.getInstance(getActivity()).show();
                } else {
                    LoadingDialog.getInstance(getActivity()).dismiss();
                    // Any state other than loading ends both indicators.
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
        // Matches the registration in initView.
        EventBusUtils.unregister(this);
    }


    @Override
    protected void onFirstVisible() {
        initView();
        // Page 1 is requested at once with isRefresh true.
        reload(false, true);
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the rows already shown.
        loadPraise(true);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CircleUpdataListBean bean) {
        // Only type 1 events reload this list, after one second and with isRefresh false.
        if (null != bean && 1 == bean.type) {
            reload(true, false);
        }
    }
}
