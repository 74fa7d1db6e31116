/*
 * Holds one family-feed notification: profile and cosmetic ids, message text, two user ids, a
 * nested FeedBean snapshot, a type string and a clicked flag. Each of the five is...() checks
 * combines two pieces of state: it returns true only when a FeedBean is attached and type equals
 * one of the FAMILY_FEED_* constants declared at the bottom of the class. Converter turns a
 * FeedBean into a JSON string with Gson and back, so the nested feed can be kept as a single text
 * value next to the flat fields.
 */
package com.lee.module_base.api.bean.family;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FamilyMessageBean {

    private int badgeId;
    /**
     * 生日timestamp
     */
    private long birthday;

    /**
     * 昵称颜色Id
     */
    private int colourNickId;
    /**
     * 动态头像Id
     */
    private int dynamicHeadId;
    /**
     * The field name starts with a capital letter and is reached through getFeed and setFeed. The
     * is...() checks read it directly, and while it is null every one of them returns false,
     * whatever type holds.
     */
    private FeedBean Feed;
    /**
     * Boxed Long, so after the no-arg constructor it stays null, while the primitive fields start
     * at 0.
     */
    private Long id;
    /**
     * 昵称
     */
    private String nickName;
    private int sex;
    private int userType;
    /**
     * 头像挂件id
     */
    private int headPendantId;
    /**
     * 消息体
     */
    private String message;
    private int userId;
    private int toUserId;
    /**
     * 等级信息
     */
    private String levelInfoBean;
    /**
     * 徽章Id
     */
    private String medal;
    /**
     * 消息类型
     */
    private String type;

    /**
     * 是否是点击状态
     */
    private boolean look;
    /**
     * Primitive long, so it reads 0 until set; no unit or conversion is applied here.
     */
    private long time;
    /**
     * 头像url
     */
    private String headPic;

    /**
     * 礼物id
     */
    private int goodId;
    /**
     * 礼物数量
     */
    private int number;

    /**
     * Sets all 21 fields, but the parameters follow their own order rather than the field order:
     * id, birthday, badgeId, dynamicHeadId, nickName and so on, with userType last. Several int
     * parameters sit side by side (userId, toUserId, colourNickId), so swapped arguments still
     * compile and silently land in the wrong field. The feed reference is stored as given.
     */
    public FamilyMessageBean(Long id, long birthday, int badgeId, int dynamicHeadId, String nickName, int sex, int headPendantId, String message, int userId, int toUserId, int colourNickId, String levelInfoBean, String medal, FeedBean feed, String type, boolean look, long time, String headPic, int goodId, int number, int userType) {
        this.id = id;
        this.birthday = birthday;
        this.badgeId = badgeId;
        this.dynamicHeadId = dynamicHeadId;
        this.nickName = nickName;
        this.sex = sex;
        this.headPendantId = headPendantId;
        this.message = message;
        this.userId = userId;
        this.toUserId = toUserId;
        this.colourNickId = colourNickId;
        this.levelInfoBean = levelInfoBean;
        this.medal = medal;
        this.Feed = feed;
        this.type = type;
        this.look = look;
        this.time = time;
        this.headPic = headPic;
        this.goodId = goodId;
        this.number = number;
        this.userType = userType;
    }

    /**
     * Leaves id, every String and Feed null, the numbers 0 and look false; the setters fill the
     * object in afterwards.
     */
    public FamilyMessageBean() {
    }

    public int getBadgeId() {
        return badgeId;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getColourNickId() {
        return colourNickId;
    }

    public int getDynamicHeadId() {
        return dynamicHeadId;
    }

    public FeedBean getFeed() {
        return Feed;
    }

    public int getGoodId() {
        return goodId;
    }

    public int getHeadPendantId() {
        return headPendantId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public Long getId() {
        return id;
    }

    public String getLevelInfoBean() {
        return levelInfoBean;
    }

    /**
     * getLook and isLook both return the same look field.
     */
    public boolean getLook() {
        return look;
    }

    public String getMedal() {
        return medal;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumber() {
        return number;
    }

    public int getSex() {
        return sex;
    }

    public long getTime() {
        return time;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * The constant is the receiver of equals, so a null type gives false instead of throwing.
     * Example: with type "FamilyFeedComment" this returns false while Feed is null and true once a
     * FeedBean is set.
     */
    public boolean isCommentFeed() {
        if (Feed == null) return false;
        return FAMILY_FEED_COMMENT.equals(type);
    }

    /**
     * Matches FAMILY_FEED_REPLAY, under the same rule: a FeedBean must be attached.
     */
    public boolean isCommentReply() {
        if (Feed == null) return false;
        return FAMILY_FEED_REPLAY.equals(type);
    }

    /**
     * Matches FAMILY_FEED_LIKE; false whenever Feed is null.
     */
    public boolean isLikeFeed() {
        if (Feed == null) return false;
        return FAMILY_FEED_LIKE.equals(type);
    }

    /**
     * Matches FAMILY_FEED_LIKE_COMMENT, not FAMILY_FEED_LIKE, so a plain like on the post gives
     * false here.
     */
    public boolean isLikeReply() {
        if (Feed == null) return false;
        return FAMILY_FEED_LIKE_COMMENT.equals(type);
    }

    public boolean isLook() {
        return look;
    }

    /**
     * Matches FAMILY_FEED_SEND_GIFT; false whenever Feed is null, even if goodId and number are
     * set.
     */
    public boolean isSendGift() {
        if (Feed == null) return false;
        return FAMILY_FEED_SEND_GIFT.equals(type);
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setColourNickId(int colourNickId) {
        this.colourNickId = colourNickId;
    }

    public void setDynamicHeadId(int dynamicHeadId) {
        this.dynamicHeadId = dynamicHeadId;
    }

    /**
     * Stores the reference, so later changes to that FeedBean show through this message.
     */
    public void setFeed(FeedBean feed) {
        Feed = feed;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setHeadPendantId(int headPendantId) {
        this.headPendantId = headPendantId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevelInfoBean(String levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setLook(boolean look) {
        this.look = look;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * FeedBean 与 JSON 字符串互转
     */
    public static class Converter {
        /**
         * The cast makes the call bind to the FeedBean overload at compile time; without it the
         * call would resolve back to this Object method and recurse without end. Null passes
         * through and yields null; any other type throws ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((FeedBean) entityProperty);
        }

        /**
         * Like the method above, the String cast picks the typed overload; a value that is not a
         * String or null throws ClassCastException.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * Null maps to null. Any other input is parsed by Gson into a new FeedBean, and malformed
         * JSON makes Gson throw JsonSyntaxException.
         */
        public FeedBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // FeedBean is not generic, so this token resolves to the same type as
                // FeedBean.class.
                TypeToken<FeedBean> token = new TypeToken<FeedBean>() {
                };
                return new Gson().fromJson(databaseValue, token.getType());
            }
        }

        public String convertToDatabaseValue(FeedBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                // A default Gson writes every field under its Java name, so renaming a FeedBean
                // field changes the JSON keys and breaks reading strings written earlier.
                return new Gson().toJson(entityProperty);
            }
        }
    }

    /**
     * Plain holder with no behaviour; Converter's default Gson maps its fields by name, since none
     * carry annotations.
     */
    public static class FeedBean {
        private String content;
        private long createTime;
        private int family;
        private String feedId;
        private String id;

        /**
         * Declared as ArrayList, so Gson builds an ArrayList when reading; the setter stores the
         * list it is given.
         */
        private ArrayList<String> images;
        private long lastUpdateTime;

        private int likeNumber;

        private int replyNumber;
        private int status;

        private int toUserId;

        private String type;
        private int userId;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFamily() {
            return family;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getId() {
            return id;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getReplyNumber() {
            return replyNumber;
        }

        public int getStatus() {
            return status;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFamily(int family) {
            this.family = family;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setReplyNumber(int replyNumber) {
            this.replyNumber = replyNumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * 送礼物
     */
    public static final String FAMILY_FEED_SEND_GIFT = "FamilyFeedSendGift";
    /**
     * 有人评论了你的帖子
     */
    public static final String FAMILY_FEED_COMMENT = "FamilyFeedComment";
    /**
     * 有人回复了你
     */
    public static final String FAMILY_FEED_REPLAY = "FamilyFeedReplay";
    /**
     * 有人喜欢了你的帖子
     */
    public static final String FAMILY_FEED_LIKE = "FamilyFeedLike";
    /**
     * 有人喜欢了你的帖子评论
     */
    public static final String FAMILY_FEED_LIKE_COMMENT = "FamilyFeedLikeComment";

}
