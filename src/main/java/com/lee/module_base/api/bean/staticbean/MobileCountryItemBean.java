/*
 * Describes one phone country code entry with a language-keyed name, a country image, an enable
 * state, a sort value and an abbreviation. getCountryName resolves the name through UserManager,
 * and CompareBySort orders entries from the highest sort value to the lowest.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class MobileCountryItemBean {
    private long id;
    //国家号码
    private String areaCode;
    //多语言名称
    private Map<String, String> name;
    //国家图片
    private String imageUrl;
    //状态 1启用 2停用
    private int state;
    //排序
    private int sort;
    //国家缩写
    private String abbr = "";

    /**
     * 类方法，重写compare（MobileCountryItemBean o1，MobileCountryItemBean o2）方法
     * o2减o1  正数，降序
     * o1减o2  正数，生序
     */
    public static class CompareBySort implements Comparator<MobileCountryItemBean> {
        @Override
        public int compare(MobileCountryItemBean o1, MobileCountryItemBean o2) {
            // Swapping the arguments gives descending order: with o1.sort 2 and o2.sort 5,
            // 5.compareTo(2) is positive, so o1 sorts after o2.
            return o2.getSort().compareTo(o1.getSort());
        }
    }

    public String getAbbr() {
        return this.abbr;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    /**
     * Turns the name map into one display string through UserManager on every call.
     */
    public String getCountryName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    /**
     * Boxed so CompareBySort can call compareTo; it is never null, since it wraps an int.
     */
    public Integer getSort() {
        return Integer.valueOf(this.sort);
    }

    public int getState() {
        return this.state;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Assigns abbr directly, so a null argument replaces the empty default that the no-arg
     * constructor keeps.
     */
    public MobileCountryItemBean(String areaCode,
                                 Map<String, String> name, String imageUrl, int state, int sort,
                                 String abbr, long id) {
        this.areaCode = areaCode;
        this.name = name;
        this.imageUrl = imageUrl;
        this.state = state;
        this.sort = sort;
        this.abbr = abbr;
        this.id = id;
    }

    /**
     * Keeps abbr at its empty default and leaves every other field at zero or null.
     */
    public MobileCountryItemBean() {
    }

}
