/*
 * Hosts the room background picker: a two-tab pager with background themes on one tab and the
 * user's own themes on the other. The user's gold and game-coin balances are shown above the tabs,
 * each with a button to top it up. initData wires the views first, then the tabs and pager, then
 * the balances, because the later steps use the views found in the first. The view model created
 * in initTabLayout can switch the visible tab through its jump LiveData. An EventBus subscription
 * reloads the user's own themes when a background-change message names the current user as room
 * master.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenmelor.room.R;
import com.fenmelor.room.fragment.MeThemeFragment;
import com.fenmelor.room.fragment.ThemeFragment;
import com.fenmelor.room.viewmodel.RoomBackgroundViewModel;
import com.fenmelor.user.activity.DressUpActivity;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomBgChangeMessage;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBackgroundActivity extends BaseActivity {
    private MagicIndicator magicIndicator;
    private RtlViewPager mViewPager;
    private TextView goldCoinCount;
    private TextView gameCoinCount;
    /**
     * Created on first use and kept, so repeated taps reuse one dialog instance.
     */
    private GameCoinExchangeDialog exchangeDialog;
    /**
     * Assigned in initTabLayout and null until then, which uploadSuccess checks for.
     */
    RoomBackgroundViewModel roomBackgroundViewModel;

    private void initMoney() {
        // Both observers follow this activity's lifecycle and reformat each new balance through
        // NumberUtils.
        UserManager.getInstance().goldNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                goldCoinCount.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(integer)));
            }
        });

        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                gameCoinCount.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(integer)));
            }
        });
        // The labels are also filled at once from the manager's current getters, so they show a
        // balance without waiting for a LiveData change.
        goldCoinCount.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(UserManager.getInstance().getGold())));
        gameCoinCount.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(UserManager.getInstance().getGameCoinNum())));
    }

    private void initTabLayout() {
        // Tab titles are in the same order as the fragments added below, so tab i of the indicator
        // maps to page i of the pager.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add(getString(R.string.background));
        mDataList.add(getString(R.string.text_my));
        magicIndicator.setBackgroundResource(R.drawable.shape_ffffff_raius_16);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full navigator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        int padding = UIUtil.dip2px(this, 2);
        commonNavigator.setPadding(padding, 0, padding, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置高度
                float height = UIUtil.dip2px(context, 32);
                //上下padding
                float padding = UIUtil.dip2px(context, 2);
                // The pill is inset by the padding on both sides. With a 32dp height and 2dp
                // padding the line is 28dp tall, the 14dp corner radius makes its ends fully
                // round, and the 2dp Y offset lifts it off the bottom edge.
                indicator.setLineHeight(height - padding * 2);
                indicator.setRoundRadius((height - padding * 2) / 2);
                //设置y方向的偏移量
                indicator.setYOffset(padding);
                indicator.setColors(Color.parseColor("#27C2BF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(ScreenUtil.sp2px(14));
                // The title text is teal outside the teal pill and is clipped to white where the
                // pill overlaps it, so the selected tab reads as white on teal.
                clipPagerTitleView.setTextColor(Color.parseColor("#27C2BF"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                // Tapping a title only moves the pager; the indicator follows through the
                // ViewPagerHelper binding below.
                clipPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return clipPagerTitleView;
            }
        });
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ThemeFragment.newInstance());
        fragments.add(MeThemeFragment.newInstance());
        DressUpActivity.MyAdapter MyAdapter = new DressUpActivity.MyAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(MyAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        roomBackgroundViewModel = ViewModelProviders.of(this).get(RoomBackgroundViewModel.class);
        // The view model can move the pager to a page index by posting it here, e.g. 0 for the
        // background tab and 1 for the my tab.
        roomBackgroundViewModel.jumpLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mViewPager.setCurrentItem(integer);
            }
        });
    }

    private void initView() {

        View toolBarBack = findViewById(R.id.toolBarBack);
        View tvMyBackground = findViewById(R.id.tv_my_background);
        // Opens the custom background screen, which is separate from the tabbed picker.
        tvMyBackground.setOnClickListener(view -> {
            CustomRoomBgActivity.jumpActivity(this);
        });
        RxViewUtils.setOnClickListeners(toolBarBack, view -> {
            finish();
        });
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        gameCoinCount = findViewById(R.id.gamecoin_count);
        goldCoinCount = findViewById(R.id.goldcoin_count);
        // The game-coin plus button opens the exchange dialog in place, while the gold plus button
        // below leaves for the wallet screen.
        RxViewUtils.setOnClickListeners(findViewById(R.id.add_gamecoin), view -> {
            showGameCoinExchangeDialog();
        });
        RxViewUtils.setOnClickListeners(findViewById(R.id.add_goldcoin), view -> {
            startActivity(new Intent(this, MyWalletActivity.class));
        });
    }

    // 跳转方法
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, RoomBackgroundActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_background;
    }

    @Override
    public boolean registerEvent() {
        return true;

    }

    private void showGameCoinExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = new GameCoinExchangeDialog();
        }
        exchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initTabLayout();
        initMoney();
    }


    @Override
    protected boolean isShowAudioRoomView(){
        return false;
    }


    /**
     * Delivered on the main thread. Only messages whose masterId is the current user trigger a
     * reload of the user's own themes, and messages that arrive before the view model exists are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(RoomBgChangeMessage roomBgChangeMessage) {
        if (UserManager.getInstance().isSelf(roomBgChangeMessage.masterId)) {
            if (roomBackgroundViewModel != null) {
                roomBackgroundViewModel.loadMeResource();
            }
        }
    }
}
