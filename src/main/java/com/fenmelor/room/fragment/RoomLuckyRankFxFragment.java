/*
 * Shows a ranking list and a top-entry header, both filled from two LiveData streams in
 * LuckyViewModel. processLogic builds the RecyclerView and its LuckyFxAdapter, and onFirstVisible
 * then attaches the observers and issues two loads. rankFxBeans replaces the whole list, while
 * only the first entry of rankFxYesterday is drawn into the header through setTop. Tapping a row's
 * child view or the header avatar opens UserProfileActivity with that entry's user id as a string.
 * The list observer writes into adapter, so processLogic must have created it before rank data
 * arrives.
 */
package com.fenmelor.room.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentRoomLuckyRankBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyFxAdapter;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;

public class RoomLuckyRankFxFragment extends BaseLazyFragment2<LuckyViewModel, FragmentRoomLuckyRankBinding> {
    /**
     * Created in processLogic; its rows are replaced wholesale each time rankFxBeans emits.
     */
    private LuckyFxAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_lucky_rank;
    }

    /**
     * The argument Bundle is always empty; the fragment reads no arguments.
     */
    public static RoomLuckyRankFxFragment newInstance() {
        Bundle args = new Bundle();
        RoomLuckyRankFxFragment fragment = new RoomLuckyRankFxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView) {

    }


    /**
     * Draws one entry into the header. With no dress bean, or a dynamic head id of 0, the plain
     * head picture is shown. Otherwise the dynamic head's static image is shown. If DressUpManager
     * finds no item for that id, the avatar keeps whatever it showed before.
     */
    private void setTop(RanksBean roomLuckyRankBean) {
        DressUpBean dressUpBean = roomLuckyRankBean.getDressBean();
        if (dressUpBean == null || dressUpBean.getDynamicHeadId() == 0) {
            ImageUtil.displayImage(getContext(), binding.avatarImage, UrlManager.getRealHeadPath(roomLuckyRankBean.getHeadPic()), 0);
        } else {
            DynamicHeadItemBean itemBean = DressUpManager.getDynamicHeadById(dressUpBean.getDynamicHeadId());
            if (itemBean != null) {
                ImageUtil.displayStaticImage(getContext(), binding.avatarImage, UrlManager.getRealHeadPath(itemBean.getImage()), 0);
            }
        }
        binding.nameText.setText(roomLuckyRankBean.getNickName());
        binding.scoreText.setText(NumberUtils.INSTANCE.formatNumWithComma(roomLuckyRankBean.getScore()));
        // The click is checked when it happens, against the bean captured here, so an entry
        // without a dress bean never opens a profile.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roomLuckyRankBean.getDressBean() != null) {
                    UserProfileActivity.Companion.jumpActivity(getContext(), roomLuckyRankBean.getUserId() + "");
                }
            }
        });
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
    }


    @Override
    protected void onFirstVisible() {
        // A null emission is ignored, and the current rows stay on screen.
        mViewModel.rankFxBeans.observe(this, new Observer<RankBean>() {
            @Override
            public void onChanged(RankBean rankBean) {
                if (rankBean != null)
                    adapter.setNewData(rankBean.getRanks());

            }
        });
        mViewModel.rankFxYesterday.observe(this, new Observer<RankBean>() {
            @Override
            public void onChanged(RankBean rankBean) {
                // A null or empty ranks list leaves the header untouched; only index 0 is used.
                if (rankBean != null && rankBean.getRanks() != null && rankBean.getRanks().size() > 0) {
                    RanksBean yesBean = rankBean.getRanks().get(0);
                    setTop(yesBean);
                }
            }
        });
        // Both loads are issued after the observers are attached, with the arguments 0 and 2 as
        // defined by LuckyViewModel.
        mViewModel.loadFxRank(0);
        mViewModel.loadFxRank(2);
    }

    @Override
    protected void processLogic() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rankList.setLayoutManager(layoutManager);
        adapter = new LuckyFxAdapter(R.layout.item_lucky_rank_fx, new ArrayList<>());
        binding.rankList.setAdapter(adapter);
        // The size check ignores clicks whose position is past the current data, for example
        // position 5 on a list of 5 rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    RanksBean giftContri = (RanksBean) adapter.getData().get(position);
                    UserProfileActivity.Companion.jumpActivity(getContext(), giftContri.getUserId() + "");
                }
            }
        });
        binding.timeText.setText(ResourceHelper.getString(R.string.fx_title));
    }
}
