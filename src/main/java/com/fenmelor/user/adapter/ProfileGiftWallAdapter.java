/*
 * Binds the profile gift wall, a multi-type list of section titles (type 1), gift cells (type 2)
 * and pendant blocks (type 3) that each hold a nested grid. Gift cells and pendant grid items both
 * open one GiftBiographyDialog kept in giftDialog, which is created lazily on the first tap.
 * GiftClickListener and GiftDetailCallback reach into this adapter's package-private fields to
 * open the dialog and refresh rows. showActions is fixed at construction and gates the action-only
 * behaviour. Pendant countdowns register observers with CountdownTicker, and bindHead removes the
 * observer a reused text view held before it adds a new one.
 */
package com.fenmelor.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.view.GiftBiographyDialog;
import com.fenmelor.user.view.MessageDialog;
import com.fenmelor.util.CountdownTicker;
import com.lee.module_base.api.bean.event.DressUpPendant;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.user.GiftPendantUIBean;
import com.lee.module_base.api.bean.user.ProfileGiftNewBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class ProfileGiftWallAdapter extends BaseMultiItemQuickAdapter<ProfileGiftNewBean, BaseViewHolder> {
    /**
     * Section titles indexed by a type-1 row's getType(), which must be 0, 1 or 2. Any other value
     * throws ArrayIndexOutOfBoundsException in convert.
     */
    static final int[] titleResIds = {R.string.top_announcement_common, R.string.top_announcement_presents, R.string.top_announcement_gift};
    /**
     * Level badges for gift cells, indexed by biogLevel after it is clamped to 0..2.
     */
    static final int[] pendantIconRes = {
            R.mipmap.icon_gift_1_lv1,
            R.mipmap.icon_gift_1_lv2,
            R.mipmap.icon_gift_1_lv3};

    /**
     * Shared by gift cells, pendant grid items and GiftClickListener, and created on the first tap
     * from any of these paths. Every open replaces its unlock listener, so on unlock only the row
     * or grid that opened it last is refreshed.
     */
    GiftBiographyDialog giftDialog;
    /**
     * Fixed at construction. It gates the can-light-up hint, the action mode passed to the dialog,
     * and the pendant wear and unlock click handlers.
     */
    final boolean showActions;

    /**
     * Registers view types 1, 2 and 3 with their layouts. Each item's own type selects the layout
     * it is bound with in convert.
     */
    public ProfileGiftWallAdapter(int layoutResId, @Nullable List<ProfileGiftNewBean> data, boolean showActions) {
        super(data);
        addItemType(1, R.layout.profile_gift_wall_item);
        addItemType(2, R.layout.profile_gift_wall_item2);
        addItemType(3, R.layout.profile_gift_wall_item3);
        this.showActions = showActions;
    }

    // Context access for listeners declared outside this class
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileGiftNewBean item) {
        // Dispatches on the view type registered in the constructor. An unknown type falls through
        // and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, ResourceHelper.getString(titleResIds[item.getType()]));
                // With this helper, setGone(id, true) makes the view visible and false hides it.
                // So only the type-2 title shows the message icon, which opens a new MessageDialog
                // on each tap.
                if (item.getType() == 2) {
                    helper.setGone(R.id.iv_gift_message, true);
                    helper.getView(R.id.iv_gift_message).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog messageDialog = new MessageDialog(mContext);
                            messageDialog.show();
                        }
                    });

                } else {
                    helper.setGone(R.id.iv_gift_message, false);
                }
                break;
            case 2:
                GiftItemBean giftItemBean = item.getGiftItemBean();
                if (giftItemBean != null) {
                    // The listener keeps this holder so that GiftDetailCallback can later redraw
                    // the row at its current layout position.
                    helper.setOnClickListener(R.id.cl_gift_item, new GiftClickListener(this, giftItemBean, helper));
                    ImageView ivImage = helper.getView(R.id.ivImage);
                    TextView tvNumber = helper.getView(R.id.profile_gift_number);
                    TextView tvGiftName = helper.getView(R.id.tvName);
                    ConstraintLayout clBg = helper.getView(R.id.cl_gift_item);
                    ImageView ivBiogLevel = helper.getView(R.id.iv_biog_level);
                    ImageView iv_who_send = helper.getView(R.id.iv_who_send);
                    ImageView iv_who_header = helper.getView(R.id.iv_who_header);

                    tvGiftName.setText(UserManager.getInstance().getLanguageToString(giftItemBean.getName()));
                    // A positive count means the gift has been received: the cell shows the sender
                    // avatar, the colour image, the count and a tier background. Otherwise the
                    // cell is drawn greyed out in the else branch.
                    if (giftItemBean.getNumber() > 0) {
                        iv_who_send.setVisibility(View.VISIBLE);
                        iv_who_header.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImageWithSize50(mContext, iv_who_header, UrlManager.getRealHeadPath(giftItemBean.getSenderHeadPicUrl()));

                        clBg.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImageWithSize100(mContext, ivImage, UrlManager.getRealHeadPath(giftItemBean.getImage()));
                        tvNumber.setVisibility(View.VISIBLE);
                        // For example, a count of 12 is shown as x12.
                        tvNumber.setText("x" + giftItemBean.getNumber());
                        // giftType 0, 1 and 2 pick the tier background. Any other value leaves the
                        // background as it was.
                        switch (giftItemBean.giftType) {
                            case 0:
                                clBg.setBackgroundResource(R.mipmap.bg_gift);

                                break;
                            case 1:
                                clBg.setBackgroundResource(R.mipmap.bg_gift_2);
                                break;
                            case 2:
                                clBg.setBackgroundResource(R.mipmap.bg_gift_3);
                                break;
                        }

                        // A negative level hides the badge. Levels above 2 are clamped to the last
                        // icon so the array index stays within 0..2. The next-step lookup below
                        // uses the unclamped level.
                        int biogLevel = giftItemBean.biogLevel;
                        if (biogLevel < 0) {
                            ivBiogLevel.setVisibility(View.GONE);
                        } else {
                            if (biogLevel > 2) {
                                biogLevel = 2;
                            }
                            ivBiogLevel.setVisibility(View.VISIBLE);
                            ivBiogLevel.setImageResource(pendantIconRes[biogLevel]);
                        }
                        try {
                            // Only when actions are shown, the badge is replaced by can_light_up
                            // if the count reaches the next biography's threshold. Example:
                            // biogLevel 0 with three biographies, index 1 needing 10, and a count
                            // of 12; 1 < 3 and 12 >= 10, so the hint appears. With biogLevel -1
                            // the index-0 entry is checked, which can show the badge that was
                            // hidden above.
                            if (showActions) {
                                //如果数量已经达标,提示可以点亮
                                //礼物总数量条件
                                if ((giftItemBean.biogLevel + 1) < giftItemBean.getBiographies().size()) {
                                    GiftItemBean.BiographiesBean biographiesBean = giftItemBean.getBiographies().get(giftItemBean.biogLevel + 1);
                                    if (giftItemBean.getNumber() >= biographiesBean.getNumber()) {
                                        ivBiogLevel.setVisibility(View.VISIBLE);
                                        ivBiogLevel.setImageResource(R.mipmap.can_light_up);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }


                    } else {
                        // For a gift not yet received, the sender and level views are hidden, the
                        // image is loaded in black and white, and the empty-frame background is
                        // used.
                        iv_who_send.setVisibility(View.GONE);
                        iv_who_header.setVisibility(View.GONE);
                        ivBiogLevel.setVisibility(View.GONE);

                        ImageUtil.loadBlackWhite100(ivImage, UrlManager.getRealHeadPath(giftItemBean.getImage()));
                        tvNumber.setVisibility(View.GONE);

                        clBg.setBackgroundResource(R.mipmap.xadg_bag_kuang_2);
                    }


                }
                break;
            case 3:
                // Pendant block: a nested four-column grid of pendant gifts, plus the head pendant
                // bound by bindHead.
                GiftPendantUIBean uiBean = item.getGiftPendantUIBean();
                if (uiBean != null) {
                    RecyclerView rvPandent = helper.getView(R.id.rv_pendent);
                    // The nested adapter and its click handling are set up once per RecyclerView.
                    // When the row is reused, only the data is swapped through setNewData. The
                    // click handler captures that adapter instance, which stays attached to this
                    // RecyclerView.
                    if (rvPandent.getAdapter() == null) {
                        rvPandent.setLayoutManager(new GridLayoutManager(mContext, 4));
                        PendantGiftRelativeAdapter pendantGiftRelativeAdapter = new PendantGiftRelativeAdapter(R.layout.profile_pendant_gift, uiBean.list, this.showActions);
                        rvPandent.setAdapter(pendantGiftRelativeAdapter);
                        rvPandent.setNestedScrollingEnabled(false);
                        rvPandent.setHasFixedSize(true);
                        pendantGiftRelativeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.iv_who_header:
                                        // Tapping the sender avatar opens that sender's profile
                                        // and passes the sender id as a string.
                                        DidoRouter.getInstance()
                                                .build("user_profile")
                                                .withString("userId", "" + pendantGiftRelativeAdapter.getItem(position).giftItemBean.getSenderId())
                                                .navigation(mContext);
                                        break;
                                    case R.id.cl_gift_item:
                                        if (giftDialog == null) {
                                            giftDialog = new GiftBiographyDialog(mContext);
                                        }

                                        // Unlocking from the dialog redraws the whole nested grid
                                        // rather than a single item.
                                        giftDialog.setUnlockListener(new GiftBiographyDialog.OnBiographyUnlockListener() {
                                            @Override
                                            public void onUnlock(GiftItemBean item) {
                                                try {
                                                    pendantGiftRelativeAdapter.notifyDataSetChanged();
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                                        // getItem gives null for a position outside the data, so
                                        // both the item and its gift bean are checked before the
                                        // dialog opens.
                                        GiftPendantUIBean.PendantUiBean pendantUiBean = pendantGiftRelativeAdapter.getItem(position);
                                        if (pendantUiBean != null) {
                                            GiftItemBean itemBean = pendantUiBean.giftItemBean;
                                            if (itemBean != null) {
                                                giftDialog.showGift(itemBean, showActions);
                                                giftDialog.show();
                                            }
                                        }


                                        break;
                                }
                            }
                        });
                    } else {
                        ((PendantGiftRelativeAdapter) rvPandent.getAdapter()).setNewData(uiBean.list);
                    }
                    // Runs on every bind, including binds where only the nested data was swapped,
                    // so the countdown observer is replaced each time.
                    bindHead(helper, uiBean);
                }
                break;
        }
    }

    /**
     * Binds the head pendant: avatar, name, countdown or expiry text, and the wear or unlock
     * button. First it unregisters the ticker observer stored on the time text's tag, so a reused
     * view stops counting down for the item it showed before. When the pendant bean is null,
     * nothing further changes after that cleanup.
     */
    private void bindHead(BaseViewHolder helper, GiftPendantUIBean uiBean) {
        ImageView ivHead = helper.getView(R.id.iv_user_pend_head);
        ImageView ivPendant = helper.getView(R.id.iv_dressup_avatar_set);
        ProfilePendantItemBean pendantItemBean = uiBean.giftItemBean;
        TextView pendTime = helper.getView(R.id.pend_time);
        Object oldObserver = pendTime.getTag(R.id.pend_time);
        if (oldObserver instanceof Observer) {
            CountdownTicker.getInstance().removeTickObserver((Observer) oldObserver);
            pendTime.setTag(R.id.pend_time, null);
        }
        if (pendantItemBean != null) {
            // A positive time counts as valid, and the same value serves as the end timestamp in
            // milliseconds for the countdown below.
            if (uiBean.time > 0) {//有效
                String url = pendantItemBean.getImage();
                String imgUrl = UrlManager.getRealHeadPath(url);
                ImageUtil.displayImage(mContext, ivHead, imgUrl, 0);
                // This is the same view as pendTime. Storing the new observer on its tag lets the
                // next bind remove it.
                TextView tvTime = helper.getView(R.id.pend_time);
                helper.setText(R.id.tvName, uiBean.giftItemBean.getPendantName());
                ivPendant.setImageResource(R.mipmap.icon_dressup_2);
                // On every tick the remaining time is redrawn as uiBean.time minus the current
                // clock in milliseconds. Formatting errors are ignored. Each bind replaces the
                // text's previous observer.
                Observer timeObserver = new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        try {
                            tvTime.setText(DateTimeUtils.secToTime2(uiBean.time - System.currentTimeMillis()));
                        } catch (Exception e) {
                        }
                    }
                };
                CountdownTicker.getInstance().addTickObserver(timeObserver);
                tvTime.setTag(R.id.pend_time, timeObserver);
                // The wear button posts a DressUpPendant event with the pendant id, start, end and
                // type to any EventBus subscriber. No listener is set when actions are hidden.
                if (showActions) {
                    helper.getView(R.id.iv_dressup_avatar_set).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //穿上
                            EventBus.getDefault().post(new DressUpPendant(uiBean.pendantId, uiBean.startTime, uiBean.endTime, uiBean.type));
                        }
                    });
                }

            } else {//失效
                // For an expired pendant: the avatar is greyed, the pendant icon is cleared
                // (resource 0), and the expire value is formatted into the expiry string. No
                // countdown observer is registered, so the tag stays null.
                String url = pendantItemBean.getImage();
                String imgUrl = UrlManager.getRealHeadPath(url);
                ImageUtil.loadBlackWhite100(ivHead, imgUrl);
                helper.setText(R.id.tvName, uiBean.giftItemBean.getPendantName());
                helper.setText(R.id.pend_time, ResourceHelper.format(ResourceHelper.getString(R.string.pendant_expire_time), new Object[]{String.valueOf(uiBean.expire)}));
                ivPendant.setImageResource(0);
                // Tapping the button here only shows a toast with the unlock hint.
                if (showActions) {
                    helper.getView(R.id.iv_dressup_avatar_set).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_unlock_tip));
                            //失效 提示: 解锁条件

                        }
                    });
                }

            }
        }
    }


}
