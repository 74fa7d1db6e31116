/*
 * Drives the header of the room screen. It shows the room title, ID, tag, weekly contribution,
 * member count, lock state, follow button, VIP mic avatar and a horizontal row of online user
 * avatars. It also shows a compact panel that replaces the header when the room is a mic game
 * room. initData looks up every view, wires the click handlers, seeds values from
 * AudioRoomManager's current room info and subscribes to LiveData from AudioRoomManager,
 * RoomViewModel, RoomGameUtil and KtUtilsKt. The @Subscribe methods react to EventBus messages for
 * joins, leaves, locking, live video, VIP mic and game state. The field bean holds the latest
 * RoomInfoBean and is read by the lock, follow and guest dialog paths, and the online count is
 * written to three text views at once and back into the shared RoomInfoBean.
 */
package com.fenmelor.room.slice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.base.CloseLiveEvent;
import com.fenmelor.base.ClosePKRoomTipEvent;
import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.VideoEnableEvent;
import com.fenmelor.game.ui.GameInviteActivity;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.event.LockRoomEvent;
import com.fenmelor.room.bean.event.NetWorkConnectEvent;
import com.fenmelor.room.bean.event.OpenFinishEvent;
import com.fenmelor.room.bean.event.OpenMemberEvent;
import com.fenmelor.room.bean.event.ShowReceiveTip;
import com.fenmelor.room.dialog.GameSelectDialog;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.room.dialog.RoomModelDialog;
import com.fenmelor.room.dialog.RoomOnlineDialog;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.room.fragment.RoomRankFragment;
import com.fenmelor.room.module_bean.RoomEvent;
import com.fenmelor.room.utils.RoomGameUtil;
import com.fenmelor.room.view.JoinMemberDialog;
import com.fenmelor.room.view.UserLevelRewardsDialog;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.fenmelor.widget.IDTextView;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.event.ShowMemberDialogEvent;
import com.lee.module_base.api.bean.event.ShowWinnerEvent;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.bean.room.RoomVipBean;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.bean.sud.GameSelectBean;
import com.lee.module_base.api.bean.sud.PlayGroundsBean;
import com.lee.module_base.api.bean.sud.SuddenGameStateEvent;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomVipMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomWeekContributionChangeMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.SoundUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.RoomPasswordDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.CountryView;

import com.fenmelor.util.NobleManager;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as View.OnClickListener only for the more button and the header background, which onClick
 * tells apart by view id; every other view gets its handler through RxViewUtils.
 */
public class RoomInfoSlice extends BaseSlice<RoomActivity> implements View.OnClickListener {

    /**
     * Latest room info, taken from AudioRoomManager in initData and replaced on each
     * roomInfoLiveData change. While it is null, setRoomLock, setRoomLockName and
     * showAllowingStateLoss return without doing anything.
     */
    RoomInfoBean bean;

    private ImageView ivRoomLock;
    private ImageView ivID;
    private ImageView vipHeadIv;
    private ImageView vipHeadFrameIv;
    private ImageView ivRoomInfoHeadPic;
    private LinearLayout ivRoomInfoBg;
    private AppCompatImageView more_people;
    private TextView tvRoomInfoHuoliNum;
    private TextView tvRoomOnlineOnLookNum;
    private IDTextView tvRoomInfoId;
    private TextView tvRoomInfoTitle;
    private TextView tvRoomInfoTag;
    private TextView tvRankNum;

    private TextView ivRoomInfoFollowJoinBt;
    private ImageView ivRewardTip;
    private ImageView idRoomInfoNoticeBt;
    private ImageView idRoomInfoMoreBt;
    private ImageView iconRoomModelSet;
    private ImageView mSwitchCamera;


    private LinearLayout llFamily;
    private TextView familyTv;

    /**
     * Scoped to the activity through ViewModelProviders.of(getActivity()), so it is the instance
     * anyone else gets from that activity. onDestroy clears it, and onNewIntent skips its reloads
     * once it is null.
     */
    RoomViewModel roomViewModel;
    private UserLevelRewardsDialog levelRewardsDialog;

    private MyAdapter adapter;

    private View mSlottingContainer;

    /**
     * Full header layout; changeGameInfo and the shrink and open buttons keep it hidden while the
     * game panel or the shrunk game bar is showing.
     */
    private ConstraintLayout allInfoLayout;
    private LinearLayout llContent;
    private LinearLayout roomInfoAboutLl;

    private ConstraintLayout gameLayoutPart;
    private NiceImageView gameImg;
    private TextView gameNum;

    private TextView gameMode;
    private ConstraintLayout gameLayoutShrink;
    private ImageView gameIvShrink;
    private NiceImageView gameRoomHeadPic;
    private TextView gameRoomTitle;
    private ImageView gameRoomOpen;
    private TextView gameRoomOnlineNum;
    private ImageView gameRoomClose;
    private ImageView mRoomClose;

    private ImageView mRoomModel;
    private ImageView mGameSelect;
    private TextView mGameLevel;
    private TextView mRoomLockName;
    private TextView mPeopleNum;
    private IDTextView mGameInfoId;
    private ImageView mGameRoomLock;
    private ImageView mRoomInvite;
    private TextView mSlottingFee;
    private TextView mAwardNum;
    private CountryView country_view;

    /**
     * Game room panel, made visible by changeGameInfo only when the room type is ROOM_MIC_GAME.
     */
    private View mGameInfoContainer;
    private View mGameIdContainer;
    private View mGameRoomLockContainer;
    private View mAwardContainer;
    private View mGameOnlineList;

