/*
 * Data holder for one car item, with images, resources, timing, sort, regions and an optional
 * animation resource. getCarName turns the name map into one display string by delegating to
 * UserManager.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class CarItemBean{

    private Map<String,String> name;
    private String image;
    private String largeImage;
    private String resource;
    /**
     * Boxed Long, unlike most sibling beans, so an item built empty has a null id.
     */
    private Long id;
    private int sort;
    /**
     * Plain int whose unit is not stated in this class.
     */
    private int time;
    private List<Integer> regions;
    private String pagResource;

    /**
     * Takes the id as a Long, so null can be passed; every other field is copied as given.
     */
    public CarItemBean(Map<String, String> name, String image, String largeImage,
            String resource, Long id, int sort, int time, List<Integer> regions,
            String pagResource) {
        this.name = name;
        this.image = image;
        this.largeImage = largeImage;
        this.resource = resource;
        this.id = id;
        this.sort = sort;
        this.time = time;
        this.regions = regions;
        this.pagResource = pagResource;
    }

    public CarItemBean() {
    }

    public void setId(Long id) {
        this.id = id;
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
    
    public String getLargeImage() {
        return largeImage;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * May return null; unboxing it into a long would throw NullPointerException.
     */
    public Long getId() {
        return id;
    }
    

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public String getPagResource() {
        return pagResource;
    }

    public void setPagResource(String pagResource) {
        this.pagResource = pagResource;
    }

    
    public int getSort() {
        return sort;
    }

    
    /**
     * Only stores the value; any ordering happens elsewhere.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    
    public int getTime() {
        return time;
    }

    
    public void setTime(int time) {
        this.time = time;
    }


    /**
     * Hands the whole name map to UserManager.getLanguageToString. The returned text therefore
     * depends on that singleton's state at call time, not on this bean alone.
     */
    public String getCarName() {
       return UserManager.getInstance().getLanguageToString(name);
    }
}
