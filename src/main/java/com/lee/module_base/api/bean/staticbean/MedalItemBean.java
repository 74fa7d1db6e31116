/*
 * Describes one medal with language-keyed name, description, progress and prize text, an image,
 * and a list of per-level image and resource pairs. getMedalName resolves the name map through
 * UserManager. The nested Converter turns the level list into a Gson JSON string and back, so the
 * list can be held as one text value. getLeve/setLeve and getLevel/setLevel are two accessor pairs
 * over the same level field.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

//有“金银牌”之分

public class MedalItemBean {
    //    名称
    private Map<String, String> name;
    //排序
    private int sort;
    //描述
    private Map<String, String> desc;
    //获取详情
    private Map<String, String> progress;
    //奖励说明
    private Map<String, String> prize;
    //主键id
    private long id;
    //各牌等级资源  1 2是银、金牌，3是银框铜、撞金牌
    private List<LeveBean> level;
    //大标志：未解锁的灰度图标
    private String image;
    //是否在个人主页展示 1是 2否
    private int show;

    public Map<String, String> getDesc() {
        return this.desc;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    /**
     * Alias of getLevel; both return the same list object, so a change made through either is seen
     * by both.
     */
    public List<LeveBean> getLeve() {
        return this.level;
    }

    public List<LeveBean> getLevel() {
        return this.level;
    }

    /**
     * Resolved through UserManager on every call; the raw map stays available from getName.
     */
    public String getMedalName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public Map<String, String> getName() {
        return this.name;
    }

    public Map<String, String> getPrize() {
        return this.prize;
    }

    public Map<String, String> getProgress() {
        return this.progress;
    }

    public int getShow() {
        return this.show;
    }

    public int getSort() {
        return this.sort;
    }

    public void setDesc(Map<String, String> desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Writes the same field as setLevel, so whichever of the two is called last wins.
     */
    public void setLeve(List<LeveBean> leve) {
        this.level = leve;
    }

    public void setLevel(List<LeveBean> level) {
        this.level = level;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setPrize(Map<String, String> prize) {
        this.prize = prize;
    }

    public void setProgress(Map<String, String> progress) {
        this.progress = progress;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Parameters follow the field declaration order; name, desc, progress and prize share one
     * type, so swapping any two of them compiles unnoticed.
     */
    public MedalItemBean(Map<String, String> name, int sort,
                         Map<String, String> desc, Map<String, String> progress,
                         Map<String, String> prize, long id, List<LeveBean> level,
                         String image, int show) {
        this.name = name;
        this.sort = sort;
        this.desc = desc;
        this.progress = progress;
        this.prize = prize;
        this.id = id;
        this.level = level;
        this.image = image;
        this.show = show;
    }

    public MedalItemBean() {
    }

    /**
     * Holds one entry of the level list, an image and a resource string; it has no field naming
     * its level, so entries differ only by content and position.
     */
    public static class LeveBean {
        private String image;
        private String resource;

        public String getImage() {
            return image;
        }

        public String getResource() {
            return resource;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }
    }

    /**
     * Same scheme as the gift Converter: a new Gson instance on every call and no state kept.
     */
    public static class Converter {
        // 将数据库中的JSON字符串转换成entity属性值
        public Object convertToEntityProperty(Object databaseValue) {
            // Input that is not a String throws ClassCastException at this cast.
            return convertToEntityProperty((String) databaseValue);
        }

        // 将entity属性值,转换成数据库中的值, 如果为null也会调用
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<LeveBean>) entityProperty);
        }


        public String convertToDatabaseValue(List<LeveBean> entityProperty) {
            String medalListJson = null;
            // Null and empty level lists are both stored as null, so an empty list reads back as
            // null.
            if (entityProperty != null && entityProperty.size() != 0) {
                medalListJson = new Gson().toJson(entityProperty);
            }
            return medalListJson;
        }

        public List<LeveBean> convertToEntityProperty(String databaseValue) {
            // A null column gives a null list.
            if (databaseValue == null) {
                return null;
            }
            // The TypeToken keeps the LeveBean element type, so Gson creates LeveBean objects
            // rather than maps.
            TypeToken<List<LeveBean>> typeToken = new TypeToken<List<LeveBean>>() {
            };
            return new Gson().fromJson(databaseValue, typeToken.getType());
        }
    }

}
