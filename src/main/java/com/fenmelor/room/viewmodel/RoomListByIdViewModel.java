/*
 * Feeds one room list into liveData from one of two sources: a tag search with paging and a
 * keyword, or the hot or new room feeds. Both loadData overloads write the same field. Each post
 * holds only the latest reply, not pages joined together.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.request.RoomListRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class RoomListByIdViewModel extends BaseViewModel {

    public MutableLiveData<List<RoomBean>> liveData = new MutableLiveData<>();

    public RoomListByIdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 按分组加载房间
     */
    public void loadData(String tagId, int page, int pageSize, String keyword) {
        // Only the first page sets loadState to 1; later pages load without it. Every reply sets
        // it to 2.
        if (page == 1) {
            loadState.postValue(1);
        }
        RoomRequest.searchByTagId(tagId, page, pageSize, keyword, new RequestCallback<BaseListBean<RoomBean>>() {
            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<RoomBean> baseBean) {
                List<RoomBean> roomBeans = baseBean.getList();
                // A null list leaves liveData unchanged, although loadState still moves to 2.
                if (roomBeans != null) {
                    liveData.postValue(roomBeans);
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * When isHot is true, a fixed 50 hot rooms are fetched and page is ignored; otherwise page
     * selects a page of new rooms, 50 per page.
     */
    public void loadData(boolean isHot, int page) {

        if (isHot) {
            RoomListRequest.getHomeRoomHotList(50, new RequestCallback<List<RoomBean>>() {
                @Override
                public void onError(ApiException e) {
                    // On failure an empty list is posted instead, so the list is cleared, unlike
                    // the tag search, which keeps the old list.
                    liveData.postValue(new ArrayList<RoomBean>());
                }

                @Override
                public void onSuccess(List<RoomBean> roomBeans) {
                    liveData.postValue(roomBeans);
                }
            });
        } else {
            RoomListRequest.getHomeRoomNewList(page, 50, new RequestCallback<List<RoomBean>>() {
                @Override
                public void onError(ApiException e) {
                    liveData.postValue(new ArrayList<RoomBean>());
                }

                @Override
                public void onSuccess(List<RoomBean> roomBeans) {
                    liveData.postValue(roomBeans);
                }
            });
        }
    }

}
