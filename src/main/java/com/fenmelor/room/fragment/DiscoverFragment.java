package com.fenmelor.room.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.adapter.HotRoomAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RoomPresenter;
import com.fenmelor.home.bean.RoomItem;
import app.contract.DiscoverView2;

/**
 * Grid of rooms, three per row, driven by RoomPresenter. The adapter starts with an empty list,
 * and only setRoomData fills it.
 */
public class DiscoverFragment extends AbstractBaseFragment<RoomPresenter> implements DiscoverView2 {
    private RecyclerView recyclerView;
    private HotRoomAdapter adapter;


    private void initObserver() {
        presenter.refresh();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_discover);
        GridLayoutManager layManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layManager);
        adapter = new HotRoomAdapter(new ArrayList<>());
        adapter.setRankMode(true);
        recyclerView.setAdapter(adapter);
        // Header rows and rows without a room are ignored. A tap on a room first goes through
        // checkJoinRoom, and only its callback moves the user to that room.
        adapter.setOnItemClickListener((rapter, view1, i) -> {
            RoomItem itemData = (RoomItem) adapter.getItem(i);
            if (itemData != null && getContext() != null) {
                if (itemData.t != null) {
                    AudioRoomManager.getInstance().checkJoinRoom(requireActivity(), itemData.t.getRoomId(), () ->
                            AudioRoomManager.getInstance().toOtherRoom(requireActivity(), itemData.t.getRoomId()));
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        // The view must be built before the first refresh, because setRoomData writes into the
        // adapter created in initView.
        initView(view);
        initObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void error(int ret) {

    }

    @Override
    public void setRoomData(List<RoomItem> items) {
        adapter.setNewData(items);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible to the user it refreshes again, in addition to the
        // refresh in initData.
        if (isVisibleToUser) {
            presenter.refresh();
        }
    }
}
