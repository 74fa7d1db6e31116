/*
 * Shows two three-column grids of audio rooms for one family and switches to an empty page when
 * both come back empty. The upper grid is fed by the view model's memberRooms and the lower one by
 * its userRooms. A pull or automatic refresh resets a counter of outstanding loads to two and asks
 * the view model for both lists by family.getFamily(). Each list callback decrements that counter
 * and sets its own title and grid, and the empty-page decision waits until the counter reaches
 * zero. Tapping a room passes it to AudioRoomManager.checkJoinRoom, which is handed the actual
 * join as a callback.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.FragmentFamilyChatRoomBinding;
import com.fenmelor.home.activity.FamilyActivity;
import com.fenmelor.home.adapter.FamilyChatRoomAdapter;
import com.fenmelor.home.adapter.FamilyInRoomAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.user.view.GridSpacingItemDecoration;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.ScreenUtil;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FamilyChatRoomFragment extends BaseLazyFragment2<FamilyViewModel, FragmentFamilyChatRoomBinding> implements OnRefreshListener, FamilyActivity.FamilyInfoListener {

    /**
     * Number of the two room lists still awaited in the current refresh; onRefresh sets it to 2
     * and each list callback takes one off, so the empty check waits for both.
     */
    private int pendingRequests = 2;
    private ErrorAndEmptyManager errorManager;
    private FamilyChatRoomAdapter chatRoomAdapter;
    private FamilyInRoomAdapter inRoomAdapter;
    private FamilyBean family;


    /**
     * Acts only once both lists have arrived and relies on showMemberRooms and showMembers having
     * already set the title views; e.g. empty member rooms with two user rooms leaves titleView
     * GONE and subtitleView VISIBLE, so the empty page is hidden.
     */
    private void updateEmptyState() {
        if (pendingRequests != 0) return;

        // 两个标题都隐藏说明两个房间列表都为空，显示缺省页面，否则隐藏缺省页面
        if (binding.subtitleView.getVisibility() == View.GONE && binding.titleView.getVisibility() == View.GONE) {
            errorManager.showEmpty2();
        } else {
            errorManager.hideAll();
        }
    }

    /**
     * Reads back the family that newInstance stored under "data"; with no arguments, family keeps
     * its current value.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            family = (FamilyBean) bundle.getSerializable("data");
        }
    }

    /**
     * Callback for memberRooms: a null or empty list hides the upper title and grid, otherwise the
     * adapter's data is replaced by the list.
     */
    private void showMemberRooms(List<RoomBean> rooms) {
        pendingRequests--;
        if (rooms != null && rooms.size() != 0) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.messageList.setVisibility(View.VISIBLE);
            chatRoomAdapter.setNewData(rooms);
        } else {
            binding.titleView.setVisibility(View.GONE);
            binding.messageList.setVisibility(View.GONE);
        }
        // Both callbacks finish the refresh, so the indicator stops as soon as the first list
        // arrives, not when both have.
        binding.refreshLayout.finishRefresh();
        updateEmptyState();
    }

    /**
     * Callback for userRooms, handled like showMemberRooms but for the lower subtitle and
     * memberList grid.
     */
    private void showMembers(List<RoomBean> rooms) {
        pendingRequests--;
        if (rooms != null && rooms.size() != 0) {
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.memberList.setVisibility(View.VISIBLE);
            inRoomAdapter.setNewData(rooms);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            binding.memberList.setVisibility(View.GONE);
        }
        binding.refreshLayout.finishRefresh();
        updateEmptyState();
    }

    /**
     * 加入家族房间
     *
     * @param roomBean 房间信息
     */
    private void joinChatRoom(RoomBean roomBean) {
        AudioRoomManager.getInstance().joinRoom(getContext(), roomBean.getRoomId(), 17);
    }

    /**
     * Makes the same join call as joinChatRoom, used for taps in the lower grid.
     */
    private void joinMemberRoom(@NonNull RoomBean roomBean) {
        AudioRoomManager.getInstance().joinRoom(getContext(), roomBean.getRoomId(), 17);
    }


    /**
     * Looks up the tapped room by position in inRoomAdapter and, if there is one, leaves the join
     * to the callback given to checkJoinRoom.
     */
    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomBean roomBean = inRoomAdapter.getItem(position);
        if (roomBean != null) {
            AudioRoomManager.getInstance().checkJoinRoom(getActivity(), roomBean.getRoomId(), () -> joinMemberRoom(roomBean));
        }
    }


    /**
     * Puts the family in the arguments bundle under "data" so loadArguments can read it back
     * later.
     */
    public static FamilyChatRoomFragment newInstance(FamilyBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        FamilyChatRoomFragment fragment = new FamilyChatRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_chat_room;
    }

    /**
     * Views and adapters are built before the observers are attached, because the observer
     * callbacks write into the adapters and bindings that initView creates.
     */
    @Override
    protected void processLogic() {
        initView();
        initObser();
    }

    private void initObser() {
        mViewModel.memberRooms.observe(this, this::showMemberRooms);
        mViewModel.userRooms.observe(this, this::showMembers);
    }

    private void initView() {
        errorManager = new ErrorAndEmptyManager(binding.refreshLayout);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.messageList.setLayoutManager(manager);
        // Each grid has three columns with 16dp spacing converted to pixels.
        binding.messageList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(16), false, 0));
        chatRoomAdapter = new FamilyChatRoomAdapter(R.layout.item_chart_room, new ArrayList<>());
        binding.messageList.setAdapter(chatRoomAdapter);

        manager = new GridLayoutManager(getContext(), 3);
        binding.memberList.setLayoutManager(manager);
        binding.memberList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(16), false, 0));
        inRoomAdapter = new FamilyInRoomAdapter(R.layout.item_member_in_room, new ArrayList<>());
        binding.memberList.setAdapter(inRoomAdapter);

        // Only pull-to-refresh is used; each refresh loads both lists in full, so load-more is
        // switched off.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        // A tapped upper-grid room is joined only through checkJoinRoom's callback; a null item
        // from getItem is ignored.
        chatRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
                    RoomBean roomBean = chatRoomAdapter.getItem(position);
                    if (roomBean != null) {
                        AudioRoomManager.getInstance().checkJoinRoom(getActivity(), roomBean.getRoomId(), () -> joinChatRoom(roomBean));
            }
        });

        inRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMemberItemClick(adapter, view, position);
        });
    }

    @Override
    protected void initData(View view) {
        loadArguments();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {

    }

    @Override
    protected void onFirstVisible() {
        // Reads the bundle only when no family is set yet, so a family delivered through
        // onReceiveNewFamily before first visibility is kept.
        if (family == null) {
            loadArguments();
        }
        // 自动请求数据
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Only stores the new family; the lists are reloaded for it on the next refresh.
     */
    @Override
    public void onReceiveNewFamily(FamilyBean family) {
        this.family = family;
    }

    /**
     * Runs on a pull or on the autoRefresh call in onFirstVisible; the counter is reset before
     * both loads start, so each response is counted against a fresh total.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pendingRequests = 2;
        mViewModel.loadMemberRooms(family.getFamily());
        mViewModel.loadUserRooms(family.getFamily());
    }
}
