/*
 * Shows game reward tasks in two row layouts, some of which run a live countdown. Each
 * CountDownHolder holds one CountDown reference. convert cancels that timer before rebinding and
 * may start a new one. The new timer ticks the row's button or label once a second and, when it
 * finishes, asks the registered RefreshListener to reload. Each started timer is also recorded in
 * countDownTimers, so cancelTimers can stop the recorded countdowns at once.
 */
package com.fenmelor.game.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.CountDown;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class GameRewardsAdapter extends BaseMultiItemQuickAdapter<GameTaskBean, GameRewardsAdapter.CountDownHolder> {

    /**
     * Keyed by holder. A later timer for the same holder replaces the earlier entry, which the
     * holder has already cancelled on rebind.
     */
    private SparseArray<CountDown> countDownTimers = new SparseArray<>();
    /**
     * View type 0 uses item_game_rewards and view type 1 uses item_game_rewards1; convert branches
     * on the same values.
     */
    public GameRewardsAdapter(List<GameTaskBean> data) {
        super(data);
        addItemType(0, R.layout.item_game_rewards);
        addItemType(1, R.layout.item_game_rewards1);
    }

    @Override
    protected void convert(@NonNull CountDownHolder helper, GameTaskBean item) {
        // The task image is loaded for both row types before the branch.
        ImageUtil.displayStaticImage(mContext, (ImageView) helper.getView(R.id.iv_winner_img), UrlManager.getRealHeadPath(item.getTaskImage()));
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_winner_name, item.getTaskName());
            // Cancelling first stops the previous item's countdown from writing into this reused
            // row.
            if (null != helper.timer) {
                helper.timer.cancel();
            }
            // Task type 2 shows received for status 1 and receive for any other status.
            switch (item.getTaskType()){
                case 2:
                    if (item.getTaskStatus() == 1){
                        helper.setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_bg_received_gold)
                                .setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.received));
                    } else {
                        helper.setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_btn_receive_gold)
                                .setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.receive));
                    }
                    break;
                case 3:
                    if (null != helper.timer) {
                        helper.timer.cancel();
                    }
                    // For task type 3, status 0 shows receive, status 1 shows received, and status
                    // 3 counts down to the task's start time.
                    if (item.getTaskStatus() == 0) {
                        helper.setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.receive))
                                .setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_btn_receive_gold);
                    } else if (item.getTaskStatus() == 1) {
                        helper.setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_bg_received_gold)
                                .setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.received));
                    } else if (item.getTaskStatus() == 3){
                        TextView btn = helper.getView(R.id.tv_btn_ajust);
                        btn.setBackgroundResource(R.drawable.game_bg_received_gold);
                        // Milliseconds left until the start. For example, a start time 90000 ms
                        // ahead gives 90000. A past start time gives zero or less, and the button
                        // then turns straight to receive without a timer.
                        long time = item.getStartTime() - System.currentTimeMillis();
                        if (time <= 0) {
                            helper.timer = null;
                            helper.setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.receive))
                                    .setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_btn_receive_gold);
                        } else {
                            helper.setText(R.id.tv_btn_ajust, DateTimeUtils.secToTime4(time));
                            // The timer counts down the remaining time in 1000 ms steps. Its
                            // listener rewrites the button text on each tick; on finishing it
                            // restores the receive look and triggers a refresh.
                            helper.timer = new CountDown();
                            helper.timer.setInterval(1000L);
                            helper.timer.setMillisInFuture(time);
                            helper.timer.start();
                            helper.timer.setListener(new CountDown.TickListener() {
                                @Override
                                public void onFinish() {
                                    if (null != helper.timer) {
                                        helper.timer.cancel();
                                    }
                                    helper.setText(R.id.tv_btn_ajust, ResourceHelper.getString(R.string.receive))
                                            .setBackgroundRes(R.id.tv_btn_ajust, R.drawable.game_btn_receive_gold);
                                    if (refreshListener != null) {
                                        refreshListener.onRefresh();
                                    }
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btn.setText(DateTimeUtils.secToTime4(millisUntilFinished));
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                            countDownTimers.put(System.identityHashCode(helper), helper.timer);
                        }
                    }
            }
        } else {
            // Row type 1 counts down to the task's end time in its value label.
            TextView tv = helper.getView(R.id.tv_value);
            if (null != helper.timer) {
                helper.timer.cancel();
            }
            // When the end time has passed, the label shows 00:00:00 and no timer runs. Otherwise
            // it shows the disappear_after_time text with the remaining time and updates it on
            // each tick.
            long time = item.getEndTime() - System.currentTimeMillis();
            if (time <= 0) {
                helper.timer = null;
                helper.setText(R.id.tv_value, "00:00:00");
            } else {
                helper.setText(R.id.tv_value,
                        ResourceHelper.format(R.string.disappear_after_time, new Object[]{DateTimeUtils.secToTime4(time)}));
                helper.timer = new CountDown();
                helper.timer.setInterval(1000L);
                helper.timer.setMillisInFuture(time);
                helper.timer.start();
                helper.timer.setListener(new CountDown.TickListener() {
                    // On finishing, no text is reset here; only the refresh listener is notified.
                    @Override
                    public void onFinish() {
                        if (null != helper.timer) {
                            helper.timer.cancel();
                        }
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv.setText(ResourceHelper.format(R.string.disappear_after_time, new Object[]{DateTimeUtils.secToTime4(millisUntilFinished)}));
                    }

                    @Override
                    public void onStart() {
                    }
                });
                countDownTimers.put(System.identityHashCode(helper), helper.timer);
            }
        }
    }

    /**
     * Cancels every recorded timer. The entries stay in the array, so a later call cancels them
     * again.
     */
    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }
        final int size = countDownTimers.size();
        for (int i = 0; i < size ; i++) {
            CountDown mCountDown = countDownTimers.get(countDownTimers.keyAt(i));
            if (mCountDown != null) {
                mCountDown.cancel();
            }
        }
    }

    /**
     * This listener is optional: each countdown checks it for null before notifying, so with no
     * listener nothing reloads.
     */
    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Carries the row's current CountDown so convert can cancel it when the row is reused. It is
     * null before any timer starts and after an expired countdown is bound.
     */
    public class CountDownHolder extends BaseViewHolder {
        private CountDown timer;

        public CountDownHolder(View view) {
            super(view);
        }

    }
}
