package com.fenmelor.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.adapter.HomeRoomAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.contract.HomeRoomView;

import app.presenter.HomeRoomPresenter;

/**
 * This screen pages rooms through HomeRoomPresenter refresh and loadMore. All banner and
 * recommendation callbacks are left empty.
 */
@Deprecated
public class FeedNewRoomFragment extends AbstractBaseFragment<HomeRoomPresenter> implements HomeRoomView {
    private RecyclerView roomRecycler;
    private SmartRefreshLayout refreshLayout;
    private HomeRoomAdapter roomAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_new_feed;
    }

    private void initRoomList() {
        layoutManager = new LinearLayoutManager(getContext());
        roomAdapter = new HomeRoomAdapter(R.layout.item_new_feed_layout, new ArrayList<>(), true);
        roomRecycler.setAdapter(roomAdapter);
        roomRecycler.setLayoutManager(layoutManager);

        roomAdapter.setHeaderAndEmpty(true);
        refreshLayout.autoRefresh();
        roomAdapter.setOnItemClickListener((adapter, view, position) -> onRoomClick(adapter, view, position));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
    }

    private void joinRoom5(RoomBean roomBean, int position) {
        AudioRoomManager.getInstance().joinRoom(getContext(), roomBean.getRoomId(), "", roomBean.isShowReward(),24);
        markRoomFootprint(roomBean.getRoomId(), position);
    }

    private void onRoomClick(BaseQuickAdapter adapter, View view, int position) {
        // The position can fall outside the data, and some rows may not be RoomBean. Both cases
        // are dropped before casting.
        if (adapter.getData().size() <= position) {
            return;
        }
        if (!(adapter.getItem(position) instanceof RoomBean)) {
            return;
        }
        RoomBean roomBean = (RoomBean) adapter.getItem(position);
        if (roomBean != null) {
            // The position is captured here so that the footprint update after joining refreshes
            // this same row.
            AudioRoomManager.getInstance().checkJoinRoom(requireActivity(), roomBean.getRoomId(), () -> joinRoom5(roomBean, position));
        }
    }

    @Override
    protected void initData(View view) {

        // Views must be found before initRoomList, which wires them up. The first page is then
        // requested.
        roomRecycler = view.findViewById(R.id.rcl_view);
        refreshLayout = view.findViewById(R.id.refresh_layout_new);
        initRoomList();
        presenter.refresh();
    }

    @Override
    public void showBanners(List<BannerItemBean> list, int type) {

    }

    @Override
    public void showGameBanners(List<GameBannerItemBean> list, int category) {

    }

    @Override
    public void showRecommendedRooms(List<RoomBean> list) {

    }


    @Override
    public void showRooms(List<RoomBean> list) {
        // Results that arrive once isFinish() holds are dropped, and neither the refresh layout
        // nor the adapter is touched.
        if (isFinish()) {
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        roomAdapter.initTag();
        roomAdapter.setNewData(list);
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void error(int code) {

    }

    /**
     * 更新房间足迹
     */
    public void markRoomFootprint(long roomId, int position) {
        // The mark is set by room id, but only the row at the given position is redrawn.
        roomAdapter.setFootMark(roomId, true);
        roomAdapter.refreshNotifyItemChanged(position);
    }
}
