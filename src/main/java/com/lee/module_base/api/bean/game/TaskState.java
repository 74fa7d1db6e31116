/*
 * Holds one task's progress counters, state, award list and a name map keyed by strings. Every
 * accessor is plain except getName, which passes the whole map to UserManager's
 * getLanguageToString to get a single String.
 */
package com.lee.module_base.api.bean.game;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class TaskState {

    private int schedule;
    private int period;
    private Map<String,String>name;
    private int total;
    private int id;
    private int state;
    private List<AwardBeans> awardBeans;

    public List<AwardBeans> getAwardBeans() {
        return awardBeans;
    }

    public int getId() {
        return id;
    }

    /**
     * No String is stored: the text is recomputed through the UserManager singleton on every call
     * instead of being cached, while setName keeps only the map.
     */
    public String getName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public int getPeriod() {
        return period;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    public void setAwardBeans(List<AwardBeans> awardBeans) {
        this.awardBeans = awardBeans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(Map<String,String> name) {
        this.name = name;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
