/*
 * Holds one topic tag with a language-keyed name, id, color and sort weight, plus a comparator
 * over that weight for ordering lists of tags.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class TopicTagBean {

    private Map<String, String> name;
    private long id;
    private String color;
    private int sort;

    public String getColor() {
        return color;
    }

    public long getId() {
        return id;
    }

    public Map<String, String> getName() {
        return name;
    }

    /**
     * Boxes the int sort as Integer so CompareBySort can call compareTo; the setter still takes an
     * int, so the value is never null.
     */
    public Integer getSort() {
        return sort;
    }

    public String getTopicName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public TopicTagBean(Map<String, String> name, long id, String color, int sort) {
        this.name = name;
        this.id = id;
        this.color = color;
        this.sort = sort;
    }

    public TopicTagBean() {
    }

    // 按 sort 降序排列
    public static class CompareBySort implements Comparator<TopicTagBean> {

        public CompareBySort() {
        }

        @Override
        public int compare(TopicTagBean o1, TopicTagBean o2) {
            // Arguments are swapped to reverse natural order: sorts 5 and 2 give 2.compareTo(5),
            // negative, so the tag with 5 comes first; equal sorts give 0.
            return o2.getSort().compareTo(o1.getSort());
        }
    }
}
