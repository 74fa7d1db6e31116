/*
 * Carries one snapshot of a room's super-winner round as plain fields with getters and setters and
 * no logic of its own. Players are referenced by Long ids in the two sort lists, while their
 * display data sits in the users map, and list holds CreateWinnerGameBean.DataBean entries.
 */
package com.lee.module_base.api.bean.room;

import java.util.List;
import java.util.Map;

/**
 * State of the super-winner game in a room.
 */
public class WinnerResultBean {
    private long superWinnerId;
    private long userId;
    private int state;
    private int cost;
    private int count;
    /**
     * The setters store any value; nothing here keeps currentCount within count or either of them
     * above zero.
     */
    private int currentCount;
    /**
     * gold is a long while cost is an int, so assigning gold to an int needs a cast that can
     * truncate.
     */
    private long gold;
    private long createTime;
    private long startTime;
    private long endTime;
    /**
     * None of the collection fields has an initializer, so each stays null until it is set.
     */
    private List<Long> joinSortList;
    private List<Long> dieSortList;
    /**
     * Keys are Strings, so an id taken from joinSortList or dieSortList must be turned into a
     * String, for example with String.valueOf(id), before get; passing the Long itself never
     * matches.
     */
    private Map<String, WinnerUserBean> users;
    private List<CreateWinnerGameBean.DataBean> list;

    public long getSuperWinnerId() {
        return superWinnerId;
    }

    public void setSuperWinnerId(long superWinnerId) {
        this.superWinnerId = superWinnerId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<Long> getJoinSortList() {
        return joinSortList;
    }

    public void setJoinSortList(List<Long> joinSortList) {
        this.joinSortList = joinSortList;
    }

    public List<Long> getDieSortList() {
        return dieSortList;
    }

    public void setDieSortList(List<Long> dieSortList) {
        this.dieSortList = dieSortList;
    }

    public Map<String, WinnerUserBean> getUsers() {
        return users;
    }

    public void setUsers(Map<String, WinnerUserBean> users) {
        this.users = users;
    }

    public List<CreateWinnerGameBean.DataBean> getList() {
        return list;
    }

    public void setList(List<CreateWinnerGameBean.DataBean> list) {
        this.list = list;
    }
}
