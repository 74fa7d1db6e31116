/*
 * Bottom-anchored, full-window dialog fragment that hosts a one-page pager holding
 * HeadPlaneSendFragment under a title strip, plus a help icon that opens the rules screen.
 * onCreate sets the dialog style, onCreateView inflates the layout and wires the views through
 * initView, and onStart makes the window transparent and stretches it over the screen. Tapping the
 * container first closes the soft keyboard if it is up, and only dismisses the dialog when the
 * keyboard is down. show is overridden so the fragment can be added even after the host has saved
 * its state.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.DatingPlaneRuleActivity;
import com.fenmelor.room.fragment.HeadPlaneSendFragment;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.RtlViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SendDatingPlaneDialog extends DialogFragment {
    private MagicIndicator indicator;
    private RtlViewPager viewPager;
    private TextView tvLimit;
    private ImageView ivWhy;
    private RelativeLayout layoutContainer;

    /**
     * Treats the keyboard as showing when the visible frame ends above two thirds of the decor
     * height: with a decor height of 1800 the limit is 1200, so a visible bottom of 1000 counts as
     * showing and 1800 does not. It needs the dialog window to exist, so it is only called from
     * the click handler.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getDialog().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    protected void initView(View view) {
        indicator = view.findViewById(R.id.m_room_magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        tvLimit = view.findViewById(R.id.tv_limit);
        ivWhy = view.findViewById(R.id.iv_why);
        layoutContainer = view.findViewById(R.id.layout_container);
        layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the container is spent on hiding the keyboard when it is up, so closing
                // the dialog then takes a second tap.
                if (isSoftShowing()) {
                    if (v != null && v.getWindowToken() != null) {
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } else {
                    dismiss();
                }
            }
        });
        ivWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatingPlaneRuleActivity.jump(getContext());
            }
        });
        // The navigator count comes from this title list and the pages from the fragment list
        // below, so the two must stay the same length; both hold one entry here.
        List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(ResourceHelper.getString(R.string.plane_title));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(14f);
                // Tapping a title moves the pager to that index, and pager changes flow back to
                // the titles through ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected page is marked only by its title
                // changing from the translucent normal color to the selected color.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HeadPlaneSendFragment.newInstance());
        // The child fragment manager ties the page fragment to this dialog's lifecycle rather than
        // to the host activity.
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, null);
        viewPager.setAdapter(mAdapter);
        ViewPagerHelper.bind(indicator, viewPager);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setting dialog style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.m_room_dialog_dating_plane, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own backdrop show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Without an activity the window keeps its default size, though the transparent
                // background above is already applied.
                if (getActivity() == null) {
                    return;
                }
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(displayMetrics);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Bottom gravity with full width and height lets the window, and so the
                    // container and its tap listener, cover the whole screen.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }
            }
        }
    }

    /**
     * Shows the dialog through a transaction that may commit after state has been saved. The two
     * flags are set by reflection on DialogFragment. If either field is not found or not accessible,
     * the exception is only printed and the fragment is still added.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Sets the same two flags DialogFragment.show sets, because this override adds the
        // fragment itself instead of calling super.show.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.setBoolean(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the add can be
        // lost if the activity is later restored from that saved state.
        ft.commitAllowingStateLoss();
    }

}
