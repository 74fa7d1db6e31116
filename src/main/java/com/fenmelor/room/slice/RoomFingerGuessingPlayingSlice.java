/*
 * Shows a finger-guessing game round on the room screen as a slice that can be shown and hidden
 * with animations. openEvent reads the current guess from the FingerManager singleton and draws
 * one of two views: the waiting view for state 1, or the result view for state 2, which starts
 * random guess animations. Two LiveData observers registered in initView drive the rest. A count
 * updates the closing text, and a result triggers showWinner, which stops the animations, shows
 * the win, team or draw markers and, after one second, clears the guess and asks FingerManager for
 * the next game. onDestroy removes the observers and any pending callbacks.
 */
package com.fenmelor.room.slice;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.fenmelor.databinding.SliceRoomFingerGuessPlayingBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FingerManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏
 */
public class RoomFingerGuessingPlayingSlice extends BaseSlice<RoomActivity> {
    /**
     * Holds the delayed next-game step posted by showWinner; onDestroy clears its callbacks and
     * nulls it.
     */
    private Handler handler = new Handler();

    SliceRoomFingerGuessPlayingBinding binding;


    private Disposable subscribe;
    /**
     * Turns the playingGameCount value into what is left of 3 for the finger_game_close string on
     * m: a count of 1 is shown as "2", and a count of 3 as "0".
     */
    private Observer<Long> observerCount = new Observer<Long>() {
        @Override
        public void onChanged(Long count) {
            binding.m.setText(ResourceHelper.format(ResourceHelper.getString(R.string.finger_game_close), new Object[]{String.valueOf(3 - count)}));
        }
    };
    /**
     * Ignores the emitted value and rereads the current guess from FingerManager, so showWinner
     * works on whatever bean is current when the result arrives.
     */
    private Observer<Long> observerResult = new Observer<Long>() {
        @Override
        public void onChanged(Long aLong) {
            //显示游戏结果
            showWinner(FingerManager.getInstance().getMyGuess());
        }
    };


    /**
     * Builds a six-frame animation: five frames picked at random among guess types 1 to 3, then
     * the real type res as the last frame, each shown for 500 ms. For res 2 the last frame is
     * getRes(2). An AnimationDrawable loops by default, so it keeps cycling until showWinner stops
     * it and sets a static image.
     */
    private AnimationDrawable getAnimDrawable(int res) {

        Random rand = new Random();
        ArrayList<Integer> list = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list.add(rand.nextInt(3) + 1);
        }

