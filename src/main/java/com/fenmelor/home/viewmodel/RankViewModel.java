/*
 * Backs ranking and prize screens. Each public loader posts 1 to the inherited loadState, calls
 * one RoomRequest endpoint, and posts 2 once the request succeeds or fails. Ranking results are
 * routed by a slot argument into a Primary field (slot 0) or a Secondary field (slot 1), and any
 * other slot discards the result. Prize loaders pass their response through filterPrizeAwards,
 * which strips awards in place, and then publish either the first prize or the whole list.
 * Requests are neither cancelled nor serialized, so concurrent calls that write the same field
 * resolve to whichever callback posts last.
 */
package com.fenmelor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RankCpBean;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.Iterator;
import java.util.List;

public class RankViewModel extends BaseViewModel {
    /**
     * Throughout this class, each Primary field holds the result for slot 0 and each Secondary
     * field holds the result for slot 1.
     */
    public MutableLiveData<RankBean> roomRankPrimary = new MutableLiveData<>();
    public MutableLiveData<RankBean> roomRankSecondary = new MutableLiveData<>();
    /**
     * This pair is written by both loadKingRank and loadKingRankCp, so a screen using both sees
     * whichever response arrived last.
     */
    public MutableLiveData<List<RanksBean>> kingCpRankPrimary = new MutableLiveData<>();
    public MutableLiveData<List<RanksBean>> kingCpRankSecondary = new MutableLiveData<>();
    public MutableLiveData<RankCpBean> cpRankPrimary = new MutableLiveData<>();
    public MutableLiveData<RankCpBean> cpRankSecondary = new MutableLiveData<>();
    public MutableLiveData<RankRoomBean> roomRewardRankPrimary = new MutableLiveData<>();
    public MutableLiveData<RankRoomBean> roomRewardRankSecondary = new MutableLiveData<>();
    public MutableLiveData<List<RankRoomBean.RanksBean>> roomRewardKingPrimary = new MutableLiveData<>();
    public MutableLiveData<List<RankRoomBean.RanksBean>> roomRewardKingSecondary = new MutableLiveData<>();

    /**
     * Each of these prize fields holds a single RanksPrizeBean taken from the head of its response
     * list. The cp fields below are the exception and hold the whole list.
     */
    public MutableLiveData<RanksPrizeBean> richDayPrize = new MutableLiveData<>();
    public MutableLiveData<RanksPrizeBean> richWeekPrize = new MutableLiveData<>();
    public MutableLiveData<RanksPrizeBean> charmDayPrize = new MutableLiveData<>();
    public MutableLiveData<RanksPrizeBean> charmWeekPrize = new MutableLiveData<>();

    public MutableLiveData<List<RanksPrizeBean>> cpDayPrizes = new MutableLiveData<>();
    public MutableLiveData<List<RanksPrizeBean>> cpWeekPrizes = new MutableLiveData<>();
    public MutableLiveData<RanksPrizeBean> roomDayPrize = new MutableLiveData<>();
    public MutableLiveData<RanksPrizeBean> roomWeekPrize = new MutableLiveData<>();

