/*
 * Binds gift items into gift-panel cells. Each cell gets an image, a name, a price, an optional
 * description, one corner tag picked by priority, an svga or high-price badge, a week-star mark, a
 * new mark and a close or back icon. The selected gift id lives in mCurrentId. setSelectId stores
 * it and sends a Boolean payload to every row, and convertPayloads applies that payload through
 * setSelectState without a full rebind. A full convert works the selection out again from
 * mCurrentId. All rows share one scale animation.
 */
package com.fenmelor.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

public class NewGiftAdapter extends BaseQuickAdapter<GiftItemBean, BaseViewHolder> {

    /**
     * One animation object serves every row, so it runs only on the head view it was last started
     * on; it grows from 0.8 to 1.3 around the view's centre.
     */
    private ScaleAnimation mAnim;
    /**
     * Starts at 0, so before any setSelectId call a gift whose id is 0 draws as selected.
     */
    private long mCurrentId = 0;

    public NewGiftAdapter() {
        super(R.layout.item_new_gift);
        LogUtils.eTag("GiftModule", "NewGiftAdapter");
        initAnim();
    }

    private void initAnim() {
        mAnim = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnim.setDuration(600);
        mAnim.setRepeatMode(Animation.REVERSE);
        // With REVERSE and INFINITE the head grows for 600 ms, then shrinks for 600 ms, and loops
        // until clearAnimation is called.
        mAnim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Called by both convert and convertPayloads, so a full bind and a payload bind give the same
     * selected look.
     */
    private void setSelectState(BaseViewHolder holder, boolean isSelect) {
        ImageView mHeadView = holder.getView(R.id.igvHead);
        View mBgView = holder.getView(R.id.imgBack);
        if (isSelect) {
            mBgView.setBackgroundResource(R.drawable.icon_gift_item_select_bg);
            mHeadView.startAnimation(mAnim);
        } else {
            mBgView.setBackgroundResource(R.drawable.icon_gift_item_normal_bg);
            mHeadView.clearAnimation();
        }
    }

    /**
     * Every row is notified, not only the old and new selection; for ids 5, 7, 9 and id 7 the
     * payloads are false, true, false.
     */
    public void setSelectId(long id) {
        mCurrentId = id;
        LogUtils.eTag("GiftModule", "NewGiftAdapter setSelectId：" + id);
        for (int t = 0; t < getData().size(); t++) {
            notifyItemChanged(t, getData().get(t).getId() == id);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftItemBean item) {
        ImageView mClose = helper.getView(R.id.ivClose);
        ImageView mHeadView = helper.getView(R.id.igvHead);
        View mNewTagView = helper.getView(R.id.viewNewTag);
        View mBgView = helper.getView(R.id.imgBack);

        // Reset before the null check, so a recycled cell never keeps the selected background,
        // even for a null item.
        mBgView.setBackgroundResource(R.drawable.icon_gift_item_normal_bg);

        ImageView mGiftTag = helper.getView(R.id.svga_tag);
        ImageView mWeekGiftTag = helper.getView(R.id.week_tag);
        if (null == item) {
            return;
        }
        setSelectState(helper, item.getId() == mCurrentId);
        // The first matching case wins. For example, weekStar 1 with limit 5 gets the week-star
        // tag. If nothing matches and sendType is neither rocket nor lucky, the id stays 0 and the
        // tag is hidden.
        int tagResId = 0;
        if (item.getWeekStar() == 1) {
            //一周之星
            tagResId = R.drawable.gift_week_star_tag;
        } else if (item.getLabel() == 4) {
            //贵族
            tagResId = R.drawable.gift_tag_noble;
        } else if (item.getLimit() > 0) {
            //限量
            tagResId = R.drawable.gift_tag_limit;
        } else if (item.getTime() > 0) {
            //限时
            tagResId = R.drawable.gift_tag_time;
        } else if (item.getSendLevel() > 0) {
            //标记等级
            tagResId = LevelIconTable.getInstance().getLevelIconResId(item.getSendLevel());
        } else if (item.getNobleType() > 0) {
            //标记贵族等级
            tagResId = NobleResources.getMedalIcon(item.getNobleType());
        } else {
            if (item.sendType == GiftPanel.SEND_ROCKET_GIFT) {
                tagResId = R.drawable.gift_tag_secret;
            } else if (item.sendType == GiftPanel.SEND_LUCKY_GIFT) {
                tagResId = R.drawable.gift_tag_hide;
            }
        }
        // The image is only set for a real id; the setGone call below decides whether ivTag shows.
        if (0 != tagResId) {
            helper.setImageResource(R.id.ivTag, tagResId);
        }
        ImageUtil.displayStaticImage(mContext, mHeadView, UrlManager.getRealHeadPath(item.getImage()), 0);
        // In this holder, setGone's boolean means visible: ivTag shows only with a tag, and the
        // description only when it is non-empty.
        helper.setText(R.id.timy, item.getGiftName())
                .setText(R.id.tvPrice, String.valueOf(item.getPrice()))
                .setGone(R.id.ivTag, tagResId != 0)
                .setGone(R.id.tvGiftDesc, !TextUtils.isEmpty(item.getDesc()))
                .setText(R.id.tvGiftDesc, item.getDesc());

        String resource = item.getResource();
        int giftTagId = 0;
        if (!TextUtils.isEmpty(resource) && resource.endsWith("svga")) {
            giftTagId = R.drawable.icon_gift_svga_tip;
        }


        // This mark follows the confession send type, not the weekStar flag used for the corner
        // tag.
        if (item.sendType == GiftPanel.SEND_CONFESSION_GIFT) {

            //周星礼物的标记
            mWeekGiftTag.setVisibility(View.VISIBLE);

        } else {

            mWeekGiftTag.setVisibility(View.GONE);

        }
        // Checked after the svga test, so a 2500-price svga gift shows only the high-price badge.
        if (item.getPrice() >= 2000) {
            //高价礼物的标识
            giftTagId = R.drawable.gift_tag_high_price;
        }
        if (giftTagId > 0) {
            mGiftTag.setImageResource(giftTagId);
            mGiftTag.setVisibility(View.VISIBLE);
        } else {
            mGiftTag.setVisibility(View.GONE);
        }
        //新礼物
        if (item.getNewGift() == 1) {

            mNewTagView.setVisibility(View.VISIBLE);
        } else {
            mNewTagView.setVisibility(View.GONE);
        }
        // A red-packet gift shows its close icon and replaces the price with a send label; every
        // other gift hides it.
        if (item.sendType == GiftPanel.SEND_RED_PACKET_GIFT) {
            //红包
            helper.setGone(R.id.ivClose, false);
            helper.setText(R.id.tvPrice, R.string.read_packet_send);
        } else {
            //普通礼物
            helper.setGone(R.id.ivClose, true);
            // Chip gifts get a back-to-reply icon in place of the close icon.
            if (item.sendType == GiftPanel.SEND_CHIP_GIFT) {
                mClose.setImageResource(R.drawable.icon_gift_back_to_reply);
            } else {
                mClose.setImageResource(R.drawable.icon_gift_close);
            }
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, GiftItemBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads != null && payloads.size() > 0) {
            // Only Boolean payloads are expected; the newest one wins and any other type fails the
            // cast. An update with no payload goes to the full convert instead.
            setSelectState(helper, (Boolean) payloads.get(payloads.size() - 1));
        }
    }
}
