/*
 * Polls which friends are currently in a room and publishes the results through LiveData from one
 * shared instance. load splits the friend list into batches of user ids and sends one request per
 * batch. It merges the replies into roomOnlineBeans and posts the merged list once every batch has
 * answered or failed. loadData starts a repeating timer whose ticks call loadCount, which posts a
 * summary bean to onLineLiveData. destroy cancels that timer and empties the merged list.
 */
package com.lee.module_base.base.manager;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendOnlineBean;
import com.lee.module_base.api.bean.room.OnlineBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.RxTimer;

import java.util.ArrayList;
import java.util.List;

public class OnLineFriendManager {
    private List<FriendOnlineBean> roomOnlineBeans = new ArrayList<>();
    public MutableLiveData<List<FriendOnlineBean>> liveData = new MutableLiveData<>();

    /**
     * Number of replies received in the current load round; reset to 0 after the round's result is
     * posted.
     */
    private int count = 0;

    public MutableLiveData<OnlineBean> onLineLiveData = new MutableLiveData<>();

    private RxTimer rxTimer = new RxTimer();

    private static OnLineFriendManager manager = new OnLineFriendManager();

    private OnLineFriendManager() {

    }

    /**
     * Splits friendList into consecutive slices of itemNum entries, keeping only non-null friends
     * whose last update time is positive and dropping slices that end up empty. E.g. 120 friends
     * with itemNum 50 give slices over indexes 0-49, 50-99 and 100-119; if the second slice had no
     * qualifying friend, only 2 lists are returned.
     */
    private static List<List<String>> createList(List<FriendInfoBean> friendList, int itemNum) {
        List<List<String>> lists = new ArrayList<>();
        // Ceiling division: 120 / 50 is 2 with a remainder, so 3 slices.
        int number = (friendList.size() % itemNum == 0) ? (friendList.size() / itemNum) : (friendList.size() / itemNum + 1);
        for (int i = 0; i < number; i++) {
            List<String> batch = new ArrayList<>();
            for (int j = i * itemNum; j <= itemNum * (i + 1) - 1; j++) {
                if (j > friendList.size() - 1) {
                    break;
                } else {
                    FriendInfoBean friendInfoBean = friendList.get(j);
                    if (friendInfoBean != null && friendInfoBean.getLastUpdateTime() > 0) {
                        batch.add(friendInfoBean.getFriendUserId() + "");
                    }
                }
            }
            if (batch.size() > 0) {
                lists.add(batch);
            }
        }
        return lists;
    }

    public static OnLineFriendManager getInstance() {
        return manager;
    }

    public void destroy() {
        if (rxTimer != null) {
            rxTimer.cancel();
        }

        roomOnlineBeans.clear();
    }

    public List<FriendOnlineBean> getRoomOnlineBeans() {
        return roomOnlineBeans;
    }

    /**
     * Does nothing when logged out. If no friend qualifies, lists is empty, no request is sent,
     * and liveData is not posted for this round.
     */
    public void load() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        roomOnlineBeans.clear();
        final List<List<String>> lists = createList(FriendManager.getInstance().getAllFriendListSortActiveTime(), 50);

        for (int i = 0; i < lists.size(); i++) {
            List<String> strings = lists.get(i);
            if (strings.size() >= 200) {
                strings = strings.subList(0, 199);
            }
            FriendRequest.getFriendInRoomList(strings, new RequestCallback<List<FriendOnlineBean>>() {
                @Override
                public void onSuccess(List<FriendOnlineBean> beans) {
                    // count tracks batch replies across the round. The first reply
                    // clears the list, and the result is posted only once lists.size() replies
                    // have arrived. onError also counts its batch.
                    if (count == 0) {
                        roomOnlineBeans.clear();
                    }

                    if (beans != null) {
                        for (FriendOnlineBean friendOnlineBean : beans) {
                            // Duplicates across batches are skipped through contains, i.e.
                            // FriendOnlineBean.equals.
                            if (!roomOnlineBeans.contains(friendOnlineBean)) {
                                roomOnlineBeans.add(friendOnlineBean);
                            }
                        }
                    }
                    count = count + 1;
                    if (count >= lists.size()) {
                        liveData.postValue(roomOnlineBeans);
                        count = 0;
                    }

                }

                @Override
                public void onError(ApiException e) {
                    // A failed batch still counts toward the round, so the round can complete and
                    // post what the other batches returned.
                    count = count + 1;
                    if (count >= lists.size()) {
                        liveData.postValue(roomOnlineBeans);
                        count = 0;
                    }
                }
            });

        }

    }

    public void loadCount() {
        FriendRequest.getFriendInRoom(new RequestCallback<OnlineBean>() {
            @Override
            public void onSuccess(OnlineBean bean) {
                // Null replies and errors leave the previous value in onLineLiveData.
                if (bean != null) {
                    onLineLiveData.postValue(bean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void loadData() {
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }

        // Cancelling first makes repeated calls restart the schedule rather than add a second one.
        rxTimer.cancel();

        rxTimer.interval(5000, 60000, l -> loadCount());
    }
}
