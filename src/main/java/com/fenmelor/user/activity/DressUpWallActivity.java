/*
 * Shows another user's dress-up wall: five pager pages for pendants, room brand, coloured name and
 * two more pages, built for the user id passed in the intent. A head preview shows the user's
 * current dress. While the activity is alive it listens on EventBus for head and colour-name
 * change events and applies them to the preview and the name label. Registration happens at the
 * end of initData and is undone in onDestroy.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.fenmelor.user.fragment.DressUpWallColorNikeFragment;
import com.fenmelor.user.fragment.DressUpWallHeadPendantFragment;
import com.fenmelor.user.fragment.DressUpWallRoomBrandFragment;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DressUpWallActivity extends BaseActivity {

    private BaseToolBar toolBar;
    private TabLayout tabLayout;
    private RtlViewPager viewPager;
    private UserHeadImage headImage;
    private NikeNameTextView nikeNameText;
    /**
     * Read from the "imageHead" extra. getSerializableExtra returns null when the extra is absent,
     * and that null is passed on to the head preview.
     */
    DressUpBean dressUpBean;
    private String userId;
    private String userName;
    private String userHeadPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_wall;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The extras must be read before initView, because the pager fragments are built with
        // userId, userName and userHeadPic.
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("user_name");
        userHeadPic = getIntent().getStringExtra("user_head_pic");
        dressUpBean = (DressUpBean) getIntent().getSerializableExtra("imageHead");
        initView();
        // Registering after initView means the event handlers always find headImage and
        // nikeNameText bound.
        EventBus.getDefault().register(this);
    }


    private void refreshHead() {
        // Passes true as the head view's second setHeadData argument, as the user's own dress-up
        // screen does.
        headImage.setHeadData(dressUpBean, true);
    }

    private void initView() {
        toolBar = findViewById(R.id.toolbar);
        toolBar.setTitle(getString(R.string.dress_up_wall));
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        headImage = findViewById(R.id.dress_up_head_image);
        nikeNameText = findViewById(R.id.user_name_text);
        initViewPage();
        refreshHead();
    }

    /**
     * The five fragments line up by index with the five titles below, so changing one list means
     * changing the other in the same order.
     */
    private void initViewPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(DressUpWallHeadPendantFragment.newInstance(true, null, userId));
        fragments.add(DressUpWallRoomBrandFragment.newInstance(userId));
        fragments.add(DressUpWallColorNikeFragment.newInstance(true, userId,userName,userHeadPic));

        // Pages 3 and 4 reuse the coloured-name and pendant fragment classes with the flag set to
        // false, under the personal_badge and dynamic_image titles.
        fragments.add(DressUpWallColorNikeFragment.newInstance(false, userId,userName,userHeadPic));
        fragments.add(DressUpWallHeadPendantFragment.newInstance(false, null, userId));

        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.head_pendant));
        titles.add(ResourceHelper.getString(R.string.room_brand));
        titles.add(ResourceHelper.getString(R.string.colour_nickname));
        titles.add(ResourceHelper.getString(R.string.personal_badge));
        titles.add(ResourceHelper.getString(R.string.dynamic_image));

        DressUpActivity.MyAdapter adapter = new DressUpActivity.MyAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // With five pages and a limit of 4, every page is within 4 of any selected page (0 to 4),
        // so all five stay alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        // Passing 0 clears the underline drawable; the selected tab is marked only by the
        // background from updateTabBackground.
        tabLayout.setSelectedTabIndicator(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * The tab and flag arguments are not read; the background is chosen from the tab layout's
     * current selection, with one black-style drawable for each of positions 0 to 4, and any other
     * position keeps the current background.
     */
    private void updateTabBackground(TabLayout.Tab tab, boolean selected) {
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        switch (selectedTabPosition) {
            case 0:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_head_black_tab_bg);
                break;
            case 1:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_room_black_tab_bg);
                break;
            case 2:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_color_nike_black_tab_bg);
                break;
            case 3:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_banzhang_black_tab_bg);
                break;
            case 4:
                tabLayout.setBackgroundResource(R.drawable.shape_dress_up_dynamic_black_tab_bg);
                break;
        }
    }

    /**
     * EventBus chooses between the two onChangeHead overloads by the posted event's class, so a
     * HeadChangeEvent arrives here and a ColorNickChangeEvent arrives at the other overload.
     */
    @Subscribe
    public void onChangeHead(HeadChangeEvent event) {
        // Pendant events pass the boxed id to setPendant; other events unbox it with intValue(),
        // so a non-pendant event must carry a non-null id.
        if (event.pendant) {
            headImage.setPendant(event.id, true);
        } else {
            headImage.setHeadData(event.id.intValue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChangeHead(ColorNickChangeEvent event) {
        // Events with update false are ignored. An id that DressUpManager cannot resolve returns
        // null and leaves the name style unchanged.
        if (event.update) {
            ColorNickItemBean bean = DressUpManager.getColorNameById(event.colorId);
            if (bean != null) {
                nikeNameText.setType(bean.getType(), bean.getColor());
            }
        }
    }

    /**
     * Its fields are package-private, so the handler above reads them directly; pendant chooses
     * between the pendant and head-data paths.
     */
    public static class HeadChangeEvent {
        Integer id;
        boolean pendant;

        public HeadChangeEvent(Integer id, boolean pendant) {
            this.id = id;
            this.pendant = pendant;
        }
    }

    /**
     * colorId is looked up through DressUpManager only when update is true.
     */
    public static class ColorNickChangeEvent {
        Integer colorId;
        boolean update;

        public ColorNickChangeEvent(Integer colorId, boolean update) {
            this.colorId = colorId;
            this.update = update;
        }
    }
}
