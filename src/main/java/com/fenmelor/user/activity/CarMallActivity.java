/*
 * Shows a car shop screen with two pages, the car shop and the user's own cars, in a pager whose
 * titles and underline are drawn by a MagicIndicator navigator. A header shows gold and game-coin
 * balances read from UserManager and kept current through its LiveData. Tapping the balances opens
 * the wallet or a game-coin exchange dialog. initData binds the views first, then builds the tabs
 * and money labels that use those fields.
 */
package com.fenmelor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenmelor.room.R;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.fragment.CarMallFragment;
import com.fenmelor.user.fragment.CarMeFragment;
import com.fenmelor.user.viewmodel.CarMallViewModel;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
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

public class CarMallActivity extends BaseActivity {

    private MagicIndicator magicIndicator;
    private RtlViewPager viewPager;
    private TextView gameCoinText;
    private TextView goldText;
    /**
     * Created on the first tap of the game-coin area and reused for every later tap.
     */
    private GameCoinExchangeDialog exchangeDialog;

    /**
     * Starts this screen with a bare intent; no extras are read on this screen.
     */
    public static void jumpActivity(Context activity) {
        activity.startActivity(new Intent(activity, CarMallActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_activity_car_mall;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initView must run first, because initTabLayout and initMoney use the view fields it
        // assigns; if the order is swapped they hit null fields.
        initView();
        initTabLayout();
        initMoney();
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    private void initMoney() {
        // Both observers are tied to this activity's lifecycle, so they stop on destroy and need
        // no manual removal; each new value is shown through NumberUtils.formatNumber.
        UserManager.getInstance().goldNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer goldNum) {
                goldText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(goldNum)));
            }
        });

        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gameCoinNum) {
                gameCoinText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(gameCoinNum)));
            }
        });

        // Writes the current balances straight away so the labels are filled before any LiveData
        // value arrives; if the LiveData already holds a value, its observer delivers it on start
        // and writes the same label again.
        goldText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(UserManager.getInstance().getGold())));
        gameCoinText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(UserManager.getInstance().getGameCoinNum())));
    }

    private void initTabLayout() {
        // Title order must match the fragment order below: index 0 is the car shop page and index
        // 1 is my cars, because a title tap calls setCurrentItem with its own index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.car_tab));
        titles.add(getString(R.string.text_my_car));
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two titles added above this returns 2, so the navigator builds two
                // title views and one indicator.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line keeps a fixed 28dp width and is 4dp tall with 3dp corners. Its start
                // and end edges move with accelerate and decelerate interpolators, so the line
                // stretches and then settles while the pager scrolls between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.f));
                indicator.setColors(Color.parseColor("#47A2FD"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is drawn in grey, and the darker clip colour is painted over the part
                // of the text revealed as the page scrolls onto this tab.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextSize(ScreenUtil.sp2px(16));
                // setPadding takes raw pixels, not dp, so the gap around each title changes with
                // screen density.
                clipPagerTitleView.setPadding(80, 0, 80, 8);
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));

                //改变颜色
                clipPagerTitleView.setClipColor(Color.parseColor("#222222"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each title jumps the pager to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });

        List<BaseFragment> fragments = new ArrayList();
        fragments.add(CarMallFragment.newInstance());
        fragments.add(CarMeFragment.newInstance());
        // Uses the adapter constructor without titles, so the adapter's page titles stay null; the
        // visible tab names come only from the navigator's titles list.
        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the line and clip
        // colour follow swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        CarMallViewModel carMallViewModel = ViewModelProviders.of(this).get(CarMallViewModel.class);
    }

    private void initView() {
        View backButton = findViewById(R.id.toolBarBack);
        // The right toolbar action has no use here, so it is removed from layout rather than only
        // hidden.
        findViewById(R.id.toolBarRight).setVisibility(View.GONE);
        RxViewUtils.setOnClickListeners(backButton, b -> finish());
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);

        gameCoinText = findViewById(R.id.user_game_coin);
        goldText = findViewById(R.id.user_money);

        // Opens the wallet with "ComeFrom" set to 4; the dress-up screen's diamond label sends 5
        // instead.
        RxViewUtils.setOnClickListeners(findViewById(R.id.layout_money), b -> {
                    Intent intent = new Intent(this, MyWalletActivity.class);
                    intent.putExtra("ComeFrom", 4);
                    startActivity(intent);
                }
        );

        RxViewUtils.setOnClickListeners(findViewById(R.id.layout_game_coin), b -> showGameCoinExchangeDialog());
    }

    /**
     * Shows the single cached dialog under the "exchangeDialog" tag on the activity's fragment
     * manager.
     */
    private void showGameCoinExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = new GameCoinExchangeDialog();
        }
        exchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
    }
}
