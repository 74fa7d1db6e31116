/*
 * Carries a medal-grant notice and turns it into display text. The envelope holds sender,
 * recipient, type and time; InfoBean holds the medal's item id, level, type, trigger time, owner
 * and a fallback message; GoodsBean holds the medal's localized name map and level list. getString
 * chooses between a formatted string resource and the raw message, depending on whether a name map
 * is present.
 */
package com.lee.module_base.api.message.chat;

import android.text.TextUtils;

import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;
import java.util.Map;

public class GrantMedalMessage {

    private int fromUserId;
    private int toUserId;
    private String type;
    private long time;
    private InfoBean info;

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Requires info and its goods to be set, since both are dereferenced without checks. With a
     * name map, UserManager picks the entry for the current language and the grant_medal_format
     * resource is filled with the level first and the name second, for example level 3 and the
     * chosen name. Without a name map, info's message is returned as is, possibly null.
     */
    public String getString() {
        int level = getInfo().getLevel();
        Map<String, String> name = getInfo().getGoods().getName();
        if (name != null) {
            String languageName = UserManager.getInstance().getLanguageToString(name);
            // A null or empty localized name gives an empty string rather than falling back to the
            // message.
            if (TextUtils.isEmpty(languageName)) {
                return "";
            }
            return ResourceHelper.format(R.string.grant_medal_format, level, languageName);
        } else {
            return getInfo().getMessage();
        }
    }

    public static class InfoBean {
        private int goodId;
        private int level;
        private String goodsType;
        private long triggerTime;
        private int userId;
        private String message;
        private GoodsBean goods;

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public long getTriggerTime() {
            return triggerTime;
        }

        public void setTriggerTime(long triggerTime) {
            this.triggerTime = triggerTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Medal definition carried in the notice: name maps a language key to text and is read
         * through UserManager in getString, while level lists MedalItemBean.LeveBean entries that
         * getString does not read.
         */
        public static class GoodsBean {
            private Map<String, String> name;
            private List<MedalItemBean.LeveBean> level;

            public Map<String, String> getName() {
                return name;
            }

            public void setName(Map<String, String> name) {
                this.name = name;
            }

            public List<MedalItemBean.LeveBean> getLevel() {
                return level;
            }

            public void setLevel(List<MedalItemBean.LeveBean> level) {
                this.level = level;
            }
        }
    }
}
