/*
 * Holds one lucky gift entry as a plain data object: a language-keyed name, timing, price,
 * settlement and display flags, and a list of biographies. The nested Converter turns the
 * biographies list into a JSON string through Gson and back, so the list can be kept as one text
 * value. getGiftName and getWeekStarDetail each pass one of the language-keyed maps to UserManager
 * to get a single display string. Two instances are equal whenever their ids match, and hashCode
 * hashes only the id to stay consistent with that.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LuckyGiftBean {
    private long id;
    private String image;
    private int label;
    private int number;
    private int sort;
    private long startTime;
    private long endTime;
    private int time;
    private int nobleType;
    /**
     * Language-keyed names; getGiftName hands this whole map to UserManager.getLanguageToString to
     * get one display string.
     */
    private Map<String, String> name;
    private int price;
    private String resource;
    private int type;
    /**
     * Stored through Converter as a single JSON string; a null or an empty list is written as null
     * and comes back as null, never as an empty list.
     */
    private List<GiftItemBean.BiographiesBean> biographies;
    private int send;
    private int show;
    private int status;
    private int special;
    private String desc;
    /**
     * 赠送等级限制
     */
    private int sendLevel;
    /**
     * 礼物宝箱一次获得及时送的数量，使用limit字段记录
     */
    private int limit;
    private int newGift;
    private int wall;
    private int charmNum;

    /**
     * giftType, sendType and biogLevel are public and are not parameters of the full constructor,
     * so they keep 0, 0 and -1 unless assigned directly.
     */
    public int giftType;

    public int sendType;

    public int biogLevel = -1;

    private int settlementNum;
    //结算 0=收益，1=库存，2=爆出（是否结算到魅力值）
    private int settlementType;
    private int senderId;
    private String senderHeadPicUrl;
    private List<Integer> regions;
    //礼物分类 0 普通礼物 1动态礼物
    private long category;
    //转盘id
    private int turntableId;

    /**
     * 周星礼物标记，用带开关含义
     * 0-默认礼物 1-礼物墙好友榜奖励礼物 2-礼物墙贡献榜奖励礼物 3-欢迎墙奖励礼物
     */
    private int weekStar;

    private int isGraffiti;

    private Map<String, String> weekStarDesc;


    /**
     * Maps the biographies list to and from a JSON string, with a new Gson instance on every call;
     * the class keeps no state between calls.
     */
    public static class Converter {
        // 将数据库中的JSON字符串转换成entity属性值
        public Object convertToEntityProperty(Object databaseValue) {
            // The Object overloads only cast and delegate; a database value that is not a String
            // throws ClassCastException here.
            return convertToEntityProperty((String) databaseValue);
        }

        // 将entity属性值,转换成数据库中的值, 如果为null也会调用
        public Object convertToDatabaseValue(Object entityProperty) {
            // A value that is not a List throws ClassCastException; the element type is not
            // checked by this cast.
            return convertToDatabaseValue((List<GiftItemBean.BiographiesBean>) entityProperty);
        }

        public String convertToDatabaseValue(List<GiftItemBean.BiographiesBean> entityProperty) {
            String biographiesJSON = null;
            // Null and empty lists both give null, so no empty JSON array is ever stored; a
            // one-element list gives a JSON array with one object.
            if (entityProperty != null && entityProperty.size() != 0) {
                biographiesJSON = new Gson().toJson(entityProperty);
            }
            return biographiesJSON;

        }

        public List<GiftItemBean.BiographiesBean> convertToEntityProperty(String databaseValue) {
            // A null column gives a null list, matching how null and empty lists are written.
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds GiftItemBean.BiographiesBean objects instead of generic maps.
            TypeToken<List<GiftItemBean.BiographiesBean>> typeToken = new TypeToken<List<GiftItemBean.BiographiesBean>>() {
            };
            return new Gson().fromJson(databaseValue, typeToken.getType());
        }
    }

    /**
     * 类方法，重写compare（GiftItemBean o1，GiftItemBean o2）方法
     * o2减o1  正数，降序
     * o1减o2  正数，生序
     */
    public static class CompareBySort implements Comparator<GiftItemBean> {
        @Override
        public int compare(GiftItemBean o1, GiftItemBean o2) {
            // Comparing o2 to o1 reverses the natural order of the getSort() values, so the items
            // end up in descending sort order; a null from getSort on o2 would throw
            // NullPointerException here.
            return o2.getSort().compareTo(o1.getSort());
        }
    }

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
     * Resolves the name map through UserManager on every call; nothing is cached in the bean, so a
     * new map set through setName shows on the next call.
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
        return this.name;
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
     * Boxed so comparators can call compareTo; Integer.valueOf may return a shared cached object
     * or a new one, so compare the results with equals or compareTo, not ==.
     */
    public Integer getSort() {
        return Integer.valueOf(this.sort);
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

    public int getTurntableId() {
        return this.turntableId;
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
     * Same lookup as getGiftName, applied to the weekStarDesc map instead of the name map.
     */
    public String getWeekStarDetail() {
        return UserManager.getInstance().getLanguageToString(weekStarDesc);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals, so beans that share an id fall into one key in
        // hash sets and maps whatever their other fields hold.
        return Objects.hash(Long.valueOf(this.id));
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

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass rather than instanceof means an instance of a subclass is never equal to a
        // LuckyGiftBean, even with the same id.
        if (obj == null || getClass() != obj.getClass())
            return false;
        LuckyGiftBean other = (LuckyGiftBean) obj;
        // Identity is the id alone: two beans with the same id but different prices or names are
        // equal.
        return this.id == other.id;
    }

    /**
     * The 34 parameters follow the field declaration order, skipping the public fields; many
     * neighbours are ints, so a swapped pair still compiles, and positions need checking when
     * editing.
     */
    public LuckyGiftBean(long id, String image, int label, int number, int sort, long startTime, long endTime, int time, int nobleType, Map<String, String> name, int price, String resource, int type, List<GiftItemBean.BiographiesBean> biographies, int send, int show, int status, int special, String desc, int sendLevel, int limit, int newGift, int wall, int charmNum, int settlementNum, int settlementType, int senderId, String senderHeadPicUrl, List<Integer> regions, long category, int turntableId, int weekStar, int isGraffiti, Map<String, String> weekStarDesc) {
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
        this.turntableId = turntableId;
        this.weekStar = weekStar;
        this.isGraffiti = isGraffiti;
        this.weekStarDesc = weekStarDesc;
    }

    /**
     * Leaves every field at its default (biogLevel -1, numbers 0, references null) for filling
     * through setters.
     */
    public LuckyGiftBean() {
    }

    /**
     * A biography entry nested in this class; it is a separate type from
     * GiftItemBean.BiographiesBean, which the biographies field and Converter use.
     */
    public static class BiographiesBean {

        /**
         * Starts at -1, the same default as the outer biogLevel field.
         */
        public int biogLevel = -1;
        private Map<String, String> content;
        private int number;
        //是否可以解锁该传记
        public boolean enableUnLock;
        //拥有人数
        public int receiverNum;

        /**
         * Passes the content map to UserManager the same way getGiftName passes name.
         */
        public String getBiographiesName() {
            return UserManager.getInstance().getLanguageToString(content);
        }

        public Map<String, String> getContent() {
            return this.content;
        }

        public int getNumber() {
            return this.number;
        }

        public void setContent(Map<String, String> content) {
            this.content = content;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
