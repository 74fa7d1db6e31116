/*
 * Models one rocket gift as it arrives in the static resource payload: display data, per-language
 * name and week-star text, a validity window, price and settlement numbers, sending rules and a
 * list of biography tiers. Localised text comes from UserManager for the current language.
 * Identity rests on id alone. The nested Converter turns the biography list into a JSON string and
 * back, so greenDAO can keep it in one column. CompareBySort puts GiftItemBean entries with higher
 * sort values first.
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

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 礼物项
 */
public class RocketGiftBean {

    /**
     * id
     */
    private long id;
    /**
     * 图标
     */
    private String image;
    /**
     * 礼物标签
     */
    private int label;
    /**
     * 可赠送的数量
     */
    private int number;
    /**
     * 排序值
     */
    private int sort;
    /**
     * 礼物的有效期开始时间
     */
    private long startTime;
    /**
     * 礼物的有效期结束时间
     */
    private long endTime;
    /**
     * 连送时长
     */
    private int time;
    /**
     * 可赠送的贵族特权等级
     */
    private int nobleType;
    /**
     * 礼物名字
     */
    private Map<String, String> name;
    /**
     * 礼物价值
     */
    private int price;
    /**
     * 资源
     */
    private String resource;
    /**
     * 类型
     */
    private int type;
    /**
     * 传记
     */
    private List<GiftItemBean.BiographiesBean> biographies;
    /**
     * Starts at -1, below any level of 0 or more. It is public, and neither constructor sets it.
     */
    public int biogLevel = -1;
    /**
     * giftType and sendType are public and default to 0. Neither constructor sets them, and no
     * getter or setter covers them.
     */
    public int giftType;
    public int sendType;
    /**
     * 赠送渠道
     */
    private int send;
    /**
     * 礼物的展示渠道
     */
    private int show;
    /**
     * 状态
     */
    private int status;
    /**
     * 特殊礼物标记
     */
    private int special;
    /**
     * 描述
     */
    private String desc;
    /**
     * 赠送等级要求
     */
    private int sendLevel;
    /**
     * 限定数量
     */
    private int limit;
    /**
     * 新礼物标识
     */
    private int newGift;
    /**
     * 展示渠道
     */
    private int wall;
    /**
     * 魅力值
     */
    private int charmNum;
    /**
     * 结算数额
     */
    private int settlementNum;
    /**
     * 结算类型
     */
    private int settlementType;
    /**
     * 发送方id
     */
    private int senderId;
    /**
     * 发送方头像
     */
    private String senderHeadPicUrl;
    /**
     * 区域
     */
    private List<Integer> regions;
    /**
     * 礼物分类
     */
    private long category;
    /**
     * 周星礼物标记
     */
    private int weekStar;
    /**
     * 周星礼物标记描述
     */
    private Map<String, String> weekStarDesc;
    /**
     * 涂鸦状态
     */
    private int isGraffiti;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean. It is null
     * when nothing was set or when the converter read a null column.
     */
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
     * 获取礼物的多国语种的下名字
     */
    public String getGiftName() {
        // Picks the name for the current user's language from the name map. There is no null guard
        // here, unlike RegionItemBean.getRegion, so a null map goes straight to UserManager.
        return UserManager.getInstance().getLanguageToString(name);
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getIsGraffiti() {
        return isGraffiti;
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
        return newGift;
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

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<Integer> getRegions() {
        return regions;
    }

    public String getResource() {
        return this.resource;
    }

    public int getSend() {
        return this.send;
    }

    public int getSendLevel() {
        return sendLevel;
    }


    public String getSenderHeadPicUrl() {
        return senderHeadPicUrl;
    }

    public int getSenderId() {
        return this.senderId;
    }

    public int getSettlementNum() {
        return settlementNum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public int getShow() {
        return this.show;
    }

    /**
     * Returns a boxed Integer so comparators can call compareTo on it.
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
        return weekStarDesc;
    }

    public String getWeekStarDetail() {
        // Does the same language lookup as getGiftName, but on the week-star description map.
        return UserManager.getInstance().getLanguageToString(weekStarDesc);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RocketGiftBean that = (RocketGiftBean) o;
        // Only id takes part. For example, two beans with id 7 but different names or prices are
        // equal and collapse to one entry in a HashSet.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id so it stays consistent with equals.
        return Objects.hash(id);
    }

    public void setBiographies(List<GiftItemBean.BiographiesBean> biographiesDTOList) {
        // Stores the given reference; later changes to that list show through getBiographies.
        this.biographies = biographiesDTOList;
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
     * Leaves numbers at 0 and references at null, with biogLevel at -1.
     */
    public RocketGiftBean() {

    }

    /**
     * Parameters follow the field order until the end, where isGraffiti comes before weekStarDesc,
     * so positional callers must keep that order. biogLevel, giftType and sendType are not set
     * here.
     */
    public RocketGiftBean(long id, String image, int label, int number, int sort, long startTime, long endTime, int time, int nobleType, Map<String, String> name, int price, String resource, int type, List<GiftItemBean.BiographiesBean> biographies, int send, int show, int status, int special, String desc, int sendLevel, int limit, int newGift, int wall, int charmNum, int settlementNum, int settlementType, int senderId, String senderHeadPicUrl, List<Integer> regions, long category, int weekStar, int isGraffiti, Map<String, String> weekStarDesc) {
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
     * greenDAO property converter that writes the biography list as a JSON string column and
     * rebuilds the list on load.
     */
    public static class Converter implements PropertyConverter<List<GiftItemBean.BiographiesBean>, String> {

        @Override
        public List<GiftItemBean.BiographiesBean> convertToEntityProperty(String s) {
            // A null column reads back as null, not as an empty list.
            if (s == null) {
                return null;
            }

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BiographiesBean objects instead of plain maps.
            Type listType = new TypeToken<List<GiftItemBean.BiographiesBean>>() {
            }.getType();
            // Gson throws JsonSyntaxException if the stored text is not valid JSON for this type.
            return new Gson().fromJson(s, listType);
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemBean.BiographiesBean> s) {
            // Null and empty lists are both written as null, so an empty list comes back as null
            // after a save and load.
            if (s == null || s.size() == 0) return null;
            // Makes a new Gson for each call, so no state is kept between conversions.
            return new Gson().toJson(s);
        }
    }

    /**
     * One biography tier. It holds per-language text and a number, plus public fields for receiver
     * count, unlock state and level, which no getter or setter covers.
     */
    public static class BiographiesBean {
        private Map<String, String> content;
        private int number;
        public int receiverNum;
        /**
         * 是否可以去解锁
         */
        public boolean enableUnLock;
        /**
         * 传记级别
         */
        public int biogLevel = -1;

        /**
         * Resolves content for the current user's language through UserManager, with no null guard
         * on the map.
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

    public static class CompareBySort implements Comparator<GiftItemBean> {
        @Override
        public int compare(GiftItemBean layer1, GiftItemBean layer2) {
            // The arguments are swapped, so higher sort values come first. For example, 2 and 9
            // end up as 9, 2.
            return layer2.getSort().compareTo(layer1.getSort());
        }
    }


}
