/*
 * Dialog fragment pinned to the bottom of the screen at full width, holding two ranking pages in a
 * tab-linked pager. The caller picks the starting tab with setCurrent. That index is applied when
 * the view is built and again on every resume. onStart gives the window a transparent background,
 * bottom gravity, match-parent width and wrap-content height.
 */
package com.fenmelor.room.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmelor.room.R;
import com.fenmelor.room.fragment.RoomLuckyRankFragment;
import com.fenmelor.room.fragment.RoomLuckyRankFxFragment;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LuckyRankDialog extends DialogFragment {

    private SmartTabLayout tabLayout;
    private RtlViewPager viewPager;
    private ConstraintLayout layoutRoot;
    /**
     * Index of the tab to show. With two pages, meaningful values are 0 and 1, and nothing here
     * clamps it.
     */
    private int position;

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.status_tabs);
        viewPager = view.findViewById(R.id.view_pager);
        layoutRoot = view.findViewById(R.id.layout_root);

        // Taps on the root layout that no child handles close the dialog.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyRankDialog.this.dismiss();
            }
        });

        // Both page fragments are created each time the view is built. The pager adapter hands out
        // these same instances rather than creating new ones.
        final List<Fragment> baseFragments = new ArrayList<>();
        baseFragments.add(RoomLuckyRankFragment.newInstance());
        baseFragments.add(RoomLuckyRankFxFragment.newInstance());

        // Titles are kept parallel to baseFragments, so index 0 titles the first page and index 1
        // titles the second.
        final List<String> strings = new ArrayList<>();
        strings.add(ResourceHelper.getString(R.string.rank_fd));
        strings.add(ResourceHelper.getString(R.string.rank_fx));

        // The child fragment manager nests the pages inside this dialog's own lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return baseFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return baseFragments.get(position);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return strings.get(position);
            }
        });

        // With only two pages, a limit of 1 keeps both pages alive whichever one is showing.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        // Set after the tab layout is bound so the tab indicator starts on the same page.
        viewPager.setCurrentItem(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_lucky_rank, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.iTag("mydata","onResume");
        if (viewPager != null) {
            // Reapplies position, so a setCurrent call made while the dialog already exists takes
            // effect on the next resume. The null check covers a resume before the view was built.
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                if (null != wm) {
                    // Window attributes change only when both the activity and its window manager
                    // are available; otherwise the window keeps its defaults apart from the
                    // background.
                    wm.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.gravity = Gravity.BOTTOM;
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    wl.width = width;
                    wl.height = height;
                    window.setAttributes(wl);
                }
            }
        }
    }

    /**
     * Call before showing to choose the first tab; the value is read in initView and onResume.
     */
    public void setCurrent(int position){
        this.position=position;
    }
}
