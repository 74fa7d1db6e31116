/*
 * Each Integer in the list is the first level of a ten-level charm band. Its row shows the badges
 * for the band's first and last levels, plus a wrapping list of every level in the band with its
 * charm score. Badges and scores both come from the LevelConfigTable singleton, and the first row
 * gets a different background from the rest.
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

public class CharmLevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public CharmLevelAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Integer item) {

        // Position 0 uses the _top background, so the first row of the list looks different from
        // the rows below it.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.fl_rl_root, R.drawable.shape_301a3a_top);
        } else {
            helper.setBackgroundRes(R.id.fl_rl_root, R.drawable.shape_301a3a);
        }

        helper.setText(R.id.tv_pre_level, "Lv." + item + "—— ");
        // The band ends at item + 9, so a row for 1 covers levels 1 through 10 inclusive.
        helper.setText(R.id.tv_level, "Lv." + (item + 9));
        helper.setImageResource(R.id.iv_pre_level, LevelConfigTable.getInstance().getLevelResId(item));
        helper.setImageResource(R.id.iv_level, LevelConfigTable.getInstance().getLevelResId(item + 9));

        FlowLayout flowLayout = helper.getView(R.id.fl_levels);
        flowLayout.removeAllViews(); // a reused row still holds the entries of the band it showed before
        // Builds ten entries. For example, item 11 gives levels 11 through 20, which matches the
        // end label set above.
        for (int i = item; i <= item + 9; i++) {
            TextView flowItem = new TextView(mContext);
            flowItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            flowItem.setTextColor(Color.parseColor("#ffffff"));
            // Html.fromHtml turns the font tag into a colored span that covers only the level
            // label, not the score.
            flowItem.setText(Html.fromHtml(buildLevelHtml(i)));
            flowLayout.addView(flowItem);
        }
    }


    /**
     * HTML collapses ordinary spaces, so &nbsp; keeps the gap after the colored level label and
     * after the score.
     */
    private String buildLevelHtml(int level) {
        return "<font color='#F8E17A'>Lv." + level + "&nbsp;</font>"
                + LevelConfigTable.getInstance().getCharmScore(level) + "&nbsp;&nbsp;";
    }

}
