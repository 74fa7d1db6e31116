/*
 * Shows four ranking pages in a swipeable pager under a tab indicator: rich, charm, CP and room.
 * Intent extras pick the starting page and the period that the rich and charm pages show. initData
 * reads the extras, then calls initView to find the views, initTab to build the titles and bind
 * them to the pager, and initViewPage to create the fragments. The title order in initTab matches
 * the fragment order in initViewPage, so tab i always maps to page i.
 */
package com.fenmelor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmelor.home.fragment.RanksCPFragment;
import com.fenmelor.home.fragment.RanksCharmFragment;
import com.fenmelor.home.fragment.RanksRichFragment;
import com.fenmelor.home.fragment.RanksRoomFragment;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.StatusBarUtils;
import com.lee.module_base.view.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 排名列表
 */
public class RanksActivity extends BaseActivity {
    private RtlViewPager viewPager;
    private MagicIndicator magicIndicator;

    /**
     * Values 1 to 4 select the first to fourth page; any other value leaves the pager on its
     * default page.
     */
    private int rankType = 1;
    /**
     * Passed only to the rich and charm fragments.
     */
    private int periodType = 0;

    private ImageView backButton;
    private TextView titleView;
    private ImageView ruleButton;


    /**
     * Sends only the rank type, so periodType falls back to 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RanksActivity.class);
        intent.putExtra("rankType", type);
        context.startActivity(intent);
    }

    /**
     * Each title view switches the pager to its own index when clicked. ViewPagerHelper keeps the
     * indicator in step with swipes, so both tapping and swiping move the selection.
     */
    private void initTab() {
        final List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_ranks_rich_title));
        titles.add(ResourceHelper.getString(R.string.text_ranks_charm_title));
        titles.add(ResourceHelper.getString(R.string.text_ranks_cp_title));
        titles.add(ResourceHelper.getString(R.string.text_ranks_room_title));

        CommonNavigator commonNavigator = new CommonNavigator(this);//显示导航
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//固定线宽
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                //文字title
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#80ffffff"));
                titleView.setSelectedColor(Color.parseColor("#ffffffff"));
                titleView.setText(titles.get(i));
                titleView.setTextSize(22.0f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);//将指示器绑定到ViewPager上
    }


    private void initView() {
        // setStatusBarStyle is passed style code 105.
        setStatusBarStyle(105);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        ruleButton = findViewById(R.id.rules);
        // 指示器
        magicIndicator = findViewById(R.id.magic_indicator);
        // 内容viewpager
        viewPager = findViewById(R.id.view_pager);
        // With four pages, a limit of 4 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
        // Moves the back button down by the status bar height so that it sits below the status
        // bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight();
        backButton.setLayoutParams(lp);

        titleView.setText(R.string.family_member_list);


        backButton.setOnClickListener(v -> finish());

        // Tapping the rules icon shows the ranking rules text in a popup anchored to that icon.
        ruleButton.setOnClickListener(view ->

                AppUtils.showPop(ResourceHelper.getString(R.string.text_ranks_rule), view));
    }

    /**
     * Builds the four fragments in tab order and then selects the starting page from rankType. The
     * selection has to come after setAdapter so that the pager already has pages to move to.
     */
    private void initViewPage() {
        List<BaseFragment> fragmentList = new ArrayList<>();

        fragmentList.add(RanksRichFragment.newInstance(periodType));
        fragmentList.add(RanksCharmFragment.newInstance(periodType));
        fragmentList.add(RanksCPFragment.newInstance());
        fragmentList.add(RanksRoomFragment.newInstance());
        CommonFragmentPagerAdapter<BaseFragment, String> fragmentPagerAdapter = new CommonFragmentPagerAdapter<BaseFragment, String>(getSupportFragmentManager(), fragmentList, null) {
            @Override
            public long getItemId(int position) {
                // Item ids come from each fragment's hashCode, giving each fragment instance its
                // own id.
                return fragments.get(position).hashCode();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Maps the 1-based rankType to a 0-based page. For example, rankType 3 opens page 2, the
        // CP ranking.
        if (rankType == 1) {
            viewPager.setCurrentItem(0);
        } else if (rankType == 2) {
            viewPager.setCurrentItem(1);
        } else if (rankType == 3) {
            viewPager.setCurrentItem(2);
        } else if (rankType == 4) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * Unlike start, this also passes a period, which reaches the rich and charm pages.
     */
    public static void jumpActivity(Context context, int rankType, int periodType) {
        Intent intent = new Intent(context, RanksActivity.class);
        intent.putExtra("rankType", rankType);
        intent.putExtra("periodType", periodType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131558519;
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        rankType = getIntent().getIntExtra("rankType", 1);
        periodType = getIntent().getIntExtra("periodType", 0);
        initView();
        initTab();
        initViewPage();
    }

}
