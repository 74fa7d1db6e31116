/*
 * Plain data holder for a noble-upgrade notice: sender and receiver ids, a time, a type string and
 * a payload with a noble type and start and end times. The payload maps the noble type to a
 * localized name through a resource table of eight entries, falling back to the entry at index 0.
 */
package com.lee.module_base.api.message.system;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;

/**
 * 贵族升级
 */
public class UserNobleUpgradeMessage {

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

        public int nobleType;
        public long startTime;
        public long endTime;

        /**
         * 贵族名称
         */
        public String getNobleName() {
            return getNobleName(nobleType);
        }

        /**
         * Indexed directly by nobleType, so position n must hold the name for type n.
         */
        public static final int[] nobleLevel = new int[]{
                R.string.text_noble_level_0,
                R.string.text_noble_level_1,
                R.string.text_noble_level_2,
                R.string.text_noble_level_3,
                R.string.text_noble_level_4,
                R.string.text_noble_level_5,
                R.string.text_noble_level_6,
                R.string.text_noble_level_7

        };

        public static String getNobleName(int nobleType) {
            // Accepts 1 through 7 only; 0, negatives and 8 or more, e.g. nobleType 9, all fall
            // back to the index-0 name, which also keeps the array index in bounds.
            if (nobleType > 0 && nobleType <= 7) {
                return ResourceHelper.getString(nobleLevel[nobleType]);
            }
            return ResourceHelper.getString(R.string.text_noble_level_0);
        }
    }
}
