/*
 * Drives the room's elimination-game panel. A presenter loads the current game and answers through
 * the contract callbacks, while EventBus messages report joins, game start, reward and dismissal.
 * setPanelUi turns a WinnerResultBean into panel state: it adds joined users to the WinnerView
 * and, once the game is running, hands it the elimination order. Each user the WinnerView reports
 * goes to setResult, which runs a five-tick result countdown and then either removes the next user
 * or, for the final result, resets the panel. Shared game state lives in the WinnerManager
 * singleton, and views are bound only in onResume, so code that touches views needs onResume to
 * have run.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.NetWorkConnectEvent;
import com.fenmelor.room.bean.event.OpenWinnerEvent;
import com.fenmelor.room.bean.event.OpenWinnerSettingEvent;
import com.fenmelor.room.contract.RoomWinnerContract;
import com.fenmelor.room.presenter.RoomWinnerPresenter;
import com.fenmelor.room.view.WinnerView;
import com.lee.module_base.api.bean.event.ShowWinnerEvent;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.room.WinnerUserBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerInitMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserDismissSuperWinnerMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserJoinSuperWinnerMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.NikeNameTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 超级赢家
 */
public class RoomWinnerSlice extends BaseSlice<RoomActivity> implements RoomWinnerContract.View {
    private boolean isStart;
    private NiceImageView mIvWinnerUserHead;
    private TextView mTvWinnerUserName;
    private ImageView mIvWinnerTimeDown;
    private TextView mTvWinnerUserCount;
    private TextView mTvWinnerCoinsCount;
    private ConstraintLayout mClResultView;
    private ImageView mIvWinnerResultBg;
    private View mIvWinnerGo;
    /**
     * Timer for the result countdown in setResult. At most one runs, because setResult cancels the
     * old one before creating another.
     */
    private RxTimer rxTimer;
    private RoomWinnerPresenter presenter;
    private WinnerView winnerView;
    private TextView mTvWinnerGo;
    private NikeNameTextView tv_winner_tip;
    private ImageView ivAllBg;
    private TextView tvCountDown;
    private LinearLayout layoutCountDow;
    private ConstraintLayout layoutAddChips;
    private TextView tvAddChips;
    private TextView tvMyWinningPercent;
    /**
     * Timer for the pre-game countdown text. Null means none is running, and showCountDown creates
     * one only in that case.
     */
    private RxTimer rxTimeCountTime;
    /**
     * True once the elimination has begun on this panel. setPanelUi returns early while it is set;
     * hideWinnerPanel(true) and the final result in setResult clear it.
     */
    private boolean isStartGame;
    private int[] timeDownRes = {
            2131233262,
            2131233261,
            2131233260,
            2131233259,
            2131233258
    };


    @Override
    protected int getLayoutId() {
        return 2131559407;
    }

    @Override
    protected void initData() {
        // Subscribes to EventBus before the presenter exists. The view fields the handlers use are
        // bound later, in initView.
        registerEvent();
        presenter = new RoomWinnerPresenter();
        presenter.addView(this);
    }


