package com.fenmelor.game.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.game.ui.GameChatUiBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

/**
 * The view model the slices of one H5 game room share (GameActivity): taking a seat (which pays
 * the entry on the server), the in-game payments the page asks for, inviting friends, the chat
 * history, and the two sound switches of the page. Server errors go to errorCode (70001: balance
 * too low; 3500xx: room states), which the top bar handles.
 */
public class GameViewModel extends BaseViewModel {

    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /** Background music of the game page on/off, for the settings panel. */
    public MutableLiveData<Boolean> backgroundMusicLiveData = new MutableLiveData<>();
    /** Click sounds of the game page on/off, for the settings panel. */
    public MutableLiveData<Boolean> clickMusicLiveData = new MutableLiveData<>();
    /** Background music switch handed to the game page. */
    public MutableLiveData<Boolean> bgVoiceLiveData = new MutableLiveData<>();
    /** Click sound switch handed to the game page. */
    public MutableLiveData<Boolean> voiceLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GameChatUiBean>> chatMessagesLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FriendInfoBean>> friendListLiveData = new MutableLiveData<>();

    public GameViewModel(@NonNull Application application) {
        super(application);
        // The switches live in GameRoomManager, so they survive leaving and entering the room.
        backgroundMusicLiveData.setValue(GameRoomManager.getInstance().isOpenBackgroundMusic());
        clickMusicLiveData.setValue(GameRoomManager.getInstance().isOpenClickMusic());
    }

    /**
     * Takes seat micNum of the current game room; the server charges the room's entry fee and the
     * seat shows up through the room's socket messages.
     */
    public void gameReady(int micNum) {
        long roomId = GameRoomManager.getInstance().getRoomId();
        if (roomId == GameRoomManager.DEFAULT_ROOM_ID) {
            return;
        }
        loadState.postValue(1);
        GameRequest.gameRoomReady(String.valueOf(roomId), micNum, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean bean) {
                loadState.postValue(2);
                UserManager.getInstance().setBalance(bean);
                GameRoomManager.getInstance().refreshRoomInfo(roomId);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                errorCode.postValue(e.getCode());
            }
        });
    }

    /**
     * Plays again after a result: takes seat micNum again.
     */
    public void joinGame(int micNum) {
        gameReady(micNum);
    }

    /**
     * A payment the game page asks for during a game (e.g. a dice roll). The page names the
     * position it pays for; the server knows the price from the room.
     */
    public void pay(String position) {
        long roomId = GameRoomManager.getInstance().getRoomId();
        if (roomId == GameRoomManager.DEFAULT_ROOM_ID) {
            return;
        }
        GameRequest.gameLudoPay(roomId, new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean bean) {
                UserManager.getInstance().setBalance(bean);
            }

            @Override
            public void onError(ApiException e) {
                errorCode.postValue(e.getCode());
            }
        });
    }

    /**
     * Invites a friend into the game room roomId; the friend gets a game-invite notice.
     */
    public void inviteUser(long friendUserId, String gameType, long roomId) {
        GameRequest.gameUserInvite(String.valueOf(roomId), String.valueOf(friendUserId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showShort(R.string.send_success);
            }

            @Override
            public void onError(ApiException e) {
                errorCode.postValue(e.getCode());
            }
        });
    }

    /**
     * The user's friends, most recently active first.
     */
    public void loadFriends() {
        friendListLiveData.postValue(FriendManager.getInstance().getAllFriendListSortActiveTime());
    }

    /**
     * The room's chat so far, as kept by GameRoomManager.
     */
    public void loadChatMessages() {
        chatMessagesLiveData.postValue(GameRoomManager.getInstance().getMessages());
    }

    public void toggleBackgroundMusic() {
        boolean open = GameRoomManager.getInstance().setOpenBackgroundMusic();
        backgroundMusicLiveData.setValue(open);
        bgVoiceLiveData.setValue(open);
    }

    public void toggleClickMusic() {
        boolean open = GameRoomManager.getInstance().setOpenClickMusic();
        clickMusicLiveData.setValue(open);
        voiceLiveData.setValue(open);
    }
}
