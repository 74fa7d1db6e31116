/*
 * Plain data holder for a confession-gift notice: outer sender and receiver ids, a time value and
 * a type string wrap a ConfessionGiftBean payload. The payload and its nested ClientContextBean,
 * XEXTENDBean and NameBean map JSON keys to fields through Gson's SerializedName annotation. This
 * lets keys such as hyphenated header names or bare numbers land in valid Java fields. Payload
 * fields use boxed types, so any key absent from the JSON reads back as null rather than zero or
 * false.
 */
package com.lee.module_base.api.message.system;

import com.google.gson.annotations.SerializedName;

/**
 * 获取告白礼物
 */
public class UserGetConfessionGiftMessage {

    private long fromUserId;
    /**
     * Null until set; getInfo hands back the same instance the setter stored.
     */
    private ConfessionGiftBean info;
    private long time;
    private long toUserId;
    private String type;

    public long getFromUserId() {
        return fromUserId;
    }

    public ConfessionGiftBean getInfo() {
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

    public void setInfo(ConfessionGiftBean info) {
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

    /**
     * Gift payload; Gson fills its private fields by reflection using the SerializedName keys, so
     * parsing does not go through the setters.
     */
    public static class ConfessionGiftBean {

        /**
         * Boxed so that a missing charm key stays null and callers can tell it from a real 0;
         * unboxing a null into int throws NullPointerException.
         */
        @SerializedName("charm")
        private Integer charm;
        /**
         * Nested block of header-style request values read from the clientContext key.
         */
        @SerializedName("clientContext")
        private ClientContextBean clientContext;
        @SerializedName("confession")
        private String confession;
        @SerializedName("consumeType")
        private Integer consumeType;
        /**
         * goodId is a number while goodsType is a string; the JSON key here is goodId, not
         * goodsId.
         */
        @SerializedName("goodId")
        private Integer goodId;
        @SerializedName("goodsType")
        private String goodsType;
        /**
         * headPic, nickName and sex each have a to-prefixed counterpart further down; each pair is
         * two separate keys read independently.
         */
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("image")
        private String image;
        @SerializedName("label")
        private Integer label;
        /**
         * Not a plain string: the name arrives as an object keyed by the numbers 100, 200 and 300
         * and is read into NameBean.
         */
        @SerializedName("name")
        private NameBean name;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("number")
        private Integer number;
        /**
         * price and number are separate Integer keys; no total is computed here.
         */
        @SerializedName("price")
        private Integer price;
        /**
         * Long, unlike the Integer ids elsewhere in this payload.
         */
        @SerializedName("roomId")
        private Long roomId;
        /**
         * Boxed Boolean: a missing key gives null, and testing it directly in an if unboxes it and
         * throws NullPointerException.
         */
        @SerializedName("roomNotice")
        private Boolean roomNotice;
        /**
         * Same key name as sender inside XEXTENDBean; the two are read independently and nothing
         * here keeps them in sync.
         */
        @SerializedName("sender")
        private Integer sender;
        @SerializedName("sex")
        private Integer sex;
        /**
         * Integer here, while triggerTime below is Long and the outer message time is long; a JSON
         * number outside the int range cannot be read into this field.
         */
        @SerializedName("time")
        private Integer time;
        @SerializedName("toHeadPic")
        private String toHeadPic;
        @SerializedName("toNickName")
        private String toNickName;
        @SerializedName("toSex")
        private Integer toSex;
        /**
         * Integer here, while the outer message keeps toUserId as long; the two are separate
         * fields and may differ.
         */
        @SerializedName("toUserId")
        private Integer toUserId;
        /**
         * Also present as triggerTime in XEXTENDBean, read separately.
         */
        @SerializedName("triggerTime")
        private Long triggerTime;
        /**
         * Integer, so user ids above the 32-bit range cannot be parsed into it.
         */
        @SerializedName("userId")
        private Integer userId;

        public Integer getCharm() {
            return charm;
        }

        public ClientContextBean getClientContext() {
            return clientContext;
        }

        public String getConfession() {
            return confession;
        }

        public Integer getConsumeType() {
            return consumeType;
        }

        public Integer getGoodId() {
            return goodId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getImage() {
            return image;
        }

        public Integer getLabel() {
            return label;
        }

        public NameBean getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public Integer getNumber() {
            return number;
        }

        public Integer getPrice() {
            return price;
        }

        public Long getRoomId() {
            return roomId;
        }

        /**
         * Returns the boxed value as stored, null included.
         */
        public Boolean getRoomNotice() {
            return roomNotice;
        }

        public Integer getSender() {
            return sender;
        }

        public Integer getSex() {
            return sex;
        }

        /**
         * Unboxing this result into an int or long throws NullPointerException when the time key
         * was missing.
         */
        public Integer getTime() {
            return time;
        }

        public String getToHeadPic() {
            return toHeadPic;
        }

        public String getToNickName() {
            return toNickName;
        }

        public Integer getToSex() {
            return toSex;
        }

        /**
         * Returns the payload's own Integer toUserId, not the outer message's long field.
         */
        public Integer getToUserId() {
            return toUserId;
        }

        public Long getTriggerTime() {
            return triggerTime;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setCharm(Integer charm) {
            this.charm = charm;
        }

        public void setClientContext(ClientContextBean clientContext) {
            this.clientContext = clientContext;
        }

        public void setConfession(String confession) {
            this.confession = confession;
        }

        public void setConsumeType(Integer consumeType) {
            this.consumeType = consumeType;
        }

        public void setGoodId(Integer goodId) {
            this.goodId = goodId;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLabel(Integer label) {
            this.label = label;
        }

        public void setName(NameBean name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setRoomId(Long roomId) {
            this.roomId = roomId;
        }

        public void setRoomNotice(Boolean roomNotice) {
            this.roomNotice = roomNotice;
        }

        public void setSender(Integer sender) {
            this.sender = sender;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setToHeadPic(String toHeadPic) {
            this.toHeadPic = toHeadPic;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public void setToSex(Integer toSex) {
            this.toSex = toSex;
        }

        public void setToUserId(Integer toUserId) {
            this.toUserId = toUserId;
        }

        public void setTriggerTime(Long triggerTime) {
            this.triggerTime = triggerTime;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        /**
         * Request metadata carried with the gift; its keys look like HTTP header names with
         * hyphens, which are not legal Java identifiers, so each field names its key through
         * SerializedName.
         */
        public static class ClientContextBean {

            /**
             * Gson matches the key exactly and case-sensitively, so Request-Id must arrive with
             * this spelling and casing.
             */
            @SerializedName("Request-Id")
            private String requestId;
            /**
             * Note the mixed casing of X-APP-Network versus X-App-Id; each key is matched as
             * written.
             */
            @SerializedName("X-APP-Network")
            private String xAPPNetwork;
            @SerializedName("X-App-Id")
            private Integer xAppId;
            @SerializedName("X-Client-IP")
            private String xClientIP;
            @SerializedName("X-Client-Imei")
            private String xClientImei;
            @SerializedName("X-Client-Os-Mode")
            private String xClientOsMode;
            @SerializedName("X-Client-Os-Time")
            private String xClientOsTime;
            @SerializedName("X-Client-Os-Version")
            private String xClientOsVersion;
            /**
             * Numeric header values are boxed Integers, so absent keys give null.
             */
            @SerializedName("X-Client-Type")
            private Integer xClientType;
            @SerializedName("X-Client-User-Id")
            private Integer xClientUserId;
            /**
             * Version strings are kept as text, not parsed into numbers.
             */
            @SerializedName("X-Client-Version")
            private String xClientVersion;
            @SerializedName("X-Device-Id")
            private String xDeviceId;
            /**
             * Token string held as received; this class does nothing else with it.
             */
            @SerializedName("X-Token")
            private String xToken;
            /**
             * Nested object under the X-EXTEND key, parsed into XEXTENDBean.
             */
            @SerializedName("X-EXTEND")
            private XEXTENDBean xextend;

            public String getRequestId() {
                return requestId;
            }

            public String getXAPPNetwork() {
                return xAPPNetwork;
            }

            public Integer getXAppId() {
                return xAppId;
            }

            public String getXClientIP() {
                return xClientIP;
            }

            public String getXClientImei() {
                return xClientImei;
            }

            public String getXClientOsMode() {
                return xClientOsMode;
            }

            public String getXClientOsTime() {
                return xClientOsTime;
            }

            public String getXClientOsVersion() {
                return xClientOsVersion;
            }

            public Integer getXClientType() {
                return xClientType;
            }

            public Integer getXClientUserId() {
                return xClientUserId;
            }

            public String getXClientVersion() {
                return xClientVersion;
            }

            public String getXDeviceId() {
                return xDeviceId;
            }

            public String getXToken() {
                return xToken;
            }

            public XEXTENDBean getXextend() {
                return xextend;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public void setXAPPNetwork(String xAPPNetwork) {
                this.xAPPNetwork = xAPPNetwork;
            }

            public void setXAppId(Integer xAppId) {
                this.xAppId = xAppId;
            }

            public void setXClientIP(String xClientIP) {
                this.xClientIP = xClientIP;
            }

            public void setXClientImei(String xClientImei) {
                this.xClientImei = xClientImei;
            }

            public void setXClientOsMode(String xClientOsMode) {
                this.xClientOsMode = xClientOsMode;
            }

            public void setXClientOsTime(String xClientOsTime) {
                this.xClientOsTime = xClientOsTime;
            }

            public void setXClientOsVersion(String xClientOsVersion) {
                this.xClientOsVersion = xClientOsVersion;
            }

            public void setXClientType(Integer xClientType) {
                this.xClientType = xClientType;
            }

            public void setXClientUserId(Integer xClientUserId) {
                this.xClientUserId = xClientUserId;
            }

            public void setXClientVersion(String xClientVersion) {
                this.xClientVersion = xClientVersion;
            }

            public void setXDeviceId(String xDeviceId) {
                this.xDeviceId = xDeviceId;
            }

            public void setXToken(String xToken) {
                this.xToken = xToken;
            }

            public void setXextend(XEXTENDBean xextend) {
                this.xextend = xextend;
            }

            /**
             * Extra fields carried under X-EXTEND: a description, scene and gift send type codes,
             * a sender code and a Long trigger time.
             */
            public static class XEXTENDBean {

                @SerializedName("describe")
                private String describe;
                @SerializedName("scene")
                private Integer scene;
                @SerializedName("sendGiftType")
                private Integer sendGiftType;
                @SerializedName("sender")
                private Integer sender;
                /**
                 * Long like the payload's triggerTime, so both accept 64-bit values.
                 */
                @SerializedName("triggerTime")
                private Long triggerTime;

                public String getDescribe() {
                    return describe;
                }

                public Integer getScene() {
                    return scene;
                }

                public Integer getSendGiftType() {
                    return sendGiftType;
                }

                public Integer getSender() {
                    return sender;
                }

                public Long getTriggerTime() {
                    return triggerTime;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setScene(Integer scene) {
                    this.scene = scene;
                }

                public void setSendGiftType(Integer sendGiftType) {
                    this.sendGiftType = sendGiftType;
                }

                public void setSender(Integer sender) {
                    this.sender = sender;
                }

                public void setTriggerTime(Long triggerTime) {
                    this.triggerTime = triggerTime;
                }
            }
        }

        /**
         * Holds the three string values found under the numeric keys 100, 200 and 300; Java field
         * names cannot start with a digit, so the fields take a dollar prefix and SerializedName
         * restores the keys.
         */
        public static class NameBean {

            @SerializedName("100")
            private String $100;
            @SerializedName("200")
            private String $200;
            @SerializedName("300")
            private String $300;

            /**
             * Getter and setter names keep the dollar sign, e.g. get$100 returns the value read
             * from key 100.
             */
            public String get$100() {
                return $100;
            }

            public String get$200() {
                return $200;
            }

            public String get$300() {
                return $300;
            }

            /**
             * Setters store the string as passed, null included.
             */
            public void set$100(String $100) {
                this.$100 = $100;
            }

            public void set$200(String $200) {
                this.$200 = $200;
            }

            public void set$300(String $300) {
                this.$300 = $300;
            }
        }
    }
}
