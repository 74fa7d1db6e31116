/*
 * Binds one gift-collection row per item: bindGift draws the gift itself, owned or not, and
 * bindCount then draws the count badge, both called from convert. An owned gift (number above 0)
 * shows the sender avatar, count, type background and a tier icon. If the adapter was built with
 * isServer true, a next-tier badge also appears once the count reaches the next tier's threshold.
 * An unowned gift is greyed and stripped back. Clicks on the avatar and the background are
 * registered as child clicks for listeners on the adapter.
 */
package com.fenmelor.user.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.GiftPendantUIBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

public class PendantGiftRelativeAdapter extends BaseQuickAdapter<GiftPendantUIBean.PendantUiBean, BaseViewHolder> {
    /**
     * Count text colours, parsed once in the constructor rather than on every bind.
     */
    private int incompleteColor, completeColor;
    /**
     * Tier icons indexed by biogLevel after it is clamped to the range 0 to 2.
     */
    private int[] iconResIds = {R.drawable.ic_style_1, R.drawable.ic_style_2, R.drawable.ic_style_3};
    /**
     * Copied from the constructor's isServer flag; it turns on the next-tier check in bindGift.
     */
    boolean showNextLevel;

    public PendantGiftRelativeAdapter(int layoutResId, @Nullable List<GiftPendantUIBean.PendantUiBean> data, boolean isServer) {
        super(layoutResId, data);
        showNextLevel = isServer;
        completeColor = Color.parseColor("#FFE03F");
        incompleteColor = Color.parseColor("#18A3CC");
    }

    private void bindGift(BaseViewHolder helper, GiftItemBean uiBean) {
        ImageView img_gift_icon = helper.getView(R.id.img_gift_icon);
        TextView img_num = helper.getView(R.id.txt_gift_num);
        TextView txt_name = helper.getView(R.id.txt_name);
        ConstraintLayout gift_bg_layout = helper.getView(R.id.bg_layout);
        ImageView img_level = helper.getView(R.id.img_level);
        txt_name.setText(UserManager.getInstance().getLanguageToString(uiBean.getName()));
        ImageView img_sender_icon = helper.getView(R.id.img_sender_icon);
        ImageView img_user_icon = helper.getView(R.id.img_user_icon);
        helper.addOnClickListener(R.id.img_user_icon);
        helper.addOnClickListener(R.id.bg_layout);

        // A count of zero or less means the gift is not owned, so the row takes the else branch.
        if (uiBean.getNumber() > 0) {
            img_sender_icon.setVisibility(View.VISIBLE);
            img_user_icon.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImage(mContext, img_user_icon, UrlManager.getRealHeadPath(uiBean.getSenderHeadPicUrl()));
            gift_bg_layout.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImageWithSize100(mContext, img_gift_icon, UrlManager.getRealHeadPath(uiBean.getImage()));
            img_num.setVisibility(View.VISIBLE);
            img_num.setText("x" + uiBean.getNumber());
            // A giftType other than 0, 1 or 2 sets no background, so the view keeps whatever
            // background its recycled row had.
            switch (uiBean.giftType) {
                case 0:
                    gift_bg_layout.setBackgroundResource(R.drawable.shape_gift_type_0);
                    break;
                case 1:
                    gift_bg_layout.setBackgroundResource(R.drawable.shape_gift_type_1);
                    break;
                case 2:
                    gift_bg_layout.setBackgroundResource(R.drawable.shape_gift_type_2);
                    break;
            }

            //小于0时不显示等级图标
            int level = uiBean.biogLevel;
            if (level < 0) {
                img_level.setVisibility(View.GONE);
            } else {
                // A biogLevel of 4 clamps to 2 and shows ic_style_3, as does any level above 2.
                if (level > 2) {
                    level = 2;
                }
                img_level.setVisibility(View.VISIBLE);
                img_level.setImageResource(iconResIds[level]);
            }

            // The badge replaces the tier icon only when number reaches the next tier's required
            // number, for example 12 owned against a next tier needing 10.
            if(showNextLevel) {
                try {
                    // Uses the unclamped level, so with level 5 the tier checked is index 6. With a
                    // negative level it checks index 0, which can show the badge even though the
                    // level icon was hidden above.
                    level = uiBean.biogLevel + 1;
                    if (level < uiBean.getBiographies().size()) {
                        GiftItemBean.BiographiesBean nextLevel = uiBean.getBiographies().get(level);
                        if (uiBean.getNumber() >= nextLevel.getNumber()) {
                            img_level.setVisibility(View.VISIBLE);
                            img_level.setImageResource(R.drawable.ic_style_next);
                        }
                    }
                } catch (Exception e) {

                }
            }

        } else {
            // Unowned: the sender, tier and count views are hidden, and the gift image loads in
            // black and white on the plain background.
            img_sender_icon.setVisibility(View.GONE);
            img_user_icon.setVisibility(View.GONE);
            img_level.setVisibility(View.GONE);
            ImageUtil.loadBlackWhite100(img_gift_icon, UrlManager.getRealHeadPath(uiBean.getImage()));
            img_num.setVisibility(View.GONE);
            gift_bg_layout.setBackgroundResource(R.drawable.shape_gift_type_normal);
        }
    }

    /**
     * A complete pendant shows num in the complete colour; otherwise leftNum shows in the
     * incomplete colour. Each case has its own leading icon.
     */
    private void bindCount(BaseViewHolder helper, GiftPendantUIBean.PendantUiBean uiBean) {
        TextView giftCountTxt = helper.getView(R.id.tv_count);
        if (uiBean.complete) {
            giftCountTxt.setTextColor(completeColor);
            giftCountTxt.setText(String.valueOf(uiBean.num));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_pendant_complete);
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds
            // are set to its minimum size first; without this the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            giftCountTxt.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            giftCountTxt.setTextColor(incompleteColor);
            giftCountTxt.setText(String.valueOf(uiBean.leftNum));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_pendant_unfinish);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            giftCountTxt.setCompoundDrawablesRelative(drawable, null, null, null);
        }

        //点击
        giftCountTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_tv_tip),
                        String.valueOf(uiBean.num));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPendantUIBean.PendantUiBean item) {
        // Gift first, then count; the two calls write to separate views.
        bindGift(helper, item.giftItemBean);
        bindCount(helper, item);
    }

}
