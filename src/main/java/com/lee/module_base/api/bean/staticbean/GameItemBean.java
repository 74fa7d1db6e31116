/*
 * Holds one game entry and a comparator that orders games by descending sort. The entry has a
 * language-keyed name map, an image, an id, a uri, a sort, a game type, a small-icon uri and a
 * transparent flag. getGameName turns the name map into one display string through UserManager;
 * every other accessor returns its field as stored.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class GameItemBean {
    private Map<String, String> name;//游戏名称
    private String image;//游戏图片
    private Long id;//游戏id
    private String uri;//游戏使用地址
    /**
     * Defaults to 0, so an instance built by the no-arg constructor can still be compared. The
     * Integer type lets the Integer setter or the full constructor store null.
     */
    private Integer sort = 0;//游戏排序
    private Integer gameType;
    private String gameSmallUri;
    private int transparent;
    public GameItemBean() {
    }

    /**
     * Passes the whole name map to UserManager.getLanguageToString on every call, so the result
     * follows whatever that method picks at call time and is not cached here.
     */
    public String getGameName() {
       return UserManager.getInstance().getLanguageToString(name);
    }

    public String getGameSmallUri() {
        return gameSmallUri;
    }

    public Integer getGameType() {
        return gameType;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Map<String, String> getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    public int getTransparent() {
        return transparent;
    }

    public String getUri() {
        return uri;
    }

    public void setGameSmallUri(String gameSmallUri) {
        this.gameSmallUri = gameSmallUri;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    /**
     * There are two setSort overloads: an int argument binds here and is boxed, while an Integer
     * argument binds to the overload below and may store null.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTransparent(int transparent) {
        this.transparent = transparent;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public GameItemBean(Map<String, String> name, String image, Long id,
            String uri, Integer sort, Integer gameType, String gameSmallUri,
            int transparent) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.uri = uri;
        this.sort = sort;
        this.gameType = gameType;
        this.gameSmallUri = gameSmallUri;
        this.transparent = transparent;
    }

    /**
     * Sorts high to low by comparing right against left; both items need a non-null sort, or
     * compareTo throws a NullPointerException.
     */
    public static class CompareBySort implements Comparator<GameItemBean>{
        @Override
        public int compare(GameItemBean left, GameItemBean right) {
            return right.getSort().compareTo(left.getSort());
        }
    }
}
