/*
 * Describes one profile pendant with a numeric id, an image, a resource string, a sort value and a
 * name map. getPendantName turns that map into one display string through UserManager.
 */
package com.lee.module_base.api.bean.staticbean;

import android.text.TextUtils;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class ProfilePendantItemBean {
    private long id;
    private String image;
    private Map<String, String> name;
    private int sort;
    private String resource;

    /**
     * Sets all five fields at once; the no-argument constructor instead leaves id and sort at 0
     * and the references null.
     */
    public ProfilePendantItemBean(Map<String, String> name, String image, long id, int sort, String resource) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.sort = sort;
        this.resource = resource;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Both branches return image unchanged, so an empty or null image goes straight to the caller.
     */
    public String getImage() {
        if (TextUtils.isEmpty(this.image)) {
            return this.image;
        }
        return this.image;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    /**
     * Delegates to UserManager.getLanguageToString, which decides what a null map or a missing
     * entry yields.
     */
    public String getPendantName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public String getResource() {
        return this.resource;
    }

    public int getSort() {
        return this.sort;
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

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ProfilePendantItemBean() {
    }
}
