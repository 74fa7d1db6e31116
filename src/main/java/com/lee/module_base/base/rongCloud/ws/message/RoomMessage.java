/*
 * Outer envelope for room socket traffic: a code, target group ids, an id and a body string.
 * MessageBean and BodyBean are nested shapes for message content. BodyBean.getMessage turns its
 * message string into a caller-chosen type through GsonUtil.getBean, for example
 * getMessage(RoomGiftMessage.class).
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.google.gson.JsonObject;
import com.lee.module_base.utils.GsonUtil;

import java.util.List;

public class RoomMessage {

    public String code;

    public List<String> groupIds;


    public String id;

    public String body;

    public static class MessageBean {

        public String type;

        public long fromUserId;
        public long toUserId;

        public String messageType;
        public long roomId;
        public long time;

        /**
         * Kept as a raw Gson JsonObject, so its contents are read without a fixed type.
         */
        public JsonObject info;

    }


    public static class BodyBean{
        public <T> T getMessage(Class<T> cls) {
            return GsonUtil.getBean(message, cls);
        }

        public long from;
        public long to;

        public long groupId;
        public String messageType;
        /**
         * Stays a string until getMessage parses it, and toString prints it without quotes.
         */
        public String message;



        @Override
        public String toString() {
            return "BodyBean{" +
                    "from=" + from +
                    ", to=" + to +
                    ", groupId=" + groupId +
                    ", messageType='" + messageType + '\'' +
                    ", message=" + message +
                    '}';
        }
    }
}
