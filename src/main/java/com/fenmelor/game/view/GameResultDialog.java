/*
 * Dialog shown at the end of a game round. It lists each player's rank and star change, shows the
 * local player's score and gold change in a panel that slides in and back out, and counts down ten
 * seconds before leaving the room. onGameRoomOver relies on the views and adapter bound in
 * initView: it feeds the parsed result into the adapter, starts the countdown and triggers the
 * slide-in. The join button, the exit button and the countdown all dismiss the dialog, and
 * dismissing cancels the timer. Exit and timeout also finish the room through GameRoomManager.
 */
package com.fenmelor.game.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.view.SpacesItemDecoration;
import com.lee.module_base.api.bean.game.GameResultBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.game.GameUserInfo;
import com.lee.module_base.api.bean.game.ui.GameResultUiBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.StatusBarUtils;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class GameResultDialog extends CommonDialog {
    private RecyclerView rankList;
    private TextView countdownText;
    private ImageView headerImage;
    /**
     * Called after the dialog dismisses itself when the join layout is tapped; it may be null.
     */
    private JoinGameListener joinListener;
    /**
     * One-second ticker that drives the countdown. It is cancelled and cleared before being
     * replaced and on dismiss, so at most one runs at a time.
     */
    private RxTimer countdownTimer;
    private TextView goldText;
    private LinearLayout goldLayout;
    private ImageView goldIcon;
    private GameResultAdapter resultAdapter;
    private ConstraintLayout animatedPanel;
    private ImageView scoreIcon;
    private TextView scoreText;
    private TextView exitButton;
    private LinearLayout joinLayout;
    private CircleImageView selfHead;
    private TextView selfName;
    private TextView selfId;


    public interface JoinGameListener {
        void joinGame();
    }


    public GameResultDialog(@NonNull Context context, JoinGameListener joinListener) {
        super(context);
        this.joinListener = joinListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_result, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar over the dialog's window; nothing happens when there is no window.
        if (getWindow() == null) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            StatusBarUtils.setStatusBarVisibility(window, false);
        }
    }


    @Override
    protected void initView() {

        rankList = this.findViewById(R.id.rcl_view);
        headerImage = this.findViewById(2131363139);
        exitButton = findViewById(R.id.tv_exit_game);
        countdownText = this.findViewById(R.id.tv_exit_text);
        this.goldText = findViewById(R.id.tv_gold_count);
        this.goldIcon = findViewById(R.id.iv_gold_flag);
        this.goldLayout = findViewById(R.id.ll_gold_layout);
        this.joinLayout = findViewById(R.id.ll_join_layout);

        // Vertical list with 8dp transparent gaps between rows.
        rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(getContext(), RecyclerView.VERTICAL, 0, 0)
                .setDivider(R.color.transparent, ScreenUtil.dp2px(8));
        rankList.addItemDecoration(mSpacesItemDecoration);
        rankList.setHasFixedSize(true);

        resultAdapter = new GameResultAdapter(new ArrayList<>());
        rankList.setAdapter(resultAdapter);

        // The dialog is dismissed before the listener runs, and that dismissal also stops the
        // countdown through the dismiss listener.
        RxViewUtils.setOnClickListeners(this.joinLayout, v -> {
            this.dismiss();
            if (this.joinListener != null) {
                this.joinListener.joinGame();
            }
        });

        RxViewUtils.setOnClickListeners(exitButton, v -> {
            exitRoom();
        });

        // Stopping the timer on every dismissal keeps onCountdownTick from calling exitRoom after
        // the dialog has already closed, for example after the player chose to join again.
        this.setOnDismissListener(dialog -> {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        });
        this.animatedPanel = findViewById(R.id.self_head_layout);
        this.selfHead = findViewById(2131363074);
        this.selfName = findViewById(R.id.tv_self_name);
        this.selfId = findViewById(R.id.tv_self_id);
        this.scoreText = findViewById(R.id.tv_score_value);
        UpGradeProgressBar selfLevelValue = findViewById(R.id.level_value);
        this.scoreIcon = findViewById(2131363447);

        ImageUtil.displayStaticImage(getContext(), headerImage, 2131230922);


    }

    /**
     * Two row layouts are keyed by item types 1 and 2. Type 1 rows also colour their detail area
     * by the sign of the score.
     */
    static class GameResultAdapter extends BaseMultiItemQuickAdapter<GameResultUiBean, BaseViewHolder> {

        public GameResultAdapter(List<GameResultUiBean> data) {
            super(data);
            this.addItemType(1, R.layout.item_game_result_item);
            this.addItemType(2, R.layout.item_game_rank_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GameResultUiBean gameResultBeans) {
            GameResultBean.RankBeansBean result = gameResultBeans.rankBeansBean;
            GameRoomBean.GameUsersBean user = gameResultBeans.usersBean;
            // Rows missing either the rank entry or the user are skipped without binding.
            if (user == null || result == null) {
                return;
            }
            // The displayed rank is the adapter position plus one, so the list must arrive already
            // sorted; position 0 shows rank 1.
            final int newPosition = holder.getAdapterPosition();
            CircleImageView rankUserHead = holder.getView(R.id.iv_rank_user_head);
            ImageView scoreFlag = holder.getView(R.id.iv_score_flag);
            // Zero counts as a gain. The flag carries the sign and the text shows only the
            // magnitude, so a star value of -3 shows as 3 with the negative icon.
            if (result.getStar() >= 0) {
                scoreFlag.setImageResource(2131231567);
            } else {
                scoreFlag.setImageResource(2131231569);
            }
            int score = Math.abs(result.getStar());
            holder.setText(R.id.tv_rank_value, String.valueOf(newPosition + 1))
                    .setText(R.id.tv_rank_score, String.valueOf(score))
                    .setText(R.id.tv_rank_name, user.getNickName());
            ImageUtil.displayUserHeadPic(rankUserHead,
                    UrlManager.getRealHeadPath(user.getHeadPic()));
            if (gameResultBeans.getItemType() == 1) {
                LinearLayout resultDetailLayout = holder.getView(R.id.ll_result_detail_layout);
                // The background follows the sign of the score, not the star value used for the
                // flag above.
                if (gameResultBeans.rankBeansBean.getScore() >= 0) {
                    resultDetailLayout.setBackgroundResource(2131230895);
                } else {
                    resultDetailLayout.setBackgroundResource(2131231039);
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void onGameRoomOver(GameRoomOverMessage msgBody) {
        // Parses the JSON result in the message into rank entries, then pairs each entry with a
        // minimal user bean that holds only the nickname and head picture the rows display.
        List<GameResultBean.RankBeansBean> rankList = GsonUtil.GsonToList(msgBody.gameRoomResult,
                GameResultBean.RankBeansBean.class);
        List<GameResultUiBean> getUiList = new ArrayList<>();
        for (GameResultBean.RankBeansBean rankBean : rankList) {
            GameRoomBean.GameUsersBean usersBean = new GameRoomBean.GameUsersBean();
            usersBean.setNickName(rankBean.getNickName());
            usersBean.setHeadPic(rankBean.getHeadPic());
            getUiList.add(
                    new GameResultUiBean(rankBean, usersBean)
            );
        }

        GameResultBean.RankBeansBean selfResultBean = null;
        // Takes the first entry that belongs to the logged-in user. If none matches, the self
        // panel is not filled in, but it still slides in below.
        for (GameResultBean.RankBeansBean result : rankList) {
            if (UserManager.getInstance().isSelf(result.getUserId())) {
                selfResultBean = result;
                break;
            }
        }


        resultAdapter.setNewData(getUiList);
        // Any earlier countdown is cancelled before a new one starts, so repeated results never
        // run two timers.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        this.countdownTimer = new RxTimer();

        // Ticks every 1000 ms starting at 0; onCountdownTick counts the ticks down from ten.
        countdownTimer.interval(goldText, 0, 1000, number -> {
            onCountdownTick(number);
        });
        // Back presses and outside taps can no longer close the dialog. The only ways out are
        // join, exit or the end of the countdown.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (selfResultBean != null) {
            int beforeScore = selfResultBean.getBeforeScore();

            int getScore = selfResultBean.getScore();
            int gold = selfResultBean.getGold();
            ImageUtil.displayUserHeadPic(this.selfHead, UrlManager.getRealHeadPath(selfResultBean.getHeadPic()));
            this.selfName.setText(selfResultBean.getNickName());
            this.selfId.setText(AppUtils.getID(UserManager.getInstance().getUserBean().getSurfing()));
            // The score is shown as a magnitude, with the sign carried by the icon; zero uses the
            // gain icon.
            this.scoreText.setText(Math.abs(getScore) + "");
            if (getScore >= 0) {
                this.scoreIcon.setImageResource(2131231567);
            } else if (getScore < 0) {
                this.scoreIcon.setImageResource(2131231569);
            }
            this.goldText.setText(Math.abs(gold) + "");
            this.goldLayout.setVisibility(View.VISIBLE);
            // Unlike the score, a gold change of zero hides the whole gold row.
            if (gold > 0) {
                this.goldIcon.setImageResource(2131231567);
            } else if (gold < 0) {
                this.goldIcon.setImageResource(2131231569);
            } else {
                this.goldLayout.setVisibility(View.GONE);
            }


        }

        slideInPanel();
        GameRequest.userGameInfo(GameRoomManager.getInstance().getGameType() + "",
                new RequestCallback<GameUserInfo>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(GameUserInfo o) {

                    }
                });

    }

    private void slideInPanel() {
        this.animatedPanel.setVisibility(View.VISIBLE);
        // The panel starts one full measured height above its resting place and overshoots back to
        // 0 over 500 ms.
        float originY = -this.animatedPanel.getMeasuredHeight();
        ObjectAnimator unfold = ObjectAnimator.ofFloat(animatedPanel, "translationY", originY, 0);
        unfold.setInterpolator(new OvershootInterpolator());
        unfold.setDuration(500);
        unfold.start();
        unfold.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Three seconds after the panel settles, it slides back out; the delay is tied to
                // the window's decor view.
                RxTimer.delay(GameResultDialog.this.getWindow().getDecorView(), 3000, aLong -> {
                    slideOutPanel();
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void onCountdownTick(long number) {

        // Shows the seconds left: tick 0 shows (10), tick 3 shows (7), and tick 10 shows (0) and
        // exits.
        this.countdownText.setText("(" + (10 - number) + ")");
        if (number == 10) {
            exitRoom();
            // Stops the ticker so that no tick after 10 can call exitRoom again.
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
                this.countdownTimer = null;
            }
        }
    }

    private void slideOutPanel() {
        // Starts 5dp above the resting place rather than at 0 and moves up one full height, using
        // an anticipate-overshoot curve.
        ObjectAnimator unfold = ObjectAnimator.ofFloat(this.animatedPanel, "translationY", -ScreenUtil.dp2px(5), -this.animatedPanel.getMeasuredHeight());
        unfold.setInterpolator(new AnticipateOvershootInterpolator());
        unfold.setDuration(500);
        unfold.start();
        unfold.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once off screen, the panel is set to GONE so it takes no space and receives no
                // touches.
                animatedPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void exitRoom() {
        // Dismissing first also triggers the dismiss listener, which cancels the countdown, before
        // the room is finished.
        dismiss();
        GameRoomManager.getInstance().finishRoom();
    }
}
