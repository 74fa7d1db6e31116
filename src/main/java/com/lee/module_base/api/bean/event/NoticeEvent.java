/*
 * The constructor sets only the type string, which TYPE_APPLY and TYPE_CHAT name. The message,
 * name, id and head picture stay null or zero until callers assign them.
 */
package com.lee.module_base.api.bean.event;

import com.tencent.imsdk.v2.V2TIMMessage;

public class NoticeEvent {


    /**
     * 申请入群消息
     */
    public static final String TYPE_APPLY ="apply";

    /**
     * 有私聊消息
     */
    public static final String TYPE_CHAT ="chat";

    public V2TIMMessage v2TIMMessage;

    public String type;

    public String name;

    public long id;

    public String headPic;

    public NoticeEvent(String type) {
        this.type = type;
    }
}
