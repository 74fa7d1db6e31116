/*
 * Shows the image for each medal's current level in a grid cell whose root width is set so four
 * cells fit across the screen after 80dp. When the level index falls outside the item's levels
 * list, the cell's image is cleared instead.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.ImageUtil;
import com.qiyukf.unicorn.R;

import java.util.List;

public class MedalWearAddAdapter extends BaseQuickAdapter<MedalAdapter.MedalItem, BaseViewHolder> {

    private final int itemWidth;

    public MedalWearAddAdapter(int resId, @Nullable List<MedalAdapter.MedalItem> data) {
        super(resId, data);
        int border = SizeExtensionKt.dp2px(80);
        // For example, on a 1080px screen at density 3, dp2px(80) is 240, so each cell is (1080 -
        // 240) / 4 = 210px wide.
        this.itemWidth = (SizeExtensionKt.getScreenWidth() - border) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalAdapter.MedalItem item) {
        // Levels 0 and 1 both map to index 0, and a negative level gives a negative index that the
        // check below rejects.
        int levelIndex = item.getLevelIndex();
        ImageView ivMedal = helper.getView(2131362844);
        ViewExtensionKt.setWidth(helper.getView(R.id.root), itemWidth);
        // Needs a non-null levels list; an index outside it shows no image. Items from fromItemBean or
        // fromMedalBean always have a non-null list.
        if (levelIndex < 0 || levelIndex >= item.getLevels().size()) {
            ivMedal.setImageDrawable(null);
            return;
        }
        MedalAdapter.MedalItem.LevelItem levelItem = item.getLevels().get(levelIndex);
        // Uses the level's image field, not its resource field.
        String image = UrlManager.getRealHeadPath(levelItem.getImage());
        ImageUtil.displayImage(mContext, ivMedal, image, 0);
    }
}
