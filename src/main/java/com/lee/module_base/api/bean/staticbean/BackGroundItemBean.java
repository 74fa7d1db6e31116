/*
 * Plain data holder for one background item. It holds a name map, image and animation resource
 * strings, price, validity, state, sort and a numeric id. The list bean pairs it with its own
 * greenDAO DAO.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.Map;

public class BackGroundItemBean {
    /**
     * A string-to-string map rather than a single string; the sibling car and country beans
     * resolve such maps through UserManager.getLanguageToString.
     */
    private Map<String,String> name;
    private String backGroundImageUrl;
    /**
     * Stored as an int, so any fractional price is not representable here.
     */
    private int price;
    private int validityDay;//失效时长，单位：天
    /**
     * Plain int whose values have no meaning defined in this class.
     */
    private int state;
    private int sort;
    private String pagResource;
    private String staticResource;
    /**
     * Primitive long, so an item built with the empty constructor reports id 0, not null.
     */
    private long id;


    /**
     * Assigns all nine fields in parameter order; swapping the adjacent int arguments would
     * silently mix price, validity, state and sort.
     */
    public BackGroundItemBean(Map<String, String> name, String backGroundImageUrl,
                              int price, int validityDay, int state, int sort, String pagResource,
                              String staticResource, long id) {
        this.name = name;
        this.backGroundImageUrl = backGroundImageUrl;
        this.price = price;
        this.validityDay = validityDay;
        this.state = state;
        this.sort = sort;
        this.pagResource = pagResource;
        this.staticResource = staticResource;
        this.id = id;
    }

    /**
     * Leaves every field at its default: null references and zero numbers.
     */
    public BackGroundItemBean() {
    }

    public String getBackGroundImageUrl() {
        return backGroundImageUrl;
    }

    public void setBackGroundImageUrl(String backGroundImageUrl) {
        this.backGroundImageUrl = backGroundImageUrl;
    }

    /**
     * Returns the primitive id, so absence can't be distinguished from an id of 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPagResource() {
        return pagResource;
    }

    public void setPagResource(String pagResource) {
        this.pagResource = pagResource;
    }


    public String getStaticResource() {
        return staticResource;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }
}
