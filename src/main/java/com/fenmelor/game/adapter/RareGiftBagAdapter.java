/*
 * Binds each award entry to a row: the image, type label and name come from a lookup keyed on the
 * entry's type, special type and special fields. The count label is built from either the quantity
 * or an expiry in days, chosen by those same type codes. The caller supplies the layout, which
 * must contain the image, type, name, price and count views.
 */
package com.fenmelor.game.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.game.AwardBeans;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.RewardTypeNameBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

public class RareGiftBagAdapter extends BaseQuickAdapter<AwardBeans, BaseViewHolder> {

    public RareGiftBagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AwardBeans item) {
        // Resolve the display labels first; the type and name text views both read from this one
        // lookup result.
        RewardTypeNameBean rewardTypeNameBean = DressUpManager.getRewardTypeName(item.getType(), item.getSpecialType(), item.getSpecial());
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.image), UrlManager.getRealHeadPath(item.getImage()), 0);
        helper.setText(R.id.type, rewardTypeNameBean.getTypeValue());
        helper.setText(R.id.name, rewardTypeNameBean.getNameValue());
        // Appending an empty string turns the price into text, so the CharSequence overload of
        // setText is used.
        helper.setText(R.id.price, item.getPrice() + "");
        String countText;
        // Types 10 and 9 show a count followed by the times suffix; number 3 gives "+ 3" plus that
        // string.
        if (item.getType() == 10 || item.getType() == 9) {
            countText = "+ " + item.getNumber();
            countText = countText + ResourceHelper.getString(R.string.text_times);
        } else if (item.getType() == 2 || item.getType() == 7) {
            // For types 2 and 7, the six listed special types show a duration instead of a
            // quantity; any other special type falls back to the plain "+ n" count.
            if (item.getSpecialType() == 1 || item.getSpecialType() == 2 || item.getSpecialType() == 4 || item.getSpecialType() == 5 || item.getSpecialType() == 7 || item.getSpecialType() == 6) {
                // A zero or negative expiry shows the permanent label; expire 7 gives "7" followed
                // by the day suffix.
                if (item.getExpire() <= 0) {
                    countText = ResourceHelper.getString(R.string.permanent);
                } else {
                    countText = item.getExpire() + ResourceHelper.getString(R.string.text_day);
                }
            } else {
                countText = "+ " + item.getNumber();
            }
        } else {
            countText = "+ " + item.getNumber();
        }
        helper.setText(R.id.count, countText);
    }
}
