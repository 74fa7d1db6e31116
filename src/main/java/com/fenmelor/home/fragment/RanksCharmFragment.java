/*
 * Builds the charm ranking screen: four titled pages in a ViewPager, switched by a MagicIndicator
 * tab strip. initData first reads periodType from the arguments, then calls setupTabs, which
 * builds parallel title and fragment lists. The first two pages use period 0 and the last two use
 * period 1, alternating a list page and a king page, all with rank type 2. After the pager and
 * indicator are bound, periodType picks the start page: 0 opens the first page and any other value
 * opens the third. Tab taps move the pager, and pager changes come back through ViewPagerHelper to
 * restyle the titles. processLogic does nothing.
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

public class RanksCharmFragment extends BaseVMFragment<RankViewModel, FragmentRanksBinding> {
    /**
     * Stays 0 unless the arguments hold a "periodType" value. setupTabs reads it only after
     * initData has set it.
     */
    private int periodType = 0;
    @Override
    protected void initData(View rootView) {
        // Without arguments periodType stays 0, and the screen opens on the first page.
        if (getArguments() != null) {
            periodType = getArguments().getInt("periodType", 0);
        }
        // setupTabs is called after periodType is read, because it chooses the start page from
        // that value.
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks;
    }

    private void setupTabs() {
        // The title order must match the fragment order below index for index, since both lists go
        // to the same pager adapter.
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_ranks_charm_daily_v2));
        titles.add(ResourceHelper.getString(R.string.text_ranks_charm_king));
        titles.add(ResourceHelper.getString(R.string.text_ranks_charm_weeky_v2));
        titles.add(ResourceHelper.getString(R.string.text_ranks_week_king));
        List<BaseFragment> fragments = new ArrayList<>();
        // Arguments are (periodType, rankType), with rank type 2 passed unchanged to every page.
        fragments.add(RanksRichDailyFragment.newInstance(0, 2));//本日星光
        fragments.add(RanksRichDailyKingFragment.newInstance(0, 2));//本日王榜
        fragments.add(RanksRichDailyFragment.newInstance(1, 2));//本周星光
        fragments.add(RanksRichDailyKingFragment.newInstance(1, 2));//本周王榜

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is inflated from layout_tab_home_ranks. Its image and text views are
                // captured by the listeners below.
                CommonPagerTitleView tv = new CommonPagerTitleView(context);
                tv.setContentView(R.layout.layout_tab_home_ranks);
                ImageView iv_title = tv.findViewById(R.id.iv_title);
                TextView textView = tv.findViewById(R.id.tv_title);
                iv_title.setImageResource(R.drawable.bg_ranks_tab);
                textView.setText(titles.get(index));
                textView.setGravity(Gravity.CENTER);
                // Selection swaps the background image and text colour (dark on the selected
                // title, white on the rest). onEnter and onLeave are left empty, so nothing
                // changes during a swipe.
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
                // Tapping only calls setCurrentItem. The bound indicator then sends the selection
                // callbacks that restyle the titles.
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
                // Returning null draws no indicator line, so the title styling alone marks the
                // current page.
                return null;
            }
        });


        // The pager adapter gets the child fragment manager and both lists, so the pages live
        // inside this fragment.
        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator, keeping the
        // tab strip in step with swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // This has to come after setAdapter, because a ViewPager ignores setCurrentItem while it
        // has no adapter. For example, periodType 1 lands on the third title, the weekly list.
        if (periodType == 0){
        binding.viewPager.setCurrentItem(0);}else {
            binding.viewPager.setCurrentItem(2);
        }
    }

    /**
     * Left empty because all of the setup runs in initData.
     */
    @Override
    protected void processLogic() {
    }

    /**
     * Stores periodType under the same "periodType" key that initData reads back.
     */
    public static RanksCharmFragment newInstance(int periodType) {
        Bundle args = new Bundle();
        args.putInt("periodType", periodType);
        RanksCharmFragment fragment = new RanksCharmFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
