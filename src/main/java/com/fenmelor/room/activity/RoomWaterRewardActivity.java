/*
 * Shows a room's reward figures, a list of reward tiers, a claim button and any noble bonus
 * percentage. RoomSettingViewModel is asked for reward data, tiers and claim state, and observers
 * registered in loadData push each result into the views. receiveNum, set from the latest reward
 * data or claim result, decides whether a button tap sends a claim. A successful claim updates the
 * balance, marks the button as claimed, requests the reward data again and posts ShowReceiveTip on
 * EventBus.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.databinding.ActivityRoomWaterRewardBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.RewardAdapter;
import com.fenmelor.room.bean.event.ShowReceiveTip;
import com.fenmelor.room.viewmodel.RoomSettingViewModel;
import com.lee.module_base.api.bean.room.ReceiveRewardBean;
import com.lee.module_base.api.bean.room.RewardBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.fenmelor.util.NobleManager;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Consumer<View> so that RxViewUtils can route button clicks into accept.
 */
public class RoomWaterRewardActivity extends BaseVMActivity<RoomSettingViewModel, ActivityRoomWaterRewardBinding> implements Consumer<View> {
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, RoomWaterRewardActivity.class));
    }


    /**
     * Claimable amount parsed from the latest reward data or claim result; accept sends a claim
     * only while it is above 0.
     */
    int receiveNum = 0;
    RewardAdapter rewardAdapter;
    TextView btn;

    @Override
    protected void processLogic() {
        setStatusBarStyle(105);
        initView();
        loadData();
        // The requests start only after initView and loadData, because the observers write to btn
        // and rewardAdapter, which initView creates.
        mViewModel.getRewardData();
        mViewModel.getRewardGrad();
        mViewModel.getReceiveState();
    }





    private void initView() {
        binding.toolbar.setTitle(ResourceHelper.getString(R.string.room_water_reward));
        btn = findViewById(R.id.btn);
        RxViewUtils.setOnClickListeners(btn, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // A 0.5dp white divider is drawn between rows and after the last one.
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(this)
                .size(ScreenUtil.dp2px(0.5f))
                .color(Color.parseColor("#ffffff"))
                .showLastDivider()
                .build();
        binding.recyclerView.addItemDecoration(horizontalDividerItemDecoration);
        binding.recyclerView.setLayoutManager(manager);
        rewardAdapter = new RewardAdapter(R.layout.item_rank_roomflew, new ArrayList<>());
        binding.recyclerView.setAdapter(rewardAdapter);
    }


    private void loadData() {
        // The noble level is loaded and observed. Only a level above 0 loads the matching powers
        // config, which the next observer displays.
        UserManager.getInstance().loadUserNobel();
        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer level) {
                if (level>0){
                    NobleManager.getInstance().loadNoblePowers(level);
                }
            }
        });
        NobleManager.getInstance().powersConfigLiveData.observe(this, new Observer<NoblePowersConfigBean>() {
            @Override
            public void onChanged(NoblePowersConfigBean noblePowersConfigBean) {
                if (noblePowersConfigBean!=null && !TextUtils.isEmpty(noblePowersConfigBean.getFlowImprovement() )){
                    LogUtils.i("noble","-------> 贵族暴击百分数："+noblePowersConfigBean.getFlowImprovement());
                    // The fraction is scaled to a percent and rounded, so "1.5" gives 150.
                    int noblePower = (int) Math.round(Double.parseDouble(noblePowersConfigBean.getFlowImprovement())*100);

                    // The bonus text appears only above 100. For example, "1.2" gives 120 and is
                    // shown, while "1.0" gives 100 and leaves timeText as it was.
                    if (noblePower > 100){
                        String text = ResourceHelper.getString(R.string.text_noble_power_20);
                        binding.timeText.setText(text + noblePower+"%");
                    }

                }
            }
        });
        mViewModel.rewardBean.observe(this, rewardBean -> {
            // Integer.parseInt needs an integer string here; a value such as "12.5" or an empty
            // string throws NumberFormatException.
            receiveNum = Integer.parseInt(rewardBean.getReceiveStream());
            setUI(rewardBean);
        });
        mViewModel.receiveRewardBean.observe(this, receiveRewardBean -> {
            // After a claim, the new balance becomes receiveNum and the reward data is fetched
            // again. That observer then overwrites receiveNum and the four figures.
            receiveNum = Integer.parseInt(receiveRewardBean.getUpdate().getBalance());
            mViewModel.getRewardData();
            afterReceiveUI(receiveRewardBean);
        });
        mViewModel.rewardGrads.observe(this, rewardGradBeans -> {
            rewardAdapter.setNewData(rewardGradBeans);
        });
        mViewModel.rewardState.observe(this, rewardState -> {
            setUIRewardState(rewardState);
        });
    }

    /**
     * State 0 shows the claim title with the green background, and state 1 shows the claimed
     * title. Any other value shows the claim title. Every state but 0 uses the disabled
     * background, which is only visual, since accept checks receiveNum rather than the state.
     */
    private void setUIRewardState(int rewardState) {
        LogUtils.i("rewardState==" + rewardState);
        if (rewardState == 0) {
            binding.titleText.setText(ResourceHelper.getString(R.string.text_get_reward));
            btn.setBackgroundResource(R.drawable.green_full_corners_round);
        } else if (rewardState == 1) {
            binding.titleText.setText(ResourceHelper.getString(R.string.text_get_reward_have));
            btn.setBackgroundResource(R.drawable.btn_reward_disable);
        } else {
            binding.titleText.setText(ResourceHelper.getString(R.string.text_get_reward));
            btn.setBackgroundResource(R.drawable.btn_reward_disable);
        }
    }

    private void setUI(RewardBean rewardBean) {
        // The four text views show the reward strings as given, without formatting.
        binding.valueText.setText(rewardBean.getReceiveStream());
        binding.emptyText.setText(rewardBean.getTodayStream());
        binding.nameText.setText(rewardBean.getMonthStream());
        binding.countText.setText(rewardBean.getLastMonthStream());
    }

    private void afterReceiveUI(ReceiveRewardBean rewardBean) {
        binding.valueText.setText(rewardBean.getUpdate().getBalance());
        // Sets the same look as rewardState 1 without waiting for a new state from the view model.
        binding.titleText.setText(ResourceHelper.getString(R.string.text_get_reward_have));
        btn.setBackgroundResource(R.drawable.btn_reward_disable);
        ShowReceiveTip event = new ShowReceiveTip(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.btn) {
            // Zero or a negative amount shows the forbidden toast instead of sending a request.
            if (receiveNum > 0){
                mViewModel.receiveReward();
            }else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_get_reward_forbiden));
            }
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_water_reward;
    }




}
