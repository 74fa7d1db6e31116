/*
 * Builds and holds a chat message that shares a feed post. The message carries sender, recipient,
 * send time, the TopicFeedShare type tag and a nested InfoBean describing the sharer and the
 * shared post. getISharedMessage fills the outer fields and the sharer's avatar, nickname and id,
 * plus a FeedBean with the post id, text and one image. Most InfoBean and FeedBean fields use
 * boxed types, so unset values read as null rather than 0. The Gson annotation maps the feed field
 * to the JSON key Feed, and toString prints the outer fields with the info bean embedded.
 */
package com.lee.module_base.api.message.chat;

import com.lee.module_base.api.bean.login.UserBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChatSharedMessage {

    /**
     * Outer sender and recipient ids are long, while InfoBean.toUserId is Integer, so the
     * factory's int recipient is widened for one and boxed for the other.
     */
    private long fromUserId;
    private long toUserId;
    private String type;
    private ChatSharedMessage.InfoBean info;
    /**
     * Send time in milliseconds, set by the factory from System.currentTimeMillis(); InfoBean has
     * its own boxed time, which the factory leaves null.
     */
    private long time;

    /**
     * Sharer and post details. The factory sets the sharer id, nickname and avatar, the recipient,
     * the message text, the feedUserNike and feedUserHeadPic strings, and the feed. Level, medal,
     * sex, birthday, decoration ids, region, badge and time stay null.
     */
    public static class InfoBean {
        private long userId;
        private String nickName;
        private String headPic;
        /**
         * Plain string fields; a Gson read fills them from JSON strings or primitives, not from
         * nested objects.
         */
        private String levelInfoBean;
        private String medal;
        private String message;
        private String feedUserNike;
        private String feedUserHeadPic;
        /**
         * Boxed so an absent value stays null and can be told apart from 0.
         */
        private Integer sex;
        private Long birthday;
        private Integer headPendantId;
        private Integer colourNickId;
        private Integer dynamicHeadId;
        /**
         * Integer here while the outer toUserId is long, so ids beyond the int range cannot be
         * stored in this copy.
         */
        private Integer toUserId;
        private Integer regionId;
        private Long time;
        private Integer badgeId;
        /**
         * Gson maps this field to and from the JSON key Feed with a capital F, not the field name.
         */
        @SerializedName("Feed")
        private ChatSharedMessage.InfoBean.FeedBean feed;

        /**
         * Shared post snapshot; the factory sets only feedId, content and images, leaving the
         * counters, times, status, topic, type, visibility flag and user id null.
         */
        public static class FeedBean {

            private String content;
            private Long createTime;
            private String feedId;
            /**
             * Boolean flag whose accessors are named getIsFriendSee and setIsFriendSee after the
             * field.
             */
            private Boolean isFriendSee;
            private Long lastUpdateTime;
            private Integer likeNumber;
            private Integer quoteNumber;
            private Integer replyNumber;
            private Integer sendGiftNumber;
            private Integer shareNumber;
            private Integer status;
            private Integer topicId;
            private String type;
            private Integer userId;
            /**
             * Image URL list; Gson fills it as an ArrayList when the JSON has an array, and it is
             * null when the key is absent.
             */
            private List<String> images;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getFeedId() {
                return feedId;
            }

            public void setFeedId(String feedId) {
                this.feedId = feedId;
            }

            public Boolean getIsFriendSee() {
                return isFriendSee;
            }

            public void setIsFriendSee(Boolean isFriendSee) {
                this.isFriendSee = isFriendSee;
            }

            public Long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(Long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public Integer getLikeNumber() {
                return likeNumber;
            }

            public void setLikeNumber(Integer likeNumber) {
                this.likeNumber = likeNumber;
            }

            public Integer getQuoteNumber() {
                return quoteNumber;
            }

            public void setQuoteNumber(Integer quoteNumber) {
                this.quoteNumber = quoteNumber;
            }

            public Integer getReplyNumber() {
                return replyNumber;
            }

            public void setReplyNumber(Integer replyNumber) {
                this.replyNumber = replyNumber;
            }

            public Integer getSendGiftNumber() {
                return sendGiftNumber;
            }

            public void setSendGiftNumber(Integer sendGiftNumber) {
                this.sendGiftNumber = sendGiftNumber;
            }

            public Integer getShareNumber() {
                return shareNumber;
            }

            public void setShareNumber(Integer shareNumber) {
                this.shareNumber = shareNumber;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getTopicId() {
                return topicId;
            }

            public void setTopicId(Integer topicId) {
                this.topicId = topicId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getUserId() {
                return userId;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }


        public Integer getBadgeId() {
            return badgeId;
        }

        public void setBadgeId(Integer badgeId) {
            this.badgeId = badgeId;
        }

        /**
         * 获取时间
         */
        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public Integer getRegionId() {
            return regionId;
        }

        public void setRegionId(Integer regionId) {
            this.regionId = regionId;
        }

        public Integer getToUserId() {
            return toUserId;
        }

        public void setToUserId(Integer toUserId) {
            this.toUserId = toUserId;
        }

        public FeedBean getFeed() {
            return feed;
        }

        public void setFeed(FeedBean feed) {
            this.feed = feed;
        }

        public String getFeedUserNike() {
            return feedUserNike;
        }

        public void setFeedUserNike(String feedUserNike) {
            this.feedUserNike = feedUserNike;
        }

        public String getFeedUserHeadPic() {
            return feedUserHeadPic;
        }

        public void setFeedUserHeadPic(String feedUserHeadPic) {
            this.feedUserHeadPic = feedUserHeadPic;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * userId is a primitive long, unlike the boxed fields, so it reads 0 rather than null when
         * absent.
         */
        public long getUserId() {
            return this.userId;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getHeadPic() {
            return this.headPic;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public Long getBirthday() {
            return birthday;
        }

        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }


        public String getLevelInfoBean() {
            return levelInfoBean;
        }

        public void setLevelInfoBean(String levelInfoBean) {
            this.levelInfoBean = levelInfoBean;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public Integer getHeadPendantId() {
            return headPendantId;
        }

        public void setHeadPendantId(Integer headPendantId) {
            this.headPendantId = headPendantId;
        }

        public Integer getColourNickId() {
            return colourNickId;
        }

        public void setColourNickId(Integer colourNickId) {
            this.colourNickId = colourNickId;
        }

        public Integer getDynamicHeadId() {
            return dynamicHeadId;
        }

        public void setDynamicHeadId(Integer dynamicHeadId) {
            this.dynamicHeadId = dynamicHeadId;
        }

    }

    public ChatSharedMessage() {
    }

    /**
     * 获取动态分享消息对象
     */
    public static ChatSharedMessage getISharedMessage(String message, String feedUserHeadPic,
                                                      String feedUserNike, UserBean userBean, int toUserId, String feedId) {
        // Assembles a share message from the sender's userBean and the post details. A null
        // userBean throws NullPointerException at the first call, and the other arguments are
        // stored as given, nulls included.
        ChatSharedMessage sharedMessage = new ChatSharedMessage();
        // The sender id comes from getUserId() on the outer message and from the public userId
        // field inside InfoBean.
        sharedMessage.setFromUserId(userBean.getUserId());
        sharedMessage.setToUserId(toUserId);
        sharedMessage.setTime(System.currentTimeMillis());
        // Tagged TopicFeedShare so the message is identified as a shared post by its type string.
        sharedMessage.setType(BaseChatMessage.TopicFeedShare);
        ChatSharedMessage.InfoBean infoBean = new ChatSharedMessage.InfoBean();
        infoBean.setHeadPic(userBean.headPicUrl);
        infoBean.setFeedUserHeadPic(feedUserHeadPic);
        infoBean.setFeedUserNike(feedUserNike);
        infoBean.setMessage(message);
        infoBean.setNickName(userBean.nickName);
        infoBean.setUserId(userBean.userId);
        infoBean.setToUserId(toUserId);
        InfoBean.FeedBean feedBean = new InfoBean.FeedBean();
        feedBean.setFeedId(feedId);
        // The message argument is also the post's content, so InfoBean.message and
        // FeedBean.content hold the same string.
        feedBean.setContent(message);
        // A fresh single-element list built on each call, holding feedUserHeadPic as the post's
        // only image, even when it is null.
        List<String> list = new ArrayList<>();
        list.add(feedUserHeadPic);
        feedBean.setImages(list);
        infoBean.setFeedUserNike(feedUserNike);
        // The FeedBean is attached after its fields are set; the setter keeps the reference, so
        // later changes to feedBean would still show in the message.
        infoBean.setFeed(feedBean);
        sharedMessage.setInfo(infoBean);
        return sharedMessage;
    }

    public long getFromUserId() {
        return this.fromUserId;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public ChatSharedMessage.InfoBean getInfo() {
        return this.info;
    }

    public String getType() {
        return this.type;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setInfo(ChatSharedMessage.InfoBean info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Labels the output ChatTextMessage. Since InfoBean defines no toString, info prints
        // through Object.toString, giving the class name and a hash rather than its fields.
        return "ChatTextMessage{" +
                "fromUserId=" + fromUserId +
                ", toUserId=" + toUserId +
                ", info=" + info +
                ", type='" + type + '\'' +
                ", time=" + time +
                '}';
    }

}
