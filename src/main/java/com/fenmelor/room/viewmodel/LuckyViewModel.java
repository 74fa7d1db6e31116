/*
 * Wraps the lucky-feature requests of RoomRequest and turns each reply into a LiveData update that
 * observers react to. Every public method sends one asynchronous request. Its callback posts the
 * reply, or null on failure, with postValue, which may be called from any thread. Several methods
 * share fields: loadHistory and loadFruitHistory both write history, and loadPool, play,
 * loadGiftList and startSynthesisGift all report failures through errorCode. Methods that take a
 * type or periodType pick one of two fields by that value (0 or 6, 0 or 2); any other value still
 * sends the request but posts nothing to those fields.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.LuckyHistoryBean;
import com.lee.module_base.api.bean.room.LuckyNewHistoryBean;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.bean.room.RoomLuckyRankBean;
import com.lee.module_base.api.bean.room.RoomLuckyResultBean;
import com.lee.module_base.api.bean.room.SynthesisGiftBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

public class LuckyViewModel extends BaseViewModel {
    public MutableLiveData<List<LuckyNewHistoryBean>> newHistory = new MutableLiveData<>();
    public MutableLiveData<List<LuckyHistoryBean>> history = new MutableLiveData<>();
    public MutableLiveData<RoomLuckyPoolBean> pool = new MutableLiveData<>();
    public MutableLiveData<RoomLuckyPoolBean> poolSenior = new MutableLiveData<>();
    public MutableLiveData<RoomLuckyResultBean> results = new MutableLiveData<>();
    public MutableLiveData<RoomLuckyResultBean> resultsSenior = new MutableLiveData<>();
    public MutableLiveData<List<LuckyResultBean>> freeResults = new MutableLiveData<>();
    public MutableLiveData<List<LuckyResultBean>> freeResultsSenior = new MutableLiveData<>();
    public MutableLiveData<List<RoomLuckyRankBean>> rankFdBeans = new MutableLiveData<>();
    public MutableLiveData<List<RoomLuckyRankBean>> rankFdYesterday = new MutableLiveData<>();
    public MutableLiveData<RankBean> rankFxBeans = new MutableLiveData<>();
    public MutableLiveData<RankBean> rankFxYesterday = new MutableLiveData<>();
    /**
     * Holds the ApiException code from the last failed loadPool, play, loadGiftList or
     * startSynthesisGift. All four write this one field, so the value alone does not tell which
     * request failed.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * Set to true after each successful play or playFree; nothing in this class sets it back to
     * false.
     */
    public MutableLiveData<Boolean> showGiftTip = new MutableLiveData<>();

    public MutableLiveData<Boolean> luckyNoticeStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateStatus = new MutableLiveData<>();

    // 幸运金蛋 合成礼物
    public MutableLiveData<List<SynthesisGiftBean>> giftListLiveData = new MutableLiveData<>();
    // 合成成功
    public MutableLiveData<Boolean> isSyntheticSuccess = new MutableLiveData<>();

    public LuckyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取公告状态状态
     */
    public void getLuckyNoticeStatus() {
        // The error callback is empty, so on failure luckyNoticeStatus keeps whatever value it
        // held before.
        RoomRequest.getLuckyNoticeStatus(new RequestCallback<Boolean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Boolean status) {
                LogUtils.i("status", "获取抽奖的公告状态= " + status);
                luckyNoticeStatus.postValue(status);
            }
        });
    }

    /**
     * 修改状态
     */
    public void updateNotice(int status) {
        // Only updateStatus reaches observers: true on success, false on failure; the status sent
        // is just logged.
        RoomRequest.updateLuckyNotice(status, new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException e) {
                updateStatus.postValue(false);
            }

            @Override
            public void onSuccess(Integer result) {
                updateStatus.postValue(true);
                LogUtils.i("status", "修改抽奖的公告= " + status);
            }
        });
    }


    /**
     * 加载富豪榜
     *
     * @param periodType 0:日榜，2:昨日
     */
    public void loadFdRank(int periodType) {
        // The second argument is fixed at 3, and periodType only chooses which LiveData gets the
        // reply.
        RoomRequest.loadRoomRank(periodType, 3, new RequestCallback<List<RoomLuckyRankBean>>() {
            @Override
            public void onError(ApiException e) {
                // For a periodType other than 0 or 2 the request still runs, but neither rank
                // field changes.
                if (periodType == 0) {
                    rankFdBeans.postValue(null);
                } else if (periodType == 2) {
                    rankFdYesterday.postValue(null);
                }
            }

            @Override
            public void onSuccess(List<RoomLuckyRankBean> luckyRankBeans) {
                if (periodType == 0) {
                    rankFdBeans.postValue(luckyRankBeans);
                } else if (periodType == 2) {
                    rankFdYesterday.postValue(luckyRankBeans);
                }
            }
        });
    }

    /**
     * 加载水果记录
     */
    public void loadFruitHistory(long groupId, int groupType) {
        // Asks for page 1 with 50 rows and posts into the same history field as loadHistory, so
        // when both run, observers see whichever reply arrives last.
        RoomRequest.loadFruitHistory(1, 50, groupId, groupType, new RequestCallback<BaseListBean<LuckyHistoryBean>>() {
            @Override
            public void onError(ApiException e) {
                history.postValue(null);
            }

            @Override
            public void onSuccess(BaseListBean<LuckyHistoryBean> luckyHistoryBean) {
                history.postValue(luckyHistoryBean.getList());
            }
        });
    }

    /**
     * 加载幸运记录
     */
    public void loadHistory(long groupId, int groupType) {
        // Same paging (page 1, 50 rows) and target field as loadFruitHistory, but through the
        // lucky-history request.
        RoomRequest.loadLuckyHistory(1, 50, groupId, groupType, new RequestCallback<BaseListBean<LuckyHistoryBean>>() {
            @Override
            public void onError(ApiException e) {
                history.postValue(null);
            }

            @Override
            public void onSuccess(BaseListBean<LuckyHistoryBean> luckyHistoryBean) {
                history.postValue(luckyHistoryBean.getList());
            }
        });
    }

    /**
     * 加载最新幸运记录
     */
    public void loadNewHistory(int groupType) {
        RoomRequest.loadLuckyNewHistory(groupType, new RequestCallback<List<LuckyNewHistoryBean>>() {
            @Override
            public void onError(ApiException e) {
                newHistory.postValue(null);
            }

            @Override
            public void onSuccess(List<LuckyNewHistoryBean> luckyHistoryBeans) {
                newHistory.postValue(luckyHistoryBeans);
            }
        });
    }

    /**
     * 加载奖池倍数
     */
    public void loadPool(int type) {
        // Type 0 fills pool and type 6 fills poolSenior; for example loadPool(6) leaves pool
        // untouched.
        RoomRequest.loadLuckyPool(type, new RequestCallback<RoomLuckyPoolBean>() {
            @Override
            public void onError(ApiException e) {

                if (type == 0) {
                    pool.postValue(null);
                } else if (type == 6) {
                    poolSenior.postValue(null);
                }

                // The error code is posted for every failure, whatever the type, after the
                // matching pool field is cleared.
                errorCode.postValue(e.getCode());
            }

            @Override
            public void onSuccess(RoomLuckyPoolBean luckyPoolBean) {
                if (type == 0) {
                    pool.postValue(luckyPoolBean);
                } else if (type == 6) {
                    poolSenior.postValue(luckyPoolBean);
                }
            }
        });
    }

    /**
     * 玩幸运
     */
    public void play(int num, int balance, int turntableId, long roomId, int type) {
        // All five arguments go to the server as given; type also routes the reply to results (0)
        // or resultsSenior (6).
        RoomRequest.playLucky(num, balance, turntableId, roomId, type, new RequestCallback<RoomLuckyResultBean>() {
            @Override
            public void onError(ApiException e) {
                if (type == 0) {
                    results.postValue(null);
                } else if (type == 6) {
                    resultsSenior.postValue(null);
                }

                // Only this callback checks e for null before reading its code.
                if (e != null) {
                    errorCode.postValue(e.getCode());
                }
            }

            @Override
            public void onSuccess(RoomLuckyResultBean luckyResultBeans) {
                if (type == 0) {
                    results.postValue(luckyResultBeans);
                } else if (type == 6) {
                    resultsSenior.postValue(luckyResultBeans);
                }
                // After a successful paid play, the user's nobel data is reloaded through
                // UserManager before the gift tip is raised.
                UserManager.getInstance().loadUserNobel();
                showGiftTip.postValue(true);
            }
        });
    }

    /**
     * 玩幸运（免费）
     */
    public void playFree(int num, int balance, int turntableId, long roomId, int type) {
        // A failure clears freeResults or freeResultsSenior but posts no errorCode, unlike play.
        RoomRequest.playLuckyFree(num, balance, turntableId, roomId, type, new RequestCallback<List<LuckyResultBean>>() {
            @Override
            public void onError(ApiException e) {
                if (type == 0) {
                    freeResults.postValue(null);
                } else if (type == 6) {
                    freeResultsSenior.postValue(null);
                }

            }

            @Override
            public void onSuccess(List<LuckyResultBean> luckyResultBeans) {
                if (type == 0) {
                    freeResults.postValue(luckyResultBeans);
                } else if (type == 6) {
                    freeResultsSenior.postValue(luckyResultBeans);
                }
                showGiftTip.postValue(true);
            }
        });
    }

    /***
     * 加载幸运金蛋 合成列表
     */
    public void loadGiftList() {
        // On failure only errorCode changes; giftListLiveData keeps its last list.
        RoomRequest.loadGoldenHouseGiftList(new RequestCallback<List<SynthesisGiftBean>>() {
            @Override
            public void onError(ApiException e) {
                errorCode.postValue(e.getCode());
            }

            @Override
            public void onSuccess(List<SynthesisGiftBean> blindBoxGiftBeans) {
                giftListLiveData.postValue(blindBoxGiftBeans);
            }
        });
    }

    /**
     * 开始合成
     */
    public void startSynthesisGift(int giftId, int count) {
        // On failure three things happen in order: isSyntheticSuccess becomes false, the error
        // code is posted, and a toast is shown from here rather than by an observer.
        RoomRequest.synthesisGift(giftId, count, new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {
                isSyntheticSuccess.postValue(false);
                errorCode.postValue(e.getCode());
                ToastUtils.showShort(R.string.text_synthesis_fail);
            }

            @Override
            public void onSuccess(String s) {
                isSyntheticSuccess.postValue(true);
            }
        });
    }


    /**
     * 加载排行
     */
    public void loadFxRank(int periodType) {
        // The first argument (0L) and the third (4) are fixed; periodType routes the RankBean the
        // same way loadFdRank does, 0 to rankFxBeans and 2 to rankFxYesterday.
        RoomRequest.roomRank(0L, periodType, 4, new RequestCallback<RankBean>() {
            @Override
            public void onError(ApiException e) {
                if (periodType == 0) {
                    rankFxBeans.postValue(null);
                } else if (periodType == 2) {
                    rankFxYesterday.postValue(null);
                }
            }

            @Override
            public void onSuccess(RankBean luckyRankBeans) {
                if (periodType == 0) {
                    rankFxBeans.postValue(luckyRankBeans);
                } else if (periodType == 2) {
                    rankFxYesterday.postValue(luckyRankBeans);
                }
            }
        });
    }

}
