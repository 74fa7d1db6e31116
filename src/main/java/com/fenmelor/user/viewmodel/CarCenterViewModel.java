/*
 * Loads a user's car wall and lets the user change how a car is shown on it, publishing results
 * through two LiveData fields. loadData asks UserProfileModel for the profile, removes duplicate
 * cars and posts the list to carBeans. showCar sends a car id with show and position values and,
 * once the server accepts, posts that id to carId. Both results use postValue, so the callbacks
 * need not run on the main thread.
 */
package com.fenmelor.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.fenmelor.user.model.UserProfileModel;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarCenterViewModel extends BaseViewModel {
    public MutableLiveData<List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean>> carBeans = new MutableLiveData<>();

    public MutableLiveData<Integer> carId = new MutableLiveData<>();

    public CarCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public void showCar(int carId,int show,int pos){
        UserProfileModel userProfileModel = new UserProfileModel();
        userProfileModel.showCar(carId, show, pos, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(R.string.success);
                // The parameter carId shadows the field, so the outer instance must be named to
                // reach the LiveData; the posted value is the id that was sent, not anything read
                // from the response.
                CarCenterViewModel.this.carId.postValue(carId);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.request_fail);
            }
        });
    }

    public void loadData(String userId) {
        UserProfileModel userProfileModel = new UserProfileModel();
        userProfileModel.loadCar(userId, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                UserProfileBean.DressPackWallBean carWall = data.carWall;
                // With no car wall nothing is posted and carBeans keeps its previous value;
                // request errors are ignored as well.
                if (carWall != null) {
                    UserProfileBean.DressPackWallBean.DataBean dressPackData = carWall.getData();
                    List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> beansBeans = new ArrayList<>();
                    if (dressPackData != null) {
                        List<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> specialBeans = dressPackData.getSpecialBeans();
                        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean specialBeansBean : specialBeans) {
                            // contains relies on the bean's equals, so this pass drops only beans
                            // equal to one already kept; distinct beans sharing a goods id are
                            // merged in the next pass.
                            if (!beansBeans.contains(specialBeansBean)) {
                                beansBeans.add(specialBeansBean);
                            }
                        }
                        // Keep one bean per goods id, the last one wins, in first-seen order
                        Map<Integer, UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean> serverBeansMap = new LinkedHashMap<>();
                        // Example: beans A (id 5), B (id 7), C (id 5) give the map {5: C, 7: B},
                        // so the list becomes [C, B].
                        for (UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean specialBeansBean : beansBeans) {
                            serverBeansMap.put(specialBeansBean.getGoodsId(), specialBeansBean);
                        }
                        beansBeans.clear();
                        for (Integer goodsId : serverBeansMap.keySet()) {
                            beansBeans.add(serverBeansMap.get(goodsId));
                        }
                    }
                    // Posts an empty list when the wall has no data, which clears what observers
                    // show.
                    carBeans.postValue(beansBeans);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
