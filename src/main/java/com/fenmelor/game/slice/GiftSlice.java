/*
 * Runs the game room's gift panel, which slides in from the bottom. An OpenGiftSliceEvent makes
 * openSlice build the receiver list, either every other player or one user from the event, hand it
 * to GiftPanel and show the slice. The overridden show then reloads package data and balance. When
 * the panel reports a selection, sendGift hides the slice, posts HideMaskSlice and picks the
 * package or regular gift request by sendType. On success it adds RoomGiftMessages to
 * GameRoomManager and posts them on the EventBus; on failure it calls handlerErrorMessage.
 */
package com.fenmelor.game.slice;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.util.DialogHelper;
import com.lee.module_base.api.bean.game.GameReadyUiBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.activity.SliceActivity;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏房间礼物选择
 */
public class GiftSlice extends BaseSlice<SliceActivity> {
    /**
     * Bound in initView; show and the mask handler check for null because they may run before
     * initData.
     */
    private GiftPanel giftPanel;

    private void initView() {
        giftPanel = mRootView.findViewById(R.id.gift_panel);
        // Selecting first recharge runs DialogHelper.checkFirstRecharge; its show callback result
        // is ignored.
        giftPanel.setRechargeListener(new GiftPanel.OnFirstRechargeListener() {
            @Override
            public void onSelect() {
                //打开首充弹窗
                DialogHelper.checkFirstRecharge(getActivity(), true, 2, new DialogHelper.ShowCallback() {
                    @Override
                    public void isShow(boolean show) {

                    }
                });
            }
        });
        giftPanel.setIsRoom(false);
        LogUtils.eTag("GiftModule", "GameGiftSlice  initView");
        //加载数据源
        giftPanel.loadCate();
        // Observed with the activity as lifecycle owner; each update only calls refreshRecharge,
        // and the list contents are unused.
        UserManager.getInstance().firstRechargeLiveData.observe(getActivity(), this::onFirstRechargeUpdate);
        // 设置礼物选择事件回调
        giftPanel.setListener((cateIndex, totalCount, users, giftBean, sendType, soulGemChecked,
                               soulRobChecked, soulFightChecked, userPassWord,
                               fatePassWord, friendPassWord) -> sendGift(cateIndex, totalCount, users, giftBean,
                sendType, soulGemChecked, soulRobChecked, soulFightChecked, userPassWord,
                fatePassWord, friendPassWord));
        // Close button does the same hide(true) plus HideMaskSlice pair that sendGift starts with.
        giftPanel.setCloseDialogListener(() -> {
            hide(true);//关闭
            EventBus.getDefault().post(new HideMaskSlice());
        });
    }

    private void openWallet() {
        DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
    }

    private void onFirstRechargeUpdate(List<?> firstStepGoods) {
        //设置首充
        giftPanel.refreshRecharge();
    }

