/*
 * Lists the rooms the user follows, sorted by room user count from high to low, with
 * pull-to-refresh and paged load-more through UserProfileViewModel. onResume starts an automatic
 * refresh, which sets pageIndex to 1 and calls loadFollowList. Results arrive on the follow-list
 * LiveData: page 1 replaces the adapter data, later pages append, and the whole list is then
 * re-sorted. A follow version from the view model is cached in SharedPreferences and sent with
 * each request, but is dropped once it is more than 300000 ms behind the current time. Tapping a
 * row joins that room after checkJoinRoom; a long press opens the unfollow dialog.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.FollowAdapter;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.lee.module_base.api.bean.room.FollowRoomBean;
import com.lee.module_base.base.db.CountryItemDbHelper;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FollowedFragment extends BaseFragment {
    UserProfileViewModel viewModel;
    /**
     * 0 means no version is known. It is set only once from the LiveData and is also stored under
     * FOLLOW_ROOM_LIST_VERSION.
     */
    long followVersion=0;
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it.
     */
    int pageIndex=1;

    @Override
    protected void initData(View view) {
        initView(view);
        viewModel=ViewModelProviders.of(this).get(UserProfileViewModel.class);
        viewModel.getFollowVersionLiveData().observe(this, new Observer<Long>(){
            @Override
            public void onChanged(Long followVersionL) {
                if(followVersionL==null){
                    return;
                }
                // Only the first version received is kept; later values are ignored while this
                // field is non-zero.
                if(followVersion==0){
                    followVersion=followVersionL;
                    SPUtils.getInstance().put("FOLLOW_ROOM_LIST_VERSION",followVersion);
                }
            }
        });
        viewModel.getFollowListLiveData().observe(this, new Observer<List<FollowRoomBean>>() {
            @Override
            public void onChanged(List<FollowRoomBean> followRoomBeans) {
                LogUtils.iTag("mydata","follow list:"+followRoomBeans.size());
                if(!followRoomBeans.isEmpty()) {
                    // Page 1 clears the old rows so a refresh replaces them. Sorting runs over the
                    // whole list after appending, so rows from earlier pages can move too.
                    if (pageIndex == 1) {
                        adapter.getData().clear();
                    }
                    adapter.getData().addAll(followRoomBeans);
                    Collections.sort(adapter.getData(),userCountComparator);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }else{
                    // An empty page 1 shows the empty state and clears the rows. An empty page of
                    // any number marks that there is no more data.
                    if(pageIndex==1){
                        emptyManager.showEmpty();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishRefresh();

            }
        });
    }

    /**
     * Sorts by user count, highest first: for counts "12" and "30" the comparator returns 18, so
     * the room with 30 comes first. A count that is not numeric makes parseInt throw.
     */
    public static Comparator<FollowRoomBean> userCountComparator=(a,b)->{
        return compareUserCount(a,b);
    };
    private static int compareUserCount(FollowRoomBean a,FollowRoomBean b){
        return Integer.parseInt(b.getRoomUserCount())-Integer.parseInt(a.getRoomUserCount());
    }
    private ErrorAndEmptyManager emptyManager;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FollowAdapter adapter;
    public static FollowedFragment newInstance() {
        Bundle args = new Bundle();
        FollowedFragment fragment = new FollowedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View view){
        emptyManager=new ErrorAndEmptyManager(view);
        recyclerView=view.findViewById(R.id.rv_user_list);
        refreshLayout=view.findViewById(R.id.smart_refresh);
        adapter=new FollowAdapter(new ArrayList<>());
        adapter.setCountryMap(CountryItemDbHelper.Companion.loadMap());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Asks for the page after the current one; the reply is handled by the follow-list
        // observer.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex=pageIndex+1;
                loadFollowList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex=1;
                loadFollowList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowRoomBean followRoomBean=(FollowRoomBean)adapter.getItem(position);
                if(followRoomBean==null){
                    return ;
                }
                // The join only happens through the callback given to checkJoinRoom. The room id
                // string must parse as a long.
                AudioRoomManager.getInstance().checkJoinRoom(getActivity(),
                        Long.parseLong(followRoomBean.getRoomId()),()->{ joinFollowedRoom(followRoomBean); });
            }

            private void joinFollowedRoom(FollowRoomBean followRoomBean){
                AudioRoomManager.getInstance().joinRoom(getActivity(),
                        Long.parseLong(followRoomBean.getRoomId()), "", 12);
            }
        });
        // Unfollowing is handled by the separate long-click, dialog and callback classes in this
        // package.
        adapter.setOnItemLongClickListener(new UnfollowLongClickListener(this));
    }

    private void loadFollowList(){
        // A version of 0 is refreshed from storage. If the stored value plus 300000 is earlier
        // than now, it is treated as expired and 0 is sent; for example, a stored 1000000 with a
        // current time of 1400000 resets to 0.
        if(followVersion==0){
            followVersion= SPUtils.getInstance().getLong("FOLLOW_ROOM_LIST_VERSION");
            if(System.currentTimeMillis()>(followVersion+300000L)){
                followVersion=0;
            }
        }
        viewModel.getFollowRoomList(pageIndex,followVersion);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_followed;
    }
}
