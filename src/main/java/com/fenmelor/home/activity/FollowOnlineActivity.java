/*
 * Lists the rooms the user follows, with pull-to-refresh and paging, and joins a room on tap.
 * Refresh and load-more set page and call requestFollowRooms, which sends the page and a list
 * version to the view model. Results come back through two LiveData observers: one stores a newly
 * received version and one merges the page into the adapter. The version is kept in SPUtils and
 * reused only while it is less than five minutes old.
 */
package com.fenmelor.home.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.home.fragment.FollowedFragment;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.FollowAdapter;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.lee.module_base.api.bean.room.FollowRoomBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.db.CountryItemDbHelper;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowOnlineActivity extends BaseMVVMActivity<UserProfileViewModel> {
    private FollowAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ErrorAndEmptyManager errorManager;
    BaseToolBar toolbar;
    /**
     * 0 means no version is held. Once set, the value is reused for every later page while the
     * activity lives.
     */
    long followVersion = 0;
    //当前页数
    int page = 1;

    /**
     * Reads the stored version only when none is held, and treats it as a millisecond timestamp.
     * If 1,000,000 is stored and now is 1,400,000, that exceeds 1,000,000 + 300,000, so 0 is sent
     * instead.
     */
    private void requestFollowRooms() {
        if (followVersion == 0) {
            followVersion = SPUtils.getInstance().getLong("FOLLOW_ROOM_LIST_VERSION");
            long current = System.currentTimeMillis();
            long timeStamp = followVersion;
            if (current > timeStamp + 1000 * 60 * 5) {
                followVersion = 0;
            }

        }
        mViewModel.getFollowRoomList(page, followVersion);
    }

    private void observeData() {
        mViewModel.getFollowVersionLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long version) {
                // A server version is stored only while none is held, so the first version
                // received is kept for the rest of the paging.
                if (followVersion == 0) {
                    followVersion = version.longValue();
                    SPUtils.getInstance().put("FOLLOW_ROOM_LIST_VERSION", followVersion);
                }
            }
        });

        mViewModel.getFollowListLiveData().observe(this, new Observer<List<FollowRoomBean>>() {
            @Override
            public void onChanged(List<FollowRoomBean> list) {
                LogUtils.iTag("mydata", "follow list:" + list.size());
                // A non-empty page replaces the list on page 1 and is appended on later pages. The
                // whole list is re-sorted after every page, so appended rooms can move above
                // earlier ones.
                if (!list.isEmpty()) {
                    if (page == 1) {
                        adapter.getData().clear();
                    }

                    adapter.getData().addAll(list);
                    Collections.sort(adapter.getData(), FollowedFragment.userCountComparator);

                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty page ends paging. Only an empty first page clears the list and
                    // shows the empty state, and refresh is finished in both cases.
                    if (page == 1) {
                        errorManager.showEmpty();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.followed_room);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorManager = new ErrorAndEmptyManager(refreshLayout);

        adapter = new FollowAdapter(new ArrayList<>());
        adapter.setCountryMap(CountryItemDbHelper.Companion.loadMap());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh share requestFollowRooms, and page decides whether the
                // observer appends or replaces.
                page++;
                requestFollowRooms();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestFollowRooms();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private void enterRoom(FollowRoomBean item) {
                AudioRoomManager.getInstance().joinRoom(FollowOnlineActivity.this, Long.parseLong(item.getRoomId()), 12);
            }

            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                FollowRoomBean item = adapter.getItem(position);
                if (item != null) {
                    // The room id arrives as a string and is parsed to a long. The join runs only
                    // from checkJoinRoom's callback.
                    AudioRoomManager.getInstance().checkJoinRoom(FollowOnlineActivity.this, Long.parseLong(item.getRoomId()) , () -> {
                        enterRoom(item);
                    });
                }

            }
        });

        // Starts the first load through the refresh listener above, with page set to 1.
        refreshLayout.autoRefresh();

    }


    @Override
    protected void processLogic() {
        initView();
        observeData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }
}
