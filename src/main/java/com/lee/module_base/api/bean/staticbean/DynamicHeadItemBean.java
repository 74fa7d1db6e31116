/*
 * Data holder for one dynamic avatar-frame item: a name map, image, numeric id and regions. It
 * offers empty and fully populated constructors.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.List;
import java.util.Map;

public class DynamicHeadItemBean{
    private Map<String,String> name;
    private String image;
    private long id;
    /**
     * Null when the empty constructor is used; returned by reference from getRegions.
     */
    private List<Integer> regions;

    public DynamicHeadItemBean(Map<String, String> name, String image, long id,
            List<Integer> regions) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.regions = regions;
    }

    /**
     * Leaves the id at 0 and all references null.
     */
    public DynamicHeadItemBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }
}
