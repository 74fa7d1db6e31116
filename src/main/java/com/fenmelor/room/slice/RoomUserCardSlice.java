/*
 * Shows the profile card for one room user as a slice over RoomActivity, filling it first from the
 * event that opens it and then from two server requests. An OpenUserCardEvent from EventBus
 * reaches openUerCard, which resets the card when the user changes, stores userId, roomId and
 * isSelf, shows the card and starts loadUSerData. The asynchronous callbacks compare their user id
 * with the userId field and drop responses for a user who is no longer shown. Clicks on the card
 * go to onClick for plain listeners and to accept for RxViewUtils listeners. Those handlers act on
 * the shared state the loads leave behind: micIndex, isLock, isMute, friendState, loadSuccess and
 * the kick count and price.
 */
package com.fenmelor.room.slice;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.event.AtUserEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.room.view.DialogMemberContent;
import com.fenmelor.room.view.RankTopView;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.view.PendantView2;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.room.KickRoomBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.MicStateBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUserCardBean;
import com.lee.module_base.api.bean.room.UserState;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserBlackManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.DialogList;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImageProfile;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 房间用户资料卡
 */
@Deprecated
public class RoomUserCardSlice extends BaseSlice<RoomActivity> implements View.OnClickListener, Consumer<View> {
    private ConstraintLayout rlSliceUserCard, layoutRich, layoutCharm;
    private View ivUserCardGiftButton, ivUserCardFriendState, rl_nameplate;
    private LinearLayout llUserCardMenu1, llUserCardMenu2, llUserCardMenu3;
    private ImageView iv_charm_level, iv_rich_level, ivBg;
    private ImageView  tv_user_card_roles,iv_user_card_noble_level;
    private ImageView ivUserCardMoreButton;
    private TextView tvUserCardMenuBt4;
    private ImageView tvUserCardMenuInvite, tvUserCardMenuBt1, tvUserCardMenuBt2, tvUserCardMenuBt3, iv_nameplate_icon, iv_nameplate_line, iv_add_buddy;
    private TextView tvUserCardMenuBan, tvUserCardNum1, tvUserCardNum2, tvAddFriendButton, tv_user_card_face_to_face_time;
    private UserHeadImageProfile ivUserCardHeadPic;
    private SexAgeView ivSex;
    private NikeNameTextView tvUserCardName;
    private CountryView tvUserCard;
    private IDTextView tvUserCardId;
    private BadgeView badgeView;
    private ImageView tv_user_card_menu_up_down,tvUserLevel,tvShutThatGuy;


