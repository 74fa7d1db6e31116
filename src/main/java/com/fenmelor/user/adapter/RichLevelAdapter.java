/*
 * Shows rich levels in bands of ten. Each Integer item is the first level of a band and is drawn
 * as a range header with icons for both ends. Below it, a flowing list shows every level in the
 * band with its configured name.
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

import java.util.List;

public class RichLevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public RichLevelAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    /**
     * Puts the level number in gold, followed by the name from LevelConfigTable. The non-breaking
     * spaces keep the entries apart inside the flow.
     */
    private String buildLevelHtml(int level) {
        return "<font color='#F8E17A'>Lv." + level + "&nbsp;</font>" + LevelConfigTable.getInstance().getLevelName(level) + "&nbsp;&nbsp;";
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Only the first row gets the top background variant.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.cl, R.drawable.shape_312c21_top);
        } else {
            helper.setBackgroundRes(R.id.cl, R.drawable.shape_312c21);
        }
        helper.setText(R.id.tv1, "Lv." + item + "—— ");
        // For item 10 the header reads Lv.10—— and Lv.19, and the loop below adds entries for
        // levels 10 through 19, ten in all.
        helper.setText(R.id.tv2, "Lv." + (item + 9));
        helper.setImageResource(R.id.image1, LevelConfigTable.getInstance().getLevelIconRes(item));
        helper.setImageResource(R.id.image2, LevelConfigTable.getInstance().getLevelIconRes(item + 9));

        FlowLayout flow = helper.getView(R.id.ig_week);
        flow.removeAllViews(); // a reused row still holds the entries of the band it showed before
        for (int i = item; i <= item + 9; i++) {
            TextView child = new TextView(mContext);
            child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            child.setTextColor(Color.parseColor("#ffffff"));
            child.setText(Html.fromHtml(buildLevelHtml(i)));
            flow.addView(child);
        }
    }
}
