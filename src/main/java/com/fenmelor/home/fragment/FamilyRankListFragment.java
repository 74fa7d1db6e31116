/*
 * Builds a family's ranking screen from two member-rank pages in a pager with a matching title
 * bar. Both pages use rankType 6 and the same family bean, one with periodType 0 and one with
 * periodType 1, titled with the rank_day and rank_week strings. The family comes from the
 * arguments in initData, and the pages are built lazily in onFirstVisible. onReceiveNewFamily only
 * swaps the stored bean, so it affects the pages only when it arrives before they are built.
 */
package com.fenmelor.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmelor.databinding.FragmentFamilyRankListBinding;
import com.fenmelor.home.activity.FamilyActivity;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

//家族 排行榜主界面fragment
public class FamilyRankListFragment extends BaseLazyFragment2<FamilyViewModel, FragmentFamilyRankListBinding> implements FamilyActivity.FamilyInfoListener {
    /**
     * Set from the arguments and replaced by onReceiveNewFamily; initViewPager reads it when it
     * creates the pages.
     */
    private FamilyBean family;

    public static FamilyRankListFragment newInstance(FamilyBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        FamilyRankListFragment fragment = new FamilyRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViewPager() {

        List<Fragment> fragmentList = new ArrayList<>();

        // Page order must match the title order below: index 0 is the daily page (periodType 0),
        // index 1 the weekly page (periodType 1).
        fragmentList.add(FamilyMemberRankFragment.newInstance(0,6, family));
        fragmentList.add(FamilyMemberRankFragment.newInstance(1,6, family));

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add(ResourceHelper.getString(R.string.rank_day));
        titleList.add(ResourceHelper.getString(R.string.rank_week));

        // The same title list goes to the pager adapter and to the navigator, so both show the
        // same labels in the same order.
        binding.pager.setAdapter(new CommonFragmentPagerAdapter<Fragment, String>(getChildFragmentManager(), fragmentList, titleList));
        // With only two pages, a limit of 1 keeps the page that is not showing alive, so switching
        // tabs does not recreate it and refresh it again.
        binding.pager.setOffscreenPageLimit(1);

        //标题栏
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles.
                return null;
            }
        });

        binding.tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initData(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast expects the Serializable that newInstance stored under "data"; without
            // arguments, family stays null and the rank pages send no request.
            family = (FamilyBean) arguments.getSerializable("data");
        }
    }

    @Override
    protected void onFirstVisible() {
        initViewPager();
    }

    @Override
    protected void onVisibleChange(boolean arg0) {

    }

    @Override
    public void onReceiveNewFamily(FamilyBean familyBean) {
        // Only replaces the stored bean; rank pages that already exist keep the bean they were
        // created with.
        this.family = familyBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_rank_list;
    }

}