    /**
     * Arguments come straight from the GiftPanel listener. users may be null; in that case the
     * success handlers build one summary message from the server's current user count instead of
     * one message per receiver.
     */
    private void sendGift(int selectedCategoryIndex, int selectedCount, List<MicInfo.UserBean> users, GiftItemBean giftItemBean, int sendType, boolean soulGemChecked,
                          boolean soulRobChecked, boolean soulFightChecked, String userPassword,
                          String fatePassword, String friendPassword) {
        LogUtils.e("-----送礼物-----", "7777777");
        // The slice and mask close before the request runs, so errors surface as a dialog or toast
        // over the closed panel.
        hide(true);//关闭
        EventBus.getDefault().post(new HideMaskSlice());
        // sendType 2 uses the package gift request. Types 1 and 4 match neither branch, so no
        // request is made; every other value uses the regular gift request.
        if (sendType == 2) {
            GameRequest.sendPackageGiftMessage(giftItemBean.getId(),
                    selectedCount, GameRoomManager.getInstance().getRoomId(), users, soulGemChecked, soulRobChecked, soulFightChecked,
                    new RequestCallback<SendGiftResultBean>() {
                        @Override
                        public void onError(ApiException e) {
                            handlerErrorMessage(e.getCode());
                        }

                        @Override
                        public void onSuccess(SendGiftResultBean data) {

                            // One message per receiver, each carrying the full selected count. For
                            // example, 3 users with count 5 give three messages of 5 each.
                            if (users != null) {
                                for (MicInfo.UserBean user : users) {

                                    RoomGiftMessage roomGiftMessage = RoomGiftMessage.getMessage(selectedCount, user, giftItemBean);
                                    GameRoomManager.getInstance().addMessage(roomGiftMessage);
                                    EventBus.getDefault().post(roomGiftMessage);
                                }
                            } else {

                                // Without users, a null response posts nothing. Only this summary
                                // path also calls giftPanel.close().
                                if (data != null) {
                                    RoomGiftMessage roomGiftMessage = RoomGiftMessage.getMessage(selectedCount, data.getCurrentUserCount(), true, giftItemBean);
                                    GameRoomManager.getInstance().addMessage(roomGiftMessage);
                                    giftPanel.close();
                                    EventBus.getDefault().post(roomGiftMessage);
                                }
                            }

                        }
                    });

        } else if (sendType != 1 && sendType != 4) {
            //   普通的送礼
            GameRequest.sendGiftMessage(giftItemBean.getId(),
                    selectedCount, GameRoomManager.getInstance().getRoomId(), users, soulGemChecked, soulRobChecked, soulFightChecked,
                    new RequestCallback<SendGiftResultBean>() {
                        @Override
                        public void onError(ApiException e) {
                            handlerErrorMessage(e.getCode());
                        }

                        @Override
                        public void onSuccess(SendGiftResultBean bean) {
                            if (bean != null) {
                                // Only the regular request writes the returned balance into
                                // UserManager; the package path leaves the gold number as it was.
                                int goldCoins = bean.getCurrentBalance();
                                UserManager.getInstance().setGoldNum(goldCoins);
                            }

                            if (users != null) {
                                for (MicInfo.UserBean user : users) {

                                    RoomGiftMessage roomGiftMessage = RoomGiftMessage.getMessage(selectedCount, user, giftItemBean);
                                    GameRoomManager.getInstance().addMessage(roomGiftMessage);
                                    EventBus.getDefault().post(roomGiftMessage);
                                }
                            } else {
                                if (bean != null) {

                                    RoomGiftMessage roomGiftMessage = RoomGiftMessage.getMessage(selectedCount, bean.getCurrentUserCount(), true, giftItemBean);
                                    GameRoomManager.getInstance().addMessage(roomGiftMessage);
                                    giftPanel.close();
                                    EventBus.getDefault().post(roomGiftMessage);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_panel_slice;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.game_smt_slide_in_from_bottom);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.game_smt_slide_out_to_bottom);
    }

    public void handlerErrorMessage(int errCode) {
        // Code 70001 opens a recharge dialog whose confirm button navigates to the wallet. Codes
        // 240005, 240006 and 90001 each show their own toast, and any other code shows
        // request_fail.
        if (errCode == 70001) {
            new TwoButtonDialog(getActivity()).setTitle(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge,
                    this::openWallet).setCancel(R.string.cancel, null).show();
        } else if (errCode == 240005) {
            //自己的灵魂宝石满了
            ToastUtils.showShort(R.string.self_soul_gem_full);
        } else if (errCode == 240006) {
            //对方的灵魂宝石满了
            ToastUtils.showShort(R.string.other_soul_gem_full);
        } else if (errCode == 90001) {
            //礼物数不足
            ToastUtils.showShort(R.string.package_gift_no_have);
        }else {
            ToastUtils.showShort(R.string.request_fail);
        }
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenGiftSliceEvent event) {
        // userID 0 builds receivers from the game ready list; any other id builds a single
        // receiver from the event's own fields.
        if (event.userID == 0) {
            //为除自己之外的人送礼物

            List<GameReadyUiBean> gameReadyUiBeanList = GameRoomManager.getInstance().getGameReadyUiBeanList();
            List<MicInfo> giftReceiverList = new ArrayList<>();
            for (GameReadyUiBean bean : gameReadyUiBeanList) {
                //把不是自己的人添加到这
                GameRoomBean.GameUsersBean gameUsersBean = bean.getUsersBean();
                // Entries without a user bean and the current user are skipped, so the list is
                // empty when no one else is in the ready list.
                if (gameUsersBean != null && !UserManager.getInstance().isSelf(gameUsersBean.getUserId())) {
                    MicInfo micInfo = new MicInfo();
                    MicInfo.UserBean userBean = new MicInfo.UserBean();
                    userBean.setNickName(gameUsersBean.getNickName());
                    userBean.setSex(gameUsersBean.getSex());
                    // Each receiver gets a new DressUpBean rather than the player's own dress
                    // data.
                    userBean.setDressBean(new DressUpBean());
                    userBean.setHeadPicUrl(gameUsersBean.getHeadPic());
                    userBean.setUserId(gameUsersBean.getUserId());
                    micInfo.setRoomId(gameUsersBean.getGameRoomId());
                    micInfo.setUser(userBean);
                    giftReceiverList.add(micInfo);
                }
            }
            // The first argument is false for the multi-receiver list here and true for the single
            // receiver below; isFromCard is passed through unchanged.
            giftPanel.setNewData(false, giftReceiverList, event.isFromCard, false);

        } else {

            MicInfo micInfo = new MicInfo();
            MicInfo.UserBean userBean = new MicInfo.UserBean();
            userBean.setNickName(event.name);
            DressUpBean dressBean = event.dressBean;
            // Sex is copied only when the event carries a dress bean; otherwise it stays at the
            // UserBean default.
            if (dressBean != null){
                userBean.setSex(dressBean.sex);
            }
            userBean.setHeadPicUrl(event.headPic);
            userBean.setUserId(event.userID);
            micInfo.setRoomId(event.roomId);
            micInfo.setUser(userBean);

            List<MicInfo> giftReceiverList = new ArrayList<>();
            giftReceiverList.add(micInfo);

            giftPanel.setNewData(true, giftReceiverList, event.isFromCard, false);
        }
        // The no-argument show is expected to reach the overridden show(boolean) below, which
        // reloads package and balance data on each opening.
        show();
    }

    @Override
    public void show(boolean isFullscreen) {
        // Calls super first so the slice is visible before the package data and balance reloads
        // are started.
        super.show(isFullscreen);
        //加载背包数据
        if (giftPanel != null) {
            giftPanel.loadPackageData();
        }
        UserManager.getInstance().loadBlance();
    }

    //点击外部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(MaskClickEvent event) {
        // A mask click closes the panel's own state first, then hides the slice.
        if (giftPanel != null) {
            giftPanel.close();
        }
        hide();
    }
}
