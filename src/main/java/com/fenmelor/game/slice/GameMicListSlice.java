/*
 * Lays out one seat view per player from GameRoomManager's ready list and keeps the seats current
 * while players gather. loadMicList picks a column count from the player count and rebuilds the
 * container row by row through addMicView, which stores each holder in micViews by mic number. It
 * then starts a 300 ms timer that animates every stored head. Later lists from
 * GameReadyUiBeanListLiveData only rebind seats already in micViews, while game-state changes swap
 * the status texts and show or hide the root view. The timer's Disposable is kept so that
 * cancelTimer, also run from onDestroy, can stop it.
 */
package com.fenmelor.game.slice;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.game.view.GameLoadingHolder;
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent;
import com.lee.module_base.api.bean.game.GameReadyUiBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.fenmelor.game.GameTypeInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameMicListSlice extends GameViewModelSlice {
    private LinearLayout micContainer;
    private View backgroundView;
    // viewHolder
    private Map<Integer, GameLoadingHolder> micViews = new HashMap<>();
    // 已经添加成员数量
    private int addedCount = 0;
    // 列数
    private int columnCount = 0;
    // 总人数
    private int playerCount = 0;
    private TextView timerText;
    private TextView statusText;
    private TextView hintText;
    /**
     * Subscription of the head-animation timer; it is set in onSubscribe and released by
     * cancelTimer.
     */
    private Disposable disposable;

    /**
     * States 2 and 3 hide the status and hint texts and put the playing text in the timer; any
     * other state shows both texts and resets the timer to 20s. Separately, state 1 shows the
     * slice, states 3 and 5 hide it, and other states leave visibility as it is.
     */
    private void onGameStateChanged(Integer gameState) {
        LogUtils.i(GameActivity.class.getSimpleName(), "GameReadySlice游戏状态====" + gameState);
        if (gameState == 2 || gameState == 3) {
            statusText.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            timerText.setText(ResourceHelper.getString(R.string.text_game_playing));
        } else {
            statusText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            timerText.setText("20s");
        }
        if (gameState == 1) {
            show(true);
        } else if (gameState == 3 || gameState == 5) {
            hide(false);
        }
    }

    /**
     * Seats are matched by mic number. A bean whose number has no holder is skipped, so this only
     * rebinds views and never adds or removes any.
     */
    private void updateMicList(List<GameReadyUiBean> gameReadyUiBeans) {
        for (GameReadyUiBean gameUiBean : gameReadyUiBeans) {
            int micNum = gameUiBean.getMicNum();
            GameLoadingHolder holder = micViews.get(micNum);
            if (holder != null) {
                bindMicView(holder, gameUiBean);
            }
        }
    }

    private void observeData() {
        GameRoomManager.getInstance().getGameStateLiveData().observe(getActivity(), this::onGameStateChanged);
        GameRoomManager.getInstance().GameReadyUiBeanListLiveData.observe(getActivity(), this::updateMicList);
    }

    private void bindMicView(GameLoadingHolder holder, GameReadyUiBean gameUiBean) {
        // The bean is captured now, so the delayed block below acts on this bind's data.
        GameRoomBean.GameUsersBean bean = gameUiBean.getUsersBean();
        // After 1000 ms an empty seat shows its loading view and starts its frame animation, which
        // needs that view's background to be an AnimationDrawable; a taken seat hides the loading
        // view.
        holder.loadingView.postDelayed(() -> {
            if (bean == null) {
                holder.loadingView.setVisibility(View.VISIBLE);
                AnimationDrawable loadingAnimation = (AnimationDrawable) holder.loadingView.getBackground();
                loadingAnimation.start();
            } else {
                holder.loadingView.setVisibility(View.GONE);
            }
        }, 1000);
        // An empty seat clears the avatar, rank icon and name and shows the placeholder head
        // image. A taken seat loads the avatar from the resolved head path and shows the nickname.
        if (bean == null) {
            holder.avatarView.setImageResource(0);
            holder.rankIcon.setVisibility(View.GONE);
            holder.valueText.setText("");
            holder.headImage.setVisibility(View.VISIBLE);
        } else {
            ImageUtil.displayUserHeadPic(getActivity(), holder.avatarView, UrlManager.getRealHeadPath(bean.getHeadPic()));
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.valueText.setText(bean.getNickName());
            holder.headImage.setVisibility(View.GONE);
        }
        // The flag follows the player count and mic number. With 2 players, mic 2 gets
        // icon_saizi_heixuan and the left panel, and any other mic gets icon_saizi_bxuan and the
        // right panel. With 4 players, mics 2 and 4 get icon_saizi_heixuan. With 6 players every
        // seat gets icon_saizi_bxuan. Any other count leaves the flag as inflated.
        if (playerCount == 2) {
            if (gameUiBean.getMicNum() == 2) {
                holder.flagIcon.setImageResource(R.mipmap.icon_saizi_heixuan);
                holder.leftPanel.setVisibility(View.VISIBLE);
                holder.rightPanel.setVisibility(View.GONE);
            } else {
                holder.flagIcon.setImageResource(R.mipmap.icon_saizi_bxuan);
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.VISIBLE);
            }
        }
        if (playerCount == 4) {
            if (gameUiBean.getMicNum() == 2 || gameUiBean.getMicNum() == 4) {
                holder.flagIcon.setImageResource(R.mipmap.icon_saizi_heixuan);
            } else {
                holder.flagIcon.setImageResource(R.mipmap.icon_saizi_bxuan);
            }
        }
        if (playerCount == 6) {
            holder.flagIcon.setImageResource(R.mipmap.icon_saizi_bxuan);
        }
    }

    private void addMicView(GameReadyUiBean gameReadyUiBean, int index) {
        // With no column count no seat can be placed. columnCount is set only for 2, 4, 5 or 6
        // players, and otherwise keeps whatever an earlier call set.
        if (columnCount == 0) {
            return;
        }
        LinearLayout rowLayout;
        // Rows fill left to right. With 3 columns, addedCount 0 and 3 open new rows, while
        // addedCount 4 goes to row 4 / 3 = 1. This relies on micContainer holding only the rows
        // added here.
        if (addedCount % columnCount == 0) {
            // 创建一个新的水平 LinearLayout 来容纳一行头像
            rowLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Lets seat views draw outside the row's bounds.
            rowLayout.setClipChildren(false);
            micContainer.addView(rowLayout, rowParams);
        } else {
            // 获取当前行的 LinearLayout
            rowLayout = (LinearLayout) micContainer.getChildAt(addedCount / columnCount);
        }
        // 创建新的麦位
        GameLoadingHolder holder = createMicView(rowLayout, gameReadyUiBean);
        // The position in the row is index % columnCount. loadMicList passes addedCount as index,
        // so with 3 columns the fifth seat (index 4) lands at position 1.
        rowLayout.addView(holder.rootView, index % columnCount);
        micViews.put(gameReadyUiBean.getMicNum(), holder);
        addedCount++;
    }

    private void startAnim() {
        // The subscription is made from a runnable posted to the container, so it runs on the main
        // thread after the current work.
        micContainer.post(new Runnable() {
            @Override
            public void run() {
                // Interval ticks are produced off the main thread and moved onto it before any
                // view is touched; each tick animates every holder in micViews.
                Observable.interval(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                for (GameLoadingHolder holder : micViews.values()) {
                                    holder.animateHead();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                cancelTimer();
                            }

                            @Override
                            public void onComplete() {
                                cancelTimer();
                            }
                        });
            }
        });
    }

    /**
     * Removes all rows and forgets all holders; addedCount and columnCount are left unchanged
     * here.
     */
    private void clearMicViews() {
        micContainer.removeAllViews();
        micViews.clear();
    }

    private GameLoadingHolder createMicView(LinearLayout rowLayout, GameReadyUiBean gameReadyUiBean) {
        // Inflated against rowLayout without attaching it, so the layout params from the XML
        // become LinearLayout params; addMicView attaches the view later.
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.layout_game_loading_item, rowLayout, false);
        // In a 1v1 room each seat becomes a square half the screen width wide, with 20 px start
        // and end margins, since setMarginStart takes pixels.
        if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_1V1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 2, ScreenUtil.getScreenWidth() / 2);
            params.setMarginStart(20);
            params.setMarginEnd(20);
            itemView.setLayoutParams(params);
        }
        return new GameLoadingHolder(itemView);
    }

    private void loadMicList() {
        List<GameReadyUiBean> gameReadyUiBeanList = GameRoomManager.getInstance().getGameReadyUiBeanList();
        // playerCount is set here and read later by bindMicView to choose the flag icons.
        playerCount = gameReadyUiBeanList.size();
        clearMicViews();
        // 根据麦位管理器数量布局
        GameRoomBean roomBean = GameRoomManager.getInstance().getRoomBean();
        if (roomBean != null) {
            // 6 or 5 players give 3 columns (rows of 3 and 3, or 3 and 2), while 4 or 2 players
            // give 2 columns. Without a room bean the column count is not changed.
            if (playerCount == 6) {
                columnCount = 3;
            } else if (playerCount == 4) {
                columnCount = 2;
            } else if (playerCount == 5) {
                columnCount = 3;
            } else if (playerCount == 2) {
                columnCount = 2;
            }
        }
        // 添加新的头像视图
        for (GameReadyUiBean gameReadyUiBean : gameReadyUiBeanList) {
            addMicView(gameReadyUiBean, addedCount);
        }
        startAnim();
    }

    @Override
    public void hide(boolean animation) {
        // Nothing happens once the activity is finishing or destroyed, when there is no root view,
        // or when the root is already INVISIBLE or GONE. Otherwise the root is set to GONE.
        if (getActivity().isFinishing() || getActivity().isDestroyed()
                || mRootView == null || mRootView.getVisibility() == View.INVISIBLE
                || mRootView.getVisibility() == View.GONE) return;
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        registerEvent();
        observeData();
        micContainer = mRootView.findViewById(R.id.id_mic_layout);
        backgroundView = mRootView.findViewById(R.id.id_right_slice_layout);
        LinearLayout loadingLayout = mRootView.findViewById(R.id.id_bottom_loading_layout);
        timerText = mRootView.findViewById(R.id.tv_watch_timer);
        statusText = mRootView.findViewById(R.id.tv_status_game);
        hintText = mRootView.findViewById(R.id.tv_status_tip);
        backgroundView.setBackgroundResource(GameTypeInfo.getBackgroundRes((int) GameRoomManager.getInstance().getGameType()));
        loadMicList();
        GameRoomBean roomBean = GameRoomManager.getInstance().getRoomBean();
        if (roomBean != null) {
            int userState = GameRoomManager.getInstance().getUserState();
            int gameState = GameRoomManager.getInstance().getGameState();
            // Automatic readying runs once per flag, because the flag is cleared after this block
            // whatever the game state.
            if (GameRoomManager.getInstance().isAutoUpMic) {
                if (gameState == 1) {
                    // Counts the seats that hold a user. If getMaxMic() is 4 and three seats are
                    // taken, 3 < 4, so a user in state 3 is made ready with gameReady(1).
                    int activeNum = 0;
                    List<GameReadyUiBean> gameReadyUiBeanList = GameRoomManager.getInstance().getGameReadyUiBeanList();
                    for (GameReadyUiBean gameUiBean : gameReadyUiBeanList) {
                        if (gameUiBean != null && gameUiBean.getUsersBean() != null) {
                            activeNum++;
                        }
                    }
                    if (activeNum < roomBean.getMaxMic()) {
                        if (userState == 3) {
                            mViewModel.gameReady(1);
                        }
                    }
                }
                GameRoomManager.getInstance().isAutoUpMic = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userVolumeChange(RoomMicVolumeEvent volumeEvent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void show(boolean animation) {
        // Visibility changes only when a root view exists and it is not already VISIBLE.
        if (mRootView == null || mRootView.getVisibility() == View.VISIBLE) return;
        mRootView.setVisibility(View.VISIBLE);
    }

    public void cancelTimer() {
        // The check skips a timer that was never subscribed or was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_mic;
    }
}
