/*
 * Binds a profile wall with three row types. Type 1 is a section header whose title comes from
 * titleResIds by item type. Type 2 is a single gift cell, bound like the pendant child cells but
 * with a background per giftType. Type 3 is a pendant block: a nested four-column grid of
 * PendantGiftRelativeAdapter plus a head area whose countdown is driven by TimerHub observers.
 * Gift-cell and grid clicks share one lazily created GiftBiographyDialog, and each click replaces
 * its unlock listener so only the row that opened it is refreshed. The editable flag gates the
 * next-tier badge and the dress-up actions, and is passed on to the nested grid and the dialog.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.view.GiftBiographyDialog;
import com.fenmelor.user.view.MessageDialog;
import com.fenmelor.util.TimerHub;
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

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class ProfileGiftPendantWallAdapter extends BaseMultiItemQuickAdapter<ProfileGiftNewBean, BaseViewHolder> {
    /**
     * Created on first use and reused afterwards. Because every opener replaces the unlock
     * listener, only the most recent opener's refresh runs on unlock.
     */
    GiftBiographyDialog pendantDialog;
    /**
     * Arrays shared with ProfileGiftWallAdapter: the level icons are indexed by clamped biogLevel,
     * and the titles below by item type.
     */
    private int[] levelIcons = ProfileGiftWallAdapter.pendantIconRes;
    private int[] titleResIds = ProfileGiftWallAdapter.titleResIds;
    /**
     * Read at bind and click time. A nested grid adapter receives it only when it is first
     * created, so later changes do not reach grids that already exist.
     */
    boolean editable;

    /**
     * Starts without data.
     */
    protected ProfileGiftPendantWallAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileGiftNewBean item) {
        // View types 1, 2 and 3 each get their own layout; any other type binds nothing.
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                TextView tv_title = helper.getView(R.id.tv_title);
                // getType() is used directly as an index, so it must lie within titleResIds.
                tv_title.setText(ResourceHelper.getString(titleResIds[item.getType()]));
                if (item.getType() == 2) {
                    ImageView ivMessage = helper.getView(R.id.iv_message);
                    ivMessage.setVisibility(View.VISIBLE);
                    ivMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog messageDialog = new MessageDialog(mContext);
                            messageDialog.show();
                        }
                    });
                } else {
                    // setGone(id, false) sets the view to GONE, so a recycled header that was type
                    // 2 does not keep its message icon.
                    helper.setGone(R.id.iv_message, false);
                }
                break;
            case 2://礼物墙
                //显示有几层礼物
                GiftItemBean giftItem = item.getGiftItemBean();
                if (giftItem != null) {
                    // A new listener on each bind captures the current gift and holder, so an
                    // unlock refreshes whichever position the holder holds at that moment.
                    helper.setOnClickListener(R.id.layout_container, new GiftClickListener(this, giftItem,
                            helper));
                    ImageView ivHead = helper.getView(R.id.iv_head);
                    TextView tvGiftCount = helper.getView(R.id.tv_gift_count);
                    TextView tvGiftName = helper.getView(R.id.tv_gift_name);
                    ConstraintLayout layoutContainer = helper.getView(R.id.layout_container);
                    ImageView ivLevel = helper.getView(R.id.iv_level);
                    ImageView ivAvatarForeground = helper.getView(R.id.iv_avatar_foreground);
                    ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                    tvGiftName.setText(UserManager.getInstance().getLanguageToString(giftItem.getName()));
                    if (giftItem.getNumber() > 0) {
                        ivAvatarForeground.setVisibility(View.VISIBLE);
                        ivAvatar.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImageWithSize50
                                (mContext, ivAvatar, UrlManager.getRealHeadPath(giftItem.getSenderHeadPicUrl()));
                        layoutContainer.setVisibility(View.VISIBLE);
                        ImageUtil.displayStaticImageWithSize100(mContext, ivHead,
                                UrlManager.getRealHeadPath(giftItem.getImage()));
                        tvGiftCount.setVisibility(View.VISIBLE);
                        tvGiftCount.setText("x" + giftItem.getNumber());
                        // Unlike the child grid, each giftType 0, 1 and 2 has its own background;
                        // other values leave the recycled background as it was.
                        switch (giftItem.giftType) {
                            case 0:
                                layoutContainer.setBackgroundResource(2131231142);
                                break;
                            case 1:
                                layoutContainer.setBackgroundResource(2131231157);
                                break;
                            case 2:
                                layoutContainer.setBackgroundResource(2131231147);
                                break;
                        }

                        // Clamp as in the child adapter: -1 hides the badge, and 3 or more shows
                        // levelIcons[2].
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

                        // Applied only when editable. If biographies has an entry at biogLevel + 1
                        // and the owned number reaches its number, the next-tier badge replaces
                        // the level icon. Example: level 0, entry 1 needs 5, 7 owned, so the badge
                        // switches. A failure here leaves the icon chosen above.
                        try {
                            if (editable) {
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
                        // An unowned gift hides the avatar, count and badge, shows a
                        // black-and-white image, and uses a different background with no giftType
                        // distinction.
                        ivAvatarForeground.setVisibility(View.GONE);
                        ivAvatar.setVisibility(View.GONE);
                        ivLevel.setVisibility(View.GONE);
                        ImageUtil.loadBlackWhite100(ivHead, UrlManager.getRealHeadPath(giftItem.getImage()));
                        tvGiftCount.setVisibility(View.GONE);
                        layoutContainer.setBackgroundResource(2131231152);
                    }
                }


                break;
            case 3://勋章墙

                GiftPendantUIBean giftPendantUIBean = item.getGiftPendantUIBean();
                if (giftPendantUIBean != null) {
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);


                    // The nested grid is set up only once per item view. A recycled view that
                    // already has an adapter just receives the new list through setNewData, which
                    // keeps the click wiring below from being added twice.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                        PendantGiftRelativeAdapter adapter = new PendantGiftRelativeAdapter(2131559190
                                , giftPendantUIBean.list, editable);
                        recyclerView.setAdapter(adapter);
                        // Nested scrolling is turned off so the grid does not scroll on its own
                        // inside the outer list.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setHasFixedSize(true);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    // The dialog is reused, and its unlock listener is replaced
                                    // with one tied to this grid. The dialog opens only when both
                                    // the entry and its gift item are present.
                                    case R.id.layout_container:
                                        if (pendantDialog == null) {
                                            pendantDialog = new GiftBiographyDialog(mContext);
                                        }
                                        pendantDialog.setUnlockListener(new GiftBiographyDialog.OnBiographyUnlockListener() {
                                            @Override
                                            public void onUnlock(GiftItemBean bean) {
                                                try {
                                                    // Here adapter is the callback parameter, the nested
                                                    // grid's adapter, so an unlock redraws the whole
                                                    // grid rather than the outer wall row.
                                                    adapter.notifyDataSetChanged();
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                        GiftPendantUIBean.PendantUiBean pendantUiBean = (GiftPendantUIBean.PendantUiBean) adapter.getItem(position);
                                        if (pendantUiBean != null) {
                                            GiftItemBean giftItemBean = pendantUiBean.giftItemBean;
                                            if (giftItemBean != null) {
                                                pendantDialog.showGift(giftItemBean, editable);
                                                pendantDialog.show();
                                            }
                                        }
                                        break;
                                    case R.id.iv_avatar:
                                        // Opens the "user_profile" route with the sender id passed
                                        // as a string; concatenating with "" converts the id to
                                        // text.
                                        DidoRouter.getInstance().build("user_profile").withString("userId",
                                                ""+((GiftPendantUIBean.PendantUiBean) adapter.getItem(position)).giftItemBean.getSenderId()).navigation(mContext);
                                        break;
                                }

                            }
                        });
                    } else {
                        ((PendantGiftRelativeAdapter) recyclerView.getAdapter()).setNewData(giftPendantUIBean.list);
                    }

                    // The head is bound after the grid, and only when the pendant block is
                    // present.
                    bindHead(helper, giftPendantUIBean);

                }


                break;
        }


    }

    /**
     * Binds the pendant image, name, time label and dress-up button. An active pendant gets a live
     * countdown; otherwise the image is shown in black and white with an expiry text.
     */
    private void bindHead(BaseViewHolder helper, GiftPendantUIBean item) {
        ImageView ivPendantHeadForeground = helper.getView(R.id.iv_pendant_head_foreground);
        ImageView ivDressUp = helper.getView(R.id.iv_dress_up);
        ProfilePendantItemBean giftItemBean = item.giftItemBean;
        TextView tvTime = helper.getView(R.id.tv_time);
        // The previous row's observer is kept as a tag on the time label. Removing it from
        // TimerHub before binding stops a recycled label from being updated for two rows and stops
        // the hub from holding stale observers.
        Object oldObserver = tvTime.getTag(R.id.tv_time);
        if (oldObserver instanceof Observer) {
            TimerHub.getInstance().deleteObserver((Observer) oldObserver);
            tvTime.setTag(R.id.tv_time, null);
        }
        if (giftItemBean != null) {
            // A positive time selects the active branch. On each TimerHub notification the label
            // shows item.time minus the current wall-clock millis, formatted by secToTime2; with
            // time 90000 ms ahead, 90000 is passed.
            if (item.time > 0) {
                String imageSrc = UrlManager.getRealHeadPath(giftItemBean.getImage());
                ImageUtil.displayImage(mContext, ivPendantHeadForeground, imageSrc, 0);
                final TextView timeText = helper.getView(R.id.tv_time);
                helper.setText(R.id.tv_gift_name, item.giftItemBean.getPendantName());
                ivDressUp.setImageResource(2131233386);
                Observer timeObserver = new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        // Formatting failures are swallowed so that one observer cannot interrupt
                        // the hub's notification of the others.
                        try {
                            timeText.setText(DateTimeUtils.secToTime2(item.time -
                                    System.currentTimeMillis()));
                        } catch (Exception e) {

                        }
                    }
                };
                TimerHub.getInstance().addObserver(timeObserver);
                // The tag stored here is what the cleanup at the top of this method finds on the
                // next bind.
                timeText.setTag(R.id.tv_time, timeObserver);
                if (editable) {
                    helper.getView(R.id.iv_dress_up).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a DressUpPendant event on the default EventBus carrying the
                            // pendant id, start, end and type, for any subscriber to act on.
                            EventBus.getDefault().post(new DressUpPendant(item.pendantId, item.startTime, item.endTime, item.type));
                        }
                    });
                }

            } else {
                // In the inactive branch no observer is added, since the old one was already
                // removed above. The expiry text formats item.expire into the pendant_expire_time
                // string.
                ImageUtil.loadBlackWhite100(ivPendantHeadForeground,
                        UrlManager.getRealHeadPath(giftItemBean.getImage()));
                helper.setText(R.id.tv_gift_name, item.giftItemBean.getPendantName());
                helper.setText(R.id.tv_time, ResourceHelper.format(ResourceHelper.getString(R.string.pendant_expire_time),
                        String.valueOf(item.expire)));
                // Resource 0 clears the dress-up image, so a recycled view does not keep the
                // active icon.
                ivDressUp.setImageResource(0);
                if (editable) {
                    helper.getView(R.id.iv_dress_up).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_unlock_tip));
                        }
                    });
                }
            }

        }
    }

    /**
     * Static so that it holds the adapter explicitly rather than through an implicit outer
     * reference. It keeps the gift and the holder for use when clicked.
     */
    static class GiftClickListener implements View.OnClickListener{
        final  GiftItemBean giftItem ;
        final  BaseViewHolder holder ;
        final  ProfileGiftPendantWallAdapter adapter ;

        GiftClickListener( ProfileGiftPendantWallAdapter adapter, GiftItemBean giftItem, BaseViewHolder helper) {
            this.adapter=adapter ;
            this.giftItem = giftItem;
            this.holder = helper;
        }

        @Override
        public void onClick(View v) {
            // Opens only for gifts with at least three biographies; a click on any other gift does
            // nothing.
            if ((giftItem.getBiographies().size()) >= 3) {
                if (adapter.pendantDialog == null) {
                    adapter.pendantDialog = new GiftBiographyDialog(adapter.mContext);
                }
                adapter.pendantDialog.setUnlockListener(new GiftBiographyDialog.OnBiographyUnlockListener() {
                    @Override
                    public void onUnlock(GiftItemBean bean) {
                        try {
                            // The layout position is read when the unlock fires, not when the
                            // listener is made, so the refresh follows the row if it has moved.
                            // Errors are ignored.
                            adapter.notifyItemChanged(holder.getLayoutPosition());
                        } catch (Exception e) {

                        }

                    }
                });
                // showGift is called before show so the dialog already holds the gift and the
                // editable flag when it appears.
                adapter.pendantDialog.showGift(giftItem, adapter.editable);
                adapter.pendantDialog.show();
            }
        }
    }
}
