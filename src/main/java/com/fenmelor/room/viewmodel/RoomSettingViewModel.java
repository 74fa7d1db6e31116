/*
 * Backs the room settings screen: each public method makes one RoomRequest call and turns its
 * callback into LiveData posts, toasts or updates to the shared AudioRoomManager singleton. Most
 * calls post loadState 1 before the request, 2 on success and 3 on failure. getReceiveState and
 * getRewardGrad skip the opening 1, and loadPrice and setBackground never touch loadState. The
 * room edits (background, password, name, notice, tag) read the room id from AudioRoomManager, so
 * a room must already be set there. On success they write the result back into it, so later
 * same-value checks compare against current data. Password and notice changes are also posted on
 * the default EventBus.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.ReceiveRewardBean;
import com.lee.module_base.api.bean.room.RewardBean;
import com.lee.module_base.api.bean.room.RewardGradBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomVipStateBean;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeMessage;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间设置
 */
public class RoomSettingViewModel extends BaseViewModel {

    /**
     * Receives ApiException codes from loadPrice and from the password, name, notice and tag
     * updates; those failures show no toast here, so an observer has to react to the code.
     */
    public MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<RewardBean> rewardBean = new MutableLiveData<>();
    public MutableLiveData<ReceiveRewardBean> receiveRewardBean = new MutableLiveData<>();
    public MutableLiveData<List<RewardGradBean>> rewardGrads = new MutableLiveData<>();
    /**
     * Holds the Integer returned by receiveRewardState, passed on unchanged.
     */
    public MutableLiveData<Integer> rewardState = new MutableLiveData<>();
    /**
     * Gold price for locking a room, posted by loadPrice; the same value is also stored through
     * SPUtils.
     */
    public MutableLiveData<Integer> lockRoomPrice = new MutableLiveData<>();

