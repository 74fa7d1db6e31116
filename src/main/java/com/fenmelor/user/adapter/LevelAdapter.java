/*
 * Each list item is a starting level, and each row describes the band from that level to four
 * levels higher. A row holds both end labels, an icon for each end, and a flow of "Lv.n score"
 * entries built as small HTML snippets. Only the row at layout position 0 gets the top background
 * variant.
 */
package com.fenmelor.user.adapter;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.view.FlowLayout;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public LevelAdapter(int layoutResID, @Nullable List<Integer> data) {
        super(layoutResID, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(2131364842, R.drawable.shape_042611_top);
        } else
            helper.setBackgroundRes(2131364842, R.drawable.shape_042611);

        // For item 6 the two labels read "Lv.6—— " and "Lv.10".
        helper.setText(2131364945, "Lv." + item + "—— ");
        helper.setText(2131364908, "Lv." + (item + 4));
        helper.setImageResource(2131362909, LevelIconTable.getInstance().getLevelIconResId(item));
        helper.setImageResource(2131362873, LevelIconTable.getInstance().getLevelIconResId((item + 4)));
        FlowLayout fl = helper.getView(2131362555);
        fl.removeAllViews(); // a reused row still holds the entries of the band it showed before
        // Both ends are inclusive, so each band lists five levels; item 1 gives Lv.1 to Lv.5.
        for (int i = item; i <= (item + 4); i++) {
            // The entries are new TextViews created on every bind, each with 10sp white text.
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(Color.parseColor("#ffffff"));
            // Html.fromHtml turns the font tag and &nbsp; entities into styled text.
            tv.setText(Html.fromHtml(buildLevelHtml(i)));
            fl.addView(tv);
        }

    }

    /**
     * For i = 3 this gives <font color='#F8E17A'>Lv.3&nbsp;</font> followed by the level's score
     * and two non-breaking spaces.
     */
    private String buildLevelHtml(int i) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#F8E17A'>")
                .append("Lv.").append(i).append("&nbsp;")
                .append("</font>")
                .append(LevelConfigTable.getInstance().getLevelScore(i))
                .append("&nbsp;&nbsp;");
        return builder.toString();
    }
}