    /**
     * Kept between taps so a second tap while the dialog is attached dismisses it instead of
     * stacking another copy; cleared in onDestroy.
     */
    private GameSelectDialog mGameSelectDialog;
    //编辑模式弹窗
    private RoomModelDialog mRoomModelDialog;
    /**
     * Price passed to the password dialog when the host locks the room. It stays 0 until
     * getLockRoomPrice fills it, either from the cached or fetched LOCK_ROOM gold price or from
     * the noble powers config.
     */
    private int lockRoomPrice = 0;
    //是否登陆用户关注的房间
    private boolean isFollow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.room_info_layout;
    }

    /**
     * Binds the game panel views and wires their buttons. It must run after allInfoLayout is
     * assigned, because changeGameInfo at its end sets that layout's visibility.
     */
    private void initSudView() {
        mGameInfoContainer = findViewById(R.id.rl_info_sud);
        mGameInfoId = findViewById(R.id.tv_id_sud);
        mPeopleNum = findViewById(R.id.tv_people_sud);
        mGameRoomLockContainer = findViewById(R.id.ll_room_lock_sud_container);

        mGameRoomLock = findViewById(R.id.ic_room_lock_sud);
        mRoomLockName = findViewById(R.id.tv_room_lock_sud);
        mRoomModel = findViewById(R.id.ic_room_model_sud);

        mRoomInvite = findViewById(R.id.ic_room_invite_sud);
        mRoomClose = findViewById(R.id.ic_room_close_sud);
        mGameSelect = findViewById(R.id.ic_game_select_sud);
        mSlottingContainer = findViewById(R.id.ll_sudden_slotting);

        mGameIdContainer = findViewById(R.id.rl_id_info_sud);
        mSlottingFee = findViewById(R.id.tv_sudden_slotting_fee);
        mAwardContainer = findViewById(R.id.ll_sudden_game_award);
        mAwardNum = findViewById(R.id.tv_sudden_game_award);

        mGameLevel = findViewById(R.id.tv_level_sud);
        mGameOnlineList = findViewById(R.id.rl_people_sud);

        // Starts the asynchronous price lookup early; a lock tap made before it completes shows
        // the dialog with price 0.
        getLockRoomPrice();

        RxViewUtils.setOnClickListeners(mRoomModel, view -> {
            showRoomModelDialog();
        });
        // Tooltips are closed before the invite screen starts, as they are before the model and
        // game select dialogs.
        RxViewUtils.setOnClickListeners(mRoomInvite, view -> {
            closeToolTip();
            GameInviteActivity.Companion.start(getActivity());
        });
        RxViewUtils.setOnClickListeners(mRoomClose, view -> {
            closeRoom();
        });
        RxViewUtils.setOnClickListeners(mGameSelect, view -> {
            showGameSelectDialog();
        });

        // Tapping the ID area opens the room guest dialog; nothing opens while bean is null.
        RxViewUtils.setOnClickListeners(mGameIdContainer, view -> {
            showAllowingStateLoss();
        });

        RxViewUtils.setOnClickListeners(mGameRoomLockContainer, view -> {
            setRoomLock();
        });

        RxViewUtils.setOnClickListeners(mGameOnlineList, view -> {
            showOnlineListDialog();
        });

        changeGameInfo();
    }

    /**
     * Chooses between the full header and the game panel from AudioRoomManager's current room
     * type. It runs once during setup and again whenever RoomGameUtil's room-to-game LiveData
     * fires. Inside the game panel only the host sees the room model button.
     */
    private void changeGameInfo() {
        if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_GAME) {
            allInfoLayout.setVisibility(View.GONE);
            mGameInfoContainer.setVisibility(View.VISIBLE);
            if (AudioRoomManager.getInstance().isHost()) {
                mRoomModel.setVisibility(View.VISIBLE);
            } else {
                mRoomModel.setVisibility(View.GONE);
            }
            ((View) mRoomModel.getParent()).setVisibility(mRoomModel.getVisibility()); // its word goes with it
        } else {
            allInfoLayout.setVisibility(View.VISIBLE);
            mGameInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the settings button, the camera switch and the online count click. setSetBtnVisible
     * runs right after binding, so the settings button matches the user's role before any room
     * info update arrives.
     */
    private void initViewClickLsn() {
        iconRoomModelSet = mRootView.findViewById(R.id.iv_room_model_set);
        mSwitchCamera = mRootView.findViewById(R.id.ic_room_switch_camera);
        setSetBtnVisible();
        RxViewUtils.setOnClickListeners(mSwitchCamera, view -> {
            AudioRoomManager.getInstance().switchCamera();
        });
        RxViewUtils.setOnClickListeners(iconRoomModelSet, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The owner dialog opens only after AudioRoomManager holds room info.
                if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
                    new RoomOwnerDialog().show(getActivity().getSupportFragmentManager(), "RoomOwnerDialog");
                }
            }
        });
        RxViewUtils.setOnClickListeners(tvRoomOnlineOnLookNum, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                showOnlineListDialog();
            }
        });

    }


    /**
     * Shows the settings button to the host or an admin and hides it for everyone else. It is
     * re-run on every room info change and on ShowWinnerEvent, so a role change while in the room
     * updates the button. The null check covers calls made before initViewClickLsn has bound the
     * view.
     */
    private void setSetBtnVisible() {
        if (iconRoomModelSet != null) {
            if (!AudioRoomManager.getInstance().isHost(UserManager.getInstance().getUserId())
                    && !AudioRoomManager.getInstance().isAdmin()) {
                iconRoomModelSet.setVisibility(View.GONE);
            } else {
                iconRoomModelSet.setVisibility(View.VISIBLE);
            }
            ((View) iconRoomModelSet.getParent()).setVisibility(iconRoomModelSet.getVisibility()); // its word goes with it
        }
    }

    /**
     * A new online list dialog is created per tap; it is reached from the header count and from
     * the game panel's people area.
     */
    private void showOnlineListDialog() {
        RoomOnlineDialog onlineDialog = new RoomOnlineDialog();
        onlineDialog.show(getActivity().getSupportFragmentManager(), "RoomOnlineDialog");
    }

    /**
     * 编辑模式
     */
    private void showRoomModelDialog() {
        // Toggles a reused dialog: a tap while it is attached dismisses it, any other tap shows
        // it.
        closeToolTip();
        if (mRoomModelDialog == null) {
            mRoomModelDialog = new RoomModelDialog();
        }
        if (mRoomModelDialog.isAdded()) {
            mRoomModelDialog.dismiss();
        } else {
            mRoomModelDialog.show(getActivity().getSupportFragmentManager(), "RoomModelDialog");
        }
    }

    /**
     * Toggles the reused game select dialog in the same way. The origin argument of 0 is set again
     * before every show. dismissAllowingStateLoss lets the dismiss go through even after the
     * activity has saved its state. EVENT_SHOW_SELECT_DIALOG also calls this method.
     */
    private void showGameSelectDialog() {
        closeToolTip();
        if (mGameSelectDialog == null) {
            mGameSelectDialog = new GameSelectDialog();
        }
        if (mGameSelectDialog.isAdded()) {
            mGameSelectDialog.dismissAllowingStateLoss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("origin", 0);
            mGameSelectDialog.setArguments(bundle);
            mGameSelectDialog.show(getActivity().getSupportFragmentManager(), "GameSelectDialog");
        }
    }

    /**
     * Two sources feed the follow button: the view model's follow result and the app-wide room
     * follow event. Either one updates isFollow, which decides whether the button follows the room
     * or opens membership.
     */
    private void initFollowLiveData() {
        if (roomViewModel != null) {
            roomViewModel.followLiveData.observe(getActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    setFollowBt(aBoolean);
                }
            });
        }
        RoomEvent.getRoomFollowEvent().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setFollowBt(aBoolean);
            }
        });
    }

    /**
     * Picks the lock price by noble level. Level 0 takes the price cached under LOCK_ROOM at once,
     * then refreshes it from the server in loadPrice. A positive level asks NobleManager for that
     * level's powers, and the second observer copies the lock price when the config arrives. For
     * example, level 3 leads to loadPowersConfig(3), and the delivered config sets lockRoomPrice
     * to its getLockRoomPrice(). A null config or a negative level leaves the price unchanged.
     */
    private void getLockRoomPrice() {
        UserManager.getInstance().loadUserNobel();
        UserManager.getInstance().nobleLevelLiveData.observe(getActivity(), integer -> {
            if (integer == 0) {
                lockRoomPrice = SPUtils.getInstance().getInt("LOCK_ROOM");
                loadPrice();
            } else if (integer > 0) {
                NobleManager.getInstance().loadPowersConfig(integer);
                LogUtils.i("noble", "-------> 获取用户贵族等级");
            }
        });

        NobleManager.getInstance().powersConfigLiveData.observe(getActivity(), noblePowersConfigBean -> {
            if (noblePowersConfigBean != null) {
                lockRoomPrice = noblePowersConfigBean.getLockRoomPrice();
            }
            LogUtils.i("noble", "-------> 贵族特权价格" + lockRoomPrice);
        });
    }

    private void initLevelUPDialogObserver() {
        // Runs on every change to the user's level type set. An empty set is ignored. A non-empty
        // set goes through showData on one dialog, which is created lazily and then reused.
        UserManager.getInstance().mapMediatorLiveData.observe(getActivity(), levelTypeBeanSet -> {
            if (levelTypeBeanSet.size() > 0) {
                if (levelRewardsDialog == null) {
                    levelRewardsDialog = new UserLevelRewardsDialog(getActivity());
                }
                levelRewardsDialog.showData(levelTypeBeanSet);
            }
        });
    }

    @Override
    protected void initData() {
        // registerEvent runs before any view is looked up, so subscriber methods that touch views
        // may run while some view fields are still null.
        registerEvent();
        roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
        // Every view used by initSudView and by the observers below is looked up before they are
        // registered, because they write into these views.
        roomInfoAboutLl = mRootView.findViewById(R.id.room_info_about_ll);
        // 新游戏
        allInfoLayout = mRootView.findViewById(R.id.all_room_info_layout);
        gameLayoutPart = mRootView.findViewById(R.id.sud_game_room_info_layout);
        gameImg = mRootView.findViewById(R.id.sud_game_room_info_head);
        gameNum = mRootView.findViewById(R.id.sud_game_room_info_num);
        more_people = mRootView.findViewById(R.id.more_people);
        gameMode = mRootView.findViewById(R.id.sud_game_room_info_mode);
        gameIvShrink = mRootView.findViewById(R.id.sud_game_room_info_shrink);
        gameLayoutShrink = mRootView.findViewById(R.id.sud_game_room_info_shrink_layout);
        gameRoomHeadPic = mRootView.findViewById(R.id.sudden_game_room_info_head_pic);
        gameRoomTitle = mRootView.findViewById(R.id.sud_game_room_info_root_room_name);
        gameRoomOpen = mRootView.findViewById(R.id.sud_game_room_info_open);
        gameRoomOnlineNum = mRootView.findViewById(R.id.sud_game_room_info_root_online_num);
        gameRoomClose = mRootView.findViewById(R.id.sudden_game_room_info_close);

        // Called after allInfoLayout is assigned above, since changeGameInfo inside it changes
        // that layout's visibility.
        initSudView();

        // Only the host can open the game config from the game bar. Nothing happens while
        // RoomGameUtil has no game type config. A game state below 2 reports the click and posts
        // the game type; a state of 2 or more shows the playing tip toast instead.
        RxViewUtils.setOnClickListeners(gameLayoutPart, aVoid -> {
            if (AudioRoomManager.getInstance().isHost()) {
                if (RoomGameUtil.gameTypeConfig == null) {
                    return;
                }
                if (RoomGameUtil.INSTANCE.getGameState() < 2) {
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_GameUserPlaying"));
                    showGameConfigDialog(RoomGameUtil.gameTypeConfig.getGameType());
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_game_playing_tip_1));
                }
            }
        });

        // Open and shrink swap between the shrunk game bar and the full header, so exactly one of
        // the two is visible after either tap.
        RxViewUtils.setOnClickListeners(gameRoomOpen, view -> {
            gameLayoutShrink.setVisibility(View.GONE);
            allInfoLayout.setVisibility(View.VISIBLE);
        });

        RxViewUtils.setOnClickListeners(gameIvShrink, view -> {
            gameLayoutShrink.setVisibility(View.VISIBLE);
            allInfoLayout.setVisibility(View.GONE);
        });

        // Closing from the shrunk bar posts OpenFinishEvent directly, without the PK check that
        // closeRoom makes.
        RxViewUtils.setOnClickListeners(gameRoomClose, view -> {
            EventBus.getDefault().post(new OpenFinishEvent());
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomClose"));
        });

        ivID = mRootView.findViewById(R.id.id_ic);
        tvRoomInfoTitle = mRootView.findViewById(R.id.id_room_info_title);
        country_view = mRootView.findViewById(R.id.country_view);
        tvRoomInfoId = mRootView.findViewById(R.id.id_room_info_id);
        tvRankNum = mRootView.findViewById(R.id.id_room_info_rank_num);
        tvRoomInfoTag = mRootView.findViewById(R.id.id_room_info_tag);
        tvRoomInfoHuoliNum = mRootView.findViewById(R.id.id_room_info_huoli_num);

        idRoomInfoMoreBt = mRootView.findViewById(R.id.id_room_info_more_bt);
        ivRoomLock = mRootView.findViewById(R.id.id_room_info_lock_iv);
        ivRoomInfoBg = mRootView.findViewById(R.id.id_room_info_bg);
        ivRoomInfoHeadPic = mRootView.findViewById(R.id.iv_room_info_head_pic);
        ivRoomInfoFollowJoinBt = mRootView.findViewById(R.id.id_room_info_follow_join_bt);
        idRoomInfoNoticeBt = mRootView.findViewById(R.id.id_room_info_notice_bt);
        ivRewardTip = mRootView.findViewById(R.id.iv_reward_red_tip);
        llFamily = mRootView.findViewById(R.id.ll_family);
        familyTv = mRootView.findViewById(R.id.idFamilyTv);

        vipHeadIv = mRootView.findViewById(R.id.vip_head_iv);
        vipHeadFrameIv = mRootView.findViewById(R.id.vip_head_frame_iv);
        // The VIP avatar and its frame start hidden until loadVipData finds a mic name.
        setVipVisible(false);

        RxViewUtils.setOnClickListeners(vipHeadIv, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // MIC_VIP_TOAST_NUM counts the hints already shown. At 0 or 1 the tap shows the
                // VIP mic toast and raises the count, so the first two taps only give the hint.
                // From the third tap on (value 2) the tap opens the user card of the VIP mic user
                // held in getBean.
                if (SPUtils.getInstance().getInt("MIC_VIP_TOAST_NUM") == 0) {
                    //第一次提示
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_vip_mic_toast));
                    SPUtils.getInstance().put("MIC_VIP_TOAST_NUM", 1);
                } else if (SPUtils.getInstance().getInt("MIC_VIP_TOAST_NUM") == 1) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_vip_mic_toast));
                    SPUtils.getInstance().put("MIC_VIP_TOAST_NUM", 2);
                } else {
                    OpenUserCardEvent openUserCardEvent = new OpenUserCardEvent();
                    openUserCardEvent.roomId = getBean.getRoomId();
                    openUserCardEvent.userID = getBean.getUserId();
                    openUserCardEvent.headPic = getBean.getMicPicUrl();
                    openUserCardEvent.surfing = String.valueOf(getBean.getSurfing());
                    openUserCardEvent.fromVip = true;
                    EventBus.getDefault().post(openUserCardEvent);
                }

            }
        });

        // The arrow drawable is mirrored for right-to-left layouts.
        more_people.setImageResource(AppUtils.isRTL() ? R.drawable.ic_member_online_arrow_rtl : R.drawable.ic_member_online_arrow);

        tvRoomOnlineOnLookNum = mRootView.findViewById(R.id.id_room_info_online_on_look_num);
        RecyclerView rvImg = mRootView.findViewById(R.id.rv_room_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImg.setLayoutManager(linearLayoutManager);
        // With no item animator, the avatar row changes without animation when the list is
        // replaced or users are added or removed.
        rvImg.setItemAnimator(null);
        adapter = new MyAdapter(R.layout.room_info_head_item);
        rvImg.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the slice's adapter field, not the callback parameter, to get a typed
                // RoomUsersBean; a null item is skipped.
                RoomUsersBean roomUsersBean = RoomInfoSlice.this.adapter.getItem(position);
                if (roomUsersBean != null) {
                    long userId = roomUsersBean.getUserId();
                    long roomId = roomUsersBean.getRoomId();
                    String nickName = roomUsersBean.getNickName();
                    String headPicUrl = roomUsersBean.getHeadPicUrl();
                    int sex = roomUsersBean.getSex();
                    long birthday = roomUsersBean.getBirthday();
                    OpenUserCardEvent openUserCardEvent = new OpenUserCardEvent(roomId, userId, nickName, headPicUrl, sex, birthday, roomUsersBean.getUserCountry(), roomUsersBean.getSurfing(), roomUsersBean.dressBean, roomUsersBean.getLevelInfoBean(), roomUsersBean.getNobleType());
                    EventBus.getDefault().post(openUserCardEvent);
                }
            }
        });

        initViewClickLsn();

        // Seeds all three online count views from the room's user count until loadOnlineData
        // replaces them. The notice button is wired only if room info exists at this point. The
        // notice is read again at tap time, and the popup opens only for a non-empty notice.
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
            tvRoomOnlineOnLookNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
            gameRoomOnlineNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
            mPeopleNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));

            RxViewUtils.setOnClickListeners(idRoomInfoNoticeBt, view -> {
                String roomNotice = AudioRoomManager.getInstance().getRoomInfoBean().getRoomNotice();
                if (roomNotice != null && !roomNotice.isEmpty()) {
                    AppUtils.showRoomNoticePop(roomNotice, idRoomInfoNoticeBt);
                }
            });
        }

        // isFollow decides the action: when already following, the tap posts OpenMemberEvent;
        // otherwise the view model follows this room.
        RxViewUtils.setOnClickListeners(ivRoomInfoFollowJoinBt, view -> {
            if (roomViewModel != null) {
                if (isFollow) {
                    EventBus.getDefault().post(new OpenMemberEvent());
                } else {
                    roomViewModel.follow(bean.getRoomId());
                }
            }
        });

        RxViewUtils.setOnClickListeners(tvRankNum, view -> {
            showRoomRank();
        });

        // These two views use the plain onClick dispatch rather than RxViewUtils.
        idRoomInfoMoreBt.setOnClickListener(this);
        ivRoomInfoBg.setOnClickListener(this);

        // Reads the current room info once; later changes arrive through roomInfoLiveData, which
        // replaces bean. Only video live rooms get the camera switch from this initial call.
        bean = AudioRoomManager.getInstance().getRoomInfoBean();
        setUi(bean);
        if (bean != null) {
            tvRankNum.setText(NumberUtils.INSTANCE.formatNum(bean.getWeekContribution()));
            tvRoomInfoTitle.setText(bean.getRoomTitle());
            gameRoomTitle.setText(bean.getRoomTitle());
            ImageUtil.displayUserHeadPic(getActivity(), ivRoomInfoHeadPic, UrlManager.getRealHeadPath(bean.getRoomPicUrl()));
            ImageUtil.displayUserHeadPic(getActivity(), gameRoomHeadPic, UrlManager.getRealHeadPath(bean.getRoomPicUrl()));
            setCameraVisibility(bean.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE);
        }

        // Partial refresh channel: the pair's first value picks which part of the header to redraw
        // from the second. Code 1 is weekly contribution, 2 is the title in both the header and
        // the shrunk bar, 3 is the tag, 4 is the room picture, 5 is the member count and 6 is the
        // lock state. Any other code is ignored.
        KtUtilsKt.RoomInfoSlice_Refresh.observe(getActivity(), pair -> {
            int what = pair.getFirst();
            RoomInfoBean roomInfoBean = pair.getSecond();
            if (what == 1) {
                tvRankNum.setText(NumberUtils.INSTANCE.formatNum(roomInfoBean.getWeekContribution()));
            } else if (what == 2) {
                tvRoomInfoTitle.setText(roomInfoBean.getRoomTitle());
                gameRoomTitle.setText(roomInfoBean.getRoomTitle());
            } else if (what == 3) {
                // Outside 1v1 rooms the tag id is matched against the static label list, and if
                // nothing matches the previous tag text stays. 1v1 rooms show the fixed 1v1 label.
                int roomTagId;
                if (AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_1V1) {
                    roomTagId = roomInfoBean.getRoomTagId();
                    List<TagItemBean> labelData = StaticResourceManager.getInstance().getLabelData();
                    for (TagItemBean tagBean : labelData) {
                        if (roomTagId == tagBean.getId()) {
                            tvRoomInfoTag.setText(tagBean.getTag());
                            break;
                        }
                    }
                } else {
                    tvRoomInfoTag.setText(R.string._1v1);
                }
            } else if (what == 4) {
                ImageUtil.displayStaticImage(getActivity(), ivRoomInfoHeadPic, UrlManager.getRealHeadPath(roomInfoBean.getRoomPicUrl()));
            } else if (what == 5) {
                // Both a null room info and missing member data display 0.
                if (roomInfoBean == null) {
                    tvRoomInfoHuoliNum.setText(NumberUtils.formatNum(0));
                } else {
                    RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
                    tvRoomInfoHuoliNum.setText(NumberUtils.formatNum(memberBean == null ? 0 : memberBean.getMemberCount()));
                }
            } else if (what == 6) {

                // Locked means a non-empty cipher together with room state 2, the same rule setUi
                // applies.
                setRoomLockState(!TextUtils.isEmpty(roomInfoBean.getCipher()) && roomInfoBean.getRoomState() == 2);
            }
        });
        //房间信息监听
        AudioRoomManager.getInstance().roomInfoLiveData.observe(getActivity(), new Observer<RoomInfoBean>() {
            @Override
            public void onChanged(RoomInfoBean roomInfoBean) {
                // The cached bean is replaced first, so the lock, follow and dialog paths read the
                // new info; setUi then redraws the ID, the lock state and the family entry.
                bean = roomInfoBean;
                LogUtils.i("hahahha=====onChanged");
                setUi(roomInfoBean);
                RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
                if (memberBean == null) {
                    tvRoomInfoHuoliNum.setText(NumberUtils.formatNum(0));
                } else {
                    tvRoomInfoHuoliNum.setText(NumberUtils.formatNum(memberBean.getMemberCount()));
                }

                //同步游戏关卡费用与最高等级
                if (!TextUtils.isEmpty(roomInfoBean.getTickets())) {
                    // Tickets is a JSON string parsed into PlayGroundsBean for the slotting fee
                    // and the game level. A parse failure is caught and printed, and the previous
                    // fee and level stay on screen.
                    try {
                        PlayGroundsBean playGroundsBean = GsonUtil.fromJson(roomInfoBean.getTickets(), PlayGroundsBean.class);
                        if (playGroundsBean != null) {
                            mSlottingFee.setText(String.valueOf(playGroundsBean.getTicket()));
                            setGameLevel(playGroundsBean.getLevel());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The user's role may change with the new info, so the settings button is checked
                // again.
                setSetBtnVisible();
            }
        });
        // Switches panels whenever RoomGameUtil reports that the room moved into or out of game
        // mode.
        RoomGameUtil.INSTANCE.getRoomToGameLiveData().observe(getActivity(), new Observer<RoomInfoBean>() {
            @Override
            public void onChanged(RoomInfoBean roomInfoBean) {
                changeGameInfo();
            }
        });
        // A membership change can hide the follow button, so the button is recomputed from the
        // cached bean's follow flag. The recompute is skipped while bean is null.
        AudioRoomManager.getInstance().isMemberLiveData.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (bean != null) {
                    setFollowBt(bean.isFollowed());
                }
            }
        });

        // Handles error codes from view model requests. 70001 opens a recharge prompt that routes
        // to my_wallet, 200009 shows a fixed toast, and any other code shows the generic request
        // failure toast.
        roomViewModel.errorLiveData.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                Log.i("mydata", "integer:" + code);
                if (code == 70001) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                    twoButtonDialog.setTitle(ResourceHelper.getString(R.string.balance_less));
                    twoButtonDialog.setSure(R.string.to_recharge, () -> {
                        DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                    });
                    twoButtonDialog.setCancel(R.string.cancel, null);
                    twoButtonDialog.show();
                } else if (code == 200009) {
                    ToastUtils.showLong("已经有游戏了");
                } else {
                    ToastUtils.showLong(R.string.request_fail);
                }
            }
        });
        // The red reward tip shows only for the host with a positive count. Otherwise it is hidden
        // and is_notice_reward is stored as false.
        roomViewModel.receiveNum.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                //房主
                if (num > 0 && AudioRoomManager.getInstance().isHost()) {
                    ivRewardTip.setVisibility(View.VISIBLE);
                } else {
                    ivRewardTip.setVisibility(View.GONE);
                    SPUtils.getInstance().put("is_notice_reward", Boolean.FALSE);
                }

            }
        });

        initFollowLiveData();
        initLevelUPDialogObserver();
        getVipInfo();

        // The camera switch is recomputed from isLiveRoom on room type changes. The next observer
        // recomputes it from whether the type equals ROOM_VIDEO_LIVE on every room info change.
        KtUtilsKt.RoomType_Change.observe(getActivity(), type -> {
            setCameraVisibility(AudioRoomManager.getInstance().isLiveRoom());
        });

        // A second, independent observer on the same LiveData; a null info leaves the camera
        // button as it is.
        AudioRoomManager.getInstance().roomInfoLiveData.observe(getActivity(), roomInfoBean -> {
            if (roomInfoBean != null) {
                setCameraVisibility(roomInfoBean.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE);
            }
        });

        // Requests reward data once during setup; onNewIntent requests it again.
        roomViewModel.getRewardData();

        // Game rooms show the stored win chip amount from the start. EVENT_SHOW_SELECT and
        // SuddenGameStateEvent update it later.
        if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_GAME) {
            mAwardNum.setText(String.valueOf(AudioRoomManager.getInstance().getWinChip()));
        }

    }

    /**
     * VIP data is fetched only when the current room has the VIP mic enabled; RoomVipMicMessage
     * switches it on and off later.
     */
    private void getVipInfo() {
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null && AudioRoomManager.getInstance().getRoomInfoBean().getVipMic()) {
            loadVipData();
        }
    }

    /**
     * Stores a non-null result in getBean, which the VIP avatar click reads. A null mic name hides
     * the avatar and frame; otherwise both show with the mic picture. A null response or an error
     * leaves the current state unchanged.
     */
    private void loadVipData() {
        RoomRequest.getVipMic(AudioRoomManager.getInstance().getRoomId(), new RequestCallback<RoomVipBean>() {
            @Override
            public void onSuccess(RoomVipBean bean) {
                LogUtils.i("vip==" + bean);
                if (bean != null) {
                    getBean = bean;
                    //默认不显示
                    if (bean.getMicName() == null) {
                        setVipVisible(false);
                    } else {
                        setVipVisible(true);
                        ImageUtil.displayUserHeadPic(vipHeadIv, UrlManager.getRealHeadPath(bean.getMicPicUrl()));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Last VIP mic data from loadVipData; null until the first successful load.
     */
    private RoomVipBean getBean;


    /**
     * The single entry point for VIP visibility; setVipViewVisible changes the avatar and its
     * frame together.
     */
    private void setVipVisible(boolean visible) {
        setVipViewVisible(visible);
    }

    private void setVipViewVisible(boolean show) {
        ViewExtensionKt.visible(vipHeadIv, show);
        ViewExtensionKt.visible(vipHeadFrameIv, show);
    }


    /**
     * The camera switch shows only when bShow is true, the user is host and live has started. Its
     * enabled state then follows whether local video is being pushed. For example, a host in a
     * video live room who has not yet started live gets the switch hidden.
     */
    private void setCameraVisibility(boolean bShow) {
        if (bShow && AudioRoomManager.getInstance().isHost() && AudioRoomManager.getInstance().isStartLive()) {
            mSwitchCamera.setVisibility(View.VISIBLE);
            mSwitchCamera.setEnabled(AudioRoomManager.getInstance().isLocalVideoPush());
        } else {
            mSwitchCamera.setVisibility(View.GONE);
        }
        ((View) mSwitchCamera.getParent()).setVisibility(mSwitchCamera.getVisibility()); // its word goes with it
    }

    /**
     * A fresh rank fragment is created for each tap on the contribution number.
     */
    private void showRoomRank() {
        RoomRankFragment roomRankFragment = new RoomRankFragment();
        DialogFragmentExtKt.showAllowingStateLoss(roomRankFragment, getActivity().getSupportFragmentManager(), "roomRank");
    }

    /**
     * A host who is live and in a PK gets the ClosePKRoomTipEvent instead of leaving. Everyone
     * else closes tooltips, posts OpenFinishEvent and reports the close click. Reached from the
     * more button and from the game panel's close button.
     */
    private void closeRoom() {
        if (AudioRoomManager.getInstance().isHost()
                && AudioRoomManager.getInstance().isLiveRoom()
                && AudioRoomManager.getInstance().isStartLive()
                && AudioRoomManager.getInstance().isPKing()) {
            EventBus.getDefault().post(new ClosePKRoomTipEvent());
        } else {
            closeToolTip();
            EventBus.getDefault().post(new OpenFinishEvent());
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomClose"));
        }
    }

    private void closeToolTip() {
        // Broadcasts EVENT_CLOSE_TOOL_TIP with null data.
        EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CLOSE_TOOL_TIP, null));
    }

    private void showAllowingStateLoss() {
        // The guest dialog opens only once room info has been cached; it is reached from the
        // header background and the game panel's ID area.
        if (bean != null) {
            RoomInfoGuestDialog dialog = new RoomInfoGuestDialog();
            DialogFragmentExtKt.showAllowingStateLoss(dialog, getActivity().getSupportFragmentManager(), "RoomInfoGuestDialog");
        }
    }

    /**
     * Posts the game type on the game config event for the host only, which repeats the host check
     * the game bar click already made.
     */
    private void showGameConfigDialog(int gameType) {
        if (AudioRoomManager.getInstance().isHost()) {
            RoomEvent.getRoomGameConfigEvent().post(gameType);
        }
    }

    /**
     * Maps level 0, 1 and 2 to the beginner, intermediate and advanced strings; any other value
     * leaves the text unchanged.
     */
    private void setGameLevel(int level) {
        if (level == 0) {
            mGameLevel.setText(ResourceHelper.getString(R.string.begninner));
        } else if (level == 1) {
            mGameLevel.setText(ResourceHelper.getString(R.string.intermediate));
        } else if (level == 2) {
            mGameLevel.setText(ResourceHelper.getString(R.string.advanced));
        }
    }

    /**
     * Redraws the ID, the lock state and the family entry from the given info; a null argument
     * changes nothing. The parameter shadows the field, so everything here reads the info passed
     * in. This method only ever makes the family row visible.
     */
    private void setUi(RoomInfoBean bean) {
        if (bean != null) {
            if (bean.getComSurfing() != null) {
                tvRoomInfoId.setIdText(bean.getComSurfing(), "#ffffff", false);
                mGameInfoId.setIdText(bean.getComSurfing(), "#ffffff", false);
                // An ID shorter than 7 characters, or one for which AppUtils.judgeContainsLetter
                // returns true, drops the ID icon and gets an "ID:" prefix in the main header. For
                // example, a 5-character ID hides the icon and gets the prefix, while a 7-digit ID
                // that passes the letter check keeps the icon and gets no prefix.
                if (bean.getComSurfing().length() < 7 || AppUtils.judgeContainsLetter(bean.getComSurfing())) {
                    ivID.setVisibility(View.GONE);
                    tvRoomInfoId.setText("ID:" + tvRoomInfoId.getText());
                    mGameInfoId.setText(mGameInfoId.getText());
                } else {
                    ivID.setVisibility(View.VISIBLE);
                }
            }
            setRoomLockState(!TextUtils.isEmpty(bean.getCipher()) && bean.getRoomState() == 2);
            if (!TextUtils.isEmpty(bean.getFamilyName())) {
                llFamily.setVisibility(View.VISIBLE);
                familyTv.setText(bean.getFamilyName());
                // The click handler is attached again on each call and captures the info passed to
                // this call, so it opens the family from the latest info that had a family name.
                RxViewUtils.setOnClickListeners(llFamily, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        FamilyBean familyBean = new FamilyBean();
                        familyBean.setFamily(bean.getFamily());
                        NewFamilyActivity.launch(getActivity(), familyBean);
                    }
                });
            }
        }

    }


    /**
     * Stores the flag for the follow button's click handler, then sets the button's visibility.
     * Hosts never see the button. For everyone else the final visibility comes from the last
     * check: following hides the button, and not following shows it with the "+follow" label.
     */
    private void setFollowBt(boolean follow) {
        isFollow = follow;
        if (AudioRoomManager.getInstance().isHost()) {
            ivRoomInfoFollowJoinBt.setVisibility(View.GONE);
            return;
        }
        if (AudioRoomManager.getInstance().isMember() && follow) {
            ivRoomInfoFollowJoinBt.setVisibility(View.GONE);
        } else {
            ivRoomInfoFollowJoinBt.setVisibility(View.VISIBLE);
        }
        if (follow) {
            ivRoomInfoFollowJoinBt.setVisibility(View.GONE);
        } else {
            ivRoomInfoFollowJoinBt.setText(ResourceHelper.format("+%s", ResourceHelper.getString(R.string.follow)));
            ivRoomInfoFollowJoinBt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reloads the avatar row and counts when connectivity changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetWorkConnectEvent event) {
        //网络状态变化
        loadOnlineData();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_room_info_bg) {
            showAllowingStateLoss();
        } else if (id == R.id.id_room_info_more_bt) {
            closeRoom();
        }
    }

    /**
     * Reloads rewards and online users when the activity is reused; both are skipped once
     * onDestroy has cleared roomViewModel.
     */
    @Override
    public void onNewIntent() {
        super.onNewIntent();
        if (roomViewModel != null) {
            roomViewModel.getRewardData();
            loadOnlineData();
        }
    }

    /**
     * Drops the dialog and view model references this slice holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomModelDialog = null;
        mGameSelectDialog = null;
        if (roomViewModel != null) {
            roomViewModel = null;
        }
    }

    /**
     * Host-only toggle. A room that has a cipher is unlocked by sending an empty password, and a
     * room without one opens the password dialog. Guests, and calls made while bean is null, do
     * nothing.
     */
    private void setRoomLock() {
        if (!AudioRoomManager.getInstance().isHost() || bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getCipher())) {
            String cipher = "";
            lockRoom(bean.getRoomId(), cipher);
        } else {
            showPsdInputDialog();
        }
    }

    /**
     * The host sees the actual cipher as the label; guests and unlocked rooms see the lock room
     * label.
     */
    private void setRoomLockName() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getCipher())) {
            mRoomLockName.setText(R.string.lock_room);
        } else {
            if (AudioRoomManager.getInstance().isHost()) {
                mRoomLockName.setText(bean.getCipher());
            } else {
                mRoomLockName.setText(R.string.lock_room);
            }

        }
    }

    /**
     * On success, saves the password and posts a RoomAttrChangeMessage with state 2 for a
     * non-empty password or 1 for an empty one. It then reloads the noble level and diamond
     * balance and redraws the lock views. Only error 70001 gets a response, a recharge dialog; any
     * other error is silent.
     */
    private void lockRoom(long roomId, String pwd) {
        RoomRequest.setLockRoomCast(roomId, pwd, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                AudioRoomManager.getInstance().setPassword(pwd);
                RoomAttrChangeMessage attrChangeMessage = new RoomAttrChangeMessage();
                RoomContentMessage.setUserBean(attrChangeMessage);
                attrChangeMessage.setRoomState(TextUtils.isEmpty(pwd) ? 1 : 2);
                attrChangeMessage.setRoomStateChange(true);
                EventBus.getDefault().post(attrChangeMessage);
                UserManager.getInstance().loadUserNobel();
                UserManager.getInstance().loadDiamond();

                // The lock views are redrawn from the password just sent, not from bean's cipher.
                setRoomLockState(!TextUtils.isEmpty(pwd));
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 70001) {
                    //基础货币不足
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                    twoButtonDialog.setTitleRes(R.string.balance_less);
                    twoButtonDialog.setContent(ResourceHelper.getString(R.string.balance_less));
                    twoButtonDialog.setSure(R.string.to_recharge, () -> {
                        DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                    });
                    twoButtonDialog.setCancel(R.string.cancel, null);
                    twoButtonDialog.show();
                }
            }
        });
    }

    /**
     * Updates the header lock icon, the game panel lock icon and, through setRoomLockName, the
     * game panel lock label together.
     */
    private void setRoomLockState(boolean isLock) {
        ivRoomLock.setVisibility(isLock ? View.VISIBLE : View.GONE);
        mGameRoomLock.setImageResource(isLock ? R.drawable.room_ic_owner_locked : R.drawable.room_ic_owner_lock);
        setRoomLockName();
    }

    /**
     * The password dialog shows lockRoomPrice, which is 0 until a price arrives. The entered
     * password goes straight to lockRoom for the room in bean at the moment of entry.
     */
    private void showPsdInputDialog() {
        RoomPasswordDialog psdInputDialog = new RoomPasswordDialog(getActivity());
        psdInputDialog.setListener(psd -> {
            lockRoom(bean.getRoomId(), psd);
        });
        psdInputDialog.showFreeOrCast(lockRoomPrice);
        psdInputDialog.show();
    }

    /**
     * Refreshes the avatar row each time the slice resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOnlineData();
    }

    /**
     * Fetches page 1 of in-room users, 50 per page, and replaces the avatar row. With 6 users or
     * fewer the shown count is the list size; above 6 it is the room's total user count from room
     * info. For example, 4 returned users make all three views read 4, while 20 returned with a
     * room count of 137 make them read 137. A null list or an error leaves everything unchanged.
     */
    private void loadOnlineData() {
        RoomRequest.inRoomusers(AudioRoomManager.getInstance().getRoomId() + "", 1, 50, new RequestCallback<BaseListBean<RoomUsersBean>>() {
            @Override
            public void onSuccess(BaseListBean<RoomUsersBean> bean) {
                List<RoomUsersBean> list = bean.getList();
                if (list != null) {
                    adapter.setNewData(list);
                    setOnlineUserShade();
                    if (list.size() > 6) {
                        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
                            tvRoomOnlineOnLookNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
                            gameRoomOnlineNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
                            mPeopleNum.setText(String.valueOf(AudioRoomManager.getInstance().getRoomInfoBean().getRoomUserCount()));
                        }

                    } else {
                        tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
                        gameRoomOnlineNum.setText(String.valueOf(adapter.getData().size()));
                        mPeopleNum.setText(String.valueOf(adapter.getData().size()));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void setOnlineUserShade() {
    }

    /**
     * Fetches the LOCK_ROOM gold price and caches it in SPUtils so the next level-0 lookup starts
     * from it. Missing price info or an error keeps the current value.
     */
    private void loadPrice() {
        RoomRequest.loadPrice(new RequestCallback<StaticResourceBean>() {
            @Override
            public void onSuccess(StaticResourceBean staticResourceBean) {
                PricesBean prices = staticResourceBean.prices;
                if (prices != null && prices.getInfo() != null && prices.getInfo().getLOCK_ROOM() != null) {
                    lockRoomPrice = prices.getInfo().getLOCK_ROOM().getGoldPrice();
                    SPUtils.getInstance().put("LOCK_ROOM", prices.getInfo().getLOCK_ROOM().getGoldPrice());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptBaseEvent(BaseEvent<?> event) {
        // The data casts are unchecked, so each code must carry the matching type: a
        // GameSelectBean for EVENT_SWITCH_GAME and an int for EVENT_SHOW_SELECT.
        switch (event.getCode()) {
            case EventKey.EVENT_SWITCH_GAME:
                GameSelectBean data = (GameSelectBean) event.getData();
                setGameLevel(data.getPlayGrounds().getLevel());
                break;
            case EventKey.EVENT_SHOW_SELECT:
                // State 1 keeps only the host's model button and hides game select and the award.
                // State 2 hides both buttons and shows the award with the stored win chip. Any
                // other state restores the host's buttons and hides the award, and a non-host's
                // game select button is left as it was.
                int state = (int) event.getData();
                if (state == 1) {//开始
                    if (AudioRoomManager.getInstance().isHost()) {
                        mRoomModel.setVisibility(View.VISIBLE);
                    } else {
                        mRoomModel.setVisibility(View.GONE);
                    }
                    mGameSelect.setVisibility(View.GONE);
                    mAwardContainer.setVisibility(View.GONE);
                } else if (state == 2) {//结束
                    mRoomModel.setVisibility(View.GONE);
                    mGameSelect.setVisibility(View.GONE);
                    int winMaxChip = AudioRoomManager.getInstance().getWinChip();
                    mAwardNum.setText(String.valueOf(winMaxChip));
                    mAwardContainer.setVisibility(View.VISIBLE);
                } else {
                    if (AudioRoomManager.getInstance().isHost()) {
                        mRoomModel.setVisibility(View.VISIBLE);
                        mGameSelect.setVisibility(View.VISIBLE);
                    } else {
                        mRoomModel.setVisibility(View.GONE);
                    }
                    mAwardContainer.setVisibility(View.GONE);
                }
                ((View) mRoomModel.getParent()).setVisibility(mRoomModel.getVisibility()); // their words go with them
                ((View) mGameSelect.getParent()).setVisibility(mGameSelect.getVisibility());
                break;

            case EventKey.EVENT_SHOW_SELECT_DIALOG:
                showGameSelectDialog();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLive(OpenLiveEvent event) {
        // Shows the camera switch and its container only for a host in a live room; its enabled
        // state comes from VideoEnableEvent.
        if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isHost()) {
            mSwitchCamera.setVisibility(View.VISIBLE);
            ((View) mSwitchCamera.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLive(CloseLiveEvent event) {
        // Hides the camera switch when live ends.
        mSwitchCamera.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoEnable(VideoEnableEvent event) {
        // Enables or disables the camera switch to match the event.
        mSwitchCamera.setEnabled(event.getEnable());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intoRoom(RoomJoinMessage message) {
        // Plays the join sound only if the user enabled visitor alerts.
        LogUtils.d("roomInfoSlice -->" + message.getUserCount());
        if (UserManager.getInstance().notificationRoomVisitorAlert()) {
             SoundUtils.getInstance().playSound(SoundUtils.SOUND_JOIN_ROOM);
        }
        // Copies from the message only the fields the avatar row and the user card need.
        RoomUsersBean roomUsersBean = new RoomUsersBean(false, "");
        roomUsersBean.setUserId(message.userId);
        roomUsersBean.setHeadPicUrl(message.headPic);
        roomUsersBean.setSex(message.sex);
        roomUsersBean.setRoomId(message.roomId);
        roomUsersBean.setNickName(message.nickName);
        roomUsersBean.dressBean = message.getDressInfo();
        if (adapter != null) {
            // The joiner is added unless an equal entry is already present; contains relies on
            // RoomUsersBean's own equals.
            boolean contains = adapter.getData().contains(roomUsersBean);
            if (!contains) {
                adapter.addData(roomUsersBean);
                setOnlineUserShade();
            }

            // Uses the same count rule as loadOnlineData, except that above 6 avatars the
            // message's user count is used. The chosen count is also written into the shared
            // RoomInfoBean so later reads of getRoomUserCount see it.
            if (adapter.getData().size() > 6) {
                tvRoomOnlineOnLookNum.setText(String.valueOf(message.getUserCount()));
                gameRoomOnlineNum.setText(String.valueOf(message.getUserCount()));
                mPeopleNum.setText(String.valueOf(message.getUserCount()));
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                if (roomInfoBean != null) {
                    roomInfoBean.setRoomUserCount(message.getUserCount());
                }
            } else {
                tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
                gameRoomOnlineNum.setText(String.valueOf(adapter.getData().size()));
                mPeopleNum.setText(String.valueOf(adapter.getData().size()));
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                if (roomInfoBean != null) {
                    roomInfoBean.setRoomUserCount(adapter.getData().size());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockEvent(LockRoomEvent event) {
        setRoomLockState(event.isLock);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outRoom(RoomOutMessage message) {
        // Removes only the first avatar whose user id matches the leaver, then applies the same
        // 6-avatar count rule as intoRoom and stores the result in the shared RoomInfoBean. For
        // example, 6 avatars with one leaving show 5.
        for (int i = 0; i < adapter.getData().size(); i++) {
            RoomUsersBean roomUsersBean = adapter.getData().get(i);
            if (roomUsersBean.getUserId() == message.getUserId()) {
                LogUtils.i("有人退出房间====" + roomUsersBean.getUserId());
                adapter.remove(i);
                setOnlineUserShade();
                break;
            }
        }

        if (adapter.getData().size() > 6) {
            tvRoomOnlineOnLookNum.setText(String.valueOf(message.getUserCount()));
            gameRoomOnlineNum.setText(String.valueOf(message.getUserCount()));
            mPeopleNum.setText(String.valueOf(message.getUserCount()));
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                roomInfoBean.setRoomUserCount(message.getUserCount());
            }
        } else {
            tvRoomOnlineOnLookNum.setText(String.valueOf(adapter.getData().size()));
            gameRoomOnlineNum.setText(String.valueOf(adapter.getData().size()));
            mPeopleNum.setText(String.valueOf(adapter.getData().size()));
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                roomInfoBean.setRoomUserCount(adapter.getData().size());
            }
        }
    }

    /**
     * vip麦位显示
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVipShow(RoomVipMicMessage message) {
        // Enabling the VIP mic reloads the VIP data; disabling hides the avatar and frame and
        // leaves getBean as it was.
        if (message.isVipMic()) {
            //显示设置为True
            loadVipData();
        } else {
            setVipVisible(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(ShowWinnerEvent event) {
        // The settings button's visibility is checked again when a winner is shown.
        setSetBtnVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(ShowMemberDialogEvent event) {
        // Returns early when the activity is finishing, when there is no room info, or when the
        // room has no member info.
        if (getActivity().isFinishing()) {
            return;
        }

        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
        if (roomInfoBean == null) {
            return;
        }
        RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();

        if (memberBean == null) {
            return;
        }
        JoinMemberDialog dialog = new JoinMemberDialog(getActivity());
        // The membership cost comes from the room's member bean.
        dialog.setMoney(memberBean.getCost());
        dialog.setContent(getActivity().getString(R.string.only_member_can_up_mic));
        dialog.setSure(R.string.sure, () -> {
            // The view model is fetched from the activity again rather than from the field, so
            // confirming still works after onDestroy has cleared the field.
            RoomViewModel roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
            roomViewModel.joinMember(AudioRoomManager.getInstance().getRoomId());
        });
        dialog.setCancel(R.string.cancel, null);
        dialog.show();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveReceive(ShowReceiveTip tip) {
        // Receiving the reward hides the tip; a false flag leaves it as it is.
        if (tip.isReceive) {
            ivRewardTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void suddenGameState(SuddenGameStateEvent event) {
        // Only state 2 updates the award label with the event's win amount; other states are
        // ignored here.
        if (event.getState() == 2) {
            mAwardNum.setText(String.valueOf(event.getWinMaxChip()));
        }
    }

    /**
     * 收到周贡献值变化监听事件
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void valueChange(RoomWeekContributionChangeMessage message) {
        // Hands the new weekly contribution value to AudioRoomManager.
        AudioRoomManager.getInstance().WeekContribution(message.contribution);
    }

    /**
     * Static, so it holds no reference to the slice; each row shows only the user's head picture
     * from the resolved URL.
     */
    static class MyAdapter extends BaseQuickAdapter<RoomUsersBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomUsersBean item) {
            ImageUtil.displayUserHeadPic((NiceImageView) helper.getView(R.id.iv_room_info), UrlManager.getRealHeadPath(item.getHeadPicUrl()));
        }
    }

}
