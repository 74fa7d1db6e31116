/*
 * Binds backpack entries into the same cell layout as the gift panel, adding the owned count. Each
 * entry wraps a GiftItemBean, and selection is keyed by that gift's id. As in the gift adapter,
 * setSelectId stores the id and pushes Boolean payloads that convertPayloads turns into the
 * selected look. A full convert works the selection out from mCurrentId, and one looping scale
 * animation is shared by all rows.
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
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.PackageItemBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class NewPackageAdapter extends BaseQuickAdapter<PackageItemBean, BaseViewHolder> {

    private ScaleAnimation mAnim;
    private long mCurrentId = 0;

    public NewPackageAdapter() {
        super(R.layout.item_new_gift);
        initAnim();
    }

    private void initAnim() {
        mAnim = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnim.setDuration(600);
        mAnim.setRepeatMode(Animation.REVERSE);
        mAnim.setRepeatCount(Animation.INFINITE);
    }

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
     * Rows whose entry or wrapped gift is null get no notification and keep whatever look they
     * last had.
     */
    public void setSelectId(long id) {
        mCurrentId = id;
        for (int t = 0; t < getData().size(); t++) {
            PackageItemBean itemBean = getData().get(t);
            if (null != itemBean) {
                GiftItemBean giftItem = itemBean.giftItemBean;
                if (null != giftItem) {
                    notifyItemChanged(t, giftItem.getId() == id);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageItemBean bean) {
        // A null entry returns before the background reset, so a recycled cell keeps its earlier
        // background.
        if (null == bean) {
            return;
        }
        GiftItemBean item = bean.giftItemBean;
        ImageView mClose = helper.getView(R.id.ivClose);
        ImageView mHeadView = helper.getView(R.id.igvHead);
        View mBgView = helper.getView(R.id.imgBack);
        mBgView.setBackgroundResource(R.drawable.icon_gift_item_normal_bg);
        View mGiftTag = helper.getView(R.id.svga_tag);
        // A null gift returns after the reset, leaving only the normal background applied.
        if (null == item) {
            return;
        }
        setSelectState(helper, item.getId() == mCurrentId);
        // setVisible switches between VISIBLE and INVISIBLE, so a zero count hides the number but
        // keeps its space.
        helper.setText(R.id.package_count_tv, String.valueOf(bean.haveNum))
                .setVisible(R.id.package_count_tv, bean.haveNum > 0);
        ImageUtil.displayStaticImage(mContext, mHeadView, UrlManager.getRealHeadPath(item.getImage()), 0);
        // ivTag is shown only for a price of 2000 or more; its image is not set here.
        helper.setText(R.id.timy, item.getGiftName())
                .setText(R.id.tvPrice, String.valueOf(item.getPrice()))
                .setGone(R.id.ivTag, item.getPrice() >= 2000)
                .setGone(R.id.tvGiftDesc, !TextUtils.isEmpty(item.getDesc()))
                .setText(R.id.tvGiftDesc, item.getDesc());

        // The svga badge shows only for a non-empty resource ending in "svga"; empty and other
        // formats hide it.
        String resource = item.getResource();
        if (TextUtils.isEmpty(resource)) {
            mGiftTag.setVisibility(View.GONE);
        } else {
            if (resource.endsWith("svga")) {
                // 为 svga 格式的图片
                mGiftTag.setVisibility(View.VISIBLE);
            } else {
                mGiftTag.setVisibility(View.GONE);
            }
        }

        // Chip gifts swap the close icon for a back-to-reply icon.
        if (item.sendType == GiftPanel.SEND_CHIP_GIFT) {
            mClose.setImageResource(R.drawable.icon_gift_back_to_reply);
        } else {
            mClose.setImageResource(R.drawable.icon_gift_close);
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, PackageItemBean item, @NonNull List<Object> payloads) {
        // Same as the gift adapter: the newest Boolean payload sets the selected look.
        super.convertPayloads(helper, item, payloads);
        if (payloads != null && payloads.size() > 0) {
            setSelectState(helper, (Boolean) payloads.get(payloads.size() - 1));
        }
    }
}
