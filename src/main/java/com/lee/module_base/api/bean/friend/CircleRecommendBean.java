/*
 * Describes one feed post for Gson: the author's InfoBean, media, counters, status, topic and
 * friend fields, plus an optional quoted post in QuoteFeedModelBean and a comment object. Each
 * @SerializedName pins the JSON key, so a Java field can be renamed without changing the wire
 * format as long as its annotation stays. Most values are boxed, so a key missing from the JSON
 * leaves null rather than 0 or false, while topicId is a primitive long and reads 0 instead.
 * isLike and isFriendSee are each reached through two accessor pairs that share one field.
 */
package com.lee.module_base.api.bean.friend;

import com.google.gson.annotations.SerializedName;
import com.lee.module_base.api.bean.room.RankCpBean;
import com.lee.module_base.api.bean.user.InfoBean;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class CircleRecommendBean {
    /**
     * 头像昵称,签名,等级信息
     */
    @SerializedName("infoBean")
    private InfoBean infoBean;
    /**
     * Shared by getIsLike/setIsLike and getLike/setLike; whichever setter runs last wins.
     */
    @SerializedName("isLike")
    private Boolean isLike;
    /**
     * 帖子id
     */
    @SerializedName("feedId")
    private String feedId;
    /**
     * 媒体
     */
    @SerializedName("images")
    private List<String> images;
    /**
     * 点赞数量
     */
    @SerializedName("likeNumber")
    private Integer likeNumber;
    /**
     * 礼物数
     */
    @SerializedName("sendGiftNumber")
    private Integer sendGiftNumber;
    /**
     * 转发贴
     */
    @SerializedName("quoteFeedId")
    private String quoteFeedId;
    /**
     * 转发数量
     */
    @SerializedName("shareNumber")
    private Integer shareNumber;
    /**
     * 贴子状态
     */
    @SerializedName("status")
    private Integer status;
    /**
     * 评论数量
     */
    @SerializedName("replyNumber")
    private Integer replyNumber;
    /**
     * createTime and lastUpdateTime are boxed Long and pass through with no unit conversion.
     */
    @SerializedName("createTime")
    private Long createTime;
    @SerializedName("userId")
    private Long userId;
    /**
     * 帖子内容
     */
    @SerializedName("content")
    private String content;
    /**
     * Uses the separate QuoteFeedModelBean, whose author is an InfoBeanBean rather than the
     * InfoBean used for this post.
     */
    @SerializedName("quoteFeedModel")
    private QuoteFeedModelBean quoteFeedModel;
    /**
     * 评论对象
     */
    @SerializedName("commentReplayModel")
    private CommentReplayModelBean commentReplayModel;
    /**
     * Shared by getFriendSee/setFriendSee and getIsFriendSee/setIsFriendSee.
     */
    @SerializedName("isFriendSee")
    private Boolean isFriendSee;
    @SerializedName("type")
    private String type;
    /**
     * 帖子转发数量
     */
    @SerializedName("quoteNumber")
    private Integer quoteNumber;

    @SerializedName("lastUpdateTime")
    private Long lastUpdateTime;


    /**
     * 话题id
     */
    @SerializedName("topicId")
    private long topicId;


    /**
     * Boxed Integer, null when the key is missing; the code gives its values no meaning.
     */
    @SerializedName("friendState")
    private Integer friendState;


    private ApiException apiException;


    public ApiException getApiException() {
        return apiException;
    }

    public void setApiException(ApiException apiException) {
        this.apiException = apiException;
    }

    /**
     * Returns the stored object as is, or null when the key was missing.
     */
    public CommentReplayModelBean getCommentReplayModel() {
        return commentReplayModel;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * Same field as getIsFriendSee.
     */
    public Boolean getFriendSee() {
        return isFriendSee;
    }

    public Integer getFriendState() {
        return friendState;
    }

    /**
     * Returns the stored list reference, not a copy; null when the key was missing.
     */
    public List<String> getImages() {
        return images;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public Boolean getIsFriendSee() {
        return isFriendSee;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Returns the stored Boolean, null included; it reads the same field as getIsLike.
     */
    public Boolean getLike() {
        return isLike;
    }

    public Integer getLikeNumber() {
        return likeNumber;
    }

    public String getQuoteFeedId() {
        return quoteFeedId;
    }

    public QuoteFeedModelBean getQuoteFeedModel() {
        return quoteFeedModel;
    }

    public Integer getQuoteNumber() {
        return quoteNumber;
    }

    public Integer getReplyNumber() {
        return replyNumber;
    }

    public Integer getSendGiftNumber() {
        return sendGiftNumber;
    }

    public Integer getShareNumber() {
        return shareNumber;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Primitive long, so a missing key reads 0 here, while QuoteFeedModelBean.getTopicId returns
     * an Integer that reads null.
     */
    public long getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCommentReplayModel(CommentReplayModelBean commentReplayModel) {
        this.commentReplayModel = commentReplayModel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Writes the same field as setIsFriendSee.
     */
    public void setFriendSee(Boolean friendSee) {
        isFriendSee = friendSee;
    }

    public void setFriendState(Integer friendState) {
        this.friendState = friendState;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setIsFriendSee(Boolean isFriendSee) {
        this.isFriendSee = isFriendSee;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Writes the same field as setIsLike.
     */
    public void setLike(Boolean like) {
        isLike = like;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setQuoteFeedId(String quoteFeedId) {
        this.quoteFeedId = quoteFeedId;
    }

    public void setQuoteFeedModel(QuoteFeedModelBean quoteFeedModel) {
        this.quoteFeedModel = quoteFeedModel;
    }

    public void setQuoteNumber(Integer quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public void setReplyNumber(Integer replyNumber) {
        this.replyNumber = replyNumber;
    }

    public void setSendGiftNumber(Integer sendGiftNumber) {
        this.sendGiftNumber = sendGiftNumber;
    }

    public void setShareNumber(Integer shareNumber) {
        this.shareNumber = shareNumber;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }


    /**
     * 被转发贴的信息
     */
    public static class QuoteFeedModelBean {
        /**
         * Repeats most of the outer post's keys, but has no quoteFeedId, quoteFeedModel,
         * commentReplayModel, friendState or apiException, so a quoted post cannot carry a further
         * quote in this model.
         */
        @SerializedName("infoBean")
        private InfoBeanBean infoBean;
        @SerializedName("isLike")
        private Boolean isLike;
        @SerializedName("feedId")
        private String feedId;
        @SerializedName("images")
        private List<String> images;
        @SerializedName("likeNumber")
        private Integer likeNumber;
        @SerializedName("sendGiftNumber")
        private Integer sendGiftNumber;
        @SerializedName("shareNumber")
        private Integer shareNumber;
        @SerializedName("status")
        private Integer status;
        @SerializedName("replyNumber")
        private Integer replyNumber;
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("userId")
        private Long userId;
        @SerializedName("content")
        private String content;
        @SerializedName("isFriendSee")
        private Boolean isFriendSee;
        @SerializedName("type")
        private String type;
        /**
         * Boxed Integer here, unlike the outer class's primitive long topicId, so values beyond
         * int range do not fit.
         */
        @SerializedName("topicId")
        private Integer topicId;
        @SerializedName("quoteNumber")
        private Integer quoteNumber;

        @SerializedName("lastUpdateTime")
        private Long lastUpdateTime;

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getFeedId() {
            return feedId;
        }

        public List<String> getImages() {
            return images;
        }

        public InfoBeanBean getInfoBean() {
            return infoBean;
        }

        public Boolean getIsFriendSee() {
            return isFriendSee;
        }

        /**
         * Here each flag has a single accessor pair, and getIsLike returns the stored Boolean,
         * null included.
         */
        public Boolean getIsLike() {
            return isLike;
        }

        public Long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public Integer getLikeNumber() {
            return likeNumber;
        }

        public Integer getQuoteNumber() {
            return quoteNumber;
        }

        public Integer getReplyNumber() {
            return replyNumber;
        }

        public Integer getSendGiftNumber() {
            return sendGiftNumber;
        }

        public Integer getShareNumber() {
            return shareNumber;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getTopicId() {
            return topicId;
        }

        public String getType() {
            return type;
        }

        public Long getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setInfoBean(InfoBeanBean infoBean) {
            this.infoBean = infoBean;
        }

        public void setIsFriendSee(Boolean isFriendSee) {
            this.isFriendSee = isFriendSee;
        }

        public void setIsLike(Boolean isLike) {
            this.isLike = isLike;
        }

        public void setLastUpdateTime(Long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLikeNumber(Integer likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setQuoteNumber(Integer quoteNumber) {
            this.quoteNumber = quoteNumber;
        }

        public void setReplyNumber(Integer replyNumber) {
            this.replyNumber = replyNumber;
        }

        public void setSendGiftNumber(Integer sendGiftNumber) {
            this.sendGiftNumber = sendGiftNumber;
        }

        public void setShareNumber(Integer shareNumber) {
            this.shareNumber = shareNumber;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTopicId(Integer topicId) {
            this.topicId = topicId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        /**
         * Profile for the quoted post's author; every field is boxed or a reference, so each is
         * null when its key is missing.
         */
        public static class InfoBeanBean {
            /**
             * Typed as RankCpBean.RanksBean.DressBean, so any change to that class changes how
             * this key is parsed.
             */
            @SerializedName("dressBean")
            private RankCpBean.RanksBean.DressBean dressBean;
            @SerializedName("headPicUrl")
            private String headPicUrl;
            @SerializedName("nickName")
            private String nickName;
            /**
             * Boxed Long, passed through with no conversion.
             */
            @SerializedName("birthday")
            private Long birthday;
            /**
             * Kept as a raw String; nothing here parses it.
             */
            @SerializedName("surfing")
            private String surfing;
            @SerializedName("sex")
            private Integer sex;

            public Long getBirthday() {
                return birthday;
            }

            public RankCpBean.RanksBean.DressBean getDressBean() {
                return dressBean;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public Integer getSex() {
                return sex;
            }

            public String getSurfing() {
                return surfing;
            }

            public void setBirthday(Long birthday) {
                this.birthday = birthday;
            }

            public void setDressBean(RankCpBean.RanksBean.DressBean dressBean) {
                this.dressBean = dressBean;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public void setSurfing(String surfing) {
                this.surfing = surfing;
            }
        }
    }

}
