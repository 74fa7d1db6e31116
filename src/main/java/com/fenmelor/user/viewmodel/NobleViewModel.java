package com.fenmelor.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.user.NoblePowerBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rights configuration for a level from the server and builds the full rights list
 * locally from NobleResources icons.
 */
public class NobleViewModel extends BaseViewModel {

    //等级权益配置
    public MutableLiveData<NoblePowersConfigBean> noblePowersConfig = new MutableLiveData<>();

    //所有权益的集合
    private List<NoblePowerBean> powers = new ArrayList<>();
    public MutableLiveData<List<NoblePowerBean>> powersLiveData = new MutableLiveData<>();


    public NobleViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
    }

    /**
     * 加载等级配置
     */
    public void loadNobleConfig(int level) {
        String api = UrlManager.getUrl("get_noble_rights_config");
        HttpManager.getInstance().getService().getNobleConfig(api, level)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<NoblePowersConfigBean>() {
                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onSuccess(NoblePowersConfigBean dataBean) {
                        // Errors and null responses post nothing, so observers keep the previous
                        // configuration.
                        if (dataBean != null) {
                            noblePowersConfig.postValue(dataBean);
                        }
                    }
                });
    }

    /**
     * Uses setValue, so it must run on the main thread. Each power's id is its index in
     * NobleResources.powerIcons, for example 0 to 9 for ten icons. powers is cleared first, so a
     * second call rebuilds the full set. setValue runs once per item with the same list object.
     */
    public void getNobleAllRights() {
        powers.clear();
        for (int i = 0; i < NobleResources.powerIcons.length; i++) {
            NoblePowerBean powerBean = new NoblePowerBean();
            powerBean.setId(i);
            powerBean.setImg(NobleResources.getPowerIcon(i));
            powers.add(powerBean);
            powersLiveData.setValue(powers);
        }
    }
}
