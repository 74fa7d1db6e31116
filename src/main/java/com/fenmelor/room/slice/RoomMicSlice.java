/*
 * Runs the room's seat grid, a RecyclerView of MicInfo entries from AudioRoomManager, plus a PK
 * header with red and blue scores, a countdown and heart buttons. initData registers for EventBus,
 * builds the grid and PK views through initMic, then attaches LiveData observers. Later updates
 * arrive as main-thread EventBus events or LiveData posts that patch one seat with setData or
 * reload all seats with setNewData. Gift, emoji and combo-bomb effects play on seat ViewHolders
 * found by the user id each item view keeps as its tag. Shared state includes the PK flags,
 * isShow15MicPKLayout, RoomMicOperation's static layout settings, the gift queue and two static
 * lists.
 */
package com.fenmelor.room.slice;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.SuddenRoomGameStateRefreshEvent;
import com.fenmelor.room.R;
import com.fenmelor.room.RoomMicOperation;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.BugFixGridLayoutManager;
import com.fenmelor.room.adapter.RoomMicsAdapter;
import com.fenmelor.room.bean.SendGiftBean;
import com.fenmelor.room.bean.SoulGemUpDataImageEvent;
import com.fenmelor.room.bean.event.CloseRoomDressUpEvent;
import com.fenmelor.room.bean.event.GiftDynamicEvent;
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent;
import com.fenmelor.room.bean.event.RoomPagerChangeResultEvent;
import com.fenmelor.room.dialog.RoomInviteMicDialog;
import com.fenmelor.room.dialog.UpMicGuideDialog;
import com.fenmelor.room.dialog.VideoRoomInviteMicDialog;
import com.fenmelor.room.module_bean.RoomEvent;
import com.fenmelor.room.utils.AnimUtils;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.room.view.GiftFlyView;
import com.fenmelor.room.view.MicViewHolder;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.fenmelor.util.CountDown;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.lee.module_base.api.bean.event.MicChangeEvent;
import com.lee.module_base.api.bean.event.RoomAttrShowChangeEvent;
import com.lee.module_base.api.bean.event.RoomMicHotChangeEvent;
import com.lee.module_base.api.bean.event.RoomMicHotResetEvent;
import com.lee.module_base.api.bean.event.RoomMicNumberHotResetEvent;
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.MicStateBean;
import com.lee.module_base.api.bean.room.PkRoomStatus;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.sud.SudReadyBean;
import com.lee.module_base.api.bean.sud.SuddenGameStateEvent;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.custom.MicItemAnimator;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.GameManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.FsCheckManager;
import com.lee.module_base.base.rongCloud.ws.message.ApplyUpMicModelCancelMic;
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGifCombMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomInviteMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLoveShowHideData;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomVideoApplyMicModelSwitchMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKResultMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKStartMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.CrashAnalyticsUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ThreadUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.arrow.SimpleTooltip;
import com.lee.module_base.view.arrow.SimpleTooltipUtils;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.MicGridSpacesItemDecoration;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

import app.live.LiveRoomManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;

import kotlin.Pair;
import kotlin.Triple;

public class RoomMicSlice extends BaseSlice<RoomActivity> implements Consumer<View> {

    private RecyclerView micsContainer;

    private RoomMicsAdapter mRoomMicsAdapter;

    /**
     * Static, so it is shared by every instance and kept after this slice goes away until clear()
     * runs. showBomb fills it with the holders the combo wheel steps through, in the order of
     * AudioRoomManager's shown seats, and playCombWheel and playComb index into it modulo its
     * size.
     */
    private static List<MicViewHolder> combWheelList = new ArrayList<>();
    /**
     * Combo messages waiting for their wheel to finish. receiverGifComb adds each new one, and
     * playComb flags them all isAddChat, re-posts them and empties the list in one go.
     */
    private static List<RoomGifCombMessage> events = new ArrayList<>();

    /**
     * Replaced each time RoomMicOperation.micInitRecyclerView builds a new manager.
     * micShrinkExpend, mic15PKLayout, toggleMicModeLayout and toggleRoomTypeRefresh all act on
     * whichever manager is stored here, so every rebuild must write its result back to this field.
     */
    private BugFixGridLayoutManager mGridLayoutManager;

    /**
     * Created on the first invite and reused afterwards; inviteMic picks this one or the video
     * variant below by whether the video line is open, and onNewIntent dismisses whichever is
     * showing.
     */
    private RoomInviteMicDialog roomInviteMicDialog;
    private VideoRoomInviteMicDialog videoRoomInviteMicDialog;

    /**
     * 收缩、展开的ImageView
     */
    private ImageView footerControllView;

    private ImageView llBlue;
    private LinearLayout llRed;
    private FrameLayout llBgFight;
    private LinearLayout llCountTime;
    private SVGAImageView heartUpRed;
    private SVGAImageView heartUpBlue;
    private SVGAImageView midWhite;
    private ClickImageView ivHeartRed;
    private ClickImageView ivHeartBlue;
    private TextView tvNumRed;
    private TextView tvNumBlue;
    private TextView tvCountTime;
    private CountDown countDownTimer;
    /**
     * Latest PK status taken from roomInfoLiveData; null means the room info carried none, which
     * hides the PK header.
     */
    private PkRoomStatus pkRoomBean;

    /**
     * Log tag shared by most of this slice's debug output.
     */
    private static final String VIDEOLINEAPPLYTAG = "VideoLineApply";

    /**
     * 计算蓝色背景的宽
     *
     * @return boolean
     */
    private boolean checkBlueBgWidth() {
        // Caches the first non-zero width of the blue background. Before the first layout pass
        // getWidth returns 0, so the method returns false and setProgress waits for layout
        // instead. Once a width is stored it is not re-read by this check, so later size changes
        // are not picked up here.
        if (blueBgWidth == 0) {
            blueBgWidth = llBlue.getWidth();
        }
        if (blueBgWidth > 0) {
            return true;
        }
        return false;
    }

    private void setGameExpandShrinkBtn() {
    }

    /**
     * 是否展开15麦PK布局
     */
    private boolean isShow15MicPKLayout = false;

    /**
     * Width of the blue PK background in pixels; 0 means not measured yet.
     */
    private int blueBgWidth = 0;

    /**
     * Pending non-flying gifts. receiverGift and handleQueue add to the tail; playGiftImage and
     * the completion callbacks in disPlayGif take from the head, so gifts play in arrival order.
     */
    private LinkedBlockingQueue<SendGiftBean> queue = new LinkedBlockingQueue<>();
    /**
     * False while playGiftImage is working through the queue. New gifts are only started directly
     * when it is true; otherwise they wait in the queue for the running loop to poll them.
     */
    private boolean isCanLoop = true;
    /**
     * Set and cleared together with KtUtils.isPking, which other code reads; true from the start
     * of a PK countdown until it finishes, is cancelled, or the room reports PK off.
     */
    private boolean isPKTimeIng = false;
    /**
     * Last remaining time handed to setCountDownTime. A repeat of the same value is ignored; -1,
     * also restored in onResume, makes the next value count as new.
     */
    private long lastTime = -1;
    /**
     * Index in the seat list of the first free, unlocked, shown seat found by initPop.
     */
    private int micTipIndex = -1;
    /**
     * Guards the LiveData observers at the end of initMicRecycler. initMic also runs from
     * onNewIntent, and since each observer is tied to the activity's lifecycle, a second
     * registration would make every post run twice.
     */
    private boolean micObserversRegistered = false;
    /**
     * Same guard for the room-info observer in roomInfoObsever.
     */
    private boolean roomInfoObserverRegistered = false;

    /**
     * Starts or refreshes the PK countdown only when pkLastTime differs from lastTime. Example:
     * room info arrives with 60000, so a CountDown is created or reused, set to 60000 with a 1000
     * ms interval and started; a second update with 60000 does nothing; a later 45000 while
     * ticking takes the else branch and restarts the same timer from 45000, keeping its listener.
     * The value goes to setMillisInFuture and is shown through secToTime2.
     */
    private void setCountDownTime(long pkLastTime) {

        if (pkLastTime != lastTime) {
            if (!isPKTimeIng) {
                isPKTimeIng = true;
                KtUtils.isPking = true;
                if (countDownTimer == null) {
                    countDownTimer = new CountDown();
                }
                countDownTimer.setMillisInFuture(pkLastTime);
                countDownTimer.setInterval(1000);
                countDownTimer.start();
                // The listener drives the header text and the PK flags; tvCountTime is written on
                // every tick, so initPK must have bound it before any countdown starts.
                countDownTimer.setListener(new CountDown.TickListener() {
                    // Posting false to this slice's own expand event hides footerControllView, so
                    // the shrink/expand toggle is unavailable during a PK; the second post informs
                    // the other expand-button listener.
                    @Override
                    public void onStart() {
                        LogUtils.dTag(VIDEOLINEAPPLYTAG, "setCountDownTime----onStart");
                        isPKTimeIng = true;
                        KtUtils.isPking = true;
                        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                        KtUtilsKt.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCountTime.setText(DateTimeUtils.secToTime2(millisUntilFinished));
                    }

                    // Cancels the timer, clears both PK flags and posts true to the expand-button
                    // event while this slice's own event gets false, so footerControllView stays
                    // hidden here.
                    @Override
                    public void onFinish() {
                        LogUtils.dTag(VIDEOLINEAPPLYTAG, "setCountDownTime----onFinish");
                        tvCountTime.setText("00:00");
                        countDownTimer.cancel();
                        isPKTimeIng = false;
                        KtUtils.isPking = false;
                        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                        KtUtilsKt.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(true);
                    }
                });
            } else {
                if (null != countDownTimer) {
                    countDownTimer.setMillisInFuture(pkLastTime);
                    countDownTimer.setInterval(1000);
                    countDownTimer.start();
                }
            }
        }
        // Recorded on every call, including ignored repeats, so the next comparison is against the
        // latest value.
        lastTime = pkLastTime;
    }