    public RankViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Edits the prizes of the given list in place and returns that same list object rather than a
     * copy, so anyone holding the list sees the removals. Null prizes, and prizes whose award list
     * is null or empty, are skipped untouched.
     */
    private List<RanksPrizeBean> filterPrizeAwards(List<RanksPrizeBean> prizesForCharm) {
        for (RanksPrizeBean prize : prizesForCharm) {
            if (prize != null) {
                List<RanksPrizeBean.AwardBeansBean> awardBeans = prize.getAwardBeans();
                if (awardBeans != null && awardBeans.size() > 0) {
                    // Removal goes through the iterator because removing from awardBeans inside a
                    // for-each loop would throw ConcurrentModificationException. The award list
                    // must therefore support removal. For example, awards of types [3, 14, 5]
                    // become [3, 5].
                    Iterator<RanksPrizeBean.AwardBeansBean> iterator = awardBeans.iterator();
                    while (iterator.hasNext()) {
                        RanksPrizeBean.AwardBeansBean next = iterator.next();
                        int type = next.getType();
                        if (type == 14) {
                            // awards of type 14 are not shown
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return prizesForCharm;
    }

    /**
     * 加载房间送出奖励排行
     */
    public void loadRoomRewardRank(final int slot, int type) {
        // loadState goes to 1 before the request and back to 2 in both callbacks. Because LiveData
        // dispatches only the latest of several quick postValue calls, an observer is not
        // guaranteed to see the 1.
        loadState.postValue(1);
        RoomRequest.loadRoomRewardRank(slot, type, new RequestCallback<RankRoomBean>() {
            @Override
            public void onSuccess(RankRoomBean data) {
                // Only slots 0 and 1 are stored. For example, slot 2 still completes the request
                // and resets loadState, but its data is dropped.
                if (slot == 0) {
                    roomRewardRankPrimary.postValue(data);
                } else if (slot == 1) {
                    roomRewardRankSecondary.postValue(data);
                }
                loadState.postValue(2);
            }

            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间全国奖励排行列表
     */
    public void loadRoomRewardRankKing(int type, int slot, int period) {
        loadState.postValue(1);
        // The arguments are passed as type, slot, period, unlike loadRoomRewardRank, which takes
        // slot first.
        RoomRequest.loadRoomRewardRankKing(type, slot, period, new RequestCallback<BaseListBean<RankRoomBean.RanksBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<RankRoomBean.RanksBean> ranksBeanBaseListBean) {
                // The list is posted without the null or empty check that the prize loaders apply.
                List<RankRoomBean.RanksBean> ranksBeans = ranksBeanBaseListBean.getList();
                if (slot == 0) {
                    roomRewardKingPrimary.postValue(ranksBeans);
                } else if (slot == 1) {
                    roomRewardKingSecondary.postValue(ranksBeans);
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间全国排行列表
     */
    public void loadKingRank(int type, final int slot, int period) {
        loadState.postValue(1);
        RoomRequest.loadKingRank(type, slot, period, new RequestCallback<BaseListBean<RanksBean>>() {
            @Override
            public void onSuccess(BaseListBean<RanksBean> data) {
                List<RanksBean> list = data.getList();
                // Only the first entry receives period as its rank type. A null or empty list
                // skips the stamp but is still posted to the slot.
                if (list != null && list.size() > 0) {
                    list.get(0).setRankType(period);
                }
                if (slot == 0) {
                    kingCpRankPrimary.postValue(list);
                } else if (slot == 1) {
                    kingCpRankSecondary.postValue(list);
                }
                loadState.postValue(2);
            }

            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间全国cp排行列表
     */
    public void loadKingRankCp(int type, final int slot, int period) {
        loadState.postValue(1);
        RoomRequest.loadKingRankCP(type, slot, period, new RequestCallback<BaseListBean<RanksBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<RanksBean> ranksBeanBaseListBean) {
                // Unlike loadKingRank, this path stamps no rank type on the entries before
                // posting.
                List<RanksBean> ranksBeans = ranksBeanBaseListBean.getList();
                if (slot == 0) {
                    kingCpRankPrimary.postValue(ranksBeans);
                } else if (slot == 1) {
                    kingCpRankSecondary.postValue(ranksBeans);
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间排行
     */
    public void loadRoomRank(long userId, final int slot, final int type) {
        loadState.postValue(1);
        // Both branches send identical arguments to roomRank and differ only in how they handle
        // the result. With userId 0, the result is stamped with type and routed by slot; with any
        // other userId, it is written unstamped.
        if (userId == 0) {
            RoomRequest.roomRank(userId, slot, type, new RequestCallback<RankBean>() {
                @Override
                public void onError(ApiException ex) {
                    loadState.postValue(2);
                }

                @Override
                public void onSuccess(RankBean data) {
                    data.setRankType(type);
                    if (slot == 0) {
                        roomRankPrimary.postValue(data);
                    } else if (slot == 1) {
                        roomRankSecondary.postValue(data);
                    }
                    loadState.postValue(2);
                }
            });
        } else {
            RoomRequest.roomRank(userId, slot, type, new RequestCallback<RankBean>() {
                @Override
                public void onError(ApiException ex) {
                    loadState.postValue(2);
                }

                @Override
                public void onSuccess(RankBean data) {
                    // roomRankPrimary is overwritten here regardless of slot, so a slot 1 request
                    // with a nonzero userId replaces the slot 0 ranking.
                    roomRankPrimary.postValue(data);
                    loadState.postValue(2);
                }
            });
        }
    }

    /**
     * 加载日魅力值排行
     */
    public void loadCharmDayPrize() {
        loadState.postValue(1);
        RoomRequest.loadCharmDayPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                // A null or empty response posts nothing, so charmDayPrize keeps its previous
                // value. Filtering touches every entry, but only the first filtered prize is
                // published.
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    charmDayPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载周魅力值排行
     */
    public void loadCharmWeekPrize() {
        loadState.postValue(1);
        RoomRequest.loadCharmWeekPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    charmWeekPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间日奖励排行
     */
    public void loadRoomDayPrize() {
        loadState.postValue(1);
        RoomRequest.loadRoomDayPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    // This follows the same pattern as the charm loaders: the whole list is
                    // filtered and only element 0 is published.
                    roomDayPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载房间周奖励排行
     */
    public void loadRoomWeekPrize() {
        loadState.postValue(1);
        RoomRequest.loadRoomWeekPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    roomWeekPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载日财富值排行
     */
    public void loadRichDayPrize() {
        loadState.postValue(1);
        RoomRequest.loadRichDayPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    // The posted prize is an element of the mutated response list, so its award
                    // list already lacks the removed entries.
                    richDayPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载周财富值排行
     */
    public void loadRichWeekPrize() {
        loadState.postValue(1);
        RoomRequest.loadRichWeekPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    richWeekPrize.postValue(data.get(0));
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载CP日奖励排行
     */
    public void loadCpDayPrize() {
        loadState.postValue(1);
        RoomRequest.loadCpDayPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    // CP prizes publish the entire filtered list rather than its first element,
                    // which matches the list type of cpDayPrizes.
                    cpDayPrizes.postValue(data);
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载CP周奖励排行
     */
    public void loadCpWeekPrize() {
        loadState.postValue(1);
        RoomRequest.loadCpWeekPrize(new RequestCallback<List<RanksPrizeBean>>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(List<RanksPrizeBean> data) {
                if (data != null && data.size() > 0) {
                    data = filterPrizeAwards(data);
                    // A null or empty response leaves cpWeekPrizes unchanged, because only a
                    // success with data posts.
                    cpWeekPrizes.postValue(data);
                }
                loadState.postValue(2);
            }
        });
    }

    /**
     * 加载Cp排行列表
     */
    public void loadCpRank(final int slot, int type) {
        loadState.postValue(1);
        RoomRequest.loadCpRank(slot, type, new RequestCallback<RankCpBean>() {
            @Override
            public void onError(ApiException ex) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(RankCpBean data) {
                // As with the other slot-based loaders, slots other than 0 and 1 drop the result
                // but still reset loadState to 2.
                if (slot == 0) {
                    cpRankPrimary.postValue(data);
                } else if (slot == 1) {
                    cpRankSecondary.postValue(data);
                }
                loadState.postValue(2);
            }
        });
    }
}
