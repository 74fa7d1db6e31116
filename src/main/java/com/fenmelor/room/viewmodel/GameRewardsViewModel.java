/*
 * Loads game reward data through GameRequest: the task list, the user's sign-in status, the
 * sign-in action itself, and recharge balance info. All four methods follow the same pattern. Each
 * posts 1 to the inherited load state, then on success posts 2 and the bean. On error it posts 3,
 * null to its own LiveData, and the ApiException code to getErrorCodeEvent. The load state is
 * shared by all four requests, so overlapping calls interleave their values.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.game.RareGiftBagBean;
import com.lee.module_base.api.bean.sud.GameTaskBean;
import com.lee.module_base.api.bean.sud.UserGameSignInfoBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.event.SingleLiveEvent;
import com.lee.module_base.base.fragment.BasicViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class GameRewardsViewModel extends BasicViewModel {
    //任务列表
    public MutableLiveData<List<GameTaskBean>> taskListLiveData = new SingleLiveEvent<>();
    //签到数据
    public MutableLiveData<UserGameSignInfoBean> userGameSignInfoLiveData = new SingleLiveEvent<>();
    //签到结果
    public MutableLiveData<Integer> userGameSignLiveData = new SingleLiveEvent<>();
    //游戏充值余额信息
    public MutableLiveData<RareGiftBagBean> gameRechargeBalanceInfo = new SingleLiveEvent<>();

    public GameRewardsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取任务列表
     */
    public void getTaskListInfo() {
        // The load state is shared. For example, if getTaskListInfo and getUserGameSignInfo run
        // together, the first to finish posts 2 while the other is still pending.
        getLoadState().postValue(1);
        GameRequest.getGameTaskListInfo(new RequestCallback<List<GameTaskBean>>() {
            @Override
            public void onError(ApiException e) {
                getLoadState().postValue(3);
                // Null is posted on error so observers get a value either way; they must check for
                // null before using it.
                taskListLiveData.postValue(null);
                // The error code goes to a separate event, so observers that need the reason must
                // watch getErrorCodeEvent as well.
                getErrorCodeEvent().postValue(e.getCode());
            }

            @Override
            public void onSuccess(List<GameTaskBean> bean) {
                getLoadState().postValue(2);
                taskListLiveData.postValue(bean);
            }
        });
    }

    /**
     * 获取用户签到状态
     */
    public void getUserGameSignInfo() {
        getLoadState().postValue(1);
        GameRequest.getUserGameSignInfo(new RequestCallback<UserGameSignInfoBean>() {
            @Override
            public void onError(ApiException e) {
                getLoadState().postValue(3);
                userGameSignInfoLiveData.postValue(null);
                getErrorCodeEvent().postValue(e.getCode());
            }

            @Override
            public void onSuccess(UserGameSignInfoBean bean) {
                getLoadState().postValue(2);
                userGameSignInfoLiveData.postValue(bean);
            }
        });
    }


    /**
     * 用户签到
     */
    public void getUserGameSign() {
        getLoadState().postValue(1);
        // The sign-in result is an Integer posted as received; its values are not read here.
        GameRequest.getUserGameSign(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException e) {
                getLoadState().postValue(3);
                userGameSignLiveData.postValue(null);
                getErrorCodeEvent().postValue(e.getCode());
            }

            @Override
            public void onSuccess(Integer bean) {
                getLoadState().postValue(2);
                userGameSignLiveData.postValue(bean);
            }
        });
    }

    public void getGameRechargeBalanceInfo(){
        getLoadState().postValue(1);
        // Same flow as the other requests, for the recharge balance info held in a
        // RareGiftBagBean.
        GameRequest.getGameRechargeBalanceInfo(new RequestCallback<RareGiftBagBean>() {
            @Override
            public void onError(ApiException e) {
                getLoadState().postValue(3);
                gameRechargeBalanceInfo.postValue(null);
                getErrorCodeEvent().postValue(e.getCode());
            }

            @Override
            public void onSuccess(RareGiftBagBean bean) {
                getLoadState().postValue(2);
                gameRechargeBalanceInfo.postValue(bean);
            }
        });
    }
}
