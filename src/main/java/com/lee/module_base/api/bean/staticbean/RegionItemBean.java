/*
 * Describes one region entry: a per-language name map, an icon, a sort value and an id. getRegion
 * picks the name for the current user's language, and CompareBySort puts entries with higher sort
 * values first.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class RegionItemBean {
    /**
     * id
     */
    private long id;
    /**
     * 国家
     */
    private Map<String, String> name;
    /**
     * 国家图标
     */
    private String image;
    /**
     * 排序值
     */
    private int sort;

    public RegionItemBean(Map<String, String> name, String image, int sort, long id) {
        this.name = name;
        this.image = image;
        this.sort = sort;
        this.id = id;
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
     * 获取国家字符串
     */
    public String getRegion() {
        // A null name map gives an empty string and skips the UserManager lookup, so a missing
        // name shows as blank text.
        return name != null ? UserManager.getInstance().getLanguageToString(name) : "";
    }

    /**
     * Returns a boxed Integer so the comparator can call compareTo on it. The int field is never
     * null.
     */
    public Integer getSort() {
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public RegionItemBean() {

    }

    public static class CompareBySort implements Comparator<RegionItemBean> {
        @Override
        public int compare(RegionItemBean layer1, RegionItemBean layer2) {
            // The arguments are swapped, so the order is descending. For example, sort values 1
            // and 5 end up as 5, 1.
            return layer2.getSort().compareTo(layer1.getSort());
        }
    }
}
