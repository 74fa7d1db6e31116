/*
 * Data holder for one home banner: a name map, image, link code, uri, start and end times, id,
 * sort and regions. The nested comparator orders banners by sort so the highest sort value comes
 * first.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class BannerItemBean {

    private Map<String,String> name;
    private String image;
    /**
     * Int code stored beside uri; its values are not interpreted in this class.
     */
    private int link;
    private String uri;
    /**
     * Stored as raw longs; no unit or range check is applied here.
     */
    private long startTime;
    private long endTime;
    private long id;
    private int sort;
    /**
     * Stays null unless set through the full constructor or setRegions.
     */
    private List<Integer> regions;


    /**
     * Assigns all nine fields; the two adjacent longs startTime and endTime must not be swapped.
     */
    public BannerItemBean(Map<String, String> name, String image, int link,
                          String uri, long startTime, long endTime, long id, int sort,
                          List<Integer> regions) {
        this.name = name;
        this.image = image;
        this.link = link;
        this.uri = uri;
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.sort = sort;
        this.regions = regions;
    }

    public BannerItemBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLink() {
        return link;
    }

    public void setLink(int link) {
        this.link = link;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    /**
     * Boxes the primitive sort into Integer so the comparator can call compareTo on it.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    // Descending by sort
    public static class CompareBySort implements Comparator<BannerItemBean> {
        /**
         * Relies on getSort never returning null, which holds because the backing field is a
         * primitive int.
         */
        @Override
        public int compare(BannerItemBean o1, BannerItemBean o2) {
            // With sorts 3 and 7, compare(3, 7) gives 7.compareTo(3), which is positive, so 7
            // sorts first. compareTo also avoids the overflow that subtracting ints could cause.
            return o2.getSort().compareTo(o1.getSort());
        }
    }
}
