/*
 * A footer view that inflates item_audit_footer and lists the entries of
 * SoulGemCenterActivity.levelRanges in a vertical RecyclerView, one row per SoulGemItem. The list
 * is handed to the adapter once, at construction, and nothing here refreshes it later.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.SoulGemCenterActivity;

public class SoulGemFootView extends RelativeLayout {
    private View v;
    private SoulGemAdapter2 adapter;
    private RecyclerView recyclerView;



    public SoulGemFootView(Context context) {
        super(context);
        initViews(context);
    }

    public SoulGemFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SoulGemFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        // Inflated with this view as root, so the footer layout's views become children of this
        // RelativeLayout.
        v = LayoutInflater.from(context).inflate(R.layout.item_audit_footer,this);
        recyclerView =v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SoulGemFootView.SoulGemAdapter2(R.layout.item_soul_gem);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(SoulGemCenterActivity.levelRanges);

    }

    private static class SoulGemAdapter2 extends BaseQuickAdapter<SoulGemItem, BaseViewHolder>{

        public SoulGemAdapter2(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SoulGemItem item) {
            // Each row joins title and subtitle with a hyphen, so "1" and "10" give "1-10"; a null
            // part appears as the text "null".
            helper.setText(R.id.title,item.title+"-"+item.subtitle)
                    .setText(R.id.value,item.value);
        }
    }

    /**
     * Plain row model with public fields; the no-argument constructor leaves all three null.
     */
    public static class SoulGemItem{
        public String title;
        public String subtitle;
        public String value;

        public SoulGemItem() {
        }

        public SoulGemItem(String title, String subtitle, String value) {
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
        }
    }
}
