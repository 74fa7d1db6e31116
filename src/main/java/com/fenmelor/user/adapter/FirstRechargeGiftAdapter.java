/*
 * Binds each award of a first-recharge package into one row: an icon, an amount line, an optional
 * category title, a name and a price figure. The amount line is built from the award's type and
 * special type. For types 2, 6 and 7 the special type also picks the title and decides how the
 * name and figure are resolved. Names come from the StaticResourceManager goods table when it has
 * the entry, otherwise from the title. The figure is usually the award number times a unit price.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.FirstRechargeListBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class FirstRechargeGiftAdapter extends BaseQuickAdapter<FirstRechargeListBean.AwardBeansBean, BaseViewHolder> {

    /**
     * The item layout must contain the gift_icon, number, title, name and price views, because
     * convert looks each of them up on every bind.
     */
    public FirstRechargeGiftAdapter(int layoutResId, @Nullable List<FirstRechargeListBean.AwardBeansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstRechargeListBean.AwardBeansBean item) {
        String title = "";
        String name = "";
        int count = 0;
        ImageView giftIcon = helper.getView(R.id.gift_icon);
        // The remote image is loaded first. Special type 9 and types 1 and 12 then replace it with
        // a local drawable.
        ImageUtil.displayImage(mContext, giftIcon, UrlManager.getRealHeadPath(item.getImage()), 0);

        // Rules for the amount line: types 9 and 10 show "+ N" followed by the times string. Types
        // 2 and 7 with special type 1, 2, 4, 5, 6 or 7 show the permanent string when expire is 0
        // or less, otherwise the expire value followed by the day string. Every other case, type 6
        // included, shows "+ N". Example: type 7, special type 5, expire 3 gives "3" plus the day
        // string.
        helper.setText(R.id.number, item.getType() == 10 || item.getType() == 9 ?
                "+ " + item.getNumber() + ResourceHelper.getString(R.string.text_times) :
                item.getType() == 2 || item.getType() == 7 ? (item.getSpecialType() == 1 || item.getSpecialType() == 2 || item.getSpecialType() == 4 ||
                        item.getSpecialType() == 5 || item.getSpecialType() == 7 || item.getSpecialType() == 6) ? (item.getExpire() <= 0 ? ResourceHelper.getString(R.string.permanent) : item.getExpire() + ResourceHelper.getString(R.string.text_day)) :
                        "+ " + item.getNumber() : "+ " + item.getNumber());
        // Types 2, 6 and 7 are resolved by special type and get a title. The title view is hidden
        // only while title stays empty.
        if (item.getType() == 2 || item.getType() == 6 || item.getType() == 7) {
            // Special types 0 and 8 take the unit price from the goods table when the entry
            // exists, and from the award itself otherwise. Example: number 2 and a goods price of
            // 100 give a figure of 200.
            if (item.getSpecialType() == 0 || item.getSpecialType() == 8) {
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                title = ResourceHelper.getString(R.string.gift);
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                    count = item.getNumber() * itemBean.getPrice();
                } else {
                    count = item.getNumber() * item.getPrice();
                    name = title;
                }
            } else if (item.getSpecialType() == 1) {
                // Special types 1 to 5 and 7 follow one pattern. The name comes from the goods
                // table, or falls back to the title. The figure always uses the award's own price,
                // even when the table entry was found.
                title = ResourceHelper.getString(R.string.head_pendant);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 2) {
                title = ResourceHelper.getString(R.string.colour_nickname);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 3) {
                title = ResourceHelper.getString(R.string.medal_enter);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 4) {
                title = ResourceHelper.getString(R.string.dynamic_image);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 5) {
                title = ResourceHelper.getString(R.string.car);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 6) {
                // Special type 6 never assigns count, so the price view shows 0.
                title = ResourceHelper.getString(R.string.my_pendant);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
            } else if (item.getSpecialType() == 7) {
                title = ResourceHelper.getString(R.string.room_brand);
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getSpecial());
                if (itemBean != null) {
                    name = itemBean.getGiftName();
                } else {
                    name = title;
                }
                count = item.getNumber() * item.getPrice();
            } else if (item.getSpecialType() == 9) {
                // Special type 9 sets no title, so the title view is hidden. The figure is the raw
                // number, not multiplied by a price.
                name = ResourceHelper.getString(R.string.game_currency);
                count = item.getNumber();
                ((ImageView)helper.getView(R.id.gift_icon)).setImageResource(R.drawable.game_gold_coin);
            } else {
                // Any other special type keeps an empty title and a figure of 0, and uses the
                // award's own name.
                name = item.getName();
            }

            // 是否显示title
            ((TextView)helper.getView(R.id.title)).setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE:View.VISIBLE);
            helper.setText(R.id.title, title)
                    .setText(R.id.name, name)
                    .setText(R.id.price, String.valueOf(count));
        } else {
            // In this branch title stays empty, so the title view is always hidden for these
            // types.
            if (item.getType() == 0) {
                name = ResourceHelper.getString(R.string.text_topup_gold);
                count = item.getNumber();
            } else if (item.getType() == 1) {
                name = ResourceHelper.getString(R.string.text_diamond);
                count = item.getNumber();
                ((ImageView)helper.getView(R.id.gift_icon)).setImageResource(R.drawable.ic_movie_diamond_coin);
            } else if (item.getType() == 12) {
                name = ResourceHelper.getString(R.string.game_currency);
                count = item.getNumber();
                ((ImageView)helper.getView(R.id.gift_icon)).setImageResource(R.drawable.game_gold_coin);
            } else {
                // Unlisted types use the award's own name, with number times price as the figure.
                name = item.getName();
                count = item.getNumber() * item.getPrice();
            }
            // 是否显示title
            ((TextView)helper.getView(R.id.title)).setVisibility(View.INVISIBLE);
            // The empty title is still written so that a recycled holder drops any text left from
            // an earlier row.
            helper.setText(R.id.title, title)
                    .setText(R.id.name, name)
                    .setText(R.id.price, String.valueOf(count));
        }
    }

    public void setEnabledState(boolean selected) {

    }
}
