/*
 * Holds one gift record and its helpers. The display name and the week-star text are kept as maps
 * keyed by language, and are turned into a single string through UserManager's
 * getLanguageToString. Two gifts are equal, and hash alike, only by id. The nested Converter
 * stores the biographies list as a Gson JSON string and reads it back. CompareBySort orders gifts
 * by the sort field, from highest to lowest.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GiftItemBean {
    /**
     * Public, and defaults to -1. No constructor, equals, hashCode or toString touches it, so it
     * stays -1 unless a caller assigns it directly.
     */
    public int biogLevel = -1;
    private long id;
    private String image;
    /**
     * Three int fields declared together. getSort returns sort boxed as an Integer, and
     * CompareBySort relies on that to call compareTo.
     */
    private int label, number, sort;
    private long startTime;
    private long endTime;
    private int time;
    private int nobleType;
    /**
     * Language-keyed display names. getGiftName resolves this map; getName returns the raw map.
     */
    private Map<String, String> name;
    private int price;
    private String resource;
    private int type;
    private List<BiographiesBean> biographies;
    public int giftType;
    public int sendType;//1普通 2豪华
    private int send;
    private int show;
    private int status;
    private int special;
    private String desc;

    private int sendLevel;

    // 送礼限制 0:都可以发 1:送城墙礼物
    private int limit;

    /**
     * 新礼物标识，1为是，0为否
     */
    private int newGift;

    /**
     * 是不是发送城墙礼物， 0不是 1是
     */
    private int wall;

    private int charmNum;
    private int settlementNum;
    private int settlementType;

    private int senderId;


    private String senderHeadPicUrl;

    /**
     * Carried through the constructor, getters and toString; nothing in this class reads the
     * entries.
     */
    private List<Integer> regions;

    // 礼物分类, 1连击礼物, 2福利礼物
    private long category;

    private int turntableId;

    private int weekStar;

    /**
     * 是不是乱象礼物  1是 0普通
     */
    private int isGraffiti;

    private Map<String, String> weekStarDesc;  // 周星榜文案

    /**
     * Hands the whole name map to UserManager, which picks the text for the current language; the
     * null or missing-key result is whatever UserManager returns.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    /**
     * Same lookup as getGiftName, applied to weekStarDesc instead of name.
     */
    public String getWeekStarDetail() {
        return UserManager.getInstance().getLanguageToString(weekStarDesc);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain GiftItemBean,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        GiftItemBean giftItemBean = (GiftItemBean) o;
        // Only id counts. For example, two beans with id 5 and prices 10 and 99 are equal, and a
        // HashSet keeps just one of them. Keep this in step with hashCode.
        return id == giftItemBean.id;
    }

    /**
     * Turns a biographies list into a JSON string for storage and back. An empty list is written
     * as null, so it reads back as null, not as an empty list.
     */
    public static class Converter {

        public Object convertToDatabaseValue(Object entityProperty) {
            // The cast makes the call resolve to the List overload; without it the call would pick
            // this same Object method and recurse. A non-List argument throws ClassCastException.
            return convertToDatabaseValue((List<BiographiesBean>) entityProperty);
        }

        public String convertToDatabaseValue(List<BiographiesBean> entityProperty) {
            // A null or zero-size list yields null; anything else becomes a Gson JSON array of the
            // BiographiesBean fields.
            return entityProperty == null || entityProperty.size() == 0 ? null : new Gson().toJson(entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            // The String cast picks the typed overload below, in the same way as the write side. A
            // non-String value throws ClassCastException.
            return convertToEntityProperty((String) databaseValue);
        }

        public List<BiographiesBean> convertToEntityProperty(String databaseValue) {
            // A stored null maps back to null, which matches what the write side produces for null
            // or empty lists.
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // BiographiesBean objects; with a raw List type it would build generic maps instead.
            Type listType = new TypeToken<List<BiographiesBean>>() {
            }.getType();
            return new Gson().fromJson(databaseValue, listType);
        }
    }


    /**
     * Descending order, because o2 is compared to o1. Sorts 3, 7 and 5 come out as 7, 5, 3. Since
     * sort is a primitive int, getSort never returns null here.
     */
    public static class CompareBySort implements Comparator<GiftItemBean> {
        @Override
        public int compare(GiftItemBean o1, GiftItemBean o2) {
            return o2.getSort().compareTo(o1.getSort());
        }
    }

    /**
     * One biography entry of a gift: language-keyed content resolved by getBiographiesName, plus a
     * number. The public fields biogLevel (default -1), receiverNum and enableUnLock have no
     * accessors.
     */
    public static class BiographiesBean {
        private Map<String, String> content;
        private int number;

        public int receiverNum;

        public String getBiographiesName() {
            return UserManager.getInstance().getLanguageToString(content);
        }


        public int biogLevel = -1;

        public boolean enableUnLock;

        public Map<String, String> getContent() {
            return content;
        }

        public void setContent(Map<String, String> content) {
            this.content = content;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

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

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getNobleType() {
        return nobleType;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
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

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BiographiesBean> getBiographies() {
        return biographies;
    }

    public void setBiographies(List<BiographiesBean> biographies) {
        this.biographies = biographies;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSendLevel() {
        return sendLevel;
    }

    public void setSendLevel(int sendLevel) {
        this.sendLevel = sendLevel;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getNewGift() {
        return newGift;
    }

    public void setNewGift(int newGift) {
        this.newGift = newGift;
    }

    public int getWall() {
        return wall;
    }

    public void setWall(int wall) {
        this.wall = wall;
    }

    public int getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(int charmNum) {
        this.charmNum = charmNum;
    }

    public int getSettlementNum() {
        return settlementNum;
    }

    public void setSettlementNum(int settlementNum) {
        this.settlementNum = settlementNum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderHeadPicUrl() {
        return senderHeadPicUrl;
    }

    public void setSenderHeadPicUrl(String senderHeadPicUrl) {
        this.senderHeadPicUrl = senderHeadPicUrl;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public int getTurntableId() {
        return turntableId;
    }

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
    }

    public int getWeekStar() {
        return weekStar;
    }

    public void setWeekStar(int weekStar) {
        this.weekStar = weekStar;
    }

    public int getIsGraffiti() {
        return isGraffiti;
    }

    public void setIsGraffiti(int isGraffiti) {
        this.isGraffiti = isGraffiti;
    }

    public Map<String, String> getWeekStarDesc() {
        return weekStarDesc;
    }

    public void setWeekStarDesc(Map<String, String> weekStarDesc) {
        this.weekStarDesc = weekStarDesc;
    }

    /**
     * Hashes id alone, so beans that are equal by id land in the same bucket, as HashMap and
     * HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Lists a chosen subset of fields. image, sort, start and end times, biographies, wall,
        // the charm and settlement values and weekStarDesc are not printed.
        return "GiftItemBean{" +
                "id=" + id +
                ", label=" + label +
                ", number=" + number +
                ", time=" + time +
                ", giftType=" + giftType +
                ", sendType=" + sendType +
                ", name=" + name +
                ", price=" + price +
                ", resource='" + resource + '\'' +
                ", type=" + type +
                ", send=" + send +
                ", show=" + show +
                ", status=" + status +
                ", special=" + special +
                ", desc='" + desc + '\'' +
                ", sendLevel=" + sendLevel +
                ", limit=" + limit +
                ", newGift=" + newGift +
                ", senderId=" + senderId +
                ", regions=" + regions +
                ", category=" + category +
                ", isGraffiti=" + isGraffiti +
                '}';
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Sets every field except giftType, sendType and biogLevel, which keep 0, 0 and -1. Arguments
     * are positional and many share the type int, so swapping two of them still compiles.
     */
    public GiftItemBean(long id, String image, int label, int number, int sort, long startTime, long endTime, int time, int nobleType, Map<String, String> name, int price, String resource, int type, List<BiographiesBean> biographies, int send, int show, int status, int special, String desc, int sendLevel, int limit, int newGift, int wall, int charmNum, int settlementNum, int settlementType, int senderId, String senderHeadPicUrl, List<Integer> regions, long category, int turntableId, int weekStar, int isGraffiti, Map<String, String> weekStarDesc) {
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
     * Leaves every field at its default. Any mapper that creates the object through this
     * constructor also runs the biogLevel = -1 initializer.
     */
    public GiftItemBean() {
    }
}
