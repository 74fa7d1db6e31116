/*
 * Passes the dialog's unlock event back to the gift wall by redrawing the row whose holder the
 * originating click listener captured, and swallows any exception thrown by that refresh.
 */
package com.fenmelor.user.adapter;

import com.fenmelor.user.view.GiftBiographyDialog;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

class GiftDetailCallback implements GiftBiographyDialog.OnBiographyUnlockListener {
    final GiftClickListener clickListener;

    GiftDetailCallback(GiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onUnlock(GiftItemBean item) {
        try {
            //礼物详情处对礼物有刷新后回传,更新当前的礼物墙ui
            clickListener.adapter.notifyItemChanged(clickListener.holder.getLayoutPosition());
        } catch (Exception e) {
        }
    }
}
