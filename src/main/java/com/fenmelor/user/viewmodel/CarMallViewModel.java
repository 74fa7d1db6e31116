/*
 * Drives the car shop: it loads the car goods on sale and the cars the user owns, and sends buy,
 * give, use and coin-exchange requests through a PendantService. Results reach observers through
 * goodsList, ownedCars and errorCode, while the inherited loadState tracks progress, set to 1 when
 * an exchange or use starts and to 2 or 3 when it ends. A successful exchange or use calls
 * loadCarWarehouse again, so ownedCars is refreshed after those calls; exchange and give also
 * write the new balance into UserManager.
 */
package com.fenmelor.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.user.model.PendantService;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarMallViewModel extends BaseViewModel {

    /**
     * Holds only goods that match a locally known car and the current region, or an empty list
     * after a request failure.
     */
    public MutableLiveData<List<GoodsBean>> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>> ownedCars = new MutableLiveData<>();
    /**
     * Server error code from a failed buy, exchange, give or use; warehouse and goods-list
     * failures do not post here.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    private final PendantService repository = new PendantService();

    public CarMallViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * On success only a toast is shown; neither the balance nor ownedCars is updated here, so
     * callers needing fresh data must reload it.
     */
    public void buyCar(long goodsId, long price, long useTime, int num) {
        if (repository != null) {
            repository.buyGoods(goodsId, price, useTime, num, new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtils.showLong(R.string.success);
                }

                @Override
                public void onError(ApiException e) {
                    errorCode.postValue(e.getCode());
                }
            });
        }
    }

    public void exchangeCoins(long diamondNum) {
        loadState.postValue(1);
        if (repository != null) {
            repository.exchangeCoin(diamondNum, new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onSuccess(SendGiftResultBean data) {
                    loadState.postValue(2);
                    ToastUtils.showShort(R.string.success);
                    // type picks which balance data.getCurrent() replaces: 2 means gold, 3 game
                    // coins, any other value diamonds. Example: type 3 with current 120 sets the
                    // game coin count to 120.
                    int type = data.type;
                    if (type == 2) {
                        UserManager.getInstance().setGoldNum(data.getCurrent());
                    } else if (type == 3) {
                        UserManager.getInstance().setGameCoinNum(data.getCurrent());
                    } else {
                        UserManager.getInstance().setDiamondNum(data.getCurrent());
                    }
                    UserManager.getInstance().loadUserNobel();
                    loadCarWarehouse();
                }

                @Override
                public void onError(ApiException e) {
                    // A failed exchange still ends loading with 2, the same value as success, so
                    // observers can tell failure apart only through errorCode.
                    loadState.postValue(2);
                    errorCode.postValue(e.getCode());
                }
            });
        }
    }

    public void loadCarWarehouse() {
        // The profile request carries the single key carWarehouse for the current user's id, and
        // only that section of the response is read below.
        List<String> keys = new ArrayList();
        keys.add("carWarehouse");
        UserRequest.user_profile(this, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                if (data == null) return;
                UserProfileBean.DressPackBean carWarehouse = data.carWarehouse;
                if (carWarehouse != null) {
                    UserProfileBean.DressPackBean.DataBean dataBean = carWarehouse.getData();
                    if (dataBean != null) {
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> specialBeans = dataBean.getSpecialBeans();
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> currentBeans = dataBean.getCurrrentBeans();
                        // Current beans come first, then the special beans, with no
                        // de-duplication: current [X] and special [Y, Z] give [X, Y, Z]. A null
                        // list is skipped.
                        List<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> allBeans = new ArrayList<>();
                        if (currentBeans != null)
                            allBeans.addAll(currentBeans);
                        if (specialBeans != null) {
                            allBeans.addAll(specialBeans);
                        }
                        // Nothing is posted when the warehouse or its data is absent, and request
                        // errors are ignored, so ownedCars then keeps its earlier list.
                        ownedCars.postValue(allBeans);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, UserManager.getInstance().getUserId(), keys);
    }


    public void loadCarGoods() {
        repository.getGoodsList("car", new RequestCallback<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> data) {
                List<GoodsBean> goodsBeans = new ArrayList<>();
                if (data != null) {
                    for (GoodsBean goodsBean : data) {
                        // The goods id is unboxed and narrowed to int to look up the car's static
                        // data; goods with no match in DressUpManager are dropped.
                        CarItemBean carItemBean = DressUpManager.getCarById((int) (long) goodsBean.getGoodsId());
                        if (carItemBean != null) {
                            goodsBean.setRegions(carItemBean.getRegions());
                            goodsBean.setCarItemBean(carItemBean);
                            // 只在对应的地区才显示
                            if (StaticResourceManager.checkRegion(goodsBean.getRegions())) {
                                goodsBeans.add(goodsBean);
                            }
                        }
                    }
                    // A null response posts nothing, while a request error posts an empty list.
                    goodsList.postValue(goodsBeans);
                }
            }

            @Override
            public void onError(ApiException e) {
                goodsList.postValue(new ArrayList<>());
            }
        });
    }

    public void giveCar(long goodsId, int num, long userId, String message) {
        if (repository != null) {
            repository.giveGoods(goodsId, userId, message, new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onSuccess(SendGiftResultBean data) {
                    ToastUtils.showShort(R.string.give_success);
                    // Uses the same type rule as exchangeCoins for the balance; the given car is
                    // not added to ownedCars and the warehouse is not reloaded.
                    int type = data.type;
                    if (type == 2) {
                        UserManager.getInstance().setGoldNum(data.getCurrent());
                    } else if (type == 3) {
                        UserManager.getInstance().setGameCoinNum(data.getCurrent());
                    } else {
                        UserManager.getInstance().setDiamondNum(data.getCurrent());
                    }
                    UserManager.getInstance().loadUserNobel();
                }

                @Override
                public void onError(ApiException e) {
                    errorCode.postValue(e.getCode());
                }
            });
        }
    }

    public void useCar(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean car) {
        loadState.postValue(1);
        // A car with end time 0 and status 0 goes to useGoods; any other car goes to
        // changeGoodsStatus, whose returned status decides the current car.
        if (car.getEndTime() == 0 && car.getStatus() == 0) {
            repository.useGoods(car, new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
                @Override
                public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data) {
                    loadState.postValue(2);
                    loadCarWarehouse();
                    // The current car id comes from the car passed in, not from the response.
                    UserManager.getInstance().setCarId(car.getGoodsId());
                }

                @Override
                public void onError(ApiException e) {
                    // Use failures end loading with 3, unlike exchangeCoins, which posts 2 for
                    // both outcomes.
                    loadState.postValue(3);
                    errorCode.postValue(e.getCode());
                }
            });
        } else {
            repository.changeGoodsStatus(car, new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
                @Override
                public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean data) {
                    loadState.postValue(2);
                    if (data != null) {
                        // Status 1 in the response makes this car the current one; any other
                        // status sets the car id to 0. A null response leaves the id unchanged but
                        // still reloads the warehouse.
                        if (data.getStatus() == 1) {
                            UserManager.getInstance().setCarId(data.getGoodsId());
                        } else {
                            UserManager.getInstance().setCarId(0);
                        }
                    }
                    loadCarWarehouse();
                }

                @Override
                public void onError(ApiException e) {
                    loadState.postValue(3);
                    errorCode.postValue(e.getCode());
                }
            });

        }
    }

}
