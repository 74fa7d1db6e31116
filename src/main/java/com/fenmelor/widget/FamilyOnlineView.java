/*
 * Shows a family's online members as a title with the online count above a horizontal RecyclerView
 * of user items. initView inflates the layout and wires the adapter once per instance. setData
 * then replaces the title text, the title's start padding and margin, and the adapter's data on
 * each call.
 */
package com.fenmelor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.adapter.FamilyOnlineViewAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;

public class FamilyOnlineView extends LinearLayout {

    private TextView title;
    private RecyclerView recyclerView;
    private FamilyOnlineViewAdapter adapter;

    public FamilyOnlineView(Context context) {
        super(context);
        initView();
    }

    public FamilyOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FamilyOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_family_online, this);
        title = findViewById(R.id.tv_online_title);
        recyclerView = findViewById(R.id.online_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new FamilyOnlineViewAdapter(R.layout.item_family_online, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Action 1 is ACTION_UP, so any finger lift on the list, including the end of a scroll,
        // calls performClick on this view, and a click listener set on this view reacts to taps on
        // the list. Returning false leaves scrolling to the RecyclerView.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 1) {
                    performClick();
                }
                return false;
            }
        });
    }

    public void setData(FamilyOnlineUserBean bean) {
        // Null, missing or empty users show a count of "0" and clear the adapter, so no
        // earlier users stay listed.
        if (bean == null || bean.getUsers() == null || bean.getUsers().size() == 0) {
            int marginStart = ScreenUtil.dp2px(6);
            title.setPaddingRelative(marginStart, title.getPaddingTop(), title.getPaddingEnd(), title.getPaddingBottom());
            ((MarginLayoutParams)title.getLayoutParams()).setMarginStart( ScreenUtil.dp2px(0));
            title.setText(ResourceHelper.format(R.string.online_tip, "0"));
            adapter.setNewData(new ArrayList<>());
        } else {
            // With users present the title gets 24dp start padding and a -21dp start margin. The
            // count shown is bean.getCount(), not the size of the users list, and the adapter is
            // handed the bean's own list.
            int marginStart = ScreenUtil.dp2px(24);
            title.setPaddingRelative(marginStart, title.getPaddingTop(), title.getPaddingEnd(), title.getPaddingBottom());
            ((MarginLayoutParams)title.getLayoutParams()).setMarginStart(ScreenUtil.dp2px(-6 - 15));
            title.setText(ResourceHelper.format(R.string.online_tip, String.valueOf(bean.getCount())));
            adapter.setNewData(bean.getUsers());
        }
    }

}
