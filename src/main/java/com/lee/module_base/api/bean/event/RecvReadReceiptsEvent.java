/*
 * Wraps the list of IM message read receipts passed to the constructor, keeping that same list
 * reference in a public field.
 */
package com.lee.module_base.api.bean.event;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

/**
 * 单聊回执
 */
public class RecvReadReceiptsEvent {

    public List<V2TIMMessageReceipt> conversationList;

    public RecvReadReceiptsEvent(List<V2TIMMessageReceipt> conversationList) {
        this.conversationList = conversationList;
    }
}
