/*
 * Runs the game home tab: the user's avatar and game-coin balance, a two-column grid of games, an
 * online-friends popup, and buttons for creating a room, the game hall, dress-up, daily rewards
 * and a web page. processLogic wires everything together. It registers for EventBus events,
 * observes LiveData from UserManager and the view model, fills the grid from a cached JSON list in
 * SPUtils, and then starts network loads whose results come back through those observers. Dialogs
 * are created lazily, kept in fields and reused, and checks for added, visible or removing stop a
 * dialog from being shown twice. Friend rooms, tasks and coins are reloaded when the tab is
 * unhidden, on resume after a pause, and when matching EventBus messages arrive.
 */
package com.fenmelor.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.example.zhouwei.library.CustomPopWindow;

import com.fenmelor.home.event.RefreshGameCoinEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentNewThirdGameBinding;
import com.fenmelor.game.adapter.GameOnlineFriendAdapter;
import com.fenmelor.game.dialog.GameMateDialog;
import com.fenmelor.game.dialog.GiftResultDialog;
import com.fenmelor.game.ui.GameRoomActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.adapter.NewThirdGameAdapter;
import com.fenmelor.home.model.NewThirdGameModel;
import com.fenmelor.room.R;
import com.fenmelor.room.dialog.DailyAttendanceDialog;
import com.fenmelor.room.dialog.GameRewardsDialog;
import com.fenmelor.room.dialog.RareGiftBagDialog;
import com.fenmelor.sud.CreateSudGameActivity;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.dialog.FirstGameRewardDialog;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.lee.module_base.api.bean.friend.OnlineFriendBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.event.RegionLineUserEvent;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.OnLineFriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.UserFriendGameRoomMessage;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewThirdGameFragment extends BaseLazyVMFragment<NewThirdGameModel, FragmentNewThirdGameBinding> {

    private NewThirdGameAdapter gameGridAdapter;
    private GameOnlineFriendAdapter onlineFriendAdapter;
    /**
     * Built once in initHeaderView and shown by refreshGameList just below the head bar.
     */
    private CustomPopWindow popupWindow;
    /**
     * Created on the first game tap and reused for every later tap; its dismiss listener opens the
     * coin exchange dialog.
     */
    private GameMateDialog mateDialog;
    private GameCoinExchangeDialog coinExchangeDialog;
    private GameRewardsDialog rewardsDialog;
    private RareGiftBagDialog rareGiftBagDialog;
    private DailyAttendanceDialog dailyAttendanceDialog;
    /**
     * A plain dialog built on the activity, not a DialogFragment, so it is shown and dismissed
     * directly; onTreasureCoinChanged pushes new box counts into it.
     */
    private GiftResultDialog treasureChestDialog;
    /**
     * Set in onPause and cleared in onResume, so the resume refresh runs only when coming back
     * from a pause and not on the first resume.
     */
    private boolean paused;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initData(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_third_game;
    }

    @Override
    protected void processLogic() {
        // Registration comes first so the EventBus subscribers below can already receive events
        // while the rest of the setup runs.
        registerEvent();
        //个人头像用于跳转我的页面
        UserManager.getInstance().userLiveData.observe(getViewLifecycleOwner(), new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                updateHeadImage(userBean);
            }
        });
        //设置游戏币数量
        binding.tvGameCoin.setText(NumberUtils.formatNum(UserManager.getInstance().getGameCoinNum()));

        RxViewUtils.setOnClickListeners(binding.ivHead, this::onMeClick);
        RxViewUtils.setOnClickListeners(binding.gameCoinLayout, this::onGoldClick);

        //初始化observer
        initObserver();

        //初始化在线好友popup
        initHeaderView();

        //游戏list
        gameGridAdapter = new NewThirdGameAdapter(new ArrayList<GameRegionBean>());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        binding.rvGame.setLayoutManager(layoutManager);
        binding.rvGame.setAdapter(gameGridAdapter);
        // The cached list is JSON stored under support_game_list. If it is missing or malformed,
        // or GsonToList returns null so that size() throws, the exception is caught and the grid
        // stays empty until getGameList delivers data.
        try {
            String gameListStr = SPUtils.getInstance().getString("support_game_list");
            List<GameRegionBean> gameRegionBeans = GsonUtil.GsonToList(gameListStr, GameRegionBean.class);
            if (gameRegionBeans.size() > 0) {
                gameGridAdapter.setNewData(gameRegionBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter's item view type is used directly as the span size out of 2: a type of 2
        // fills a whole row and a type of 1 takes half. View types must therefore stay within 1..2
        // for the grid to lay out.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return gameGridAdapter.getItemViewType(position);
            }
        });
        gameGridAdapter.setOnItemClickListener((adapter, view, position) -> onGameIconClick(adapter, view, position));

        RxViewUtils.setOnClickListeners(binding.createRoom, this::onCreateRoomClick);
        RxViewUtils.setOnClickListeners(binding.gameRoom, this::onGameRoomClick);
        RxViewUtils.setOnClickListeners(binding.dressUp, this::onDressUpClick);
        RxViewUtils.setOnClickListeners(binding.rewards, this::onRewardsClick);
        RxViewUtils.setOnClickListeners(binding.gameStar, this::onStarClick);
        RxViewUtils.setOnClickListeners(binding.onlineFriendEntry, this::onRefreshClick);
        // Only pull-to-refresh is enabled; it reloads the game list, and onGameListChanged ends
        // the refresh animation when the result arrives.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshGameList);
        showTip();
        // Starts from MainActivity's static online count; later counts come in through
        // onRegionLineUserEvent.
        showOnlineCount(MainActivity.regionLineState);
    }

    /**
     * 点击用户资料
     */
    private void onMeClick(View view) throws Exception {
        MeActivity.Companion.jumpActivity(requireActivity());
    }

    /**
     * 点击在线好友
     */
    private void onRefreshClick(View view) throws Exception {
        // The friends entry both opens the popup with a room reload and reports head-bar position
        // 4.
        refreshGameList();
        reportHeadBarClick(4);
    }

    /**
     * 刷新游戏
     *
     * @param refreshLayout 刷新布局
     */
    private void onRefreshGameList(RefreshLayout refreshLayout) {
        // The result comes back through the gameRegions observer, which calls onGameListChanged
        // and that stops the refresh indicator.
        mViewModel.getGameList();
    }

    /**
     * 点击游戏币
     */
    private void onGoldClick(View view) throws Exception {
        showCoinExchangeDialog(1);
    }

    /**
     * 匹配弹窗的call back，打开游戏币兑换
     */
    private void onMateDialogCallback() {
        // Registered as the match dialog's dismiss listener in onGameIconClick, so closing that
        // dialog opens the coin exchange and reports position 2, while a direct coin tap reports
        // 1.
        showCoinExchangeDialog(2);
    }

    /**
     * 点击游戏
     */
    private void onGameIconClick(BaseQuickAdapter adapter, View view, int position) {
        // Debounces rapid taps so one tap cannot create two show transactions.
        if (CheckUtils.isFastDoubleClick()) {
            return;
        }
        if (mateDialog == null) {
            mateDialog = new GameMateDialog();
            mateDialog.setDismissListener(this::onMateDialogCallback);
        }
        // commit() runs asynchronously, so isAdded() is normally still true at the next check;
        // such a tap only queues removal of the old instance, and a later tap shows the dialog.
        if (mateDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mateDialog).commit();
        }
        if (mateDialog.isAdded() || mateDialog.isVisible() || mateDialog.isRemoving()) {
            return;
        }
        // getItem returns null for a position outside the data, and in that case the load-failed
        // toast is shown instead of the dialog.
        GameRegionBean gameRegionBean = (GameRegionBean) adapter.getItem(position);
        if (gameRegionBean != null) {
            mateDialog.setGameRegion(gameRegionBean);
            mateDialog.show(getChildFragmentManager(), "MateDialog");
            // The game id is reported as a string together with the click point name.
            ReportUtils.report(ReportBean.setPoint("gameId", gameRegionBean.getGameId() + "", "DataSta_Click_G3IndexGameIcon"));
        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
        }
    }

    /**
     * 点击创建游戏房间
     */
    private void onCreateRoomClick(View view) throws Exception {
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexCreateRoom"));
        CreateSudGameActivity.launch(getActivity());
    }

    /**
     * 点击游戏大厅
     */
    private void onGameRoomClick(View view) throws Exception {
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexGameRoom"));
        GameRoomActivity.start(getActivity());
    }

    /**
     * 点击游戏装扮
     */
    private void onDressUpClick(View view) throws Exception {
        reportHeadBarClick(1);
        NewDressUpActivity.jumpActivity(requireActivity());
    }

    /**
     * 点击每日奖励
     */
    private void onRewardsClick(View view) throws Exception {
        reportHeadBarClick(2);
        showRewardsDialog();
    }

    /**
     * 点击游戏礼星
     */
    private void onStarClick(View view) throws Exception {
        reportHeadBarClick(3);
        // Opens a web page and appends the user's own region as the region query parameter.
        WebViewActivity.start(getContext(), "https://h5.game-portal.example/v3/#/pages/gameStar/index?region=" + UserManager.getInstance().getSelfRegion());
    }

    /**
     * The arguments Bundle is empty; nothing in this class reads it.
     */
    public static NewThirdGameFragment newInstance() {
        Bundle args = new Bundle();
        NewThirdGameFragment fragment = new NewThirdGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two DialogFragments use dismissAllowingStateLoss because the fragment state may already
     * be saved once onStop runs, and a plain dismiss could then throw. The treasure chest dialog
     * is a plain Dialog and is dismissed only while it is showing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (rareGiftBagDialog != null) {
            rareGiftBagDialog.dismissAllowingStateLoss();
        }
        if (dailyAttendanceDialog != null) {
            dailyAttendanceDialog.dismissAllowingStateLoss();
        }
        if (treasureChestDialog != null && treasureChestDialog.isShowing()) {
            treasureChestDialog.dismiss();
        }
    }

    /**
     * All observers are registered before the two loads at the end, so results from getGameList
     * and the friend manager find their observers in place. The red tip is tied to the view
     * lifecycle, while the other observers use the fragment itself.
     */
    private void initObserver() {
        KtUtilsKt.USER_HEAD_RED_TIP.observe(getViewLifecycleOwner(), this::onRedTipChanged);

        mViewModel.loadState.observe(this, this::onLoadStateChanged);
        UserManager.getInstance().activityRechargeOfferUserPrizeNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Stores the prize count before showTip so the red-tip rule reads the new value.
                prizeNum = integer;
                showTip();
            }
        });
        mViewModel.gameRegions.observe(this, this::onGameListChanged);
        UserManager.getInstance().gameCoinNumLiveData.observe(this, this::onGameCoinChanged);
        mViewModel.onlineFriends.observe(this, this::onOnlineFriendsChanged);
        mViewModel.taskList.observe(this, this::updateTaskList);
        mViewModel.drawBoxCount.observe(this, this::onTreasureCoinChanged);

        mViewModel.getGameList();
        OnLineFriendManager.getInstance().loadData();
    }

    /**
     * Pending recharge-offer prize count; any positive value keeps the head red tip visible.
     */
    private int prizeNum;

    /**
     * 初始化在线好友界面
     */
    private void initHeaderView() {
        // Inflated with no parent, so the root's layout params are ignored; the popup sets its own
        // size below, full width and content height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_online_friends, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ImageView close = view.findViewById(R.id.close);
        // Shown when there are no online friends; every use checks it for null.
        emptyView = view.findViewById(com.qiyukf.unicorn.R.id.tv_empty);
        View dismissBtn = view.findViewById(R.id.view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(requireActivity(), 0, 0, 0);
        // Adds a transparent 8dp gap between friend items in the horizontal list.
        recyclerView.addItemDecoration(spacesItemDecoration.setDivider(R.color.transparent, ScreenUtil.dp2px(8)));
        onlineFriendAdapter = new GameOnlineFriendAdapter(R.layout.item_online_friend);
        recyclerView.setAdapter(onlineFriendAdapter);
        RxViewUtils.setOnClickListeners(close, this::onPopupCloseClick);
        RxViewUtils.setOnClickListeners(dismissBtn, this::onPopupDismissClick);
        onlineFriendAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onOnlineFriendClick(adapter, view1, position);
        });
        // Focusable and touchable outside, so a tap outside closes the popup; the dismiss listener
        // is a no-op.
        popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(NewThirdGameFragment::emptyAction)
                .create();

    }

    private void onRedTipChanged(Boolean showRedTip) {
        showTip();
    }

    /**
     * A null user leaves the current avatar unchanged; an empty picture URL falls back to the
     * default head image.
     */
    private void updateHeadImage(UserBean userBean) {
        if (userBean != null) {
            ImageUtil.displayImage(binding.ivHead, UrlManager.getRealHeadPath(userBean.getHeadPicUrl()), R.mipmap.ic_default_head);
        }
    }

    /**
     * A state of 1 shows the shared loading dialog and any other value hides it.
     */
    private void onLoadStateChanged(Integer loadState) {
        if (loadState == 1) {
            LoadingDialog.getInstance(getContext()).show();
        } else {
            LoadingDialog.getInstance(getContext()).dismiss();
        }
    }

    /**
     * The tip is hidden only when the settings-account flag is set and there are no prizes. For
     * example, flag true and prizeNum 0 gives GONE; flag true and prizeNum 2 gives VISIBLE; flag
     * false gives VISIBLE whatever the prize count.
     */
    private void showTip() {
        if (SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT") && prizeNum <= 0) {
            binding.headRedTip.setVisibility(View.GONE);
        } else {
            binding.headRedTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole grid data and ends the pull-to-refresh animation in one step.
     */
    private void onGameListChanged(List gameRegions) {
        binding.refreshLayout.finishRefresh();
        gameGridAdapter.setNewData(gameRegions);
    }

    private void onGameCoinChanged(Integer gameCoin) {
        binding.tvGameCoin.setText(NumberUtils.formatNum(gameCoin));
    }

    private TextView emptyView;

    /**
     * With 150 friends the badge shows the max-count string, and with 5 it shows "5"; the entry
     * avatar is the first friend's picture. An empty list hides the badge but keeps the previous
     * avatar, while null also resets the avatar to the placeholder and leaves the adapter data as
     * it was.
     */
    private void onOnlineFriendsChanged(List<OnlineFriendBean> onlineFriendBeans) {
        if (onlineFriendBeans != null) {
            onlineFriendAdapter.setNewData(onlineFriendBeans);
            if (onlineFriendBeans.size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                binding.tvFriendCount.setVisibility(View.VISIBLE);
                //设置在线好友数量
                if (onlineFriendBeans.size() > 99) {
                    binding.tvFriendCount.setText(R.string.message_max_count);
                } else {
                    binding.tvFriendCount.setText(String.valueOf(onlineFriendBeans.size()));
                }
                ImageUtil.displayImage(binding.ivFriendHead, UrlManager.getRealHeadPath(onlineFriendBeans.get(0).getFriendUserPic()), R.drawable.icon_game_friend_game_icon);
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                binding.tvFriendCount.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            binding.tvFriendCount.setVisibility(View.GONE);
            ImageUtil.displayImage(binding.ivFriendHead, "", R.drawable.icon_game_friend_game_icon);
        }
    }

    /**
     * 游戏宝箱数量变化
     */
    private void onTreasureCoinChanged(Integer number) {
        // A null count is ignored. Otherwise the open treasure dialog gets the new number, and a
        // coin reload is requested whose result arrives through gameCoinNumLiveData.
        if (number == null) {
            return;
        }
        //更新宝箱数量显示
        if (treasureChestDialog != null) {
            treasureChestDialog.showGiftNumber(number);
        }
        //请求更新游戏币数量
        UserManager.getInstance().loadGameCoin();
    }

    /**
     * 点击好友游戏关闭
     */
    private void onPopupCloseClick(View view) throws Exception {
        popupWindow.dissmiss();
    }

    /**
     * 点击好友游戏关闭
     */
    private void onPopupDismissClick(View view) throws Exception {
        popupWindow.dissmiss();
    }

    /**
     * checkJoinRoom receives the join as a callback, so joinFriendRoom runs only when that manager
     * invokes it.
     */
    private void onOnlineFriendClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineFriendBean onlineFriendBean = onlineFriendAdapter.getItem(position);
        if (onlineFriendBean != null) {
            AudioRoomManager.getInstance().checkJoinRoom(getActivity(), onlineFriendBean.getRoomId(), () -> joinFriendRoom(onlineFriendBean));
        }
    }

    /**
     * No-op dismiss listener for the friends popup.
     */
    private static void emptyAction() {

    }

    private void joinFriendRoom(OnlineFriendBean onlineFriendBean) {
        AudioRoomManager.getInstance().joinRoom(getActivity(), onlineFriendBean.getRoomId(), "", 1004);
    }

    /**
     * The three references cleared here are rebuilt lazily by openRareGiftBagDialog and the
     * rewards callbacks if they are needed again.
     */
    @Override
    public void onDestroy() {
        rareGiftBagDialog = null;
        dailyAttendanceDialog = null;
        treasureChestDialog = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFriendGameRoomMessage message) {
        // The socket message only signals a change; the room list itself is fetched again on the
        // main thread.
        if (mViewModel != null && message != null) {
            LogUtils.i("WsManager: getUserFriendOnlineGameRooms");
            mViewModel.loadOnlineFriendRooms();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Re-evaluates the red tip each time the fragment becomes visible, since the settings flag
        // may have changed elsewhere.
        if (isVisible) {
            showTip();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the tab is shown again through a hide/show transaction: it checks the
        // first-game award, then reloads friend rooms, tasks and the coin balance.
        if (!hidden) {
            requestFirstGameAward();
            if (mViewModel != null) {
                mViewModel.loadOnlineFriendRooms();
                mViewModel.getTaskListInfo();
            }
            UserManager.getInstance().loadGameCoin();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionLineUserEvent(RegionLineUserEvent event) {
        showOnlineCount(event.count);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, the first resume finds paused false and skips the refresh; after onPause
        // the next resume refreshes once and then resets the flag.
        if (paused) {
            mViewModel.loadOnlineFriendRooms();
            mViewModel.getTaskListInfo();
            UserManager.getInstance().loadGameCoin();
        }
        paused = false;
    }

    /**
     * EventBus matches this subscriber on the raw List type, so posters must send lists of
     * GameTaskBean here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<GameTaskBean> gameTaskBeans) {
        updateTaskList(gameTaskBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGameCoinEvent event) {
        UserManager.getInstance().loadGameCoin();
    }

    /**
     * Shared by the taskList observer and the EventBus list event. A null list means the fetch
     * failed and hides the red dot. Otherwise the dot shows when any task has status 0.
     */
    private void updateTaskList(List<GameTaskBean> data) {
        if (data == null) {//获取任务失败
            binding.taskRedDot.setVisibility(View.GONE);
        } else {
            boolean showGiftBag = false;
            boolean show = false;
            for (GameTaskBean datum : data) {
                if (datum.getTaskStatus() == 0) {
                    show = true;
                }
                // A task of type 1 opens the rare gift bag automatically at most once per user,
                // and only when that dialog is not already attached, visible or being removed.
                if (datum.getTaskType() == 1) {
                    //只显示一次
                    boolean showed = SPUtils.getInstance().getBoolean("FIRST_SHOW_RARE_GIFT_BAG" + UserManager.getInstance().getUserId(), false);
                    if ((rareGiftBagDialog == null || (!rareGiftBagDialog.isAdded() && !rareGiftBagDialog.isVisible() && !rareGiftBagDialog.isRemoving())) && !showed) {
                        showGiftBag = true;
                    }
                }
            }
            if (showGiftBag) {
                openRareGiftBagDialog();
                ReportUtils.report(ReportBean.setPoint("DataSta_Eject_G3IndexRareGiftBag"));
                // The flag is stored after opening, so later task lists for the same user id never
                // auto-open the bag again.
                SPUtils.getInstance().put("FIRST_SHOW_RARE_GIFT_BAG" + UserManager.getInstance().getUserId(), true);
            }
            binding.taskRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showOnlineCount(Integer num) {
        if (num == null) {
            return;
        }
        // A count of 0 or less still formats the string, but with an empty value in place of the
        // number.
        if (num > 0) {
            binding.tvOnlineCount.setText(ResourceHelper.format(R.string.online2, String.valueOf(num)));
        } else {
            binding.tvOnlineCount.setText(ResourceHelper.format(R.string.online2, ""));
        }
    }

    /**
     * 首次进入游戏赠送游戏币
     */
    private void requestFirstGameAward() {
        // A per-user flag stops repeat requests once an award has been shown.
        final boolean awardBoolean = SPUtils.getInstance().getBoolean("FIRST_GAME_AWARD" + UserManager.getInstance().getUserId(), false);
        if (!awardBoolean) {
            UserRequest.getFirstGameAward(new RequestCallback<Integer>() {

                @Override
                public void onSuccess(Integer money) {
                    // The flag is set only for a positive amount, so a zero award or a request
                    // error is retried on the next unhide; errors are otherwise ignored.
                    if (money > 0) {
                        SPUtils.getInstance().put("FIRST_GAME_AWARD" + UserManager.getInstance().getUserId(), true);
                        FirstGameRewardDialog firstGameRewardDialog = new FirstGameRewardDialog();
                        // Full-screen style, with the awarded amount passed to the dialog under
                        // the first_award argument.
                        firstGameRewardDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
                        Bundle bundle = new Bundle();
                        bundle.putInt("first_award", money);
                        firstGameRewardDialog.setArguments(bundle);
                        firstGameRewardDialog.show(getChildFragmentManager(), "FirstGameRewardDialog");
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * 显示游戏币兑换
     */
    private void showCoinExchangeDialog(int position) {
        if (coinExchangeDialog == null) {
            coinExchangeDialog = new GameCoinExchangeDialog();
        }
        coinExchangeDialog.show(getChildFragmentManager(), "exchangeDialog");
        // The position is 1 for a tap on the coin area and 2 when the match dialog is dismissed.
        ReportUtils.report(ReportBean.setPoint("position", position, "DataSta_Click_G3IndexGoldNum"));
    }

    /**
     * 显示每日奖励
     */
    private void showRewardsDialog() {
        if (rewardsDialog == null) {
            rewardsDialog = new GameRewardsDialog();
            // The callback is attached only when the dialog is first created, so all later opens
            // reuse the same handlers.
            rewardsDialog.setOnCallBack(new GameRewardsDialog.CallBack() {
                @Override
                public void showDailyAttendanceDialog() {
                    if (dailyAttendanceDialog == null) {
                        dailyAttendanceDialog = new DailyAttendanceDialog();
                    }
                    // This guard stops a second show while the attendance dialog is already
                    // attached or still leaving.
                    if (dailyAttendanceDialog.isAdded() || dailyAttendanceDialog.isVisible() || dailyAttendanceDialog.isRemoving()) {
                        return;
                    }
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexDailyRewards"));
                    dailyAttendanceDialog.show(getChildFragmentManager(), "dailyAttend");
                }

                @Override
                public void showRareGiftBagDialog() {
                    openRareGiftBagDialog();
                    //首次点击稀有礼包，上报数据
                    boolean alreadyReported = SPUtils.getInstance().getBoolean("FIRST_SHOW_RARE_GIFT_BAG_ITEM" + UserManager.getInstance().getUserId(), false);
                    // The click is reported only the first time per user; the per-user flag
                    // suppresses every later report.
                    if (!alreadyReported) {
                        ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexRareGiftBag"));
                        SPUtils.getInstance().put("FIRST_SHOW_RARE_GIFT_BAG_ITEM" + UserManager.getInstance().getUserId(), true);
                    }
                }

                @Override
                public void showTreasureChestDialog() {
                    if (treasureChestDialog == null) {
                        treasureChestDialog = new GiftResultDialog(requireActivity());
                        // Confirming reloads the box count; that result flows through drawBoxCount
                        // into onTreasureCoinChanged, which updates this dialog and the coin
                        // balance.
                        treasureChestDialog.setConfirmListener(this::refreshDrawBoxCount);
                    }
                    //显示加載
                    treasureChestDialog.showLoading();
                    treasureChestDialog.show();
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_G3IndexGameChest"));
                }

                private void refreshDrawBoxCount() {
                    mViewModel.getDrawBoxCount();
                }
            });
        }
        if (rewardsDialog.isAdded() || rewardsDialog.isVisible() || rewardsDialog.isRemoving()) {
            return;
        }
        rewardsDialog.show(getChildFragmentManager(), "gameRewardsDialog");
    }

    /**
     * 首页游戏顶部栏点击上报
     * 1.点击游戏装扮，上报
     * 2.点击每日奖励，上报
     * 3.点击游戏礼星，上报
     * 4.点击在线好友，上报
     *
     * @param position 点击位置
     */
    private void reportHeadBarClick(int position) {
        // Positions 1 to 4 map to dress-up, daily rewards, game star and online friends, and are
        // sent as one click point.
        ReportUtils.report(ReportBean.setPoint("position", position, "DataSta_Click_G3IndexHeadBar"));
    }

    /**
     * 显示在线好友弹窗并刷新好友房间
     */
    private void refreshGameList() {
        // Drops the popup 8dp below the head bar, then reloads friend rooms; the result reaches
        // the adapter through onOnlineFriendsChanged.
        popupWindow.showAsDropDown(binding.headBar, 0, ScreenUtil.dp2px(8));
        mViewModel.loadOnlineFriendRooms();
    }

    /**
     * 显示稀有礼包
     */
    private void openRareGiftBagDialog() {
        // Shared by the automatic task trigger and the rewards callback; the guard below keeps
        // both from adding the same instance twice.
        if (rareGiftBagDialog == null) {
            rareGiftBagDialog = new RareGiftBagDialog();
        }
        if (rareGiftBagDialog.isAdded() || rareGiftBagDialog.isVisible() || rareGiftBagDialog.isRemoving()) {
            return;
        }
        rareGiftBagDialog.show(getChildFragmentManager(), "rareGiftBag");
    }
}
