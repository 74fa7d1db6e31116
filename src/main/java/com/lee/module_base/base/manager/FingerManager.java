/*
 * Tracks the current user's guess games for a room. setGameList stores the server list and counts
 * entries in state 1 as playNum, while addPlaying turns each incoming game into the user's own
 * view and queues it. The game taken off the queue becomes myGuess and is announced with an
 * OpenFingerGuessPlayingEvent. isPlaying is only changed through setPlaying, and it decides
 * whether addPlaying starts the next game at once or leaves it for playNext. play drives a short
 * countdown through playingGameCount and then signals playingResult, and clear resets all of this
 * state.
 */
package com.lee.module_base.base.manager;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FingerManager {
    private static final FingerManager INSTANCE = new FingerManager();

    public MutableLiveData<List<GuessGameBean>> fingerListLiveData = new MutableLiveData<>();
    private Queue<GuessGameBean> playingBean = new LinkedList<>();
    public MutableLiveData<Long> playingGameCount = new MutableLiveData<>();
    public MutableLiveData<Long> playingResult = new MutableLiveData<>();
    private List<GuessGameBean> list = new ArrayList<>();

    private GuessGameBean myGuess;
    private boolean isPlaying;
    private Disposable subscribe;
    //进行中的游戏数量
    private int playNum;

    private FingerManager() {
    }

    public static FingerManager getInstance() {
        return INSTANCE;
    }

    public void addPlaying(GuessGameBean bean) {
        // The incoming bean is seen from the other player's side, so its team fields become this
        // user's own, and its own user id, head picture and guess type become the team fields; the
        // goods number is fixed at 1.
        GuessGameBean g = new GuessGameBean();
        g.selfType = g.guessType = bean.teamGuessType;
        g.setUserId(UserManager.getInstance().getUserBean().getUserId());
        g.setHeadImage(UserManager.getInstance().getUserBean().getHeadPicUrl());
        g.teamUserId = bean.getUserId();
        g.teamUserImageHead = bean.headPic;
        g.teamGuessType = bean.guessType;
        g.setGuessId(bean.getGuessId());
        g.setGoodsNum(1);
        g.setGoodsId(bean.getGoodsId());
        g.setState(bean.getState());
        g.winnerUserId = bean.winner;
        playingBean.add(g);
        // The queue is first in, first out: with [X] queued and Y added while not playing, X
        // becomes myGuess and Y stays queued.
        if (!isPlaying) {
            GuessGameBean result;
            if ((result = playingBean.poll()) != null) {
                setMyGuess(result);
                //游戏中
                EventBus.getDefault().post(new OpenFingerGuessPlayingEvent());
            }
        }
    }

    //自己的游戏完成了
    public void changeDone(GuessGameBean bena){
        // Matching is by guess id through TextUtils.equals, which treats two nulls as equal. Only
        // the first match is set to state 2, and nothing happens after clear has set the list to
        // null.
        if (bena==null || list==null)return;
        for (GuessGameBean guessGameBean : list) {
            if (TextUtils.equals(bena.getGuessId(),guessGameBean.getGuessId())){
                guessGameBean.setState(2);
                return;
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; disposing the countdown also stops its
     * doOnComplete from posting a result.
     */
    public void clear() {
        if (playingBean != null) {
            playingBean.clear();
        }
        list = null;
        isPlaying = false;

        myGuess = null;
        if (subscribe != null) {
            subscribe.dispose();
        }
        playNum = 0;
        playingResult.setValue(0L);
        fingerListLiveData.setValue(null);
        playingGameCount.setValue(0L);

    }

    public void flushGameList(long roomId) {
        if (roomId == 0) {
            return;
        }
        RoomRequest.fingerGameList(roomId, UserManager.getInstance().getUserId(), new RequestCallback<List<GuessGameBean>>() {
            @Override
            public void onSuccess(List<GuessGameBean> data) {
                // The list and playNum are updated before the LiveData post, so observers that
                // read getGameList or getPlyNum see the new values.
                setGameList(data);
                fingerListLiveData.postValue(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public List<GuessGameBean> getGameList() {
        return list;
    }

    public GuessGameBean getMyGuess() {
        return myGuess;
    }

    public int getPlyNum() {
        return playNum;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void notifyStartGame(GuessGameBean data) {
        if (myGuess != null && data!=null) {
            // Updates from another room are ignored. Otherwise the started game is marked state 2
            // and, as in addPlaying, the other player's fields are copied with the own and team
            // sides swapped.
            if (AudioRoomManager.getInstance().getRoomId()!=data.getRoomId()){
                return;
            }
            myGuess.setState(2);
            myGuess.guessType = data.teamGuessType;
            myGuess.teamGuessType = data.guessType;
            myGuess.teamUserImageHead = data.headPic;
            myGuess.teamUserId = data.getUserId();
            myGuess.winnerUserId = data.winner;
        }
    }

    public void play() {
        if (!isPlaying) {
            // interval with initial delay 0 and take(4) emits 0, 1, 2 and 3 at 0, 1, 2 and 3
            // seconds, and after the last tick playingResult receives null. This method does not
            // change isPlaying.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            playingResult.postValue(null);
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            playingGameCount.postValue(aLong);
                        }
                    });
        }
    }

    public void playNext() {
        GuessGameBean result;
        if ((result = playingBean.poll()) != null) {
            setMyGuess(result);
            //游戏中
            EventBus.getDefault().post(new OpenFingerGuessPlayingEvent());
        }
    }

    public void setGameList(List<GuessGameBean> list) {
        this.list = list;
        // A null or empty list also clears myGuess; otherwise playNum counts entries in state 1,
        // so states [1, 2, 1] give 2.
        if (list == null || list.size() == 0) {
            myGuess = null;
            playNum = 0;
            return;
        }
        playNum = 0;
        for (GuessGameBean gameBean : list) {
            if (gameBean.getState() == 1) {
                playNum++;
            }
        }
    }

    public void setMyGuess(GuessGameBean myGuess) {
        this.myGuess = myGuess;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

}
