/*
 * Hosts the family tab as a pager with one or two pages and a matching row of tab titles. When the
 * current user belongs to a family (a user exists, it has a family bean, and that family id is not
 * 0), the pages are the user's own family (FamilyFragment2) followed by the list of all families
 * (FamilyFragment); otherwise only the all-families page is shown, with the create entry visible
 * and the edit entry hidden. onFirstVisible wires the three click targets to accept and observes
 * the user LiveData, so every user change rebuilds the pager and the tabs together. It also
 * observes the view model's apply list, whose total drives a badge. That list is requested on
 * first show, on un-hide and on becoming visible, but only while the user has a family.
 */
package com.fenmelor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.fenmelor.databinding.FragmentFamilyMainBinding;
import com.fenmelor.home.activity.CreateFamilyLogoActivity;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.UpdateFamilyActivity;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.fragment.BaseLazyFragment2;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 家族--main
 */
public class FamilyFragmentMain extends BaseLazyFragment2<FamilyViewModel, FragmentFamilyMainBinding> implements Consumer<View> {

    /**
     * Each link of the chain is checked before it is read, and a family id of 0 counts as having
     * no family.
     */
    private boolean hasFamily() {
        return UserManager.getInstance().getUserBean() != null
                && UserManager.getInstance().getUserBean().getFamilyBean() != null
                && UserManager.getInstance().getUserBean().getFamilyBean().getFamily() != 0;
    }

    /**
     * Titles use the same hasFamily test that setupViewPager just applied, so title i names page
     * i: with a family it is [my_family, all_family], without one only [all_family].
     * ViewPagerHelper.bind at the end ties the indicator to the pager's scroll and selection.
     */
    private void initTabLayout() {
        List<String> mTitles = new ArrayList<>();
        if (hasFamily()) {
            mTitles.add(getString(R.string.my_family));
        }
        mTitles.add(getString(R.string.all_family));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // Each title view moves the pager to its own index when clicked; normal and
                // selected colours are the same, so only the scaling of this view type marks the
                // selected tab.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setText(mTitles.get(i));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.pager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });

        binding.tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }

    /**
     * The badge shows the total only to a family leader or manager. For example, a total of 3 for
     * a manager shows "3"; the same total for a plain member, a total of 0, or null data all hide
     * it.
     */
    private void updateBadge(BaseListBean data ){
        if (data != null && data.getTotal() > 0){
            //有新消息
            if (hasFamily() && ((UserManager.getInstance().getUserBean().getFamilyBean().isLeader()) || (UserManager.getInstance().getUserBean().getFamilyBean().isManager()))){
                binding.labelText.setVisibility(View.VISIBLE);
                binding.labelText.setText(String.valueOf(data.getTotal()));
            }else {
                binding.labelText.setVisibility(View.GONE);
            }

        }else{
            binding.labelText.setVisibility(View.GONE);
        }
    }


    private void loadFamily() {
        // Reads the bean again from UserManager rather than taking it as a parameter, so callers
        // check hasFamily first.
        FamilyBean bean = UserManager.getInstance().getUserBean().getFamilyBean();
        if (bean != null) {
            //已有家族
            mViewModel.loadApplyList(bean.getFamily(),1);
        }
    }

    /**
     * Rebuilds the whole page list from the current user each time it is called, then rebuilds the
     * tabs so both reflect the same family state.
     */
    private void setupViewPager() {
        List<BaseFragment> list = new ArrayList<>();
        if (hasFamily()) {
            FamilyFragment2 fragment = FamilyFragment2.newInstance(UserManager.getInstance().getUserBean().getFamilyBean());
            list.add(fragment);
            // Family members get the edit entry instead of the create entry.
            binding.clickContainer.setVisibility(View.GONE);
            binding.secondImageView.setVisibility(View.VISIBLE);
        } else {
            binding.clickContainer.setVisibility(View.VISIBLE);
            binding.secondImageView.setVisibility(View.GONE);
        }

        // The all-families page is always present and is always last.
        list.add(FamilyFragment.newInstance());

        binding.pager.setAdapter(new CommonFragmentPagerAdapter<BaseFragment, String>(getChildFragmentManager(), list, null) {
            @Override
            public long getItemId(int position) {
                // Ids come from each fragment instance's hashCode, not from its position, so a
                // rebuilt list with new instances gets new ids even when the page count stays the
                // same.
                return fragments.get(position).hashCode();
            }
        });
        binding.pager.setOffscreenPageLimit(3);
        initTabLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_main;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void onFirstVisible() {
        // Pushes the tab row down by the status bar height so the titles sit below the status bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.tabIndicator.getLayoutParams();
        marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
        binding.tabIndicator.setLayoutParams(marginLayoutParams);

        // This fragment is the click Consumer for all three views, and accept tells them apart by
        // view id.
        RxViewUtils.setOnClickListeners(binding.firstImageView, this);
        RxViewUtils.setOnClickListeners(binding.clickContainer, this);
        RxViewUtils.setOnClickListeners(binding.secondImageView, this);
        // Observing with this fragment as lifecycle owner keeps rebuilds tied to its lifecycle;
        // each emitted user, even an unchanged one, rebuilds the pager and tabs.
        UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                setupViewPager();
            }
        });

        mViewModel.applyMemberPage.observe(this, data -> {
              updateBadge(data);
        });

        // Loads the apply count once right away, because the visibility callbacks may not fire for
        // the first display.
        if (hasFamily()) {
            loadFamily();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the badge whenever the fragment is shown again after being hidden.
        if (!hidden && hasFamily()) {
            loadFamily();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        if (isVisible && hasFamily()) {
            loadFamily();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches the clicks registered in onFirstVisible to the rank, edit-family or
        // create-family screen.
        switch (view.getId()) {
            case R.id.first_image_view:
                //跳转到排行榜
                startActivity(new Intent(getActivity(), FamilyRankActivity.class));
                break;
            case R.id.second_image_view:
                //编辑家族
                UpdateFamilyActivity.start(getContext(), UserManager.getInstance().getUserBean().getFamilyBean());
                break;
            case R.id.click_container:
                //创建
                startActivity(new Intent(getActivity(), CreateFamilyLogoActivity.class));
                break;
        }

    }


}
