/*
 * Models one family post both as a list item and as a table row. getItemType reads type through
 * isNotice to choose between the two item kinds, and convertImages turns the stored image paths
 * into display paths unless local marks them as device files. The nested InfoBeanBean and
 * ReplayBeansBean carry the author and the reactions. The three converter classes use Gson to turn
 * the author, the reply list and the image list into JSON text and back, so each fits in one text
 * column. The post and its nested classes implement Serializable.
 */
package com.lee.module_base.api.bean.family;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.request.manager.UrlManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post of the family time line, also kept in the local table FAMILY_FEED_BEAN. A post of type
 * "notice" carries a FamilyNoticeBean as JSON in content.
 */
public class FamilyFeedBean implements MultiItemEntity, Serializable {

    /** Item type of an ordinary post (text and pictures). */
    public static final int ITEM_TYPE_FEED = 1;
    /** Item type of a family notice. */
    public static final int ITEM_TYPE_NOTICE = 2;

    /**
     * Text id of the post; nothing here checks it for null or emptiness.
     */
    private String feedId;
    private int family;
    /**
     * An int, so ids above 2147483647 cannot be held here or in ReplayBeansBean.userId.
     */
    private int userId;
    private String content;
    private int likeNumber;
    private int replyNumber;
    private long createTime;
    private long lastUpdateTime;
    /**
     * Matched as exact text by isNotice: only "notice" counts, so "Notice", null or any other
     * value gives an ordinary post.
     */
    private String type;
    private int sendGiftNumber;
    private InfoBeanBean infoBean;
    private boolean isLike;
    /**
     * Null when the answer or row has none; code that reads it must check, since nothing here
     * defaults it to an empty list.
     */
    private List<ReplayBeansBean> replayBeans;
    /**
     * Relative resource paths as the server sends them, or local file paths for a post built on
     * the device (see isLocal).
     */
    private List<String> images;
    private int userType;
    private int toUserType;
    private int status;
    /**
     * getItemType derives the view type from type and does not read this field, so setting this
     * field alone does not change how the post is shown.
     */
    private int item_type;

    /**
     * True for a post built on the device right after sending; it is not stored.
     */
    private transient boolean local;

    /**
     * Copies each argument into its field in order and leaves local false, so a post built on the
     * device needs setLocal(true) afterwards, or convertImages will treat its file paths as server
     * paths.
     */
    public FamilyFeedBean(String feedId, int family, int userId, String content, int likeNumber,
                          int replyNumber, long createTime, long lastUpdateTime, String type,
                          int sendGiftNumber, InfoBeanBean infoBean, boolean isLike,
                          List<ReplayBeansBean> replayBeans, List<String> images, int userType,
                          int toUserType, int status, int item_type) {
        this.feedId = feedId;
        this.family = family;
        this.userId = userId;
        this.content = content;
        this.likeNumber = likeNumber;
        this.replyNumber = replyNumber;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.type = type;
        this.sendGiftNumber = sendGiftNumber;
        this.infoBean = infoBean;
        this.isLike = isLike;
        this.replayBeans = replayBeans;
        this.images = images;
        this.userType = userType;
        this.toUserType = toUserType;
        this.status = status;
        this.item_type = item_type;
    }

    /**
     * Leaves references null and numbers zero; Gson uses a no-argument constructor when one exists
     * and then sets the fields by reflection.
     */
    public FamilyFeedBean() {
    }

    /**
     * Putting the constant first keeps a null type from throwing; null simply means not a notice.
     */
    public boolean isNotice() {
        return "notice".equals(type);
    }

    /**
     * Example: type "notice" gives ITEM_TYPE_NOTICE, 2; type "text" or null gives ITEM_TYPE_FEED,
     * 1. A multi-item adapter picks the row layout from this number, so each value needs a layout
     * registered for it.
     */
    @Override
    public int getItemType() {
        return isNotice() ? ITEM_TYPE_NOTICE : ITEM_TYPE_FEED;
    }

