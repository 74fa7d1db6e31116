/*
 * Loads and edits the list of room administrators. Both requests return the full admin list, which
 * replaces roomAdminsLiveData. loadState is set to 1 before each request, then to 2 on success or
 * 3 on failure.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomUsersBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

public class RoomAdminViewModel extends BaseViewModel {


    /**
     * 房间管理员数据
     */
    public MutableLiveData<List<RoomUsersBean>> roomAdminsLiveData = new MutableLiveData<>();

    public RoomAdminViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 删除管理员
     */
    public void deleteAdmin(long operateUser, long roomId) {
        loadState.postValue(1);
        // Note the order of the arguments: the request takes roomId first, while this method takes
        // operateUser first.
        RoomRequest.deleteAdminData(roomId, operateUser, new RequestCallback<List<RoomUsersBean>>() {
            @Override
            public void onError(ApiException e) {
                // Only deletion shows a failure toast; loadData fails silently apart from
                // loadState.
                ToastUtils.showShort(R.string.request_fail);
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(List<RoomUsersBean> roomUsersBeans) {
                loadState.postValue(2);
                roomAdminsLiveData.postValue(roomUsersBeans);
            }
        });
    }

    public void loadData() {
        // The room id comes from AudioRoomManager's current room, not from the caller, so the list
        // matches whichever room that manager holds.
        long roomId = AudioRoomManager.getInstance().getRoomId();
        loadState.postValue(1);
        RoomRequest.loadAdminData(roomId, new RequestCallback<List<RoomUsersBean>>() {
            @Override
            public void onError(ApiException e) {
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(List<RoomUsersBean> roomUsersBeans) {
                loadState.postValue(2);
                // A null list leaves the previous admins in place, while deleteAdmin posts
                // whatever it receives.
                if (roomUsersBeans != null) {
                    roomAdminsLiveData.postValue(roomUsersBeans);
                }
            }
        });
    }

}
