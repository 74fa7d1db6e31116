/*
 * Keeps the signed-in user's friend list in a process-wide singleton. It holds the list in an
 * in-memory cache backed by a greenDAO table and publishes snapshots through LiveData. On
 * construction it loads the table into the cache off the main thread. requestFriendList then pages
 * friends from the server by version time, filtering, pinyin-indexing and saving each page.
 * Message 1 on a main-looper handler drives refreshFriendActiveTime, which fetches last-activity
 * times in batches of 100 and re-queues itself every two minutes while logged in. Add, delete,
 * note and intimacy changes write to the cache and the table together, and onDestroy wipes both
 * and cancels pending messages.
 */
package com.lee.module_base.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.greendao.gen.FriendInfoBeanDao;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.IMCache;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.event.FriendLevelChangeEVent;
import com.lee.module_base.api.bean.friend.FriendActiveBean;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendListbean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.exception.ErrorCodeHandler;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.SoundUtils;
import com.lee.module_base.utils.ToastUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.promeg.pinyinhelper.Pinyin;

import org.greenrobot.eventbus.EventBus;

public class FriendManager {
    /**
     * Held by addFriend and delFriend only; addFriend holds it just while issuing the request, so
     * its callback runs outside the lock.
     */
    private final Object lock = new Object();
    private final MutableLiveData<ArrayList<FriendInfoBean>> friendListLiveData = new MutableLiveData();
    private final Handler handler;
    /**
     * False while a friend-list or profile request is pending, and set true when list paging
     * reaches an empty page or a profile request returns; the constructor reads it to decide
     * whether to start the refresh timer.
     */
    public boolean isLoadEnd;
    /**
     * Paging cursor: the version time of the last friend received, sent with the next page
     * request; "0" asks from the start and is restored by onDestroy.
     */
    String tempFriendTime;
    private FriendInfoBeanDao friendInfoBeanDao;
    /**
     * Keyed by friend user id, with the capacity of 2000 set in the constructor.
     */
    private IMCache<Long, FriendInfoBean> cache;
    /**
     * Set by error code 10125 from applyFriendFindFriend and cleared only by onDestroy; while true
     * that method shows a toast and sends nothing.
     */
    private boolean addCountMax;
    /**
     * Same as addCountMax but set by error code 10127, with a different toast.
     */
    private boolean addCountMaxDay;
    /**
     * Two minutes in milliseconds, the delay between active-time refreshes.
     */
    private static final int TIME_REFRESH_FRIEND_ACTIVE_TIME_LIMIT = 120000;

    public static FriendManager getInstance() {
        return FriendManager.Inner.ourInstance;
    }

