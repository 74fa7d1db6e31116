/*
 * Lays out and switches the overlay pieces of a room screen on top of SliceFragment. createSlices
 * builds eleven slices and keeps each in a field. layoutSlice gives each slice its first
 * ConstraintSet anchors, and setChatSlice later rebuilds the chat, mic and rocket-box constraints
 * whenever the room type changes. Visibility and layout are then driven by LiveData observers set
 * up after init, by EventBus subscriptions for live, preview, mic-model and room-type events, and
 * by a root touch listener that hands taps to RoomActivity in live rooms. New-intent and
 * keyboard-offset callbacks from the activity are forwarded down to the slices.
 */
package com.fenmelor.room.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.fenmelor.base.CloseLiveEvent;
import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.PreviewCloseEvent;
import com.fenmelor.base.PreviewOpenEvent;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.slice.RoomBottomBarSlice;
import com.fenmelor.room.slice.RoomChatSlice;
import com.fenmelor.room.slice.RoomGameRuleButtonSlice;
import com.fenmelor.room.slice.RoomHideMicSlice;
import com.fenmelor.room.slice.RoomIntoGiftSlice;
import com.fenmelor.room.slice.RoomIntoSlice;
import com.fenmelor.room.slice.RoomMicExpandButtonSlice;
import com.fenmelor.room.slice.RoomMicSlice;
import com.fenmelor.room.slice.RoomRightBottomSlice;
import com.fenmelor.room.slice.RoomRocketBoxSlice;
import com.fenmelor.room.slice.RoomUpMicApplyBtnSlice;
import com.fenmelor.room.utils.RoomGameUtil;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.base.fragment.SliceFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData;
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicModelChangeData;
import com.lee.module_base.base.rongCloud.ws.message.RoomVideoApplyMicModelSwitchMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;

import app.live.LiveRoomManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Pair;

/**
 * 房间界面
 */
public class RoomFragment extends SliceFragment<RoomActivity> {

    /**
     * The slice fields are assigned only in createSlices. layoutSlice and every handler below find
     * and drive slices through these fields, so they stay null until that method has run.
     */
    private RoomMicSlice roomMicSlice; //麦位Slice
    private RoomGameRuleButtonSlice gameRuleSlice;//规则
    private RoomBottomBarSlice bottomBarSlice;//底部工具栏
    private RoomChatSlice chatSlice;
    private RoomMicExpandButtonSlice roomMicExpandButtonSlice;//展开/收起麦位
    private RoomHideMicSlice roomHideMicSlice;//收起麦位按钮
    private RoomIntoSlice roomIntoSlice;//入场动画
    private RoomRightBottomSlice roomRightBottomSlice;//右下角按钮
    private RoomUpMicApplyBtnSlice roomUpMicApplyBtnSlice; //打开申请上麦按钮
    private RoomRocketBoxSlice roomRocketBoxSlice;//飞屏
    private RoomIntoGiftSlice roomIntoGiftSlice;//礼物特效
    /**
     * Both spaces are looked up from the root layout in onInit. setChatSlice checks them for null
     * before anchoring the chat slice to them, while the game branch of layoutSlice uses
     * mGameTopSpace directly.
     */
    private Space space;//聊天slince 顶部 参考点
    private Space mGameTopSpace; //游戏slince 顶部 参考点


    @NonNull
    @Override
    protected List<BaseSlice> createSlices() {
        // Each slice is built once and kept in its field, because layoutSlice matches slices
        // against these same instances with equals and reads their ids when anchoring other
        // slices.
        List<BaseSlice> slices = new ArrayList<>();

        roomMicSlice = new RoomMicSlice();
        gameRuleSlice = new RoomGameRuleButtonSlice();
        bottomBarSlice = new RoomBottomBarSlice();
        chatSlice = new RoomChatSlice();
        roomMicExpandButtonSlice = new RoomMicExpandButtonSlice();
        roomHideMicSlice = new RoomHideMicSlice();
        roomIntoSlice = new RoomIntoSlice();
        roomRightBottomSlice = new RoomRightBottomSlice();
        roomUpMicApplyBtnSlice = new RoomUpMicApplyBtnSlice();
        roomRocketBoxSlice = new RoomRocketBoxSlice();
        roomIntoGiftSlice = new RoomIntoGiftSlice();

        slices.add(roomMicSlice);
        slices.add(gameRuleSlice);
        slices.add(bottomBarSlice);
        slices.add(chatSlice);
        slices.add(roomMicExpandButtonSlice);
        slices.add(roomHideMicSlice);
        slices.add(roomIntoSlice);
        slices.add(roomRocketBoxSlice);
        slices.add(roomRightBottomSlice);
        slices.add(roomIntoGiftSlice);
        slices.add(roomUpMicApplyBtnSlice);

        return slices;
    }

