/*
 * Holds one friend-feed notification: the sender's profile fields, a type string, a read flag and
 * an embedded FeedBean for the post it concerns. The is* predicates classify a record by comparing
 * type with the constants, and each returns false when no FeedBean is attached. Converter turns a
 * FeedBean into a JSON string and back with Gson, so the nested post can be stored as one string
 * value. Null maps to null in both directions, and the Object overloads cast their argument and
 * delegate to the typed ones.
 */
package com.lee.module_base.api.bean.friend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FriendMsgBean {

    /**
     * 动态消息的类型
     */
    public static final String TOPIC_FEED_LIKE = "TopicFeedLike";//朋友圈点赞
    /**
     * The type values are matched with equals, so they are case-sensitive and must match the
     * incoming type string exactly, including the spelling of TOPIC_COMMENT_REPLAY's value.
     */
    public static final String TOPIC_FEED_COMMENT = "TopicFeedComment";//评论
    public static final String TOPIC_FEED_LIKE_COMMENT = "TopicFeedLikeComment";//评论点赞
    public static final String TOPIC_FEED_RELATION = "TopicFeedRelation";//@
    public static final String TOPIC_FEED_SEND_GIFT = "TopicFeedSendGift";//赠送礼物
    public static final String TOPIC_COMMENT_REPLAY = "TopicCommentReplay";//回复

    /**
     * The id is a boxed Long, so it can stay null when unset, unlike the primitive fields, which
     * default to 0.
     */
    private Long id;
    private long birthday;
    private int badgeId;
    private int dynamicHeadId;
    private String nickName;
    private int sex;
    private int headPendantId;
    private String message;
    private int userId;
    private int toUserId;
    private int colourNickId;
    /**
     * Level info is kept as a raw String here, not as a parsed bean.
     */
    private String levelInfoBean;
    private String medal;
    /**
     * When this is null, every is* predicate returns false, whatever the type.
     */
    private FeedBean Feed;
    private String type;
    /**
     * The read flag; getLook and isLook both return it.
     */
    private boolean look;
    private long time;
    private String headPic;
    private int goodId;
    private int number;
    private int userType;//主播类型

    /**
     * Each argument is stored as given; the FeedBean is kept by reference, not copied.
     */
    public FriendMsgBean(Long id, long birthday, int badgeId, int dynamicHeadId, String nickName, int sex, int headPendantId, String message, int userId, int toUserId, int colourNickId, String levelInfoBean, String medal, FeedBean feed, String type, boolean look, long time, String headPic, int goodId, int number, int userType) {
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
        Feed = feed;
        this.type = type;
        this.look = look;
        this.time = time;
        this.headPic = headPic;
        this.goodId = goodId;
        this.number = number;
        this.userType = userType;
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
     * This is true only when a FeedBean is attached and type equals TOPIC_FEED_LIKE; because the
     * constant is on the left, a null type gives false instead of throwing. For example, type
     * "TopicFeedLike" with Feed null gives false.
     */
    public boolean isLikeFeed() {
        if (Feed == null)
            return false;

        if (TOPIC_FEED_LIKE.equals(type))
            return true;

        return false;
    }

    /**
     * This uses the same pattern as isLikeFeed, tested against TOPIC_FEED_COMMENT.
     */
    public boolean isCommentFeed() {
        if (Feed == null)
            return false;

        if (TOPIC_FEED_COMMENT.equals(type))
            return true;

        return false;
    }

    /**
     * This uses the same pattern, tested against TOPIC_FEED_LIKE_COMMENT, a like on a comment.
     */
    public boolean isLikeReply() {
        if (Feed == null)
            return false;

        if (TOPIC_FEED_LIKE_COMMENT.equals(type))
            return true;

        return false;
    }

    /**
     * This uses the same pattern, tested against TOPIC_FEED_RELATION, a mention.
     */
    public boolean isATMe() {
        if (Feed == null)
            return false;

        if (TOPIC_FEED_RELATION.equals(type))
            return true;

        return false;
    }

    /**
     * This uses the same pattern, tested against TOPIC_FEED_SEND_GIFT.
     */
    public boolean isSendGift() {
        if (Feed == null)
            return false;

        if (TOPIC_FEED_SEND_GIFT.equals(type))
            return true;

        return false;
    }

    /**
     * This uses the same pattern, tested against TOPIC_COMMENT_REPLAY, a reply to a comment.
     */
    public boolean isCommentReply() {
        if (Feed == null)
            return false;

        if (TOPIC_COMMENT_REPLAY.equals(type))
            return true;

        return false;
    }

    public boolean isLook() {
        return look;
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
     * Passing null detaches the post, which makes every is* predicate return false.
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
     * The no-arg constructor leaves id and the strings null, the numbers 0, look false and Feed
     * null.
     */
    public FriendMsgBean() {
    }

    /**
     * FeedBean is the embedded post that Converter writes to and reads from JSON; Gson maps it by
     * field name, so renaming a field changes the stored keys.
     */
    public static class FeedBean {

        private String content;
        private long createTime;
        private int family;
        private String feedId;
        private String id;
        /**
         * The images list is returned and stored by reference, so changes made through the getter
         * affect this bean.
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

    public static class Converter {

        public Converter() {

        }

        /**
         * The argument is cast to FeedBean before the typed overload is called, so any other type
         * throws ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((FeedBean) entityProperty);
        }

        /**
         * The argument is cast to String before the typed overload is called, so a non-String
         * value throws ClassCastException.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * A null input returns null without calling Gson. Otherwise Gson parses the JSON, and
         * malformed text throws JsonSyntaxException.
         */
        public FeedBean convertToEntityProperty(String databaseValue){

            if (databaseValue == null)
                return null;

            // FeedBean is not generic, so this token resolves to the same type as FeedBean.class.
            TypeToken<FeedBean> typeToken = new TypeToken<FeedBean>(){};
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, typeToken.getType());
        }

        /**
         * A null bean returns null. Otherwise Gson writes the bean's fields as JSON and, by
         * default, leaves out fields that are null.
         */
        public String convertToDatabaseValue(FeedBean entityProperty){
            if (entityProperty == null)
                return null;

            Gson gson =new Gson();
            return gson.toJson(entityProperty);
        }

    }

}
