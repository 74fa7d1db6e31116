/*
 * Shows the dress-up wall: four JackPotFragment tabs (head pendant, room brand, colour nickname,
 * personal badge), each given the same gashapon data. That data is read from the "data" intent
 * extra. NewDressUpActivity.MyAdapter pairs the fragments with their titles. initData reads the
 * extra before initView and initViewPage, because the fragments are built from gashaponData and
 * the pager needs the views found first.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.user.fragment.JackPotFragment;
import com.fenmelor.widget.MinSpacingTabLayout;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewJackPotActivity extends BaseActivity {

    private RtlViewPager viewPager;
    private MinSpacingTabLayout tabLayout;
    private BaseToolBar toolBar;

    private JackPotFragment pendantFragment;
    private JackPotFragment brandFragment;
    private JackPotFragment nickFragment;
    private JackPotFragment badgeFragment;

    /**
     * Stays null when the launching intent has no "data" extra. It is passed as is to every
     * fragment.
     */
    private GashaponInfoBean.DataBean gashaponData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_jack_pot;
    }

    private void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        toolBar = findViewById(R.id.toolbar);
        toolBar.setBackIcon(R.mipmap.icon_left_arrow_white);
        toolBar.setTitle(ResourceHelper.getString(R.string.dress_up_wall));
    }

    private void initViewPage() {
        // The fragment indices 0 to 3 must stay in the same order as the four titles below. The
        // offscreen limit equals the page count, so every tab's page is retained.
        List<BaseFragment> fragmentList = new ArrayList<>();
        pendantFragment = JackPotFragment.newInstance(0, gashaponData);
        brandFragment = JackPotFragment.newInstance(1, gashaponData);
        nickFragment = JackPotFragment.newInstance(2, gashaponData);
        badgeFragment = JackPotFragment.newInstance(3, gashaponData);
        fragmentList.add(pendantFragment);
        fragmentList.add(brandFragment);
        fragmentList.add(nickFragment);
        fragmentList.add(badgeFragment);
        List<String> stringList = new ArrayList<>();
        stringList.add(ResourceHelper.getString(R.string.head_pendant));
        stringList.add(ResourceHelper.getString(R.string.room_brand));
        stringList.add(ResourceHelper.getString(R.string.colour_nickname));
        stringList.add(ResourceHelper.getString(R.string.personal_badge));
        viewPager.setAdapter(new NewDressUpActivity.MyAdapter(getSupportFragmentManager(), stringList, fragmentList));
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(103);
        gashaponData = (GashaponInfoBean.DataBean) getIntent().getSerializableExtra("data");
        initView();
        initViewPage();
    }

}
