/*
 * Loads the cars of a room and joins each server entry with its local CarItemBean from
 * DressUpManager, matched by goods id. Entries with no local match are dropped, and the result
 * replaces roomCarListLiveData. Failures leave the LiveData unchanged.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.room.RoomCarItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class RoomCarViewModel extends BaseViewModel {

    public MutableLiveData<List<RoomCarItemBean>> roomCarListLiveData = new MutableLiveData<List<RoomCarItemBean>>();

    public RoomCarViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCar(String roomId) {
        RoomRequest.roomCarList(roomId, new RequestCallback<List<RoomCarItemBean>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(List<RoomCarItemBean> roomCarItemBeans) {
                List<RoomCarItemBean> items = new ArrayList<>();
                if (roomCarItemBeans != null) {
                    for (RoomCarItemBean roomCarItemBean : roomCarItemBeans) {
                        // The lookup result is stored on the server bean itself, so observers get
                        // both in one object.
                        CarItemBean temp = DressUpManager.getCarById(roomCarItemBean.getGoodsId());
                        if (temp != null) {
                            roomCarItemBean.itemBean = temp;
                            items.add(roomCarItemBean);
                        }
                    }
                }
                // A list is always posted, possibly empty: a null reply or a reply where no goods
                // id matches gives an empty list.
                roomCarListLiveData.postValue(items);
            }
        });
    }

}
