/*
 * Alternative main screen that pages the walk, heart, sleep and analysis fragments in a ViewPager
 * tied to a TabView. initData must run before initViews, since it creates the fragment cache and
 * the titles that the pager adapter, which receives this activity, may read. getFragment builds
 * each page once and keeps it by position.
 */
package com.fenmelor.health.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.R;
import com.fenmelor.health.overview.AnalyzeFragment;
import com.fenmelor.health.overview.HeartFragment;
import com.fenmelor.health.overview.SleepFragment;
import com.fenmelor.health.overview.WalkFragment;
import com.fenmelor.health.view.TabView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity {

    private TabView tabView;

    private Map<Integer, Fragment> fragments;

    private ViewPager viewPager;

    String[] tabTitles;

    /**
     * Selected and normal icons are indexed by tab position, in the same order as tabTitles.
     */
    int[] selectedIcons = new int[]{R.drawable.tab_walk_selected, R.drawable.tab_heart_selected,
            R.drawable.tab_walk_selected, R.drawable.tab_analyze_selected};
    int[] normalIcons = new int[]{R.drawable.tab_walk_normal, R.drawable.tab_heart_normal,
            R.drawable.tab_walk_normal, R.drawable.tab_analyze_normal};

    // creates the page fragment on first use and caches it
    Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);

        if (fragment == null) {

            // Any position outside 0 to 3 leaves fragment null, and that null is cached and
            // returned.
            switch (position) {
                case 0:
                    fragment = new WalkFragment();
                    break;
                case 1:
                    fragment = new HeartFragment();
                    break;
                case 2:
                    fragment = new SleepFragment();
                    break;
                case 3:
                    fragment = new AnalyzeFragment();
                    break;
            }
            fragments.put(position, fragment);
        }

        return fragment;
    }

    private void initData() {
        fragments = new HashMap<Integer, Fragment>();
        tabTitles = new String[]{getString(R.string.show_tab_walk),
                getString(R.string.show_tab_heart),
                getString(R.string.show_tab_sleep),
                getString(R.string.show_tab_analyze)};
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.id_view_pager);
        // With four pages, a limit of 4 keeps all of them alive once created.
        viewPager.setOffscreenPageLimit(4);

        MainPagerAdapter mAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);

        tabView = (TabView) findViewById(R.id.id_tab);
        tabView.setViewPager(viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initData();
        initViews();
    }

}
