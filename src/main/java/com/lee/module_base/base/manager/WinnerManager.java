package com.lee.module_base.base.manager;

import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.room.WinnerUserBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State of the room's "super winner" game: the current result, who created it, who has joined,
 * whether the current user joined, and the server clock.
 */
public class WinnerManager {

    /**
     * Values above this are absolute timestamps in ms (after 2001); smaller ones are clock offsets.
     */
    private static final long ABSOLUTE_TIME_THRESHOLD = 1_000_000_000_000L;

    private static volatile WinnerManager instance;

    private WinnerResultBean winnerResultBean;
    private CreateWinnerGameBean createWinnerGameBean;
    private long createWinnerGameBeanUserId;
    private boolean joinWinner;
    /**
     * Server clock minus local clock, in ms.
     */
    private long serverOffset;
    private final Set<Long> joinedUserIds = new HashSet<>();
    private final List<WinnerUserBean> users = new ArrayList<>();

    private WinnerManager() {
    }

    public static WinnerManager getInstance() {
        if (instance == null) {
            synchronized (WinnerManager.class) {
                if (instance == null) instance = new WinnerManager();
            }
        }
        return instance;
    }

    public WinnerResultBean getWinnerResultBean() {
        return winnerResultBean;
    }

    /**
     * Replaces the current game. The joined users are taken from its join list; null ends the game
     * and forgets the join state.
     */
    public synchronized void setWinnerResultBean(WinnerResultBean bean) {
        winnerResultBean = bean;
        joinedUserIds.clear();
        users.clear();
        if (bean == null) {
            joinWinner = false;
            createWinnerGameBean = null;
            createWinnerGameBeanUserId = 0;
            return;
        }
        List<Long> joinSortList = bean.getJoinSortList();
        joinWinner = false;
        if (joinSortList != null) {
            joinedUserIds.addAll(joinSortList);
            if (joinSortList.contains(UserManager.getInstance().getUserId())) joinWinner = true;
        }
    }

    public CreateWinnerGameBean getCreateWinnerGameBean() {
        return createWinnerGameBean;
    }

    public void setCreateWinnerGameBean(CreateWinnerGameBean bean) {
        createWinnerGameBean = bean;
    }

    public void setCreateWinnerGameBeanUserId(long userId) {
        createWinnerGameBeanUserId = userId;
    }

    public long getCreateWinnerGameBeanUserId() {
        return createWinnerGameBeanUserId;
    }

    /**
     * Whether the current user created the running game.
     */
    public boolean isSelfCreate() {
        return createWinnerGameBeanUserId != 0
                && createWinnerGameBeanUserId == UserManager.getInstance().getUserId();
    }

    public boolean isJoinWinner() {
        return joinWinner;
    }

    public void setJoinWinner(boolean joinWinner) {
        this.joinWinner = joinWinner;
    }

    /**
     * The current time on the server clock, in ms.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    /**
     * Takes either a server timestamp (from a socket frame) or a server-minus-local offset (from a
     * request's timestamp) and keeps the offset.
     */
    public void setCurrentTime(long time) {
        if (Math.abs(time) > ABSOLUTE_TIME_THRESHOLD) {
            serverOffset = time - System.currentTimeMillis();
        } else {
            serverOffset = time;
        }
    }

    public synchronized boolean hasUser(long userId) {
        return joinedUserIds.contains(userId);
    }

    public synchronized void addUser(WinnerUserBean user) {
        if (user == null) return;
        users.add(user);
        joinedUserIds.add(user.userId);
        if (user.userId == UserManager.getInstance().getUserId()) joinWinner = true;
        if (winnerResultBean != null) {
            List<Long> joinSortList = winnerResultBean.getJoinSortList() == null
                    ? new ArrayList<>() : new ArrayList<>(winnerResultBean.getJoinSortList());
            if (!joinSortList.contains(user.userId)) joinSortList.add(user.userId);
            winnerResultBean.setJoinSortList(joinSortList);
            winnerResultBean.setCurrentCount(joinSortList.size());
        }
    }

    public synchronized List<WinnerUserBean> getUsers() {
        return new ArrayList<>(users);
    }
}
