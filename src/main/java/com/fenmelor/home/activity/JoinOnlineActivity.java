/*
 * Lists the rooms a user has joined, page by page, and opens a room when an item is tapped. The
 * user id comes from the "userId" intent extra, falling back to the logged-in user.
 * Pull-to-refresh and load-more both change pageIndex and call loadJoinRoomList. A single observer
 * on the view model's join-room data then uses pageIndex to decide whether to replace or append
 * rows and how to finish the refresh layout. onResume triggers autoRefresh, so the list reloads
 * from page 1 whenever the screen returns.
 */
package com.fenmelor.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.home.fragment.JoinedFragment;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.JoinAdapter;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.lee.module_base.api.bean.room.JoinRoomBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.db.CountryItemDbHelper;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JoinOnlineActivity extends BaseMVVMActivity<UserProfileViewModel> {
    BaseToolBar toolbar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ErrorAndEmptyManager errorAndEmptyManager;
    private JoinAdapter joinAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_online;
    }

    /**
     * 1-based page number shared by the listeners and the observer; it is moved before a request
     * and stepped back if a later page fails.
     */
    private int pageIndex = 1;

    String userId;

    @Override
    protected void processLogic() {
        userId = getIntent().getStringExtra("userId");
        // A missing or empty extra falls back to the logged-in user's id, converted to a string.
        if (TextUtils.isEmpty(userId)){
            userId = UserManager.getInstance().getUserId() + "";
        }
        LogUtils.iTag("mydata","JoinOnlineActivity:"+userId);
        initView();
    }

    private void loadJoinRoomList() {
        mViewModel.getJoinRoomList(pageIndex, userId);
    }

    private void observeJoinRoomData() {
        mViewModel.getJoinRoomData().observe(this, joiniList -> {
            // A missing response on page 1 shows the error view. On a later page, pageIndex is
            // stepped back so the next load-more retries the same page: with pages 1 and 2 loaded,
            // load-more moves it to 3, the failure returns it to 2.
            if (joiniList == null || joiniList.getList() == null) {
                if (pageIndex == 1) {
                    errorAndEmptyManager.showError();
                } else {
                    pageIndex--;
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                return;
            }
            List<JoinRoomBean.ListBean> joinBeans = joiniList.getList();
            LogUtils.iTag("mydata","join list:"+joinBeans.size());
            // Page 1 replaces the data and later pages append; the whole accumulated list is then
            // re-sorted with JoinedFragment.userCountComparator, so rows from earlier pages can
            // move.
            if (!joinBeans.isEmpty()) {
                if (pageIndex == 1) {
                    joinAdapter.getData().clear();
                }
                joinAdapter.getData().addAll(joinBeans);
                Collections.sort(joinAdapter.getData(), JoinedFragment.userCountComparator);
                joinAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            } else {
                // An empty later page keeps the current rows and only ends paging; an empty first
                // page clears the list and shows the empty state.
                if (pageIndex == 1) {
                    errorAndEmptyManager.showEmpty();
                    joinAdapter.getData().clear();
                    joinAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            refreshLayout.finishRefresh();
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.joined_room);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_view);
        errorAndEmptyManager = new ErrorAndEmptyManager(this);
        joinAdapter = new JoinAdapter(new ArrayList<>());
        joinAdapter.setCountryMap(CountryItemDbHelper.Companion.loadMap());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(joinAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the observer sees the number of the page
                // being fetched.
                pageIndex++;
                loadJoinRoomList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the observer clear the old rows when
                // data arrives.
                pageIndex = 1;
                loadJoinRoomList();
            }
        });
        joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private void joinRoom(JoinRoomBean.ListBean item) {
                int roomType = 13;
                AudioRoomManager.getInstance().joinRoom(JoinOnlineActivity.this, item.getRoomId(), roomType);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JoinRoomBean.ListBean item = (JoinRoomBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    // 进入房间检验
                    AudioRoomManager.getInstance().checkJoinRoom(JoinOnlineActivity.this, item.getRoomId(), () -> {
                        joinRoom(item);
                    });
                }
            }
        });

        observeJoinRoomData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires the refresh listener on every resume, reloading from page 1.
        refreshLayout.autoRefresh();
    }
}
