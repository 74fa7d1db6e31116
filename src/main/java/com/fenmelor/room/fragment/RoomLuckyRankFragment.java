/*
 * Lists lucky rank entries in a RecyclerView and shows one highlighted entry at the top, both fed
 * by LuckyViewModel LiveData. processLogic builds the list and its click handling. onFirstVisible
 * registers the observers and only then requests data with loadFdRank(0) and loadFdRank(2).
 * Tapping a row or the top avatar joins the entry's room when it is online, once checkJoinRoom
 * calls back. Otherwise it opens the owner's profile.
 */
package com.fenmelor.room.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentRoomLuckyRankBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyFdAdapter;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.room.RoomLuckyRankBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomLuckyRankFragment extends BaseLazyFragment2<LuckyViewModel, FragmentRoomLuckyRankBinding> {

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static RoomLuckyRankFragment newInstance() {
        Bundle args = new Bundle();
        RoomLuckyRankFragment fragment = new RoomLuckyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_lucky_rank;
    }

    @Override
    protected void initData(View rootView) {
    }

    private LuckyFdAdapter adapter;

    @Override
    protected void processLogic() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rankList.setLayoutManager(layoutManager);
        // Starts empty; rows arrive when rankFdBeans emits.
        adapter = new LuckyFdAdapter(R.layout.item_lucky_rank_2, new ArrayList<>());
        binding.rankList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips taps on positions the data no longer holds, for example
                // after a refresh shrank the list.
                if (RoomLuckyRankFragment.this.adapter.getData() != null && RoomLuckyRankFragment.this.adapter.getData().size() > position) {
                    RoomLuckyRankBean bean = RoomLuckyRankFragment.this.adapter.getData().get(position);
                    if (bean.isOnline()) {
                        // Online entries go through checkJoinRoom, whose callback joins with the
                        // fixed value 10 as the third argument. Offline entries open the profile
                        // for dressBean.userId, and nothing happens when there is no dress bean.
                        AudioRoomManager.getInstance().checkJoinRoom(getActivity(), bean.getRoomId(), () -> {
                            AudioRoomManager.getInstance().joinRoom(getContext(), bean.getRoomId(), 10);
                        });
                    } else {
                        DressUpBean dressBean = bean.getDressBean();
                        if (dressBean != null) {
                            UserProfileActivity.Companion.jumpActivity(getContext(), "" + dressBean.userId);
                        }
                    }
                }
            }
        });
        binding.timeText.setText(ResourceHelper.getString(R.string.fd_title));
    }

    @Override
    protected void onFirstVisible() {
        // Observers are bound to this fragment's lifecycle and registered before the two loads, so
        // the first results are delivered.
        mViewModel.rankFdBeans.observe(this, new Observer<List<RoomLuckyRankBean>>() {
            @Override
            public void onChanged(List<RoomLuckyRankBean> roomLuckyRankBeans) {
                // Each emission replaces the whole list.
                RoomLuckyRankFragment.this.adapter.setNewData(roomLuckyRankBeans);
            }
        });
        mViewModel.rankFdYesterday.observe(this, new Observer<List<RoomLuckyRankBean>>() {
            @Override
            public void onChanged(List<RoomLuckyRankBean> roomLuckyRankBeans) {
                // Only the first item of this list reaches setTop; a null or empty list leaves the
                // header unchanged.
                if (roomLuckyRankBeans != null) {
                    if (roomLuckyRankBeans.size() > 0) {
                        RoomLuckyRankBean bean = roomLuckyRankBeans.get(0);
                        setTop(bean);
                    }
                }
            }
        });
        mViewModel.loadFdRank(0);
        mViewModel.loadFdRank(2);
    }

    private void setTop(RoomLuckyRankBean bean) {
        DressUpBean dressBean = bean.getDressBean();
        // With no dress data or a dynamic head id of 0, the room image is shown. Otherwise the
        // dynamic head's static image is used, and an unknown head id leaves the avatar as it was.
        if (dressBean == null || dressBean.getDynamicHeadId() == 0) {
            ImageUtil.displayImage(getContext(), binding.avatarImage, UrlManager.getRealHeadPath(bean.getRoomImage()), 0);
        } else {
            DynamicHeadItemBean headItemBean = DressUpManager.getDynamicHeadById(dressBean.getDynamicHeadId());
            if (headItemBean != null)
                ImageUtil.displayStaticImage(getContext(), binding.avatarImage, UrlManager.getRealHeadPath(headItemBean.getImage()), 0);
        }
        binding.nameText.setText(bean.getRoomName());
        binding.scoreText.setText(NumberUtils.INSTANCE.formatNumWithComma(bean.getScore()));
        // Each call replaces the avatar's click listener, so it always follows the latest top
        // entry, with the same join-or-profile choice as the row taps.
        if (bean.isOnline())
            binding.avatarImage.setOnClickListener(v -> {
                AudioRoomManager.getInstance().checkJoinRoom(getActivity(), bean.getRoomId(), () -> {
                    AudioRoomManager.getInstance().joinRoom(getContext(), bean.getRoomId(), 10);
                });
            });
        else
            binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DressUpBean dressBean = bean.getDressBean();
                    if (dressBean != null) {
                        UserProfileActivity.Companion.jumpActivity(getContext(), "" + dressBean.userId);
                    }
                }
            });
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

}
