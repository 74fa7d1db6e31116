/*
 * Plain data holder for one system message: sender and receiver user ids, a time value, a type
 * string and a nested info payload. The payload carries two display names and a level, plus a
 * goods name stored per language and resolved on read through the UserManager singleton.
 */
package com.lee.module_base.api.message.system;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class CancelCpSoulOrFriend {

    private long fromUserId;
    private InfoBean info;
    private long time;
    private long toUserId;
    private String type;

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
        /**
         * toNickName : String
         * nickName : String
         * level : 1
         */

        public String toNickName;
        public String nickName;
        public int level;

        private Map<String, String> goodsName;

        /**
         * Returns the entry of the goodsName map for the app's current language, as chosen by
         * UserManager; the map has no setter in this class.
         */
        public String getGoodsName() {
            return UserManager.getInstance().getLanguageToString(goodsName);
        }
    }
}
