/*
 * Describes one game entry with a localized name, an image, a uri and a small uri, a game type, a
 * sort value, a transparent value and the regions it applies to. getTopicName and getGameName
 * return the same UserManager lookup on name. CompareBySort orders entries from highest to lowest
 * sort.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RegionGameBean {
    private Map<String, String> name;
    private long id;
    private String image;
    private String uri;
    private int gameType;
    private String gameSmallUri;
    private int sort;
    private int transparent;
    private List<Integer> regions;

    /**
     * Sets every field by direct assignment, so name and regions keep the caller's own instances.
     */
    public RegionGameBean(Map<String, String> name, long id, String image, String uri, int gameType, String gameSmallUri, int sort, int transparent, List<Integer> regions) {
        this.name = name;
        this.id = id;
        this.image = image;
        this.uri = uri;
        this.gameType = gameType;
        this.gameSmallUri = gameSmallUri;
        this.sort = sort;
        this.transparent = transparent;
        this.regions = regions;
    }


    /**
     * Leaves sort, gameType and transparent at 0 and every reference null.
     */
    public RegionGameBean() {
    }

    /**
     * Identical to getGameName; both resolve the name map through UserManager.
     */
    public String getTopicName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public String getGameSmallUri() {
        return this.gameSmallUri;
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameSmallUri(String gameSmallUri) {
        this.gameSmallUri = gameSmallUri;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTransparent() {
        return this.transparent;
    }

    public void setTransparent(int transparent) {
        this.transparent = transparent;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<Integer> getRegions() {
        return this.regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    /**
     * Boxed so the comparator below can call compareTo; it is never null because it wraps an int.
     */
    public Integer getSort() {
        return this.sort;
    }

    public String getGameName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    /**
     * Sorts in descending order: with sorts 2 and 9, comparing the first with the second returns
     * 9.compareTo(2), which is positive, so the entry with sort 9 is placed first.
     */
    public static class CompareBySort implements Comparator<RegionGameBean> {
        @Override
        public int compare(RegionGameBean t1, RegionGameBean t2) {
            return t2.getSort().compareTo(t1.getSort());
        }
    }
}
