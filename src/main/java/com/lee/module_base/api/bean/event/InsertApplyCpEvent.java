package com.lee.module_base.api.bean.event;

import com.lee.module_base.api.bean.room.SendGiftResultBean;

/**
 * EventBus request to show a CP application in the chat after the gift was paid.
 */
public class InsertApplyCpEvent {
    public long friendUserId;
    public long goodsId;
    public SendGiftResultBean resultBean;

    public InsertApplyCpEvent(long friendUserId, long goodsId, SendGiftResultBean resultBean) {
        this.friendUserId = friendUserId;
        this.goodsId = goodsId;
        this.resultBean = resultBean;
    }
}
