/*
 * Binds one row per pendant: a header with the icon, the name, a live countdown or an expiry note,
 * and an action button, above a four-column grid of related gifts. Grid taps open the sender's
 * profile or a biography dialog that all rows share. Countdowns run on TimerHub. Each header label
 * stores its observer as a view tag, so a rebind can unregister the old one. The clickable flag
 * goes to every grid adapter at creation and decides whether the header's action button gets a
 * listener.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.view.GiftBiographyDialog;
import com.fenmelor.util.TimerHub;
import com.lee.module_base.api.bean.event.DressUpPendant;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.user.GiftPendantUIBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class GiftPendantAdapter extends BaseQuickAdapter<GiftPendantUIBean, BaseViewHolder> {

    /**
     * Only binds that happen after this is set see the new value. Grid adapters that already exist
     * keep the value they were built with.
     */
    private boolean clickable;

    /**
     * Created on the first gift tap and reused for every row after that.
     */
    private GiftBiographyDialog pendantDialog;

    protected GiftPendantAdapter() {
        super(0);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftPendantUIBean bean) {
        final RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // The grid adapter and its click listener are built only on a holder's first bind. A
        // reused holder keeps the clickable value it was built with and gets the new row's list.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            final PendantGiftRelativeAdapter relativeAdapter = new PendantGiftRelativeAdapter(R.layout.item_user_gift_wall, bean.list, clickable);
            recyclerView.setAdapter(relativeAdapter);
            // Nested scrolling is off so the inner grid scrolls with the outer list instead of on
            // its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            //添加子view的点击事件
            relativeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.head:
                            // A tap on the avatar opens the "user_profile" route, passing the
                            // sender id of the tapped grid item as a string.
                            DidoRouter.getInstance()
                                    .build("user_profile")
                                    .withString("userId", "" + relativeAdapter.getItem(position).giftItemBean.getSenderId())
                                    .navigation(mContext);
                            break;
                        case R.id.root_view:
                            if (pendantDialog == null) {
                                pendantDialog = new GiftBiographyDialog(mContext);
                            }
                            // The unlock listener is replaced on every tap, so an unlock refreshes
                            // the grid that opened the dialog. Any exception from that refresh is
                            // ignored.
                            pendantDialog.setUnlockListener(new GiftBiographyDialog.OnBiographyUnlockListener() {
                                @Override
                                public void onUnlock(GiftItemBean bean) {
                                    try {
                                        relativeAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            GiftPendantUIBean.PendantUiBean item = relativeAdapter.getItem(position);
                            // The dialog opens only when the tapped item and its gift data both
                            // exist.
                            if (item != null && item.giftItemBean != null) {
                                pendantDialog.showGift(item.giftItemBean, clickable);
                                pendantDialog.show();
                            }
                            break;
                    }
                }
            });
        } else {
            ((PendantGiftRelativeAdapter) recyclerView.getAdapter()).setNewData(bean.list);
        }
        // The header is rebound on both the first and every later bind of a holder.
        bindHead(helper, bean);
    }

    private void bindHead(BaseViewHolder helper, final GiftPendantUIBean uiBean) {
        ImageView gift_icon = helper.getView(R.id.pendant_icon);
        final ImageView action = helper.getView(R.id.action);
        TextView limitTime = helper.getView(R.id.gift_limit_time_tv);
        // The tag is keyed by the label's own id and holds the observer from the previous bind.
        // Removing it stops an old row's countdown from writing into this reused label.
        Object oldObserver = limitTime.getTag(R.id.gift_limit_time_tv);
        if (oldObserver instanceof Observer) {
            TimerHub.getInstance().deleteObserver((Observer) oldObserver);
            limitTime.setTag(R.id.gift_limit_time_tv, null);
        }

        // When the pendant data is null, the old observer has still been removed, but every header
        // view keeps what it showed before.
        ProfilePendantItemBean pendantItem = uiBean.giftItemBean;
        if (pendantItem != null) {
            // time is an end timestamp in milliseconds, because it is compared with
            // System.currentTimeMillis().
            if (uiBean.time > 0) {
                String icon = UrlManager.getRealHeadPath(pendantItem.getImage());
                ImageUtil.displayImage(mContext, gift_icon, icon, 0);
                final TextView avatar_headget_time = helper.getView(R.id.gift_limit_time_tv);

                helper.setText(R.id.name, uiBean.giftItemBean.getPendantName());
                action.setImageResource(R.drawable.pendant_level_5);
                // On every TimerHub tick the label shows uiBean.time minus
                // System.currentTimeMillis(), formatted by secToTime2. Each bind
                // replaces the label's previous observer.
                Observer timeObserver = new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        try {
                            long current = System.currentTimeMillis();
                            // Example: when time is 90000 ms after now, 90000 is passed to
                            // secToTime2. Formatting errors leave the previous text in place.
                            avatar_headget_time.setText(DateTimeUtils.secToTime2(uiBean.time - current));
                        } catch (Exception e) {

                        }
                    }
                };
                // The observer stays registered until this label is bound again.
                TimerHub.getInstance().addObserver(timeObserver);
                avatar_headget_time.setTag(R.id.gift_limit_time_tv, timeObserver);
                // When clickable is false, the action view's existing listener is left unchanged.
                if (clickable) {
                    helper.getView(R.id.action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts on the default EventBus the pendant id, start time, end time
                            // and type needed to wear this pendant.
                            EventBus.getDefault().post(new DressUpPendant(uiBean.pendantId, uiBean.startTime, uiBean.endTime, uiBean.type));
                        }
                    });
                }
            } else {   //  失效
                String icon = UrlManager.getRealHeadPath(pendantItem.getImage());
                // An expired pendant is drawn in black and white, and its action image is cleared.
                ImageUtil.loadBlackWhite100(gift_icon, icon);
                helper.setText(R.id.name, uiBean.giftItemBean.getPendantName());
                // The expire value is inserted as a string into the pendant_expire_time format.
                helper.setText(R.id.gift_limit_time_tv, ResourceHelper.format(ResourceHelper.getString(R.string.pendant_expire_time), new Object[]{String.valueOf(uiBean.expire)}));
                action.setImageResource(0);
                if (clickable) {
                    helper.getView(R.id.action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_unlock_tip));
                        }
                    });
                }
            }
        }
    }
}
