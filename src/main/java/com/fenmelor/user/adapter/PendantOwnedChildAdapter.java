/*
 * Binds each pendant entry of a nested grid: convert first fills the gift cell from the entry's
 * gift item, then the progress label from the entry itself. An owned gift (number above zero)
 * shows its colour image, the sender's avatar, an "x" count, a background and a level badge. An
 * unowned one shows a black-and-white image with avatar, count and badge hidden. The progress
 * label shows num when the entry is complete and leftNum otherwise, each with its own colour and
 * leading icon. Taps on the avatar and the container are reported as child clicks to whoever
 * listens on this adapter.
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

public class PendantOwnedChildAdapter extends BaseQuickAdapter<GiftPendantUIBean.PendantUiBean, BaseViewHolder> {
    /**
     * Fixed at construction; when true, bindGiftItem may swap the level badge for the next-tier
     * image.
     */
    boolean showBiography;
    private int completeColor;
    private int incompleteColor;
    /**
     * Indexed by biogLevel after clamping to 0..2, so any level above 2 reuses the last of the
     * three icons.
     */
    private int[] levelIcons = {2131232319, 2131232320, 2131232321};

    public PendantOwnedChildAdapter(int layoutResId, @Nullable List<GiftPendantUIBean.PendantUiBean> data,
                                    boolean showBiography) {
        super(layoutResId, data);
        this.showBiography = showBiography;
        // Both colours are parsed once here rather than on every bind.
        completeColor = Color.parseColor("#FFE03F");
        incompleteColor = Color.parseColor("#18A3CC");
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPendantUIBean.PendantUiBean item) {
        bindGiftItem(helper, item.giftItemBean);
        bindProgress(helper, item);
    }

    /**
     * A complete entry shows its total num; an incomplete one shows leftNum. The colour, text and
     * icon are all set in both branches so a recycled label keeps nothing from its previous row.
     */
    private void bindProgress(BaseViewHolder helper, GiftPendantUIBean.PendantUiBean pendant) {
        TextView tvPendantNumber = helper.getView(R.id.tv_pendant_number);
        if (pendant.complete) {//完成
            tvPendantNumber.setTextColor(completeColor);
            tvPendantNumber.setText(String.valueOf(pendant.num));
            Drawable mDrawableTv = mContext.getResources().getDrawable(2131232740);
            //设置图片的大小
            mDrawableTv.setBounds(0, 0, mDrawableTv.getMinimumWidth(), mDrawableTv.getMinimumHeight());
            // setCompoundDrawablesRelative draws the drawable with its current bounds, so without
            // the setBounds call above the icon would have zero size.
            tvPendantNumber.setCompoundDrawablesRelative(mDrawableTv, null, null, null);
        } else {//未完成
            tvPendantNumber.setTextColor(incompleteColor);
            tvPendantNumber.setText(String.valueOf(pendant.leftNum));
            Drawable mDrawableTv = mContext.getResources().getDrawable(2131232741);
            //设置图片的大小
            mDrawableTv.setBounds(0, 0, mDrawableTv.getMinimumWidth(), mDrawableTv.getMinimumHeight());
            tvPendantNumber.setCompoundDrawablesRelative(mDrawableTv, null, null, null);
        }
        // A new listener is made on each bind so it captures this row's pendant. The toast always
        // formats num, even when the label shows leftNum: with num 10 and leftNum 3, the label
        // reads 3 and the toast uses 10.
        tvPendantNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_tv_tip),
                        String.valueOf(pendant.num));
            }
        });
    }

    private void bindGiftItem(BaseViewHolder helper, GiftItemBean giftItem) {
        //显示有几层礼物
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvGiftCount = helper.getView(R.id.tv_gift_count);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        ConstraintLayout layoutContainer = helper.getView(R.id.layout_container);
        ImageView ivLevel = helper.getView(R.id.iv_level);
        tvGiftName.setText(UserManager.getInstance().getLanguageToString(giftItem.getName()));
        ImageView ivAvatarForeground = helper.getView(R.id.iv_avatar_foreground);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // These only register the views for child clicks; the adapter's OnItemChildClickListener
        // decides what happens.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.layout_container);
        // Visibility is set explicitly in both branches because rows are recycled and would
        // otherwise keep the previous gift's state.
        if (giftItem.getNumber() > 0) {
            ivAvatarForeground.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImage(mContext, ivAvatar,
                    UrlManager.getRealHeadPath(giftItem.getSenderHeadPicUrl()));
            layoutContainer.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImageWithSize100(mContext, ivHead, UrlManager.getRealHeadPath(giftItem.getImage()));
            tvGiftCount.setVisibility(View.VISIBLE);
            // For example, a number of 5 shows "x5".
            tvGiftCount.setText("x" + giftItem.getNumber());
            // A giftType outside 0..2 matches no case and leaves the container with whatever
            // background the recycled view last had.
            switch (giftItem.giftType) {
                case 0:
                    layoutContainer.setBackgroundResource(2131231143);
                    break;
                case 1:
                    layoutContainer.setBackgroundResource(2131231143);
                    break;
                case 2:
                    layoutContainer.setBackgroundResource(2131231143);
                    break;
            }
            // Examples: biogLevel -1 hides the badge; 1 uses levelIcons[1]; 4 is clamped to 2 and
            // uses the last icon.
            int level = giftItem.biogLevel;
            if (level < 0) {
                ivLevel.setVisibility(View.GONE);
            } else {
                if (level > 2) {
                    level = 2;
                }
                ivLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(levelIcons[level]);
            }
            // The entry at biogLevel + 1 is the next tier: if the owned count already reaches its
            // number, the badge switches to another image. Example: level 1, three entries, entry
            // 2 needs 10, 12 owned. With a negative level index 0 is checked, so the badge can
            // reappear. Any exception, such as from a null list, is swallowed and the plain badge
            // stays.
            try {
                if (showBiography) {
                    if (giftItem.biogLevel + 1 < giftItem.getBiographies().size()) {
                        GiftItemBean.BiographiesBean biographies = giftItem.getBiographies().get(giftItem.biogLevel + 1);
                        if (giftItem.getNumber() >= biographies.getNumber()) {
                            ivLevel.setVisibility(View.VISIBLE);
                            ivLevel.setImageResource(2131232314);
                        }
                    }
                }
            } catch (Exception e) {

            }

        } else {
            // For an unowned gift the badge is hidden and the next-tier check is skipped.
            ivAvatarForeground.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
            ivLevel.setVisibility(View.GONE);
            ImageUtil.loadBlackWhite100(ivHead, UrlManager.getRealHeadPath(giftItem.getImage()));
            tvGiftCount.setVisibility(View.GONE);
            layoutContainer.setBackgroundResource(2131231153);
        }

    }
}