    /**
     * Null until initData fetches it from the activity's ViewModel store, which
     * receivedApplyUpMicModelCancelMic checks before use.
     */
    private RoomViewModel roomViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.slice_mic;
    }

    /**
     * Order matters: EventBus registration comes first, the two views are found before initMic
     * because initMicRecycler uses both, and roomViewModel is fetched before its LiveData is
     * observed. Every observer here uses the activity as lifecycle owner, so they stop with the
     * activity rather than with this slice.
     */
    @Override
    protected void initData() {
        registerEvent();
        micsContainer = mRootView.findViewById(R.id.mics_container);
        //收缩、展开的ImageView
        footerControllView = mRootView.findViewById(R.id.footerControllView);
        //特殊表情还原
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "initData");
        // Re-enables special faces; playComb and showResult set it to true again once their
        // animations finish.
        AudioRoomManager.getInstance().setCanSpecialFace(true);
        initMic();
        initGameObserver();
        roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
        // On every countdown value, shakes the soul-gem icon of each attached seat whose tag is a
        // non-zero Long and whose icon is visible. Only children currently laid out are visited,
        // so off-screen seats are skipped; an exception from one holder is logged and the loop
        // moves on.
        roomViewModel.countDownTime.observe(getActivity(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (micsContainer == null) {
                    return;
                }
                int childCount = micsContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = micsContainer.getChildAt(i);
                    MicViewHolder childViewHolder = (MicViewHolder) micsContainer.getChildViewHolder(childAt);
                    try {
                        // Throughout this slice an item view's Long tag is read as the seated
                        // user's id, with 0 meaning an empty seat.
                        if (childViewHolder.itemView.getTag() instanceof Long) {
                            if (((Long) childViewHolder.itemView.getTag()) != 0) {
                                if (childViewHolder.iv_soul_gem_icon != null && childViewHolder.iv_soul_gem_icon.getVisibility() == View.VISIBLE) {
                                    AnimUtils.startShakeByViewAnimNotVibrate(childViewHolder.iv_soul_gem_icon);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("mic_operation", "未知前任留下的代码，countDownTime 错误...");
                    }

                }
            }
        });

        // Only false triggers work: the seat states kept by FsCheckManager are reset and every
        // seat rebinds; true is ignored here.
        KtUtilsKt.REFRESH_ALL_MIC_USERCARD_SOUND_UI.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.dTag(VIDEOLINEAPPLYTAG, "REFRESH_ALL_MIC_USERCARD_SOUND_UI---onChanged");
                if (!aBoolean) {
                    FsCheckManager.uiUserStatesReset();
                    mRoomMicsAdapter.notifyDataSetChanged();
                    LogUtils.dTag(VIDEOLINEAPPLYTAG, "REFRESH_ALL_MIC_USERCARD_SOUND_UI---notifyDataSetChanged");
                }
            }
        });

        // true asks only the seat list for a new layout pass; false re-lays out the whole window
        // 200 ms later. The activity is checked first so getWindow is not used on a finishing
        // screen, and both paths report exceptions instead of throwing.
        KtUtilsKt.REFRESH_MIC_LIST_EVENT.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtils.dTag(VIDEOLINEAPPLYTAG, "REFRESH_MIC_LIST_EVENT---onChanged");
                try {
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        if (aBoolean) {
                            if (micsContainer != null) {
                                micsContainer.requestLayout();
                            }
                        } else {
                            // decorView is captured now and reused inside the delayed runnable.
                            Window window = getActivity().getWindow();
                            if (window != null) {
                                View decorView = window.getDecorView();
                                window.getDecorView().postDelayed(() -> {
                                    try {
                                        decorView.requestLayout();
                                    } catch (Exception e) {
                                        CrashAnalyticsUtils.reportException(e, RoomMicSlice.this.getClass(), "KtUtilsKt:REFRESH_MIC_LIST_EVENT：requestLayout");
                                    }
                                }, 200);
                            }
                        }
                    }
                } catch (Exception e) {
                    CrashAnalyticsUtils.reportException(e, RoomMicSlice.this.getClass(), "KtUtilsKt:REFRESH_MIC_LIST_EVENT");
                }
            }
        });
        // Carries a batch of gifts; each goes through processAllMicSpecial, which flies or queues
        // it exactly as a single gift would be. A null list is ignored.
        RoomMicOperation.RoomGiftAllMic_UI_EVENT.observe(getActivity(), list -> {
            if (list != null) {
                LogUtils.dTag(VIDEOLINEAPPLYTAG, "RoomGiftAllMic_UI_EVENT---onChanged");
                for (SendGiftBean bean : list) {
                    processAllMicSpecial(bean);
                }
            }
        });


        // The Triple holds layout id, room type and seat list in that order; the casts are
        // unchecked, so the sender must keep that order and those types.
        RoomEvent.getRoomMicSliceResetAdapterEvent().observe(getActivity(), triple -> {
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "getRoomMicSliceResetAdapterEvent");
            newInstanceAdapter((Integer) triple.getFirst(), (Integer) triple.getSecond(), (List<MicInfo>) triple.getThird());
        });

        // In the 14-seat love layout with a countdown already running, pushes the fight
        // background's content down 47 dp, the same offset initPKLayoutLogic and
        // resume15MicPkLayout apply.
        if(KtUtils.is14LoveMic() && isPKTimeIng){
            int dp2 = ScreenUtil.dp2px(47f);
            llBgFight.setPadding(0, dp2, 0, 0);
        }
        // Forwards each seat-state change (seat index, state, user id) to
        // AudioRoomManager.upMicState; a null value would fail on the field access.
        roomViewModel.micState.observe(getActivity(), new Observer<MicStateBean>() {
            @Override
            public void onChanged(MicStateBean micStateBean) {
                LogUtils.dTag(VIDEOLINEAPPLYTAG, "roomViewModel.micState.observe:MicStateBean:" + micStateBean);
                AudioRoomManager.getInstance().upMicState(micStateBean.index, micStateBean.state, micStateBean.userId);
            }
        });

    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intoRoom(RoomPKStartMessage event) {
        // On PK start, rearranges the grid for the PK first, then reloads soul-gem pairs. The
        // result is turned back into JSON and posted as UserMicUpdateSoulCpMessage, so
        // soulGemUpData redraws icons the same way it does for pushed updates. Request errors are
        // ignored, leaving the old icons.
        if (event != null) {
            initPKLayoutLogic(event);

            RoomRequest.loadSoulGem(new RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(List<UserMicUpdateSoulCpMessage.MicSoulCpBean> data) {
                    EventBus.getDefault().post(new UserMicUpdateSoulCpMessage(GsonUtil.GsonString(data)));
                    LogUtils.e("mic_operation", "loadSoulGem......");
                }
            });
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPKLayout(RoomPKResultMessage event) {
        // On PK result, restores the normal grid first and then reloads soul-gem pairs through the
        // same post-back route as intoRoom.
        if (event != null) {
            endPKLayoutLogic();
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "endPKLayout");
            RoomRequest.loadSoulGem(new RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(List<UserMicUpdateSoulCpMessage.MicSoulCpBean> data) {
                    EventBus.getDefault().post(new UserMicUpdateSoulCpMessage(GsonUtil.GsonString(data)));
                    LogUtils.e("mic_operation", "loadSoulGem......");

                }
            });
        }
    }

    /**
     * Undoes the PK grid. For 15 seats it runs only when the PK layout is actually shown: seat
     * data is reset, the decoration is replaced with a -47 dp one, columns and layout manager are
     * rebuilt, the grid is forced expanded, the list reloaded, the flag cleared and room data
     * refreshed through AudioRoomManager. For 9 seats reset9MicLayout is enough; other room types
     * are left as they are.
     */
    private void endPKLayoutLogic() {
        //麦序pk遮罩层
        if (AudioRoomManager.ROOM_MIC_15 == AudioRoomManager.getInstance().getRoomType() && isShow15MicPKLayout) {
            LogUtils.d("mic_operation", "ROOM_MIC_15..end.....debug...");
            //>>>重置数据
            RoomMicOperation.resetMicData(AudioRoomManager.getInstance().getMicInfoList());
            //>>>先initShrink()
            RoomMicOperation.initShrink(true, mRoomMicsAdapter);
            //在recycler上面显示时,需要重新设置padding和定义flag
            if (micsContainer.getItemDecorationCount() > 0) {
                micsContainer.removeItemDecorationAt(0);
            }
            micsContainer.addItemDecoration(
                    new MicGridSpacesItemDecoration(-ScreenUtil.dp2px(47), false));
            micsContainer.setPadding(0, 0, 0, 0);
            //layoutManager#mMicColumns属性设置
            RoomMicOperation.generateMicRecyclerProp(AudioRoomManager.getInstance().getRoomType());
            // micInitRecyclerView reads RoomMicOperation.mMicColumns, so generateMicRecyclerProp
            // must run first, as it does just above.
            BugFixGridLayoutManager manager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,AudioRoomManager.getInstance().getRoomType());
            this.mGridLayoutManager = manager;
            //设置为展开状态
            RoomMicOperation.isExpand = true;
            RoomMicOperation.micShrinkExpend(true,manager,RoomMicOperation.mMicColumns,RoomMicOperation.mShrinkCount,AudioRoomManager.getInstance().getRoomType());
            mRoomMicsAdapter.setNewData(AudioRoomManager.getInstance().getMicInfoList());
            isShow15MicPKLayout = false;
            //刷新一下麦序列表并改变麦位
            AudioRoomManager.getInstance().refreshRoomData();
        } else if (AudioRoomManager.ROOM_MIC_9 == AudioRoomManager.getInstance().getRoomType()) {
            reset9MicLayout();
        }
    }

    /**
     * 还原麦序布局
     *
     * @param roomType
     */
    private void reset9MicLayoutFromPk(int roomType) {
        // Restores the normal grid only while a PK countdown runs. Unlike endPKLayoutLogic it
        // keeps the current RoomMicOperation.isExpand instead of forcing expanded, uses the passed
        // roomType for columns and shrink state, and does not reset seat data.
        LogUtils.d("mic_operation", "isPKTimeIng" + isPKTimeIng + " isShow15MicPKLayout" + isShow15MicPKLayout + " roomType " + roomType);
        //显示pk并非结果状态下
        if (isPKTimeIng) {
            //>>>重置数据
            RoomMicOperation.initShrink(true, mRoomMicsAdapter);
            if (micsContainer.getItemDecorationCount() > 0) {
                micsContainer.removeItemDecorationAt(0);
            }
            micsContainer.addItemDecoration(
                    new MicGridSpacesItemDecoration(-ScreenUtil.dp2px(47), false));
            micsContainer.setPadding(0, 0, 0, 0);
            //layoutManager#mMicColumns属性设置
            RoomMicOperation.generateMicRecyclerProp(roomType);
            BugFixGridLayoutManager manager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,AudioRoomManager.getInstance().getRoomType());
            this.mGridLayoutManager = manager;
            RoomMicOperation.micShrinkExpend(RoomMicOperation.isExpand,manager,RoomMicOperation.mMicColumns,RoomMicOperation.mShrinkCount,roomType);
            mRoomMicsAdapter.setNewData(AudioRoomManager.getInstance().getMicInfoList());
            //没有处于显示15麦PK布局
            isShow15MicPKLayout = false;
        }
    }

    /**
     * 初始化pk
     */
    private void initPKLayoutLogic(RoomPKStartMessage event) {
        // Three cases: a 14-seat love room only pads the fight background by 47 dp and rebinds; a
        // 15-seat room switches to the PK arrangement if it is not already shown and pkType is
        // positive; a 9-seat or 14-seat love room with a positive pkType gets reset9MicLayout. In
        // every case both expand events get false, which hides the shrink toggle.
        if (event != null) {
            if (KtUtils.is14LoveMic()) {
                int dp2 = ScreenUtil.dp2px(47f);
                llBgFight.setPadding(0, dp2, 0, 0);
                mRoomMicsAdapter.notifyDataSetChanged();
            } else if (AudioRoomManager.ROOM_MIC_15 == AudioRoomManager.getInstance().getRoomType() && !isShow15MicPKLayout && event.pkType > 0) {
                LogUtils.d("mic_operation", "ROOM_MIC_15  initPKLayoutLogic.......PKType" + event.pkType);
                // The bottom padding and the decoration both use 47 dp, the same size
                // endPKLayoutLogic negates when restoring.
                int dp2 = ScreenUtil.dp2px(47f);
                if (micsContainer.getItemDecorationCount() > 0) {
                    micsContainer.removeItemDecorationAt(0);
                }
                micsContainer.addItemDecoration(
                        new MicGridSpacesItemDecoration(dp2, true));
                micsContainer.setPadding(0, 0, 0, dp2);
                // The PK-ordered list is written back to AudioRoomManager so later position
                // lookups, such as the reversed index used in micHotChange, see the same order the
                // adapter shows.
                List<MicInfo> data = RoomMicOperation.generate15MicPkData(AudioRoomManager.getInstance().getMicInfoList());
                AudioRoomManager.getInstance().setMicInfoList(data);
                RoomMicOperation.initShrink(true, mRoomMicsAdapter);
                // The flag takes mic15PKLayout's return value, so if that reports false the next
                // PK start tries the layout again.
                isShow15MicPKLayout = RoomMicOperation.mic15PKLayout(mGridLayoutManager, AudioRoomManager.getInstance().getRoomType());
                mRoomMicsAdapter.setNewData(data);
            } else if ((AudioRoomManager.ROOM_MIC_9 == AudioRoomManager.getInstance().getRoomType() || AudioRoomManager.ROOM_MIC_14_LOVE == AudioRoomManager.getInstance().getRoomType()) && event.pkType > 0) {
                LogUtils.e("bug", "initPKLayoutLogic...");
                reset9MicLayout();
            }
            KtUtilsKt.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
            KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameState(SuddenGameStateEvent event) {
        // Maps the game state to the seats it touches: 0 updates the listed players only when the
        // list is non-empty, 1 and 3 update just the event's user, 2 updates every listed player,
        // and any other state is ignored.
        LogUtils.dTag("SuddenGameRoom", "SuddenGameStateEvent:" + event);
        int state = event.getState();
        switch (state) {
            case 0:
                if (!event.getPlayers().isEmpty()) {
                    setGameState(event.getPlayers(), event.getState());
                }
                break;
            case 1:
            case 3:
                setGameState(Collections.singletonList(event.getUserId()), event.getState());
                break;
            case 2:
                setGameState(event.getPlayers(), event.getState());
                break;
        }
    }

    /**
     * 更新游戏中的状态
     *
     * @param userIds
     * @param state
     */
    private void setGameState(List<Integer> userIds, int state) {
        // Stores state on each adapter entry whose user id appears in userIds, then rebinds all
        // seats. Example: userIds [7, 9] with seats held by users 7 and 8 plus one empty seat
        // changes only user 7's entry; the empty seat is skipped by the null check. The entries
        // are changed through the adapter's getData, so no setNewData follows.
        for (MicInfo info : mRoomMicsAdapter.getData()) {
            if (info.getUser() != null && CollectionsKt.any(userIds, (Integer userId) -> info.getUser().getUserId() == userId)) {
                info.setGameState(state);
            }
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "setGameState---notifyDataSetChanged");
        mRoomMicsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the up-mic guide when canShowUpMicGuide allows it. Counters are saved before showing:
     * the lifetime total goes up by one and today's count is set to 1, so a second check the same
     * day is refused. The dialog callback seats the user on lastIndex, which initPop passes as the
     * seat's mic number, only if the user is not on a mic by then.
     */
    private void showGuideDialog(int firstInstallUpMicAllNum, int lastIndex) {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (canShowUpMicGuide(firstInstallUpMicAllNum)) {
                UpMicGuideDialog upMicGuideDialog = new UpMicGuideDialog();
                upMicGuideDialog.setCallBack(() -> {
                    if (!AudioRoomManager.getInstance().isOnMic()) {
                        RoomMicOperation.userUpMic(lastIndex, getActivity());
                    }
                    return null;
                });
                SPUtils.getInstance().put("firstInstallUpMicAllNum", firstInstallUpMicAllNum + 1);
                SPUtils.getInstance().put("firstInstallUpMicCurrentNum", 1);
                upMicGuideDialog.show(getActivity().getSupportFragmentManager(), "UpMicGuideDialog");
            }
        }
    }

    /**
     * Traced: with a total of 0 and nothing stored, the default date is now, so it counts as
     * today, today's count defaults to 0 and the result is true; after showGuideDialog stores
     * count 1, a check the same day gives false; on a later day the date test fails and true is
     * returned. The stored date is rewritten on every check below the limit, and from a total of 3
     * on the result is always false.
     */
    private boolean canShowUpMicGuide(int firstInstallUpMicAllNum) {
        if (firstInstallUpMicAllNum < 3) {
            if (DateTimeUtils.isToday(SPUtils.getInstance().getLong("firstInstallUpMicDate", System.currentTimeMillis()))) {
                //表示的是今天
                int firstInstallUpMicCurrentNum = SPUtils.getInstance().getInt("firstInstallUpMicCurrentNum", 0);
                SPUtils.getInstance().put("firstInstallUpMicDate", System.currentTimeMillis());
                if (firstInstallUpMicCurrentNum != 1) {
                    return true;
                }
            } else {
                SPUtils.getInstance().put("firstInstallUpMicDate", System.currentTimeMillis());
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Runs five seconds after each micChange. It stops once the guide has been counted three
     * times, and only acts in ordinary audio rooms (not game, live, apply-mic or member rooms)
     * while the user is off the mic. It picks the first seat that is empty, not locked and shown,
     * and continues only when the grid has a child view at that index; the guide then offers that
     * seat's mic number.
     */
    private void initPop(List<MicInfo> micInfos) {
        int firstInstallUpMicAllNum = SPUtils.getInstance().getInt("firstInstallUpMicAllNum");
        if (firstInstallUpMicAllNum > 2) {
            return;
        }
        if (!AudioRoomManager.getInstance().isGameRoom()
                && !AudioRoomManager.getInstance().isLiveRoom()
                && !AudioRoomManager.getInstance().isApplyMicRoom()
                && !AudioRoomManager.getInstance().isMemberRoom()
                && !AudioRoomManager.getInstance().isOnMic()) {
            MicInfo lastMicInfo = null;

            int lastIndex = -1;
            for (int i = 0; i < micInfos.size(); i++) {
                if (micInfos.get(i).getUser() == null && micInfos.get(i).getMicState() != MicInfo.MIC_STATE_LOCK && micInfos.get(i).getMicShow()) {
                    lastMicInfo = micInfos.get(i);
                    micTipIndex = i;
                    lastIndex = i;
                    break;
                }
            }

            if (lastIndex >= 0 && lastMicInfo != null) {
                LogUtils.i("room", "MicNumbe =" + lastMicInfo.getMicNumber());
                if (micsContainer.getChildAt(lastIndex) != null) {
                    if (micTipIndex >= 0 && micTipIndex < micInfos.size()
                            && micInfos.get(micTipIndex).getUser() == null && micInfos.get(micTipIndex).getMicState() != MicInfo.MIC_STATE_LOCK && micInfos.get(micTipIndex).getMicShow()) {
                        showGuideDialog(firstInstallUpMicAllNum, micInfos.get(micTipIndex).getMicNumber());
                    } else {
                        initPop(AudioRoomManager.getInstance().getMicInfoList());
                    }
                }
            }
        }

    }

    /**
     * Shared by initData and onNewIntent: warms EmojiManager's cache, stops running gift
     * animations and empties queues through clear, rebuilds the grid, then binds the PK header.
     */
    private void initMic() {
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "initMic");
        EmojiManager.getInstance();//缓存特殊表情路径
        clear();
        initMicRecycler();
        initPK();
    }

    /**
     * Builds a fresh adapter on the given layout and seat list plus a fresh layout manager, resets
     * the decoration to zero spacing and adds 14 dp top padding when the video line is open. It
     * reads RoomMicOperation.mMicColumns as already set, so callers must call
     * generateMicRecyclerProp first; animator, footer listener and observers are left untouched.
     */
    private void newInstanceAdapter(int layoutId, int mRoomType, List<MicInfo> micInfos) {
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "newInstanceAdapter---是否视频房间：" + AudioRoomManager.getInstance().isLiveRoom() + "，是否开启了连线：" + AudioRoomManager.getInstance().isOpenVideoApply());
        mRoomMicsAdapter = new RoomMicsAdapter(getActivity(), layoutId, micInfos);
        mRoomMicsAdapter.setHasStableIds(true);
        BugFixGridLayoutManager manager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,mRoomType);
        this.mGridLayoutManager = manager;
        if (micsContainer.getItemDecorationCount() > 0) {
            micsContainer.removeItemDecorationAt(0);
        }
        micsContainer.addItemDecoration(
                new MicGridSpacesItemDecoration(0, false));
        micsContainer.setPadding(0, KtUtils.isVideoLineOpen() ? SizeExtensionKt.dp2px(14) : 0, 0, 0);
    }

    /**
     * Builds the grid from scratch for the stored room type: column settings, placeholder seats
     * when needed, item layout by room type, video-line constraints, adapter, layout manager,
     * decoration, padding, animator and footer listener. The observers at the end are registered
     * only on the first call.
     */
    private void initMicRecycler() {
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "initMicRecycler");
        List<MicInfo> micInfos = AudioRoomManager.getInstance().getMicInfoList();
        int mRoomType = AudioRoomManager.getInstance().getRoomType();
        RoomMicOperation.generateMicRecyclerProp(mRoomType);

        int micCount = 0;
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
            micCount = AudioRoomManager.getInstance().getRoomInfoBean().getMicCount();
        }

        // Placeholder seats are only created when the video line is closed and the list is empty.
        // A 35-seat room gets one blank entry; other rooms get micCount entries numbered from 1,
        // so micCount 9 gives mic numbers 1 to 9. With no room info micCount stays 0 and the list
        // stays empty.
        if (!KtUtils.isVideoLineOpen()) {
            if (micInfos.size() == 0) {
                if (KtUtils.is35Mic()) {
                    micInfos.add(new MicInfo());
                } else {
                    for (int i = 0; i < micCount; i++) {
                        MicInfo micInfo = new MicInfo();
                        micInfo.setRoomId(AudioRoomManager.getInstance().getRoomId());
                        micInfo.setMicNumber(i + 1);
                        micInfos.add(micInfo);
                    }
                }
            }
        }
        // Item layout per room type; types not listed, including 9 and 15 seats, use item_mics_10.
        // resetMicAdapter repeats this table with its passed room type.
        int layoutId = R.layout.item_mics_10;
        if (mRoomType == AudioRoomManager.ROOM_MIC_1V1) {
            layoutId = R.layout.item_mics_1v1;
        } else if (mRoomType == AudioRoomManager.ROOM_MIC_GAME) {
            layoutId = R.layout.item_mics_small;
        } else if (mRoomType == AudioRoomManager.ROOM_MIC_35) {
            layoutId = R.layout.item_mics_35;
        } else if (mRoomType == AudioRoomManager.ROOM_MIC_14_LOVE) {
            layoutId = R.layout.item_mics_14_love;
        } else if (mRoomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
            layoutId = R.layout.item_mics_live;
        }


        // Constraints are applied before the adapter is attached so the first layout already uses
        // the video-line or normal placement.
        setVideoApplyMicLayout();

        LogUtils.dTag(VIDEOLINEAPPLYTAG, "mMicColumns：" + RoomMicOperation.mMicColumns);
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "roomType：" + mRoomType);
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micInfos：" + micInfos.size());
        // The grid starts expanded; the footer click and SHRINK_EXPAND_PROCESS_LOGIC_EVENT change
        // it later.
        RoomMicOperation.isExpand = true;
        setGameExpandShrinkBtn();

        mRoomMicsAdapter = new RoomMicsAdapter(getActivity(), layoutId, micInfos);
        // Stable ids let RecyclerView match seats across notifyDataSetChanged instead of treating
        // every item as new; the ids themselves come from RoomMicsAdapter.
        mRoomMicsAdapter.setHasStableIds(true);
        BugFixGridLayoutManager manager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,mRoomType);
        this.mGridLayoutManager = manager;
        if (micsContainer.getItemDecorationCount() > 0) {
            micsContainer.removeItemDecorationAt(0);
        }
        micsContainer.addItemDecoration(
                new MicGridSpacesItemDecoration(0, false));
        micsContainer.setPadding(0, KtUtils.isVideoLineOpen() ? SizeExtensionKt.dp2px(14) : 0, 0, 0);

        micsContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //RecyclerView的嵌套滑动事件机制
        micsContainer.setNestedScrollingEnabled(false);

        // 35-seat, 14-seat love and video-line grids run without item animations. Others keep, or
        // are given, an animator with instant add, remove and change and a 300 ms move, with
        // change animations off so rebinding a seat does not cross-fade.
        if (KtUtils.is35MicOr14MicLove() || KtUtils.isVideoLineOpen()) {
            micsContainer.setItemAnimator(null);
        } else {
            RecyclerView.ItemAnimator animator = micsContainer.getItemAnimator();
            if (animator != null) {
                ((SimpleItemAnimator) animator).setChangeDuration(0);
                ((SimpleItemAnimator) animator).setAddDuration(0);
                ((SimpleItemAnimator) animator).setRemoveDuration(0);
                ((SimpleItemAnimator) animator).setMoveDuration(300);
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            } else {
                animator = new MicItemAnimator();
                ((SimpleItemAnimator) animator).setChangeDuration(0);
                ((SimpleItemAnimator) animator).setAddDuration(0);
                ((SimpleItemAnimator) animator).setRemoveDuration(0);
                ((SimpleItemAnimator) animator).setMoveDuration(300);
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                micsContainer.setItemAnimator(animator);
            }
        }
        //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>对ImageView#footerControllView监听器的设置>>>>>>>>>>>>>>>>>>>>>
        footerControllView.setOnClickListener(
                (View v) -> {
                    // Tapping the footer during a PK does nothing. Otherwise it hides itself
                    // through this slice's event, marks the grid expanded and posts
                    // SHRINK_EXPAND_PROCESS_LOGIC_EVENT, whose observer below applies
                    // micShrinkExpend.
                    if (!isPKTimeIng) {
                        KtUtilsKt.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(true);
                        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
                        RoomMicOperation.isExpand = true;
                        KtUtilsKt.SHRINK_EXPAND_PROCESS_LOGIC_EVENT.post(
                                new Pair<>(AudioRoomManager.getInstance().getRoomType(),
                                        RoomMicOperation.isExpand));
                    }
                }
        );

        if (KtUtils.isVideoLineOpen()) {
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "刷新---notifyDataSetChanged");
            mRoomMicsAdapter.notifyDataSetChanged();
        }

        // Everything above runs on every initMic; the observers below are registered once per
        // instance.
        if (micObserversRegistered) {
            return;
        }
        micObserversRegistered = true;

        // Ignored while the video line is open. Applies the posted expand state to the current
        // layout manager with the stored column and shrink counts, then rebinds every seat with
        // the adapter's expand flag.
        KtUtilsKt.SHRINK_EXPAND_PROCESS_LOGIC_EVENT.observe(getActivity(), pair -> {
            if (KtUtils.isVideoLineOpen()) return;
            Integer roomType = pair.getFirst();
            Boolean isExpand = pair.getSecond();
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "SHRINK_EXPAND_PROCESS_LOGIC_EVENT---roomType：" + roomType);
            RoomMicOperation.micShrinkExpend(isExpand,mGridLayoutManager,RoomMicOperation.mMicColumns,RoomMicOperation.mShrinkCount,roomType);
            mRoomMicsAdapter.setItemExpand(isExpand);
            mRoomMicsAdapter.notifyDataSetChanged();
        });
        // The Pair holds the new seat list and the room type. Columns and constraints are
        // recomputed and a new layout manager is built around the existing adapter. The list is
        // trimmed before display: remove35MicLast for 35 seats or the video line,
        // removeCustomAddInfo otherwise.
        KtUtilsKt.CHANGE_MICLIST_EVENT.observe(getActivity(), pair -> {
            int roomType = pair.getSecond();
            List<MicInfo> list = pair.getFirst();
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "刷新麦位布局--房间类型：" + roomType);
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "刷新麦位布局--麦位数量：" + list.size());
            RoomMicOperation.generateMicRecyclerProp(roomType);
            setVideoApplyMicLayout();
            this.mGridLayoutManager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,roomType);
            mRoomMicsAdapter.setItemExpand(true);
            if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
                KtUtils.remove35MicLast(list);
            } else {
                KtUtils.removeCustomAddInfo(list);
            }
            mRoomMicsAdapter.setNewData(list);
        });
        // Applies the posted up-mic button state to the 35-seat lock button.
        KtUtilsKt.UP_MIC_BUTTON_EVENT.observe(getActivity(), data -> {
            //锁麦
            RoomMicOperation.lock35MicButton(mRoomMicsAdapter, data.getUpMicButtonState());
        });

        // Only 9-seat and 14-seat love rooms react; the posted room type is not used.
        KtUtilsKt.RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer roomType) {
                if (KtUtils.is9MicOr14LoveMic()) {
                    reset9MicLayoutFromPk(4);
                }

            }
        });


        // The Pair holds the room type and whether the one-tap lock button should show; both go to
        // toggleRoomRefreshUI.
        KtUtilsKt.TOOGLE_ROOM_LAYOUT_EVENT.observe(getActivity(), pair -> {
            //刷新UI
            int roomType = pair.getFirst();
            boolean data = pair.getSecond();
            LogUtils.dTag(VIDEOLINEAPPLYTAG, getClass().getSimpleName() + "----TOOGLE_ROOM_LAYOUT_EVENT---房间类型：" + roomType);
            toggleRoomRefreshUI(roomType, data);
        });

        // footerControllView shows only for true, outside a PK, and not in 35-seat rooms; any
        // other combination hides it.
        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.observe(getActivity(),
                event -> {
                    if (event && !KtUtils.isPking && !KtUtils.is35Mic()) {
                        footerControllView.setVisibility(View.VISIBLE);
                    } else {
                        footerControllView.setVisibility(View.GONE);
                    }
                }
        );
        // true rebuilds or re-applies the PK grid; false tears it down through the same path as a
        // PK result.
        KtUtilsKt.RESUME_MIC15_PK_EVENT.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean pair) {
                if (pair) {
                    resume15MicPkLayout();//处于15麦PK中的
                } else {
                    endPKLayoutLogic();
                }
                LogUtils.e("mic_operation", "RESUME_MIC15_PK_EVENT------>" + pair);
            }
        });

    }

    /**
     * 切换房间模式UI
     *
     * @param roomType        房间类型
     * @param isLockMicBtnShown 打开混搭房时，是否显示一键锁麦
     */
    public void toggleRoomRefreshUI(int roomType, boolean isLockMicBtnShown) {
        // Switches the grid to a new room type. PK layout is undone while isPKTimeIng is still
        // true, then the timer is cancelled, flags cleared and the header hidden. A new adapter is
        // made, shrink state reset, columns computed for roomType, the mode layout applied and the
        // mode list checked. Game rooms start collapsed, and the shrink/expand image shows only
        // for rooms that are not 35-seat, game or video-line.
        if (isPKTimeIng) {
            endPKLayoutLogic();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            isPKTimeIng = false;
            KtUtils.isPking = false;
        }
        // -1 matches neither PK type; with false every header view is hidden regardless.
        isShowPKLayout(false, -1);

        //房间模式切换和打开或者发布房主模式时需要重新处理布局
        resetMicAdapter(roomType);
        RoomMicOperation.initShrink(true, mRoomMicsAdapter);
        //房间模式切换和打开或者发布房主模式时设置列情况
        RoomMicOperation.generateMicRecyclerProp(roomType);
        RoomMicOperation.toggleMicModeLayout(mGridLayoutManager,roomType);
        //房间模式切换时麦列表设置
        KtUtils.checkRoomModeList(true, roomType);

        if (roomType == AudioRoomManager.ROOM_MIC_35) {
            RoomMicOperation.lock35MicButton(mRoomMicsAdapter, isLockMicBtnShown);
            KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false);
        } else if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
            KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false);
        } else if (KtUtils.isVideoLineOpen()) {
            KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false);
        } else {
            KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(true);
        }
        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);

        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micInfos=" + list.size());
        if (mRoomMicsAdapter != null) {
            // Game rooms show seats collapsed; other types leave the adapter's expand flag as it
            // is.
            if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
                mRoomMicsAdapter.setItemExpand(false);
            }
            mRoomMicsAdapter.setNewData(list);
        }
    }

    /**
     * Binds the PK header views, routes both heart clicks to accept, draws an even bar and
     * registers the room-info observer that later fills the header.
     */
    private void initPK() {
        // pk界面
        llBlue = mRootView.findViewById(R.id.iv_blue_bg);   // pk背景中的蓝框
        llRed = mRootView.findViewById(R.id.ll_red);
        llBgFight = mRootView.findViewById(R.id.ll_bg_fight);
        llCountTime = mRootView.findViewById(R.id.ll_count_time);
        heartUpRed = mRootView.findViewById(R.id.heart_up_red);
        heartUpBlue = mRootView.findViewById(R.id.heart_up_blue);
        midWhite = mRootView.findViewById(R.id.mid_white);
        ivHeartRed = mRootView.findViewById(R.id.iv_heart_red);
        ivHeartBlue = mRootView.findViewById(R.id.iv_heart_blue);
        tvNumRed = mRootView.findViewById(R.id.tv_num_red);
        tvNumBlue = mRootView.findViewById(R.id.tv_num_blue);
        tvCountTime = mRootView.findViewById(R.id.tv_count_time);

        RxViewUtils.setOnClickListeners(ivHeartRed, this);
        RxViewUtils.setOnClickListeners(ivHeartBlue, this);
        // Equal scores, including 0 and 0, give a red bar half the blue width; see setPkProgress.
        setProgress(0, 0);
        roomInfoObsever();
    }

    /**
     * 按房间类型重建麦位适配器
     */
    private void resetMicAdapter(int roomType) {
        // Rebuilds the adapter for roomType. With the video line closed it seeds placeholder seats
        // into an empty list like initMicRecycler; with it open it calls checkRoomModeList(false,
        // roomType) instead. The item layout follows roomType, then newInstanceAdapter creates
        // adapter, layout manager, decoration and padding; the animator and observers set up by
        // initMicRecycler stay.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "resetMicAdapter");
        List<MicInfo> micInfos = AudioRoomManager.getInstance().getMicInfoList();
        // Columns here follow the stored room type, not roomType. toggleRoomRefreshUI recomputes
        // them for roomType afterwards.
        RoomMicOperation.generateMicRecyclerProp(AudioRoomManager.getInstance().getRoomType());

        int micCount = 0;
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
            micCount = AudioRoomManager.getInstance().getRoomInfoBean().getMicCount();
        }
        if (!KtUtils.isVideoLineOpen()) {
            if (micInfos.size() == 0) {
                if (KtUtils.is35Mic()) {
                    micInfos.add(new MicInfo());
                } else {
                    for (int i = 0; i < micCount; i++) {
                        MicInfo micInfo = new MicInfo();
                        micInfo.setRoomId(AudioRoomManager.getInstance().getRoomId());
                        micInfo.setMicNumber(i + 1);
                        micInfos.add(micInfo);
                    }
                }
            }
        } else {
            KtUtils.checkRoomModeList(false, roomType);
        }
        int layoutId = R.layout.item_mics_10;
        if (roomType == AudioRoomManager.ROOM_MIC_1V1) {
            layoutId = R.layout.item_mics_1v1;
        } else if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
            layoutId = R.layout.item_mics_small;
        } else if (roomType == AudioRoomManager.ROOM_MIC_35) {
            layoutId = R.layout.item_mics_35;
        } else if (roomType == AudioRoomManager.ROOM_MIC_14_LOVE) {
            layoutId = R.layout.item_mics_14_love;
        } else if (roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
            layoutId = R.layout.item_mics_live;
        }
        setVideoApplyMicLayout();

        LogUtils.dTag(VIDEOLINEAPPLYTAG, "resetMicAdapter---是否视频房间：" + AudioRoomManager.getInstance().isLiveRoom() + "，是否开启了连线：" + AudioRoomManager.getInstance().isOpenVideoApply());
        setGameExpandShrinkBtn();

        newInstanceAdapter(layoutId, roomType, micInfos);

    }


    /**
     * typePK 2 shows the full header including hearts and heart-up animations; 1 shows scores,
     * timer and background but hides those four heart views. isShow true with any other typePK
     * changes nothing, and false hides all eleven views.
     */
    private void isShowPKLayout(Boolean isShow, int typePK) {
        if (isShow) {
            if (typePK == 2) {
                llBlue.setVisibility(View.VISIBLE);
                llRed.setVisibility(View.VISIBLE);
                llBgFight.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.VISIBLE);
                heartUpRed.setVisibility(View.VISIBLE);
                heartUpBlue.setVisibility(View.VISIBLE);
                midWhite.setVisibility(View.VISIBLE);
                ivHeartRed.setVisibility(View.VISIBLE);
                ivHeartBlue.setVisibility(View.VISIBLE);
                tvNumRed.setVisibility(View.VISIBLE);
                tvNumBlue.setVisibility(View.VISIBLE);
            } else if (typePK == 1) {
                llBlue.setVisibility(View.VISIBLE);
                llRed.setVisibility(View.VISIBLE);
                llBgFight.setVisibility(View.VISIBLE);
                llCountTime.setVisibility(View.VISIBLE);
                heartUpRed.setVisibility(View.GONE);
                heartUpBlue.setVisibility(View.GONE);
                midWhite.setVisibility(View.VISIBLE);
                ivHeartRed.setVisibility(View.GONE);
                ivHeartBlue.setVisibility(View.GONE);
                tvNumRed.setVisibility(View.VISIBLE);
                tvNumBlue.setVisibility(View.VISIBLE);
            }
        } else {
            llBlue.setVisibility(View.GONE);
            llRed.setVisibility(View.GONE);
            llBgFight.setVisibility(View.GONE);
            llCountTime.setVisibility(View.GONE);
            heartUpRed.setVisibility(View.GONE);
            heartUpBlue.setVisibility(View.GONE);
            midWhite.setVisibility(View.GONE);
            ivHeartRed.setVisibility(View.GONE);
            ivHeartBlue.setVisibility(View.GONE);
            tvNumRed.setVisibility(View.GONE);
            tvNumBlue.setVisibility(View.GONE);
        }
    }

    /**
     * Registered once per instance. For each room info it stores the room type, then handles PK:
     * status 1 fills scores, bar and header and starts the countdown; any other status hides the
     * header and clears both PK flags. Last it sets the shrink/expand image: hidden for 35-seat,
     * game or video-line rooms, which outside the video line also get the lock button state, and
     * shown otherwise after removeCustomAddInfo trims the stored list.
     */
    private void roomInfoObsever() {
        if (roomInfoObserverRegistered) {
            return;
        }
        roomInfoObserverRegistered = true;
        AudioRoomManager.getInstance().roomInfoLiveData.observe(getActivity(), new Observer<RoomInfoBean>() {
            @Override
            public void onChanged(@Nullable RoomInfoBean roomInfoBean) {
                if (roomInfoBean != null) {
                    AudioRoomManager.getInstance().setRoomType(roomInfoBean.getRoomType());
                    pkRoomBean = roomInfoBean.getPkRoomStatus();
                    if (pkRoomBean != null) {
                        boolean isOpenPK = pkRoomBean.getPkStatus() == 1;
                        if (isOpenPK) {
                            tvNumRed.setText(String.valueOf(pkRoomBean.getRedScore()));
                            tvNumBlue.setText(String.valueOf(pkRoomBean.getBlueScore()));
                            // Updates marked isWsGetPkScore leave the countdown alone, so only
                            // scores and the bar change.
                            if (!roomInfoBean.isWsGetPkScore()) {
                                setCountDownTime(pkRoomBean.getOverTime());
                            }
                            setProgress(pkRoomBean.getRedScore(), pkRoomBean.getBlueScore());
                            // 显示pk头部界面
                            isShowPKLayout(true, pkRoomBean.getPkType());
                        } else {
                            isShowPKLayout(false, -1);
                            isPKTimeIng = false;
                            KtUtils.isPking = false;
                        }
                    } else {
                        isShowPKLayout(false, -1);
                    }

                    if (KtUtils.is35Mic() || roomInfoBean.getRoomType() == AudioRoomManager.ROOM_MIC_GAME || KtUtils.isVideoLineOpen()) {
                        KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false);
                        if (!KtUtils.isVideoLineOpen()) {
                            RoomMicOperation.lock35MicButton(mRoomMicsAdapter, roomInfoBean.isUpMicButtonState());
                        }
                    } else {
                        KtUtils.removeCustomAddInfo(AudioRoomManager.getInstance().getMicInfoList());
                        KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(true);
                    }
                }
            }
        });
    }

    /**
     * Draws now when the blue width is known; otherwise waits for the next global layout, removes
     * the listener at once so it fires only once, stores the measured width and draws then.
     */
    private void setProgress(int progressRed, int progressBlue) {
        if (checkBlueBgWidth()) {
            setPkProgress(progressRed, progressBlue);
        } else {
            llBlue.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            llBlue.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            blueBgWidth = llBlue.getWidth();
                            setPkProgress(progressRed, progressBlue);
                        }
                    }
            );
        }
    }

    /**
     * Sets the red bar to the red share of the blue background, clamped to 10%–90%. Examples with
     * width W: red 30, blue 10 gives 0.75 and 0.75W; red 95, blue 5 gives 0.95, clamped to 0.9W;
     * red 0, blue 40 gives 0, raised to 0.1W. A tie, including 0 to 0 where the division yields
     * NaN, takes the first branch and uses half of the cached width.
     */
    private void setPkProgress(int progressRed, int progressBlue) {
        int allProgress = progressRed + progressBlue;
        float progressRedF = (float) progressRed;
        float allProgressF = (float) allProgress;
        float progress = progressRedF / allProgressF;
        int currentProgress = progressRed - progressBlue;
        int width = 0;
        if (currentProgress == 0) {
            width = blueBgWidth / 2;
        } else if (currentProgress > 0) {
            if (progress >= 0.9) {
                width = (int) (llBlue.getWidth() * 0.9);
            } else {
                width = (int) (llBlue.getWidth() * progress );
            }
        } else {
            if (progress <= 0.1) {
                width = (int) (llBlue.getWidth() * 0.1);
            } else {
                width = (int) (llBlue.getWidth() * progress);
            }
        }
        // llRed must sit in a ConstraintLayout for this cast to succeed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llRed.getLayoutParams();
        layoutParams.width = width;
        llRed.setLayoutParams(layoutParams);
    }

    /**
     * 初始化麦序游戏的观察者
     */
    private void initGameObserver() {
        // Turns three game ViewModel signals into SuddenGameStateEvent posts, which come back
        // through EventBus to gameState so seats update through one path: ready toggles for the
        // current user, quitting posts cancel-ready for the current user, and a settlement posts
        // STATE_GAME_NONE for every player in the result.
        GameManager.Companion.getInstance().getMGameViewModel().userGameReady.observe(getActivity(),
                new Observer<SudReadyBean>() {
                    @Override
                    public void onChanged(SudReadyBean sudReadyBean) {
                        // Ready signals for other users are dropped; the ids are compared as
                        // strings.
                        if (sudReadyBean != null
                                && TextUtils.equals(String.valueOf(UserManager.getInstance().getUserId()), sudReadyBean.getUserId())) {
                            SuddenGameStateEvent event = new SuddenGameStateEvent(sudReadyBean.isReady() ? SuddenGameStateEvent.STATE_GAME_READY : SuddenGameStateEvent.STATE_GAME_CANCEL_READY, 0, "", 0, 0, (int) UserManager.getInstance().getUserId(),
                                    AudioRoomManager.getInstance().getRoomId(), new ArrayList<>(), 0, false);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
        GameManager.Companion.getInstance().getMGameViewModel().userGameQuit.observe(getActivity(),
                new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        SuddenGameStateEvent event = new SuddenGameStateEvent(SuddenGameStateEvent.STATE_GAME_CANCEL_READY, 0, "", 0, 0, (int) UserManager.getInstance().getUserId(),
                                AudioRoomManager.getInstance().getRoomId(), new ArrayList<>(), 0, false);
                        EventBus.getDefault().post(event);
                    }
                });
        GameManager.Companion.getInstance().getMGameViewModel().gameEndLiveData.observe(getActivity(),
                new Observer<SudMGPMGState.MGCommonGameSettle>() {
                    @Override
                    public void onChanged(SudMGPMGState.MGCommonGameSettle mgCommonGameSettle) {
                        if (mgCommonGameSettle != null) {
                            // Each player's uid is parsed only when non-empty and all digits,
                            // otherwise 0: "123" gives 123, while "" and "a1" give 0.
                            List<Integer> players = CollectionsKt.map(mgCommonGameSettle.results, (SudMGPMGState.MGCommonGameSettle.PlayerResult result) -> {
                                if (!TextUtils.isEmpty(result.uid) && TextUtils.isDigitsOnly(result.uid)) {
                                    return Integer.parseInt(result.uid);
                                }
                                return 0;
                            });
                            SuddenGameStateEvent event = new SuddenGameStateEvent(SuddenGameStateEvent.STATE_GAME_NONE, 0, "", 0, 0, 0,
                                    AudioRoomManager.getInstance().getRoomId(),
                                    players, 0, false);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLive(OpenLiveEvent event) {
        // After live starts, re-applies the video-line layout and asks AudioRoomManager to reload
        // seat users for the room.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "openLive-----");
        setVideoApplyMicLayout();
        AudioRoomManager.getInstance().loadRoomMicUser(AudioRoomManager.getInstance().getRoomId(), false);
    }

    /**
     * event bus
     * 麦位音浪event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userVolumeChange(RoomMicVolumeEvent event) {
        // Finds the first seat position whose user matches the event, then starts its wave view
        // for a positive volume or stops it otherwise. Example: user 42 on position 3 with volume
        // 0 stops that wave. Nothing happens when the user is not seated or when no YPWaveView is
        // found at that position.
        int microposition = -1;
        for (int position = 0, len = mRoomMicsAdapter.getData().size(); position < len; position++) {//查询
            MicInfo micInfo = mRoomMicsAdapter.getData().get(position);
            if (null != micInfo) {
                MicInfo.UserBean user = micInfo.getUser();
                if (null != user) {
                    if (event.userId == user.getUserId()) {//找到用户所在的麦序
                        microposition = position;
                        break;
                    }
                }
            }
        }
        if (microposition > -1) {
            View viewByPosition = mRoomMicsAdapter.getViewByPosition(micsContainer, microposition, R.id.wave_volume_view);//获取麦位
            if (viewByPosition instanceof YPWaveView) {//找到该麦位
                if (event.volume > 0) {//音量大于0
                    ((YPWaveView) viewByPosition).start();
                } else {//否则停止
                    ((YPWaveView) viewByPosition).stop();

                }
            }
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micChange(MicChangeEvent event) {
        // Reloads the grid from AudioRoomManager's list and schedules initPop with that same list
        // five seconds later. For a 14-seat love room with exactly 14 seats it rebuilds the shared
        // lover-pair list: positions are paired (0,1), (2,3) up to (12,13), and a pair is kept
        // only when both seats are occupied. Example: users on 2, 3 and 4 but not 5 give just
        // (true, 2, 3). A final rebind shows the pairs.
        List<MicInfo> micInfos = AudioRoomManager.getInstance().getMicInfoList();
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micChange--刷新麦位布局--麦位数量 1：" + micInfos.size());
        setVideoApplyMicLayout();
        setGameExpandShrinkBtn();

        if (mRoomMicsAdapter != null) {
            mRoomMicsAdapter.setNewData(micInfos);
        }
        RxTimer.delay(getActivity(), 5000, time -> initPop(micInfos));
        // The pair list is cleared first, so a pair that lost a member drops out on the next
        // change.
        if (KtUtils.is14LoveMic() && micInfos.size() == 14) {
            List<Triple<Boolean, Integer, Integer>> mKtResultLover = KtUtils.getResultLover();
            mKtResultLover.clear();
            List<Integer> arrayType = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                arrayType.add(i * 2);
            }
            for (int i = 0; i < arrayType.size(); i++) {
                int firstIndex = arrayType.get(i);
                int secondIndex = arrayType.get(i) + 1;
                boolean flag = false;
                MicInfo viewHolderFirst = micInfos.get(arrayType.get(i));
                MicInfo viewHolderSecond = micInfos.get(arrayType.get(i)+1);
                flag = viewHolderFirst.getUser()!=null && viewHolderSecond.getUser()!=null;
                if (flag) {
                    mKtResultLover.add(new Triple<>(true, firstIndex, secondIndex));
                }
            }

            LogUtils.e("zzz", KtUtils.getResultLover().toArray());

            this.mRoomMicsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micInfoChange(MicInfo micInfo) {
        // Single-seat updates go through RoomMicOperation.micInfoChange with the current adapter.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micInfoChange micInfo=" + micInfo);
        RoomMicOperation.micInfoChange(micInfo,mRoomMicsAdapter);
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void soulGemUpData(UserMicUpdateSoulCpMessage event) {
        // Redraws soul-gem icons 500 ms after the event, except in game rooms or before the grid
        // exists. Each attached seat with a non-zero user tag has its icon hidden, then shown with
        // the goods image if its user appears in the list; the child at index i is paired with
        // adapter entry i. The current user's entry, if any, also sets the image posted in
        // SoulGemUpDataImageEvent.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "soulGemUpData---message:" + event);
        List<UserMicUpdateSoulCpMessage.MicSoulCpBean> micSoulCp = event.getMicSoulCp();
        if (micsContainer == null) {
            return;
        }
        if (KtUtils.isGame()) {
            return;
        }
        micsContainer.postDelayed(() -> {
            String imageUrl = "";
            int childCount = micsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = micsContainer.getChildAt(i);
                MicViewHolder childViewHolder = (MicViewHolder) micsContainer.getChildViewHolder(childAt);
                try {
                    if (childViewHolder.itemView.getTag() instanceof Long) {
                        if (((Long) childViewHolder.itemView.getTag()) != 0) {
                            if (childViewHolder.iv_soul_gem_icon != null) {
                                childViewHolder.iv_soul_gem_icon.setVisibility(View.GONE);
                                for (UserMicUpdateSoulCpMessage.MicSoulCpBean bean : micSoulCp) {
                                    MicInfo micInfo = mRoomMicsAdapter.getData().get(i);
                                    if (micInfo != null && micInfo.getUser() != null && bean.getUserId() == micInfo.getUser().getUserId()) {
                                        childViewHolder.iv_soul_gem_icon.setVisibility(View.VISIBLE);
                                        GiftItemBean bean1 = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodsId());
                                        if (bean1 != null) {
                                            ImageUtil.displayStaticImage(getActivity(), childViewHolder.iv_soul_gem_icon, UrlManager.getRealHeadPath(bean1.getImage()));
                                        }
                                    }
                                    if (bean.getUserId() == AudioRoomManager.getInstance().getUserId()) {
                                        GiftItemBean bean1 = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodsId());
                                        if (bean1 != null) {
                                            imageUrl = UrlManager.getRealHeadPath(bean1.getImage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("mic_operation", "未知前任留下的代码，countDownTime 错误...");
                }
            }
            EventBus.getDefault().post(new SoulGemUpDataImageEvent(imageUrl));

        }, 500);
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @AddTrace(enabled = true, name = "micHotChange")
    public void micHotChange(RoomMicHotChangeEvent event) {
        // Updates one seat's heat and is skipped in 35-seat and video-line rooms. The first entry
        // with the event's mic number gets the new heat and is written to its adapter position:
        // mic number minus one normally, so mic 3 goes to position 2, or
        // micNumber15MicReverseIndex during a 15-seat PK, where the list is in PK order. The
        // Firebase trace is stopped on every exit path.
        Trace micHotChange = FirebasePerformance.startTrace("micHotChange");
        if (event == null || event.message == null) {
            micHotChange.stop();
            return;
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micHotChange---RoomMicHotChangeEvent");

        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
            micHotChange.stop();
            return;
        }
        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();
        for (MicInfo info : list) {
            if (info.getMicNumber() == event.message.micNumber) {
                info.setMicHot(event.message.roomMicHot);
                //15麦pk逻辑特殊处理
                if (KtUtils.isPking && KtUtils.is15Mic()) {
                    int micIndex = KtUtils.INSTANCE.micNumber15MicReverseIndex(event.message.micNumber);
                    mRoomMicsAdapter.setData(micIndex, info);
                } else {
                    mRoomMicsAdapter.setData(info.getMicNumber() - 1, info);
                }
                break;
            }
        }
        micHotChange.stop();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micHotReset(RoomMicHotResetEvent event) {
        // Zeroes heat on every seat and reloads the list; skipped in 35-seat and video-line rooms.
        if (event == null) {
            return;
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micHotChange---RoomMicHotResetEvent");

        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
            return;
        }
        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();
        for (MicInfo info : list) {
            info.setMicHot(0);
        }
        mRoomMicsAdapter.setNewData(list);
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMicChange(RoomAttrShowChangeEvent event) {
        // Stores the heat-visibility flag on the room info; when heat is hidden every seat's heat
        // is set to 0 before the list is reloaded, and when shown the values are left as they are.
        if (event == null || event.message == null) {
            return;
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "showMicChange--RoomAttrShowChangeEvent");
        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
            return;
        }
        AudioRoomManager.getInstance().getRoomInfoBean().setRoomMicHotShow(event.message.roomMicHotAttrValue);
        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();

        for (MicInfo info : list) {
            if (event.message.roomMicHotAttrValue) {
            } else {
                info.setMicHot(0);
            }
        }
        mRoomMicsAdapter.setNewData(list);
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomPagerChangeResultEvent event) {
        // Dismisses the open tooltip once the pager moves to a position other than selectPosition,
        // which stays 1 in this class.
        if (tooltip == null) {
            return;
        }

        if (selectPosition != event.newPosition) {
            tooltip.dismiss();
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftDynamic(GiftDynamicEvent event) {
        // Reloads every seat from AudioRoomManager.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "giftDynamic---setNewData");
        mRoomMicsAdapter.setNewData(AudioRoomManager.getInstance().getMicInfoList());
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteMic(RoomInviteMicMessage message) {
        // An open video line picks the video variant; either dialog is created once and then
        // reused for later invites.
        if (KtUtils.isVideoLineOpen()) {
            if (videoRoomInviteMicDialog == null) {
                videoRoomInviteMicDialog = new VideoRoomInviteMicDialog(getActivity());
            }
            videoRoomInviteMicDialog.showDialog(message);
        } else {
            if (roomInviteMicDialog == null) {
                roomInviteMicDialog = new RoomInviteMicDialog(getActivity());
            }
            roomInviteMicDialog.showDialog(message);
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micNumberHotReset(RoomMicNumberHotResetEvent event) {
        // Zeroes heat on the first seat with the event's mic number only; skipped in 35-seat and
        // video-line rooms.
        if (event == null) {
            return;
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "micHotChange---RoomMicNumberHotResetEvent   event.micNumber=" + event.micNumber);
        if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
            return;
        }
        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();
        for (MicInfo info : list) {
            if (info.getMicNumber() == event.micNumber) {
                info.setMicHot(0);
                // During a 15-mic PK the position comes from the reversed index, otherwise it is
                // mic number minus 1.
                if (KtUtils.isPking && KtUtils.is15Mic()) {
                    mRoomMicsAdapter.setData(KtUtils.INSTANCE.micNumber15MicReverseIndex(event.micNumber), info);
                } else {
                    mRoomMicsAdapter.setData(event.micNumber - 1, info);
                }
                break;
            }
        }
    }

    /**
     * event bus 表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverEmoji(RoomChatMessage msg) {
        // Handles only RoomFace chat messages, whose text is an emoji id. Types 0, 3 and 4 play
        // the emoji's animation path, others its picture. A non-numeric id or a null emoji throws
        // inside the try, and the message is dropped.
        if ("RoomFace".equals(msg.messageType)) {
            String id = msg.getMessage();
            try {
                EmojInfo emoj = EmojiManager.getInstance().getEmoj(Integer.parseInt(id));
                if (emoj.getEmojType() == 0 || emoj.getEmojType() == 3 || emoj.getEmojType() == 4) {
                    playGifImage(emoj.getAnim(), msg.getUserId(), msg.isAll());//播放特殊麦上特殊表情，预览gif
                } else {
                    playGifImage(emoj.getEmojPic(), msg.getUserId(), msg.isAll());//播放特殊麦上特殊表情，预览gif
                }
            } catch (Exception e) {
            }
        }

    }

    public EmojInfo getEmoj(int emojId) {
        return EmojiManager.getInstance().getEmoj(emojId);
    }

    /**
     * 播放麦上表情
     *
     * @param resId   路径 gif 资源路径或者 pag 文件路径
     * @param allMicFlag ture: 全麦展示
     */
    private void playGifImage(String resId, long toUserId, boolean allMicFlag) {
        // Skipped in 1v1 rooms and for user 0. With allMicFlag every cached holder plays the
        // emoji; otherwise only the holder tagged with toUserId does, and disPlayGif ignores a
        // null holder.
        if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_1V1) {
            return;
        }
        if (toUserId == 0) return;
        if (allMicFlag) {
            for (MicViewHolder holder : mRoomMicsAdapter.getMicViewHolderMap().values()) {
                disPlayGif(holder, resId);
            }
        } else {
            disPlayGif(getHolderById(toUserId), resId);
        }
    }

    /**
     * Created fresh by each showBomb; clear removes its pending messages.
     */
    private MyHandler myHandler;

    /**
     * Steps the combo-bomb wheel one seat per message. Holding the slice weakly lets it be
     * collected while messages are pending; count and wheelTime carry progress between messages
     * and are reset when the wheel stops.
     */
    public static class MyHandler extends Handler {

        private int count = 0;
        private int wheelTime = 200;//播放速度
        private final WeakReference<RoomMicSlice> reference;

        public MyHandler(@NonNull Looper looper, WeakReference<RoomMicSlice> broadcastReceiverWeakReference) {
            super(looper);
            this.reference = broadcastReceiverWeakReference;
        }

        public WeakReference<RoomMicSlice> getReference() {
            return reference;
        }

        /**
         * Each step lights seat count through playCombWheel, whose completion callback posts the
         * next message, so a step starts only after the previous animation ends. Timing with arg2
         * 5 and arg1 7: steps 0 to 6 use 200 ms, step 7 uses 250 ms because wheelTime grows by 50
         * after each step past 5, and the next message finds count 8 above 7, resets and calls
         * playComb(7).
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            RoomMicSlice runnable = getReference().get();
            // Drops the message once the slice is collected or the activity is finishing.
            if (runnable != null && !((RoomActivity) runnable.getActivity()).isFinishing()) {
                int index = msg.arg1;
                int fullTime = msg.arg2;
                if (count <= index) { //当次数小于麦位数量是
                    runnable.playCombWheel(() -> {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = index;
                        message.arg2 = fullTime;//用来后面开始减速时使用的次数
                        sendMessage(message);//当动画执行完后，继续使用handler来处理这个目前执行的count值
                    }, count, wheelTime);

                    if (count > fullTime) {
                        wheelTime += 50;
                    }
                    count++;
                } else {
                    count = 0;
                    wheelTime = 200;
                    runnable.playComb(index);//中奖时的最终结果

                }
            }
        }
    }

    /**
     * Starts a combo-bomb wheel meant to stop on the shown seat with mic number number.
     * combWheelList is rebuilt from AudioRoomManager's shown seats in order, and the first message
     * is sent after 50 ms.
     */
    public void showBomb(int number) {
        combWheelList.clear();
        List<MicInfo> onMicInfoListShow = AudioRoomManager.getInstance().getOnMicInfoListShow();
        myHandler = new MyHandler(Looper.getMainLooper(), new WeakReference<>(this));
        int micCount = onMicInfoListShow.size();

        Message message = Message.obtain();
        message.what = 1;
        // fullTime starts at the seat count and only grows by the target seat's position in the
        // wheel list, which holds only the shown entries that have a holder.
        int fullTime = micCount;
        message.arg2 = fullTime;

        // Seats without a cached holder are skipped, so a seat's wheel position can be lower than
        // its list position.
        for (int i = 0; i < onMicInfoListShow.size(); i++) {
            MicInfo micInfo = onMicInfoListShow.get(i);
            if (micInfo != null) {
                int micNumber = micInfo.getMicNumber();
                MicViewHolder holder = mRoomMicsAdapter.getMicViewHolderMap().get(micNumber);//拿到ViewHoler
                if (holder != null) {
                    if (micNumber == number) {
                        fullTime = fullTime + combWheelList.size();
                    }
                    combWheelList.add(holder);
                }
            }
        }
        // arg1 is the step at which the wheel stops and arg2 is the step after which it slows.
        // Example: five shown seats with the target at list position 2 give arg2 = 5 and arg1 = 5
        // + 2 = 7. Steps 0 to 7 run, and the last one lands on 7 % 5 = 2, the target seat. If no
        // seat matches the number, arg1 equals the wheel size and the wheel ends on position 0.
        message.arg1 = fullTime - micCount + combWheelList.size();//how many time over,  player contine fast
        if (myHandler != null) {
            myHandler.sendMessageDelayed(message, 50);
        }
    }

    /**
     * Pager position at which the tooltip stays open; read only in onEvent.
     */
    int selectPosition = 1;

    /**
     * Finds the sender's and receiver's head views among attached seats by user tag; both must be
     * on screen or nothing plays. GiftFlyView then flies the gift image between them and, on
     * landing, plays it on the receiver's seat for the goods duration, or 0 when the goods entry
     * is missing.
     */
    private void handleFlyAnimation(SendGiftBean messages, int toUserId, long fromUserId, GiftItemBean finalGoodsDataById) {
        int childCount = micsContainer.getChildCount();
        UserHeadImage toMicHeadView = null;
        UserHeadImage fromMicHeadView = null;
        for (int i = 0; i < childCount; i++) {
            View childAt = micsContainer.getChildAt(i);
            MicViewHolder childViewHolder = (MicViewHolder) micsContainer.getChildViewHolder(childAt);
            if (childViewHolder.itemView.getTag() instanceof Long) {

                long userId = (Long) childViewHolder.itemView.getTag();
                if (userId != 0) {
                    if (userId == toUserId) {//接收礼物ID=接收人ID   礼物目标
                        toMicHeadView = childViewHolder.micHeadPic;
                    }
                    if (userId == fromUserId) {//发礼物人ID                礼物源头位置
                        fromMicHeadView = childViewHolder.micHeadPic;
                    }
                }
            }
        }
        if (fromMicHeadView == null || toMicHeadView == null) {
            return;
        }

        GiftFlyView giftFlyView = new GiftFlyView(getActivity());
        giftFlyView.setData(fromMicHeadView, toMicHeadView, messages.getGiftImg()).startFly(() -> {
            if (finalGoodsDataById != null) {
                playGiftImage(messages.getGiftImg(), messages.getTheUserId(), finalGoodsDataById.getTime(), messages.getTheGiftId());
            } else {
                playGiftImage(messages.getGiftImg(), messages.getTheUserId(), 0L, messages.getTheGiftId());
            }
        });
    }

    /**
     * Adds the gift to the queue and, when no drain is running, starts one from the head. The
     * duration comes from finalGoodsDataById, the goods entry of the gift just added.
     */
    private void handleQueue(SendGiftBean message, GiftItemBean finalGoodsDataById) {
        queue.add(message);
        if (isCanLoop) {
            SendGiftBean send = queue.poll();
            if (send != null) {
                if (finalGoodsDataById != null) {
                    playGiftImage(send.getGiftImg(), send.getTheUserId(), finalGoodsDataById.getTime(), send.getTheGiftId());
                } else {
                    playGiftImage(send.getGiftImg(), send.getTheUserId(), 0L, send.getTheGiftId());

                }
            }
        }
    }

    /**
     * Plays an emoji on one seat, skipping empty seats. Names ending in gif load as asset GIFs,
     * names ending in pag play in the PAG view, and anything else loads as an asset file. When the
     * animation completes the PAG view is stopped if used, and the next queued gift, if any, is
     * played through playGifImage.
     */
    private void disPlayGif(MicViewHolder micViewHolder, String resId) {
        if (micViewHolder != null && micViewHolder.itemView != null) {
            if (micViewHolder.itemView.getTag() instanceof Long) {
                if ((Long) micViewHolder.itemView.getTag() == 0) return;
            }
            if (resId.endsWith("gif")) {
                ImageUtil.displayAssetsGif(micViewHolder.micImageIcon, resId);//加载礼物
            } else if (resId.endsWith("pag")) {
                if (micViewHolder.micImageIconPag != null) {
                    micViewHolder.micImageIconPag.setVisibility(View.VISIBLE);
                    micViewHolder.micImageIconPag.playFromUrl(resId, -1, null);
                }
            } else {
                ImageUtil.displayAssetsFile(micViewHolder.micImageIcon, resId);//加载礼物
            }
            if (resId.endsWith("pag")) {
                micViewHolder.startPagAnimation(() -> {
                    MyPagView micImageIconPag = micViewHolder.micImageIconPag;
                    if (micImageIconPag != null) {
                        micImageIconPag.stop();
                    }

                    SendGiftBean sendGiftBean1 = queue.poll();
                    LogUtils.i("roomMicSlice====我在播放队列里面的礼物图片2:" + sendGiftBean1);
                    if (sendGiftBean1 != null) {
                        playGifImage(sendGiftBean1.getGiftImg(), sendGiftBean1.getTheUserId(), false);//next
                    }
                }, 0);
            } else {//动画结束后
                micViewHolder.startGiftAnimation(() -> {
                    SendGiftBean sendGiftBean = queue.poll();
                    LogUtils.i("roomMicSlice====我在播放队列里面的礼物图片2:" + sendGiftBean);
                    if (sendGiftBean != null) {
                        playGifImage(sendGiftBean.getGiftImg(), sendGiftBean.getTheUserId(), false);//next
                    }
                }, 0);
            }
        }

    }

    /**
     * @param resId    路径 gif 资源路径或者 pag 文件路径
     * @param duration 持续时间
     * @param gameId   礼物ID
     */
    private void playGiftImage(String resId, long toUserId, long duration, long gameId) {
        // Plays a gift on the receiver's seat, then keeps polling the queue. In 1v1 rooms, for
        // user 0, or when the receiver has no holder it returns before touching isCanLoop or the
        // queue. A positive duration uses the timed view: an SVGA by goods id, else the goods
        // resource or resId as GIF or static image. Duration 0 uses the icon view chosen by
        // suffix.
        if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_1V1) {
            return;
        }

        if (toUserId == 0) return;//判断有没有收礼物的人
        MicViewHolder holderById = getHolderById(toUserId);
        if (holderById == null) return;//判断有没有该用户麦序
        isCanLoop = false;

        if (duration > 0) {
            if (holderById.micImageIconTime != null) {
                holderById.micImageIconTime.setLoops(0);
                holderById.micImageIconTime.clearAnimation();
                // displayGoodAnim2 returning false means no SVGA was shown, so the image fallback
                // below runs; a non-empty goods resource replaces resId.
                if (!SVGAUtils.displayGoodAnim2(holderById.micImageIconTime, gameId, null)) {
                    GiftItemBean bean = StaticResourceManager.getInstance().getGoodsDataById(gameId);
                    if (bean != null && !TextUtils.isEmpty(bean.getResource())) {
                        resId = bean.getResource();
                    }
                    if (resId.endsWith("gif")) {
                        ImageUtil.displayGif(holderById.micImageIconTime, UrlManager.getRealHeadPath(resId));//小动画
                    } else {
                        ImageUtil.displayStaticImage(getActivity(), holderById.micImageIconTime, UrlManager.getRealHeadPath(resId));//小动画
                    }
                }

                holderById.startGiftTimeAnimation(() -> {
                }, duration);
            }

        } else {
            if (holderById.micImageIcon != null) {
                if (resId.endsWith("gif")) {
                    if (holderById.micImageIcon != null) {
                        ImageUtil.displayGif(holderById.micImageIcon, UrlManager.getRealHeadPath(resId));//加载礼物
                    }
                } else if (resId.endsWith("pag")) {
                    if (holderById.micImageIconPag != null) {
                        holderById.micImageIconPag.setVisibility(View.VISIBLE);
                        holderById.micImageIconPag.playFromUrl(UrlManager.getRealHeadPath(resId), -1, null);
                    }
                } else {
                    if (holderById.micImageIcon != null) {
                        ImageUtil.displayStaticImage(getActivity(), holderById.micImageIcon, UrlManager.getRealHeadPath(resId));//加载礼物
                    }
                }
            }
            if (resId.endsWith("pag")) {
                holderById.startPagAnimation(() -> {
                    MyPagView micImageIconPag = holderById.micImageIconPag;
                    if (micImageIconPag != null) {
                        micImageIconPag.stop();
                    }
                }, duration);
            } else {
                holderById.startGiftAnimation(() -> {
                }, duration);
            }
        }
        // Each polled gift is started recursively with the same duration. Example: with gifts B
        // and C waiting, this call polls B and recurses, that call polls C and recurses, and the
        // innermost call finds the queue empty and sets isCanLoop back to true.
        SendGiftBean sendGiftBean = queue.poll();
        if (sendGiftBean != null) {
            playGiftImage(sendGiftBean.getGiftImg(), sendGiftBean.getTheUserId(), duration, sendGiftBean.getTheGiftId());
        } else {
            isCanLoop = true;
        }
    }

    /**
     * Returns the first cached holder whose Long tag equals userId, or null; an error from one
     * holder is swallowed so the search goes on.
     */
    public MicViewHolder getHolderById(long userId) {
        for (MicViewHolder holder : mRoomMicsAdapter.getMicViewHolderMap().values()) {
            try {
                if ((holder.itemView.getTag() instanceof Long)) {
                    long holdUserId = (Long) holder.itemView.getTag();//user.getUserId
                    if (holdUserId == userId) {
                        return holder;
                    }
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverGift(SendGiftBean message) {
        // Flying gifts use the same head-view search as handleFlyAnimation and play only if both
        // seats are on screen; they never enter the queue. Other gifts take the queue path,
        // identical to handleQueue.
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(message.getTheGiftId());
        if (message.isFlyAnim) {
            int toUserId = message.getTheUserId();
            long fromUserId = message.fromUserId;
            int childCount = micsContainer.getChildCount();
            UserHeadImage toMicHeadView = null;
            UserHeadImage fromMicHeadView = null;
            for (int i = 0; i < childCount; i++) {
                View childAt = micsContainer.getChildAt(i);
                MicViewHolder childViewHolder = (MicViewHolder) micsContainer.getChildViewHolder(childAt);
                try {
                    if (childViewHolder.itemView.getTag() instanceof Long) {
                        long userId = (Long) childViewHolder.itemView.getTag();
                        if (userId != 0) {
                            if (userId == toUserId) {//接收礼物ID=接收人ID   礼物目标
                                toMicHeadView = childViewHolder.micHeadPic;
                            }
                            if (userId == fromUserId) {//发礼物人ID                礼物源头位置
                                fromMicHeadView = childViewHolder.micHeadPic;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("mic_operation", "receiverGift() method Exception...");
                }
            }
            LogUtils.i("roomMicSlice====我在播放队列里面的礼物图片6" + "===");
            if (fromMicHeadView != null && toMicHeadView != null) {
                LogUtils.i("roomMicSlice====我在播放队列里面的礼物图片7" + "======toUserId==" + toUserId + "====fromUserId===" + fromUserId);

                GiftFlyView giftFlyView = new GiftFlyView(getActivity());
                giftFlyView.setData(fromMicHeadView, toMicHeadView, message.getGiftImg()).startFly(() -> {
                    if (goodsDataById != null) {//飞行后执行
                        //播放礼物动画
                        playGiftImage(message.getGiftImg(), message.getTheUserId(), goodsDataById.getTime(), message.getTheGiftId());
                    } else {
                        playGiftImage(message.getGiftImg(), message.getTheUserId(), 0, message.getTheGiftId());
                    }
                });
            }
        } else {
            queue.add(message);
            if (isCanLoop) {
                SendGiftBean send = queue.poll();
                if (send != null) {
                    if (goodsDataById != null) {
                        //播放礼物动画
                        playGiftImage(send.getGiftImg(), send.getTheUserId(), goodsDataById.getTime(), send.getTheGiftId());
                    } else {
                        playGiftImage(send.getGiftImg(), send.getTheUserId(), 0, send.getTheGiftId());
                    }

                }
            }
        }
    }

    /**
     * Asks GameManager to fetch the game state again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSuddenGameState(SuddenRoomGameStateRefreshEvent event) {
        GameManager.Companion.getInstance().getSudGameState();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverGifComb(RoomGifCombMessage gif) {
        // Only messages not yet added to chat start a wheel. playComb later marks each stored
        // message isAddChat and posts it again, and this check keeps that re-post from starting
        // another wheel.
        if (!gif.isAddChat) {
            events.add(gif);
            showBomb(gif.micNumber);
        }
    }

    /**
     * Besides clearing animations and queues, cancels any running countdown and clears both PK
     * flags.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            isPKTimeIng = false;
            KtUtils.isPking = false;
        }
    }

    /**
     * 打赏
     *
     * @param type redSquare   blueSquare
     */
    private void clickPopuSupport(String type) {
        // Sends a support request for redSquare or blueSquare. Success shows a confirmation toast;
        // on failure only one specific error code shows a message, and any other error is silent.
        RoomRequest.updatePopuScore(AudioRoomManager.getInstance().getRoomId(), type, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 140009) {
                } else if (e.getCode() == 370005) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_pk_one));
                }
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_pk_vote_success));

            }
        });
    }

    /**
     * Stops gift animations on every cached holder and empties the holder map, the static wheel
     * and combo lists, the gift queue and pending wheel messages. initMic calls it before
     * rebuilding, so nothing started earlier keeps playing into the new grid.
     */
    public void clear() {
        if (mRoomMicsAdapter != null) {
            for (MicViewHolder holder : mRoomMicsAdapter.getMicViewHolderMap().values()) {
                if (holder != null) {
                    holder.stopGiftAnimation();
                }
            }
            mRoomMicsAdapter.getMicViewHolderMap().clear();
        }
        combWheelList.clear();
        events.clear();

        if (queue != null) {
            queue.clear();
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(RoomSpecialFaceTypeMessage message) {

        // Messages with isShow true are skipped; PagListener sets that flag before re-posting, so
        // its own re-post is not played again. For an all-seats message each holder plays unless
        // its avAnim is animating and the sender is not the current user; otherwise the sender's
        // holder is the target.
        if (message.isShow) {
        } else {

            if (message.isAll()) {
                for (MicViewHolder holder : mRoomMicsAdapter.getMicViewHolderMap().values()) {
                    if (holder != null) {
                        SVGAImageView live1v1PlayerVideo = holder.avAnim;
                        if (live1v1PlayerVideo != null && live1v1PlayerVideo.isAnimating()) {
                            if (message.isAll() && !UserManager.getInstance().isSelf(message.userId)) { //自己不受限制
                                continue;
                            }
                        }
                    }
                    playSpicalFcae(holder, message);
                }
            } else {
                MicViewHolder holder = getHolderById(message.getUserId());
                if (holder != null) {
                    SVGAImageView live1v1PlayerVideo = holder.avAnim;
                    if (live1v1PlayerVideo != null && live1v1PlayerVideo.isAnimating()) {
                        if (message.isAll() && !UserManager.getInstance().isSelf(message.userId)) { //自己不受限制
                            return;
                        }
                    }
                }

                playSpicalFcae(holder, message);
            }
        }
    }

    /**
     * Plays a special face once from assets on a seat with a PAG view, skipping empty seats and
     * unknown emoji types. gameValue picks the 1-based result image: 2 gives results[1], while 0
     * or a value past the array leaves it empty and showResult then shows no image. The listener
     * removes itself through the runnable after the animation ends.
     */
    private void playSpicalFcae(MicViewHolder viewHolder, RoomSpecialFaceTypeMessage message) {
        LogUtils.i("特殊表情====playSpicalFcae===" + message.getUserId());
        if (viewHolder != null) {
            if (viewHolder.itemView.getTag() instanceof Long) {
                if (((Long) viewHolder.itemView.getTag()) == 0) {
                    return;
                }
            }
            if (viewHolder.micImageIconPag == null) return;
            int type = message.getGameType();
            int result = message.getGameValue();
            EmojInfo emoj = getEmoj(type);
            if (emoj == null) return;

            String resultImg = "";
            if (result - 1 >= 0 && result - 1 < emoj.getResults().length) {
                resultImg = emoj.getResults()[result - 1];//结果图片
            }
            PagListener pagListener = new PagListener();
            pagListener.setData(viewHolder, message, emoj, resultImg, new Runnable() {
                @Override public void run() {
                    viewHolder.micImageIconPag.removeListener(pagListener);
                }
            });
            viewHolder.micImageIconPag.addAnimListener(pagListener);
            viewHolder.micImageIconPag.playFromAssets(emoj.getAnim(), 1, null);
        }
    }

    /**
     * Ties one special-face run to one holder and one message. Every callback body runs through
     * ThreadUtils.runOnMainThread before touching views.
     */
    class PagListener implements PAGView.PAGViewListener {

        private Runnable runnable;
        private RoomSpecialFaceTypeMessage message;
        private EmojInfo emoj;
        private String resultImg;

        private MicViewHolder viewHolder;

        @Override public void onAnimationStart(PAGView view) {
            ThreadUtils.runOnMainThread(()->{
                RelativeLayout micImageIconPag = viewHolder.micImageIconPag;
                if(micImageIconPag !=null) {
                    micImageIconPag.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * On end: hides the PAG view, marks the message shown, re-posts it only if the holder
         * still shows the sender, shows the result, then detaches itself.
         */
        @Override public void onAnimationEnd(@Nullable PAGView view) {
            LogUtils.i("特殊表情====finish===" + message.getUserId());
            ThreadUtils.runOnMainThread(() ->{
            RelativeLayout micImageIconPag = viewHolder.micImageIconPag;
            if(micImageIconPag !=null) {
                micImageIconPag.setVisibility(View.GONE);
            }

            message.isShow = true;
            if (viewHolder.itemView.getTag() instanceof Long) {
                long userId = (Long) viewHolder.itemView.getTag();
                if(message.getUserId() == userId) {
                    // receiveMessage ignores this re-post because isShow is now true; any other
                    // subscriber of this type still receives it.
                    EventBus.getDefault().post(message);
                }
            }
            showResult(viewHolder, emoj, resultImg, UserManager.getInstance().isSelf(message.userId));
            if (runnable != null) {
                runnable.run();
            }
            });
        }

        @Override public void onAnimationCancel(PAGView view) {
            ThreadUtils.runOnMainThread(()->{
                RelativeLayout micImageIconPag = viewHolder.micImageIconPag;
                if(micImageIconPag !=null) {
                    micImageIconPag.setVisibility(View.GONE);
                }
            });
        }

        @Override public void onAnimationRepeat(PAGView view) {

        }

        @Override public void onAnimationUpdate(PAGView view) {

        }

        public void setData(MicViewHolder viewHolder, RoomSpecialFaceTypeMessage message, EmojInfo emoj,
                String resultImg, Runnable runnable) {
            this.viewHolder = viewHolder;
            this.message = message;
            this.emoj = emoj;
            this.resultImg = resultImg;
            this.runnable = runnable;
        }
    }

    /**
     * Set only by showGuideUpMic; null until then, which onEvent checks.
     */
    SimpleTooltip tooltip;

    /**
     * Builds a yellow tooltip under view with the up-mic guide text; dismissing it by any touch
     * stores IS_SHOW_GUIDE_POP as true.
     */
    @SuppressLint("ResourceAsColor")
    private void showGuideUpMic(View view) {
        if (getActivity() != null) {
            tooltip = new SimpleTooltip.Builder(getActivity())
                    .anchorView(view)
                    .text(ResourceHelper.getString(R.string.text_room_guide_mic))
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(ResourceHelper.getColor(R.color.c_ffe418))
                    .arrowColor(ResourceHelper.getColor(R.color.c_ffe418))
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(true)
                    .onDismissListener(tooltip -> {
                        if (tooltip.isShowing()) {
                            tooltip.dismiss();
                        }
                        SPUtils.getInstance().put("IS_SHOW_GUIDE_POP", true);
                    })
                    .modal(false)
                    .animated(true)
                    .animationDuration(2000)
                    .animationPadding(SimpleTooltipUtils.pxFromDp(0))
                    .padding(0)
                    .contentView(R.layout.layout_guide_popup, R.id.tv_content)
                    .focusable(false)
                    .build();

            tooltip.show();
        }

    }

    /**
     * @param id 轮播位置
     */
    public void playComb(int id) {
        // Ends the wheel on id modulo the wheel size, so 7 with 5 seats lands on 2. All stored
        // combo messages are flagged isAddChat, re-posted and cleared; the bomb animation plays
        // once on the target, and its listener hides the view and detaches on end or cancel.
        // Special faces are re-enabled and the holder's result animation starts.
        if (combWheelList == null || combWheelList.size() == 0) return;
        id = id % combWheelList.size();
        MicViewHolder viewHolder = combWheelList.get(id);
        if (viewHolder != null) {

            //显示最后加起来的结果
            MyPagView micImageComb = viewHolder.micImageComb;

            for (RoomGifCombMessage message : events) {
                message.isAddChat = true;
                EventBus.getDefault().post(message);
            }
            events.clear();
            if (micImageComb != null) {
                micImageComb.playFromAssets("emoj/special/00-0-炸弹-0-true/anim/data.pag", 1, null);
                micImageComb.addAnimListener(new PAGView.PAGViewListener() {
                    @Override public void onAnimationStart(PAGView view) {

                        ThreadUtils.runOnMainThread(()->{viewHolder.micImageComb.setVisibility(View.VISIBLE);});

                    }

                    @Override public void onAnimationEnd(@Nullable PAGView view) {

                        ThreadUtils.runOnMainThread(()->{viewHolder.micImageComb.setVisibility(View.GONE); micImageComb.removeListener(this);});
                    }

                    @Override public void onAnimationCancel(PAGView view) {

                        ThreadUtils.runOnMainThread(()->{viewHolder.micImageComb.setVisibility(View.GONE); micImageComb.removeListener(this);});
                    }

                    @Override public void onAnimationRepeat(PAGView view) {

                    }

                    @Override public void onAnimationUpdate(PAGView view) {

                    }
                });
            }
            AudioRoomManager.getInstance().setCanSpecialFace(true);
            viewHolder.startGifCombResultAnimation(new Runnable() {  //最终动画
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Lights only the seat at id modulo the wheel size and hides the overlay on all others, sets
     * the bomb image on it, and runs the step animation with wheelTime. runnable is how MyHandler
     * advances, so if the list is empty or an exception is caught the wheel stops at this step.
     */
    public void playCombWheel(Runnable runnable, int id, int wheelTime) {
        if (combWheelList == null || combWheelList.size() == 0) return;
        try {
            id = id % combWheelList.size();
            for (int i = 0; i < combWheelList.size(); i++) {
                MicViewHolder viewHolder = combWheelList.get(i);
                if (viewHolder != null) {
                    ImageView micImageCombImage = viewHolder.micImageCombImage;
                    if (micImageCombImage != null) {
                        if (id == i) {
                            micImageCombImage.setVisibility(View.VISIBLE);
                        } else {
                            micImageCombImage.setVisibility(View.GONE);
                        }
                    }
                }
            }
            MicViewHolder viewHolder = combWheelList.get(id);
            if (viewHolder != null) {
                ImageView micImageCombImage = viewHolder.micImageCombImage;
                if (micImageCombImage != null) {
                    ImageUtil.displayAssetsFile(micImageCombImage, "emoj/special/00-0-炸弹-0-true/img.png");
                }
            }
            if (viewHolder != null) {
                viewHolder.startGifCombWheelAnimation(runnable, wheelTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the result image for the emoji's result time and then hides it unless the activity is
     * finishing. For the current user's face, special faces are re-enabled when the image hides,
     * or at once when there is no result image.
     */
    private void showResult(MicViewHolder viewHolder, EmojInfo emojInfo, String resultImg, boolean self) {
        ThreadUtils.runOnMainThread(() -> {
            if (!TextUtils.isEmpty(resultImg)) {
                if (viewHolder.iv_room_mic_result != null) {
                    viewHolder.iv_room_mic_result.setVisibility(View.VISIBLE);
                    ImageUtil.displayAssetsFile(viewHolder.iv_room_mic_result, resultImg);
                    viewHolder.iv_room_mic_result.postDelayed(() -> {
                        if (self) {
                            AudioRoomManager.getInstance().setCanSpecialFace(true);
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            viewHolder.iv_room_mic_result.setVisibility(View.GONE);
                        }

                    }, emojInfo.getResultShowTime());

                }
            } else {
                if (self) {
                    AudioRoomManager.getInstance().setCanSpecialFace(true);
                }
            }
        });

    }

    /**
     * Maps heart clicks to support requests: the blue heart sends blueSquare, the red heart
     * redSquare, and other views are ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.iv_heart_blue) {
            //蓝色支持
            clickPopuSupport("blueSquare");
        } else if (id == R.id.iv_heart_red) {
            //红色支持
            clickPopuSupport("redSquare");
        }
    }

    /**
     * Rebuilds the grid through initMic, where the registration flags keep observers from being
     * added again, and dismisses any open invite dialog.
     */
    @Override
    public void onNewIntent() {
        super.onNewIntent();
        initMic();
        if (roomInviteMicDialog != null && roomInviteMicDialog.isShowing()) {
            roomInviteMicDialog.dismiss();
        }
        if (videoRoomInviteMicDialog != null && videoRoomInviteMicDialog.isShowing()) {
            videoRoomInviteMicDialog.dismiss();
        }
    }

    /**
     * Forgets the last countdown value so the next room info restarts the timer even if it repeats
     * the old value.
     */
    @Override
    public void onResume() {
        super.onResume();
        lastTime = -1;
    }

    /**
     * event bus
     * 房间皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micInfoChange(OpenRoomDressUpEvent openRoomDressUpEvent) {
        // Opening dress-up darkens the background and switches seats to hide/show mode; the close
        // handler below reverses both.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "OpenRoomDressUpEvent micInfo=" + openRoomDressUpEvent);
        mRootView.setBackgroundResource(R.color.e6000000);
        lockModel(true);
    }

    /**
     * event bus
     * 房间皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micInfoChange(CloseRoomDressUpEvent closeRoomDressUpEvent) {
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "CloseRoomDressUpEvent micInfo=" + closeRoomDressUpEvent);
        mRootView.setBackgroundResource(R.color.transparent);
        lockModel(false);
    }


    /**
     * Sets the adapter's hide/show mode, clears AudioRoomManager's hide list and reloads the
     * seats.
     */
    private void lockModel(boolean isLock) {
        mRoomMicsAdapter.setHideShowModel(isLock);
        List<MicInfo> list = AudioRoomManager.getInstance().getMicInfoList();
        AudioRoomManager.getInstance().clearHideList();
        mRoomMicsAdapter.setNewData(list);
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomLoverShowHide(RoomMicLoveShowHideData roomMicLoveShowHideData) {
        // RoomMicLoveShow sets the shared lover-draw Triple to (true, lover seat, own seat); any
        // other type stores false with the same seats. All seats then rebind to reflect it.
        final int lover_mic = roomMicLoveShowHideData.getLover_mic();
        final int self_mic = roomMicLoveShowHideData.getSelf_mic();


        if (roomMicLoveShowHideData.getMessageType().equals("RoomMicLoveShow")) {
            KtUtils.setLoverDrawMic(new Triple<>(true, lover_mic, self_mic));
        } else {
            KtUtils.setLoverDrawMic(new Triple<>(false, lover_mic, self_mic));
        }
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "roomLoverShowHide---notifyDataSetChanged");
        mRoomMicsAdapter.notifyDataSetChanged();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomVideoApplyMicModelSwitchMessage(RoomVideoApplyMicModelSwitchMessage message) {
        // Switch 0 empties both AudioRoomManager's list and the adapter data and rebinds; every
        // switch then rechecks the video-live mode list and re-applies the layout.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "收到开关连线消息：" + (message.getVideoApplyMicSwitch() == 1));
        if (message.getVideoApplyMicSwitch() == 0) {
            AudioRoomManager.getInstance().getMicInfoList().clear();
            mRoomMicsAdapter.getData().clear();
            mRoomMicsAdapter.notifyDataSetChanged();
        }
        KtUtils.checkRoomModeList(true, AudioRoomManager.ROOM_VIDEO_LIVE);
        setVideoApplyMicLayout();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedApplyUpMicModelCancelMic(ApplyUpMicModelCancelMic mic) {
        // Delegates to roomViewModel.unLockMicUI with the message's mic number and user id once
        // initData has created the ViewModel.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "receivedApplyUpMicModelCancelMic-----ApplyUpMicModelCancelMic:" + mic);
        if (roomViewModel != null) {
            LogUtils.dTag(VIDEOLINEAPPLYTAG, "roomViewModel!=null");
            roomViewModel.unLockMicUI(mic.getMicNumber(), mic.userId);
        }
    }

    /**
     * event bus
     * 切换流转的消息通知
     *
     * @param room
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toggleRoomMode(MasterChangeRoomTypeData room) {
        // Room-type change: the current user leaves the mic first, the adapter is rebuilt when the
        // video line is open, and the layout is re-applied. Non-hosts then reset their grid; the
        // host, outside live rooms, pulls audio streams again.
        if (room != null) {
            LogUtils.e(VIDEOLINEAPPLYTAG, "toggleRoomMode----" + room.getRoomType());

            AudioRoomManager.getInstance().selfDownMic(); // 自己下麦

            if (KtUtils.isVideoLineOpen()) {
                resetMicAdapter(AudioRoomManager.getInstance().getRoomType());
            }
            setVideoApplyMicLayout();
            //刷新ui,不是房主点的界面ui切换
            if (!AudioRoomManager.getInstance().isHost()) {
                resetRoomToggleModeUi(room);
            } else {
                if (!AudioRoomManager.getInstance().isLiveRoom()) {
                    LiveRoomManager.getInstance().pullAudioStreams(true);
                }
            }
        }
    }

    /**
     * 被切换的用户重置ui
     *
     * @param room
     */
    private void resetRoomToggleModeUi(MasterChangeRoomTypeData room) {
        // Ends any running PK (layout, timer, flags, header), then
        // RoomMicOperation.toggleRoomTypeRefresh updates the grid with the current layout manager
        // and adapter.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "resetRoomToggleModeUi");
        if (isPKTimeIng) {
            endPKLayoutLogic();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                isPKTimeIng = false;
                KtUtils.isPking = false;
            }
            isShowPKLayout(false, -1);
        }
        RoomMicOperation.toggleRoomTypeRefresh(AudioRoomManager.getInstance().getRoomId(),mGridLayoutManager,mRoomMicsAdapter,room);
    }


    /**
     * 恢复15麦PK布局
     */
    private void resume15MicPkLayout() {
        // Restores the PK grid after a resume. 15 seats without the PK layout get decoration,
        // padding, PK layout and reordered data; 15 seats already in PK layout during a PK only
        // re-apply layout and data; 9 seats go back to the normal grid; 14-seat love rooms pad the
        // fight background by 47 dp.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "resume15MicPkLayout");
        //>>>先判断是否处于显示15麦PK布局
        LogUtils.e("mic_operation", "isShow15MicPKLayout " + isShow15MicPKLayout + " isPking " + KtUtils.isPking);
        if (!isShow15MicPKLayout && AudioRoomManager.ROOM_MIC_15 == AudioRoomManager.getInstance().getRoomType()) {
            LogUtils.d("mic_operation", "ROOM_MIC_15  resumepk.......PKType");
            RoomMicOperation.isExpand = true;
            int micNumberPaddingPx = ScreenUtil.dp2px(47f);
            if (micsContainer.getItemDecorationCount() > 0) {
                micsContainer.removeItemDecorationAt(0);
            }
            micsContainer.addItemDecoration(
                    new MicGridSpacesItemDecoration(micNumberPaddingPx, true));
            micsContainer.setPadding(0, 0, 0, micNumberPaddingPx);
            //>>>显示pk15麦布局
            isShow15MicPKLayout = RoomMicOperation.mic15PKLayout(mGridLayoutManager, AudioRoomManager.getInstance().getRoomType());
            List<MicInfo> data = RoomMicOperation.generate15MicPkData(AudioRoomManager.getInstance().getMicInfoList());
            AudioRoomManager.getInstance().setMicInfoList(data);
            //>>>然后initShrink()
            RoomMicOperation.initShrink(true, mRoomMicsAdapter);
            mRoomMicsAdapter.setNewData(data);
        } else if (isShow15MicPKLayout && KtUtils.isPking && AudioRoomManager.ROOM_MIC_15 == AudioRoomManager.getInstance().getRoomType()) {
            RoomMicOperation.isExpand = true;
            //>>>显示pk15麦布局
            isShow15MicPKLayout = RoomMicOperation.mic15PKLayout(mGridLayoutManager, AudioRoomManager.getInstance().getRoomType());
            List<MicInfo> data = RoomMicOperation.generate15MicPkData(AudioRoomManager.getInstance().getMicInfoList());
            AudioRoomManager.getInstance().setMicInfoList(data);
            //>>>然后initShrink()
            RoomMicOperation.initShrink(true, mRoomMicsAdapter);
            mRoomMicsAdapter.setNewData(data);
        } else if (KtUtils.is9Mic()) {
            LogUtils.e("bug", "resume15MicPkLayout......");
            reset9MicLayout();
        } else if (KtUtils.is14LoveMic()) {
            int dp2 = ScreenUtil.dp2px(47f);
            llBgFight.setPadding(0, dp2, 0, 0);
        }
    }

    /**
     * 复原收缩展开布局
     */
    private void reset9MicLayout() {
        // Puts the grid back to expanded with a new layout manager for the stored room type and
        // current columns, then reloads all seats. Decoration and padding are left as they are.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, "reset9MicLayout");
        //收缩展开状态回到初始化的状态
        mRoomMicsAdapter.setItemExpand(true);
        mGridLayoutManager = RoomMicOperation.micInitRecyclerView(getActivity(),mRoomMicsAdapter,micsContainer,RoomMicOperation.mMicColumns,AudioRoomManager.getInstance().getRoomType());

        mRoomMicsAdapter.setNewData(AudioRoomManager.getInstance().getMicInfoList());
    }

    /**
     * 设置视频连线麦位布局
     */
    private void setVideoApplyMicLayout() {
        // Places the seat list: with the video line open as a narrow column pinned to the
        // top-right corner, otherwise across the screen. Both paths clone the current constraints,
        // clear the list's start, top and end links, and apply new ones.
        LogUtils.dTag(VIDEOLINEAPPLYTAG, new StringBuilder().append("setVideoApplyMicLayout---是否视频房间：").append(AudioRoomManager.getInstance().isLiveRoom()).append("，是否开启了连线：").append(AudioRoomManager.getInstance().isOpenVideoApply()).toString());
        if (KtUtils.isVideoLineOpen()) {
            // Both casts require the root to be a ConstraintLayout that itself sits inside a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams rootViewLayoutParams = (ConstraintLayout.LayoutParams) mRootView.getLayoutParams();
            rootViewLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            rootViewLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            ConstraintLayout parent = (ConstraintLayout) mRootView;
            ConstraintSet set = new ConstraintSet();
            set.clone(parent);
            set.clear(micsContainer.getId(), ConstraintSet.TOP);
            set.clear(micsContainer.getId(), ConstraintSet.END);
            set.clear(micsContainer.getId(), ConstraintSet.START);
            set.connect(micsContainer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(micsContainer.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            // Column width is a sixth of the screen width, so 180 px on a 1080 px screen; height 0
            // lets the constraints size it.
            set.constrainWidth(micsContainer.getId(), SizeExtensionKt.getScreenWidth() / 6);
            set.constrainHeight(micsContainer.getId(), 0);
            set.setMargin(micsContainer.getId(), ConstraintSet.END, SizeExtensionKt.dp2px(14));
            set.applyTo(parent);
            ViewExtensionKt.setPaddingTop(micsContainer, SizeExtensionKt.dp2px(14));
            // The rounded background is drawn only when there are seats, so an empty column has no
            // background.
            micsContainer.setBackgroundResource(AudioRoomManager.getInstance().getMicInfoList().isEmpty() ? 0 : R.drawable.rect_c30_corner);
        } else {
            ConstraintLayout parent = (ConstraintLayout) mRootView;
            ConstraintSet set = new ConstraintSet();
            set.clone(parent);
            //>>>>>>>>>>>>>>>>>>>>>>>>重置默认值>>>>>>>>>>>>>>>>>>>.
            set.clear(micsContainer.getId(), ConstraintSet.TOP);
            set.clear(micsContainer.getId(), ConstraintSet.END);
            set.clear(micsContainer.getId(), ConstraintSet.START);
            // Without video line, the list is restored under the PK header (its place in slice_mic),
            // full width between 8 dp margins on both sides.
            set.connect(micsContainer.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(micsContainer.getId(), ConstraintSet.TOP, R.id.iv_heart_red, ConstraintSet.BOTTOM);
            set.connect(micsContainer.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainHeight(micsContainer.getId(), 0);
            set.constrainWidth(micsContainer.getId(), -1);
            set.constrainPercentWidth(micsContainer.getId(), 1F);
            set.setMargin(micsContainer.getId(), ConstraintSet.START, SizeExtensionKt.dp2px(8));
            set.setMargin(micsContainer.getId(), ConstraintSet.END, SizeExtensionKt.dp2px(8));
            micsContainer.setBackgroundResource(0);
            set.applyTo(parent);
        }
    }

    /**
     * Routes one gift from a batch: flying gifts go through handleFlyAnimation, others through
     * handleQueue, both with the gift's goods entry looked up once here.
     */
    public void processAllMicSpecial(SendGiftBean messages) {
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(messages.getTheGiftId());
        int toUserId = messages.getTheUserId();
        long fromUserId = messages.fromUserId;
        if (messages.isFlyAnim) {
            handleFlyAnimation(messages, toUserId, fromUserId, goodsDataById);
        } else {
            handleQueue(messages, goodsDataById);
        }
    }

}
