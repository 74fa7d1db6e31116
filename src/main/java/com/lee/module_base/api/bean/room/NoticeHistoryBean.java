/*
 * Holds one room notice entry with sender and receiver ids, names, head images and dress-up data,
 * plus a type, event type, timestamp, a continue flag and an online flag. The nested NoticeBean
 * holds the notice content. Its two name maps are resolved to text through UserManager. Both
 * dress-up getters fall back to a DressUpBean built from the matching head image when none was
 * set. The two users' ids are ints while noticeId and roomId are longs.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class NoticeHistoryBean {
    private long noticeId;
    private long roomId;
    private int fromUserId;
    private String fromUserNikeName;
    private String fromUserHeadImg;
    private int toUserId;
    private String toUserNikeName;
    private String toUserHeadImg;
    private int type;
    private int eventType;
    private NoticeBean notice;
    private long createTime;
    private boolean isContinue;
    private DressUpBean toUserDressBean;
    private DressUpBean fromUserDressBean;
    private boolean online;
    public long getCreateTime() {
        return createTime;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * If no sender dress-up was set, builds one from fromUserHeadImg on this call and caches it.
     * Later calls reuse that object even if setFromUserHeadImg changes the image.
     * setFromUserDressBean(null) makes the next call rebuild it.
     */
    public DressUpBean getFromUserDressBean() {
        if (fromUserDressBean == null){
            fromUserDressBean = new DressUpBean(fromUserHeadImg);
        }
        return fromUserDressBean;
    }

    public String getFromUserHeadImg() {
        return fromUserHeadImg;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNikeName() {
        return fromUserNikeName;
    }


    public NoticeBean getNotice() {
        return notice;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * Same lazy rule as getFromUserDressBean, but built from toUserHeadImg and cached in
     * toUserDressBean.
     */
    public DressUpBean getToUserDressBean() {
        if (toUserDressBean == null){
            toUserDressBean = new DressUpBean(toUserHeadImg);
        }
        return toUserDressBean;
    }

    public String getToUserHeadImg() {
        return toUserHeadImg;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserNikeName() {
        return toUserNikeName;
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the isContinue field, which isContinue() reads. The parameter has a different name,
     * which has no effect on the stored value.
     */
    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setFromUserDressBean(DressUpBean fromUserDressBean) {
        this.fromUserDressBean = fromUserDressBean;
    }

    public void setFromUserHeadImg(String fromUserHeadImg) {
        this.fromUserHeadImg = fromUserHeadImg;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserNikeName(String fromUserNikeName) {
        this.fromUserNikeName = fromUserNikeName;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setToUserDressBean(DressUpBean toUserDressBean) {
        this.toUserDressBean = toUserDressBean;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserNikeName(String toUserNikeName) {
        this.toUserNikeName = toUserNikeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Content of a notice. It carries a confession text, a count, image, goods id and type (a
     * String here), price, wish value, id, and two name maps.
     */
    public static class NoticeBean {

        private String confession;

        public String getConfession() {
            return confession;
        }

        public void setConfession(String confession) {
            this.confession = confession;
        }

        private int number;
        private Map<String, String> name;
        private String image;
        private long goodsId;
        private String goodsType;
        private int price;
        private int wish;
        private long id;
        private Map<String, String> luckBagName;

        /**
         * Resolves the name map to one String through
         * UserManager.getInstance().getLanguageToString. getName, by contrast, hands back the map
         * itself.
         */
        public String getGiftName() {
            return UserManager.getInstance().getLanguageToString(name);
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Returns the stored map itself, not a copy, so changes made through it show up in later
         * getLuckBagNameS results.
         */
        public Map<String, String> getLuckBagName() {
            return luckBagName;
        }

        /**
         * Text form of luckBagName, resolved through UserManager on each call, the same way
         * getGiftName resolves name.
         */
        public String getLuckBagNameS() {
            return UserManager.getInstance().getLanguageToString(luckBagName);
        }

        /**
         * Raw map behind getGiftName. It is returned as stored, and is null if setName was never
         * called.
         */
        public Map<String, String> getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getPrice() {
            return price;
        }

        public int getWish() {
            return wish;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLuckBagName(Map<String, String> luckBagName) {
            this.luckBagName = luckBagName;
        }

        public void setName(Map<String, String> name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setWish(int wish) {
            this.wish = wish;
        }
    }


}
