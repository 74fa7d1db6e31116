/*
 * Models one page of reply entries: paging counters plus a list of ListBean items, each holding
 * ids, texts, counts and a nested UserInfoBeanBean with a nickname, picture url, sex, room id and
 * online flag. All three types are plain holders with no computed values, so each getter returns
 * exactly what was last set or loaded.
 */
package com.lee.module_base.api.bean.friend;

import java.util.List;

public class BeReplayListBean {

    /**
     * The paging ints are independent of one another: nothing keeps total, pageSize, pageCount,
     * length or the list size consistent, and each starts at 0.
     */
    private int index;
    private int pageCount;
    private int page;
    private int total;
    private int pageSize;
    private int length;
    /**
     * Null until setList is called; getList returns this same instance, so changes a caller makes
     * to it show up here.
     */
    private List<ListBean> list;

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {

        /**
         * The String ids (feedId, commentId, replayId, id) sit next to the int ids userId and
         * toUserId, so the two kinds cannot be mixed up without a type error.
         */
        private String feedId;
        private String beReplayContent;
        private long createTime;
        private String commentId;
        private String replayId;
        /**
         * Read through isIsLike and written through setIsLike; false until set.
         */
        private boolean isLike;
        private String content;
        private int replyNumber;
        private int userId;
        private int likeNumber;
        private String id;
        private int toUserId;
        /**
         * Null until set; nothing here keeps its contents in step with userId or toUserId.
         */
        private UserInfoBeanBean userInfoBean;
        private String type;
        /**
         * Boxed Integer elements, stored and returned as given; null until setUserIds is called.
         */
        private List<Integer> userIds;

        public String getBeReplayContent() {
            return beReplayContent;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getId() {
            return id;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getReplayId() {
            return replayId;
        }

        public int getReplyNumber() {
            return replyNumber;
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

        public List<Integer> getUserIds() {
            return userIds;
        }

        public UserInfoBeanBean getUserInfoBean() {
            return userInfoBean;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setBeReplayContent(String beReplayContent) {
            this.beReplayContent = beReplayContent;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public void setReplyNumber(int replyNumber) {
            this.replyNumber = replyNumber;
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

        public void setUserIds(List<Integer> userIds) {
            this.userIds = userIds;
        }

        public void setUserInfoBean(UserInfoBeanBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }

        /**
         * Referenced from outside as BeReplayListBean.ListBean.UserInfoBeanBean; its fields start
         * as false, 0 or null.
         */
        public static class UserInfoBeanBean {

            private boolean isOnlineRoom;
            private int sex;
            private String nickName;
            private String headPicUrl;
            /**
             * Primitive int, so 0 when unset.
             */
            private int roomId;

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getSex() {
                return sex;
            }

            /**
             * Reads isOnlineRoom; setIsOnlineRoom is the matching writer.
             */
            public boolean isIsOnlineRoom() {
                return isOnlineRoom;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public void setIsOnlineRoom(boolean isOnlineRoom) {
                this.isOnlineRoom = isOnlineRoom;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
