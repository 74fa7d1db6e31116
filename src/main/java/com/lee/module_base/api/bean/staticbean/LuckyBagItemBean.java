/*
 * Holds one lucky-bag entry: a language-keyed name, image, resource, price, turntable id, id,
 * sort, regions and wall flag. getGiftName resolves the name through UserManager, and the rest are
 * plain accessors. id is stored as a long, yet it has setters for both int and long.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class LuckyBagItemBean {

    /**
     * Parameters follow the field order below. price, turntableId, sort and wall are all int, so
     * they must be passed in this exact order.
     */
    public LuckyBagItemBean(Map<String, String> name, String image, String resource, int price, int turntableId, long id, int sort, List<Integer> regions, int wall) {
        this.name = name;
        this.image = image;
        this.resource = resource;
        this.price = price;
        this.turntableId = turntableId;
        this.id = id;
        this.sort = sort;
        this.regions = regions;
        this.wall = wall;
    }

    public LuckyBagItemBean() {
    }

    /**
     * name : {"cn":"name","tw":"name"}
     * image : image
     * resource : resource
     * price : 10
     * turntableId : 10
     * id : 1
     * sort : 2
     * regions : array
     * wall : 1
     */

    private Map<String, String> name;
    private String image;
    private String resource;
    private int price;
    private int turntableId;
    private long id;
    private int sort;
    private List<Integer> regions;
    private int wall;

    /**
     * Gives the text for the current language by passing the whole name map to UserManager, as
     * GiftItemBean does.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTurntableId() {
        return turntableId;
    }

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The int overload widens the value into the long field. A call with an int argument binds
     * here and a long argument binds to the overload above; both store the same number.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * sort is returned as a primitive int. Unlike GiftItemBean, this class has no comparator.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public int getWall() {
        return wall;
    }

    public void setWall(int wall) {
        this.wall = wall;
    }
}