    /**
     * The images as absolute URLs (local file paths as they are), ready for the picture grid.
     */
    public ArrayList<String> convertImages() {
        // A fresh list on every call, so callers may change it without touching images; when
        // images is null it comes back empty rather than null.
        ArrayList<String> urls = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                // Keeps order and size: three paths in give three entries out. Each path is passed
                // through getRealHeadPath, unless local is true, in which case it is added
                // unchanged.
                urls.add(local ? image : UrlManager.getRealHeadPath(image));
            }
        }
        return urls;
    }

    public String getFeedId() {
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getFamily() {
        return this.family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNumber() {
        return this.likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getReplyNumber() {
        return this.replyNumber;
    }

    public void setReplyNumber(int replyNumber) {
        this.replyNumber = replyNumber;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSendGiftNumber() {
        return this.sendGiftNumber;
    }

    public void setSendGiftNumber(int sendGiftNumber) {
        this.sendGiftNumber = sendGiftNumber;
    }

    public InfoBeanBean getInfoBean() {
        return this.infoBean;
    }

    public void setInfoBean(InfoBeanBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * isIsLike and getIsLike both return the same field; whichever name a caller uses, setIsLike
     * is the only writer.
     */
    public boolean isIsLike() {
        return this.isLike;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public List<ReplayBeansBean> getReplayBeans() {
        return this.replayBeans;
    }

    public void setReplayBeans(List<ReplayBeansBean> replayBeans) {
        this.replayBeans = replayBeans;
    }

    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getToUserType() {
        return this.toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItem_type() {
        return this.item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Gson skips transient fields by default, and Java serialization does too, so a parsed or
     * deserialized post always reports false here.
     */
    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    /**
     * Author of a post.
     */
    public static class InfoBeanBean implements Serializable {
        /**
         * Same fields as ReplayBeansBean.UserInfoBeanBean but a distinct type, so one cannot be
         * assigned to the other without copying.
         */
        private String nickName;
        private int sex;
        private String headPicUrl;
        private int surfing;
        /**
         * Kept as a raw long; nothing here turns it into a date or an age.
         */
        private long birthday;
        /**
         * Null when the JSON omits it.
         */
        private DressUpBean dressBean;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public int getSurfing() {
            return surfing;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }
    }

    /**
     * One reaction to a post: a comment ("comment"), an answer to a comment ("replay") or a gift
     * ("sendGift").
     */
    public static class ReplayBeansBean implements Serializable {
        private String id;
        private int userId;
        private String type;
        private String content;
        private long createTime;
        /**
         * giftId and giftNum are plain ints that default to 0 when the JSON lacks them.
         */
        private int giftId;
        private int giftNum;
        private int userType;
        private int toUserType;
        private UserInfoBeanBean userInfoBean;
        /**
         * Null unless the JSON supplies an addressee.
         */
        private UserInfoBeanBean toUserInfoBean;
        private int likeNumber;
        private boolean isLike;
        /** True for a reply to another comment: toUserInfoBean names whom it answers. */
        private boolean isReplay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getToUserType() {
            return toUserType;
        }

        public void setToUserType(int toUserType) {
            this.toUserType = toUserType;
        }

        public UserInfoBeanBean getUserInfoBean() {
            return userInfoBean;
        }

        public void setUserInfoBean(UserInfoBeanBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }

        /**
         * Same field as setUserInfoBean: the author of the reply.
         */
        public void setInfoBean(UserInfoBeanBean infoBean) {
            // If this and setUserInfoBean are both called on one bean, the later call wins, since
            // both write userInfoBean.
            this.userInfoBean = infoBean;
        }

        public UserInfoBeanBean getToUserInfoBean() {
            return toUserInfoBean;
        }

        public void setToUserInfoBean(UserInfoBeanBean toUserInfoBean) {
            this.toUserInfoBean = toUserInfoBean;
        }

        /**
         * The sender of a gift row: the same field as getUserInfoBean.
         */
        public UserInfoBeanBean getInfoBean() {
            // Returns the same object as getUserInfoBean, so a change made through one is seen
            // through the other.
            return userInfoBean;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        /**
         * The only getter for the reply's like flag; unlike the outer post, there is no getIsLike
         * here.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        /**
         * There is no setter: the value comes only from reflection-based filling, such as Gson or
         * Java deserialization, and is false for a bean built in code.
         */
        public boolean isReplay() {
            return isReplay;
        }

        /**
         * Author (or addressee) of a reply.
         */
        public static class UserInfoBeanBean implements Serializable {
            private String nickName;
            private int sex;
            private String headPicUrl;
            private int surfing;
            private long birthday;
            private DressUpBean dressBean;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public int getSurfing() {
                return surfing;
            }

            public void setSurfing(int surfing) {
                this.surfing = surfing;
            }

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public DressUpBean getDressBean() {
                return dressBean;
            }

            public void setDressBean(DressUpBean dressBean) {
                this.dressBean = dressBean;
            }
        }
    }

    /**
     * InfoBeanBean to and from its JSON text in the table.
     */
    public static class InfoConverter {
        /**
         * Null in gives null out; otherwise a new Gson parses the text on each call, and malformed
         * text makes fromJson throw JsonSyntaxException rather than return null.
         */
        public InfoBeanBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, InfoBeanBean.class);
        }

        public String convertToDatabaseValue(InfoBeanBean entityProperty) {
            // Writes every field of the author, dress data included, as one JSON text; null stays
            // null so the column can stay empty.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /**
     * The reply list to and from its JSON text in the table.
     */
    public static class ReplyConverter {
        public List<ReplayBeansBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken keeps the element type at run time, so each entry comes back
            // as a ReplayBeansBean and not as a generic map.
            return new Gson().fromJson(databaseValue, new TypeToken<List<ReplayBeansBean>>() {
            }.getType());
        }

        public String convertToDatabaseValue(List<ReplayBeansBean> entityProperty) {
            // Example: an empty list becomes "[]" and reads back as an empty list, while null is
            // stored as null and reads back as null, so the two cases stay apart.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /**
     * The image path list to and from its JSON text in the table.
     */
    public static class ImageConverter {
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Same pattern as ReplyConverter but with String elements; the stored text holds the
            // paths exactly as images held them.
            return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        public String convertToDatabaseValue(List<String> entityProperty) {
            // Null stays null; a list of two paths becomes a JSON array of two strings.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
