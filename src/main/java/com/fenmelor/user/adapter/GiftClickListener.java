/*
 * Opens the gift biography dialog when a gift-wall cell is tapped, and ignores gifts with fewer
 * than three biography entries. The one dialog stored on the adapter is created on first use and
 * then reused. Each tap points its unlock callback back at this listener's row.
 */
package com.fenmelor.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.user.view.GiftBiographyDialog;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

class GiftClickListener implements View.OnClickListener {
    final GiftItemBean gift;
    final BaseViewHolder holder;
    final ProfileGiftWallAdapter adapter;

    GiftClickListener(ProfileGiftWallAdapter adapter, GiftItemBean gift, BaseViewHolder holder) {
        this.adapter = adapter;
        this.gift = gift;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (gift.getBiographies().size() < 3) {
            return;
        }

        if (adapter.giftDialog == null) {
            adapter.giftDialog = new GiftBiographyDialog(adapter.getAdapterContext());
        }

        adapter.giftDialog.setUnlockListener(new GiftDetailCallback(this));
        adapter.giftDialog.showGift(gift, adapter.showActions);
        adapter.giftDialog.show();
    }
}
