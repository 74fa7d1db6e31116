/*
 * Drives the 活动 screens by wrapping ActiveRequest and StaticRequest calls. Each public method
 * fires one asynchronous request and reports the outcome through its own MutableLiveData field for
 * views to observe. Most methods bracket the request with loadState 1 before the call and 2 in
 * both callbacks, so a view can show and hide a loading indicator. loadRoomActiveInfo and
 * loadPriceInfo leave loadState untouched. Failures go through showError, which publishes the
 * server code on errorCode and shows a mapped toast. All results use postValue, so the callbacks
 * may run off the main thread.
 */
package com.fenmelor.active.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.active.ActiveRankBean;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.request.ActiveRequest;
import com.lee.module_base.api.request.StaticRequest;
import com.lee.module_base.base.db.DataVersion;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 活动
 */

public class ActiveViewModel extends BaseViewModel {


    //创建活动结果
    public MutableLiveData<Boolean> createActiveResult = new MutableLiveData<>();
    //解散活动结果
    public MutableLiveData<Boolean> disableActiveResult = new MutableLiveData<>();
    //订阅活动结果
    public MutableLiveData<Boolean> subscribeActiveResult = new MutableLiveData<>();
    //取消订阅活动结果
    public MutableLiveData<Boolean> cancelSubscriptionResult = new MutableLiveData<>();

    //取消订阅1000活动结果
    public MutableLiveData<Boolean> infoCancelSubscriptionResult = new MutableLiveData<>();

    //取消订阅1002活动结果
    public MutableLiveData<Boolean> myListCancelSubscriptionResult = new MutableLiveData<>();

    //通知创建活动
    public MutableLiveData<Boolean> createActiveSignal = new MutableLiveData<>();
    //房间活动信息
    public MutableLiveData<ActiveInfoBean> roomActiveInfo = new MutableLiveData<>();
    //送礼物排行榜
    public MutableLiveData<List<ActiveRankBean>> sendGiftRank = new MutableLiveData<>();
    //收礼物排行榜
    public MutableLiveData<List<ActiveRankBean>> receiveGiftRank = new MutableLiveData<>();
    //活动展示
    public MutableLiveData<List<ActiveInfoBean>> allActives = new MutableLiveData<>();
    //我的活动
    public MutableLiveData<List<ActiveInfoBean>> myActives = new MutableLiveData<>();
    //价格信息
    public MutableLiveData<PricesBean.InfoBean> priceInfo = new MutableLiveData<>();
    //错误码
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public ActiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 创建活动
     */
    public void createActive(File pic, String name, long startTime, long endTime, int type, int frequency, int day, long publicChatId) {
        // Sets 1 (loading) before the request; every callback below sets 2, so a loading indicator
        // driven by loadState is dismissed on success and on failure alike.
        loadState.postValue(1);
        ActiveRequest.createActive(pic, name, startTime, endTime, type, frequency, day, publicChatId, new RequestCallback<ActiveInfoBean>() {
            @Override
            public void onSuccess(ActiveInfoBean result) {
                LogUtils.i("活动 创建 = " + GsonUtil.GsonString(result));
                loadState.postValue(2);
                // Observers only get a success flag; the created ActiveInfoBean is logged and then
                // dropped.
                createActiveResult.postValue(true);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                createActiveResult.postValue(false);
                showError(e);
            }
        });
    }