    /**
     * Called per slice with that slice's view id. Parent-relative anchors use id 0, which is
     * ConstraintSet.PARENT_ID. Each branch adds only the constraints for one slice, and any slice
     * not matched here keeps the defaults set by the base class. Later room-type switches do not
     * come back here; they go through setChatSlice instead.
     */
    @Override
    protected void layoutSlice(BaseSlice slice, ConstraintSet constraintSet, int sliceId, int containId) {
        if (slice.equals(roomMicSlice)) {
            // The mic area is pinned to the parent's top, and the chat and hide-mic slices hang
            // below it in later steps.
            constraintSet.connect(sliceId, ConstraintSet.TOP, 0, ConstraintSet.TOP);
        }
        if (slice.equals(gameRuleSlice)) {
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            // The rule button sits at the bottom-right corner, lifted 54dp above the parent's
            // bottom edge, which clears the bottom bar area.
            constraintSet.setMargin(sliceId, ConstraintSet.BOTTOM, ScreenUtil.dp2px(54));
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);
        }
        if (slice.equals(roomMicExpandButtonSlice)) {
            // The expand/collapse button shares its top edge with the chat slice, so it moves
            // whenever setChatSlice repositions the chat.
            constraintSet.connect(sliceId, ConstraintSet.TOP, chatSlice.getId(), ConstraintSet.TOP);
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);
        }
        if (slice.equals(bottomBarSlice)) {
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        }
        if (slice.equals(chatSlice)) {
            // In game rooms the chat is stretched between the game top space and the bottom bar,
            // with no explicit height here; setChatSlice later fixes it at 160dp. Every other room
            // type gets a 300dp chat sitting on the bottom bar with no top anchor.
            if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_GAME) {
                constraintSet.connect(sliceId, ConstraintSet.TOP, mGameTopSpace.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(sliceId, ConstraintSet.BOTTOM, bottomBarSlice.getId(), ConstraintSet.TOP);
            } else {
                constraintSet.connect(sliceId, ConstraintSet.BOTTOM, bottomBarSlice.getId(), ConstraintSet.TOP);
                constraintSet.constrainHeight(sliceId, ScreenUtil.dp2px(300));
            }

        }
        if (slice.equals(roomRocketBoxSlice)) {
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            // The fly-screen sits 280dp above the bottom in non-game rooms and 60dp in game rooms.
            // setChatSlice refines this later and uses 200dp for video-live rooms.
            if (AudioRoomManager.getInstance().getRoomType() != AudioRoomManager.ROOM_MIC_GAME) {
                constraintSet.setMargin(sliceId, ConstraintSet.BOTTOM, ScreenUtil.dp2px(280));
            } else {
                constraintSet.setMargin(sliceId, ConstraintSet.BOTTOM, ScreenUtil.dp2px(60));
            }

            constraintSet.connect(sliceId, ConstraintSet.START, 0, ConstraintSet.START);
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);

        }

        if (slice.equals(roomUpMicApplyBtnSlice)) {
            // The apply-to-mic button stacks directly on top of the right-bottom buttons with a
            // 10dp gap. If those buttons change position or are hidden, this button follows them.
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, roomRightBottomSlice.getId(), ConstraintSet.TOP);
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);
            constraintSet.setMargin(roomUpMicApplyBtnSlice.getId(), ConstraintSet.BOTTOM, ScreenUtil.dp2px(10));
        }

        if (slice.equals(roomIntoSlice)) {
            constraintSet.connect(sliceId, ConstraintSet.TOP, chatSlice.getId(), ConstraintSet.TOP);
            // Constraining both the top and the bottom to the chat's top edge centers the entrance
            // animation vertically on that edge, spanning the full width.
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, chatSlice.getId(), ConstraintSet.TOP);
            constraintSet.connect(sliceId, ConstraintSet.START, 0, ConstraintSet.START);
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);
        }

        if (slice.equals(roomIntoGiftSlice)) {
            constraintSet.connect(sliceId, ConstraintSet.TOP, 0, ConstraintSet.TOP);
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        }

        if (slice.equals(roomHideMicSlice)) {
            // The hide-mic area fills the region from the mic slice's bottom edge down to the
            // parent's bottom.
            constraintSet.connect(sliceId, ConstraintSet.TOP, roomMicSlice.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        }

        if (slice.equals(roomRightBottomSlice)) {
            // The right-bottom buttons sit above the bottom bar at the end edge, and the
            // apply-to-mic button is anchored above them.
            constraintSet.connect(sliceId, ConstraintSet.BOTTOM, bottomBarSlice.getId(), ConstraintSet.TOP);
            constraintSet.connect(sliceId, ConstraintSet.END, 0, ConstraintSet.END);
        }

    }

    @Override
    protected void onInit() {
        // Both spaces come from the fragment's root layout. registerEvent runs after the lookups
        // so the handlers that call setChatSlice can find them.
        space = getRootView().findViewById(R.id.room_space);
        mGameTopSpace = getRootView().findViewById(R.id.game_chat_space);
        registerEvent();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onInited() {

        //处理触摸事件
        getRootView().setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN is acted on. Raw coordinates are screen-absolute, so RoomActivity
            // receives the tap position regardless of which view got it. The listener always
            // returns false, so the touch keeps its normal handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //直播房时把按下的坐标转交给RoomActivity处理点击
                if (AudioRoomManager.getInstance().isLiveRoom() && AppUtils.isContextValid(requireActivity())) {
                    ((RoomActivity) requireActivity()).performClick(event.getRawX(), event.getRawY());
                }
            }
            // 返回 false 不会截断，返回 true 则事件将被截断
            return false;
        });

        // These three slices start hidden in every room type. For the rule button and the
        // right-bottom buttons, showOrHide decides the final state once the room-to-game LiveData
        // fires.
        roomHideMicSlice.hide(false);
        gameRuleSlice.hide(false);
        roomIntoGiftSlice.hide(false);
        // In live rooms the mic area is shown only while video mic-apply is open, and the expand
        // button is always hidden. Both room kinds then rebuild constraints for the current room
        // type.
        if (AudioRoomManager.getInstance().isLiveRoom()) {
            setChatSlice(AudioRoomManager.getInstance().getRoomType());
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                roomMicSlice.show();
            } else {
                roomMicSlice.hide();
            }
            roomMicExpandButtonSlice.hide();

        } else {
            //语音房处理
            setChatSlice(AudioRoomManager.getInstance().getRoomType());
        }
        // Observers are attached after the first layout pass, so any value they deliver
        // immediately reapplies visibility and constraints on top of it.
        initObserver();
    }

    private void initObserver() {
        // Observers use the activity as lifecycle owner, so they stay active for as long as the
        // activity does, not just the fragment's view.
        AudioRoomManager.getInstance().roomInfoLiveData.observe(requireActivity(), new Observer<RoomInfoBean>() {
            @Override
            public void onChanged(RoomInfoBean roomInfoBean) {
                // This mirrors the branching of changeRoomType. Non-video rooms always show the
                // mic area and the expand button. Video-live rooms show the mic area only when
                // mic-apply is open.
                if (roomInfoBean.getRoomType() != AudioRoomManager.ROOM_VIDEO_LIVE) {
                    roomMicSlice.show();
                    roomMicExpandButtonSlice.show();
                    setChatSlice(roomInfoBean.getRoomType());
                } else {
                    if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                        roomMicSlice.show();
                    } else {
                        roomMicSlice.hide();
                    }
                    roomMicExpandButtonSlice.hide();
                    setChatSlice(roomInfoBean.getRoomType());
                }
                //游戏处理
                if (roomInfoBean.getRoomType() == AudioRoomManager.ROOM_MIC_GAME && roomInfoBean.getGameStateBean() != null) {
                    // Before the room info is passed on, the game-state bean is stamped with the
                    // room's type. Any non-game room, or a game room without a game-state bean,
                    // clears the game config instead.
                    RoomGameUtil.INSTANCE.setGameState(roomInfoBean.getGameStateBean().getState());
                    roomInfoBean.getGameStateBean().setRoomType(roomInfoBean.getRoomType());
                    RoomGameUtil.INSTANCE.setRoomToGameChanged(roomInfoBean);
                } else {
                    RoomGameUtil.INSTANCE.clearGameTypeConfig();
                }
                // After every room-info update, the background slice is asked to refresh with the
                // tagged pair (2, roomInfoBean).
                KtUtilsKt.RoomBgSlice_Refresh.post(new Pair<>(2, roomInfoBean));
            }
        });
        // Each room-to-game update drives showOrHide with the delivered room type.
        RoomGameUtil.INSTANCE.getRoomToGameLiveData().observe(getActivity(),new Observer<RoomInfoBean>() {
            @Override
            public void onChanged(RoomInfoBean roomInfoBean) {
                showOrHide(roomInfoBean.getRoomType());
            }
        });
        KtUtilsKt.ROOM_UP_MIC_MODEL_CHANGE_EVENT.observe(getActivity(), data -> {
            // The new apply-mic model is written back into the shared room info first, so later
            // readers of AudioRoomManager see it.
            int applyMicModel = data.getApplyMicModel();
            AudioRoomManager.getInstance().getRoomInfoBean().setApplyMicModel(applyMicModel);
            // Only model 2 can show the apply button, and only outside 35-mic, game and video-live
            // rooms. For example, model 2 in a game room hides it, and model 1 in any room hides
            // it.
            if (applyMicModel == 2) {
                if (!KtUtils.is35MicOrGame() && !KtUtils.isVideoLive()) {//35麦房、游戏房和视频直播不显示申请上麦按钮
                    roomUpMicApplyBtnSlice.show();
                } else {
                    roomUpMicApplyBtnSlice.hide();
                }
            } else {
                roomUpMicApplyBtnSlice.hide();
            }
        });
        // Value 2 hides the apply-to-mic button and value 3 shows it; any other value leaves it
        // unchanged.
        KtUtilsKt.ROOM_SLICE_OPEN_EVENT.observe(getActivity(), integer -> {
            if (roomUpMicApplyBtnSlice != null) {
                if (integer == 2) {
                    roomUpMicApplyBtnSlice.hide();
                } else if (integer == 3) {
                    roomUpMicApplyBtnSlice.show();
                }
            }
        });
    }

    /**
     * Rebuilds the root layout's constraints for the given room type. The steps are: clone the
     * live constraints, clear the old anchors of the chat and mic slices, connect the new ones,
     * adjust the rocket-box margin, then apply everything to the root in one pass.
     */
    private void setChatSlice(int roomType) {
        // 创建新的ConstraintSet对象
        ConstraintSet constraintSet = new ConstraintSet();
        // 获取要修改约束的视图对象
        ConstraintLayout rootView = getRootView();
        // ConstraintSet.clone requires every child of the layout to have an id, so children
        // without one get a generated id before cloning.
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootView.getChildAt(i);
            if (child != null && child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
        }
        // 将现有的约束信息复制到新的ConstraintSet对象中
        constraintSet.clone(rootView);
        //房间类型15：聊天高度300，下边约束到父布局
        if (roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
            // The old top and bottom anchors are cleared first. Otherwise anchors from a previous
            // room type, such as the bottom-bar anchor, would remain alongside the new ones.
            if (chatSlice != null && chatSlice.getRootView() != null) {
                constraintSet.clear(chatSlice.getId(), ConstraintSet.TOP);
                constraintSet.clear(chatSlice.getId(), ConstraintSet.BOTTOM);
                //容错处理，space可能为空
                if (space != null)
                    constraintSet.connect(chatSlice.getId(), ConstraintSet.TOP, space.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(chatSlice.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                constraintSet.constrainHeight(chatSlice.getId(), ScreenUtil.dp2px(300));
            }


            // With video mic-apply open, the mic area fills the full width from the parent's top
            // down to the right-bottom buttons. Height 0 means its size comes from those anchors.
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                if (roomMicSlice != null && roomMicSlice.getRootView() != null) {
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.TOP);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.BOTTOM);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.START);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.END);

                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.START, 0, ConstraintSet.START);

                    if (roomRightBottomSlice != null && roomRightBottomSlice.getRootView() != null) {
                        constraintSet.connect(roomMicSlice.getId(), ConstraintSet.BOTTOM, roomRightBottomSlice.getId(), ConstraintSet.TOP);
                    }
                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.END, 0, ConstraintSet.END);

                    constraintSet.constrainHeight(roomMicSlice.getId(), 0);
                }
            }

        } else if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
            // In game rooms the chat lies between the game top space and the bottom bar at a fixed
            // 160dp. Each anchor is added only when its target exists.
            if (chatSlice != null && chatSlice.getRootView() != null) {
                constraintSet.clear(chatSlice.getId(), ConstraintSet.TOP);
                constraintSet.clear(chatSlice.getId(), ConstraintSet.BOTTOM);
                //容错处理，mGameTopSpace可能为空
                if (mGameTopSpace != null)
                    constraintSet.connect(chatSlice.getId(), ConstraintSet.TOP, mGameTopSpace.getId(), ConstraintSet.BOTTOM);
                if (bottomBarSlice != null && bottomBarSlice.getRootView() != null)
                    constraintSet.connect(chatSlice.getId(), ConstraintSet.BOTTOM, bottomBarSlice.getId(), ConstraintSet.TOP);
                constraintSet.constrainHeight(chatSlice.getId(), ScreenUtil.dp2px(160));
            }

        } else {
            // If the mic slice has no view, nothing is changed for the chat or mic here, and the
            // constraints from the previous room type stay in place.
            if (chatSlice != null && chatSlice.getRootView() != null) {
                if (roomMicSlice != null && roomMicSlice.getRootView() != null) {
                    constraintSet.clear(chatSlice.getId(), ConstraintSet.TOP);
                    constraintSet.clear(chatSlice.getId(), ConstraintSet.BOTTOM);
                    // Here the chat fills the space from 4dp below the mic slice to the bottom
                    // bar.
                    constraintSet.constrainHeight(chatSlice.getId(), 0);
                    constraintSet.connect(chatSlice.getId(), ConstraintSet.TOP, roomMicSlice.getId(), ConstraintSet.BOTTOM);
                    constraintSet.setMargin(chatSlice.getId(), ConstraintSet.TOP, ScreenUtil.dp2px(4));
                    constraintSet.connect(chatSlice.getId(), ConstraintSet.BOTTOM, bottomBarSlice.getId(), ConstraintSet.TOP);

                    // The mic slice's four anchors are cleared so that the video-live bottom
                    // anchor to the right-bottom buttons does not carry over. It is then pinned to
                    // the top and to the full width.
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.TOP);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.BOTTOM);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.START);
                    constraintSet.clear(roomMicSlice.getId(), ConstraintSet.END);

                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.START, 0, ConstraintSet.START);
                    constraintSet.connect(roomMicSlice.getId(), ConstraintSet.END, 0, ConstraintSet.END);
                    constraintSet.constrainHeight(roomMicSlice.getId(), 0);
                }
            }
        }

        // The bottom margin follows the room type: 60dp for game rooms, 200dp for video-live rooms
        // and 280dp for all others, converted to px by ScreenUtil.dp2px.
        if (roomRocketBoxSlice != null && roomRocketBoxSlice.getRootView() != null) {
            if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
                constraintSet.setMargin(roomRocketBoxSlice.getId(), ConstraintSet.BOTTOM, ScreenUtil.dp2px(60));
            } else if (roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
                constraintSet.setMargin(roomRocketBoxSlice.getId(), ConstraintSet.BOTTOM, ScreenUtil.dp2px(200));
            } else {
                constraintSet.setMargin(roomRocketBoxSlice.getId(), ConstraintSet.BOTTOM, ScreenUtil.dp2px(280));
            }
        }
        // 应用修改后的约束信息
        constraintSet.applyTo(rootView);
    }

    /**
     * Game rooms swap the right-bottom buttons for the rule button, and other room types do the
     * reverse.
     */
    private void showOrHide(int roomType) {
        if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
            gameRuleSlice.show(false);
            roomRightBottomSlice.hide(false);
            // The game-room flag is persisted in SPUtils under "IS_GAME_ROOM", true or false, so
            // it is rewritten on every call.
            SPUtils.getInstance().put("IS_GAME_ROOM", Boolean.TRUE);
            if (AudioRoomManager.getInstance().isHost()) {
                // For the host, entering a game room resets RoomGameUtil.isChangeGameConfig to
                // false.
                RoomGameUtil.isChangeGameConfig = false;
            }
        } else {
            gameRuleSlice.hide(false);
            roomRightBottomSlice.show(false);
            SPUtils.getInstance().put("IS_GAME_ROOM", Boolean.FALSE);
        }
    }

    /**
     * Only the host reacts to a live close: the voice-room mic and expand button come back, the
     * layout is rebuilt for the current type, and the live preview is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLive(CloseLiveEvent event) {
        if (AudioRoomManager.getInstance().isHost()) {
            roomMicSlice.show();
            roomMicExpandButtonSlice.show();
            setChatSlice(AudioRoomManager.getInstance().getRoomType());
            LiveRoomManager.getInstance().stopPreview();
        }
    }

    /**
     * Opening a live broadcast hides the expand button and shows the mic area only if video
     * mic-apply is open, then reapplies the layout for the current room type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLive(OpenLiveEvent event) {
        //设置视频连麦 则显示麦位
        if (AudioRoomManager.getInstance().isOpenVideoApply()) {
            roomMicSlice.show();
        } else {
            roomMicSlice.hide();
        }
        roomMicExpandButtonSlice.hide();
        setChatSlice(AudioRoomManager.getInstance().getRoomType());
    }

    /**
     * Only preview type 1 hides the mic area and the expand button; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPreviewLive(PreviewOpenEvent event) {
        if (event.getType() == 1) {
            roomMicSlice.hide();
            roomMicExpandButtonSlice.hide();
        }
    }

    /**
     * Outside live rooms, closing a preview restores the mic area and the expand button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePreviewLive(PreviewCloseEvent event) {
        //直播关闭后，如果不是在直播房间，则显示语音房的麦
        if (!AudioRoomManager.getInstance().isLiveRoom()) {
            roomMicSlice.show();
            roomMicExpandButtonSlice.show();
            int roomType = AudioRoomManager.getInstance().getRoomType();
        }

    }

    /**
     * Non-live rooms ignore this message. In live rooms, turning apply on shows the mic area and
     * reloads room info, while turning it off hides the mic area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomVideoApplyMicModelSwitchMessage(RoomVideoApplyMicModelSwitchMessage message) {
        if (AudioRoomManager.getInstance().isLiveRoom()) {
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                roomMicSlice.show();
                //开启连麦模式后刷新房间信息
                AudioRoomManager.getInstance().loadRoomInfo2();
            } else {
                roomMicSlice.hide();
            }
        }
    }

    /**
     * Uses the room type carried by the event rather than the one stored in AudioRoomManager, both
     * for visibility and for setChatSlice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomType(MasterChangeRoomTypeData eventBase) {
        if (eventBase.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE) {
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                roomMicSlice.show();
            } else {
                roomMicSlice.hide();
            }
            roomMicExpandButtonSlice.hide();
            setChatSlice(eventBase.getRoomType());
        } else {
            roomMicSlice.show();
            int roomType = eventBase.getRoomType();
            roomMicExpandButtonSlice.show();
            setChatSlice(eventBase.getRoomType());
        }
    }

    /**
     * Called by the host activity. It forwards the new intent to every slice in list order and
     * does nothing when the base class has no slice list.
     */
    public void onNewIntent() {
        List<BaseSlice> list = getSliceList();
        if (list != null) {
            for (BaseSlice k : list) {
                k.onNewIntent();
            }
        }
    }

    /**
     * Only the bottom bar reacts to keyboard movement; the call is skipped if createSlices has not
     * yet created it.
     */
    public void onOffset(int keyboardHeight, int offset) {
        if (bottomBarSlice != null) bottomBarSlice.onOffset(keyboardHeight, offset);
    }
}
