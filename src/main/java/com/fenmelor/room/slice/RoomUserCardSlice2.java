/*
 * Shows a room member's profile card as a slide-up slice over the room activity and runs the room
 * actions offered on it. An OpenUserCardEvent fills the card at once from the event's own fields
 * and starts two requests: a room user card and a user profile built from a list of section keys.
 * Each request then refines the same views. Fields such as userId, roomId, micIndex, isSelf,
 * isLock, isMute, friendState and the kick price and count carry state between the loader, the
 * activity-scoped LiveData observers and the click handlers. Plain clicks arrive in onClick and
 * throttled ones in accept. hide resets the loaded flag and can post a first-gift event.
 */
package com.fenmelor.room.slice;

import static android.Manifest.permission.RECORD_AUDIO;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.base.SuddenRoomGameStateRefreshEvent;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.RoomUserCardRelationAdapter;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.event.AtUserEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.view.DialogMemberContent;
import com.fenmelor.room.view.RankTopView;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.view.PendantSelectDialog;
import com.fenmelor.user.view.PendantView2;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.event.ProfilePendantEvent;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.room.KickRoomBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUserCardBean;
import com.lee.module_base.api.bean.room.UserState;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.sud.SudGameStateBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.ProfileGiftNewBean;
import com.lee.module_base.api.bean.user.ProfileSoulGemBean;
import com.lee.module_base.api.bean.user.SuddenKickUserResult;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.event.FirstGiftEvent;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.GameManager;
import com.lee.module_base.base.manager.UserBlackManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.DialogList;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.view.dialog.TwoButtonLeftRightDialog;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImageProfile;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as a View.OnClickListener for plain clicks and as an RxJava Consumer<View>, so
 * RxViewUtils can hand filtered clicks to accept. initView registers each view with only one of
 * the two paths, so a view id has to be matched in the switch of the method it is wired to.
 */
public class RoomUserCardSlice2 extends BaseSlice<RoomActivity> implements View.OnClickListener, Consumer<View> {
    /**
     * Set once per open in openUerCard by comparing the event's user id with the logged-in user
     * id. The room-card callback, the menu builder and the click handlers read it later to tell
     * the viewer's own card from another user's.
     */
    boolean isSelf;
    /**
     * Public and read by hide for the first-gift event and by the gift, chat and @ actions. The
     * event value is set first, then replaced by the room card's head picture URL once that
     * response arrives.
     */
    public String headPIc;
    public String userName;
    private NiceImageView levelView;
    private ImageView iv_card_anim, iv_rich_level, iv_charm_level, iv_add_buddy, iv_user_card_noble_level, tv_user_card_roles;
    private LinearLayout llUserCardMenu1, llUserCardMenu2, llUserCardMenu3, user_relation_layout;
    private ImageView tvUserCardMenuBt1, tvUserCardMenuBt2, tvUserCardMenuBt3, tvUserCardMenuInvite, tv_user_card_menu_up_down, tv_user_card_menu_bt6;
    private RecyclerView relationView;
    private TextView tvUserCardMenuBt4, tvUserCardMenuBan, tvAddFriendButton, ta;
    private TextView tv_individuality_signature;
    private ImageView ivUserCardMoreButton, tvShutThatGuy;
    private NikeNameTextView tvUserCardName;
    private int sex;
    private SexAgeView ivSex;
    private CountryView tvUserCard;
    private UserHeadImageProfile ivUserCardHeadPic;
    private IDTextView tvUserCardId;
    private TextView tvUserCardNum1, tvUserCardNum2;
    private View ivUserCardFriendState, layoutAt;
    private View ivUserCardGiftButton;
    private LinearLayout layoutRich, layoutCharm;
    private PendantView2 pendantView;
    private FrameLayout layoutFamily;
    private RankTopView tv_rank_top_rich, tv_rank_top_charm;
    private View interactive_layout;

    /**
     * Identify the user and room on the card. userId is assigned before any request starts, so the
     * room-card callback can drop a response whose user id no longer matches.
     */
    private long userId, roomId;

    private ImageView ivBg;
    private FrameLayout rlSliceUserCard, bottom_layout;
    private Animation openAnim, closeAnim;
    private RoomViewModel roomViewModel;
    private UserProfileViewModel userProfileViewModel;
    private TextView family_name;
    /**
     * Seat number of the viewed user, taken from the event, then from the room card, then from the
     * live MicInfo lookup. A value of 0 is treated as having no seat: the menus show the invite
     * icon, and the up/down button turns 0 into seat 1 before going up.
     */
    private int micIndex = 0;
    /**
     * loadSuccess becomes true only when a matching room card arrives and is cleared by hide, so
     * the up/down button does nothing while a card is still loading.
     */
    private boolean isOnMic = false, loadSuccess = false;
    /**
     * kickPrice comes from SPUtils or the price LiveData, and kickNum from the kick-count
     * LiveData. Both are read only when the kick-type dialog is built, so they hold whatever value
     * arrived last.
     */
    private int kickPrice = 0, kickNum = 0;

    private DressUpBean dressUpBean;
    /**
     * Gift pendant list delivered through the shared UserProfileViewModel LiveData. resetUi sets
     * it to null, and onDestroy posts null to the same LiveData.
     */
    private List<ProfileGiftNewBean> profileGiftBean = new ArrayList<>();
    /**
     * Friend relation as a string from the room card: "0" means an apply is still possible, "1"
     * means one is pending, and any other value opens chat. It is only written for another user's
     * card.
     */
    private String friendState;
    /**
     * Created lazily and then reused for every later pendant dialog.
     */
    private PendantSelectDialog pendantWareHouseDialog = null;
    /**
     * Last profile response. onPendantUpdate changes its pendant part in place and redraws from
     * it.
     */
    private UserProfileBean userProfileBean = null;
    private final RoomUserCardRelationAdapter relationAdapter = new RoomUserCardRelationAdapter();
    private ThreeMedalView modal_view;
    /**
     * Lock and mute state of the viewed user's seat. They drive both the icons and which request
     * the lock and mute buttons send, and are refreshed by the micState observer, the MicInfo
     * lookup and resetUi.
     */
    private boolean isMute = false, isLock = false;
    /**
     * Roles of the viewed user, taken from the room card. They decide which moderation items the
     * more-menu offers, for example whether an admin may kick this user.
     */
    private boolean userIsHost = false, userIsAdmin = false;

    @Override
    public void hide() {
        hide(true);
    }

