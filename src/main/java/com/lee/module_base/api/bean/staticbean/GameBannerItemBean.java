/*
 * Holds one game banner entry and offers a comparator that orders banners by descending sort. The
 * entry carries a language-keyed name map, an image, a link value, a target uri, start and end
 * times, a sort weight, a seat and a region list. Instances are filled either through the full
 * constructor or through the no-arg constructor plus setters. Nothing here validates or derives
 * values, so every getter returns exactly what was stored.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GameBannerItemBean {
    private long id;
    private Map<String, String> name; //游戏轮播图名称
    private String image; //图片地址
    private int link;
    private String uri; //跳转链接
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int sort;//排序；值越大，顺序越靠前
    private int seat;//图片位置
    private List<Integer> regions; //区域限制
    /**
     * Takes id in the seventh position, after the two times, even though id is the first field, so
     * positional callers must follow this parameter order rather than the field order.
     */
    public GameBannerItemBean(Map<String, String> name, String image, int link,
            String uri, long startTime, long endTime, long id, int sort, int seat,
            List<Integer> regions) {
        this.name = name;
        this.image = image;
        this.link = link;
        this.uri = uri;
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.sort = sort;
        this.seat = seat;
        this.regions = regions;
    }
    public GameBannerItemBean() {
    }
    public long getEndTime() {
        return this.endTime;
    }
    public long getId() {
        return this.id;
    }
    public String getImage() {
        return this.image;
    }
    public int getLink() {
        return this.link;
    }
    public Map<String, String> getName() {
        return this.name;
    }
    public List<Integer> getRegions() {
        return this.regions;
    }
    public int getSeat() {
        return this.seat;
    }
    /**
     * Boxes the primitive sort into an Integer so the comparator can call compareTo; because the
     * field is an int, the result is never null.
     */
    public Integer getSort() {
        return this.sort;
    }
    public long getStartTime() {
        return this.startTime;
    }
    public String getUri() {
        return this.uri;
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
    public void setLink(int link) {
        this.link = link;
    }
    public void setName(Map<String, String> name) {
        this.name = name;
    }
    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }
    public void setSeat(int seat) {
        this.seat = seat;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Orders banners by sort from high to low by calling compareTo on right instead of left: for
     * sorts 3 and 7 the result is 7.compareTo(3), which is positive, so the banner with 7 comes
     * first. Equal sorts return 0 and keep their relative order under a stable sort such as
     * Collections.sort.
     */
    public static class CompareBySort implements Comparator<GameBannerItemBean> {
        @Override
        public int compare(GameBannerItemBean left, GameBannerItemBean right) {
            return right.getSort().compareTo(left.getSort());
        }
    }
}
