/*
 * Shows the user, rich and charm level pages in a ViewPager2, with a MagicIndicator tab strip for
 * them. initView fills titles first, then builds the pager and the navigator, and then binds the
 * two together. The navigator's count reads titles, so the titles must be in place before initTab
 * runs. Tapping a title moves the pager, bindViewPager2 keeps the indicator in step with swipes,
 * and each page change swaps the background of backgroundLayout.
 */
package com.fenmelor.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.databinding.ActivityLevelBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.fragment.CharmLevelFragment;
import com.fenmelor.user.fragment.RichLevelFragment;
import com.fenmelor.user.fragment.UserLevelFragment;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.fenmelor.util.ViewPager2Kt;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 用户等级、富豪等级、魅力等级
 */
public class LevelActivity extends BaseVMActivity<UserProfileViewModel, ActivityLevelBinding> implements Consumer<View> {
    /**
     * Filled once in initVp; createFragment returns these same instances by position.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Read by the navigator's count and title views; each index lines up with fragments (0 user, 1
     * rich, 2 charm).
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_level;
    }

    private void initTab() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY, the line is drawn at the fixed 10dp width set below rather
                // than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2F));
                // The indicator line is white, the same colour as a selected title.
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setText(titles.get(i));
                titleView.setGravity(Gravity.CENTER);
                // The tap switches the pager to this title's index; the captured final i fixes
                // which page it selects.
                titleView.setOnClickListener(v -> {
                    binding.viewPager.setCurrentItem(i);
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
    }

    private void initView() {
        setStatusBarStyle(105);
        binding.toolbar.setTitle(ResourceHelper.getString(R.string.level_enter));
        titles.add(ResourceHelper.getString(R.string.user_level));
        titles.add(ResourceHelper.getString(R.string.rich_level));
        titles.add(ResourceHelper.getString(R.string.charm_level));
        initVp();
        initTab();
        // Called after both the pager adapter and the navigator are set, so the indicator follows
        // swipes on the pager.
        ViewPager2Kt.bindViewPager2(binding.magicIndicator, binding.viewPager);
    }

    private void initVp() {
        fragments = new ArrayList<>();
        fragments.add(UserLevelFragment.newInstance());
        fragments.add(RichLevelFragment.newInstance());
        fragments.add(CharmLevelFragment.newInstance());
        // With three pages, a limit of 2 keeps the other two pages within range of any page, so
        // all three stay created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // A fixed count; it must stay equal to the sizes of fragments and titles, or
                // createFragment and titles.get go out of range.
                return 3;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions 0 and 1 get their own drawables, and every other position (here only
                // 2) uses the default one.
                switch (position) {
                    case 0:
                        binding.backgroundLayout.setBackgroundResource(2131233333);
                        break;
                    case 1:
                        binding.backgroundLayout.setBackgroundResource(2131233559);
                        break;
                    default:
                        binding.backgroundLayout.setBackgroundResource(2131231406);
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        initView();
    }

    /**
     * Implements Consumer<View> with no effect.
     */
    @Override
    public void accept(View view) {

    }
}