        list.add(res);

        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (Integer value : list) {
            animationDrawable.addFrame(getActivity().getResources().getDrawable(getRes(value)), 500);
        }
        return animationDrawable;

    }

    /**
     * Must run after the root view exists, since binding is bound from mRootView. The observers
     * are tied to the activity lifecycle, so onDestroy removes them explicitly when the slice goes
     * away earlier than the activity.
     */
    private void initView() {
        binding = DataBindingUtil.bind(mRootView);
        FingerManager.getInstance().playingGameCount.observe(getActivity(), observerCount);
        FingerManager.getInstance().playingResult.observe(getActivity(), observerResult);


    }

    /**
     * Picks the view by guess state: 1 draws the waiting layout and 2 the result layout. Any other
     * state, or a null guess, leaves the views as they were.
     */
    private void setUi() {

        GuessGameBean guessGameBean = FingerManager.getInstance().getMyGuess();
        if(null==guessGameBean){
            return;
        }

        if (guessGameBean.getState() == 1) {
            showMe(guessGameBean);
        } else if (guessGameBean.getState() == 2) {
            showResult(guessGameBean);
        }


    }

    /**
     * Waiting layout: own avatar and selfType image, the gift image, price and count, and the
     * finger_game_wait text, with the result markers and teammate side hidden. The gift fields are
     * only updated if StaticResourceManager knows the goods id.
     */
    private void showMe(GuessGameBean guess) {
        ImageUtil.displayImage(getActivity(), binding.h, UrlManager.getRealHeadPath(guess.getHeadImage()), 0);

        binding.e.setVisibility(View.VISIBLE);
        binding.f.setVisibility(View.VISIBLE);
        binding.a.setVisibility(View.INVISIBLE);
        binding.e.setImageResource(getRes(guess.selfType));
        binding.r.setVisibility(View.INVISIBLE);
        binding.i.setVisibility(View.INVISIBLE);
        binding.q.setVisibility(View.INVISIBLE);
        binding.g.setVisibility(View.INVISIBLE);
        binding.b.setVisibility(View.INVISIBLE);
        binding.n.setVisibility(View.INVISIBLE);
        binding.c.setVisibility(View.INVISIBLE);

        GiftItemBean data = StaticResourceManager.getInstance().getGoodsDataById(guess.getGoodsId());
        if (data != null) {
            String realPath = UrlManager.getRealHeadPath(data.getImage());
            ImageUtil.displayImage(getActivity(), binding.d, realPath, 0);
            binding.p.setText(String.valueOf(data.getPrice()));
            binding.o.setText("X" + guess.getGoodsNum());
        }
        binding.m.setText(ResourceHelper.getString(R.string.finger_game_wait));
    }

    /**
     * Marks the game as playing in FingerManager before drawing, then shows both avatars, starts
     * the guess animations and fills in the gift.
     */
    private void showResult(GuessGameBean guess) {
        FingerManager.getInstance().play();
        FingerManager.getInstance().setPlaying(true);


        //设置头像
        binding.h.setVisibility(View.VISIBLE);
        ImageUtil.displayImage(getActivity(), binding.h, UrlManager.getRealHeadPath(guess.getHeadImage()), 0);
        //队友头像
        binding.g.setVisibility(View.VISIBLE);
        ImageUtil.displayImage(getActivity(), binding.g, UrlManager.getRealHeadPath(guess.teamUserImageHead), 0);

        //设置猜的类型  本人
        int myType = guess.guessType;
        // A guess type of 0 starts no animation for that side, so its image stays as an earlier
        // view left it.
        if (myType != 0) {
            showType(binding.l, myType);
        }
        //队友
        int teamType = guess.teamGuessType;
        if (teamType != 0) {
            showType(binding.k, teamType);
        }

        //礼物信息
        GiftItemBean data = StaticResourceManager.getInstance().getGoodsDataById(guess.getGoodsId());
        if (data != null) {
            String realPath = UrlManager.getRealHeadPath(data.getImage());
            ImageUtil.displayImage(getActivity(), binding.d, realPath, 0);
            binding.p.setText(String.valueOf(data.getPrice()));
            binding.o.setText("X" + guess.getGoodsNum());
        }

        binding.f.setVisibility(View.VISIBLE);
        binding.a.setVisibility(View.VISIBLE);
        binding.e.setVisibility(View.VISIBLE);
        binding.b.setVisibility(View.VISIBLE);
        binding.i.setVisibility(View.INVISIBLE);
        binding.c.setVisibility(View.INVISIBLE);
        binding.r.setVisibility(View.INVISIBLE);
        binding.n.setVisibility(View.INVISIBLE);
        binding.q.setVisibility(View.INVISIBLE);

        // A click on m closes the slice with animation and posts HideMaskSlice on the default
        // EventBus.
        binding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(true);
                EventBus.getDefault().post(new HideMaskSlice());
            }
        });


    }

    /**
     * Chooses the target by container id: ll_score_mine animates e, and any other container
     * animates b. The container is only read for its id.
     */
    private void showType(ViewGroup layoutType, int type) {
        if (layoutType.getId() == R.id.ll_score_mine) {

            AnimationDrawable score_animation_drawable = getAnimDrawable(type);
            binding.e.setImageDrawable(score_animation_drawable);
            score_animation_drawable.start();
        } else {
            AnimationDrawable tema_score_animation_drawable = getAnimDrawable(type);
            binding.b.setImageDrawable(tema_score_animation_drawable);
            tema_score_animation_drawable.start();
        }
    }

    /**
     * winerId is the current guess bean. Its winnerUserId is compared first with the own user id
     * and then with the teammate id to choose which marker set to show. The looping animations are
     * stopped first and replaced by the static images for guessType and teamGuessType.
     */
    private void showWinner(GuessGameBean winerId) {
        binding.m.setText(ResourceHelper.getString(R.string.finger_game_close_no_count));
        if (binding.e.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) binding.e.getDrawable()).stop();
        }
        if (binding.b.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) binding.b.getDrawable()).stop();
        }
        GuessGameBean mine = FingerManager.getInstance().getMyGuess();
        if (mine != null) {
            //判断胜者是否是自己
            if (winerId.winnerUserId == winerId.getUserId()) {
                binding.r.setVisibility(View.VISIBLE);
                binding.i.setVisibility(View.VISIBLE);
                binding.f.setVisibility(View.INVISIBLE);
                binding.n.setVisibility(View.INVISIBLE);
                binding.c.setVisibility(View.INVISIBLE);
                binding.a.setVisibility(View.VISIBLE);
            } else if (winerId.winnerUserId == winerId.teamUserId) {
                binding.r.setVisibility(View.INVISIBLE);
                binding.i.setVisibility(View.INVISIBLE);
                binding.f.setVisibility(View.VISIBLE);
                binding.n.setVisibility(View.VISIBLE);
                binding.c.setVisibility(View.VISIBLE);
                binding.a.setVisibility(View.INVISIBLE);
            }


            //判断平局
            LogUtils.iTag("mydata", "winnerUserId:" + winerId.winnerUserId + ",Thread:" + Thread.currentThread().getName());
            // A winnerUserId of 0 is treated as a draw and shows q; any nonzero id hides it.
            if (winerId.winnerUserId == 0) {
                LogUtils.iTag("mydata", "显示");
                binding.q.setVisibility(View.VISIBLE);
            } else {
                LogUtils.iTag("mydata", "不显示");
                binding.q.setVisibility(View.INVISIBLE);
            }
            binding.e.setImageResource(getRes(mine.guessType));
            binding.b.setImageResource(getRes(mine.teamGuessType));
        }


        // After 1000 ms, the playing flag and the stored guess are cleared before playNext, then
        // the game list for the current room id is refreshed. onDestroy removes this callback if
        // the slice is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FingerManager.getInstance().setPlaying(false);

                FingerManager.getInstance().setMyGuess(null);


                FingerManager.getInstance().playNext();
                FingerManager.getInstance().flushGameList(AudioRoomManager.getInstance().getRoomId());


            }
        }, 1000);
    }


    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), 2130772004);
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), 2130772006);
    }


    @Override
    public void show() {
        show(true);
    }

    /**
     * Returns early when the activity is finishing or destroyed, or when the root is missing or
     * already GONE. With animation, visibility only becomes GONE in onAnimationEnd, so the slice
     * stays on screen while it animates out.
     */
    @Override
    public void hide(boolean needAnim) {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (mRootView == null) {
            return;
        }

        if (mRootView.getVisibility() == View.GONE) {
            return;
        }


        // getCloseAnim loads a new Animation on each call, so the listener is attached to the same
        // instance that was started.
        if (this.getCloseAnim() != null && needAnim) {
            Animation closeAnim = this.getCloseAnim();
            mRootView.startAnimation(closeAnim);
            closeAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(mRootView);
                    mRootView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(boolean needAnim) {
        // Skips when the root is already VISIBLE, so repeated calls do not replay the open
        // animation.
        if (mRootView == null) {
            return;
        }
        if (mRootView.getVisibility() == View.VISIBLE) {
            return;
        }
        mRootView.setVisibility(View.VISIBLE);

        if (this.getOpenAnim() != null && needAnim) {
            mRootView.startAnimation(getOpenAnim());
        }
    }

    @Override
    protected int getLayoutId() {
        return com.fenmelor.R.layout.slice_room_finger_guess_playing;
    }

    /**
     * registerEvent runs before initView; event subscribers such as maskClick depend on it.
     */
    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    /**
     * Delivered on the main thread, since hide touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        hide(true);
    }

    /**
     * binding is nulled after super.onDestroy, and the handler is cleared so the delayed next-game
     * step cannot run against a destroyed slice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        if (subscribe != null) {
            subscribe.dispose();
            subscribe=null;
        }

        FingerManager.getInstance().playingGameCount.removeObserver(observerCount);
        FingerManager.getInstance().playingResult.removeObserver(observerResult);
    }



    /**
     * Refreshes the views from the current guess before show, so the slice opens already drawn.
     */
    public void openEvent(OpenFingerGuessPlayingEvent event) {
        setUi();
        show();

    }


    // drawable for guess types 1..3, 0 for anything else
    private int getRes(int v) {
        int res = 0;
        // Only types 1, 2 and 3 have cases, and the random frames from getAnimDrawable stay within
        // that range.
        switch (v) {
            case 1:

                res = R.drawable.icon_jianzi;
                break;
            case 2:

                res = 2131232765;

                break;
            case 3:

                res = 2131231997;
                break;

        }
        return res;
    }


}
