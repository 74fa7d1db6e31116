/*
 * Holds a dress-up message: an envelope of sender, recipient, type and time wrapping an InfoBean
 * that describes one item and its owner. ChatTextMessage.getDressUpMessage and
 * getSelfDressUpMessage build instances that fill only info, with item id, item type, owner id
 * and, for the first, a message id. Ids are int in the envelope and for info's toUserId, but long
 * for info's userId and goodId.
 */
package com.lee.module_base.api.message.chat;

import com.google.gson.annotations.SerializedName;

public class PrivateDressMessage  {

    /**
     * Stays 0 on messages built by the ChatTextMessage dress-up factories, which set only info.
     */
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
     * Item payload. The ChatTextMessage factories fill message_id, goodId, goodsType and userId,
     * while avatar, nickname, image, color, count, sex and name stay at their defaults on those
     * instances.
     */
    public static class InfoBean {

        private String message_id;
        private String headPic;
        private long userId;
        private String nickName;
        private int toUserId;
        private String image;
        private String goodsType;
        private int colorType;
        private long goodId;
        private int number;
        private int sex;
        /**
         * Localized item name read from the nested object that NameBean maps.
         */
        private NameBean name;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public long getGoodId() {
            return goodId;
        }

        public void setGoodId(long goodId) {
            this.goodId = goodId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public NameBean getName() {
            return name;
        }

        public void setName(NameBean name) {
            this.name = name;
        }

        /**
         * Item name keyed by the JSON fields "100", "200" and "300". Gson's SerializedName ties
         * each key to its own field, since a Java field name cannot begin with a digit, and the
         * get_$ and set_$ accessors expose them.
         */
        public static class NameBean {

            @SerializedName("100")
            private String name100;
            @SerializedName("200")
            private String name200;
            @SerializedName("300")
            private String name300;

            /**
             * Returns the value read from key "100", or null if that key was absent.
             */
            public String get_$100() {
                return name100;
            }

            public void set_$100(String name100) {
                this.name100 = name100;
            }

            public String get_$200() {
                return name200;
            }

            public void set_$200(String name200) {
                this.name200 = name200;
            }

            public String get_$300() {
                return name300;
            }

            public void set_$300(String name300) {
                this.name300 = name300;
            }
        }
    }
}