    /**
     * Stops both timers and the background animation, then detaches and clears the presenter, so
     * no timer tick or presenter result reaches the destroyed slice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (rxTimeCountTime != null) {
            rxTimeCountTime.cancel();
            rxTimeCountTime = null;
        }
        if (ivAllBg != null) {
            ivAllBg.clearAnimation();
        }
        if (presenter != null) {
            presenter.removeView(this);
            presenter.clear();
        }
    }


    /**
     * Runs on every onResume, so each resume sets the listeners again, restarts the background
     * animation and resets isStartGame to false.
     */
    private void initView() {
        isStartGame = false;
        ConstraintLayout layoutMask = mRootView.findViewById(R.id.cl_main);
        ImageView ivClose = mRootView.findViewById(R.id.iv_close);
        winnerView = mRootView.findViewById(R.id.winnerView);
        mIvWinnerGo = mRootView.findViewById(R.id.iv_winner_go);
        mTvWinnerGo = mRootView.findViewById(R.id.tv_winner_go);
        tv_winner_tip = mRootView.findViewById(R.id.tv_winner_tip);
        ivAllBg = mRootView.findViewById(R.id.iv_all_bg);
        tvCountDown = mRootView.findViewById(R.id.tv_count_down_time);
        layoutCountDow = mRootView.findViewById(R.id.ll_count_down);
        layoutAddChips = mRootView.findViewById(R.id.cl_add_chips);
        tvAddChips = mRootView.findViewById(R.id.tv_add_chips);
        tvMyWinningPercent = mRootView.findViewById(R.id.tv_my_winning_percent);
        mClResultView = mRootView.findViewById(R.id.cl_winner_result_view);
        mIvWinnerResultBg = mRootView.findViewById(R.id.iv_winner_result_bg);
        mIvWinnerUserHead = mRootView.findViewById(R.id.iv_winner_user_head);
        mTvWinnerUserName = mRootView.findViewById(R.id.tv_winner_user_name);
        mIvWinnerTimeDown = mRootView.findViewById(R.id.iv_winner_time_down);
        mTvWinnerUserCount = mRootView.findViewById(R.id.tv_winner_user_count);
        mTvWinnerCoinsCount = mRootView.findViewById(R.id.tv_winner_coins_count);
        // consume clicks so they do not reach the views below the panel
        layoutMask.setOnClickListener(v -> {

        });
        // Closing only hides the panel; the game state and the WinnerView contents are kept.
        ivClose.setOnClickListener(v1 -> {
            hideWinnerPanel(false);
        });
        setLigthAnim();
        RxViewUtils.setOnClickListeners(mIvWinnerGo,
                v1 -> presenter.clickGoButton(WinnerManager.getInstance().isSelfCreate()));
        // Each user the WinnerView reports goes to setResult, and the flag is used there as the
        // final-result switch.
        winnerView.setListener((user, isAnima) -> setResult(user, isAnima));
        RxViewUtils.setOnClickListeners(tvAddChips, this::addChips);
    }

    /**
     * Asks for confirmation, then makes the same presenter.joinWinner call that joining uses.
     * Cancel does nothing.
     */
    private void addChips(View v) {
        String content = ResourceHelper.getString(R.string.sure_add_chips);
        new TwoButtonDialog(getActivity()).setContent(content)
                .setSure(R.string.sure, () -> {
                    presenter.joinWinner();
                })
                .setCancel(R.string.cancel, null)
                .show();
    }

    /**
     * Rebuilds the WinnerView from scratch: it posts ShowWinnerEvent(true), clears the view, then
     * adds users in join order from startIndex. Ids are looked up in usersMap by their decimal
     * string, and ids without an entry are skipped. If the current user's id appears from
     * startIndex on, WinnerManager is marked as joined even without a map entry; ids before
     * startIndex neither add a user nor set the flag.
     */
    public void addUsers(List<Long> joinSortList, Map<String, WinnerUserBean> usersMap, int startIndex) {
        EventBus.getDefault().post(new ShowWinnerEvent(true));
        winnerView.reset();
        for (int i = startIndex; i < joinSortList.size(); i++) {
            Long userId = joinSortList.get(i);
            if (UserManager.getInstance().isSelf(userId)) {
                WinnerManager.getInstance().setJoinWinner(true);
            }
            if (usersMap != null) {
                WinnerUserBean winnerUserBean = usersMap.get(String.valueOf(userId));
                if (winnerUserBean != null) {
                    winnerView.addUser(winnerUserBean);
                }
            }
        }
    }

