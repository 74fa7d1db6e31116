/*
 * Keeps the current user's blocked ids in one in-memory set behind a lazily created singleton.
 * refreshData and setBlackList replace the whole set, the add and remove methods change single
 * ids, and isBlack and filterBlackList read it. Every access holds the set's own lock, so a
 * replacement is never seen half done.
 */
package com.lee.module_base.base.manager;

import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendListbean;
import com.lee.module_base.api.bean.user.BlackInfoBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The current user's blacklist: ids loaded from the server after login and kept up to date as users
 * are blocked and unblocked. filterBlackList keeps blocked users out of the friend list.
 */
public class UserBlackManager {

    private static final String TAG = "UserBlackManager";
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile UserBlackManager instance;

    /**
     * Guarded by its own monitor: every read and write below synchronizes on it.
     */
    private final Set<Long> blackIds = new HashSet<>();

    private UserBlackManager() {
    }

    public static UserBlackManager getInstance() {
        if (instance == null) {
            synchronized (UserBlackManager.class) {
                if (instance == null) instance = new UserBlackManager();
            }
        }
        return instance;
    }

    /**
     * Reloads the blacklist from the server.
     */
    public void refreshData() {
        FriendRequest.getBlackList(new RequestCallback<FriendListbean>() {
            @Override
            public void onSuccess(FriendListbean data) {
                synchronized (blackIds) {
                    // Cleared even when data or its list is null, so a successful answer without a
                    // list empties the blacklist.
                    blackIds.clear();
                    if (data != null && data.getList() != null) {
                        for (FriendInfoBean bean : data.getList()) {
                            blackIds.add(bean.getFriendUserId());
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the previous set stays as it was; only the error code is logged.
                LogUtils.eTag(TAG, "refreshData failed: " + (e == null ? "" : e.getCode()));
            }
        });
    }

    /**
     * Replaces the blacklist with a page loaded by the blacklist screen.
     */
    public void setBlackList(List<BlackInfoBean> list) {
        synchronized (blackIds) {
            blackIds.clear();
            // A null list leaves the set empty, because the clear above has already run.
            if (list == null) return;
            for (BlackInfoBean bean : list) {
                // Ids arrive as strings here. Text that does not parse as a long, such as "abc",
                // is dropped, while " 42 " becomes 42.
                Long id = parseId(bean.getUserId());
                if (id != null) blackIds.add(id);
            }
        }
    }

    /**
     * Called after the server accepted the block.
     */
    public void addUserToMyBlack(long userId) {
        synchronized (blackIds) {
            blackIds.add(userId);
        }
    }

    public void addUserToMyBlack(String userId) {
        Long id = parseId(userId);
        if (id != null) addUserToMyBlack(id.longValue());
    }

    public void removeUserByMyBlack(long userId) {
        synchronized (blackIds) {
            blackIds.remove(userId);
        }
    }

    public void removeUserByMyBlack(String userId) {
        Long id = parseId(userId);
        if (id != null) removeUserByMyBlack(id.longValue());
    }

    public boolean isBlack(long userId) {
        synchronized (blackIds) {
            return blackIds.contains(userId);
        }
    }

    /**
     * The given friends without the blocked ones.
     */
    public List<FriendInfoBean> filterBlackList(List<FriendInfoBean> list) {
        // Null in gives null out. Otherwise the result is a new list, so the caller's list is left
        // unchanged, and null entries are dropped along with blocked ones.
        if (list == null) return null;
        List<FriendInfoBean> result = new ArrayList<>(list.size());
        synchronized (blackIds) {
            for (FriendInfoBean bean : list) {
                if (bean != null && !blackIds.contains(bean.getFriendUserId())) result.add(bean);
            }
        }
        return result;
    }

    /**
     * Trims before parsing; null or non-numeric text gives null so callers can skip it.
     */
    private static Long parseId(String id) {
        if (id == null) return null;
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