    private RankTopView tv_rank_top_rich, tv_rank_top_charm;
    /**
     * Id of the user the card currently shows. openUerCard sets it before any request starts, so
     * each callback can compare its result with it and discard responses that arrive after the
     * card has switched to another user.
     */
    private long userId;
    public String userName;
    public String headPIc;
    private int sex;
    private long roomId;
    /**
     * Mic number of the shown user. 0 is treated as off-mic, which selects the invite icon and the
     * menu branches for that case. The card load sets it, live MicInfo can replace it, and the
     * up/down handler changes 0 to 1 before going up.
     */
    private int micIndex = 0;
    private boolean isOnMic = false;
    /**
     * Set only by a successful card load and cleared by hide(). The up/down mic button is ignored
     * while it is false.
     */
    private boolean loadSuccess = false;
    /**
     * Price shown in the paid-kick option. It is read from SPUtils under "KICKED_USER" and then
     * kept current by the kickPriceLiveData observer.
     */
    private int kickPrice = 0;
    /**
     * Remaining free kicks, written by the kickNumLeftLiveData observer. The free kick option is
     * offered only while this value is above 0.
     */
    private int kickNum = 0;
    /**
     * Guards the kick-count observer so that only one is registered. Each observe() call with a
     * new anonymous Observer would add another callback on every card open.
     */
    private boolean kickNumObserved = false;
    /**
     * Same one-time guard as kickNumObserved, applied to the kick-price observer.
     */
    private boolean kickPriceObserved = false;
    /**
     * Mute and lock flags for the shown user's mic. They come from the card load, from live
     * MicInfo or from micState changes, and they decide whether the mute and lock buttons do or
     * undo their action.
     */
    private boolean isMute = false;
    private boolean isLock = false;
    private DressUpBean dressUpBean;
    /**
     * True when the card shows the current user. It controls menu visibility and skips the mic and
     * friend setup at the end of the card callback.
     */
    boolean isSelf;
    private Animation openAnim, closeAnim;
    private ThreeMedalView modal_view;
    private SVGAImageView iv_card_anim;
    private LevelView levelView;
    private View layoutAt;
    private PendantView2 pendantView;
    /**
     * Friend relation string from the card load. "0" lets the button send a request, "1" leaves it
     * inert, and any other value opens chat. The load callback reads it for display and accept()
     * reads it for the click.
     */
    private String friendState;
    /**
     * Indexed directly by the card's member level in the card callback. Only levels 1 to 5 pass
     * the range check, so that path reads indexes 1 to 5 and leaves index 0 unread.
     */
    private final static int[] levelCard = {
            2131233712,
            2131233713,
            2131233714,
            2131233715,
            2131233716,
            2131233717
    };
    //是否为主持人
    private boolean userIsHost = false;
    /**
     * Whether the shown user is a room admin, taken from the card load. The more menu uses it so
     * that an admin viewer is not offered a kick on another admin.
     */
    private boolean userIsAdmin = false;
    /**
     * Activity-scoped, so this slice shares mic-state, kick-count and kick-price LiveData with the
     * activity and with any other component that asks for the same model.
     */
    private RoomViewModel roomViewModel;
    private RoomUserCardBean cardBean;
    /**
     * Replaces the click listener that initView put on the id view. Each successful card load
     * calls this again, so the copy always uses the latest card. It copies getSurfing() as plain
     * text with an empty label, and it shows the toast only when the clipboard service is
     * available.
     */
    private void copy(RoomUserCardBean cardBean) {
        tvUserCardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    ClipData mClipData = ClipData.newPlainText("", cardBean.getSurfing()+"");
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.showShort(ResourceHelper.getString(R.string.copy_success));
                }
            }
        });
    }

    /**
     * Needs the root view and the activity. The micState observer uses the activity as its owner,
     * so it lives as long as the activity and not as long as the card's visibility.
     */
    private void init() {
        roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
        // Runs on every mic state change the model publishes, whichever mic changed. It closes the
        // card and re-derives the lock and mute icons. It then forwards index, state and user to
        // AudioRoomManager so the room's mic list follows.
        roomViewModel.micState.observe(getActivity(), new Observer<MicStateBean>() {
            @Override
            public void onChanged(MicStateBean bean) {
                //麦位状态变化
                hide(true);
                // Both flags come from one state value, so at most one is true. For example,
                // MIC_STATE_LOCK gives isLock true and isMute false, and any other state that is
                // not CLOSE leaves both false.
                isLock = bean.state == MicInfo.MIC_STATE_LOCK;
                isMute = bean.state == MicInfo.MIC_STATE_CLOSE;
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
                AudioRoomManager.getInstance().upMicState(bean.index, bean.state, bean.userId);
            }
        });
        // Runs after the observer is registered. The observer's callback touches the menu buttons,
        // which exist only once initView has bound them.
        initView();
    }


    /**
     * Binds every view from mRootView and wires clicks. Views given plain listeners are handled in
     * onClick, and views given RxViewUtils listeners are handled in accept, because this class is
     * the Consumer<View> passed in. The three-argument form passes an extra 200 to RxViewUtils.
     */
    private void initView() {
        tvAddFriendButton = mRootView.findViewById(R.id.tv_add_friend_button);
        tv_user_card_face_to_face_time = mRootView.findViewById(R.id.tv_user_card_face_to_face_time);
        tv_rank_top_rich = mRootView.findViewById(R.id.tv_rank_top_rich);
        tv_rank_top_charm = mRootView.findViewById(R.id.tv_rank_top_charm);
        iv_rich_level = mRootView.findViewById(R.id.iv_rich_level);
        iv_charm_level = mRootView.findViewById(R.id.iv_charm_level);
        layoutAt=mRootView.findViewById(R.id.layout_at);
        modal_view = mRootView.findViewById(R.id.modal_view);

        rlSliceUserCard = mRootView.findViewById(R.id.rl_slice_userCard);
        llUserCardMenu1 = mRootView.findViewById(R.id.ll_user_card_menu_1);
        tvUserCardMenuBt1 = mRootView.findViewById(R.id.tv_user_card_menu_bt_1);
        tvUserCardMenuBt1 = mRootView.findViewById(R.id.tv_user_card_menu_bt_1);
        tv_user_card_menu_up_down = mRootView.findViewById(R.id.tv_user_card_menu_up_down);
        tvUserCardMenuBt2 = mRootView.findViewById(R.id.tv_user_card_menu_bt_2);
        tvUserCardMenuBt3 = mRootView.findViewById(R.id.tv_user_card_menu_bt_3);
        iv_user_card_noble_level = mRootView.findViewById(R.id.iv_user_card_noble_level);
        tvUserCardMenuBt4 = mRootView.findViewById(R.id.tv_user_card_menu_bt_4);

        llUserCardMenu2 = mRootView.findViewById(R.id.ll_user_card_menu_2);
        llUserCardMenu3 = mRootView.findViewById(R.id.ll_user_card_menu_3);
        tvUserCardMenuInvite = mRootView.findViewById(R.id.tv_user_card_menu_invite);
        tvUserCardMenuBan = mRootView.findViewById(R.id.tv_user_card_menu_ban);
        ivUserCardMoreButton = mRootView.findViewById(R.id.iv_user_card_more_button);
        tvUserCardName = mRootView.findViewById(R.id.tv_user_card_name);
        badgeView = mRootView.findViewById(R.id.badgeView);
        tvUserLevel = mRootView.findViewById(R.id.tv_user_level);
        iv_card_anim = mRootView.findViewById(R.id.iv_card_anim);
        ivSex = mRootView.findViewById(R.id.iv_sex);
        tvUserCard = mRootView.findViewById(R.id.tv_user_card);
        ivUserCardHeadPic = mRootView.findViewById(R.id.iv_user_card_head_pic);
        ivUserCardFriendState = mRootView.findViewById(R.id.iv_user_card_friend_state);
        tvUserCardId = mRootView.findViewById(R.id.tv_user_card_id);
        tvUserCardNum1 = mRootView.findViewById(R.id.tv_user_card_num_1);
        tvUserCardNum2 = mRootView.findViewById(R.id.tv_user_card_num_2);
        layoutRich = mRootView.findViewById(R.id.layout_rich);
        rl_nameplate = mRootView.findViewById(R.id.rl_nameplate);
        layoutCharm = mRootView.findViewById(R.id.layout_charm);
        ivUserCardGiftButton = mRootView.findViewById(R.id.iv_user_card_gift_button);
        pendantView = mRootView.findViewById(R.id.pendantView);
        ivBg = mRootView.findViewById(R.id.ivBg);
        iv_nameplate_line = mRootView.findViewById(R.id.iv_nameplate_line);
        iv_nameplate_icon = mRootView.findViewById(R.id.iv_nameplate_icon);
        tv_user_card_roles = mRootView.findViewById(R.id.tv_user_card_roles);
        iv_add_buddy = mRootView.findViewById(R.id.iv_add_buddy);
        tvShutThatGuy = mRootView.findViewById(R.id.tv_shut_that_guy);
        levelView = mRootView.findViewById(R.id.levelView);


        // A tap on the card's root layout reaches onClick's rl_slice_userCard case, which closes
        // the card.
        rlSliceUserCard.setOnClickListener(this);

        ivUserCardGiftButton.setOnClickListener(this);
        ivUserCardMoreButton.setOnClickListener(this);
        tvUserCardMenuBt1.setOnClickListener(this);
        // This listener lasts only until the first card load, where copy() replaces it with the
        // clipboard listener.
        tvUserCardId.setOnClickListener(this);
        // onClick has no case for the background view. Giving it a listener keeps taps on it from
        // reaching the root layout, which would close the card.
        ivBg.setOnClickListener(this);

        RxViewUtils.setOnClickListeners(tvUserCardMenuInvite, this);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBan, this);

        RxViewUtils.setOnClickListeners(ivUserCardFriendState, this, 200);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt2, this, 200);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt3, this, 200);
        RxViewUtils.setOnClickListeners(tvUserCardMenuBt4, this, 200);
        RxViewUtils.setOnClickListeners(layoutRich, this, 200);
        RxViewUtils.setOnClickListeners(layoutCharm, this, 200);
        RxViewUtils.setOnClickListeners(tv_user_card_menu_up_down, this, 200);
        // Taps on the avatar go to accept. There the iv_head_pic case opens the profile when the
        // head view carries that id.
        RxViewUtils.setOnClickListeners(ivUserCardHeadPic.getHead(), this, 200);
        RxViewUtils.setOnClickListeners(layoutAt, this, 200);
        RxViewUtils.setOnClickListeners(tvShutThatGuy, this, 200);
        RxViewUtils.setOnClickListeners(tvUserLevel, this, 200);

    }

    /**
     * Fetches how many face-to-face counts exist with this user and shows them in a text that
     * depends on friendship. The final parameter is compared with the field, so a reply for a user
     * who has since been replaced is dropped. An error leaves the text hidden, the state resetUi
     * sets on a user switch.
     */
    private void loadFaceToFace(final long userId) {
        UserRequest.getFaceToFaceTimes(String.valueOf(userId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (RoomUserCardSlice.this.userId == userId) {
                    if (isShow()) {
                        if (FriendManager.getInstance().isFriend(userId)) {
                            tv_user_card_face_to_face_time.setText(ResourceHelper.format(R.string.text_friend_face_to_face_time, result));
                        } else {
                            tv_user_card_face_to_face_time.setText(ResourceHelper.format(R.string.text_not_friend_face_to_face_time, result));
                        }
                        tv_user_card_face_to_face_time.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });


    }

    /**
     * Starts both loads for the event's user. The kick observers are registered once and only for
     * non-self cards where noted. Then the room card request fills identity, roles, menus, mic and
     * friend controls, and the profile request fills the riches and charm numbers and levels. Both
     * callbacks check the current userId first.
     */
    private void loadUSerData(final OpenUserCardEvent event) {
        if (!isSelf) {
            if (!kickNumObserved) {
                kickNumObserved = true;
                roomViewModel.kickNumLeftLiveData.observe(getActivity(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        LogUtils.i("noble", "-------> 获取用户今日免费日人次数 == " + integer);
                        kickNum = integer;
                    }
                });
            }
            // A cached price of 0 is taken as "not known yet", and loadPrice() is asked to fetch
            // it. The result arrives through kickPriceLiveData, which the observer registered just
            // below writes back into kickPrice.
            kickPrice = SPUtils.getInstance().getInt("KICKED_USER");
            if (kickPrice == 0) {
                roomViewModel.loadPrice();
            }
        }
        // This registration sits outside the !isSelf block. The first card opened, even the user's
        // own, sets up the price observer.
        if (!kickPriceObserved) {
            kickPriceObserved = true;
            roomViewModel.kickPriceLiveData.observe(getActivity(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer p1) {
                    kickPrice = p1;
                }
            });
        }

        // Fetches the room-specific card for event.userID in event.roomId. Everything in onSuccess
        // runs on the returned bean and on the current room state in AudioRoomManager.
        RoomRequest.getUserCard(event.roomId, event.userID, new RequestCallback<RoomUserCardBean>() {
            @Override
            public void onSuccess(RoomUserCardBean result) {
                // A null result, or one for a user other than the current userId, is ignored. This
                // keeps a slow reply for a previous card from overwriting the one now shown.
                if (result == null) return;
                if (userId != result.getUserId()) {
                    return;
                }
                //是否麦上
                isOnMic = result.isOnMic();
                loadSuccess = true;
                userIsAdmin = result.isAdmin();
                tv_user_card_roles.setVisibility(View.VISIBLE);
                userIsHost = false;
                // For another user whose card reports a noble type above 0, the remaining free
                // kick count is refreshed. The value arrives later through the kickNumLeftLiveData
                // observer.
                if (!isSelf) {
                    if (result.getNobleType() > 0) {
                        roomViewModel.getKickNumLeft();
                    }
                }
                // Nobles get a level-specific background. Other users get the fixed constant that
                // hide() also restores, so a noble background does not carry over to the next
                // card.
                int nobleLevel = result.getNobleType();
                if (nobleLevel > 0) {
                    ivBg.setBackgroundResource(NobleResources.getCarBackground(nobleLevel));
                } else {
                    ivBg.setBackgroundResource(2131231087);
                }
                // The previous user's card animation is stopped and cleared before the new one is
                // chosen. Otherwise it could keep playing under the new user's data.
                iv_card_anim.stopAnimation();
                iv_card_anim.clear();

                // With app animations turned off, a static icon for the noble level is shown in
                // place of the SVGA asset. Both are looked up from the same nobleLevel, including
                // level 0.
                if (AppUtils.isHideAppAnim()) {
                    //关闭动画时显示静态图
                    iv_card_anim.setImageResource(NobleResources.getCardAnimIcon(nobleLevel));
                } else {
                    SVGAUtils.displayAssetSVGA(iv_card_anim, NobleResources.getCardAnimPath(nobleLevel));
                }

                // Nameplate, its line and the noble medal appear only for levels NobleResources
                // accepts as valid. For other levels both views are hidden.
                if (NobleResources.isValidLevel(nobleLevel)) {
                    iv_nameplate_icon.setImageResource(NobleResources.getNameplateIcon(nobleLevel));
                    iv_nameplate_line.setImageResource(NobleResources.getNameplateLineIcon(nobleLevel));
                    iv_user_card_noble_level.setImageResource(NobleResources.getMedalIcon(nobleLevel));
                    iv_user_card_noble_level.setVisibility(View.VISIBLE);
                    rl_nameplate.setVisibility(View.VISIBLE);
                    tvUserCardName.setColor(Color.parseColor("#ffffff"));
                } else {
                    iv_user_card_noble_level.setVisibility(View.GONE);
                    rl_nameplate.setVisibility(View.GONE);
                    tvUserCardName.setColor(Color.parseColor("#333333"));
                }
                // Picks one role badge, and temp counts how many roles matched. The room owner
                // gets the host badge and sets userIsHost. Otherwise member is applied and then
                // admin, so a user who is both ends with the admin badge and temp 2. With temp 0,
                // or no room info at all, the plain user badge is used.
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                int temp = 0;
                if (roomInfoBean != null && roomInfoBean.getUser() != null) {
                    if (roomInfoBean.getUser().getUserId() == userId) {
                        tv_user_card_roles.setImageResource(R.drawable.icon_room_user_host);
                        userIsHost = true;
                        ++temp;
                    } else {
                        if (result.isMember()) {
                            tv_user_card_roles.setImageResource(R.drawable.icon_room_user_member);
                            ++temp;
                        }
                        if (result.isAdmin()) {
                            tv_user_card_roles.setImageResource(R.drawable.icon_room_user_admin);
                            ++temp;
                        }
                    }
                }
                if (temp == 0) {
                    tv_user_card_roles.setImageResource(R.drawable.icon_room_user_user);
                }
                // Member levels 1 to 5 show the matching badge, and any other level hides it. For
                // example, level 3 shows levelCard[3], while level 0 or 6 hides the view.
                int level = result.getLevel();
                if (level >= 1 && level <= 5) {
                    tvUserLevel.setVisibility(View.VISIBLE);
                    tvUserLevel.setImageResource(levelCard[level]);

                } else {
                    tvUserLevel.setVisibility(View.GONE);
                }
                // When the card is the viewer's own, the server's admin, member and level flags
                // are copied into AudioRoomManager. This runs before the menu logic below, so
                // isAdmin() there already reflects them. For other users the face-to-face text is
                // loaded instead.
                if (UserManager.getInstance().isSelf(result.getUserId())) {
                    AudioRoomManager.getInstance().setAdmin(result.isAdmin());
                    AudioRoomManager.getInstance().setMember(result.isMember());
                    AudioRoomManager.getInstance().setUserMemberLevel(result.getLevel());
                } else {
                    loadFaceToFace(userId);
                }

                // getMedal() must return a list, since size() is called on it directly. Both
                // branches still hand the list to the medal view and differ only in visibility.
                List<MedalBean> medel = result.getMedal();
                if (medel.size() > 0) {
                    modal_view.setVisibility(View.VISIBLE);
                    modal_view.setAnimDatasStr(DressUpManager.getMedalResource(medel));
                } else {
                    modal_view.setVisibility(View.GONE);
                    modal_view.setAnimDatasStr(DressUpManager.getMedalResource(medel));
                }
                //在麦上的唯一index
                micIndex = result.getMicNumber();
                // Menu layout when the viewer is host or admin. For an off-mic target (micIndex
                // 0), others get menu 2 and the viewer gets menu 3, with the invite icon. For an
                // on-mic target the kick icon is shown, and menu 3 is self-only outside 1v1 rooms.
                // Menu 1 is shown by a host for anyone else, and by an admin only for non-admin,
                // non-host others.
                if (AudioRoomManager.getInstance().isHost() || AudioRoomManager.getInstance().isAdmin()) {
                    if (micIndex == 0) {
                        llUserCardMenu2.setVisibility(isSelf?(View.GONE):View.VISIBLE);
                        llUserCardMenu3.setVisibility(isSelf?(View.VISIBLE):View.GONE);
                        tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);
                        llUserCardMenu1.setVisibility(View.GONE);
                    } else {
                        tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
                        llUserCardMenu3.setVisibility(isSelf&&AudioRoomManager.getInstance().getRoomType()!=AudioRoomManager.ROOM_MIC_1V1?View.VISIBLE:View.GONE);
                        llUserCardMenu2.setVisibility(View.GONE);
                        if (AudioRoomManager.getInstance().isHost()) {
                            llUserCardMenu1.setVisibility(isSelf ? View.GONE : View.VISIBLE);
                        } else {
                            llUserCardMenu1.setVisibility((result.isAdmin || isSelf || userIsHost) ? View.GONE : View.VISIBLE);
                        }

                    }
                } else {
                    //普通用户
                    if (micIndex == 0) {
                        // Plain viewer, target off mic. If the user has a room bean with data,
                        // menu 3 is shown for self only when the current room is not that user's
                        // room, and nothing else is changed. Without that data, menu 3 is
                        // self-only, the invite icon is set and menu 1 is hidden.
                        if (UserManager.getInstance().getRoomBean() != null && UserManager.getInstance().getRoomBean().getData() != null) {
                            if (AudioRoomManager.getInstance().getRoomId() != UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                                llUserCardMenu3.setVisibility(isSelf?(View.VISIBLE):View.GONE);
                            }
                        } else {
                            llUserCardMenu3.setVisibility(isSelf?(View.VISIBLE):View.GONE);
                            tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);
                            llUserCardMenu1.setVisibility(View.GONE);
                        }
                    } else {
                        tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
                        llUserCardMenu3.setVisibility((isSelf&&!AudioRoomManager.getInstance().isHost())?(View.VISIBLE):View.GONE);
                        llUserCardMenu2.setVisibility(View.GONE);
                    }
                }
                // The ban state sets the same label on both ban controls, which accept() handles
                // as one case.
                if (result.isBanned()) {
                    tvUserCardMenuBan.setText(R.string.baned);
                    tvUserCardMenuBt4.setText(R.string.baned);
                } else {
                    tvUserCardMenuBan.setText(R.string.ban);
                    tvUserCardMenuBt4.setText(R.string.ban);
                }

                setSexUI(result.getSex(), result.getBirthday());
                tvUserCardId.setIdText(result.getComSurfing(), "#FFFFFF");
                // Rebinds the id view's click so copying uses this card's value.
                copy(result);
                tvUserCardName.setText(result.getNickName());

                // The card's dress bean is given the head picture and sex before the avatar draws
                // it. The same object is later kept in the dressUpBean field for the gift event,
                // so getDressBean() must return a bean.
                DressUpBean dressUpBean = result.getDressBean();
                dressUpBean.headPicImage = result.getHeadPicUrl();
                dressUpBean.sex = result.getSex();
                ivUserCardHeadPic.setHeadData(dressUpBean, true);
                tvUserCardName.setColor(Color.parseColor("#ffffff"));

                tvUserCardName.setDressBean(dressUpBean);
                badgeView.hideBadge(dressUpBean, true);
                LevelInfoBean infoBean = result.getLevelInfoBean();
                if (infoBean != null) {
                    LogUtils.iTag("mydata","level:"+infoBean.getLevel());
                    levelView.setLevel(infoBean.getLevel());
                }


                // These fields outlive the callback. onClick's gift case and accept's chat and @
                // cases read them.
                RoomUserCardSlice.this.dressUpBean = dressUpBean;
                headPIc = result.getHeadPicUrl();
                userName = result.getNickName();
                tvUserCard.setData(result.getUserCountry());
                // Country from the server replaces the value the event set in openUerCard. An
                // empty string hides the view.
                if (TextUtils.isEmpty(result.getUserCountry())) {
                    tvUserCard.setVisibility(View.GONE);
                } else {
                    tvUserCard.setVisibility(View.VISIBLE);
                    tvUserCard.setData(result.getUserCountry());
                }

                // Pendant id 0 means no pendant. A nonzero id that StaticResourceManager cannot
                // resolve leaves the pendant view's visibility as it was.
                long id = result.getPendantId();
                if (id == 0) {
                    pendantView.setVisibility(View.GONE);
                } else {
                    ProfilePendantItemBean bean = StaticResourceManager.getInstance().getProfilePendant(id);
                    if (bean != null) {
                        pendantView.setVisibility(View.VISIBLE);
                        pendantView.setRes(UrlManager.getRealHeadPath(bean.getImage()));
                        pendantView.setState(2);
                    }
                }
                //榜单前5名
                RoomUserCardBean.UserTopRankInfoBean userTopRankInfo = result.userTopRankInfo;
                // Badges appear only for ranks 1 to 5. Charm passes type 2 and riches passes type
                // 1 to setType. For example, charmRank 3 shows the charm badge with 3, while rank
                // 0 or 6 leaves the view as resetUi left it.
                if (userTopRankInfo != null) {
                    int charmRank = userTopRankInfo.charmRank;
                    int richesRank = userTopRankInfo.richesRank;
                    //魅力值前5名
                    if (charmRank > 0 && charmRank <= 5) {
                        if (tv_rank_top_charm != null) {
                            tv_rank_top_charm.setVisibility(View.VISIBLE);
                            tv_rank_top_charm.setType(true, 2, charmRank);
                        }
                    }
                    //富豪值前5名
                    if (richesRank > 0 && richesRank <= 5) {
                        if (tv_rank_top_rich != null) {
                            tv_rank_top_rich.setVisibility(View.VISIBLE);
                            tv_rank_top_rich.setType(true, 1, richesRank);
                        }
                    }
                }
                // Everything below sets up controls for acting on someone else, such as mic
                // buttons, friend state and menu overrides. It is skipped for the viewer's own
                // card.
                if (isSelf) return;

                // Live mic info from AudioRoomManager takes priority over the card's mic number.
                // If the user is on no known mic, micIndex keeps the card value and isLock and
                // isMute keep their previous values.
                MicInfo info = AudioRoomManager.getInstance().getMicInfoByUserID(userId);

                if (info != null) {
                    micIndex = info.getMicNumber();
                    isLock = info.getMicState() == MicInfo.MIC_STATE_LOCK;
                    isMute = info.getMicState() == MicInfo.MIC_STATE_CLOSE;
                }
                // 1v1 rooms hide the lock and kick-from-mic buttons. The is35Mic check then hides
                // lock as well, whatever the room type.
                if (AudioRoomManager.ROOM_MIC_1V1 == AudioRoomManager.getInstance().getRoomType()) {
                    tvUserCardMenuBt3.setVisibility(View.GONE);
                    tvUserCardMenuBt1.setVisibility(View.GONE);
                } else {
                    tvUserCardMenuBt3.setVisibility(View.VISIBLE);
                    tvUserCardMenuBt1.setVisibility(View.VISIBLE);
                }
                if (KtUtils.is35Mic()) {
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
                friendState = result.getFriendState();
                // "0" allows a friend request with the button fully opaque. "1" disables the
                // button at half alpha. Any other value switches the icon and label to chat.
                // accept() follows the same three cases using friendState.
                if ("0".equals(result.getFriendState())) {
                    iv_add_buddy.setImageResource(2131233049);
                    tvAddFriendButton.setText(R.string.add_buddy);
                    ivUserCardFriendState.setAlpha(1.0f);
                    ivUserCardFriendState.setEnabled(true);
                } else if ("1".equals(result.getFriendState())) {
                    iv_add_buddy.setImageResource(2131233049);
                    tvAddFriendButton.setText(R.string.add_buddy);
                    ivUserCardFriendState.setEnabled(false);
                    ivUserCardFriendState.setAlpha(0.5f);
                } else {
                    iv_add_buddy.setImageResource(2131233051);
                    ivUserCardFriendState.setEnabled(true);
                    tvAddFriendButton.setText(R.string.chat);
                    ivUserCardFriendState.setAlpha(1.0f);
                }
                ivUserCardFriendState.setVisibility(View.VISIBLE);

                //房管查看房管，或房间类型为2时，隐藏用户菜单
                if ((AudioRoomManager.getInstance().isAdmin() && result.isAdmin) ||
                        (roomInfoBean != null && roomInfoBean.getRoomType() == AudioRoomManager.ROOM_MIC_1V1)) {
                    llUserCardMenu1.setVisibility(View.GONE);
                    llUserCardMenu2.setVisibility(View.GONE);
                    llUserCardMenu3.setVisibility(View.GONE);
                }
                // Cards opened with fromVip hide the shut button, the more button and all three
                // menus, after every earlier visibility choice.
                if (event.fromVip) {
                    //如果是vip点击隐藏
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

            @Override
            public void onError(ApiException e) {
            }
        });

        // The profile request asks only for the charm, userFriendCp and userSoulCp parts. Just
        // charm is read in the callback.
        List<String> option = new ArrayList<>();
        option.add("charm");
        option.add("userFriendCp");
        option.add("userSoulCp");
        UserRequest.user_profile(getActivity(), new RequestCallback<UserProfileBean>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("charm: code=" + e.getCode() + "message=" + e.getMessage());

            }

            @Override
            public void onSuccess(UserProfileBean result) {
                // Stale replies are dropped by comparing with event.userID. A null charm block, or
                // one whose code is 500, leaves the numbers as resetUi set them, "0".
                if (RoomUserCardSlice.this.userId != event.userID) return;
                UserProfileBean.CharmBean charm;
                charm = result.getCharm();
                LogUtils.e("charm:" + charm);
                long charmValue;
                long richValue;
                int richesLevel;
                int charmLevel;
                if (charm == null || 500 == charm.getCode()) return;
                charmValue = charm.getData().getCharm();
                richValue = charm.getData().getRiches();
                richesLevel = charm.getData().getRichesLevel();
                charmLevel = charm.getData().getCharmLevel();
                LogUtils.e("charm:" + charm + ",charmValue:" + charmValue + ",richValue:" + richValue);
                NumberUtils numberUtils = NumberUtils.INSTANCE;
                // Values are turned into strings and formatted by NumberUtils. The riches level
                // uses LevelConfigTable's alternate resource and charm uses the normal level
                // resource.
                tvUserCardNum1.setText(numberUtils.formatNumber(String.valueOf(richValue)));
                tvUserCardNum2.setText(numberUtils.formatNumber(String.valueOf(charmValue)));
                iv_rich_level.setImageResource(LevelConfigTable.getInstance().getAltResId(richesLevel));
                iv_charm_level.setImageResource(LevelConfigTable.getInstance().getLevelResId(charmLevel));
                if (!AppUtils.isHideAppAnim()) {

                }
            }

        }, event.userID, option);
    }


    /**
     * Stops the card animation only when it is playing. The null check covers calls made before
     * initView has bound the view.
     */
    private void resetLevelAnim() {
        if (iv_card_anim != null && iv_card_anim.isAnimating()) {
            iv_card_anim.stopAnimation();
        }
    }

    private void setSexUI(int sex, long birthday) {
        ivSex.setData(birthday, sex);
    }

    /**
     * Picks the shut button icon from the user's current shut state. It is used both when opening
     * the card and after a toggle in accept().
     */
    private void setUserState(UserState userState) {
        if (userState.isShut()) {
            tvShutThatGuy.setImageResource(R.drawable.room_ic_already_shut_that_guy);
        } else {
            tvShutThatGuy.setImageResource(R.drawable.room_ic_shut_the_voice);
        }
    }

    @Override
    protected Animation getCloseAnim() {
        return closeAnim;
    }

    @Override
    protected Animation getOpenAnim() {
        return openAnim;
    }

    /**
     * Besides hiding, this stops medal and card animations and restores the default background. It
     * clears loadSuccess, so the mic up/down button does nothing until the next card load
     * succeeds.
     */
    @Override
    public void hide(boolean anim) {
        super.hide(anim);
        if (modal_view != null) {
            modal_view.stopAnimations();
        }
        resetLevelAnim();
        ivBg.setBackgroundResource(2131231087);
        loadSuccess = false;
    }

    /**
     * The animations must exist before the first show(true), since getOpenAnim returns them.
     * registerEvent lets openUerCard and maskClick receive events, and init binds the views those
     * handlers use.
     */
    @Override
    protected void initData() {
        openAnim = AnimationUtils.loadAnimation(getActivity(), 2130772006);
        closeAnim = AnimationUtils.loadAnimation(getActivity(), 2130772004);
        registerEvent();
        init();
    }

    @Override
    protected int getLayoutId() {
        return 2131559405;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        hide(true);
    }

    /**
     * Handles the views wired with plain listeners. Ids without a case, such as the background
     * image, do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发送礼物
            case R.id.iv_user_card_gift_button:
                // Closes the card, then asks the gift slice to open for this user. The values
                // passed are those last set by openUerCard and the card load.
                hide();
                EventBus.getDefault().post(new OpenGiftSliceEvent(userId, userName, headPIc, roomId,
                        dressUpBean, true, isSelf, micIndex));
                break;
            //更多操作
            case R.id.iv_user_card_more_button:

                // Builds the more menu. Item 111 reports and is always present. 333 admin-bans and
                // appears only when the viewer's user type is 3. 444 blocks and appears only for
                // other users. 222 kicks and is offered to a host viewing someone else, or to an
                // admin viewing a target who is neither host nor admin.
                List<DialogList.Item> items = new ArrayList<>();
                items.add(new DialogList.Item(ResourceHelper.getString(R.string.to_report), 111));
                if(UserManager.getInstance().getUserBean().getUserType()==3){
                    items.add(new DialogList.Item(ResourceHelper.getString(R.string.admin_ban), 333));
                }
                if(!isSelf){
                    items.add(new DialogList.Item(ResourceHelper.getString(R.string.block_v2), 444));
                }
                if (AudioRoomManager.getInstance().isHost()&&!isSelf) {
                    items.add(new DialogList.Item(ResourceHelper.getString(R.string.kicked_out_of_the_room), 222, R.color.c_ff2929));
                } else if (AudioRoomManager.getInstance().isAdmin() && !userIsHost && !userIsAdmin) {
                    items.add(new DialogList.Item(ResourceHelper.getString(R.string.kicked_out_of_the_room), 222, R.color.c_ff2929));
                }
                new DialogList(getActivity(), getActivity().getString(R.string.cancel), items, new DialogList.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(DialogList.Item item, int index) {
                        switch ((int) item.itemId) {
                            case 111:
                                ReportActvity.Companion.jumpActivity(getActivity(),""+userId);
                                break;
                            // Second menu for the kick type. Option 111 is a normal kick. Option
                            // 222 shows the free count when the viewer's noble level is above 0
                            // and kickNum is above 0; otherwise it shows a text built from
                            // kickPrice, so a price of 100 is formatted into the string as "100".
                            case 222:
                                List<DialogList.Item> kickItems = new ArrayList<>();
                                kickItems.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type1), 111));
                                if (UserManager.getInstance().getUserCurNobleLevel() > 0 && kickNum > 0) {
                                    kickItems.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type2), 222, false, true, String.valueOf(kickNum)));
                                } else {
                                    String nobleToast = ResourceHelper.format(ResourceHelper.getString(R.string.text_noble_toast_no_kick_cast), String.valueOf(kickPrice));
                                    kickItems.add(new DialogList.Item(ResourceHelper.getString(R.string.kick_type2), 222, true, false, nobleToast));
                                }
                                new DialogList(getActivity(), ResourceHelper.getString(R.string.cancel), kickItems, new DialogList.OnDialogItemClickListener() {
                                    @Override
                                    public void onDialogItemClick(DialogList.Item item, int index) {
                                        // An unknown item id falls back to kick type 1.
                                        int kickType = 1;
                                        switch ((int) item.itemId) {
                                            case 111:
                                                kickType = 1;
                                                break;
                                            case 222:
                                                kickType = 2;
                                                break;
                                        }
                                        RoomRequest.kickRoomPrice(userId, roomId, kickType, new RequestCallback<KickRoomBean>() {
                                            @Override
                                            public void onSuccess(KickRoomBean data) {
                                                ToastUtils.showShort(R.string.success);
                                                hide(false);
                                                UserManager.getInstance().loadUserNobel();
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                LogUtils.i("noble", "-------> 免踢 返回码= " + e.getCode());
                                                // Error 70001 opens the balance dialog whose confirm
                                                // button routes to "my_wallet". 140048 shows the
                                                // no-kick toast, and any other code shows the
                                                // generic failure toast.
                                                if (70001 == e.getCode()) {
                                                    new TwoButtonDialog(getActivity()).setTitleRes(R.string.balance_less)
                                                            .setContent(ResourceHelper.getString(R.string.balance_less))
                                                            .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                                                @Override
                                                                public void clickListener() {
                                                                    DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                                                                }
                                                            }).setCancel(R.string.cancel, null).show();
                                                } else if (140048 == e.getCode()) {
                                                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_noble_toast_no_kick));
                                                } else {
                                                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                                                }
                                            }

                                        });

                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                                break;
                            //封禁用户
                            case  333:
                                adminBanUserDialog();
                                break;
                            //拉黑用户
                            case  444:
                                // Blocking closes the card only after the server confirms. The id
                                // is also added to the local block list in UserBlackManager.
                                FriendRequest.addBlack(userId, new RequestCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        hide();
                                        ToastUtils.showShort(R.string.success);
                                        UserBlackManager.getInstance().addUserToMyBlack(userId);
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtils.showShort(R.string.request_fail);
                                    }
                                });
                                break;

                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                }).show();
                break;
            //点击背景关闭
            case R.id.rl_slice_userCard:
                hide();
                break;
            //踢下麦
            case R.id.tv_user_card_menu_bt_1:
                // Kicks the target off the mic by user id. The card closes on success or failure.
                // Only success posts a RoomKickMicMessage locally carrying the kicked user's id.
                RoomRequest.kickMic_byUserId(roomId, userId, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hide(true);
                        RoomKickMicMessage kickMicMessage = new RoomKickMicMessage();
                        kickMicMessage.setKickMicUserId(userId);
                        EventBus.getDefault().post(kickMicMessage);
                    }

                    @Override
                    public void onError(ApiException e) {
                        hide(true);
                    }
                });
                break;
        }
    }

    /**
     * Offers bans of 1, 3 or 7 days. Items 111, 222 and 333 map to those days and the labels are
     * formatted with the same numbers. An unknown id falls back to 1 day, and success closes the
     * card without animation.
     */
    private void adminBanUserDialog(){
        List<DialogList.Item> items = new ArrayList<>();
        items.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10,1),111));
        items.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10,3),222));
        items.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10,7),333));
        new DialogList(getActivity(), getActivity().getString(R.string.cancel), items, new DialogList.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(DialogList.Item item, int index) {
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
                    public void onSuccess(String result) {
                        ToastUtils.showShort(R.string.success);
                        RoomUserCardSlice.this.hide(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Entry point for showing a card. The UI is reset only when the user changes, so reopening the
     * same user keeps the previous values until the new load arrives. userId and isSelf are set
     * before loadUSerData because its callbacks and branches read them. The card is filled from
     * event data, shown, and then given its self-dependent visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openUerCard(OpenUserCardEvent event) {
        // The invite button starts in the not-invited icon on every open, since an earlier invite
        // click sets the invited icon.
        tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invite);

        if (userId != event.userID) {
            resetUi();
        }
        userId = event.userID;
        isSelf = event.userID == UserManager.getInstance().getUserId();
        loadUSerData(event);
        // For the viewer's own card, menu 3 and the up/down icon follow the viewer's current mic
        // state. The card callback may later change these.
        if (UserManager.getInstance().isSelf(userId)) {
            llUserCardMenu3.setVisibility(View.VISIBLE);
            if (AudioRoomManager.getInstance().isOnMic()) {
                tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_kick);
            } else {
                tv_user_card_menu_up_down.setImageResource(R.drawable.icon_room_mic_invite);

            }
        }
        if (TextUtils.isEmpty(event.country)) {
            tvUserCard.setVisibility(View.GONE);
        } else {
            tvUserCard.setVisibility(View.VISIBLE);
            tvUserCard.setData(event.country);
        }

        // Initial friend button state from the local FriendManager, used until the card load sets
        // friendState and the final button state.
        if (FriendManager.getInstance().isFriend(userId)) {
            //已是好友，显示聊天
            ivUserCardFriendState.setEnabled(true);
            tvAddFriendButton.setText(R.string.chat);
            ivUserCardFriendState.setAlpha(1.0f);
            iv_add_buddy.setImageResource(2131233051);
        } else {
            tvAddFriendButton.setText(R.string.add_buddy);
            ivUserCardFriendState.setAlpha(1.0f);
            ivUserCardFriendState.setEnabled(false);
            iv_add_buddy.setImageResource(2131233049);
        }

        roomId = event.roomId;
        sex = event.sex;
        setSexUI(sex, event.birthday);
        headPIc = event.headPic;
        userName = event.name;
        tvUserCardName.setText(userName);
        // A missing dress bean is replaced by an empty one so the name, badge and avatar views
        // always get a bean. The head picture and sex are written into it before the avatar draws.
        DressUpBean dressUpBean = event.dressUpBean;
        if (dressUpBean == null) {
            dressUpBean = new DressUpBean();
        }
        tvUserCardName.setColor(Color.parseColor("#ffffff"));
        tvUserCardName.setDressBean(dressUpBean);
        badgeView.hideBadge(dressUpBean, true);
        levelView.setLevelInfBean(event.levelInfoBean);
        dressUpBean.headPicImage = event.headPic;
        dressUpBean.sex = event.sex;
        ivUserCardHeadPic.setHeadData(dressUpBean, true);
        //更新用户状态
        setUserState(AudioRoomManager.getInstance().getUserState(userId));
        show(true);
        // isSelf is set before loadUSerData() starts.
        isSelf = event.userID == UserManager.getInstance().getUserId();
        layoutAt.setVisibility(isSelf?View.GONE:View.VISIBLE);
        tvShutThatGuy.setVisibility(isSelf?View.GONE:View.VISIBLE);
        ivUserCardFriendState.setVisibility(isSelf?View.GONE:View.VISIBLE);
        ivUserCardMoreButton.setVisibility(isSelf?View.INVISIBLE:event.fromVip?View.INVISIBLE:View.VISIBLE);
        if (isSelf){
            // For the viewer's own card, the gift button shows only when the viewer's region is
            // one of the two listed values. For other users it always shows.
            if(UserManager.getInstance().getSelfRegion()==1010||UserManager.getInstance().getSelfRegion()==1108){
                ivUserCardGiftButton.setVisibility(View.VISIBLE);
            }else {
                ivUserCardGiftButton.setVisibility(View.GONE);
            }
        }else {
            ivUserCardGiftButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears what the previous user left: identity texts, avatar, lock and mute flags, friend
     * button, numbers, menus, face-to-face text, level images and rank badges. Rank badges are
     * made INVISIBLE, not GONE, so they keep their layout space.
     */
    public void resetUi() {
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
        llUserCardMenu1.setVisibility(View.GONE);
        llUserCardMenu2.setVisibility(View.GONE);
        llUserCardMenu3.setVisibility(View.GONE);
        tv_user_card_face_to_face_time.setVisibility(View.GONE);
        resetLevelAnim();
        iv_rich_level.setImageResource(0);
        iv_charm_level.setImageResource(0);
        if (tv_rank_top_charm != null) {
            tv_rank_top_charm.setVisibility(View.INVISIBLE);
        }
        if (tv_rank_top_rich != null) {
            tv_rank_top_rich.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the views wired through RxViewUtils, which calls this Consumer with the clicked
     * view.
     */
    @Override
    public void accept(final View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_shut_that_guy:
                // Works only while AudioRoomManager reports sound muting as enabled. It sets state
                // 2 when the user is currently shut and 1 otherwise, updates the icon, and then
                // passes the new value to AudioRoomManager.
                if (!AudioRoomManager.getInstance().isMuteSound()) return;
                UserState state = AudioRoomManager.getInstance().getUserState(userId);
                if (state.isShut()) {
                    state.state = 2;
                } else {
                    state.state = 1;

                }
                setUserState(state);
                AudioRoomManager.getInstance().changeUserState(userId, state.state);
                break;
            case R.id.iv_user_card_friend_state:
                //加好友
                if ("0".equals(friendState)) {
                    FriendManager.getInstance().applyFriend(userId, new RequestCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ivUserCardFriendState.setEnabled(false);
                            ivUserCardFriendState.setAlpha(0.5f);
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
                } else if ("1".equals(friendState)) {
                    //已申请好友
                } else {
                    //进入聊天
                    DidoRouter.getInstance().build("chat")
                            .withLong("chat_u_id", userId)
                            .withString("chat_u_name", userName)
                            .withString("chat_u_pic", headPIc)
                            .withInt("chat_u_from", 1)
                            .navigation(getActivity());
                }
                hide();
                break;
            //前往个人主页
            case R.id.iv_head_pic:
                hide();
                DidoRouter.getInstance().build("user_profile").withString("userId", "" + userId).navigation(getActivity());
                break;
            //禁麦
            case R.id.tv_user_card_menu_bt_2:
                // Toggles the mute from isMute. 35-mic rooms use the user-based view model calls
                // (unmute by index, room and user; mute by user and room only). Other rooms use
                // the mic-index calls, so micIndex must be the target's mic.
                if (isMute) {
                    //解禁
                    if(roomViewModel!=null){
                        if (KtUtils.is35Mic()) {
                            roomViewModel.unMuteMicUser(micIndex, roomId, userId);
                        } else {
                            roomViewModel.unMuteMic(micIndex, roomId, userId);

                        }
                    }
                } else {
                    if(roomViewModel!=null){
                        if (KtUtils.is35Mic()) {
                            roomViewModel.muteMicUser(userId, roomId);
                        } else {
                            roomViewModel.muteMic(micIndex, roomId, userId);

                        }
                    }
                }
                break;
            //锁麦
            case R.id.tv_user_card_menu_bt_3:

                // Toggles the lock from isLock on the mic in micIndex. Nothing happens if the view
                // model was never created.
                if (isLock) {
                    //解锁
                    if(roomViewModel!=null){
                        roomViewModel.unLockMic(micIndex, roomId, userId);
                    }
                } else {
                    if(roomViewModel!=null){
                        roomViewModel.lockMic(micIndex, roomId, userId);
                    }
                }

                break;
            case R.id.tv_user_card_menu_ban:
            case R.id.tv_user_card_menu_bt_4:
                // Both ban controls send the same request with a third argument of 1. On success
                // both labels switch to the banned text, and on failure a toast is shown.
                RoomRequest.banUser(userId, roomId, 1, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        tvUserCardMenuBt4.setText(R.string.baned);
                        tvUserCardMenuBan.setText(R.string.baned);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                    }
                });
                break;
            case R.id.tv_user_card_menu_invite:
                // The invited icon is set at once and put back on any error. 140004, 140006 and
                // 140015 map to their own toasts, and other codes show the generic failure.
                // Success closes the card.
                tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invited);
                RoomRequest.inviteMic(userId, roomId, 2, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hide();
                    }

                    @Override
                    public void onError(ApiException e) {
                        tvUserCardMenuInvite.setImageResource(R.drawable.icon_room_mic_invite);
                        if (e.getCode() == 140004) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_not_in_room));
                        } else if (e.getCode() == 140006) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.already_in_the_mic_position));
                        } else if (e.getCode() == 140015) {
                            //邀请过于频繁
                            ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently));
                        } else {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                        }
                    }
                });
                break;
            case R.id.layout_rich:
                AppUtils.showPop(ResourceHelper.getString(R.string.room_Wealth_tip), view, 0, true);
                break;
            case R.id.layout_charm:
                AppUtils.showPop(ResourceHelper.getString(R.string.room_Charm_tip), view, 0, true);

                break;
            case R.id.tv_user_card_menu_up_down:
                // Needs a completed card load as well as passing the double-click check. For a
                // host, the viewer's own mic state decides between down and up; for others,
                // isOnMic from the card decides. A micIndex of 0 becomes 1 before going up, so an
                // off-mic target with index 0 goes through userUpMic(1). The card closes in every
                // case.
                if (AppUtils.isFastDoubleClick()) return;
                if (!loadSuccess) return;
                if (AudioRoomManager.getInstance().isHost()) {
                    if (AudioRoomManager.getInstance().isOnMic()) {
                        //主持人在麦上，点击下麦
                        AudioRoomManager.getInstance().downMic(micIndex);
                    } else {
                        //主持人不在麦上，点击上麦
                        if (micIndex == 0) {
                            //默认1号麦
                            micIndex = 1;
                        }
                        userUpMic(micIndex);
                    }
                } else {
                    //非主持人
                    if (isOnMic) {
                        //请求下麦
                        AudioRoomManager.getInstance().downMic(micIndex);
                    } else {
                        //请求上麦
                        if (micIndex == 0) {
                            //默认1号麦
                            micIndex = 1;
                        }
                        userUpMic(micIndex);
                    }
                }
                hide();
                break;
            //会员等级说明弹窗
            case R.id.tv_user_level:
                new DialogMemberContent(getActivity()).show();
                break;
            // When the room reports chat as hidden, a toast is shown and the card stays open.
            // Otherwise the send slice is opened and an @ mention of userName is posted, in that
            // order, before the card closes.
            case R.id.layout_at:
                //检测是否开启了聊天
                RoomInfoBean info = AudioRoomManager.getInstance().getRoomInfoBean();
                if (info != null) {
                    if (!info.isShowChat()) {
                        ToastUtils.showShort(R.string.host_close_chat);
                        return;
                    }
                }
                EventBus.getDefault().post(new OpenRoomSendSlice());
                EventBus.getDefault().post(new AtUserEvent(userName));
                hide();
                break;
        }
    }

    /**
     * Goes up on mic index only after RECORD_AUDIO is granted, and a denial does nothing.
     * getRoomInfoBean() must be present here. With apply model 2, non-host non-admin users pass
     * false as the first flag and host or admin pass true. Otherwise the host passes false and
     * everyone else true. For example, an admin with model 2 calls upMic(index, true, false). The
     * second flag is always false.
     */
    private void userUpMic(final int index) {
        UCropEntity.Builder.create(getActivity())
                .putPermission(Manifest.permission.RECORD_AUDIO)
                .build()
                .start(new UCropEntity.OnPermission() {

                    @Override
                    public void permissionSuccess() {
                        if (AudioRoomManager.getInstance().getRoomInfoBean().getApplyMicModel() == 2) {
                            if (!AudioRoomManager.getInstance().isHost() &&
                                    !AudioRoomManager.getInstance().isAdmin()) {
                                AudioRoomManager.getInstance().upMic(index, false, false);
                                return;
                            } else {
                                AudioRoomManager.getInstance().upMic(index, true, false);
                            }
                            return;
                        }

                        if (AudioRoomManager.getInstance().isHost()) {
                            AudioRoomManager.getInstance().upMic(index, false, false);
                        } else {
                            AudioRoomManager.getInstance().upMic(index, true, false);
                        }
                    }

                    @Override
                    public void permissionFailed(Throwable throwable) {

                    }
                });
    }
}
