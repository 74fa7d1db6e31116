/*
 * Hosts four ranking pages in a ViewPager under a MagicIndicator tab bar. The title list and the
 * fragment list are built side by side so each tab index matches its page. Each tab view changes
 * its background and text colour as it is selected or deselected, and tapping a tab moves the
 * pager. After binding, the pager opens on the daily or weekly page according to the periodType
 * argument.
 */
package com.fenmelor.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.databinding.FragmentRanksBinding;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.DressUpActivity;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.utils.ResourceHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RanksRichFragment extends BaseVMFragment<RankViewModel, FragmentRanksBinding> {

    /**
     * 0 opens the first (daily) tab, and any other value opens the third (weekly) tab.
     */
    private int periodType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks;
    }

    @Override
    protected void initData(@NonNull View view) {
        if (getArguments() != null) {
            periodType = getArguments().getInt("periodType",0);//类型，0：日榜，1：周榜
        }
        setupTabs();
    }

    private void setupTabs() {
        //初始Tab头部导航
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_ranks_rich_daily_v2));
        titles.add(ResourceHelper.getString(R.string.text_ranks_rich_king));
        titles.add(ResourceHelper.getString(R.string.text_ranks_rich_weeky_v2));
        titles.add(ResourceHelper.getString(R.string.text_ranks_week_king));
        List<BaseFragment> fragments = new ArrayList<>();
        // Fragments match titles by index: daily rich, daily king, weekly rich, weekly king. All
        // use rank type 1, with period 0 for daily and 1 for weekly.
        fragments.add(RanksRichDailyFragment.newInstance(0,1));
        fragments.add(RanksRichDailyKingFragment.newInstance(0, 1));
        fragments.add(RanksRichDailyFragment.newInstance(1,1));
        fragments.add(RanksRichDailyKingFragment.newInstance(1, 1));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the navigator's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Every title uses the shared tab layout. Selection switches it to the checked
                // background with dark text, and deselection switches back to the normal
                // background with white text.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_ranks_navigator_item_layout);
                // 初始化
                ImageView iconView = commonPagerTitleView.findViewById(R.id.iv_logo);
                TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                iconView.setImageResource(2131230869);
                titleText.setText(titles.get(index));
                titleText.setGravity(Gravity.CENTER);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        iconView.setImageResource(R.mipmap.ranks_normal_tab_bg);
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float fraction, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        iconView.setImageResource(R.mipmap.ranks_checked_tab_bg);
                        titleText.setTextColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float fraction, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind carries pager
                        // changes back to the tab bar.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so the selected tab shows only through
                // its own background.
                return null;
            }
        });

        // The child fragment manager keeps the page fragments owned by this fragment.
        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getChildFragmentManager(), titles, fragments);
        //父Fragment 使用 getChildFragmentManager()
        binding.viewPager.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        //周期类型为0时选中第一页（日榜），否则选中第三页（周榜）
        if (periodType == 0)
            binding.viewPager.setCurrentItem(0);
        else
            binding.viewPager.setCurrentItem(2);
    }

    /**
     * Left empty because the tabs are built in initData.
     */
    @Override
    protected void processLogic() {

    }
    
    /**
     * Stores periodType under the key that initData reads.
     */
    public static RanksRichFragment newInstance(int periodType) {
        Bundle args = new Bundle();
        args.putInt("periodType", periodType);
        RanksRichFragment fragment = new RanksRichFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
