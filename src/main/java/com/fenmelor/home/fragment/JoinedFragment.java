/*
 * Lists the rooms the current user has joined, paging requests through UserProfileViewModel and
 * receiving every page through one LiveData observer. Refresh resets the page to 1, and load-more
 * increments it before asking. The observer then replaces or appends rows, re-sorts the whole list
 * by room user count and closes the refresh or load-more state. Tapping a row checks and then
 * joins the room, and long-pressing hands off to ItemLongClickListener.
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
import com.fenmelor.user.adapter.JoinAdapter;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.lee.module_base.api.bean.room.JoinRoomBean;
import com.lee.module_base.base.db.CountryItemDbHelper;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JoinedFragment extends BaseFragment {

    private JoinAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ErrorAndEmptyManager emptyManager;
    UserProfileViewModel viewModel;//我加入的房间
    /**
     * One-based page number shared by the request and the observer. The observer reads it to tell
     * a first page, which replaces the rows, from a later page, which appends to them.
     */
    int page = 1;//page

    private void requestJoinedRooms(){
          // Nothing is returned here; the result arrives later in the getJoinRoomData observer set
          // up in initData.
          viewModel.getJoinRoomList(page,UserManager.getInstance().getUserId()+"");
    }

    private void loadNextPage(RefreshLayout refreshLayout){
        // Incremented before the request, so a failed later page must undo it in the observer.
        page++;
        requestJoinedRooms();
    }

    public static JoinedFragment newInstance() {
        Bundle args = new Bundle();
        JoinedFragment fragment = new JoinedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View rootView){
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.sr_refresh);
        emptyManager = new ErrorAndEmptyManager(rootView);

        adapter = new JoinAdapter(new ArrayList<>());
        // The country map is loaded once, when the view is built, and handed to the adapter.
        adapter.setCountryMap(CountryItemDbHelper.Companion.loadMap());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestJoinedRooms();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            private void joinRoom(JoinRoomBean.ListBean item){
                AudioRoomManager.getInstance().joinRoom(getActivity(), item.getRoomId(), "", 13);
            }
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JoinRoomBean.ListBean data = (JoinRoomBean.ListBean) adapter.getItem(position);
                if (data != null) {
                    // The join itself runs only through the callback passed to checkJoinRoom.
                    AudioRoomManager.getInstance().checkJoinRoom(getActivity(), data.getRoomId(), () -> joinRoom(data));
                }
            }
        });

        adapter.setOnItemLongClickListener(new ItemLongClickListener(this));

    }

    private static int compareUserCount(JoinRoomBean.ListBean bean1, JoinRoomBean.ListBean bean2){
        // Subtracting the first count from the second sorts in descending order. Counts 10 and 25
        // give 25 - 10 = 15, so the 25-user room comes first.
        return bean2.getRoomUserCount() - bean1.getRoomUserCount();
    }

    public static Comparator<JoinRoomBean.ListBean> userCountComparator = (o1, o2) -> compareUserCount(o1,o2);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_joined;
    }

    @Override
    protected void initData(View view) {
        // initView must run first, because the observer below uses the adapter, refresh layout and
        // empty manager.
        initView(view);
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        viewModel.getJoinRoomData().observe(this, new Observer<JoinRoomBean>() {
            @Override
            public void onChanged(JoinRoomBean bean) {
                if (bean == null || bean.getList() == null) {
                    if (page == 1) {
                        emptyManager.showError();
                    } else {
                        // Rolls back the increment from loadNextPage. A failed page 3 sets page
                        // back to 2, so the next load-more asks for page 3 again.
                        page--;
                    }
                    // Both states are finished as failed because the request may have come from
                    // either a pull-to-refresh or a load-more.
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }else{
                    List<JoinRoomBean.ListBean> data = bean.getList();
                    LogUtils.iTag("mydata","join list:"+data.size());
                    if (!data.isEmpty()) {
                        if (page == 1) {
                            adapter.getData().clear();
                        }
                        adapter.getData().addAll(data);
                        // The whole accumulated list is re-sorted after each append, so rows from
                        // a later page can land above earlier ones.
                        Collections.sort(adapter.getData(),userCountComparator);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        if (page == 1) {
                            emptyManager.showEmpty();
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page ends paging without decrementing page.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Triggers onRefresh and so the first page-1 request. It comes last so that viewModel and
        // the observer already exist.
        refreshLayout.autoRefresh();
    }
}
