/*
 * Holds one free-gift record with the same fields, getters, setters, all-fields constructor and
 * biographies JSON conversion as the confession gift bean. Text for the name and week-star maps
 * comes from the UserManager singleton each time it is asked for. Here CompareBySort works on this
 * class itself, reading each item's boxed sort value and putting larger values first.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The constructor comes first and the fields near the end, but each private field still has a
 * matching parameter. The public giftType, sendType and biogLevel do not, so they keep 0, 0 and -1
 * unless assigned.
 */
public class GiftFreeItemBean {

    /**
     * Copies each argument into the field of the same name. Lists and maps are stored as the
     * passed references, not as copies.
     */
    public GiftFreeItemBean(long id, String image, int label, int number, int sort, long startTime, long endTime, int time, int nobleType, Map<String, String> name, int price, String resource, int type, List<GiftItemBean.BiographiesBean> biographies, int send, int show, int status, int special, String desc, int sendLevel, int limit, int newGift, int wall, int charmNum, int settlementNum, int settlementType, int senderId, String senderHeadPicUrl, List<Integer> regions, long category, int weekStar, int isGraffiti, Map<String, String> weekStarDesc) {
        this.id = id;
        this.image = image;
        this.label = label;
        this.number = number;
        this.sort = sort;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
        this.nobleType = nobleType;
        this.name = name;
        this.price = price;
        this.resource = resource;
        this.type = type;
        this.biographies = biographies;
        this.send = send;
        this.show = show;
        this.status = status;
        this.special = special;
        this.desc = desc;
        this.sendLevel = sendLevel;
        this.limit = limit;
        this.newGift = newGift;
        this.wall = wall;
        this.charmNum = charmNum;
        this.settlementNum = settlementNum;
        this.settlementType = settlementType;
        this.senderId = senderId;
        this.senderHeadPicUrl = senderHeadPicUrl;
        this.regions = regions;
        this.category = category;
        this.weekStar = weekStar;
        this.isGraffiti = isGraffiti;
        this.weekStarDesc = weekStarDesc;
    }

    /**
     * Converts the biographies list to and from its JSON column value.
     */
    public static class Converter {

        /**
         * The cast steers overload resolution to the typed method below; calling with the uncast
         * Object would choose this method again and recurse without end. An argument that is not a
         * List fails here with ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<GiftItemBean.BiographiesBean>) entityProperty);
        }

        /**
         * A null value survives the String cast and comes back as null, while any other non-String
         * type throws ClassCastException.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * Empty and null lists both map to a null column, so an empty list reads back as null. A
         * new Gson is built on each call, so calls share no serializer state.
         */
        public String convertToDatabaseValue(List<GiftItemBean.BiographiesBean> entityProperty) {
            if (entityProperty == null || entityProperty.size() == 0) return null;
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }

