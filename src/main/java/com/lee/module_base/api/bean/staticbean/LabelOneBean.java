/*
 * Holds one room label as an id, a map of language code to name, and a colour string; the full
 * constructor sets all three, the empty one leaves them at their defaults.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.Map;

/**
 * Static resource "label_one": a room label (name per language, colour); stored in LABEL_ONE_BEAN.
 */
public class LabelOneBean {
    private long id;
    /**
     * The constructor and setter keep the caller's map itself rather than a copy.
     */
    private Map<String, String> name;
    private String color;

    public LabelOneBean(long id, Map<String, String> name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public LabelOneBean() {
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

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