    /**
     * The first-gift event is posted only when a head picture and a name are known and the stored
     * counter "isFirstInstallNum" is at most 3. The counter defaults to 1, so a device with no
     * stored value posts it. Medal animations are stopped, and loadSuccess is cleared so the next
     * open waits for its own room card.
     */
    @Override
    public void hide(boolean openNewSlice) {
        super.hide(openNewSlice);
        if (!TextUtils.isEmpty(headPIc) && !TextUtils.isEmpty(userName)
                && SPUtils.getInstance().getInt("isFirstInstallNum", 1) <= 3)
            EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_HIDE_ROOM_USER_CARD, new FirstGiftEvent(headPIc, userName)));
        if (modal_view != null) {
            modal_view.stopAnimations();
        }
        resetLevelAnim();
        loadSuccess = false;
    }

    private void resetLevelAnim() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_user_card_2;

    }

    /**
     * ViewModelProviders.of(activity) returns activity-scoped view models, so these observers
     * share state with the other slices of the same RoomActivity and stay registered for the
     * activity's lifetime.
     */
    private void init() {
        roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        // Any seat-state change closes the card first and then repaints the lock icon from the new
        // state. The mute icon is repainted only when the video line is open.
        roomViewModel.micState.observe(getActivity(), s -> {
            hide(true);
            isLock = s.state == MicInfo.MIC_STATE_LOCK;
            isMute = s.state == MicInfo.MIC_STATE_CLOSE;
            if (isLock) {
                tvUserCardMenuBt3.setImageResource(R.drawable.icon_room_mic_un_lock);
            } else {
                tvUserCardMenuBt3.setImageResource(R.drawable.icon_room_mic_lock);
            }
            if (KtUtils.isVideoLineOpen()) {
                if (isMute) {
                    tvUserCardMenuBt2.setImageResource(R.drawable.icon_room_mic_un_mute);
                } else {
                    tvUserCardMenuBt2.setImageResource(R.drawable.icon_room_mic_mute);
                }
            }
        });
        // The next three observers only cache values. Nothing is redrawn until the matching dialog
        // or action reads them.
        userProfileViewModel.getGiftPendantLiveData().observe(getActivity(), profileGiftNewBeans -> {
            profileGiftBean = profileGiftNewBeans;
        });
        roomViewModel.kickNumLeftLiveData.observe(getActivity(), num -> {
            kickNum = num;
        });
        roomViewModel.kickPriceLiveData.observe(getActivity(), price -> {
            kickPrice = price;
        });
        initView();
    }

    /**
     * Looks up every view in mRootView once. All later handlers assume these fields are set, so
     * this must run before any event or click reaches the slice.
     */
    private void initView() {
        levelView = mRootView.findViewById(R.id.level_gift_view);
        tvAddFriendButton = mRootView.findViewById(R.id.tvAddFriendButton);
        tv_rank_top_rich = mRootView.findViewById(R.id.tv_rank_top_rich);
        tv_rank_top_charm = mRootView.findViewById(R.id.tv_rank_top_charm);
        iv_rich_level = mRootView.findViewById(R.id.iv_rich_level);
        iv_charm_level = mRootView.findViewById(R.id.iv_charm_level);

        layoutAt = mRootView.findViewById(R.id.iv_Speak_To_Ta); //@
        interactive_layout = mRootView.findViewById(R.id.interactive_layout);
        relationView = mRootView.findViewById(R.id.relationView);
        user_relation_layout = mRootView.findViewById(R.id.user_relation_layout);
        bottom_layout = mRootView.findViewById(R.id.bottom_layout);
        ta = mRootView.findViewById(R.id.ta);
        modal_view = mRootView.findViewById(R.id.modal_view);

        rlSliceUserCard = mRootView.findViewById(R.id.rlSliceUserCard);
        llUserCardMenu1 = mRootView.findViewById(R.id.llUserCardMenu1);
        tvUserCardMenuBt1 = mRootView.findViewById(R.id.tvUserCardMenuBt1);
        tv_user_card_menu_up_down = mRootView.findViewById(R.id.tv_user_card_menu_up_down);
        tvUserCardMenuBt2 = mRootView.findViewById(R.id.tvUserCardMenuBt2);
        tvUserCardMenuBt3 = mRootView.findViewById(R.id.tvUserCardMenuBt3);
        tv_user_card_menu_bt6 = mRootView.findViewById(R.id.tv_user_card_menu_bt6);
        iv_user_card_noble_level = mRootView.findViewById(R.id.iv_user_card_noble_level);
        tvUserCardMenuBt4 = mRootView.findViewById(R.id.tvUserCardMenuBt4);
        tv_individuality_signature = mRootView.findViewById(R.id.tv_individuality_signature);
        llUserCardMenu2 = mRootView.findViewById(R.id.llUserCardMenu2);
        llUserCardMenu3 = mRootView.findViewById(R.id.llUserCardMenu3);
        tvUserCardMenuInvite = mRootView.findViewById(R.id.tvUserCardMenuInvite);
        tvUserCardMenuBan = mRootView.findViewById(R.id.tvUserCardMenuBan);
        ivUserCardMoreButton = mRootView.findViewById(R.id.ivUserCardMoreButton);

        tvUserCardName = mRootView.findViewById(R.id.tvUserCardName);
        iv_card_anim = mRootView.findViewById(R.id.iv_card_anim);
        ivSex = mRootView.findViewById(R.id.ivSex);
        tvUserCard = mRootView.findViewById(R.id.tvUserCard);
        ivUserCardHeadPic = mRootView.findViewById(R.id.ivUserCardHeadPic);
        ivUserCardFriendState = mRootView.findViewById(R.id.ivUserCardFriendState);
        tvUserCardId = mRootView.findViewById(R.id.tvUserCardId);
        tvUserCardNum1 = mRootView.findViewById(R.id.tvUserCardNum1);
        tvUserCardNum2 = mRootView.findViewById(R.id.tvUserCardNum2);
        layoutRich = mRootView.findViewById(R.id.layoutRich);
        layoutFamily = mRootView.findViewById(R.id.layout_family);
        family_name = mRootView.findViewById(R.id.family_name);
        layoutCharm = mRootView.findViewById(R.id.layoutCharm);
        ivUserCardGiftButton = mRootView.findViewById(R.id.ivUserCardGiftButton);

        pendantView = mRootView.findViewById(R.id.pendantView);
        ivBg = mRootView.findViewById(R.id.ivBg);
        tv_user_card_roles = mRootView.findViewById(R.id.tv_user_card_roles);
        iv_add_buddy = mRootView.findViewById(R.id.iv_add_buddy);
        tvShutThatGuy = mRootView.findViewById(R.id.tv_shut_that_guy);
        // Each of these buttons has its word over it in a frame: the frame shows as the button does.
        View[] worded = {tvShutThatGuy, ivUserCardMoreButton, tvUserCardMenuBt1, tvUserCardMenuBt2, tvUserCardMenuBt3, tvUserCardMenuInvite, tv_user_card_menu_up_down, tv_user_card_menu_bt6};
        // The pre-draw listener runs before every draw of the tree. A visibility change made
        // anywhere, including inside async callbacks, reaches the wrapping frame on the next frame
        // without each caller touching the parent. Returning true lets that draw go ahead;
        // returning false would cancel it.
        mRootView.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (View v : worded) ((View) v.getParent()).setVisibility(v.getVisibility());
            return true;
        });

        // These views use the plain listener and land in onClick, with no filtering of repeated
        // taps.
        rlSliceUserCard.setOnClickListener(this);
        ivUserCardGiftButton.setOnClickListener(this);
        ivUserCardMoreButton.setOnClickListener(this);
        tvUserCardMenuBt1.setOnClickListener(this);
        tvUserCardId.setOnClickListener(this);
        user_relation_layout.setOnClickListener(this);
        ivBg.setOnClickListener(this);

        // These views go through RxViewUtils with 500 as its interval argument and land in accept.
        // Each of their ids needs a case there, or the tap does nothing.
        RxViewUtils.setOnClickListeners(tvUserCardMenuInvite, this, 500);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBan, this, 500);
        RxViewUtils.setOnClickListeners(ivUserCardFriendState, this, 500);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt2, this, 500);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt3, this, 500);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt4, this, 500);
        RxViewUtils.setOnClickListeners(tv_user_card_menu_bt6, this, 500);
        RxViewUtils.setOnClickListeners(layoutRich, this, 500);
        RxViewUtils.setOnClickListeners(layoutCharm, this, 500);
        RxViewUtils.setOnClickListeners(tv_user_card_menu_up_down, this, 500);
        // The listener goes on the head's inner view, which accept matches as R.id.iv_head_pic, so
        // that view must carry that id in the UserHeadImageProfile layout.
        RxViewUtils.setOnClickListeners(ivUserCardHeadPic.getHead(), this, 500);
        RxViewUtils.setOnClickListeners(layoutAt, this, 500);
        RxViewUtils.setOnClickListeners(tvShutThatGuy, this, 500);
        RxViewUtils.setOnClickListeners(levelView, this, 500);
        RxViewUtils.setOnClickListeners(pendantView, this, 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivUserCardGiftButton:
                // Both events are posted only when the close callback reports true. They carry the
                // values cached by the latest open and room-card load, such as dressUpBean, isSelf
                // and the seat from micIndex.
                hide(type -> {
                    if (type) {
                        EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomGiftSlice.class));
                        EventBus.getDefault().post(new OpenGiftSliceEvent(userId, userName, headPIc, roomId, dressUpBean, true, isSelf, micIndex));
                    }
                });
                break;
            // rlSliceUserCard is the card's outer frame, so a tap on it closes the card with the
            // default hide(true).
            case R.id.rlSliceUserCard:
                hide();
                break;
            case R.id.ivUserCardMoreButton: {
                // Menu item ids used by the switch below: 111 report, 333 admin ban, 444 block,
                // 555 clear seat heat and 222 kick. Only report is always present. For example, a
                // host viewing another user in a normal room with heat display on gets report,
                // block, clear and kick.
                List<DialogList.Item> list = new ArrayList<>();
                list.add(new DialogList.Item(ResourceHelper.getString(R.string.to_report), 111L));
                // The admin-ban item depends on the logged-in user's own user type, not on any
                // room role.
                if (UserManager.getInstance().getUserBean().getUserType() == 3) {
                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.admin_ban), 333L));
                }
                if (!isSelf) {
                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.block_v2), 444L));
                }
                // The heat-clear item needs all of the following: not a live room, not a 35-mic or
                // game room, the viewer is the host or a non-host viewing admin, and room info
                // exists with the seat heat display on.
                if (!AudioRoomManager.getInstance().isLiveRoom() && !KtUtils.is35MicOrGame() &&
                        (
                                AudioRoomManager.getInstance().isHost() ||
                                        (AudioRoomManager.getInstance().isAdmin() && !userIsHost)) &&
                        AudioRoomManager.getInstance().getRoomInfoBean() != null && AudioRoomManager.getInstance().getRoomInfoBean().isRoomMicHotShow()) {
                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.clear_firepower_value_the_room), 555L));
                }

                // Kick rules: a host may kick anyone but themselves. An admin may kick only a user
                // who is neither host nor admin. Any other viewer gets no kick item.
                if (AudioRoomManager.getInstance().isHost() && !isSelf) {
                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.kicked_out_of_the_room), 222L, R.color.c_ff2929));
                } else if (AudioRoomManager.getInstance().isAdmin() && !userIsHost) {
                    if (!userIsAdmin) {
                        list.add(new DialogList.Item(ResourceHelper.getString(R.string.kicked_out_of_the_room), 222L, R.color.c_ff2929));
                    }
                }
                DialogList dialogList = new DialogList(getActivity(),getActivity().getString(R.string.cancel), list, new DialogList.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(DialogList.Item item, int position) {
                        switch ((int) item.itemId) {
                            case 111:
                                // 举报
                                ReportActvity.Companion.jumpActivity(getActivity(), userId + "");
                                break;
                            case 222:
                                // 踢出房间
                                List<DialogList.Item> list = new ArrayList<>();
                                list.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type1), 111L));
                                if (UserManager.getInstance().getUserCurNobleLevel() > 0 && kickNum > 0) {
                                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type2), 222L, false, true, String.valueOf(kickNum)));
                                } else {
                                    String tip = ResourceHelper.format(getActivity().getString(R.string.text_noble_toast_no_kick_cast), kickPrice);
                                    list.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type2), 222L, true, false, tip));
                                }
                                new DialogList(getActivity(), ((Context) getActivity()).getString(R.string.cancel), list, new DialogList.OnDialogItemClickListener() {
                                    @Override
                                    public void onDialogItemClick(DialogList.Item item, int position) {
                                        // Maps the picked item to the kick_method sent to the
                                        // server, 111 to 1 and 222 to 2. The default of 1 covers
                                        // any other id.
                                        int kick_method = 1;
                                        switch ((int) item.itemId) {
                                            case 111:
                                                kick_method = 1;
                                                break;
                                            case 222:
                                                kick_method = 2;
                                                break;
                                        }
                                        RoomRequest.kickRoomPrice(userId, roomId, kick_method, new RequestCallback<KickRoomBean>() {
                                            @Override
                                            public void onError(ApiException exception) {
                                                LogUtils.i("noble", "-------> 免踢 返回码= " + exception.getCode());
                                                // Server code 70001 opens a two-button prompt whose
                                                // confirm routes to "my_wallet". Code 140048 shows
                                                // the no-kick toast, and every other code shows the
                                                // generic failure toast.
                                                if (70001 == exception.getCode()) {
                                                    new TwoButtonDialog(getActivity())
                                                            .setTitleRes(R.string.balance_less)
                                                            .setContent(ResourceHelper.getString(R.string.balance_less))
                                                            .setSure(R.string.to_recharge, () -> {
                                                                DidoRouter.getInstance().build("my_wallet")
                                                                        .navigation(RoomUserCardSlice2.this.getActivity());
                                                            })
                                                            .setCancel(R.string.cancel, null)
                                                            .show();
                                                } else if (140048 == exception.getCode()) {
                                                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_noble_toast_no_kick));
                                                } else {
                                                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                                                }
                                            }

                                            @Override
                                            public void onSuccess(KickRoomBean kickRoomBean) {
                                                ToastUtils.showShort(R.string.success);
                                                hide(false);
                                                UserManager.getInstance().loadUserNobel();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                                break;
                            case 333:
                                // 管理员封禁
                                adminBanUserDialog();
                                break;
                            case 444:
                                //block
                                FriendRequest.addBlack(userId, new RequestCallback<String>() {
                                    @Override
                                    public void onError(ApiException exception) {
                                        ToastUtils.showShort(R.string.request_fail);
                                    }

                                    @Override
                                    public void onSuccess(String data) {
                                        hide();
                                        ToastUtils.showShort(R.string.success);
                                        // 将其加入黑名单
                                        UserBlackManager.getInstance().addUserToMyBlack(userId);
                                    }
                                });
                                break;
                            case 555:
                                //firepower
                                RoomRequest.setRoomMicNumberHotValue(micIndex, roomId, new RequestCallback<String>() {
                                    @Override
                                    public void onError(ApiException exception) {
                                        if(exception.getCode()==140009){ ToastUtils.showShort(R.string.operation_without_permission); }
                                    }

                                    @Override
                                    public void onSuccess(String s) {

                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialogList.show();
            }
            break;
            case R.id.tvUserCardMenuBt1:
                // 踢出麦位
                RoomRequest.kickMic_byUserId(roomId, userId, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        hide(true);
                    }

                    @Override
                    public void onSuccess(String s) {
                        hide(true);
                        if(KtUtils.isGame()){
                            EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
                        }
                    }
                });
                break;
        }
    }

    /**
     * The LiveData is activity-scoped and outlives this slice, so posting null clears the cached
     * gift list for any later observer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        userProfileViewModel.getGiftPendantLiveData().postValue(null);
    }

    /**
     * Items 111, 222 and 333 stand for 1, 3 and 7 days, and the same numbers fill the label
     * format. The picked count goes to adminBanUser with the user id as a string. An unknown id
     * keeps the default of 1 day. Success closes the card with hide(false).
     */
    private void adminBanUserDialog() {
        List<DialogList.Item> list = new ArrayList<>();
        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 1), 111L));
        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 3), 222L));
        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 7), 333L));
        new DialogList(getActivity(), getActivity().getString(R.string.cancel), list, new DialogList.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(DialogList.Item item, int position) {
                int day = 1;
                switch ((int) item.itemId) {
                    case 111:
                        day = 1;
                        break;
                    case 222:
                        day = 3;
                        break;
                    case 333:
                        day = 7;
                        break;
                }
                UserRequest.adminBanUser(day, String.valueOf(userId), 1, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(R.string.request_fail);
                    }

                    @Override
                    public void onSuccess(String o) {
                        ToastUtils.showShort(R.string.success);
                        hide(false);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_Speak_To_Ta:
                // If the room has chat turned off, only a toast is shown and the card stays open.
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                if (roomInfoBean != null && !roomInfoBean.isShowChat()) {
                    ToastUtils.showShort(R.string.host_close_chat);
                    return;
                }
                // The send slice is opened before the @ event is posted, and both happen only
                // after the close callback reports true.
                hide(type -> {
                    if (type) {
                        EventBus.getDefault().post(new OpenRoomSendSlice());
                        EventBus.getDefault().post(new AtUserEvent(userName));
                    }
                });
                break;
            case R.id.iv_head_pic:
                jumpUserProfile(userId);
                break;
            case R.id.level_gift_view:
                new DialogMemberContent(getActivity()).show();
                break;
            // Routes on the friendState cached from the room card: "0" sends an apply, "1" only
            // shows a toast, and any other value opens chat with the cached name and picture. The
            // card closes in every branch right away. The apply callback still dims and disables
            // the button when it returns.
            case R.id.ivUserCardFriendState://聊天or加好友&好友状态
                if ("0".equals(friendState)) {
                    FriendManager.getInstance().applyFriend(userId, new RequestCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ivUserCardFriendState.setEnabled(false);
                            ivUserCardFriendState.setAlpha(0.5f);
                        }

                        @Override
                        public void onError(ApiException exception) {

                        }
                    });
                } else if ("1".equals(friendState)) {
                    ToastUtils.showShort(R.string.state_application);
                } else {
                    DidoRouter.getInstance().build("chat")
                            .withLong("chat_u_id", userId)
                            .withString("chat_u_name", userName)
                            .withString("chat_u_pic", headPIc)
                            .withInt("chat_u_from", 1)
                            .navigation(getActivity());
                }
                hide();
                break;
            case R.id.tv_user_card_menu_bt6:
                //game kick user
                showGameKickDialog();
                break;
            // Ignored on a fast double tap or before the room card has loaded. A host decides by
            // their own on-mic state, and everyone else by the viewed user's isOnMic. Going up
            // with micIndex 0 uses seat 1. For example, a host off the mic with micIndex 0 calls
            // userUpMic(1).
            case R.id.tv_user_card_menu_up_down:
                if(!AppUtils.isFastDoubleClick()){
                    if (!loadSuccess) {
                        return;
                    }
                    if (AudioRoomManager.getInstance().isHost()) {
                        if (AudioRoomManager.getInstance().isOnMic()) {
                            AudioRoomManager.getInstance().downMic(micIndex);
                        } else {
                            if (micIndex == 0) {
                                micIndex = 1;
                            }
                            userUpMic(micIndex);
                        }
                    } else {
                        if (isOnMic) {
                            AudioRoomManager.getInstance().downMic(micIndex);
                        } else {
                            if (micIndex == 0) {
                                micIndex = 1;
                            }
                            userUpMic(micIndex);
                        }
                    }
                    hide();
                }
                break;
            case R.id.tvUserCardMenuBt2:
                // In 35-mic rooms or with the video line open, the per-user calls are used, and
                // muteMicUser takes no seat number. Otherwise the seat-based calls get micIndex.
                // isMute picks the direction, so it must match the seat state shown.
                if (roomViewModel != null) {
                    if (isMute) {
                        //解除禁麦
                        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
                            roomViewModel.unMuteMicUser(micIndex, roomId, userId);
                        } else {
                            roomViewModel.unMuteMic(micIndex, roomId, userId);
                        }
                    } else {
                        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
                            roomViewModel.muteMicUser(userId, roomId);
                        } else {
                            roomViewModel.muteMic(micIndex, roomId, userId);
                        }
                    }
                }
                break;
            case R.id.tvUserCardMenuBt3:
                // isLock chooses unlock or lock for seat micIndex. The micState observer then
                // repaints the icon and closes the card when the state changes.
                if (isLock) {
                    if (roomViewModel != null) {
                        roomViewModel.unLockMic(micIndex, roomId, userId);
                    }
                } else {
                    if (roomViewModel != null) {
                        roomViewModel.lockMic(micIndex, roomId, userId);
                    }
                }
                break;
            case R.id.tvUserCardMenuBt4://ban
            // Both ban buttons send the same request with 1. There is no unban path here, and a
            // success sets both labels to the banned text.
            case R.id.tvUserCardMenuBan: {
                RoomRequest.banUser(userId, roomId, 1, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        tvUserCardMenuBt4.setText(R.string.baned);
                        tvUserCardMenuBan.setText(R.string.baned);
                    }
                });

            }
            break;
            case R.id.tvUserCardMenuInvite:
                // The icon switches to "invited" before the request is sent and goes back on any
                // error. Codes 140004, 140006 and 140015 map to their own toasts, and every other
                // code falls back to the generic failure text. Success closes the card.
                tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invited);
                RoomRequest.inviteMic(userId, roomId, 2, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invite);
                        if (exception.getCode() == 140004) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_not_in_room));
                        } else if (exception.getCode() == 140006) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.already_in_the_mic_position));
                        } else if (exception.getCode() == 140015) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently));
                        } else {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                        }

                    }

                    @Override
                    public void onSuccess(String o) {
                        hide();
                    }
                });

                break;
            case R.id.tv_shut_that_guy:
                // Only works while the room's sound-mute mode is on. The local state is flipped to
                // 2 when currently shut and to 1 otherwise. The icon is redrawn from the changed
                // object, and the new value is handed to AudioRoomManager.
                if (AudioRoomManager.getInstance().isMuteSound()) {
                    UserState state2 = AudioRoomManager.getInstance().getUserState(userId);
                    if (state2.isShut()) {
                        state2.state = 2;
                    } else {
                        state2.state = 1;
                    }
                    setUserState(state2);
                    AudioRoomManager.getInstance().changeUserState(userId, state2.state);
                }
                break;
            case R.id.layoutRich:
                AppUtils.showPop(ResourceHelper.getString(R.string.room_Wealth_tip), view, 0, true);
                break;
            case R.id.layoutCharm:
                AppUtils.showPop(ResourceHelper.getString(R.string.room_Charm_tip), view, 0, true);
                break;
        }
    }

    @Override
    protected void initData() {
        // The animations are loaded before registerEvent and init and returned by getOpenAnim and
        // getCloseAnim. Before this runs, both getters return null.
        openAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slice_view_bottom_animation_open);
        closeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slice_view_bottom_animation_close);
        registerEvent();
        init();
    }

    @Override
    protected Animation getOpenAnim() {
        return openAnim;
    }

    @Override
    protected Animation getCloseAnim() {
        return closeAnim;
    }

    // 触发事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        hide(true);
    }

    /**
     * status 1 sets the current pendant's status to 0, unless the section failed with code 500 or
     * has no data. Any other status replaces the pendant data with a new empty Pendant. In both
     * cases setPendant redraws from the changed bean. Nothing happens before a profile has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPendantUpdate(ProfilePendantEvent event) {
        if (userProfileBean != null) {
            UserProfileBean.PendantDataBean pendantCurrent = userProfileBean.pendantCurrent;
            if (pendantCurrent != null) {
                if (event.status == 1) {
                    if (pendantCurrent.getCode() != 500 && userProfileBean.pendantCurrent.getData() != null) {
                        userProfileBean.pendantCurrent.getData().setStatus(0);
                    }
                } else {
                    UserProfileBean.Pendant pendant = new UserProfileBean.Pendant();
                    userProfileBean.pendantCurrent.setData(pendant);
                }
                setPendant(userProfileBean);
            }
        }
    }


    /**
     * Order matters here. The old content is cleared only when a different user is opened, and
     * userId and micIndex are set before loading so the stale check compares against the new id.
     * The card is then shown with the event's own data while the requests run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openUerCard(OpenUserCardEvent event) {
        if (!AudioRoomManager.getInstance().isLiveRoom()) {
            // Outside live rooms the invite icon returns to its idle image, since an earlier
            // invite may have left it as "invited". In live rooms the bottom bar is shown up
            // front.
            tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invite);
        } else {
            ViewExtensionKt.visible(bottom_layout, true);
        }
        if (userId != event.userID) resetUi();
        userId = event.userID;
        micIndex = event.micNumber;
        loadUSerData(event);
        // On the viewer's own card, the up/down icon reflects the viewer's current mic state: the
        // kick image when seated, the invite image when not.
        if (UserManager.getInstance().isSelf(userId)) {
            llUserCardMenu3.setVisibility(View.VISIBLE);
            // 判断是否在麦上
            if (AudioRoomManager.getInstance().isOnMic()) {
                tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
            } else {
                tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);
            }
        }
        //是直播间并且是主播 或者没有开启连麦你不能邀请别人上麦。
        if (AudioRoomManager.getInstance().isLiveRoom() && (AudioRoomManager.getInstance().isHost(userId) || !AudioRoomManager.getInstance().isOpenVideoApply())) {
            tvUserCardMenuInvite.setVisibility(View.GONE);
            tv_user_card_menu_up_down.setVisibility(View.GONE);
        } else {
            tvUserCardMenuInvite.setVisibility(View.VISIBLE);
            tv_user_card_menu_up_down.setVisibility(View.VISIBLE);
        }
        //国家
        ViewExtensionKt.visible(tvUserCard, !TextUtils.isEmpty(event.country));
        tvUserCard.setData(event.country);

        // First guess from the local friend cache. The room card response later replaces it with
        // the server's friendState for other users' cards.
        if (FriendManager.getInstance().isFriend(userId)) {
            ivUserCardFriendState.setEnabled(true);
            tvAddFriendButton.setText(R.string.chat);
            ivUserCardFriendState.setAlpha(1.0f);
            iv_add_buddy.setImageResource(R.drawable.add_buddy_temp);
        } else {
            tvAddFriendButton.setText(R.string.add_buddy);
            ivUserCardFriendState.setAlpha(1.0f);
            ivUserCardFriendState.setEnabled(false);
            iv_add_buddy.setImageResource(R.drawable.add_buddy_sent);
        }
        roomId = event.roomId;
        // sex and userName are stored in the fields in the same statements that draw them.
        setSexUI(sex = event.sex, event.birthday);
        tvUserCardName.setText(userName = event.name);
        DressUpBean bean = event.dressUpBean;
        // An event without dress data gets an empty DressUpBean, so the name and head views below
        // always receive a non-null bean.
        if (bean == null) {
            bean = new DressUpBean();
        }
        tvUserCardName.setColor(Color.WHITE);
        tvUserCardName.setDressBean(bean);
        if (event.levelInfoBean != null) {
            levelView.setImageResource(LevelIconTable.getInstance().getLevelIconResId(event.levelInfoBean.getLevel()));
            levelView.setVisibility(View.VISIBLE);
        }
        // The head URL goes both into the bean drawn now and into headPIc for the gift, chat and
        // first-gift paths.
        bean.headPicImage = headPIc = event.headPic;
        bean.sex = event.sex;
        ivUserCardHeadPic.setHeadData(bean, true);
        setUserState(AudioRoomManager.getInstance().getUserState(userId));
        show(true);
        // isSelf is only known from this point on, so the visibility lines below must stay after
        // it.
        isSelf = event.userID == UserManager.getInstance().getUserId();
        layoutAt.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        tvShutThatGuy.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        ivUserCardFriendState.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // The more-button stays INVISIBLE rather than GONE for the viewer's own card and for
        // VIP-originated opens, so it keeps its space in the layout.
        ivUserCardMoreButton.setVisibility(!isSelf && !event.fromVip ? View.VISIBLE : View.INVISIBLE);
        interactive_layout.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        if (isSelf) {
            // On the viewer's own card, the gift button and interactive row are shown only for the
            // two listed region codes. Other regions hide the gift button, and the row stays gone
            // as set just above.
            long region = UserManager.getInstance().getSelfRegion();
            if (region == 1010 || region == 1108) {
                ivUserCardGiftButton.setVisibility(View.VISIBLE);
                interactive_layout.setVisibility(View.VISIBLE);
            } else {
                ivUserCardGiftButton.setVisibility(View.GONE);
            }
        } else {
            ivUserCardGiftButton.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returns the card to a blank state before a different user loads: flags cleared, counters set
     * to "0", the friend button dimmed and disabled, every optional section and menu hidden. The
     * rank badges become INVISIBLE rather than GONE, so their space stays.
     */
    public void resetUi() {
        ViewExtensionKt.gone(tv_user_card_menu_bt6);
        userIsHost = false;
        tv_user_card_roles.setVisibility(View.GONE);
        tvUserCardName.setText("");
        tvUserCardId.setText("");
        tvUserCard.setData("");
        ivUserCardHeadPic.setImageResource(0);
        isLock = false;
        isMute = false;
        ivUserCardFriendState.setAlpha(0.5f);
        ivUserCardFriendState.setEnabled(false);
        tvUserCardNum1.setText("0");
        tvUserCardNum2.setText("0");
        ViewExtensionKt.visible(iv_user_card_noble_level, false);
        ViewExtensionKt.visible(iv_user_card_noble_level, false);
        ViewExtensionKt.visible(levelView, false);

        ViewExtensionKt.visible(tvUserCard, false);
        ViewExtensionKt.visible(modal_view, false);
        ViewExtensionKt.visible(layoutFamily, false);
        ViewExtensionKt.visible(tv_individuality_signature, false);
        ViewExtensionKt.visible(user_relation_layout, false);
        ViewExtensionKt.visible(bottom_layout, false);

        layoutFamily.setVisibility(View.GONE);
        pendantView.setVisibility(View.GONE);
        family_name.setText("");

        llUserCardMenu1.setVisibility(View.GONE);
        llUserCardMenu2.setVisibility(View.GONE);
        llUserCardMenu3.setVisibility(View.GONE);
        resetLevelAnim();
        iv_rich_level.setImageResource(0);
        profileGiftBean = null;
        iv_charm_level.setImageResource(0);
        if (tv_rank_top_charm != null)
            tv_rank_top_charm.setVisibility(View.INVISIBLE);
        if (tv_rank_top_rich != null)
            tv_rank_top_rich.setVisibility(View.INVISIBLE);

    }

    /**
     * Starts two independent requests for the same user, the room card and the profile. Each
     * callback writes to overlapping views, so the response that lands last decides shared items
     * such as the country, level icon and noble visuals.
     */
    private void loadUSerData(OpenUserCardEvent event) {
        LogUtils.eTag("RoomUserCardSlice2","OpenUserCardEvent："+event);
        // Only for another user's card: the stored "KICKED_USER" price is read, defaulting to 0. A
        // 0 asks the view model for the price, which then arrives through kickPriceLiveData.
        if(event.userID != UserManager.getInstance().getUserId()) {
            LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"不是自己时，需要获取自己的用户贵族等级，和特权信息");
            kickPrice = SPUtils.getInstance().getInt("KICKED_USER");
            if (kickPrice == 0) {
                roomViewModel.loadPrice();
            }
        }
        LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard");
        RoomRequest.getUserCard(event.roomId, event.userID, new RequestCallback<RoomUserCardBean>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard:onError");

            }

            @Override
            public void onSuccess(RoomUserCardBean data) {
                LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard:"+data);
                LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard: isAdmin:"+AudioRoomManager.getInstance().isAdmin()+",isHost:"+AudioRoomManager.getInstance().isHost());

                if (data != null) {
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----1");

                    // A response for a user other than the one now shown is dropped, so quickly
                    // opening user A and then user B cannot paint A's data onto B's card.
                    if (userId != data.getUserId()) return;
                    isOnMic = data.isOnMic();
                    headPIc = data.getHeadPicUrl();
                    userName = data.getNickName();
                    loadSuccess = true;
                    userIsAdmin = data.isAdmin();
                    tv_user_card_roles.setVisibility(View.VISIBLE);
                    userIsHost = false;
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----2");

                    // 如果不是自己
                    if(!isSelf){
                        // 否则 如果是贵族就 获取 特权
                        if(data.getNobleType()>0){
                            roomViewModel.getKickNumLeft();
                        }
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----3");
                    // 设置等级徽章
                    if(event.levelInfoBean != null){
                        levelView.setImageResource(LevelIconTable.getInstance().getLevelIconResId(event.levelInfoBean.getLevel()));
                        levelView.setVisibility(View.VISIBLE);
                    }
                    /**
                     * 贵族等级部分
                     */
                    int nobleType = data.getNobleType();
                    ivBg.setBackgroundResource(NobleResources.getCarBackground(nobleType));
                    ViewExtensionKt.setHeight(iv_card_anim, NobleResources.getSizeWidth(nobleType));
                    iv_card_anim.setImageResource(NobleResources.getCardAnimIcon(nobleType));
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----4");
                    // 如果是贵族
                    ViewExtensionKt.visible(iv_user_card_noble_level, NobleResources.isValidLevel(nobleType));
                    if (NobleResources.isValidLevel(nobleType)){
                        iv_user_card_noble_level.setImageResource(NobleResources.getMedalIcon(nobleType));
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----5");
                    RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----6");

                    // 设置各个角色标签
                    Integer number = 0;// 是否有成员，管理员，主播
                    if (roomInfoBean != null && roomInfoBean.getUser() != null ) {
                        if(roomInfoBean.getUser().getUserId()==userId){
                            tv_user_card_roles.setImageResource(R.drawable.icon_room_user_host);
                            userIsHost = true;
                            number++;
                        }else{
                            if(data.isMember()){
                                tv_user_card_roles.setImageResource(R.drawable.icon_room_user_member);
                                number++;
                            }
                            if(data.isAdmin()){
                                tv_user_card_roles.setImageResource(R.drawable.icon_room_user_admin);
                                number++;
                            }
                        }

                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----7");
                    // 都不是，他就是个普通用户
                    if(number==0){
                        tv_user_card_roles.setImageResource(R.drawable.icon_room_user_user);
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----8");

                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----9");
                    // 是否是自己， 设置 三种身份进 房间本地
                    if(UserManager.getInstance().isSelf(data.getUserId())) {
                        // 以做不同的区分
                        AudioRoomManager.getInstance().setAdmin(data.isAdmin());
                        AudioRoomManager.getInstance().setMember(data.isMember());
                        AudioRoomManager.getInstance().setUserMemberLevel(data.getLevel());
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----10");
                    /**
                     * 勋章部分
                     */
                    List<MedalBean> medal = data.getMedal();
                    // An empty medal list hides the medal view. Otherwise the medals are turned
                    // into animation resources by DressUpManager.
                    ViewExtensionKt.visible(modal_view, medal.size() > 0);
                    if (medal.size() > 0) {
                        modal_view.setAnimDatasStr(DressUpManager.getMedalResource(medal));
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----11");
                    micIndex = data.getMicNumber();
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----12");
                    getGameState();
                    // 底部刷新
                    if (AudioRoomManager.getInstance().isHost() || AudioRoomManager.getInstance().isAdmin()) {
                        if (micIndex == 0) {
                            llUserCardMenu2.setVisibility(isSelf ? View.GONE : View.VISIBLE);
                            llUserCardMenu3.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                            tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);
                            llUserCardMenu1.setVisibility(View.GONE);
                        } else {
                            tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
                            llUserCardMenu3.setVisibility((isSelf && AudioRoomManager.ROOM_MIC_1V1 != AudioRoomManager.getInstance().getRoomType()) ? View.VISIBLE : View.GONE);
                            llUserCardMenu2.setVisibility(View.GONE);
                            if (AudioRoomManager.getInstance().isHost()) {
                                llUserCardMenu1.setVisibility(isSelf ? View.GONE : View.VISIBLE);
                            } else {
                                llUserCardMenu1.setVisibility((!data.isAdmin && !isSelf && !userIsHost) ? View.VISIBLE : View.GONE);
                            }
                        }
                    } else {
                        // Other viewers: an unseated own card gets menu3 when the viewer has no
                        // own-room data, or when this room differs from the viewer's own room. A
                        // seated own card gets menu3 and never menu2.
                        if (micIndex == 0) {
                            if(UserManager.getInstance().getRoomBean()==null||UserManager.getInstance().getRoomBean().getData()==null){
                                llUserCardMenu3.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                                tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);
                                llUserCardMenu1.setVisibility(View.GONE);
                            }else {
                                if(AudioRoomManager.getInstance().getRoomId()!=UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                                    llUserCardMenu3.setVisibility(isSelf ? View.VISIBLE : View.GONE);

                                }
                            }

                        } else {
                            tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
                            llUserCardMenu3.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                            llUserCardMenu2.setVisibility(View.GONE);

                        }
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----13");
                    // Both ban buttons mirror the server's banned flag on every load, since they
                    // may still show the banned text from an earlier user.
                    if (data.isBanned()) {
                        tvUserCardMenuBan.setText(R.string.baned);
                        tvUserCardMenuBt4.setText(R.string.baned);
                    } else {
                        tvUserCardMenuBan.setText(R.string.ban);
                        tvUserCardMenuBt4.setText(R.string.ban);
                    }
                    // Shows the bottom bar only while at least one direct child is VISIBLE. For
                    // example, when every menu row ended up GONE, the whole bar hides. The same
                    // check runs again at the end of the callback, after more visibility changes.
                    ViewExtensionKt.visible(bottom_layout, CollectionsKt.any(ViewExtensionKt.childViews(bottom_layout), view -> view.getVisibility() == View.VISIBLE));
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----14");
                    // 头像， 等级
                    setSexUI(data.getSex(), data.getBirthday());
                    // copy installs a clipboard listener on the id view. The profile callback
                    // installs its own, so whichever response arrives last owns the click.
                    tvUserCardId.setIdText(data.getComSurfing(), "#ffffff");
                    copy(data);
                    tvUserCardName.setText(data.getNickName());
                    DressUpBean dressUpBean = data.getDressBean();
                    dressUpBean.headPicImage = data.getHeadPicUrl();
                    dressUpBean.sex = data.getSex();
                    ivUserCardHeadPic.setHeadData(dressUpBean, true);
                    tvUserCardName.setColor(Color.WHITE);
                    tvUserCardName.setDressBean(dressUpBean);
                    LevelInfoBean levelInfoBean = data.getLevelInfoBean();
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----15");
                    if (levelInfoBean != null) {
                        LogUtils.iTag("mydata", "level:" + levelInfoBean.getLevel());
                        levelView.setImageResource(LevelIconTable.getInstance().getLevelIconResId(levelInfoBean.getLevel()));
                        levelView.setVisibility(View.VISIBLE);
                    }
                    // Stored for the gift action, which sends this bean to the gift slice.
                    RoomUserCardSlice2.this.dressUpBean = dressUpBean;
                    //国家
                    ViewExtensionKt.visible(tvUserCard, !TextUtils.isEmpty(data.getUserCountry()));
                    tvUserCard.setData(data.getUserCountry());

                    long pendantId = data.getPendantId();
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----16");
                    // A pendant id of 0 hides the pendant. An id with no entry in the static
                    // resources leaves the view as it was.
                    if (pendantId != 0) {
                        ProfilePendantItemBean bean = StaticResourceManager.getInstance().getProfilePendant(pendantId);
                        if (bean != null) {
                            pendantView.setVisibility(View.VISIBLE);
                            pendantView.setRes(UrlManager.getRealHeadPath(bean.getImage()));
                            pendantView.setState(2);
                        }
                    } else {
                        pendantView.setVisibility(View.GONE);
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----17");
                    // 财富榜魅力榜
                    RoomUserCardBean.UserTopRankInfoBean info = data.userTopRankInfo;
                    if (info != null) {
                        int charmRank = info.charmRank;
                        int richesRank = info.richesRank;
                        // Rank badges appear only for ranks 1 to 5. Any other rank, including 0,
                        // leaves them as resetUi left them.
                        if (charmRank > 0 && charmRank <= 5 && tv_rank_top_charm != null) {
                            tv_rank_top_charm.setVisibility(View.VISIBLE);
                            tv_rank_top_charm.setType(true, 2, charmRank);
                        }
                        if (richesRank > 0 && richesRank <= 5 && tv_rank_top_rich != null) {
                            tv_rank_top_rich.setVisibility(View.VISIBLE);
                            tv_rank_top_rich.setType(true, 1, richesRank);
                        }
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----18");
                    // For the viewer's own card nothing below runs, including the final bottom-bar
                    // check. The check made earlier is the one that stands.
                    if (isSelf)
                        return;
                    // Live seat info, when present, overrides the card's seat number and sets lock
                    // and mute from the seat state, so the icons below show the current seat.
                    MicInfo micInfo = AudioRoomManager.getInstance().getMicInfoByUserID(userId);
                    if (micInfo != null) {
                        micIndex = micInfo.getMicNumber();
                        isLock = micInfo.getMicState() == MicInfo.MIC_STATE_LOCK;
                        isMute = micInfo.getMicState() == MicInfo.MIC_STATE_CLOSE;
                    }
                    // 1v1 rooms hide the lock and kick-from-mic buttons. Other room types show
                    // them again, and 35-mic rooms or an open video line then hide the lock button
                    // once more.
                    if (AudioRoomManager.ROOM_MIC_1V1 == AudioRoomManager.getInstance().getRoomType()) {
                        tvUserCardMenuBt3.setVisibility(View.GONE);
                        tvUserCardMenuBt1.setVisibility(View.GONE);
                    } else {
                        tvUserCardMenuBt3.setVisibility(View.VISIBLE);
                        tvUserCardMenuBt1.setVisibility(View.VISIBLE);
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----19");
                    if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
                        tvUserCardMenuBt3.setVisibility(View.GONE);
                    }
                    if (isLock) {
                        tvUserCardMenuBt3.setImageResource(R.drawable.icon_room_mic_un_lock);
                    } else {
                        tvUserCardMenuBt3.setImageResource(R.drawable.icon_room_mic_lock);
                    }
                    if (isMute) {
                        tvUserCardMenuBt2.setImageResource(R.drawable.icon_room_mic_un_mute);
                    } else {
                        tvUserCardMenuBt2.setImageResource(R.drawable.icon_room_mic_mute);
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----20");
                    friendState = data.getFriendState();
                    // "0" allows an apply, so the button is enabled. "1" means an apply is
                    // pending, so the button is dimmed and disabled. Any other value is treated as
                    // an existing friend and shows the chat label.
                    if ("0".equals(data.getFriendState())) {
                        iv_add_buddy.setImageResource(R.drawable.add_buddy_sent);
                        tvAddFriendButton.setText(R.string.add_buddy);
                        ivUserCardFriendState.setAlpha(1.0f);
                        ivUserCardFriendState.setEnabled(true);
                    } else if ("1".equals(data.getFriendState())) {
                        //申请中
                        iv_add_buddy.setImageResource(R.drawable.add_buddy_sent);
                        tvAddFriendButton.setText(R.string.added_friend_sayhi);
                        ivUserCardFriendState.setEnabled(false);
                        ivUserCardFriendState.setAlpha(0.5f);
                    } else {
                        iv_add_buddy.setImageResource(R.drawable.add_buddy_temp);
                        ivUserCardFriendState.setEnabled(true);
                        tvAddFriendButton.setText(R.string.chat);
                        ivUserCardFriendState.setAlpha(1.0f);
                    }
                    LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard-----21");
                    ivUserCardFriendState.setVisibility(View.VISIBLE);
                    // When both the viewer and the viewed user are admins, or the room is 1v1, all
                    // three menu rows are hidden, whatever the branches above chose.
                    boolean canOpreante = !(AudioRoomManager.getInstance().isAdmin() && data.isAdmin);
                    if(!canOpreante||(roomInfoBean!=null&&roomInfoBean.getRoomType()==AudioRoomManager.ROOM_MIC_1V1)){
                        llUserCardMenu1.setVisibility(View.GONE);
                        llUserCardMenu2.setVisibility(View.GONE);
                        llUserCardMenu3.setVisibility(View.GONE);
                    }
                    // A card opened from the VIP path shows no mute, more or menu actions.
                    // Otherwise the mute button is shown, and the more-button too on another
                    // user's card.
                    if (event.fromVip) {
                        tvShutThatGuy.setVisibility(View.GONE);
                        ivUserCardMoreButton.setVisibility(View.INVISIBLE);
                        llUserCardMenu1.setVisibility(View.GONE);
                        llUserCardMenu2.setVisibility(View.GONE);
                        llUserCardMenu3.setVisibility(View.GONE);
                    } else {
                        if (!isSelf) {
                            ivUserCardMoreButton.setVisibility(View.VISIBLE);
                        }
                        tvShutThatGuy.setVisibility(View.VISIBLE);

                    }

                }
                ViewExtensionKt.visible(bottom_layout, CollectionsKt.any(ViewExtensionKt.childViews(bottom_layout), view -> view.getVisibility() == View.VISIBLE));
                LogUtils.eTag("RoomUserCardSlice2","loadUSerData："+"getUserCard----end");
            }
        });
        // Section keys sent with the profile request. Each key names a part of UserProfileBean
        // that the callback below may read.
        List<String> keys = new ArrayList<>();
        keys.add("diamond"); //金币
        keys.add("riches"); //个人财富
        keys.add("user"); //用户信息
        keys.add("userInRoom"); //用户当前位置
        keys.add("userRoom"); //自己所在房间位置
        keys.add("medalWareHouse"); //用户勋章仓库
        keys.add("medalCurrent"); //用户当前佩戴勋章
        keys.add("userRoomMemberCard"); //成员卡片
        keys.add("userLevel"); //用户等级
        keys.add("carShow");      // 用户座驾
        keys.add("giftWall");//礼物墙
        keys.add("pendantCurrent"); //当前挂饰
        keys.add("pendantRelation");//挂饰关联
        keys.add("pendantWarehouse");
        keys.add("userNoble"); //用户贵族
        keys.add("userRelation"); //我的cp
        keys.add("charm"); //魅力值，财富值
        keys.add("family");
        keys.add("userFriendCp");//友谊cp
        keys.add("userSoulCp");//用户关系（卿卿）
        // Fills the profile sections: sex label, country, signature, id, medals, level, family,
        // relations, wealth and charm numbers, pendant and noble visuals. Each section checks its
        // own code, and a code of 500 means that section is skipped.
        UserRequest.user_profile(getActivity(), new RequestCallback<UserProfileBean>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("charm: code=" + e.getCode() + "message=" + e.getMessage());
            }

            @Override
            public void onSuccess(UserProfileBean data) {
                // Kept so onPendantUpdate can change and redraw the pendant later.
                userProfileBean = data;
                //基础
                UserProfileBean.UserBean user = data.getUser();
                if (user.getData() != null && user.getCode() != 500) {
                    UserProfileBean.UserBean.DataBeanXXXX info = user.getData();
                    RoomUserCardSlice2.this.ta.setText(ResourceHelper.getSexString(info.getSex()));
                    ViewExtensionKt.visible(tvUserCard, !TextUtils.isEmpty(info.getUserCountry()));
                    tvUserCard.setData(info.getUserCountry());
                    ViewExtensionKt.visible(tv_individuality_signature, !TextUtils.isEmpty(info.getSignature()));
                    tv_individuality_signature.setText(info.getSignature());

                    String surfing = info.getSurfing();
                    RoomUserCardSlice2.this.tvUserCardId.setIdText(surfing, "#ffffff");
                    // Replaces the listener from copy with one that copies the profile's surfing
                    // id through AppUtils.
                    RoomUserCardSlice2.this.tvUserCardId.setOnClickListener(v -> {
                        AppUtils.copyText(surfing);
                        ToastUtils.showShort(R.string.copy_success);
                    });

                }
                //勋章
                UserProfileBean.MedalBeans medalBeans = data.medalCurrent;
                if (medalBeans != null && medalBeans.getCode() != 500) {
                    List<MedalBean> medalCurrent = medalBeans.getData();
                    if (medalCurrent.size() > 0) {
                        modal_view.setVisibility(View.VISIBLE);
                        modal_view.setAnimDatasStr(DressUpManager.getMedalResource(medalCurrent));
                    } else {
                        modal_view.setVisibility(View.GONE);
                    }
                }
                //等级
                UserProfileBean.UserLevel userLevel = data.userLevel;
                if (userLevel != null && userLevel.getCode() != 500 && userLevel.getData() != null) {
                    levelView.setImageResource(LevelIconTable.getInstance().getLevelIconResId(userLevel.getData().getLevel()));
                }
                //家族
                if (user.getData() != null && user.getData().family != 0 && !TextUtils.isEmpty(user.getData().familyName)) {
                    layoutFamily.setVisibility(View.VISIBLE);
                    family_name.setText(user.getData().familyName);
                    ViewExtensionKt.click(family_name, view -> {
                        FamilyBean bean = new FamilyBean();
                        bean.setFamily(user.getData().family);
                        NewFamilyActivity.launch(getActivity(), bean);
                        return null;
                    });
                } else {
                    layoutFamily.setVisibility(View.GONE);
                }
                //cp
                setUserRelation(data.friendCp, data.userSoulCp);
                //财富魅力值
                UserProfileBean.CharmBean charm = data.getCharm();
                if (charm != null && 500 != charm.getCode()) {
                    // Wealth and charm are formatted by NumberUtils for the two counters. The
                    // wealth icon comes from getAltResId and the charm icon from getLevelResId of
                    // the same table.
                    long charmValue = charm.getData().getCharm();
                    long richValue = charm.getData().getRiches();
                    int richesLevel = charm.getData().getRichesLevel();
                    int charmLevel = charm.getData().getCharmLevel();
                    LogUtils.e("charm:" + charm + ",charmValue:" + charmValue + ",richValue:" + richValue);
                    tvUserCardNum1.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(richValue)));
                    tvUserCardNum2.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(charmValue)));
                    iv_rich_level.setImageResource(LevelConfigTable.getInstance().getAltResId(richesLevel));
                    iv_charm_level.setImageResource(LevelConfigTable.getInstance().getLevelResId(charmLevel));
                    AppUtils.isHideAppAnim();
                }


                setPendant(data);
                //贵族
                UserProfileBean.UserNoble userNoble = data.userNoble;
                // Noble visuals from the profile replace those the room card set, using the same
                // NobleResources lookups.
                if (userNoble != null && userNoble.getCode() != 500 && userNoble.getData() != null) {
                    int nobleType = userNoble.getData().getNobleType();
                    ivBg.setBackgroundResource(NobleResources.getCarBackground(nobleType));
                    ViewExtensionKt.setHeight(iv_card_anim, NobleResources.getSizeWidth(nobleType));
                    iv_card_anim.setImageResource(NobleResources.getCardAnimIcon(nobleType));
                    if (NobleResources.isValidLevel(nobleType)) {
                        iv_user_card_noble_level.setImageResource(NobleResources.getMedalIcon(nobleType));
                        iv_user_card_noble_level.setVisibility(View.VISIBLE);
                    } else {
                        iv_user_card_noble_level.setVisibility(View.GONE);
                    }
                }
            }
        }, event.userID, keys);

    }

    /**
     * Builds the relation strip. Soul entries with a user id of 0 or less are dropped, and a valid
     * friend CP is marked as CP and put first. For example, soul entries with ids 0 and 42 plus a
     * friend CP with id 7 give [7 (CP), 42]. An empty result hides the strip.
     */
    private void setUserRelation(UserProfileBean.FriendCpBean friendCp, ProfileSoulGemBean userSoulCp) {
        List<ProfileSoulGemBean.DataBean> list = new ArrayList<>();
        if (userSoulCp != null && 500 != userSoulCp.getCode() && userSoulCp.getData() != null && !userSoulCp.getData().isEmpty()) {
            list.addAll(userSoulCp.getData());
            list = CollectionsKt.filter(list, dataBean -> dataBean.getUserId() > 0);
        }
        if (friendCp != null && 500 != friendCp.getCode() && friendCp.getData() != null && friendCp.getData().getUserId() > 0) {
            ProfileSoulGemBean.DataBean dataBean = friendCp.getData();
            dataBean.setCp(true);
            list.add(0, dataBean);
        }
        if (list.isEmpty()) {
            user_relation_layout.setVisibility(View.GONE);
        } else {
            user_relation_layout.setVisibility(View.VISIBLE);
            // The adapter is a single final instance, so the layout manager, adapter and click
            // listener are reattached and the data replaced on every load.
            relationView.setLayoutManager(new LinearLayoutManager(relationView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            relationView.setAdapter(relationAdapter);
            // A CP entry opens the profile of getUserId. Any other entry opens getToUserId. An
            // item with user id 0 is ignored.
            relationAdapter.setOnItemClickListener((adapter, view, position) -> {
                ProfileSoulGemBean.DataBean bean = relationAdapter.getItem(position);
                if (bean != null && bean.getUserId() != 0) {
                    if (bean.isCp()) {
                        jumpUserProfile(bean.getUserId());
                    } else {
                        jumpUserProfile(bean.getToUserId());
                    }
                }
            });
            relationAdapter.setNewData(list);
        }
    }

    /**
     * The userId parameter hides the field, so relation items can open other users. Navigation
     * happens only when the close callback reports true.
     */
    private void jumpUserProfile(long userId) {
        hide(isClose -> {
            if (isClose) {
                DidoRouter.getInstance().build("user_profile")
                        .withString("userId", String.valueOf(userId))
                        .navigation(getActivity());
            }
        });
    }

    /**
     * Skipped when the pendant section is missing or has code 500. A goods id of 0 hides the
     * pendant. A known id shows it and asks the view model for the pendant's gift list, which
     * comes back into profileGiftBean through the LiveData observer.
     */
    private void setPendant(UserProfileBean data) {
        UserProfileBean.PendantDataBean dataBean = data.pendantCurrent;
        if (dataBean != null && dataBean.getCode() != 500) {
            long goodsId = data.pendantCurrent.getData().getGoodsId();
            if (goodsId != 0) {
                ProfilePendantItemBean bean = StaticResourceManager.getInstance().getProfilePendant(goodsId);
                if (bean != null) {
                    userProfileViewModel.getPendantGiftList(data);
                    pendantView.setVisibility(View.VISIBLE);
                    pendantView.setRes(UrlManager.getRealHeadPath(bean.getImage()));
                    pendantView.setState(2);
                }
            } else {
                pendantView.setVisibility(View.GONE);
            }
        }
    }

    private void setUserPendant(UserProfileBean data, ProfilePendantItemBean item) {
        if (isSelf) {
            UserProfileBean.PendantRelation relation = data.pendantRelation;
            if (relation != null && relation.getCode() != 500) {
                UserProfileBean.PendantWareHouse warehouse = data.pendantWarehouse;
                if (warehouse != null && warehouse.getCode() != 500
                        && relation.getData() != null && !relation.getData().isEmpty()) {
                    List<UserProfileBean.Pendant> pendantList = new ArrayList<>();
                    if (data.pendantWarehouse.getData() != null && data.pendantWarehouse.getData().getCurrrentBeans() != null) {
                        pendantList = data.pendantWarehouse.getData().getCurrrentBeans();
                    }
                    long goodsId = 0;
                    for (UserProfileBean.Pendant bean : pendantList) {
                        bean.setCurrent(false);
                        if (null != item && bean.getGoodsId() == item.getId()) {
                            goodsId = item.getId();
                            bean.setStatus(1);
                        }
                    }
                    List<UserProfileBean.Pendant> pendants = pendantList;
                    long selectedId = goodsId;
                    ViewExtensionKt.click(pendantView, view -> {
                        showPendantDialog(pendants, selectedId);
                        return null;
                    });
                }
            }
        }
    }

    private void showPendantDialog(List<UserProfileBean.Pendant> list, long selectedId) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (profileGiftBean == null || profileGiftBean.isEmpty()) {
            return;
        }
        if (pendantWareHouseDialog == null) {
            pendantWareHouseDialog = new PendantSelectDialog(getActivity());
        }
        pendantWareHouseDialog.show();
        pendantWareHouseDialog.setPendantData(list, profileGiftBean, selectedId);
    }


    private void setSexUI(int sex, long birthday) {
        ivSex.setData(0, sex);
    }

    /**
     * Picks the shut or unshut icon from the UserState that the mute button and openUerCard pass
     * in.
     */
    private void setUserState(UserState state) {
        if (state.isShut()) {
            tvShutThatGuy.setImageResource(R.drawable.room_ic_already_shut_that_guy);
        } else {
            tvShutThatGuy.setImageResource(R.drawable.room_ic_shut_the_voice);
        }
    }

    /**
     * Requests RECORD_AUDIO first. Nothing happens if the permission fails. The second upMic
     * argument is true for another user when the video line is open, for a host or admin in apply
     * mode 2, and for anyone but the host in other modes. It is false in every other case.
     */
    private void userUpMic(int micIndex) {
        UCropEntity.Builder.create(getActivity()).putPermission(RECORD_AUDIO).build().start(new UCropEntity.OnPermission() {
            @Override
            public void permissionSuccess() {
                int modeLeve = AudioRoomManager.getInstance().getRoomInfoBean().getApplyMicModel();
                if (KtUtils.isVideoLineOpen()) {
                    if (RoomUserCardSlice2.this.isSelf) {
                        AudioRoomManager.getInstance().upMic(micIndex, false, false);
                    } else {
                        AudioRoomManager.getInstance().upMic(micIndex, true, false);
                    }
                } else if (modeLeve == 2) {
                    if (AudioRoomManager.getInstance().isHost() || AudioRoomManager.getInstance().isAdmin()) {
                        AudioRoomManager.getInstance().upMic(micIndex, true, false);
                    } else {
                        AudioRoomManager.getInstance().upMic(micIndex, false, false);
                    }
                } else {
                    if (AudioRoomManager.getInstance().isHost()) {
                        AudioRoomManager.getInstance().upMic(micIndex, false, false);
                    } else {
                        AudioRoomManager.getInstance().upMic(micIndex, true, false);
                    }
                }
            }

            @Override
            public void permissionFailed(Throwable error) {

            }
        });
    }

    /**
     * Copies the room card's surfing value as plain text with an empty label. A null clipboard
     * service skips both the copy and the toast.
     */
    private void copy(RoomUserCardBean data) {
        tvUserCardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取系统剪贴板
                ClipboardManager clip = (ClipboardManager) ((RoomActivity) getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                if (clip != null) {
                    ClipData clipData = ClipData.newPlainText("", data.getSurfing() + "");
                    // 把数据集设置（复制）到剪贴板
                    clip.setPrimaryClip(clipData);
                    ToastUtils.showShort(ResourceHelper.getString(R.string.copy_success));
                }
            }
        });

    }

    /**
     * Runs only in game rooms. The game-kick button shows when the viewer is the game captain, the
     * card is someone else's, and the viewed user's id is in the ready-player list. The ids are
     * compared as intValue against the long userId.
     */
    private void getGameState() {
        if (AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_GAME) {
            return;
        }
        GameRequest.getSudGameState(AudioRoomManager.getInstance().getRoomId(), new RequestCallback<SudGameStateBean>() {
            @Override
            public void onError(ApiException exception) {
                LogUtils.d("sud game ---->getSudGameState code = " + exception.getCode() + " message = " + exception.getMessage());
            }

            @Override
            public void onSuccess(SudGameStateBean bean) {
                boolean playing = CollectionsKt.any(bean.getReadyPlayer(), playerId -> playerId.intValue() == userId);
                ViewExtensionKt.visible(tv_user_card_menu_bt6, GameManager.Companion.getInstance().getMGameViewModel().isCaptain(UserManager.getInstance().getUserId())
                        && !isSelf && playing);
            }
        });
    }

    /**
     * Refuses while the target is in a running game. The confirm dialog shows a diamond icon and
     * the price stored under "GAME_ROOM_KICKED_USER", defaulting to 0, and the sure button calls
     * kickGameUser.
     */
    private void showGameKickDialog() {
        if (GameManager.Companion.getInstance().getMGameViewModel().playerIsPlaying(userId)) {

            ToastUtils.showShort(R.string.kick_playing_game_tips);
            return;
        }
        int price = SPUtils.getInstance().getInt("GAME_ROOM_KICKED_USER", 0);

        // The icon and price row is built in code and placed centred in the dialog's extra-view
        // slot. The icon is 28dp square and the price text sits 6dp to its right.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(params);
        ImageView imageView = new ImageView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeExtensionKt.dp2px(28), SizeExtensionKt.dp2px(28));
        layoutParams.gravity = Gravity.CENTER;
        imageView.setImageResource(R.drawable.ic_diamond);
        linearLayout.addView(imageView, layoutParams);
        TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.leftMargin = SizeExtensionKt.dp2px(6);
        textView.setTextSize(25);
        textView.setIncludeFontPadding(false);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ResourceHelper.getColor(R.color.color_1BE4C4));
        textView.setText(String.valueOf(price));
        linearLayout.addView(textView, layoutParams2);

        new TwoButtonLeftRightDialog(getActivity())
                .setExtraView(linearLayout)
                .setContent(ResourceHelper.format(R.string.game_kick_tips, userName))
                .setSure(R.string.sure, this::kickGameUser)
                .setCancel(R.string.cancel, null)
                .show();
    }

    /**
     * A loading dialog covers the request and is dismissed on both outcomes. Code 70101 opens the
     * game-coin exchange dialog.
     */
    private void kickGameUser() {
        LoadingDialog.getInstance(getActivity()).show();
        GameRequest.kickSuddenUser(userId, roomId, AudioRoomManager.getInstance().getSudGameId(), new RequestCallback<SuddenKickUserResult>() {
            @Override
            public void onError(ApiException exception) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                if (exception.getCode() == 70101) {
                    new GameCoinExchangeDialog().show((getActivity()).getSupportFragmentManager(), "gameCoinExchange");
                }
            }

            @Override
            public void onSuccess(SuddenKickUserResult bean) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                UserManager.getInstance().setGameCoinNum(bean.getCurrentChip());
                hide(true);
                RoomKickMicMessage message = new RoomKickMicMessage();
                message.setMicNumber(micIndex);
                message.setNickName(UserManager.getInstance().getUserBean().nickName);
                message.setKickedNickName(userName);
                message.setKickMicUserId(userId);
                EventBus.getDefault().post(message);
                //通知游戏
                EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
                ReportUtils.report(ReportBean.reportGameRoom("DataSta_Click_G3GameKickUser", "position", 2, "userId", userId));

            }
        });
    }
}
