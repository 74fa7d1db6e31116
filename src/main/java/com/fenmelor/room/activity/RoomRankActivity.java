/*
 * Hosts a two-tab ranking screen for one room: a day tab and a week tab, each showing a
 * RankFragment. initData copies id, rankType and fromWhere from the launch intent. processLogic
 * builds the tab strip and the pager from them, then binds the two so swipes and tab taps stay in
 * step. Tab titles and fragments are kept in separate lists that must have the same order and
 * length.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmelor.databinding.ActivityRoomRankBinding;
import com.fenmelor.home.fragment.RankFragment;
import com.fenmelor.home.view.ScaleTransitionPagerTitleView;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RoomRankActivity extends BaseVMActivity<RankViewModel, ActivityRoomRankBinding> {

    /**
     * The room id defaults to 0 when absent; the fields below default to 1 and -1.
     */
    private long id = 0;
    private int rankType = 1;
    private int fromWhere = -1;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getLongExtra("id", 0);
        rankType = getIntent().getIntExtra("rankType", 1);
        fromWhere = getIntent().getIntExtra("fromWhere", -1);
    }

    @Override
    protected void processLogic() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTab();
        initViewPage();
        // Binding runs last, after the navigator and the adapter are both set, so that page
        // scrolls move the selected title.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void initTab() {
        // Order here sets the tab index: 0 is the day title and 1 the week title, matching the
        // fragment order in initViewPage.
        final List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(ResourceHelper.getString(R.string.rank_day));
        mTitleDataList.add(ResourceHelper.getString(R.string.rank_week));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles use the first color and the selected title the second.
                simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the tab strip without an indicator view.
                return null;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPage() {
        List<Fragment> baseFragments = new ArrayList<>();
        // The first argument is the tab index, 0 for day and 1 for week. Both fragments share the
        // rankType, room id and fromWhere values set by initData, so initData must run before this
        // method.
        RankFragment rankFragment1 = RankFragment.Companion.newInstance(0, rankType, id, fromWhere);
        baseFragments.add(rankFragment1);
        RankFragment rankFragment2 = RankFragment.Companion.newInstance(1, rankType, id, fromWhere);
        baseFragments.add(rankFragment2);
        // Fragments are built once up front, and the adapter hands out the stored instances by
        // position.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return baseFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return baseFragments.get(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_rank;
    }

    /**
     * Starts the screen with the three extras that initData reads back.
     */
    public static void jumpActivity(Context context, long roomId, int rankType, int fromWhere) {
        Intent intent = new Intent(context, RoomRankActivity.class);
        intent.putExtra("id", roomId);
        intent.putExtra("rankType", rankType);
        intent.putExtra("fromWhere", fromWhere);
        context.startActivity(intent);
    }
}
