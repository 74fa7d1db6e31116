/*
 * Describes one chip gift as delivered in the static resource list. It carries an image, price,
 * counts and timing, a language-keyed name and week-star text, biography experience settings,
 * sender details, region limits, a category and many int flags. Most members store and return
 * fields unchanged. getGiftName and getWeekStarDetail resolve language maps into one string
 * through UserManager, and CompareBySort orders gifts by descending sort. The nested Converter
 * turns the biographies list into a JSON string and back with Gson. The public fields biogLevel,
 * giftType and sendType have no getters or setters and are not constructor parameters, so code
 * reaches them only through direct field access.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GiftChipItemBean {

    private long id;
    private String image; //礼物图片
    private int label; //标识
    private int number; //礼物数量
    private int sort; //礼物排序 (值越大, 排序越高)
    private long startTime; //开始时间
    private long endTime; //结束时间
    private int time;
    private int nobleType;
    private Map<String, String> name; //礼物名称, Key语言, Value名称
    private int price; //礼物价格
    private String resource;
    private int type; //礼物类型
    /**
     * Reuses the BiographiesBean type nested in GiftItemBean; this is the one field that the
     * nested Converter turns into a JSON string and back.
     */
    private List<GiftItemBean.BiographiesBean> biographies; //传记经验设置
    private int send;
    private int show;
    private int status;
    /**
     * Starts at -1, not 0. Neither constructor nor any setter here changes it, so an instance
     * keeps -1 until code assigns the field directly.
     */
    public int biogLevel = -1;
    private int special;
    private String desc; //礼物描述文案
    /**
     * Public, with no accessor and no constructor parameter, so it stays 0 unless assigned
     * directly.
     */
    public int giftType; // 该礼物类型

    private int sendLevel; //发送礼物等级
    private int limit;
    private int newGift; //  是否新礼物
    private int wall; //是否在送礼墙显示
    private int charmNum; // 送礼獲得魅力值
    private int settlementNum; // 送礼对应的结算点数
    private int settlementType; // 用户送礼结算
    private int senderId; // 指定用户id
    private String senderHeadPicUrl; // 指定用户icon头像
    /**
     * Like giftType, this is left at 0 by both constructors and reached only through the field.
     */
    public int sendType;
    private List<Integer> regions; // 区域限制
    private long category; // 分组ID
    private int weekStar; // 周星礼物
    private int isGraffiti; // 是否有涂鸦
    /**
     * getWeekStarDetail resolves this map to one string, while getWeekStarDesc returns the raw
     * map.
     */
    private Map<String, String> weekStarDesc; // 周星文案
    public GiftChipItemBean() {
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
     * Resolves the language-keyed name map to one display string through
     * UserManager.getLanguageToString on every call; the raw map is still available from getName.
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
     * Boxes the int sort so CompareBySort can use Integer.compareTo; the value is never null.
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
     * Performs the same lookup as getGiftName but over weekStarDesc, so it passes a null map to
     * UserManager when no week-star text was set.
     */
    public String getWeekStarDetail() {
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
     * Prints every field, the public ones included. String fields are wrapped in single quotes,
     * while maps and lists are shown through their own toString.
     */
    @Override
    public String toString() {
        return "GiftChipItemBean{" +
                "id=" + id +
                ", image='" + image + '\'' +
                ", label=" + label +
                ", number=" + number +
                ", sort=" + sort +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", time=" + time +
                ", nobleType=" + nobleType +
                ", name=" + name +
                ", price=" + price +
                ", resource='" + resource + '\'' +
                ", type=" + type +
                ", biographies=" + biographies +
                ", send=" + send +
                ", show=" + show +
                ", status=" + status +
                ", biogLevel=" + biogLevel +
                ", special=" + special +
                ", desc='" + desc + '\'' +
                ", giftType=" + giftType +
                ", sendLevel=" + sendLevel +
                ", limit=" + limit +
                ", newGift=" + newGift +
                ", wall=" + wall +
                ", charmNum=" + charmNum +
                ", settlementNum=" + settlementNum +
                ", settlementType=" + settlementType +
                ", senderId=" + senderId +
                ", senderHeadPicUrl='" + senderHeadPicUrl + '\'' +
                ", sendType=" + sendType +
                ", regions=" + regions +
                ", category=" + category +
                ", weekStar=" + weekStar +
                ", isGraffiti=" + isGraffiti +
                ", weekStarDesc=" + weekStarDesc +
                '}';
    }

    /**
     * Sets every private field in declaration order. The three public fields are not parameters,
     * so biogLevel stays -1 and giftType and sendType stay 0. Callers must match the parameter
     * order exactly, because many neighbouring parameters share the int type and swapping two of
     * them still compiles.
     */
    public GiftChipItemBean(long id, String image, int label, int number,
            int sort, long startTime, long endTime, int time, int nobleType,
            Map<String, String> name, int price, String resource, int type,
            List<GiftItemBean.BiographiesBean> biographies, int send, int show,
            int status, int special, String desc, int sendLevel, int limit,
            int newGift, int wall, int charmNum, int settlementNum,
            int settlementType, int senderId, String senderHeadPicUrl,
            List<Integer> regions, long category, int weekStar, int isGraffiti,
            Map<String, String> weekStarDesc) {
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
     * Compares right against left to sort by descending sort: for gifts with sorts 10 and 4,
     * compare(gift10, gift4) returns 4.compareTo(10), which is negative, so the gift with 10 is
     * placed first.
     */
    public static class CompareBySort implements Comparator<GiftChipItemBean> {
        @Override
        public int compare(GiftChipItemBean left, GiftChipItemBean right) {
            return right.getSort().compareTo(left.getSort());
        }
    }

    // Stores the biographies list as a JSON string in the database
    public static class Converter {
        /**
         * Turns a stored JSON string back into the biographies list; a null column gives a null
         * list.
         */
        public List<GiftItemBean.BiographiesBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson
                // needs that type to build BiographiesBean objects instead of generic maps.
                Type listType = new TypeToken<List<GiftItemBean.BiographiesBean>>() {}.getType();
                return new Gson().fromJson(databaseValue, listType);
            }
        }

        /**
         * Stores both null and empty lists as null, so an empty list does not survive a round
         * trip: an empty list becomes a null column, which reads back as a null list.
         */
        public String convertToDatabaseValue(List<GiftItemBean.BiographiesBean> entityProperty) {
            if (entityProperty == null || entityProperty.size() == 0) {
                return null;
            } else {
                // Creates a fresh Gson instance on each call and returns the list's
                // BiographiesBean entries as a JSON array.
                return new Gson().toJson(entityProperty);
            }
        }
    }
}