        /**
         * Only a null string counts as missing, and an empty or malformed string is handed to Gson
         * as is. The anonymous TypeToken subclass keeps the element type at runtime, so each
         * element becomes a GiftItemBean.BiographiesBean.
         */
        public List<GiftItemBean.BiographiesBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                TypeToken<List<GiftItemBean.BiographiesBean>> typeToken = new TypeToken<List<GiftItemBean.BiographiesBean>>() {
                };
                Gson gson = new Gson();
                return gson.fromJson(databaseValue, typeToken.getType());
            }
        }
    }


    /**
     * 根据sort, 由大到小
     */
    public static class CompareBySort implements Comparator<GiftFreeItemBean> {
        /**
         * Calls compareTo on right rather than left, which reverses the natural order; items with
         * sort 2, 9 and 4 end up as 9, 4, 2. getSort boxes a primitive, so it never returns null,
         * and only a null item would fail.
         */
        @Override
        public int compare(GiftFreeItemBean left, GiftFreeItemBean right) {
            return right.getSort().compareTo(left.getSort());
        }
    }

    private long id ;
    private String image;
    private int label;
    private int number;
    private int sort;
    private long startTime;
    private long endTime;
    private int time;
    private int nobleType;
    /**
     * getGiftName turns this map into one string through UserManager, and getName returns the map
     * as is.
     */
    private Map<String, String> name;
    private int price;
    private String resource;

    private int type;
    /**
     * Elements are GiftItemBean.BiographiesBean, the type that Converter writes and reads.
     */
    private List<GiftItemBean.BiographiesBean> biographies;

    private int send;
    private int show;
    private int status;
    private int special;
    private String desc;

    private int sendLevel;
    private int limit;
    private int newGift;
    private int wall;
    private int charmNum;
    private int settlementNum;
    private int settlementType;
    private int senderId;
    private String senderHeadPicUrl;
    private List<Integer> regions;
    private long category;
    private int weekStar;
    private int isGraffiti;
    private Map<String, String> weekStarDesc;
    public int giftType;
    public int sendType;
    /**
     * Defaults to -1, and neither constructor sets it.
     */
    public int biogLevel = -1;

    public List<GiftItemBean.BiographiesBean> getBiographies() {
        return this.biographies;
    }

    public long getCategory() {
        return this.category;
    }

    public int getCharmNum() {
        return this.charmNum;
    }

    public String getDesc() {
        return this.desc;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * The lookup goes through UserManager on every call, and the result is not kept in the bean.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getIsGraffiti() {
        return this.isGraffiti;
    }

    public int getLabel() {
        return this.label;
    }

    public int getLimit() {
        return this.limit;
    }

    public Map<String, String> getName() {
        return name;
    }

    public int getNewGift() {
        return this.newGift;
    }

    public int getNobleType() {
        return this.nobleType;
    }

    public int getNumber() {
        return this.number;
    }

    public int getPrice() {
        return this.price;
    }

    public List<Integer> getRegions() {
        return this.regions;
    }

    public String getResource() {
        return this.resource;
    }

    public int getSend() {
        return this.send;
    }

    public int getSendLevel() {
        return this.sendLevel;
    }

    public String getSenderHeadPicUrl() {
        return this.senderHeadPicUrl;
    }

    public int getSenderId() {
        return this.senderId;
    }

    public int getSettlementNum() {
        return this.settlementNum;
    }

    public int getSettlementType() {
        return this.settlementType;
    }

    public int getShow() {
        return this.show;
    }

    /**
     * Returns Integer so that CompareBySort can call compareTo on it. Boxing the primitive field
     * means the result is never null.
     */
    public Integer getSort() {
        return this.sort;
    }

    public int getSpecial() {
        return this.special;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public int getWall() {
        return this.wall;
    }

    public int getWeekStar() {
        return this.weekStar;
    }

    public Map<String, String> getWeekStarDesc() {
        return this.weekStarDesc;
    }

    /**
     * Uses the same UserManager lookup as getGiftName, applied to weekStarDesc.
     */
    public String getWeekStarDetail(){
        return UserManager.getInstance().getLanguageToString(weekStarDesc);
    }

    public void setBiographies(List<GiftItemBean.BiographiesBean> biographies) {
        this.biographies = biographies;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setCharmNum(int charmNum) {
        this.charmNum = charmNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setIsGraffiti(int isGraffiti) {
        this.isGraffiti = isGraffiti;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setNewGift(int newGift) {
        this.newGift = newGift;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setSendLevel(int sendLevel) {
        this.sendLevel = sendLevel;
    }

    public void setSenderHeadPicUrl(String senderHeadPicUrl) {
        this.senderHeadPicUrl = senderHeadPicUrl;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSettlementNum(int settlementNum) {
        this.settlementNum = settlementNum;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWall(int wall) {
        this.wall = wall;
    }

    public void setWeekStar(int weekStar) {
        this.weekStar = weekStar;
    }

    public void setWeekStarDesc(Map<String, String> weekStarDesc) {
        this.weekStarDesc = weekStarDesc;
    }

    /**
     * Leaves the fields at their Java defaults, with biogLevel still -1 from its initializer.
     */
    public GiftFreeItemBean() {
    }
}
