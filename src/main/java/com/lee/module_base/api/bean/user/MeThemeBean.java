/*
 * Plain data holder for a record tied to a user id and a resource id. It has a name map, several
 * resource strings, source and state codes, a validity in days, and start and end times. It has no
 * logic beyond getters and setters.
 */
package com.lee.module_base.api.bean.user;

import java.util.Map;

public class MeThemeBean {

    private long endTime;
    /**
     * id is a long while userId and resourceId are ints, so putting id into an int needs a
     * narrowing cast that can lose the high bits.
     */
    private long id;
    /**
     * Unlike the goods beans, no getter here resolves this map to a single string. Callers get the
     * raw map and must pick an entry themselves, for example through UserManager's
     * getLanguageToString as GoodsBean does.
     */
    private Map<String,String> name;
    private String pagResource;
    private int resourceId;
    private String resourceUrl;
    private int source;
    private long startTime;
    private int state;
    private String staticResource;
    private int userId;
    private int validityDay;

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public Map<String, String> getName() {
        return name;
    }

    public String getPagResource() {
        return pagResource;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getStaticResource() {
        return staticResource;
    }

    public int getUserId() {
        return userId;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setPagResource(String pagResource) {
        this.pagResource = pagResource;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }
}
