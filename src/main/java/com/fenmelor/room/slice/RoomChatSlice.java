/*
 * Shows a room's chat messages in a vertical RecyclerView and handles taps on them. A presenter
 * loads the history and pushes messages back through the contract callbacks. Taps on parts of a
 * message post EventBus events, start activities, send room or game requests, or open dialogs. A
 * view model taken from the hosting activity supplies follow, countdown, red-packet state and
 * error LiveData that this slice observes. A red-packet tap goes to loadRedPacketState and then to
 * the state observer, which either refreshes the packet through RedPacketManager or opens a
 * dialog. The isCanScroll flag, kept up to date by the scroll listener, decides whether a new
 * message scrolls the list to the end or shows the new-message tip.
 */
package com.fenmelor.room.slice;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.ferris.FerrisWheelDialogFragment;
import com.fenmelor.home.activity.BigImageActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.red.activity.RedPacketDetailActivity;
import com.fenmelor.red.fragment.RedPacketNoDialog;
import com.fenmelor.red.fragment.RedPacketOpenDialog;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.RoomChatAdapter;
import com.fenmelor.room.bean.GameBean;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.OpenUserCardEvent;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.bean.event.AtUserEvent;
import com.fenmelor.room.contract.RoomChatContract;
import com.fenmelor.room.fragment.LuckyDialogFragment;
import com.fenmelor.room.fragment.RoomGameFragment;
import com.fenmelor.room.presenter.RoomChatPresenter;
import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.room.view.FocusLinearLayoutManager;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.lee.module_base.api.bean.RedPacketState;
import com.lee.module_base.api.bean.RedPacketStateRefreshEvent;
import com.lee.module_base.api.bean.game.RoomGameInfoBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.event.ShowFingerGameListEvent;
import com.lee.module_base.api.bean.staticbean.RegionGameBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.RedPacketManager;
import com.lee.module_base.base.manager.RoomMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.exception.ErrorCodeHandler;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomSendRedPacketMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomTypeChangeMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.StringExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the chat contract's view for RoomChatPresenter; initData creates the adapter and
 * presenter that every later callback uses, so it must run first.
 */
public class RoomChatSlice extends BaseSlice<RoomActivity> implements RoomChatContract.View {

