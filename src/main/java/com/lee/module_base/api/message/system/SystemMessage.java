/*
 * Plain data holder for a system message: sender and receiver ids, a time, a type string and an
 * info payload of avatar, code, gold, goods and time values. A static factory builds a message of
 * type FriendAgreeText from the current user to a given target.
 */
package com.lee.module_base.api.message.system;

import com.lee.module_base.base.manager.UserManager;

/**
 * 系统消息
 */
public class SystemMessage {

    private long fromUserId;
    private InfoBean info;
    private long time;
    private long toUserId;
    private String type;

    /**
     * 转换为通过好友消息
     */
    public static SystemMessage conversion(long targetId) {
        SystemMessage systemMessage = new SystemMessage();
        // The sender is the logged-in user id as UserManager reports it at call time.
        systemMessage.fromUserId = UserManager.getInstance().getUserId();
        systemMessage.toUserId = targetId;
        systemMessage.type = "FriendAgreeText";
        // Wall-clock milliseconds since the epoch; info is left null, so readers must rely on the
        // type string alone.
        systemMessage.time = System.currentTimeMillis();
        return systemMessage;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public long getTime() {
        return time;
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class InfoBean {
        public String headPic;//头像
        public String verifyCode;//操作码
        public long time;//时间戳
        public long toUserId;//目标用户id
        public int gold;//金币
        public long endTime;//结束时间
        public long goodsId;//物品id
    }
}