    /**
     * Tilts the background 0 to 15 degrees about its centre after 1000 ms, in 1 ms, and fillAfter
     * holds it there. The end of that step starts the reverse rotation, and the end of the reverse
     * step calls this method again, so the image flips about once a second with no end of its own.
     */
    private void setLigthAnim() {
        Animation lightAnim = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        lightAnim.setFillAfter(true);
        lightAnim.setDuration(1);
        lightAnim.setStartOffset(1000);
        lightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation noLightAnim = new RotateAnimation(15, 0, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                noLightAnim.setFillAfter(true);
                noLightAnim.setDuration(1);
                noLightAnim.setStartOffset(1000);
                noLightAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setLigthAnim();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                ivAllBg.setAnimation(noLightAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivAllBg.setAnimation(lightAnim);
    }

    /**
     * Acts only while the panel is shown. It collects the eliminated users from dieSortList,
     * starting at startIndex and skipping ids missing from remoteUsers. The whole list goes to the
     * WinnerView before removeUser is called.
     */
    public void startRemoveUsers(int startIndex, List<Long> dieSortList, Map<String, WinnerUserBean> remoteUsers) {
        if (isShow()) {
            List<WinnerUserBean> list = new ArrayList<>();
            for (int i = startIndex; i < dieSortList.size(); i++) {
                Long userId = dieSortList.get(i);
                if (remoteUsers != null) {
                    WinnerUserBean winnerUserBean = remoteUsers.get(String.valueOf(userId));
                    if (winnerUserBean != null) {
                        list.add(winnerUserBean);
                    }
                }
            }
            winnerView.setWinnerUserBeans(list);
            winnerView.removeUser();
        }
    }


    /**
     * Applies a loaded game to the panel. A null bean only hides it. A running game (state 1)
     * whose end time has passed resets everything. While isStartGame is set, nothing is rebuilt,
     * so a reload during the elimination does not restart it.
     */
    private void setPanelUi(WinnerResultBean winnerResultBean) {
        if (winnerResultBean == null) {
            hide();
            return;
        }
        if ((WinnerManager.getInstance().getCurrentTime() > winnerResultBean.getEndTime())
                && winnerResultBean.getState() == 1) {
            hideWinnerPanel(true);
            return;
        }
        if (isStartGame) return;
        Map<String, WinnerUserBean> usersMap = winnerResultBean.getUsers();
        List<Long> joinSortList = winnerResultBean.getJoinSortList();
        long startTime = winnerResultBean.getStartTime();
        int startIndex = 0;
        if (winnerResultBean.getState() == 1) {
            // Skips positions that were eliminated before this panel saw the game, one step per
            // 7500 ms since the start, with 500 ms of slack. For example, 16,000 ms after the
            // start gives (16,000 + 500) / 7500 = 2, so play resumes at index 2. Up to just under
            // 8,000 ms before the start the result is still 0, and a negative result leaves
            // startIndex at 0.
            int winnerStartIndex = (int) ((WinnerManager.getInstance().getCurrentTime() + 500 - startTime) / 7500);
            if (winnerStartIndex >= 0) {
                startIndex = winnerStartIndex;
            }
        }
        addUsers(joinSortList, usersMap, startIndex);
        if (winnerResultBean.getState() == 1) {
            if (!isStartGame) {
                List<Long> dieSortList = winnerResultBean.getDieSortList();
                // The flag is set only while the panel is shown, because startRemoveUsers does
                // nothing otherwise. A hidden panel can therefore start the elimination on a later
                // load.
                if (dieSortList.size() > 0) {
                    startRemoveUsers(startIndex, dieSortList, usersMap);
                    if (isShow()) {
                        isStartGame = true;
                    }
                }
            }
        } else {
            // Before the start, shows joined users over capacity (for example "3/8") and the gold
            // amount, and makes the root view visible.
            mTvWinnerUserCount.setText(winnerView.getUserCount() + "/" + winnerResultBean.getCount());
            mTvWinnerCoinsCount.setText(String.valueOf(winnerResultBean.getGold()));
            if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
                mRootView.setVisibility(View.VISIBLE);
            }
        }
        setJoinBtUI(isStartGame);
    }

    /**
     * Picks the go label in this order: game running, current user is the creator, current user
     * has joined, otherwise the join label with the add-chips row hidden. Every path ends by
     * enabling the go button, which undoes the disabling done in joinWinnerGameDialog.
     */
    private void setJoinBtUI(boolean isStartPanel) {
        showCountDown();
        if (isStartPanel) {
            mTvWinnerGo.setText("");
            showWinningPercent(isStartPanel);
        } else if (WinnerManager.getInstance().isSelfCreate()) {
            mTvWinnerGo.setText(R.string.winner_go);
            showWinningPercent(isStartPanel);
        } else if (WinnerManager.getInstance().isJoinWinner()) {
            mTvWinnerGo.setText("");
            showWinningPercent(isStartPanel);
        } else {
            mTvWinnerGo.setText(R.string.winner_join);
            layoutAddChips.setVisibility(View.GONE);
        }
        mIvWinnerGo.setEnabled(true);
    }

    /**
     * Reads the shared bean from WinnerManager, not the one setPanelUi received. It shows the
     * current user's win chance from the bean's list and the cost as "+cost" on the add-chips
     * button. The add-chips row is made visible only for a joined user.
     */
    private void showWinningPercent(boolean isStartPanel) {
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean != null && winnerResultBean.getList() != null) {
            for (CreateWinnerGameBean.DataBean bean : winnerResultBean.getList()) {
                if (UserManager.getInstance().getUserId() == bean.getUserId()) {
                    String winPercent = getPercentStr(bean.getWinPercent());
                    tvMyWinningPercent.setText(winPercent);
                    break;
                }
            }
        }
        if (winnerResultBean != null) {
            tvAddChips.setText("+" + winnerResultBean.getCost());
        }
        if (WinnerManager.getInstance().isJoinWinner()) {
            layoutAddChips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a fraction string into a whole percent by truncation: "0.129" gives 12.9, cut to 12,
     * shown as "12%" in my_winning_percent. A null or unparsable string makes parseFloat throw,
     * the catch leaves 0, and the text shows "0%".
     */
    private String getPercentStr(String winPercent) {
        float percent = 0.0f;
        try {
            percent = Float.parseFloat(winPercent);
        } catch (Exception e) {
        }
        return ResourceHelper.getString(R.string.my_winning_percent, (int) (percent * 100) + "%");
    }

    /**
     * Shows the seconds left in a one-minute window measured from the bean's create time on the
     * device clock. The timer is built only when none exists, and it keeps the bean it saw when it
     * was created. Once the elimination has started, the countdown row is not made visible again.
     */
    private void showCountDown() {
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean != null) {
            if (!isStartGame) {
                layoutCountDow.setVisibility(View.VISIBLE);
            }
            if (rxTimeCountTime == null) {
                rxTimeCountTime = new RxTimer();
                // With 800 ms between ticks, no whole second is skipped. For example, 12.4 s after
                // creation gives 12, shown as "48s". A create time in the future would give more
                // than 60 and is capped at 60. Past 60 s the value goes negative, and the timer
                // cancels itself and clears the field, so showCountDown can build a new one.
                rxTimeCountTime.interval(getActivity(), 0, 800, number -> {
                    long currentTime = System.currentTimeMillis();
                    long startTime = winnerResultBean.getCreateTime();
                    long countDownNum = (currentTime - startTime) / 1000;
                    countDownNum = (60 - countDownNum) < 60 ? (60 - countDownNum) : 60;
                    if (countDownNum >= 0) {
                        String countDownText = String.valueOf(countDownNum);
                        tvCountDown.setText(countDownText + "s");
                    } else {
                        rxTimeCountTime.cancel();
                        rxTimeCountTime = null;
                    }
                });
            }
        } else {
            if (winnerResultBean != null) {
                long startTime = winnerResultBean.getCreateTime();
            }
            layoutCountDow.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // initView must run first, because loadWinnerResult touches the add-chips and countdown
        // views that it binds.
        initView();
        loadWinnerResult();
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // A new intent only stops the two timers; the panel and the WinnerView keep their state.
        clear();
    }

    private void clear() {
        if (rxTimeCountTime != null) {
            rxTimeCountTime.cancel();
            rxTimeCountTime = null;
        }
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

    }


    private void loadWinnerResult() {
        // Hides the add-chips and countdown rows before the reload, so they come back only when
        // the new data makes showWinningPercent or showCountDown show them.
        if (presenter != null) {
            resetAddChipLayout();
            presenter.loadWinnerResult();
        }
    }

    private void resetAddChipLayout() {
        layoutAddChips.setVisibility(View.GONE);
        layoutCountDow.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(NetWorkConnectEvent netWorkConnectEvent) {
        // Reloads after a network change. Unlike loadWinnerResult, it leaves the add-chips and
        // countdown rows as they are.
        presenter.loadWinnerResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAddEvent(UserJoinSuperWinnerMessage event) {
        // Handles a join message. A new user goes into both WinnerManager and the WinnerView
        // before the count text is refreshed, so the shown count includes them.
        if (winnerView != null) {
            String headPic = event.headPic;
            String nickName = event.getNickName();
            long userId = event.getUserId();
            //如果已经是参与状态就不播动画，直接退出
            if (WinnerManager.getInstance().hasUser(userId)) {
                mTvWinnerCoinsCount.setText(String.valueOf(event.gold));
                updateWinningPercent(event.wins);
                return;
            }
            WinnerUserBean userBean = new WinnerUserBean(headPic, nickName, userId);
            WinnerManager.getInstance().addUser(userBean);
            winnerView.addUser(userBean);
            updateWinningPercent(event.wins);
            WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
            if (winnerResultBean != null) {
                mTvWinnerUserCount.setText(winnerView.getUserCount() + "/" + winnerResultBean.getCount());
                mTvWinnerCoinsCount.setText(String.valueOf(event.gold));
            }
            // If the local count differs from the message's count (for example 3 shown against 4
            // reported), the game is reloaded to bring the two back in line.
            if (winnerView.getUserCount() != event.count) {
                loadWinnerResult();
            }
        }
    }

    private void updateWinningPercent(List<CreateWinnerGameBean.DataBean> wins) {
        if (wins != null) {
            for (CreateWinnerGameBean.DataBean bean : wins) {
                if (UserManager.getInstance().getUserId() == bean.getUserId()) {
                    String winPercent = getPercentStr(bean.getWinPercent());
                    tvMyWinningPercent.setText(winPercent);
                    break;
                }
            }
        }
    }

    /**
     * 游戏开始
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void winnerStartEvent(WinnerResultBean gameStart) {
        // A joined user gets the panel shown. For everyone, the countdown row and timer stop and
        // the add-chips button is disabled, and then the start data goes through setPanelUi, which
        // can begin the elimination.
        if (WinnerManager.getInstance().isJoinWinner()) {
            show(true);
        }
        layoutCountDow.setVisibility(View.GONE);
        tvAddChips.setEnabled(false);
        if (rxTimeCountTime != null) {
            rxTimeCountTime.cancel();
            rxTimeCountTime = null;
        }
        setPanelUi(gameStart);
    }

    /**
     * 游戏拉起
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void winnerStartEvent(SuperWinnerInitMessage initData) {
        // A newly raised game enables the add-chips button again, and show() reloads the game.
        tvAddChips.setEnabled(true);
        show();
    }

    /**
     * 超级赢家结束消息展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void winnerStartEvent(SuperWinnerRewardMessage rewardMessage) {
        // Only a message for the current room is handled, and only the creator reacts: an
        // OpenWinnerSettingEvent is posted and the panel is fully reset.
        if (rewardMessage.roomId == AudioRoomManager.getInstance().getRoomId()) {
            if (WinnerManager.getInstance().isSelfCreate()) {
                EventBus.getDefault().post(new OpenWinnerSettingEvent());
                hideWinnerPanel(true);
            }
        }
    }

    /**
     * 游戏解散消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameEnd(UserDismissSuperWinnerMessage destoryWinnerEvent) {
        // Every viewer gets the panel reset before the dismissal toast.
        hideWinnerPanel(true);
        ToastUtils.showShort(R.string.winner_game_is_destory);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEvent(MaskClickEvent event) {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenWinnerEvent event) {
        show();
    }

    /**
     * 游戏面板重置
     */
    protected void hideWinnerPanel(boolean isClear) {
        // Hides the panel only if it is shown, also posting HideMaskSlice. With isClear it drops
        // the game too: isStartGame is cleared, non-creators get the join label back,
        // ShowWinnerEvent(false) is posted, the WinnerView is emptied and the shared bean in
        // WinnerManager becomes null, so showCountDown hides its row the next time it runs.
        if (isShow()) {
            hide();
            EventBus.getDefault().post(new HideMaskSlice());
        }
        if (isClear) {
            isStartGame = false;
            if (!WinnerManager.getInstance().isSelfCreate()) {
                mTvWinnerGo.setText(R.string.winner_join);
            }
            EventBus.getDefault().post(new ShowWinnerEvent(false));
            winnerView.reset();
            WinnerManager.getInstance().setWinnerResultBean(null);
        }
    }


    /**
     * Shows one result for the user the WinnerView reported. The old timer is cancelled first so
     * that two countdowns never drive the same views. isResult selects the background, the tip
     * text and its colours, and whether ShowWinnerEvent carries false or true.
     */
    private void setResult(WinnerUserBean user, boolean isResult) {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        rxTimer = new RxTimer();
        int resBg = isResult ? 2131231319 : 2131231315;
        mIvWinnerResultBg.setImageResource(resBg);
        if (isResult) {
            EventBus.getDefault().post(new ShowWinnerEvent(false));
            show(true);
            tv_winner_tip.setText(R.string.winner_win_tip);
            tv_winner_tip.setType(6, "#09E81E,#66F8FF,#AA87FF");
        } else {
            EventBus.getDefault().post(new ShowWinnerEvent(true));
            tv_winner_tip.setText(R.string.winner_lose_tip);
            tv_winner_tip.setType(6, "#C3C3C3,#787878,#787878");
        }
        // The head path goes through UrlManager before loading, with the default head image as the
        // fallback.
        ImageUtil.displayStaticImage(getActivity(), mIvWinnerUserHead,
                UrlManager.getRealHeadPath(user.headPic), R.mipmap.ic_default_head);
        mTvWinnerUserName.setText(user.nickName);
        mClResultView.setVisibility(View.VISIBLE);
        // After a 100 ms delay, ticks 0 to 4 show one countdown frame each, and tick 5 ends the
        // result view. timeDownRes must keep at least 5 entries, or the frame lookup goes out of
        // range. The ticks come on the main thread: tick 5 starts the wheel's next spin.
        rxTimer.interval(100,
                1000, l -> {
                    if (l >= 5) {
                        if (rxTimer != null) {
                            rxTimer.cancel();
                            rxTimer = null;
                        }
                        // The final result empties the panel; any other result asks the WinnerView
                        // to remove the next user.
                        if (isResult) {
                            //玩家赢，隐藏面板重置
                            isStartGame = false;
                            hideWinnerPanel(true);
                        } else {
                            winnerView.removeUser();
                        }
                        mClResultView.setVisibility(View.GONE);
                    } else {
                        // Set on every tick, so a reload while a result is on screen cannot
                        // rebuild the panel.
                        isStartGame = true;
                        mClResultView.setVisibility(View.VISIBLE);
                        mIvWinnerTimeDown.setImageResource(timeDownRes[(int) l]);
                    }
                });
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean != null) {
            // Refreshes the "joined/capacity" text after each result.
            mTvWinnerUserCount.setText(winnerView.getUserCount() + "/" + winnerResultBean.getCount());
        }
    }

    @Override
    public void show() {
        // Every show also reloads the game through the presenter.
        super.show();
        loadWinnerResult();
    }

    @Override
    public void gameReady(WinnerResultBean winnerId) {
        // The presenter's loaded game enters the panel here.
        setPanelUi(winnerId);
    }

    @Override
    public void startGameDialog() {
        // Only the confirm button makes the presenter start the game.
        new TwoButtonDialog(getActivity())
                .setContent(getActivity().getString(R.string.is_start_winner_game))
                .setSure(R.string.sure, () -> presenter.startWinnerGame())
                .setCancel(R.string.cancel, null)
                .show();
    }


    @Override
    public void exitWinnerGameSuccess() {
        hideWinnerPanel(true);
    }

    /**
     * Refreshes the go label, win chance and add-chips row; setJoinBtUI also enables the go button
     * again.
     */
    @Override
    public void joinWinnerGameSuccess(WinnerUserBean winnerUserBean) {
        setJoinBtUI(isStartGame);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
        // Enables the go button again, because a join attempt disables it.
        mIvWinnerGo.setEnabled(true);
    }

    @Override
    public void error(int code) {
        // Any error enables the go button first. Codes 200002 and 200003 reset the panel, 200004
        // and 200005 show a toast, 70001 opens a recharge dialog that leads to the "my_wallet"
        // route, and other codes show nothing.
        mIvWinnerGo.setEnabled(true);
        if (code == 200002 || code == 200003) {
            hideWinnerPanel(true);
        } else if (code == 200004) {
            ToastUtils.showShort(R.string.winner_is_joined);
        } else if (code == 200005) {
            ToastUtils.showShort(R.string.winner_game_is_full);
        } else if (code == 200006) {
        } else if (code == 70001) {
            new TwoButtonDialog(getActivity())
                    .setTitleRes(R.string.balance_less)
                    .setContent(ResourceHelper.getString(R.string.balance_less))
                    .setSure(R.string.to_recharge, () ->
                            DidoRouter.getInstance().build("my_wallet").navigation(getActivity()))
                    .setCancel(R.string.cancel, null)
                    .show();
        }
    }


    @Override
    public void joinWinnerGameDialog(int cost, int count) {
        // If the current user count already equals count, the full toast shows and no dialog
        // appears. Otherwise the cost is formatted into the tip. Confirming disables the go button
        // before joining, so it can't be pressed again until showToast, error or setJoinBtUI
        // enables it.
        if (count == winnerView.getUserCount()) {
            ToastUtils.showShort(R.string.winner_game_is_full);
        } else {
            String text = ResourceHelper.getString(R.string.join_winner_game_tip);
            String createInfo = ResourceHelper.format(text, new Object[]{String.valueOf(cost)});
            new TwoButtonDialog(getActivity()).setContent(createInfo)
                    .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            mIvWinnerGo.setEnabled(false);
                            presenter.joinWinner();
                        }
                    })
                    .setCancel(R.string.cancel, null)
                    .show();
        }
    }
}
