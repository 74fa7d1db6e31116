/*
 * Runs a room winner game whose shared state is the WinnerResultBean cached in the WinnerManager
 * singleton. loadWinnerResult shows any cached bean at once, then fetches the server copy, stores
 * the server-to-local clock offset and replaces the cache when key fields differ. Starting,
 * joining, the Go button and exiting all need that cached bean; if it is absent, a "not started"
 * toast is shown. Start, join and exit send its superWinnerId. A successful join flags the user as
 * joined and stores the returned list, and a successful exit clears the cache.
 */
package com.fenmelor.room.presenter;

import android.util.Log;

import com.fenmelor.room.R;
import com.fenmelor.room.contract.RoomWinnerContract;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

public class RoomWinnerPresenter extends BasePresenter<RoomWinnerContract.View> implements RoomWinnerContract.Presenter {

    @Override
    public void startWinnerGame() {
        Log.i("mydata", "startWinnerGame");
        long roomId = AudioRoomManager.getInstance().getRoomId();
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        // Without a cached game there is no superWinnerId to send, so the view gets a toast
        // instead.
        if (winnerResultBean == null) {
            eachView(view -> view.showToast(ResourceHelper.getString(R.string.game_not_start_try)));
            return;
        }
        RoomRequest.newStartWinnerGame(roomId, winnerResultBean.getSuperWinnerId(), new RequestCallback<WinnerResultBean>() {
            @Override
            public void onSuccess(WinnerResultBean data) {

            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    @Override
    public void joinWinner() {
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean == null) {
            eachView(view -> view.showToast(ResourceHelper.getString(R.string.game_not_start_try)));
            return;
        }
        Log.i("mydata", "joinWinner");
        RoomRequest.newJoinWinnerGame(winnerResultBean.getSuperWinnerId(), new RequestCallback<List<CreateWinnerGameBean.DataBean>>() {
            @Override
            public void onSuccess(List<CreateWinnerGameBean.DataBean> data) {
                Log.i("mydata", "newJoinWinnerGame");
                // With no logged-in user bean, a successful join is dropped without setting the
                // joined flag or notifying views.
                if (UserManager.getInstance().getUserBean() == null) {
                    return;
                }
                WinnerManager.getInstance().setJoinWinner(true);
                // The cache is read again here because it may have been replaced or cleared while
                // the request was running.
                if (WinnerManager.getInstance().getWinnerResultBean() != null) {
                    WinnerManager.getInstance().getWinnerResultBean().setList(data);
                }
                Log.i("mydata", "joinWinnerGameSuccess");
                eachView(view -> view.joinWinnerGameSuccess(null));
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
                LogUtils.iTag("mydata", "newJoinWinnerGame onError:" + e.getMessage() + ",code:" + e.getCode());
            }
        });
    }

    @Override
    public void loadWinnerResult() {
        Log.i("mydata", "loadWinnerResult");
        // This snapshot is taken before the request, and the callback compares the server data
        // against it rather than against the cache at response time.
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean != null) {
            Log.i("mydata", "winner game ======本地有数据");
            eachView(view -> view.gameReady(winnerResultBean));
        }
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // A room id of 0 stops here, after any cached state has already been shown.
        if (roomId == 0) {
            return;
        }
        RoomRequest.getNewWinnerResult(roomId, new RequestCallback<BaseBean<WinnerResultBean>>() {
            @Override
            public void onSuccess(BaseBean<WinnerResultBean> data) {
                if (data == null) {
                    return;
                }
                //倒计时服务器时间与本地的差值
                if (data.code != 0) {
                    eachView(view -> view.error(data.code));
                    return;
                }
                long serverTimestamp = data.timestamp;
                // The offset is positive when the server clock is ahead: server 1,000,500 ms
                // against local 1,000,000 ms stores 500.
                long abs = serverTimestamp - System.currentTimeMillis();
                WinnerManager.getInstance().setCurrentTime(abs);
                WinnerResultBean serverWinnerResultBean = data.data;
                if (serverWinnerResultBean == null) {
                    return;
                }
                // The creator's user id is stored on every successful fetch, even when the cached
                // game is kept.
                WinnerManager.getInstance().setCreateWinnerGameBeanUserId(serverWinnerResultBean.getUserId());

                // With no snapshot, the server copy becomes the cache and is always shown.
                if (winnerResultBean == null) {
                    Log.i("mydata", "winner game ======本地没有数据");
                    WinnerManager.getInstance().setWinnerResultBean(serverWinnerResultBean);
                    eachView(view -> view.gameReady(serverWinnerResultBean));
                    return;
                }
                // Five fields are compared: state, id, user count, current count and join-list
                // size. The users and join lists must be non-null on both beans. If all five
                // match, the cache is kept and views are not refreshed.
                if (winnerResultBean.getState() != serverWinnerResultBean.getState()
                        || winnerResultBean.getSuperWinnerId() != serverWinnerResultBean.getSuperWinnerId()
                        || winnerResultBean.getUsers().size() != serverWinnerResultBean.getUsers().size()
                        || winnerResultBean.getCurrentCount() != serverWinnerResultBean.getCurrentCount()
                        || winnerResultBean.getJoinSortList().size() != serverWinnerResultBean.getJoinSortList().size()) {
                    WinnerManager.getInstance().setWinnerResultBean(serverWinnerResultBean);
                    Log.i("mydata", "winner game ======本地数据与服务器不匹配");
                    eachView(view -> view.gameReady(serverWinnerResultBean));
                }
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }

    /**
     * Adding chips uses the same join request as joining.
     */
    public void addChips() {
        joinWinner();
    }

    /**
     * In state 1 a click does nothing. Otherwise a host with a join list needs at least 2 joined
     * players before the start dialog opens; one player gives a toast and a return. A non-host who
     * is not in the join list gets the join dialog with the game's cost and count.
     */
    public void clickGoButton(boolean isHost) {
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean == null) {
            eachView(view -> view.showToast(ResourceHelper.getString(R.string.game_not_start_try)));
            return;
        }
        List<Long> joinSortList = winnerResultBean.getJoinSortList();
        boolean isNotJoin = true;
        // A null join list counts as not joined.
        if (joinSortList != null && joinSortList.contains(UserManager.getInstance().getUserId())) {
            isNotJoin = false;
        }
        if (winnerResultBean.getState() == 1) {

        } else {
            if (isHost) {
                if (joinSortList != null) {
                    if (joinSortList.size() < 2) {
                        ToastUtils.showLong(R.string.winner_game_need_2_p);
                        return;
                    } else {
                        eachView(RoomWinnerContract.View::startGameDialog);
                    }
                }
            } else {
                if (isNotJoin) {
                    eachView(view -> view.joinWinnerGameDialog(winnerResultBean.getCost(), winnerResultBean.getCount()));
                }
            }
        }
    }

    public void exitWinnerGame() {
        long roomId = AudioRoomManager.getInstance().getRoomId();
        // A room id of -1 skips the exit request. Views are told of success before the cached game
        // is cleared.
        if (roomId == -1) {
            return;
        }
        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
        if (winnerResultBean == null) {
            eachView(view -> view.showToast(ResourceHelper.getString(R.string.game_not_start_try)));
            return;
        }
        RoomRequest.exitWinnerGame(roomId, winnerResultBean.getSuperWinnerId(), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                eachView(RoomWinnerContract.View::exitWinnerGameSuccess);
                WinnerManager.getInstance().setWinnerResultBean(null);
            }

            @Override
            public void onError(ApiException e) {
                eachView(view -> view.error(e.getCode()));
            }
        });
    }
}
