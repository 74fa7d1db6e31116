/*
 * Data holder for one country entry: a name map, flag image, sort, code and id. getCountry
 * resolves the name map to one string via UserManager. The nested comparator sorts entries by
 * descending sort.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class CountryItemBean{

    private Map<String,String> name;
    private String image;
    private int sort;
    /**
     * Stored as a raw string with no validation.
     */
    private String code;
    private long id;


    /**
     * Assigns all five fields as passed.
     */
    public CountryItemBean(Map<String, String> name, String image, int sort,
            String code, long id) {
        this.name = name;
        this.image = image;
        this.sort = sort;
        this.code = code;
        this.id = id;
    }

    public CountryItemBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Map<String, String> getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    /**
     * Passes the full name map to UserManager.getLanguageToString, so the result changes with that
     * singleton's state.
     */
    public String getCountry() {
        return  UserManager.getInstance().getLanguageToString(name);
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    /**
     * Returns a boxed Integer so the comparator can use compareTo; the primitive field means it is
     * never null.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    // Descending by sort
    public static class CompareBySort implements Comparator<CountryItemBean> {
        /**
         * For sorts 2 and 9, compare(2, 9) returns 9.compareTo(2), which is positive, so the entry
         * with sort 9 is placed first.
         */
        @Override
        public int compare(CountryItemBean o1, CountryItemBean o2) {
            return o2.getSort().compareTo(o1.getSort());
        }
    }
}
