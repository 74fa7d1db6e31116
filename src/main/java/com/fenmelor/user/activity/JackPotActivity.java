/*
 * Shows three dress-up item pages (head pendant, room brand, colour nickname) in a tabbed pager.
 * Each page's fragment is built from the GashaponInfoBean.DataBean passed in the launching intent
 * under "data". initData reads that extra before it builds the views and pages, so every fragment
 * gets the same bean. The tab strip has no indicator line; instead the whole TabLayout background
 * changes with the selected tab.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.user.fragment.JackPotColorNikeFragment;
import com.fenmelor.user.fragment.JackPotHeadPendantFragment;
import com.fenmelor.user.fragment.JackPotRoomBrandFragment;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * JackPot相关界面
 */
public class JackPotActivity extends BaseActivity {
    private TabLayout tabLayout;
    private BaseToolBar toolBar;
    private RtlViewPager viewPager;
    /**
     * Read from the intent in initData and handed unchanged to all three fragments; it is null
     * when the extra is absent.
     */
    private GashaponInfoBean.DataBean data;

    // 更新Tab的背景样式根据选中状态
    private void updateTabBackground(TabLayout.Tab tab, boolean selected) {
        // The background depends only on getSelectedTabPosition, not on the tab or selected
        // arguments; positions other than 0 to 2 leave it unchanged.
        int position = tabLayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                // Raw drawable ids, one per tab position.
                tabLayout.setBackgroundResource(2131230957); // 第一个Tab的背景
                break;
            case 1:
                tabLayout.setBackgroundResource(2131230958); // 第二个Tab的背景
                break;
            case 2:
                tabLayout.setBackgroundResource(2131230956); // 第三个Tab的背景
                break;
        }
    }

    private void initView() {
        toolBar = (BaseToolBar) this.findViewById(R.id.toolbar);
        // The toolbar uses this fixed English title rather than a string resource.
        toolBar.setTitle("Dress up to show");

        viewPager = (RtlViewPager) this.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab);
    }

    private void initViewPage() {
        // The order of the fragments must match the order of the titles below, because the adapter
        // pairs them by index.
        List<BaseFragment> list = new ArrayList<BaseFragment>();
        list.add(JackPotHeadPendantFragment.newInstance(true, data));
        list.add(JackPotRoomBrandFragment.newInstance(data));
        list.add(JackPotColorNikeFragment.newInstance(true, data));

        List<String> strings = new ArrayList<>();
        strings.add(ResourceHelper.getString(R.string.head_pendant));
        strings.add(ResourceHelper.getString(R.string.room_brand));
        strings.add(ResourceHelper.getString(R.string.colour_nickname));

        // Reuses DressUpActivity's pager adapter, giving it the titles and fragments as parallel
        // lists.
        DressUpActivity.MyAdapter myAdapter = new DressUpActivity.MyAdapter(this.getSupportFragmentManager(), strings, list);
        viewPager.setAdapter(myAdapter);
        // 限制页面数量
        viewPager.setOffscreenPageLimit(4);
        // 将ViewPager绑定到TabLayout
        tabLayout.setupWithViewPager(viewPager);
        // 禁用默认的选中Tab指示线
        tabLayout.setSelectedTabIndicator(0); // 0表示没有指示线
        // Added after setupWithViewPager, so only selection changes made after setup reach this
        // listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 更新Tab的背景样式
                updateTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabBackground(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Raw layout resource id.
        return 2131558484;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The extra must be a GashaponInfoBean.DataBean or absent, because any other type fails
        // this cast.
        data = (GashaponInfoBean.DataBean) getIntent().getSerializableExtra("data");
        initView();
        initViewPage();
    }
}
