/*
 * Plain data holder for a level-change notice: sender and receiver ids, a time value, a type
 * string and an info payload. The payload holds integer codes for level, prize and special item,
 * an award list and a medal id. It defines equality by levelType alone, so in sets and maps it
 * acts as keyed by that one field.
 */
package com.lee.module_base.api.message.system;

import java.util.List;
import java.util.Objects;

/**
 * 等级变化通知
 */
public class LevelPrizeMessage {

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
         * levelType : 1
         * specialType : 1
         * level : 1
         * prizeType : 1
         * number : 1
         * specialId : 1
         */

        public int levelType;
        public int specialType;
        public int level;
        public int prizeType;
        public int number;
        public int specialId;

        public List<Award> awards;//标准格式
        public int medalId;//荣耀勋章id

        @Override
        public boolean equals(Object object) {
            // Equality ignores every field but levelType, so two infos with levelType 1 but levels
            // 3 and 5 compare equal.
            if (this == object) return true;
            if (!(object instanceof InfoBean)) return false;
            InfoBean infoBean = (InfoBean) object;
            return levelType == infoBean.levelType;
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals reads, so equal objects land in the same
            // hash bucket.
            return Objects.hash(levelType);
        }
    }
}
