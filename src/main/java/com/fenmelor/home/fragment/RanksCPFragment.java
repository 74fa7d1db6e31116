/*
 * Builds the couple (CP) ranking screen: four titled pages in a ViewPager, switched by a
 * MagicIndicator tab strip. initData does nothing, and processLogic calls setupTabs. setupTabs
 * keeps the tab titles and the page fragments in two lists that are matched by index. The first
 * two pages use period 0 and the last two use period 1, and each period has a list page and a king
 * page, all with rank type 17. Tapping a tab moves the pager, and page changes flow back through
 * ViewPagerHelper to restyle the titles. No start page is set, so the pager opens on the first
 * page.
 */
package com.fenmelor.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.databinding.FragmentRanksBinding;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.DressUpActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RanksCPFragment extends BaseVMFragment<RankViewModel, FragmentRanksBinding> {
    @Override
    protected void initData(View rootView) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks;
    }

    private void setupTabs() {
        // The order here is the tab order. Entry i of titles labels entry i of fragments below, so
        // both lists must keep the same length and order.
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_ranks_cp_daily));
        titles.add(ResourceHelper.getString(R.string.text_ranks_cp_king));
        titles.add(ResourceHelper.getString(R.string.text_ranks_cp_weeky));
        titles.add(ResourceHelper.getString(R.string.text_ranks_week_king));
        List<BaseFragment> fragments = new ArrayList<>();
        // Arguments are (periodType, rankType). 0 gives the daily variant and 1 the weekly one; 17
        // is passed through as the rank type unchanged.
        fragments.add(RanksCpDailyAndWeekFragment.newInstance(0, 17));//本日之星
        fragments.add(RanksCpDailyAndWeekKingFragment.newInstance(0, 17));//本日王榜
        fragments.add(RanksCpDailyAndWeekFragment.newInstance(1, 17));//本周之星
        fragments.add(RanksCpDailyAndWeekKingFragment.newInstance(1, 17));//本周王榜

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is inflated from layout_tab_home_ranks. Its image and text views are
                // captured by the listeners below, so each title restyles only itself.
                CommonPagerTitleView tv = new CommonPagerTitleView(context);
                tv.setContentView(R.layout.layout_tab_home_ranks);
                ImageView iv_title = tv.findViewById(R.id.iv_title);
                TextView textView = tv.findViewById(R.id.tv_title);
                // This is the image shown until the first selection callback replaces it.
                iv_title.setImageResource(R.drawable.bg_ranks_tab);
                textView.setText(titles.get(index));
                textView.setGravity(Gravity.CENTER);
                // The selected title gets the selected image and dark text, and every other title
                // gets the normal image and white text. onEnter and onLeave are empty, so nothing
                // changes partway through a swipe.
                tv.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        iv_title.setImageResource(R.drawable.bg_ranks_tab_normal);
                        textView.setTextColor(Color.parseColor("#ffffff"));

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        iv_title.setImageResource(R.drawable.bg_ranks_tab_selected);
                        textView.setTextColor(Color.parseColor("#333333"));

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                });
                // Tapping only moves the pager. The ViewPagerHelper binding then fires onSelected
                // and onDeselected, which do the restyling.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return tv;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, the current tab shows only through its title's image and text
                // colour.
                return null;
            }
        });


        // The child fragment manager keeps the four pages nested inside this fragment.
        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator. It runs
        // after both the pager adapter and the navigator are set.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void processLogic() {

        // setupTabs uses binding.viewPager and binding.magicIndicator, so both must exist when it
        // runs.
        setupTabs();
    }

    /**
     * The Bundle is left empty because this fragment reads no arguments.
     */
    public static RanksCPFragment newInstance() {
        Bundle args = new Bundle();
        RanksCPFragment fragment = new RanksCPFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
