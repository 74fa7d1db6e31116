/*
 * Manages room backgrounds: listing the ones that can be bought, buying one, listing the user's
 * own themes and applying one. Every request goes through the RoomBgModel built in the
 * constructor. Failures post their ApiException code to errorLiveData. loadState goes to 2 when
 * loadMeResource, loadThemeData or use finishes, whether or not it succeeded, and use first sets
 * it to 1. A successful buy updates the gold balance, reloads the owned themes and posts 1 to
 * jumpLiveData.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.fenmelor.room.model.RoomBgModel;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.user.MeThemeBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.common.StaticResourceModel;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomBackgroundViewModel extends BaseViewModel {

    private final RoomBgModel roomBgModel;

    public RoomBackgroundViewModel(@NonNull Application application) {
        super(application);
        roomBgModel = new RoomBgModel();
    }

    /**
     * 可购买的背景
     */
    public MutableLiveData<List<BackGroundItemBean>> backgroundLiveData = new MutableLiveData<>();

    /**
     * 跳转
     */
    public MutableLiveData<Integer> jumpLiveData = new MutableLiveData<>();

    /**
     * 我的背景配置
     */
    public MutableLiveData<List<MeThemeBean>> meThemesLiveData = new MutableLiveData<>();

    /**
     * 接口错误 提示码
     */
    public MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();

    /**
     * 使用 成功
     */
    public MutableLiveData<MeThemeBean> useBgLiveData = new MutableLiveData<>();

    /**
     * On success, the order is: store the new balance, toast, refresh meThemesLiveData through
     * loadMeResource, signal a jump with 1, then reload the nobel data.
     */
    public void buy(BackGroundItemBean item) {
        if (roomBgModel != null) {
            roomBgModel.buyBg(item, new RequestCallback<SendGiftResultBean>() {
                @Override
                public void onError(ApiException e) {
                    errorLiveData.postValue(e.getCode());
                }

                @Override
                public void onSuccess(SendGiftResultBean accountGoldBean) {
                    // Takes the balance left after the purchase from the response, so the wallet
                    // shown matches the server without another request.
                    UserManager.getInstance().setGoldNum(accountGoldBean.getCurrentBalance());
                    ToastUtils.showShort(R.string.success);
                    loadMeResource();
                    jumpLiveData.postValue(1);
                    UserManager.getInstance().loadUserNobel();
                }
            });
        }
    }

    /**
     * 我的背景配置
     */
    public void loadMeResource() {
        // Fetches only the first page, with up to 50 themes.
        roomBgModel.loadMeResource(1, 50, new RequestCallback<List<MeThemeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Both paths post 2, so observers can end a loading indicator whatever the
                // outcome.
                loadState.postValue(2);
                errorLiveData.postValue(e.getCode());
            }

            @Override
            public void onSuccess(List<MeThemeBean> meThemeBeans) {
                loadState.postValue(2);
                meThemesLiveData.postValue(meThemeBeans);
            }
        });

    }

    /**
     * 获取可以选择的背景
     */
    public void loadThemeData() {
        // Uses the list cached by StaticResourceManager when it has items, and goes to the network
        // only when it is null or empty.
        List<BackGroundItemBean> data = StaticResourceManager.getInstance().getBackGroundDataByMoney();
        if (data == null || data.isEmpty()) {
            StaticResourceModel staticResourceModel = new StaticResourceModel();
            // Requests static resource 112 and builds the list from its backGroundImageModel.
            staticResourceModel.getStaticResource(112, new RequestCallback<StaticResourceBean>() {
                @Override
                public void onError(ApiException e) {
                    loadState.postValue(2);
                    errorLiveData.postValue(e.getCode());
                }

                @Override
                public void onSuccess(StaticResourceBean staticResourceBean) {
                    List<BackGroundItemBean> datas = new ArrayList<>();
                    if (staticResourceBean.backGroundImageModel != null && staticResourceBean.backGroundImageModel.info != null) {
                        for (BackGroundItemBean itemBean : staticResourceBean.backGroundImageModel.info) {
                            // Drops null items and items whose price is not above 0; an item
                            // priced 0 is left out, one priced 10 is kept. The cached branch posts
                            // its list as it is, without this filter.
                            if (itemBean != null && itemBean.getPrice() > 0) {
                                datas.add(itemBean);
                            }
                        }
                    }
                    // Posts a list even when the model or its info is null, in which case the list
                    // is empty.
                    backgroundLiveData.postValue(datas);
                }
            });
        } else {
            backgroundLiveData.postValue(data);
        }
    }

    public void use(final MeThemeBean item) {
        loadState.postValue(1);
        item.getSource();
        item.getResourceId();
        // An id of 0 chooses the free path keyed by resourceId; any other id chooses the paid path
        // keyed by that id. For example, id 0 with resourceId 5 calls useBgByFree(5).
        if (item.getId() == 0) {
            roomBgModel.useBgByFree(item.getResourceId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    loadState.postValue(2);
                    errorLiveData.postValue(e.getCode());
                }

                @Override
                public void onSuccess(String s) {
                    loadState.postValue(2);
                    // Posts the same MeThemeBean that was passed in, so observers learn which
                    // theme is now applied.
                    useBgLiveData.postValue(item);
                }
            });

        } else {
            roomBgModel.useBgByMoney(item.getId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException e) {
                    loadState.postValue(2);
                    errorLiveData.postValue(e.getCode());
                }

                @Override
                public void onSuccess(String s) {
                    loadState.postValue(2);
                    useBgLiveData.postValue(item);

                }
            });
        }
    }
}
