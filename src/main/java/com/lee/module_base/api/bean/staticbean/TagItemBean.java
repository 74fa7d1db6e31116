/*
 * Describes one label: a per-language name, a color string and an id, plus a currentStatus flag
 * kept apart from the constructor data. getTag picks the name for the current user's language.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class TagItemBean {
    /**
     * id
     */
    private long id;
    /**
     * 字
     */
    private Map<String, String> name;
    /**
     * 色
     */
    private String color;
    /**
     * Starts as false, and the three-argument constructor does not set it, so it begins false
     * whichever constructor is used.
     */
    private boolean currentStatus = false;

    public TagItemBean(Map<String, String> name, String color, long id) {
        this.name = name;
        this.color = color;
        this.id = id;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * getCurrentStatus and isCurrentStatus return the same flag.
     */
    public boolean getCurrentStatus() {
        return this.currentStatus;
    }

    public long getId() {
        return this.id;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    public String getTag() {
        // A null name map gives an empty string and skips the UserManager lookup.
        return name != null ? UserManager.getInstance().getLanguageToString(name) : "";
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public TagItemBean() {

    }

    public boolean isCurrentStatus() {
        return currentStatus;
    }
}