    /**
     * Fetches ids the server lists as removed and deletes each through delFriend, which also
     * clears the row, stored flags and posts an event. It then reloads online friends and queues
     * message 1 after 30 s; on error nothing is queued.
     */
    private void loadRemoveFriend() {
        FriendRequest.getRemoveFriendList(new RequestCallback<List<Long>>() {
            public void onSuccess(List<Long> data) {
                if (data != null) {
                    for (Long id : data) {
                        FriendManager.this.delFriend(id);
                    }
                }

                OnLineFriendManager.getInstance().loadData();
                FriendManager.this.handler.sendEmptyMessageDelayed(1, 30000L);
            }

            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Requests last-activity times for every cached friend and then re-queues itself. The early
     * return on a repeated call within the double-click window queues no further message.
     */
    private void refreshFriendActiveTime() {
        if (CheckUtils.isFastDoubleClick()) {
            return;
        }
        List<List<String>> list = null;
        try {
            // If building the batches throws, list stays null and the else branch below queues
            // message 1 with no delay, retrying at once. An empty cache gives an empty list, not
            // null, so that case waits the full two minutes.
            list = createList(cache.toList(), 100);
        } catch (Exception ex) {
        }
        if (list != null) {
            for (List<String> reList : list) {
                // One request per batch of up to 100 ids. Each response updates the cached bean in
                // place; friends removed from the cache meanwhile are skipped because cache.get
                // returns null.
                FriendRequest.getFriendLastActivityTime(reList, new RequestCallback<List<FriendActiveBean>>() {
                    @Override
                    public void onSuccess(List<FriendActiveBean> data) {
                        if (data == null) {
                            return;
                        }
                        if (cache.toList() == null) {
                            return;
                        }
                        for (FriendActiveBean activeBean : data) {
                            FriendInfoBean bean = cache.get(activeBean.friendUserId);
                            if (bean != null) {
                                bean.setLastUpdateTime(activeBean.lastUpdateTime);
                                cache.put(bean.getFriendUserId(), bean);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }
            // Re-queued right after the requests are sent, without waiting for their responses.
            if (UserManager.getInstance().isLogin()) {
                handler.sendEmptyMessageDelayed(1, TIME_REFRESH_FRIEND_ACTIVE_TIME_LIMIT);
            }
        } else {
            if (UserManager.getInstance().isLogin()) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Splits the friends' user ids, as strings, into consecutive batches of at most size. Example:
     * 250 friends with size 100 gives arrSize 3, with indices 0–99, 100–199 and 200–249, the last
     * batch holding 50. An empty list gives no batches.
     */
    private static List<List<String>> createList(List<FriendInfoBean> targe, int size) {
        List<List<String>> listArr = new ArrayList<List<String>>();//创建集合嵌套
        //获取被拆分的数组个数
        int arrSize = targe.size() % size == 0 ? targe.size() / size : targe.size() / size + 1;
        for (int i = 0; i < arrSize; i++) {
            List<String> sub = new ArrayList<>();//把指定索引数据放入到list中
            for (int k = i * size; k <= size * (i + 1) - 1; k++) {
                // Guards the last, partial batch so k never passes the end of the list.
                if (k <= targe.size() - 1) {
                    sub.add(targe.get(k).getFriendUserId() + "");
                }
            }
            listArr.add(sub);
        }
        return listArr;
    }

    /**
     * Writes the whole page in one transaction; rows with the same key are replaced.
     */
    private void saveFriendToDB(List<FriendInfoBean> list) {
        if (null != friendInfoBeanDao) {
            friendInfoBeanDao.insertOrReplaceInTx(list);
        }
    }

    /**
     * The blacklist filter runs before caching, so blacklisted entries never reach the cache or
     * the LiveData. The caller saves the filtered page to the DB.
     */
    private void setFriendList(List<FriendInfoBean> list) {
        // An empty or null page returns before anything is cached or posted.
        if (list == null || list.size() == 0) return;
        list = UserBlackManager.getInstance().filterBlackList(list);
        for (FriendInfoBean bean : list) {
            cache.put(bean.getFriendUserId(), bean);
            // The index letter comes from the remark when set, otherwise from the name.
            String name = bean.getRemarks();
            if (TextUtils.isEmpty(name)) {
                name = bean.getName();
            }
            try {
                // Takes the first character of the first hyphen-separated part and uppercases it.
                // If conversion gives "li-ming", the part is "li" and the index is "L"; a leading
                // digit or symbol gives "#". An empty or null name throws inside the try and also
                // gets "#".
                String format = Pinyin.toPinyin(name, "-");
                String pinyin = format.split("-")[0].substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(pinyin)) {
                    bean.setPinYinIndex(pinyin);
                } else {
                    bean.setPinYinIndex("#");
                }
            } catch (Exception e) {
                bean.setPinYinIndex("#");
            }
        }

        LogUtils.e("-------------------------------", "setFriendList");
        // postValue can be called from any thread; if several posts happen before the main thread
        // runs, observers see only the last snapshot.
        friendListLiveData.postValue(cache.toList());
    }

    /**
     * Fetches the user's profile and converts it into a friend entry, then caches it, stores it
     * and posts the list. A converted id of 0 returns before the pending apply is deleted. A null
     * conversion caches nothing but still deletes the apply.
     */
    public void addFriend(final long friendId) {
        synchronized (lock) {
            isLoadEnd = false;
            UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
                @Override
                public void onSuccess(UserProfileBean data) {
                    isLoadEnd = true;
                    FriendInfoBean friendInfoBean = FriendInfoBean.conversionBean(data);
                    if (friendInfoBean != null) {
                        if (friendInfoBean.getFriendUserId() == 0) {
                            return;
                        }
                        cache.put(friendInfoBean.getFriendUserId(), friendInfoBean);
                        friendInfoBeanDao.insertOrReplace(friendInfoBean);
                        LogUtils.e("-------------------------------", "addFriend  ");
                        friendListLiveData.postValue(cache.toList());
                    }
                    FriendApplyManager.getInstance().deleteApply(friendId);
                }

                @Override
                public void onError(ApiException e) {
                    LogUtils.e("user_profile", e.getMessage());
                    isLoadEnd = true;
                }
            }, friendId + "");
        }
    }//addFriend


    /**
     * Same flow as addFriend but without taking the lock, and its error path does not log;
     * upFriendData uses it for profiles not yet in the list.
     */
    public void addFriendNotInsertMessage(final long friendId) {
        isLoadEnd = false;
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                isLoadEnd = true;
                FriendInfoBean friendInfoBean = FriendInfoBean.conversionBean(data);
                if (friendInfoBean != null) {
                    if (friendInfoBean.getFriendUserId() == 0) {
                        return;
                    }
                    cache.put(friendInfoBean.getFriendUserId(), friendInfoBean);
                    friendInfoBeanDao.insertOrReplace(friendInfoBean);
                    LogUtils.e("-------------------------------", "addFriendNotInsertMessage  ");
                    friendListLiveData.postValue(cache.toList());
                }
                FriendApplyManager.getInstance().deleteApply(friendId);
            }

            @Override
            public void onError(ApiException e) {
                isLoadEnd = true;
            }
        }, friendId + "");
    }


    /**
     * Sends a friend request with second argument "0", playing the sound before the result is
     * known. The server error code goes to ErrorCodeHandler before the caller's callback.
     */
    public void applyFriend(long friendId, final RequestCallback<String> callback) {
        SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
        FriendRequest.addFriend(friendId + "", "0", new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    // Stores the per-user "sayhi" flag only when a callback was given. delFriend
                    // later writes false under the same key.
                    SPUtils.getInstance().put(UserManager.getInstance().getUserId() + friendId + "sayhi", true);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ErrorCodeHandler.handleFriendErrorCode(e.getCode());
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    /**
     * Like applyFriend but sends "1". It refuses locally once either limit flag is set, and an
     * error with code 10125 or 10127 sets the matching flag.
     */
    public void applyFriendFindFriend(long friendId, final RequestCallback<String> callback) {
        if (addCountMax) {
            ToastUtils.showShort(R.string.friend_is_max);
            return;
        }
        if (addCountMaxDay) {
            ToastUtils.showShort(R.string.today_add_friend_is_max);
            return;
        }
        SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
        FriendRequest.addFriend(friendId + "", "1", new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ErrorCodeHandler.handleFriendErrorCode(e.getCode());
                if (10125 == e.getCode()) {
                    addCountMax = true;
                } else if (10127 == e.getCode()) {
                    addCountMaxDay = true;
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Removes the friend from the cache and posts the new list, then deletes the table row. It
     * also broadcasts a DeleteFriendEvent and resets that friend's stored "msg" count to 0 and
     * "sayhi" flag to false.
     */
    public void delFriend(long friendId) {
        synchronized (lock) {
            FriendInfoBean bean = new FriendInfoBean();
            bean.setFriendUserId(friendId);
            cache.remove(friendId);
            LogUtils.e("-------------------------------", "delFriend  ");
            friendListLiveData.postValue(cache.toList());
            if (null != friendInfoBeanDao) {
                friendInfoBeanDao.deleteByKey(friendId);
            }
            EventBus.getDefault().post(new DeleteFriendEvent(friendId));
            SPUtils.getInstance().put(UserManager.getInstance().getUserId() + friendId + "msg", 0);
            SPUtils.getInstance().put(UserManager.getInstance().getUserId() + friendId + "sayhi", false);
        }
    }


    /**
     * Returns null for the current user's own id. It checks the cache first and then the table; a
     * table hit is returned without being put into the cache.
     */
    public FriendInfoBean findFriend(long friendId) {
        if (KtUtils.isMe(friendId + "")) {
            return null;
        }
        if (null != cache) {
            FriendInfoBean friendInfoBean = cache.get(friendId);
            if (friendInfoBean != null) {
                return friendInfoBean;
            }
        }
        if (null != friendInfoBeanDao) {
            return friendInfoBeanDao.load(friendId);
        }
        return null;
    }

    /**
     * String form of the lookup without the own-id check; a null or non-numeric id makes
     * Long.valueOf throw, and the catch returns null.
     */
    public FriendInfoBean findFriend(String friendId) {
        try {
            long id = Long.valueOf(friendId);
            if (null != cache) {
                FriendInfoBean friendInfoBean = cache.get(id);
                if (friendInfoBean != null) {
                    return friendInfoBean;
                }
            }
            if (null != friendInfoBeanDao) {
                return friendInfoBeanDao.load(id);
            }
        } catch (Exception e) {
        }
        return null;
    }


    public List<FriendInfoBean> getAllFriendList() {
        return cache.toList();
    }

    /**
     * Sorts the list returned by cache.toList in place with the pinyin comparator.
     */
    public List<FriendInfoBean> getAllFriendListSortPinYin() {
        ArrayList<FriendInfoBean> list = cache.toList();
        Collections.sort(list, new FriendInfoBean.PinyinComparator());
        return list;
    }

    /**
     * Same as above but ordered by CompareByActiveTime.
     */
    public List<FriendInfoBean> getAllFriendListSortActiveTime() {
        ArrayList<FriendInfoBean> list = cache.toList();
        Collections.sort(list, new FriendInfoBean.CompareByActiveTime());
        return list;
    }

    public MutableLiveData<ArrayList<FriendInfoBean>> getFriendListLiveData() {
        return friendListLiveData;
    }


    /**
     * Cache first, then the table; true if either holds the id.
     */
    public boolean isFriend(long userId) {
        FriendInfoBean friendInfoBean = cache.get(userId);
        if (friendInfoBean != null) {
            return true;
        }
        FriendInfoBean bean = friendInfoBeanDao.load(userId);
        if (bean == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called on logout or teardown: deletes every stored friend and clears both limit flags and
     * the cache. It resets the cursor so the next requestFriendList downloads everything, and
     * cancels queued refreshes. It does not reset isLoadEnd or post an empty list.
     */
    public void onDestroy() {
        if (null != friendInfoBeanDao) {
            friendInfoBeanDao.deleteAll();
        }
        addCountMax = false;
        addCountMaxDay = false;
        cache.clear();
        tempFriendTime = "0";
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Pages through the friend list by calling itself after each non-empty page, using the last
     * entry's version time as the next cursor. Example: a page ending at version time 5000 leads
     * to a request with "5000". An empty page ends paging, sets isLoadEnd and starts the
     * active-time refresh. A null data.data or an error stops paging with isLoadEnd still false.
     */
    public void requestFriendList() {
        LogUtils.d("FriendManager", "requestFriendList");
        isLoadEnd = false;
        FriendRequest.getFriendListByTime1(tempFriendTime, new RequestCallback<BaseBean<FriendListbean>>() {
            @Override
            public void onSuccess(BaseBean<FriendListbean> data) {
                if (data.data != null) {
                    FriendListbean friendListbean = data.data;
                    List<FriendInfoBean> list = friendListbean.getList();
                    if (list == null || list.isEmpty()) {
                        isLoadEnd = true;
                        refreshFriendActiveTime();
                        return;
                    }
                    setFriendList(list);
                    // Filtered again here because the filtered list inside setFriendList is a
                    // local reassignment and does not reach this list.
                    saveFriendToDB(UserBlackManager.getInstance().filterBlackList(list));
                    // Uses the unfiltered page so the cursor still advances when its last entry
                    // was blacklisted.
                    tempFriendTime = list.get(list.size() - 1).getVersionTime() + "";
                    requestFriendList();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i("requestFriendList====code===" + e.getCode());
            }
        });
    }


    /**
     * After the server accepts the note, it updates the remark on the known friend, recomputes its
     * index letter and writes it to the table. No new list is posted here. If the friend is not
     * found, addFriend fetches the whole profile instead. The caller's success callback runs in
     * both cases.
     */
    public void setNote(final long friendId, final String note, final RequestCallback<String> callback) {
        FriendRequest.setNote(friendId, note, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                FriendInfoBean bean = findFriend(friendId);
                if (bean != null) {
                    bean.setRemarks(note);
                    String name = bean.getRemarks();
                    if (TextUtils.isEmpty(name)) {
                        name = bean.getName();
                    }
                    try {
                        String format = Pinyin.toPinyin(name, "-");
                        String pinyin = format.split("-")[0].substring(0, 1).toUpperCase();
                        if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(pinyin)) {
                            bean.setPinYinIndex(pinyin);
                        } else {
                            bean.setPinYinIndex("#");
                        }
                    } catch (Exception e) {
                        bean.setPinYinIndex("#");
                    }
                    friendInfoBeanDao.insertOrReplace(bean);
                } else {
                    addFriend(friendId);
                }

                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Only raises intimacy: an update not greater than the stored value is ignored. Example:
     * stored intimacy 30 at level 2 updated to 45 at level 3 saves, posts the list and sends the
     * event; 45 at level 2 saves and sends the event without posting. A null stored level never
     * counts as a level-up.
     */
    public void upDataIntimacy(int intimacyVakue, int levelLabel, long fUserId) {
        FriendInfoBean bean = findFriend(fUserId);
        if (bean != null && bean.getIntimacy() < intimacyVakue) {
            // compare against the level held before the update
            Integer oldLevel = bean.getLevel();
            boolean levelUp = oldLevel != null && oldLevel < levelLabel;
            bean.setIntimacy(intimacyVakue);
            bean.setLevel(levelLabel);
            cache.put(bean.getFriendUserId(), bean);
            friendInfoBeanDao.insertOrReplace(bean);
            if (levelUp) {
                LogUtils.e("-------------------------------", "upDataIntimacy  ");
                friendListLiveData.postValue(cache.toList());
            }
            EventBus.getDefault().post(new FriendLevelChangeEVent(bean));
        }
    }

    /**
     * Ignores profiles with no user, no data or user id 0. For a known friend it copies the
     * profile fields onto the entry, saves it and posts the list. Rich/charm, level and noble
     * values are only overwritten when present. An unknown id goes to addFriendNotInsertMessage to
     * fetch and add it.
     */
    public void upFriendData(UserProfileBean item) {
        if (null == item.getUser()) {
            return;
        }
        if (null == item.getUser().getData()) {
            return;
        }
        if (item.getUser().getData().getUserId() == 0) {
            return;
        }
        UserProfileBean.UserBean.DataBeanXXXX beanxxxx = item.getUser().getData();
        FriendInfoBean friendInfoBean = findFriend(item.getUser().getData().getUserId());
        if (null != friendInfoBean) {
            friendInfoBean.setNickName(beanxxxx.getNickName());
            friendInfoBean.setLastUpdateTime(beanxxxx.getActiveTime());
            friendInfoBean.setHeadPicUrl(beanxxxx.getHeadPicUrl());
            friendInfoBean.setSurfing(String.valueOf(beanxxxx.getSurfing()));
            friendInfoBean.setBirthday(beanxxxx.getBirthday());
            friendInfoBean.setLastUpdateTime(beanxxxx.getActiveTime());
            friendInfoBean.setUserType(beanxxxx.getUserType());
            friendInfoBean.setUserCountry(beanxxxx.getUserCountry());
            friendInfoBean.setSex(beanxxxx.getSex());
            RichAndCharmBean bean = RichAndCharmBean.getBean(item);
            if (null != bean) {
                friendInfoBean.setRichesAndCharm(bean);
            }
            friendInfoBean.setSex(beanxxxx.getSex());
            friendInfoBean.setDressBean(beanxxxx.dressUpBean);

            UserProfileBean.UserLevel userLevel = item.userLevel;
            if (null != userLevel && null != userLevel.getData()) {
                friendInfoBean.setLevelInfoBean(userLevel.getData());
            }
            UserProfileBean.UserNoble userNoble = item.userNoble;
            if (null != userNoble && null != userNoble.getData()) {
                friendInfoBean.setNobleType(userNoble.getData().getNobleType());
            }
            cache.put(beanxxxx.getUserId(), friendInfoBean);
            friendInfoBeanDao.insertOrReplace(friendInfoBean);

            LogUtils.e("-------------------------------", "upFriendData  oldFriend != null");
            friendListLiveData.postValue(cache.toList());
        } else {
            addFriendNotInsertMessage(item.getUser().getData().getUserId());
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches Inner, and class
     * initialisation runs only once.
     */
    static class Inner {
        static final FriendManager ourInstance = new FriendManager();
    }

    /**
     * Runs once through the holder. Stored rows load on the io scheduler and are merged into the
     * cache on the main thread; a row replaces any cache entry with the same id.
     */
    private FriendManager() {
        handler = new FriendManager.MyHandler(this);
        isLoadEnd = false;
        tempFriendTime = "0";
        addCountMax = false;
        addCountMaxDay = false;
        cache = new IMCache<Long, FriendInfoBean>(2000);
        friendInfoBeanDao = DBManager.getInstance().getDaoSession().getFriendInfoBeanDao();

        Observable.<List<FriendInfoBean>>create(emitter -> {
            List<FriendInfoBean> list = friendInfoBeanDao.loadAll();
            if (null != list) {
                emitter.onNext(list);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> {
            for (FriendInfoBean bean : list) {
                cache.put(bean.getFriendUserId(), bean);
            }
            // Drops any queued refresh. A new one is queued only if list paging has already ended;
            // otherwise requestFriendList starts the refresh when it reaches its empty page.
            handler.removeMessages(1);
            if (isLoadEnd) {
                handler.sendEmptyMessageDelayed(1, TIME_REFRESH_FRIEND_ACTIVE_TIME_LIMIT);
            }
        });
    }

    /**
     * Holds the manager weakly and runs on the main looper. Every message, whatever its what
     * value, triggers refreshFriendActiveTime.
     */
    private static class MyHandler extends Handler {
        WeakReference<FriendManager> mManager;

        public MyHandler(FriendManager trPullVideoManager) {
            super(Looper.getMainLooper());
            mManager = new WeakReference<FriendManager>(trPullVideoManager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (null != mManager) {
                FriendManager myManager = mManager.get();
                if (null != myManager) {
                    myManager.refreshFriendActiveTime();
                }
            }
        }
    }

}
