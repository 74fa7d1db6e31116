/*
 * Wraps the RoomRequest calls for a finger-guessing game: loading gift info, listing a room's
 * games, starting a game and joining one. It extends plain ViewModel, so it has no Application and
 * no load state. Each successful result goes to its own LiveData. Failures from starting or
 * joining post their code to the shared errorCode, while failures from the gift and list calls are
 * dropped.
 */
package com.fenmelor.room.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lee.module_base.api.bean.room.FingerGuessingGiftBean;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class FingerGuessingViewModel extends ViewModel {

    public MutableLiveData<FingerGuessingGiftBean> fingerLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GuessGameBean>> fingerListLiveData = new MutableLiveData<>();

    public MutableLiveData<GuessGameBean> fingerJoinResultListLiveData = new MutableLiveData<>();

    public MutableLiveData<GuessGameBean> fingerCreateResultListLiveData = new MutableLiveData<>();

    /**
     * Shared by startGame and joinFingerGame, so the code alone does not show which call failed.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * 加载礼物信息
     */
    public void loadGift(String roomId, String id) {
        RoomRequest.loadGift(roomId, id, new RequestCallback<FingerGuessingGiftBean>() {
            @Override
            public void onSuccess(FingerGuessingGiftBean bean) {
                fingerLiveData.postValue(bean);

            }

            // A failure leaves fingerLiveData at its earlier value and signals nothing.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void fingerGameList(long roomId) {
        // The current user id is read from UserManager at call time and sent with the room id.
        RoomRequest.fingerGameList(roomId, UserManager.getInstance().getUserId(), new RequestCallback<List<GuessGameBean>>() {
            @Override
            public void onSuccess(List<GuessGameBean> result) {
                // The list is posted as the server returns it, including null or empty, and list
                // errors are ignored.
                fingerListLiveData.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 开启猜拳
     */
    public void startGame(String giftId, String fistType, String roomId, long amount) {
        RoomRequest.startFingerGame(giftId, fistType, roomId, amount, new RequestCallback<GuessGameBean>() {
            @Override
            public void onError(ApiException e) {
                // A null exception posts nothing, so errorCode keeps its last value.
                if (e != null) {
                    errorCode.postValue(e.getCode());
                }
            }

            @Override
            public void onSuccess(GuessGameBean bean) {
                // A created game goes to fingerCreateResultListLiveData and a joined game to
                // fingerJoinResultListLiveData, so the field that fires tells observers which
                // action finished.
                fingerCreateResultListLiveData.postValue(bean);
            }

        });
    }

    /**
     * 参加猜拳
     */
    public void joinFingerGame(long id, String joinId, String fistType) {
        // The game id is a long, while the room id in startGame is a String; both are passed
        // unchanged.
        RoomRequest.joinFingerGame(id, joinId, fistType, new RequestCallback<GuessGameBean>() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    errorCode.postValue(e.getCode());
                }
            }

            @Override
            public void onSuccess(GuessGameBean bean) {
                fingerJoinResultListLiveData.postValue(bean);
            }
        });
    }
}
