/*
 * Holds one number plate entry: a language-keyed name, an image, an id, a resource string, a sort
 * value and the list of region ids where it can be used, with getGoodsName turning the name map
 * into one display string through UserManager.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class NumberPlateItemBean {

    //名称
    private Map<String, String> name;
    //图标
    private String image;
    //主键id
    private long id;
    //资源类型
    private String resource;
    //排序
    private int sort;
    //可用于的区域
    private List<Integer> regions;

    /**
     * Resolves this plate's name map on every call; nothing is cached in the bean.
     */
    public String getGoodsName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    /**
     * Returns the list itself, so a change a caller makes to it shows in this bean.
     */
    public List<Integer> getRegions() {
        return this.regions;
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

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Parameter order follows the field declarations.
     */
    public NumberPlateItemBean(Map<String, String> name, String image, long id,
                               String resource, int sort, List<Integer> regions) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.resource = resource;
        this.sort = sort;
        this.regions = regions;
    }

    public NumberPlateItemBean() {
    }
}
