/*
 * Builds a four-tab ranking screen from two parallel lists, one of title strings and one of child
 * fragments, matched by index. processLogic calls setupTabs once. setupTabs attaches a
 * CommonNavigator with custom title views to the magic indicator and gives the fragments to the
 * view pager through DressUpActivity.MyAdapter. ViewPagerHelper then links the two, so a swipe
 * moves the tab highlight and a tab click moves the pager.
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

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Description：排行榜-房间-房间日消费排行榜等
 */

public class RanksRoomFragment extends BaseVMFragment<RankViewModel, FragmentRanksBinding> {

    /**
     * The Bundle is empty, so the fragment carries no arguments and each instance shows the same
     * four tabs.
     */
    public static RanksRoomFragment newInstance() {
        Bundle args = new Bundle();
        RanksRoomFragment fragment = new RanksRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic() {
        // Tab setup depends on binding, so it runs here and not in the empty initData.
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        // Layout is given as a raw resource number, and binding is inflated from it.
        return 2131558827;
    }

    @Override
    protected void initData(View view) {
    }

    /**
     * The titles and fragments lists must keep the same length and order: the title at index i
     * labels the page at index i. Both lists go to the pager adapter, and the navigator counts
     * tabs from titles.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.text_ranks_room_daily));
        titles.add(ResourceHelper.getString(R.string.text_ranks_room_king));
        titles.add(ResourceHelper.getString(R.string.text_ranks_room_weeky));
        titles.add(ResourceHelper.getString(R.string.text_ranks_week_king));
        List<BaseFragment> fragments = new ArrayList<>();
        // Tabs alternate between the two fragment classes. Pages one and three share a class and
        // differ only in the first argument (0 and 1), as do pages two and four. The second
        // argument is 16 for all four.
        fragments.add(RanksRoomDailyAndWeekFragment.newInstance(0, 16));
        fragments.add(RanksRoomDailyAndWeekKingFragment.newInstance(0, 16));
        fragments.add(RanksRoomDailyAndWeekFragment.newInstance(1, 16));
        fragments.add(RanksRoomDailyAndWeekKingFragment.newInstance(1, 16));
        CommonNavigator headNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the four titles share the indicator width instead of scrolling.
        headNavigator.setAdjustMode(true);
        headNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator asks for one title view per title, so there are four here.
                return titles == null ? 0 : titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own layout, so the bg and tv_title views found below
                // belong to this tab only.
                commonPagerTitleView.setContentView(2131559122);
                ImageView imageView = commonPagerTitleView.findViewById(R.id.bg);
                TextView txtTitle = commonPagerTitleView.findViewById(R.id.tv_title);
                // This image is the tab's look before any selection callback arrives. After that,
                // onSelected and onDeselected replace it.
                imageView.setImageResource(2131230869);
                txtTitle.setText(titles.get(position));
                txtTitle.setGravity(Gravity.CENTER);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // An unselected tab gets a different background image and white text.
                        imageView.setImageResource(2131230827);
                        txtTitle.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets its own background image and dark text. Together
                        // with onDeselected, this is the only visual sign of the current tab.
                        imageView.setImageResource(2131230877);
                        txtTitle.setTextColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click moves only the pager. The bound ViewPagerHelper then reports
                        // the page change back, and that fires the selection listener above.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, nothing is drawn under the tabs, so selection shows only
                // through each title's background and text color.
                return null;
            }
        });
        // The child fragment manager keeps the four pages nested inside this fragment's lifecycle.
        binding.viewPager.setAdapter(new DressUpActivity.MyAdapter(getChildFragmentManager(), titles, fragments));
        binding.magicIndicator.setNavigator(headNavigator);
        // Binding is done after both the navigator and the pager adapter are set, so page changes
        // reach the indicator from the first swipe.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