    public RoomSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the reward receive state into rewardState; unlike getRewardData it posts no
     * loadState 1 first, so this call only ever produces 2 or 3.
     */
    public void getReceiveState() {
        RoomRequest.receiveRewardState(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.fail);
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(Integer data) {
                loadState.postValue(2);
                rewardState.postValue(data);
            }
        });
    }

    /**
     * 获取今日奖励
     */
    public void getRewardData() {
        // postValue hands the value to the main thread, so if the request returns before that
        // hand-off runs, observers may see only the later 2 or 3 and never this 1.
        loadState.postValue(1);
        RoomRequest.getTodayReward(new RequestCallback<RewardBean>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.fail);
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RewardBean data) {
                loadState.postValue(2);
                rewardBean.postValue(data);
            }
        });

    }

    /**
     * 获取奖励梯度
     */
    public void getRewardGrad() {
        // Reward tiers land in rewardGrads; failures share the toast and loadState 3 path of the
        // other reward calls.
        RoomRequest.receiveRewardGrad(new RequestCallback<List<RewardGradBean>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.fail);
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(List<RewardGradBean> data) {
                loadState.postValue(2);
                rewardGrads.postValue(data);
            }
        });
    }

    public void loadPrice() {
        RoomRequest.loadPrice(new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException e) {
                // Only the error code is reported here; no toast and no loadState change.
                errorLiveData.postValue(e.getCode());

            }

            @Override
            public void onSuccess(StaticResourceBean data) {
                PricesBean prices = data.prices;
                // Each link of prices, getInfo() and getLOCK_ROOM() is checked; a missing one ends
                // the call silently, leaving lockRoomPrice and the stored value untouched.
                if (prices == null || prices.getInfo() == null || prices.getInfo().getLOCK_ROOM() == null) {
                    return;
                }
                lockRoomPrice.postValue(prices.getInfo().getLOCK_ROOM().getGoldPrice());
                // Also stores the same price through SPUtils under the key LOCK_ROOM.
                SPUtils.getInstance().put("LOCK_ROOM", prices.getInfo().getLOCK_ROOM().getGoldPrice());
            }
        });
    }

    /**
     * 领取奖励
     */
    public void receiveReward() {
        loadState.postValue(1);
        RoomRequest.receiveReward(new RequestCallback<ReceiveRewardBean>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.fail);
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(ReceiveRewardBean data) {
                loadState.postValue(2);
                receiveRewardBean.postValue(data);
            }
        });

    }


    /**
     * Uploads the file as the current room's picture through setRoomHeadPic. On success only the
     * returned picture URL is copied into AudioRoomManager, and a null response changes nothing.
     */
    public void setBackground(File file) {
        RoomRequest.setRoomHeadPic(AudioRoomManager.getInstance().getRoomId(), file, new UploadCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.request_fail);
            }

            @Override
            public void onSuccess(RoomInfoBean roomInfoBean) {
                if (roomInfoBean != null) {
                    AudioRoomManager.getInstance().setRoomPic(roomInfoBean.getRoomPicUrl());
                }
            }
        });
    }

    /**
     * 免费设置房间密码
     */
    public void setPassword(String pwd) {
        loadState.postValue(1);
        // Goes through setLockRoom; setPasswordNotFree runs the same flow through setLockRoomCast
        // and adds a user reload at the end.
        RoomRequest.setLockRoom(AudioRoomManager.getInstance().getRoomId(), pwd, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                errorLiveData.postValue(e.getCode());
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                loadState.postValue(2);
                // The cached password is pwd as sent, because the response data is not read.
                AudioRoomManager.getInstance().setPassword(pwd);
                RoomAttrChangeMessage roomStateBean = new RoomAttrChangeMessage();
                RoomContentMessage.setUserBean(roomStateBean);
                // TextUtils.isEmpty is true for null or empty text, so clearing the password gives
                // room state 1 and any other text gives 2; for example, pwd "1234" posts state 2.
                roomStateBean.setRoomState(TextUtils.isEmpty(pwd) ? 1 : 2);
                roomStateBean.setRoomStateChange(true);
                // Posted only on the local default EventBus, so subscribers in this process learn
                // of the lock change.
                EventBus.getDefault().post(roomStateBean);
            }
        });
    }


    /**
     * 设置房间密码
     */
    public void setPasswordNotFree(String pwd) {
        loadState.postValue(1);
        RoomRequest.setLockRoomCast(AudioRoomManager.getInstance().getRoomId(), pwd, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                errorLiveData.postValue(e.getCode());
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                loadState.postValue(2);
                AudioRoomManager.getInstance().setPassword(pwd);
                RoomAttrChangeMessage roomStateBean = new RoomAttrChangeMessage();
                RoomContentMessage.setUserBean(roomStateBean);
                roomStateBean.setRoomState(TextUtils.isEmpty(pwd) ? 1 : 2);
                roomStateBean.setRoomStateChange(true);
                EventBus.getDefault().post(roomStateBean);
                // The one step beyond setPassword: after a successful setLockRoomCast,
                // UserManager.loadUserNobel is called.
                UserManager.getInstance().loadUserNobel();
            }
        });
    }

    /**
     * 设置房间名称
     */
    public void setRoomName(String title) {
        // Skips the request when the cached title already equals title. title must be non-null
        // because equals is called on it, while a null cached room info always lets the request go
        // out.
        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();  //对比最新的数据
        if (roomInfoBean != null && title.equals(roomInfoBean.getRoomTitle())) {
            return;
        }
        loadState.postValue(1);
        RoomRequest.setRoomTitle(AudioRoomManager.getInstance().getRoomId(), title, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                errorLiveData.postValue(e.getCode());
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                loadState.postValue(2);
                if (data != null) {
                    String roomName = data.getRoomTitle();
                    // Stores the title the server returned, which may differ from the one sent; a
                    // null response leaves the cache as it was but still posts 2.
                    AudioRoomManager.getInstance().setRoomName(roomName);
                }

            }
        });
    }

    /**
     * 设置房间公告
     */
    public void setRoomNotice(String notice) {

        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();  //对比最新的数据
        // Same early return as setRoomName, here comparing against the cached notice.
        if (roomInfoBean != null && notice.equals(roomInfoBean.getRoomNotice())) {
            return;
        }
        loadState.postValue(1);
        RoomRequest.room_update_roomNotice(AudioRoomManager.getInstance().getRoomId(), notice, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                errorLiveData.postValue(e.getCode());
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                loadState.postValue(2);
                // The whole returned RoomInfoBean goes to setNotice, and the EventBus message also
                // takes its text from the response rather than from notice.
                AudioRoomManager.getInstance().setNotice(data);
                RoomNoticeChangeMessage roomNoticeChangeMessage = RoomNoticeChangeMessage.getContent(data.getRoomNotice());
                EventBus.getDefault().post(roomNoticeChangeMessage);
            }
        });
    }

    /**
     * 设置房间标签
     */
    public void setTag(TagItemBean roomTagBean) {
        if (roomTagBean == null) {
            return;
        }
        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean(); //对比最新的数据
        // Tag ids are compared directly; choosing the tag the room already has returns before any
        // loadState post.
        if (roomInfoBean != null && roomTagBean.getId() == roomInfoBean.getRoomTagId()) {
            return;
        }
        loadState.postValue(1);
        RoomRequest.setRoomTag(AudioRoomManager.getInstance().getRoomId(), roomTagBean.getId(), new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException e) {
                errorLiveData.postValue(e.getCode());
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                if (data != null) {
                    int roomTagId = data.getRoomTagId();
                    AudioRoomManager.getInstance().setRoomTag(roomTagId);
                }
                // Posted after the cache update and even when data is null, so every success ends
                // with loadState 2.
                loadState.postValue(2);
            }
        });
    }

    /**
     * 设置VIP房间状态
     *
     * @param status true 开， false 闭
     */
    public void switchVip(long roomId, boolean status) {
        loadState.postValue(1);
        // Takes roomId as an argument instead of reading it from AudioRoomManager, unlike the
        // other room edits.
        RoomRequest.getVipOpenShut(roomId, status, new RequestCallback<RoomVipStateBean>() {
            @Override
            public void onError(ApiException e) {
                loadState.postValue(3);
                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onSuccess(RoomVipStateBean data) {
                loadState.postValue(2);
                LogUtils.i("vip==vipmic=" + data.isVipMic());
                // Copies the returned vip mic flag into the cached RoomInfoBean, which this line
                // expects to be present.
                AudioRoomManager.getInstance().getRoomInfoBean().setVipMic(data.isVipMic());
                ToastUtils.showShort(R.string.success);
            }
        });
    }
}