    /**
     * 解散活动
     */
    public void disableActive(String id) {
        loadState.postValue(1);
        ActiveRequest.disActive(id, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("活动 解散 = " + result);
                loadState.postValue(2);
                disableActiveResult.postValue(true);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                // Posts false before showError, so an observer can reset its UI even when the
                // error code has no specific message.
                disableActiveResult.postValue(false);
                showError(e);
            }
        });
    }

    /**
     * 错误提示
     */
    public void showError(ApiException e) {
        // Shared by every failing request here, so errorCode observers see codes from create,
        // disable, subscribe, rank and list calls alike.
        LogUtils.i("活动 onError = " + e.getCode());
        errorCode.postValue(e.getCode());
        String errorMsg;
        // Pairs of server codes share one message. For example, both 330004 and 420004 give
        // text_create_active_is_gone. Any unlisted code falls back to the generic R.string.fail
        // text.
        switch (e.getCode()) {
            case 420002:
                errorMsg = ResourceHelper.getString(R.string.text_create_active_time_duration);
                break;
            case 330004:
            case 420004:
                errorMsg = ResourceHelper.getString(R.string.text_create_active_is_gone);
                break;
            case 330005:
            case 420005:
                errorMsg = ResourceHelper.getString(R.string.text_create_active_has_start);
                break;
            case 330006:
                errorMsg = ResourceHelper.getString(R.string.text_create_active_is_already);
                break;
            case 330008:
                errorMsg = ResourceHelper.getString(R.string.text_create_active_end);
                break;
            default:
                errorMsg = ResourceHelper.getString(R.string.fail);
                break;
        }
        // Skips the toast when the resolved string resource is empty.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }


    /**
     * 加载房间活动信息
     */
    public void loadRoomActiveInfo(long chatRoomId) {
        ActiveRequest.getRoomActiveInfo(chatRoomId, new RequestCallback<ActiveInfoBean>() {
            @Override
            public void onSuccess(ActiveInfoBean result) {
                // Runs without touching loadState, so it can refresh room info quietly.
                roomActiveInfo.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
                showError(e);
                // Posts null after the error so observers can clear stale room 活动 info instead of
                // keeping the previous value.
                roomActiveInfo.postValue(null);
            }
        });
    }

    /**
     * 加载收礼物排行榜
     */
    public void loadReceiveGiftRank(String id) {
        loadState.postValue(1);
        ActiveRequest.getActiveReceiveGiftRank(id, new RequestCallback<List<ActiveRankBean>>() {
            @Override
            public void onSuccess(List<ActiveRankBean> result) {
                LogUtils.i("活动 收礼榜单 = " + result.size());
                loadState.postValue(2);
                // Receive and send rankings go to separate LiveData fields, so one screen can
                // observe both lists without telling them apart.
                receiveGiftRank.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                showError(e);
            }
        });
    }

    /**
     * 加载送礼物排行榜
     */
    public void loadSendGiftRank(String id) {
        loadState.postValue(1);
        ActiveRequest.getActiveSendGiftRank(id, new RequestCallback<List<ActiveRankBean>>() {
            @Override
            public void onSuccess(List<ActiveRankBean> result) {
                LogUtils.i("活动 送礼榜单 = " + result.size());
                loadState.postValue(2);
                sendGiftRank.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                showError(e);
            }
        });
    }


    /**
     * 加载 全部活动
     */
    public void loadAllActives(int page) {
        loadState.postValue(1);
        // The page size is fixed at 10. Callers pass the page index, and each result replaces the
        // value of allActives; it does not append to it.
        ActiveRequest.getAllActive(page, 10, new RequestCallback<List<ActiveInfoBean>>() {
            @Override
            public void onSuccess(List<ActiveInfoBean> result) {
                LogUtils.i("活动 全部活动 = " + result.size());
                loadState.postValue(2);
                allActives.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                showError(e);
            }
        });
    }

    /**
     * 加载 价格信息
     */
    public void loadPriceInfo() {
        // Sends the locally cached "static_price" version with the request, so the server can tell
        // which price data the client already holds.
        StaticRequest.getStaticResource(UrlManager.getUrl("resource_list") + "?priceResource=" + DataVersion.getCache("static_price"), new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(StaticResourceBean result) {
                PricesBean priceResource = result.prices;
                // Publishes only when the response carries a prices block with info.
                if (priceResource != null && priceResource.getInfo() != null) {
                    // Stores the new version before posting, so the next loadPriceInfo call sends
                    // the updated version.
                    DataVersion.saveCache("static_price", priceResource.getVersion());
                    priceInfo.postValue(priceResource.getInfo());
                }
            }
        });
    }

    /**
     * 加载 我的活动
     */
    public void loadMyActives() {
        loadState.postValue(1);
        ActiveRequest.getMyAllActive(new RequestCallback<List<ActiveInfoBean>>() {
            @Override
            public void onSuccess(List<ActiveInfoBean> result) {
                loadState.postValue(2);
                // Replaces the whole list; this call has no paging.
                myActives.postValue(result);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                showError(e);
            }
        });
    }

    /**
     * 订阅活动
     */
    public void subscribeActive(String id) {
        loadState.postValue(1);
        ActiveRequest.subActive(id, new RequestCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtils.i("活动 订阅 = " + result);
                loadState.postValue(2);
                subscribeActiveResult.postValue(true);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                subscribeActiveResult.postValue(false);
                showError(e);
            }
        });
    }

    /**
     * 取消订阅
     */
    public void cancelSubscription(String id, int type) {
        loadState.postValue(1);
        // type only chooses which LiveData gets the result; the request itself takes just the id.
        ActiveRequest.subCancelActive(id, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("活动 取消订阅 = " + result);
                loadState.postValue(2);
                // 1000 goes to infoCancelSubscriptionResult and 1002 to
                // myListCancelSubscriptionResult. Any other value, such as 0, goes to
                // cancelSubscriptionResult, so two screens can observe the same view model without
                // reacting to each other's cancel.
                if (type == 1000) {
                    infoCancelSubscriptionResult.postValue(true);
                } else if (type == 1002) {
                    myListCancelSubscriptionResult.postValue(true);
                } else {
                    cancelSubscriptionResult.postValue(true);
                }
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                // Failure uses the same type routing as success, so the screen that asked gets the
                // false.
                if (type == 1000) {
                    infoCancelSubscriptionResult.postValue(false);
                } else if (type == 1002) {
                    myListCancelSubscriptionResult.postValue(false);
                } else {
                    cancelSubscriptionResult.postValue(false);
                }
                showError(e);
            }
        });
    }
}
