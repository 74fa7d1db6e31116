/*
 * Models one red-packet gift as a flat record of display, pricing, timing, sender and region
 * fields. The localized name and week-star text are resolved through UserManager. Identity rests
 * on id alone: equals and hashCode ignore every other field, so beans sharing an id act as one
 * element in sets and maps. The nested Converter turns the biographies list into a JSON string and
 * back with Gson, and CompareBySort orders GiftItemBean values from highest to lowest sort.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RedPacketGiftBean {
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
     * Map of localized names; getGiftName picks one entry through UserManager.
     */
    private Map<String, String> name;
    private int price;
    private String resource;
    private int type;
    /**
     * Holds GiftItemBean.BiographiesBean elements, not the BiographiesBean nested in this class.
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
    /**
     * giftType, biogLevel and sendType are public, have no accessors and are not constructor
     * parameters. After either constructor they hold 0, -1 and 0 until they are assigned directly.
     */
    public int giftType;
    private long category;
    private int turntableId;
    private int weekStar;
    private Map<String, String> weekStarDesc;
    private int isGraffiti;
    /**
     * Starts at -1, like BiographiesBean.biogLevel, so a stored 0 differs from the untouched
     * default.
     */
    public int biogLevel = -1;
    public int sendType;

    /**
     * Takes 34 values by position; swapping two ints or two longs still compiles, so check the
     * argument order against this parameter list when calling it.
     */
    public RedPacketGiftBean(long id, String image, int label, int number, int sort, long startTime, long endTime, int time, int nobleType, Map<String, String> name, int price, String resource, int type, List<GiftItemBean.BiographiesBean> biographies, int send, int show, int status, int special, String desc, int sendLevel, int limit, int newGift, int wall, int charmNum, int settlementNum, int settlementType, int senderId, String senderHeadPicUrl, List<Integer> regions, long category, int turntableId, int weekStar, int isGraffiti, Map<String, String> weekStarDesc) {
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

    public String getDesc() {
        return this.desc;
    }

    public int getSendLevel() {
        return this.sendLevel;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getSettlementNum() {
        return this.settlementNum;
    }

    public int getSettlementType() {
        return this.settlementType;
    }

    public int getSenderId() {
        return this.senderId;
    }

    public String getSenderHeadPicUrl() {
        return this.senderHeadPicUrl;
    }

    public int getWall() {
        return this.wall;
    }

    public int getCharmNum() {
        return this.charmNum;
    }

    public int getSpecial() {
        return this.special;
    }

    public int getStatus() {
        return this.status;
    }

    public int getShow() {
        return this.show;
    }

    public List<Integer> getRegions() {
        return this.regions;
    }

    public List<GiftItemBean.BiographiesBean> getBiographies() {
        return this.biographies;
    }

    public int getSend() {
        return this.send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    /**
     * Leaves every field at its default: biogLevel is -1, the numbers are 0 and all references are
     * null until setters run.
     */
    public RedPacketGiftBean() {
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getNumber() {
        return this.number;
    }

    /**
     * Boxes the int field, so the result is never null and can call compareTo directly.
     */
    public Integer getSort() {
        return this.sort;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getTime() {
        return this.time;
    }

    /**
     * Resolves name through UserManager.getLanguageToString; a null map is passed on as it is.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public int getPrice() {
        return this.price;
    }

    public String getResource() {
        return this.resource;
    }

    public int getType() {
        return this.type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNobleType() {
        return nobleType;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public void setBiographies(List<GiftItemBean.BiographiesBean> biographies) {
        this.biographies = biographies;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSendLevel(int sendLevel) {
        this.sendLevel = sendLevel;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSettlementNum(int settlementNum) {
        this.settlementNum = settlementNum;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderHeadPicUrl(String senderHeadPicUrl) {
        this.senderHeadPicUrl = senderHeadPicUrl;
    }

    public void setWall(int wall) {
        this.wall = wall;
    }

    public void setCharmNum(int charmNum) {
        this.charmNum = charmNum;
    }

    public int getNewGift() {
        return newGift;
    }

    public void setNewGift(int newGift) {
        this.newGift = newGift;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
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

    public Map<String, String> getWeekStarDesc() {
        return weekStarDesc;
    }

    public void setWeekStarDesc(Map<String, String> weekStarDesc) {
        this.weekStarDesc = weekStarDesc;
    }

    public int getIsGraffiti() {
        return isGraffiti;
    }

    public void setIsGraffiti(int isGraffiti) {
        this.isGraffiti = isGraffiti;
    }

    /**
     * Same lookup as getGiftName, but applied to weekStarDesc.
     */
    public String getWeekStarDetail() {
        return UserManager.getInstance().getLanguageToString(weekStarDesc);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a RedPacketGiftBean, even
        // when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedPacketGiftBean RedPacketGiftBean = (RedPacketGiftBean) o;
        // Only id counts: two beans with id 42 are equal even if one has price 10 and the other
        // has price 500.
        return id == RedPacketGiftBean.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals. If id changes while the bean sits in a
        // HashSet, the set still files it under the old hash.
        return Objects.hash(id);
    }

    /**
     * Per-biography entry whose content map is localized by getBiographiesName; enableUnLock,
     * receiverNum and biogLevel are public and are read and written directly.
     */
    public static class BiographiesBean {
        private Map<String, String> content;
        public boolean enableUnLock;
        public int receiverNum;
        public int biogLevel = -1;
        private int number;

        public String getBiographiesName() {
            return UserManager.getInstance().getLanguageToString(content);
        }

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

    /**
     * Maps a List of GiftItemBean.BiographiesBean to a JSON text value and back, building a new
     * Gson on every call.
     */
    public static class Converter {
        public List<GiftItemBean.BiographiesBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null)
                return null;
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GiftItemBean.BiographiesBean objects instead of generic maps.
            TypeToken<List<GiftItemBean.BiographiesBean>> typeToken = new TypeToken<List<GiftItemBean.BiographiesBean>>() {
            };
            return gson.fromJson(databaseValue, typeToken.getType());
        }

        public String convertToDatabaseValue(List<GiftItemBean.BiographiesBean> entityProperty) {
            // Null and empty lists both become null, so an empty list that is written out comes
            // back as null rather than as an empty list.
            if (entityProperty == null || entityProperty.size() == 0)
                return null;
            else {
                Gson gson = new Gson();
                return gson.toJson(entityProperty);
            }
        }
    }


    public static class CompareBySort implements Comparator<GiftItemBean> {
        @Override
        public int compare(GiftItemBean t1, GiftItemBean t2) {
            // The arguments are reversed to sort in descending order. For sorts 3 and 7, comparing
            // the first with the second returns 7.compareTo(3), which is positive, so the item
            // with sort 7 comes first.
            return t2.getSort().compareTo(t1.getSort());
        }
    }
}