    private RoomChatAdapter roomChatAdapter;
    private RoomChatPresenter presenter;
    private RecyclerView rclChatView;
    private LinearLayoutManager linearLayoutManager;
    private SVGAImageView tvNewMessageTip;
    private RoomViewModel roomViewModel;
    /**
     * True only while the last adapter item is the last visible one; it starts true so messages
     * that arrive before any scrolling still move the list to the end.
     */
    private boolean isCanScroll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_chat;
    }

    @Override
    protected void initData() {
        // The presenter is created before loadHistory is called further down, and it reports
        // results back through this contract view.
        presenter = new RoomChatPresenter(this);
        // The view model is scoped to the activity, so other parts of the same activity that ask
        // for RoomViewModel get this same instance and its LiveData.
        roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
        rclChatView = mRootView.findViewById(R.id.rcl_chat_view);
        tvNewMessageTip = mRootView.findViewById(R.id.tv_new_message_tip);
        // The list is vertical and not reversed, so index 0 is the oldest row and getItemCount() -
        // 1 is the newest; addHistoryMessage prepends and addNewMessage appends to match this.
        linearLayoutManager = new FocusLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rclChatView.setLayoutManager(linearLayoutManager);
        roomChatAdapter = new RoomChatAdapter(new ArrayList<>());
        // The cast result is used only for the null check; when an animator exists it is removed
        // so inserts and notifyItemChanged calls redraw rows without change animations.
        SimpleItemAnimator animator = (SimpleItemAnimator) rclChatView.getItemAnimator();
        if (animator != null) {
            rclChatView.setItemAnimator(null);
        }
        // Counts countDownTime emissions; on the sixth, if the user neither follows nor hosts the
        // room and the room owner is known, it appends one follow-tip row. If a condition fails on
        // that tick, later ticks pass 6 and no tip is added until onNewIntent resets count.
        addFocusObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                count++;
                if (count == 6
                        && !AudioRoomManager.getInstance().isFollow()
                        && !AudioRoomManager.getInstance().isHost()) {

                    RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                    if (roomInfoBean != null && roomInfoBean.getUser() != null) {

                        RoomChatUiBean followTipBean = RoomChatUiBean.getFollowTipBean(getActivity().getString(R.string.long_time_follow_tip), roomInfoBean.getUser());
                        LogUtils.d("房间聊天消息countDownTime");
                        roomChatAdapter.addData(followTipBean);
                        // The observer removes itself so the follow tip is appended only once.
                        roomViewModel.countDownTime.removeObserver(addFocusObserver);
                    }
                }
            }
        };
        // Every follow change rebinds all rows, because which rows depend on the follow state is
        // not tracked here.
        roomViewModel.followLiveData.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.dTag("RoomChatModule", "RoomChatSlice roomViewModel.followLiveData");

                roomChatAdapter.notifyDataSetChanged();
            }
        });
        // Row taps act only on item types 18 and 23; other types do nothing.
        roomChatAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {
                RoomChatUiBean item = roomChatAdapter.getData().get(position);
                if (item.getItemType() == 18) {
                    // rankType 2 maps to target 2, 16 maps to target 4, and any other value maps
                    // to 1; for example rankType 16 opens RanksActivity with 4.
                    int rankTarget = 1;
                    int rankType = item.rankType;
                    if (rankType == 2) {
                        rankTarget = 2;
                    } else if (rankType == 16) {
                        rankTarget = 4;
                    }
                    RanksActivity.start(getActivity(), rankTarget);
                } else if (item.getItemType() == 23) {
                    // The loading dialog shown here is dismissed by the redPacketState or
                    // errorCode observer in initRedPacketObserve; the row position goes with the
                    // request into the view model.
                    LoadingDialog.getInstance(getActivity()).show();
                    roomViewModel.loadRedPacketState(item.redPacketId, position);
                    ReportUtils.report(ReportBean.clickRedPacket(AudioRoomManager.getInstance().getRoomId(), 2));
                }
            }
        });
        roomChatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A null item for the tapped position ends the handler before any view id is checked.
            RoomChatUiBean bean = roomChatAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_bigger:
                    // Uses the message text as the image URL when imageUrl is empty; if both are
                    // empty, nothing opens.
                    String imageUrl = bean.imageUrl;
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = bean.message;
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {
                        BigImageActivity.jump(getActivity(), view, imageUrl);
                    }
                    break;
                /**
                 * 打开用户资料卡
                 */
                case R.id.tv_send_user_name:
                case R.id.iv_send_headpic:
                    // The sender's card receives every profile field the row carries.
                    EventBus.getDefault().post(
                            new OpenUserCardEvent(AudioRoomManager.getInstance().getRoomId(), bean.userId, bean.name, bean.headpic,
                                    bean.sex, bean.birthday, bean.country, bean.surfing, bean.dressUpBean, bean.levelInfoBean, bean.nobleType));
                    break;
                /**
                 * 打开接收者用户资料卡
                 */
                case R.id.ordinaryReceiveHeadPicIv:
                    // For the receiver, the row holds only id, name, picture and sex, so birthday
                    // is 0, country is empty, and the rest are null or 0.
                    EventBus.getDefault().post(
                            new OpenUserCardEvent(AudioRoomManager.getInstance().getRoomId(), bean.toUserId, bean.toUserName, bean.toHeadPic, bean.toUserSex,
                                    0L,
                                    "",
                                    null, null, null, 0));
                    break;
                /**
                 * 系统消息被邀上麦时
                 */
                case R.id.tv_direct_up:
                    // isInvite is set before the request and stays set whatever the outcome; on
                    // success the whole list is rebound so rows can pick up the flag.
                    bean.isInvite = true;
                    RoomRequest.inviteMic(bean.userId, AudioRoomManager.getInstance().getRoomId(), 2, new RequestCallback<String>() {
                        @Override
                        public void onError(ApiException e) {
                            LoadingDialog.getInstance(getActivity()).dismiss();
                            // Three known error codes get their own toasts, and any other code
                            // gets the generic request-failure toast.
                            if (e.getCode() == 140004) {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_not_in_room));
                            } else if (e.getCode() == 140006) {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.already_in_the_mic_position));
                            } else if (e.getCode() == 140015) {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently));
                            } else {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                            }
                        }

                        @Override
                        public void onSuccess(String response) {
                            LoadingDialog.getInstance(getActivity()).dismiss();
                            roomChatAdapter.notifyDataSetChanged();
                            LogUtils.d("房间聊天消息inviteMic");
                        }
                    });
                    break;
                case R.id.tv_chat_to_game:
                    // jumpGame checks isGame again, so both guards must hold before joinGame runs.
                    if (bean.isGame) {
                        jumpGame(bean);
                    }
                    break;
                case R.id.btnGuessLay:
                    EventBus.getDefault().post(new ShowFingerGameListEvent());
                    break;
                case R.id.tv_chat_lucky_remind:
                    // The lucky dialog is created lazily once and the same instance is reused on
                    // every tap.
                    if (luckyDialogFragment == null) {
                        luckyDialogFragment = new LuckyDialogFragment();
                    }
                    luckyDialogFragment.show(getActivity().getSupportFragmentManager(), "lucky");
                    break;
                case R.id.tv_chat_ferris_remind:
                    // Unlike the lucky dialog, a new ferris dialog is built on each tap.
                    DialogFragmentExtKt.showAllowingStateLoss(new FerrisWheelDialogFragment(),
                            getActivity().getSupportFragmentManager(),
                            "ferris"
                    );
                    break;
                case R.id.ordinarySendHeadPicIv:
                    EventBus.getDefault().post(
                            new OpenUserCardEvent(AudioRoomManager.getInstance().getRoomId(), bean.userId, bean.name, bean.headpic,
                                    bean.sex, bean.birthday, bean.country, bean.surfing, bean.dressUpBean, bean.levelInfoBean, bean.nobleType));
                    break;
                case R.id.tv_chat_room_follow_button:
                    // Follow is requested through the view model; the resulting followLiveData
                    // change rebinds the list.
                    roomViewModel.follow(AudioRoomManager.getInstance().getRoomId());
                    break;
                default:
                    break;
            }
        });
        // A long press on plain text copies it; a long press on any other child opens the send
        // panel with an @ mention of the sender, unless room info shows chat is hidden. It returns
        // true on every path, so the long press is always consumed.
        roomChatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            try {
                RoomChatUiBean bean = roomChatAdapter.getData().get(position);
                if (view.getId() == R.id.tv_chat_normal) {
                    ToastUtils.showShort(R.string.copy_success);
                    AppUtils.copyText(bean.message);
                } else {
                    RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                    if (roomInfoBean != null && !roomInfoBean.isShowChat()) {
                        ToastUtils.showShort(R.string.host_close_chat);
                        return true;
                    }
                    EventBus.getDefault().post(new OpenRoomSendSlice());
                    EventBus.getDefault().post(new AtUserEvent(bean.name));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        });
        rclChatView.setAdapter(roomChatAdapter);
        // Drops any scroll listeners already attached, so only the one added below updates
        // isCanScroll and the tip.
        rclChatView.clearOnScrollListeners();
        rclChatView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止
                        // When scrolling stops, auto-scroll is allowed again only if the final
                        // item is the last visible one; for example, with 20 items the last
                        // visible position must be 19.
                        if (linearLayoutManager.findLastVisibleItemPosition() + 1 == roomChatAdapter.getItemCount()) {
                            tvNewMessageTip.setVisibility(View.GONE);
                            isCanScroll = true;
                        } else {
                            isCanScroll = false;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://滚动
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性
                        // While the user drags or the list flings, auto-scroll is off, so new
                        // messages do not move the list under the user.
                        isCanScroll = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Repeats the idle check on every scroll offset change, so reaching the end hides
                // the tip without waiting for the list to settle.
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == roomChatAdapter.getItemCount()) {
                    tvNewMessageTip.setVisibility(View.GONE);
                    isCanScroll = true;
                } else {
                    isCanScroll = false;
                }
            }
        });

        // History is requested only after the adapter is attached, because the presenter's
        // loadHistory callback replaces the adapter data.
        presenter.loadHistory(getActivity());

        tvNewMessageTip.setOnClickListener(view -> {
            tvNewMessageTip.setVisibility(View.GONE);
            // isCanScroll is set to true before scrolling, so messages that arrive next keep
            // following the end.
            isCanScroll = true;
            scrollBottom();
        });
        // The counter observer is tied to the activity lifecycle and detaches itself once the
        // follow tip is added.
        roomViewModel.countDownTime.observe(getActivity(), addFocusObserver);

        initRedPacketObserve();

        // The tip animation asset is chosen by layout direction, with a separate file for
        // right-to-left layouts.
        SVGAUtils.displayAssetSVGA(tvNewMessageTip, AppUtils.isRTL() ? "room_new_msg_ar.svga" : "room_new_msg.svga");
    }

    /**
     * Holds the most recently opened game dialog from showGameDialog.
     */
    RoomGameFragment gameFragment;

    /**
     * Asks the server whether a noticed game can be joined, then looks up the local game config by
     * the returned id. Game type 1 opens a web page and type 2 opens a dialog. If the config
     * exists, the mask is hidden whatever its type; if the config is missing, nothing happens.
     */
    private void joinGame(long gameId) {
        LoadingDialog.getInstance(getActivity()).show();
        GameRequest.checkJoinGameByNotice(gameId, new RequestCallback<RoomGameInfoBean>() {

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                // Errors are passed by code to the shared game error handler after the loading
                // dialog is closed.
                ErrorCodeHandler.handleGameErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(RoomGameInfoBean response) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                RegionGameBean bean = StaticResourceManager.getInstance().getRegionGameBeanById(response.getId());
                if (bean != null) {
                    if (bean.getGameType() == 1) {
                        // The parameter string starts with '?', so the base URI is expected to
                        // have no query of its own.
                        String url = bean.getUri() + getPublicParams(bean);
                        WebViewActivity.startWithOptions(getActivity(), url, true, false, true);
                    } else if (bean.getGameType() == 2) {
                        String url = bean.getGameSmallUri() + getPublicParams(bean);
                        showGameDialog(url, bean.getGameName(), bean.getTransparent() == 1);
                    }
                    EventBus.getDefault().post(new HideMaskSlice());
                }
            }
        });
    }

    /**
     * Builds the query string that game pages receive. Network type, device model, IMEI, nickname
     * and head picture path are UTF-8 encoded. Token, language, ids and surfing are added as they
     * are, and surfing becomes an empty string when empty. The time is the current millisecond
     * count at call time.
     */
    private String getPublicParams(RegionGameBean bean) {
        String sb = "?X-APP-Network=" +
                StringExtensionKt.encodeUTF8(NetUtils.getNetworkType().name()) +
                "&X-Client-Os-Mode=" +
                StringExtensionKt.encodeUTF8(DeviceUtils.getModel()) +
                "&X-Client-Imei=" +
                StringExtensionKt.encodeUTF8(DeviceUtils.getIMEI()) +
                "&X-Client-Os-Time=" +
                System.currentTimeMillis() +
                "&X-Client-Os-Version=" +
                DeviceUtils.getSDKVersionCode() +
                "&X-Client-Type=200" +
                "&X-Client-Version=" +
                261 +
                "&X-Token=" +
                SPUtils.getInstance().getString("user_token") +
                "&language=" +
                UserManager.getInstance().getLanguage() +
                "&userId=" +
                UserManager.getInstance().getUserId() +
                "&surfing=" +
                (TextUtils.isEmpty(UserManager.getInstance().getUserBean().getSurfing()) ? "" : UserManager.getInstance().getUserBean().getSurfing()) +
                "&roomId=" +
                AudioRoomManager.getInstance().getRoomId() +
                "&gameId=" +
                bean.getId() +
                "&nickname=" +
                StringExtensionKt.encodeUTF8(UserManager.getInstance().getUserBean().getNickName()) +
                "&headPic=" +
                StringExtensionKt.encodeUTF8(UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));

        return sb;
    }

    /**
     * Packs the URL, name and transparency into a GameBean and keeps the shown fragment in
     * gameFragment.
     */
    private void showGameDialog(String url, String gameName, boolean transParent) {
        GameBean bean = new GameBean();
        bean.setUrl(url);
        bean.setName(gameName);
        bean.setTransparent(transParent);
        gameFragment = RoomGameFragment.jump(getActivity(), bean);
        gameFragment.show(getActivity().getSupportFragmentManager(), "roomGame");
    }

    private void jumpGame(RoomChatUiBean chatUiBean) {
        if (chatUiBean.isGame) {
            joinGame(chatUiBean.gameId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume jumps to the newest row, whatever the value of isCanScroll.
        scrollBottom();
    }

    /**
     * 加载历史记录
     *
     * @param list
     */
    @Override
    public void loadHistory(List<RoomChatUiBean> list) {
        // A null list skips only the log; setNewData then replaces the whole adapter data.
        if (list != null) {
            LogUtils.dTag("RoomChatModule", "RoomChatSlice loadHistory:" + list.size());
        }
        roomChatAdapter.setNewData(list);
    }

    /**
     * 清空聊天
     */
    @Override
    public void clearHistory() {
        if (roomChatAdapter != null) {
            LogUtils.dTag("RoomChatModule", "RoomChatSlice clearHistory");
            // Clears the backing list and then rebinds everything; the shared message store is
            // cleared even when the adapter is not yet created.
            roomChatAdapter.getData().clear();
            roomChatAdapter.notifyDataSetChanged();
        }
        RoomMessageManager.getInstance().clear();
    }

    /**
     * 房主修改了房间类型：离开房间，提示重新进入或退出
     */
    @Override
    public void hostChangeType(RoomTypeChangeMessage message) {
        // Does nothing once the activity is finishing; otherwise it leaves the room before asking
        // the user.
        if (getActivity().isFinishing()) {
            return;
        }
        AudioRoomManager.getInstance().leaveRoom();
        TwoButtonDialog dialog = new TwoButtonDialog(getActivity())
                .setContent(ResourceHelper.getString(R.string.host_change_room_type))
                .setSure(R.string.sure, () -> {
                    // Rejoining uses the room id from the type-change message rather than the
                    // current room.
                    AudioRoomManager.getInstance().joinRoom(getActivity(), message.roomId, "", 18);
                })
                .setCancel(R.string.cancel, () -> {
                    getActivity().finish();
                });
        // The dialog cannot be dismissed by tapping outside or going back, so the user must either
        // rejoin or close the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 添加历史记录
     *
     * @param list
     */
    @Override
    public void addHistoryMessage(List<RoomChatUiBean> list) {
        if (roomChatAdapter != null) {
            LogUtils.dTag("RoomChatModule", "RoomChatSlice addHistoryMessage:" + list.size());
            // Older messages are inserted at index 0, keeping the newest row at the end.
            roomChatAdapter.addData(0, list);
        }
    }

    /**
     * 添加最新消息
     *
     * @param bean
     */
    @Override
    public void addNewMessage(RoomChatUiBean bean) {
        if (bean != null) {
            // The insert index equals the current size, so the message goes at the end, and that
            // same index is recorded for red packets.
            int itemCount = roomChatAdapter.getData().size();
            try {
                roomChatAdapter.addData(itemCount, bean);
                LogUtils.d("房间聊天消息 ---addNewMessage");
                if (bean.messageType == RoomChatUiBean.MESSAGE_RED_PACKET) {
                    // Registers the packet with the index of its row, so later state refresh
                    // events can point back to this row.
                    RedPacketManager.INSTANCE.insertRedPacketFromRoomChat(itemCount, bean.redPacketId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("RoomChatSlice", "addNewMessage Exception handle");
                // After a failed insert, it retries with a plain append only when the list was
                // empty; otherwise the message is dropped.
                if (itemCount < 1) {
                    roomChatAdapter.addData(bean);
                    LogUtils.d("房间聊天消息 ---addNewMessage Exception");
                }
            }

            // Follows the new message only while the user is at the end of the list; otherwise it
            // shows the tip and keeps the scroll position.
            if (isCanScroll) {
                scrollBottom();
            } else {
                tvNewMessageTip.setVisibility(View.VISIBLE);
            }
        }
    }

    public void scrollBottom() {
        LogUtils.dTag("RoomChatModule", "RoomChatSlice scrollBottom");
        // Jumps without smooth scrolling to the last adapter position.
        rclChatView.scrollToPosition(roomChatAdapter.getItemCount() - 1);
    }

    /**
     * Brings item n to the top of the list. If n is above the visible range, it jumps; if n is
     * visible, it scrolls by that child's top, for example first 10, n 12 uses child 2. If n is
     * below, it jumps first and aligns after layout.
     */
    private void moveToPosition(int n) {
        int firstItem = ((LinearLayoutManager) rclChatView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) rclChatView.getLayoutManager()).findLastVisibleItemPosition();

        if (n < firstItem) {
            rclChatView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = rclChatView.getChildAt(n - firstItem).getTop();
            rclChatView.scrollBy(0, top);
        } else {
            rclChatView.scrollToPosition(n);
            // The post waits for the layout after scrollToPosition, then measures the child again
            // from the new first visible position, and it skips the step if that child is absent.
            rclChatView.post(() -> {
                int firstItem1 = ((LinearLayoutManager) rclChatView.getLayoutManager()).findFirstVisibleItemPosition();

                View childAt = rclChatView.getChildAt(n - firstItem1);
                if (childAt != null) {
                    int top = childAt.getTop();
                    rclChatView.scrollBy(0, top);
                }
            });
        }
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // Resets the follow-tip counter and reloads history for the room in the new intent.
        count = 0;
        presenter.loadHistory(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches this view from the presenter so later results are not delivered to a
            // destroyed slice.
            presenter.removeView(this);
        }
        LogUtils.d("房间聊天消息onDestroy");
        // Empties the adapter with a fresh list.
        roomChatAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Presenter errors and toasts have no effect in this view.
     */
    @Override
    public void error(int ret) {

    }

    @Override
    public void showToast(String info) {

    }

    /**
     * Created on first use by the lucky remind tap and reused afterwards.
     */
    LuckyDialogFragment luckyDialogFragment;

    /**
     * Registers three activity-scoped observers: red-packet state results, view model error codes,
     * and red-packet refresh events from RedPacketManager.
     */
    private void initRedPacketObserve() {
        roomViewModel.redPacketState.observe(getActivity(), new Observer<RedPacketState>() {
            @Override
            public void onChanged(RedPacketState redPacketState) {
                LogUtils.dTag("RoomChatModule", "RoomChatSlice roomViewModel.redPacketState:" + redPacketState);

                LoadingDialog.getInstance(getActivity()).dismiss();
                // The checks run in a fixed order: expired first, then snatched, then all taken,
                // else open. For example, a packet both expired and snatched gets 500007.
                int stateCode;
                if (redPacketState.getExpire()) {
                    stateCode = 500007;
                } else if (redPacketState.getSnatched()) {
                    stateCode = 500004;
                } else if (redPacketState.getLootAll()) {
                    stateCode = 500008;
                } else {
                    stateCode = 500010;
                }
                // States other than open go to RedPacketManager with the packet id and sender
                // info; only the open state shows its dialog directly from here.
                if (stateCode != 500010) {
                    RedPacketManager.INSTANCE.refreshRedPacketState(redPacketState.getRedPacketId(), stateCode, redPacketState.getNickName(), redPacketState.getHeadPicUrl());
                } else {
                    jumpRedPacketStateWindow(stateCode, redPacketState.getRedPacketId(), redPacketState.getNickName(), redPacketState.getHeadPicUrl());
                }
            }
        });
        roomViewModel.errorCode.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Any error code only closes the loading dialog opened by the red-packet tap.
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
        RedPacketManager.INSTANCE.getRedPacketRoomChatRefreshStateEvent().observe(getActivity(), new Observer<RedPacketStateRefreshEvent>() {
            @Override
            public void onChanged(RedPacketStateRefreshEvent redPacketStateRefreshEvent) {
                LogUtils.dTag("RoomChatModule", "RoomChatSlice RedPacketManager.INSTANCE.getRedPacketRoomChatRefreshStateEvent");

                // Refresh events update the stored row at the event's position and then open the
                // window that matches the new state.
                int position = redPacketStateRefreshEvent.getPosition();
                int state = redPacketStateRefreshEvent.getState();
                refreshRedPacketMsgState(position, state);
                jumpRedPacketStateWindow(state, redPacketStateRefreshEvent.getRedPacketId(), redPacketStateRefreshEvent.getNickName(), redPacketStateRefreshEvent.getHeadPicUrl());
            }
        });
    }

    /**
     * 500007 and 500008 open the "no packet" dialog and report source 2 with that state; 500004
     * opens the detail activity and reports 1 with state 0; 500010 opens the open dialog; any
     * other code shows nothing.
     */
    private void jumpRedPacketStateWindow(int redPacketState, long redPacketId, String nickName, String headPicUrl) {
        if (redPacketState == 500007
                || redPacketState == 500008) {
            String tag = "RedPacketNoDialog";
            DialogFragmentExtKt.showAllowingStateLoss(RedPacketNoDialog.Companion.newInstance(redPacketId, nickName, headPicUrl, redPacketState),
                    getActivity().getSupportFragmentManager(),
                    tag);
            ReportUtils.report(ReportBean.robRedPacket(redPacketId, AudioRoomManager.getInstance().getRoomId(), 2, redPacketState));
        } else if (redPacketState == 500004) {
            RedPacketDetailActivity.Companion.jumpActivity(getActivity(), redPacketId);
            ReportUtils.report(ReportBean.robRedPacket(redPacketId, AudioRoomManager.getInstance().getRoomId(), 1, 0));
        } else if (redPacketState == 500010) {
            DialogFragmentExtKt.showAllowingStateLoss(RedPacketOpenDialog.Companion.newInstance(redPacketId),
                    getActivity().getSupportFragmentManager(),
                    "RedPacketOpenDialog");
        }
    }

    /**
     * Kept as a field so the observer can remove itself from countDownTime.
     */
    private Observer<Long> addFocusObserver;

    /**
     * Negative or out-of-range positions and rows that are not red packets are ignored. Otherwise
     * it updates the row's state and redraws only that row. It then updates the first stored
     * RoomSendRedPacketMessage with the same packet id, keeping history in step with the row.
     */
    private void refreshRedPacketMsgState(int position, int redPacketStateCode) {
        if (position >= 0) {
            LogUtils.dTag("RoomChatModule", "RoomChatSlice refreshRedPacketMsgState");
            List<RoomChatUiBean> roomChatUiBeans = roomChatAdapter.getData();
            if (position >= 0 && position < roomChatUiBeans.size()) {
                RoomChatUiBean item = roomChatAdapter.getData().get(position);
                if (item.messageType == RoomChatUiBean.MESSAGE_RED_PACKET) {
                    item.redPacketStateCode = redPacketStateCode;
                    LogUtils.dTag("RoomChatModule", "RoomChatSlice redPacketStateCode:" + redPacketStateCode);
                    roomChatAdapter.notifyItemChanged(position);
                    LogUtils.d("房间聊天消息 ---红包消息记录");
                    final List list = RoomMessageManager.getInstance().getMessageHistory();
                    for (Object object : list) {
                        if (object instanceof RoomSendRedPacketMessage) {
                            RoomSendRedPacketMessage message = (RoomSendRedPacketMessage) object;
                            if (message.redPacketId == item.redPacketId) {
                                message.redPacketStateCode = redPacketStateCode;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Number of countDownTime emissions seen, compared with 6 by the follow-tip observer and reset
     * to 0 in onNewIntent.
     */
    private int count = 0;
}
