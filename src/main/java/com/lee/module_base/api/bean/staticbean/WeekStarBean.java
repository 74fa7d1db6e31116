/*
 * Holds one week star entry: id, image, sort weight, start and end times, a language-keyed name,
 * an activity URL, status, region and category. getGiftName resolves the name map for the current
 * language through UserManager, while getName returns the raw map.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class WeekStarBean {

    private long id;
    private String image;
    private int sort;
    private long startTime;
    private long endTime;
    /**
     * Keyed by language; getGiftName reads this map, so the gift name and the entry name are the
     * same data.
     */
    private Map<String, String> name;
    private String activityUrl;
    private int status;
    private long region;
    private long category;

    public String getActivityUrl() {
        return activityUrl;
    }

    public long getCategory() {
        return category;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Passes the whole map to UserManager.getLanguageToString; with the empty constructor the map
     * is null until setName runs.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Map<String, String> getName() {
        return name;
    }

    public long getRegion() {
        return region;
    }

    public int getSort() {
        return sort;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setRegion(long region) {
        this.region = region;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Parameters follow field declaration order; the name map is stored by reference, so later
     * changes to the caller's map show through.
     */
    public WeekStarBean(long id, String image, int sort, long startTime, long endTime, Map<String, String> name, String activityUrl, int status, long region, long category) {
        this.id = id;
        this.image = image;
        this.sort = sort;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.activityUrl = activityUrl;
        this.status = status;
        this.region = region;
        this.category = category;
    }

    /**
     * Leaves numeric fields at 0 and references null, for code that fills the object through
     * setters.
     */
    public WeekStarBean() {
    }
}
