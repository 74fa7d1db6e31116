/*
 * Gives the game home screen its data. Each public method starts one GameRequest call, and its
 * callback posts the result to the matching LiveData field. Several methods also drive the
 * inherited loadState with a fixed pattern: 1 before the request, 2 on success, 3 on error. The
 * list-style fields get null on failure. Every request except getTaskListInfo also reports its
 * failure code on the shared errorCode field, so one observer sees failures from all of them.
 */
package com.fenmelor.home.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.friend.OnlineFriendBean;
import com.lee.module_base.api.bean.game.GameRoomListBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.event.SingleLiveEvent;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.SPUtils;

import java.util.List;

/**
 * Every field below is a SingleLiveEvent. Null is a normal value for most of them because the
 * error paths post null.
 */
public class NewThirdGameModel extends BaseViewModel {

    //游戏列表
    public MutableLiveData<List<GameRegionBean>> gameRegions = new SingleLiveEvent<>();
    //游戏动态房间列表
    public MutableLiveData<List<GameRoomListBean>> gameRooms = new SingleLiveEvent<>();
    //搜索语音房间
    public MutableLiveData<RoomBean> searchedRoom = new SingleLiveEvent<>();
    //错误码
    public MutableLiveData<Integer> errorCode = new SingleLiveEvent<>();
    //用户的有游戏在线的好友
    public MutableLiveData<List<OnlineFriendBean>> onlineFriends = new SingleLiveEvent<>();
    //游戏任务列表
    public MutableLiveData<List<GameTaskBean>> taskList = new SingleLiveEvent<>();
    //游戏通行证数量
    public MutableLiveData<Integer> drawBoxCount = new SingleLiveEvent<>();

    public NewThirdGameModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike getDrawBoxCount, this method does not post loadState 1 before the request. Only the
     * final 2 or 3 is posted.
     */
    public void loadSuddenRooms(int current, int size){
        GameRequest.getGameRoomsSuddenList(current, size,new RequestCallback<List<GameRoomListBean>>() {
            @Override
            public void onError(ApiException ex) {

                loadState.postValue(3);
                // Posting null lets the observer tell a failed page from an empty one.
                gameRooms.postValue(null);
                errorCode.postValue(ex.getCode());
            }

            @Override
            public void onSuccess(List<GameRoomListBean> response) {
                loadState.postValue(2);
                gameRooms.postValue(response);
            }
        });
    }

    /**
     * setValue is used here instead of postValue. That means this call and both of its callbacks
     * must run on the main thread, as LiveData requires. An error posts only the code and never
     * touches searchedRoom.
     */
    public void searchSuddenRoom(String keyWord){
        loadState.setValue(1);
        GameRequest.getSearchSuddenGameRoom(keyWord, new RequestCallback<RoomBean>() {
            @Override
            public void onError(ApiException ex) {
                loadState.setValue(3);
                errorCode.postValue(ex.getCode());
            }

            @Override
            public void onSuccess(RoomBean response) {
                loadState.setValue(2);
                searchedRoom.postValue(response);
            }
        });
    }

    /**
     * 获取有在线游戏的好友
     */
    public void loadOnlineFriendRooms() {
        GameRequest.getUserFriendOnlineGameRooms(new RequestCallback<List<OnlineFriendBean>>() {
            @Override
            public void onSuccess(List<OnlineFriendBean> response) {
                onlineFriends.postValue(response);
            }

            @Override
            public void onError(ApiException ex) {
                onlineFriends.postValue(null);
                errorCode.postValue(ex.getCode());
            }
        });
    }

    /**
     * 获取通行证数量
     */
    public void getDrawBoxCount() {
        // The sequence is 1 now, then 2 with the count or 3 with a null count and the error code.
        loadState.postValue(1);
        GameRequest.getUserGameDrawBox(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                loadState.postValue(2);
                drawBoxCount.postValue(response);
            }

            @Override
            public void onError(ApiException ex) {
                loadState.postValue(3);
                drawBoxCount.postValue(null);
                errorCode.postValue(ex.getCode());
            }
        });
    }

    /**
     * The list is posted first and cached afterwards, so a failure while caching can't hold back
     * the UI update.
     */
    public void getGameList(){
        GameRequest.getGameList(new RequestCallback<List<GameRegionBean>>() {
            @Override
            public void onSuccess(List<GameRegionBean> response) {
                gameRegions.postValue(response);

                try {
                    // A null or empty reply leaves the earlier cached list in place. This means an
                    // empty server answer never wipes the stored list.
                    if (response != null && response.size() > 0) {
                        // The cached list is kept as JSON text under the key "support_game_list"
                        // in SPUtils. A reader of that key must parse it back into GameRegionBean
                        // items.
                        SPUtils.getInstance().put("support_game_list", GsonUtil.toJson(response));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException ex) {
                gameRegions.postValue(null);
                errorCode.postValue(ex.getCode());
            }
        });
    }

    /**
     * 查询任务列表
     */
    public void getTaskListInfo() {
        GameRequest.getGameTaskListInfo(new RequestCallback<List<GameTaskBean>>() {
            @Override
            public void onSuccess(List<GameTaskBean> response) {
                taskList.postValue(response);
            }

            @Override
            public void onError(ApiException ex) {
                // This is the only error path that posts no errorCode. Observers of taskList see
                // just the null.
                taskList.postValue(null);
            }
        });
    }
}
