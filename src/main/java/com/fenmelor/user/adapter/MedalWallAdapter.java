/*
 * Shows each medal by looking its id up again in DressUpManager's medal config. The item's level
 * index picks that level's image, and the row also shows the config's localized name. Items whose
 * id has no config entry get no view updates at all.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class MedalWallAdapter extends BaseQuickAdapter<MedalAdapter.MedalItem, BaseViewHolder> {

    public MedalWallAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MedalAdapter.MedalItem item) {
        if (item == null) return;
        // Levels 0 and 1 both select the first configured level.
        int levelIndex = item.getLevelIndex();
        MedalItemBean itemBean = DressUpManager.getMedalById(item.getId());
        ImageView ivMedal = holder.getView(2131363197);
        if (itemBean != null) {
            // Exceptions thrown while binding are printed and swallowed. For example, a negative
            // index from a level below 0 makes get throw, and the row keeps whatever was set
            // before the exception.
            try {
                // With no level list, or a level beyond the configured ones, the row's image
                // and name are cleared.
                if (itemBean.getLeve() == null || levelIndex >= itemBean.getLeve().size()) {
                    ivMedal.setImageDrawable(null);
                    holder.setText(2131365405, "");
                    return;
                }

                MedalItemBean.LeveBean levelBean = itemBean.getLeve().get(levelIndex);
                String path = UrlManager.getRealHeadPath(levelBean.getImage());
                ImageUtil.displayImage(mContext, ivMedal, path, 0);
                holder.setText(2131365405, UserManager.getInstance().getLanguageToString(itemBean.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
