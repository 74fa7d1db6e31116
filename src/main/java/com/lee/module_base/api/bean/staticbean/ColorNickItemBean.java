/*
 * Data holder for one colored-nickname item: a name map, an int type, a color string, an image, an
 * id and regions. Three constructors allow empty, name-only or fully populated instances.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.List;
import java.util.Map;

public class ColorNickItemBean {
    private Map<String,String> name;
    /**
     * Int type with no values defined in this class.
     */
    private int type;
    /**
     * Kept as a raw string; no format is parsed or validated here.
     */
    private String color;
    private String image;
    private long id;
    private List<Integer> regions;

    /**
     * Sets only the name; type and id stay 0, and the other references stay null.
     */
    public ColorNickItemBean(Map<String, String> name) {
        this.name = name;
    }

    /**
     * Assigns every field in parameter order.
     */
    public ColorNickItemBean(Map<String, String> name, int type, String color,
            String image, long id, List<Integer> regions) {
        this.name = name;
        this.type = type;
        this.color = color;
        this.image = image;
        this.id = id;
        this.regions = regions;
    }

    public ColorNickItemBean() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Primitive long, so an unset id reads as 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
