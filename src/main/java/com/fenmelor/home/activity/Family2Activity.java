/*
 * Family hub with a ViewPager and a tab strip. When the user has a family, the pages are "my
 * family" (FamilyFragment2) followed by "all families" (FamilyFragment); otherwise only "all
 * families" is shown. The pager and its titles are rebuilt every time userLiveData emits, which
 * includes the post made after a family is created. A badge shows the count of pending
 * applications to leaders and managers, loaded from page 1 of the apply list on start and on every
 * resume. Clicks on three header views are routed through accept by view id.
 */
package com.fenmelor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.databinding.ActivityFamily2Binding;
import com.fenmelor.home.fragment.FamilyFragment;
import com.fenmelor.home.fragment.FamilyFragment2;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 家族
 */
public class Family2Activity extends BaseVMActivity<FamilyViewModel, ActivityFamily2Binding> implements Consumer<View> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_family2;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initData(@Nullable Bundle bundle) {

    }

    @Override
    protected void processLogic() {
        // This back arrow is only visible when the user has no family (see setupViewPager).
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The badge stays hidden until updateBadge finds a positive count.
        binding.label.setVisibility(View.GONE);

        // Pushes the tab strip below the status bar; the cast requires the parent layout to give
        // margin layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.indicator.getLayoutParams();
        marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
        binding.indicator.setLayoutParams(marginLayoutParams);

        // The activity itself is the Consumer for all three views, and accept tells them apart by
        // id.
        RxViewUtils.setOnClickListeners(binding.leftImage, this);
        RxViewUtils.setOnClickListeners(binding.container, this);
        RxViewUtils.setOnClickListeners(binding.rightImage, this);

        // LiveData hands a value it already holds to a new observer when the activity becomes
        // active, so the first pager is built here too, and again on every later change.
        UserManager.getInstance().userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                setupViewPager();
            }
        });

        mViewModel.applyMemberPage.observe(this, this::updateBadge);

        // onResume repeats this load, so the apply count is refreshed each time the screen
        // returns.
        if (hasFamily()) {
            loadFamilyInfo();
        }
    }

    private void updateBadge(BaseListBean baseListBean) {
        // The badge needs a total above 0, an existing family and the leader or manager role. For
        // example, a manager with total 3 sees "3", while a plain member with total 3 sees
        // nothing.
        if (baseListBean != null && baseListBean.getTotal() > 0) {
            if (hasFamily() && (UserManager.getInstance().getUserBean().getFamilyBean().isLeader() || UserManager.getInstance().getUserBean().getFamilyBean().isManager())) {
                binding.label.setVisibility(View.VISIBLE);
                binding.label.setText(String.valueOf(baseListBean.getTotal()));
            } else {
                binding.label.setVisibility(View.GONE);
            }
        } else {
            binding.label.setVisibility(View.GONE);
        }
    }

    private void loadFamilyInfo() {
        FamilyBean familyBean = UserManager.getInstance().getUserBean().getFamilyBean();
        if (familyBean != null) {
            // Only page 1 is requested; its total is what the badge shows.
            mViewModel.loadApplyList(familyBean.getFamily(), 1);
        }
    }

    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The family page goes first, matching initTabLayout, which adds the "my family" title
        // first under the same hasFamily test so tabs and pages stay aligned.
        if (hasFamily()) {
            fragments.add(FamilyFragment2.newInstance(UserManager.getInstance().getUserBean().getFamilyBean()));
            // Members lose the create entry (container) and get the edit entry (rightImage) in its
            // place.
            binding.container.setVisibility(View.GONE);
            binding.rightImage.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.rightImage.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
        }

        fragments.add(FamilyFragment.newInstance());

        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter<BaseFragment, String>(getSupportFragmentManager(), fragments, null) {
            @Override
            public long getItemId(int position) {
                // Each fragment's hash code serves as its item id, so fragments created by a later
                // rebuild get ids different from the ones they replace at the same position.
                return fragments.get(position).hashCode();
            }
        });

        initTabLayout();
    }

    private boolean hasFamily() {
        // A family id of 0 counts as no family, the same as a missing user or bean.
        return UserManager.getInstance().getUserBean() != null && UserManager.getInstance().getUserBean().getFamilyBean() != null && UserManager.getInstance().getUserBean().getFamilyBean().getFamily() != 0;
    }

    private void initTabLayout() {
        final List<String> titles = new ArrayList<>();
        if (hasFamily()) {
            titles.add(getString(R.string.my_family));
        }
        titles.add(getString(R.string.all_family));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected text use the same color.
                titleView.setNormalColor(Color.parseColor("#ffffff"));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setText(titles.get(index));
                titleView.setTextSize(20);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the page at the same index, which works because
                        // titles and fragments share their order.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles.
                return null;
            }
        });

        binding.indicator.setNavigator(commonNavigator);
        // Binding keeps the tab strip in step with pager scrolling and selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasFamily()) {
            loadFamilyInfo();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // container opens the intro screen that leads to creation; right_image, shown only to
        // members, opens UpdateFamilyActivity with the current family; left_image opens the
        // ranking.
        switch (view.getId()) {
            case R.id.container:
                startActivity(new Intent(this, CreateFamilyLogoActivity.class));
                break;
            case R.id.right_image:
                UpdateFamilyActivity.start(this, UserManager.getInstance().getUserBean().getFamilyBean());
                break;
            case R.id.left_image:
                startActivity(new Intent(this, FamilyRankActivity.class));
                break;
        }
    }
}
