/*
 * Holds one gift category: an id, a language-keyed name map, an image, start and end times, a
 * status, regions and a sort. It can be built empty, from an id alone or from all fields. Its
 * comparator orders categories by descending sort, and getCategoryName resolves the name map to
 * one string through UserManager.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GiftCategoryBean {
    private long id;
    private Map<String, String> name; //分类名
    private String image; //介绍图
    private long startTime; //开始时间
    private long endTime; //结束时间
    private int status; //开启关闭状态
    private List<Integer> regions; // 国家区域
    private int sort; //排序
    public long getEndTime() {
        return this.endTime;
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
    public List<Integer> getRegions() {
        return this.regions;
    }
    /**
     * Returns the int sort boxed, so it is never null and can feed compareTo directly.
     */
    public Integer getSort() {
        return this.sort;
    }
    public long getStartTime() {
        return this.startTime;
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
    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * Also boxes an int, so the result is never null.
     */
    public Integer getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }


    public GiftCategoryBean(long id, Map<String, String> name, String image,
                            long startTime, long endTime, int status, List<Integer> regions,
                            int sort) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.regions = regions;
        this.sort = sort;
    }
    public GiftCategoryBean() {

    }

    /**
     * Compares right against left to sort high to low: with sorts 2 and 5, the result is
     * 5.compareTo(2), which is positive, so the category with 5 comes first.
     */
    public static class CompareBySort implements Comparator<GiftCategoryBean> {
        @Override
        public int compare(GiftCategoryBean left, GiftCategoryBean right) {
            return right.getSort().compareTo(left.getSort());
        }
    }

    /**
     * Sets only the id and leaves name, image and regions null and the numbers at 0, so
     * getCategoryName on such an instance passes a null map to UserManager. The int argument
     * widens to the long field.
     */
    public GiftCategoryBean(int id) {
        super();
        this.id = id;
    }

    public String getCategoryName(){
        return UserManager.getInstance().getLanguageToString(this.name);
    }
}
