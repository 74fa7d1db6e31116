/*
 * Holds one reply in a feed comment thread as a plain mutable object: ids tie it to its comment,
 * feed, reply and the users on each side, counters and gift fields carry its stats, and
 * replayBeans can nest further replies of the same type. Every accessor only reads or writes its
 * field, with no checks, copying or defaults.
 */
package com.lee.module_base.api.bean.friend;

import com.lee.module_base.api.bean.user.InfoBean;

import java.io.File;
import java.util.List;

/**
 * 动态话题的回复
 */
public class CommentReplayModelBean {

    /**
     * Like the other Long, Integer and Boolean fields here, this stays null until set, since no
     * field in the class has an initializer.
     */
    private Long toUserId;
    private String beReplayContent;
    /**
     * Because it is boxed, it stays null until set; getLike returns it unchanged, and a caller
     * that unboxes that null would throw.
     */
    private Boolean isLike;
    private Integer likeNumber;
    private Long giftId;
    private Long giftNum;
    private Integer replyNumber;
    /**
     * Holds replies of this same type, so a thread can form a tree of any depth; it is null until
     * setReplayBeans is called.
     */
    private List<CommentReplayModelBean> replayBeans;
    private String id;
    private String replayId;
    private String commentId;
    private String feedId;
    private Long userId;
    private Long createTime;
    private String type;
    private String content;
    private String image;
    /**
     * This primitive starts at 0, so an unset position cannot be told apart from the first slot.
     */
    private int position;  //数据位置
    private InfoBean toUserInfoBean;
    private InfoBean userInfoBean;
    /**
     * Kept separately from the image string; nothing in this class links the two.
     */
    private File imgFile;

    public String getBeReplayContent() {
        return beReplayContent;
    }

    public void setBeReplayContent(String beReplayContent) {
        this.beReplayContent = beReplayContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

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

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public Long getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(Long giftNum) {
        this.giftNum = giftNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The accessor names drop the field's is prefix, so callers use getLike and setLike.
     */
    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public Integer getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's nested replies.
     */
    public List<CommentReplayModelBean> getReplayBeans() {
        return replayBeans;
    }

    public void setReplayBeans(List<CommentReplayModelBean> replayBeans) {
        this.replayBeans = replayBeans;
    }

    public String getReplayId() {
        return replayId;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public Integer getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(Integer replyNumber) {
        this.replyNumber = replyNumber;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public InfoBean getToUserInfoBean() {
        return toUserInfoBean;
    }

    public void setToUserInfoBean(InfoBean toUserInfoBean) {
        this.toUserInfoBean = toUserInfoBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public InfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(InfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public File getImgFile() {
        return imgFile;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }
}
