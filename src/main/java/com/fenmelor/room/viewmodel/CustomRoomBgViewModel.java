/*
 * Uploads a custom room background image and gets the price of custom backgrounds, reporting
 * results through LiveData. customBg posts 1 to loadState before the upload, then 3 on error or 2
 * on success. On success it replaces the user's gold count with the balance the server returns and
 * reloads nobel data through UserManager. loadPrice answers from the SPUtils cache when a price is
 * stored there. Otherwise it makes a network request that refreshes the cache for both background
 * and profile prices and then publishes the background bean.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.fenmelor.room.model.RoomBgModel;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.base.db.DataVersion;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;

public class CustomRoomBgViewModel extends BaseViewModel {

    /**
     * Receives 0 after a successful upload, or the ApiException code after a failed one.
     */
    public MutableLiveData<Integer> codeResult = new MutableLiveData<>();
    /**
     * Carries the background price and validity days, from the cache or from the server.
     */
    public MutableLiveData<PricesBean.InfoBean.BACKGROUNDBean> priseLiveData = new MutableLiveData<>();

    private final RoomBgModel roomBgModel;


    public CustomRoomBgViewModel(@NonNull Application application) {
        super(application);
        roomBgModel = new RoomBgModel();
    }

    public void customBg(File path) {
        loadState.postValue(1);

        roomBgModel.customRoomBg(path, new UploadCallback<SendGiftResultBean>() {
            @Override
            public void onError(ApiException e) {
                loadState.postValue(3);
                codeResult.postValue(e.getCode());
            }


            @Override
            public void onSuccess(SendGiftResultBean data) {
                // A null body posts nothing, so loadState keeps the value 1 and codeResult is not
                // updated.
                if (data != null) {
                    ToastUtils.showShort(R.string.room_theme_upload_success);
                    loadState.postValue(2);
                    // The server's balance overwrites the local gold count instead of the price
                    // being subtracted on the device.
                    int currentBalance = data.getCurrentBalance();
                    UserManager.getInstance().setGoldNum(currentBalance);
                    codeResult.postValue(0);
                    UserManager.getInstance().loadUserNobel();
                }
            }
        });

    }

    public void loadPrice() {
        int price = SPUtils.getInstance().getInt("BG_PRICE");
        int days = SPUtils.getInstance().getInt("BG_DAYS");

        // A stored price of 0 counts as not cached. For example, BG_PRICE 500 and BG_DAYS 7 post a
        // bean of 500 gold for 7 days with no request. A server price of 0 is stored, but every
        // later call still goes to the network.
        if (price != 0) {
            PricesBean.InfoBean.BACKGROUNDBean bean = new PricesBean.InfoBean.BACKGROUNDBean();
            bean.setGoldPrice(price);
            bean.setValidityDay(days);
            priseLiveData.postValue(bean);
            return;
        }
        roomBgModel.loadPrice(new RequestCallback<StaticResourceBean>() {
            @Override
            public void onSuccess(StaticResourceBean bean) {
                PricesBean prices = bean.prices;


                if (prices != null) {
                    if (prices.getInfo() != null) {
                        // The price version is saved under "static_price" only when the response
                        // has info.
                        DataVersion.saveCache("static_price", prices.getVersion());
                        PricesBean.InfoBean infoBean = prices.getInfo();
                        PricesBean.InfoBean.BACKGROUNDBean bgBean = infoBean.getBACKGROUND();
                        if (bgBean != null) {
                            int day = bgBean.getValidityDay();
                            int p = bgBean.getGoldPrice();
                            // Caching here lets later loadPrice calls return early from the stored
                            // values.
                            SPUtils.getInstance().put("BG_PRICE", p);
                            SPUtils.getInstance().put("BG_DAYS", day);
                        }

                        // Profile prices are cached under their own keys but are not published by
                        // this view model.
                        PricesBean.InfoBean.PROFILEBean profileBean = infoBean.getPROFILE();
                        if (profileBean != null) {
                            int day = profileBean.getValidityDay();
                            int p = profileBean.getGoldPrice();
                            SPUtils.getInstance().put("PROFILE_DAYS", day);
                            SPUtils.getInstance().put("PROFILE_PRICE", p);
                        }

                    }
                }

                if (prices != null && prices.getInfo() != null) {
                    PricesBean.InfoBean infoBean = prices.getInfo();
                    PricesBean.InfoBean.BACKGROUNDBean bgBean = infoBean.getBACKGROUND();
                    if (bgBean != null) {
                        priseLiveData.postValue(bgBean);
                    }

                }
            }

            // Failures are dropped: priseLiveData keeps its earlier value, and loadState is not
            // touched.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
