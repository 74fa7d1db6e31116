package com.lee.module_base.api.bean.event;

/**
 * EventBus request to wear the pendant with this goods id (and its validity window).
 */
public class DressUpPendant {
    public long pendantId;
    public long startTime;
    public long endTime;
    public int type;

    public DressUpPendant(long pendantId, long startTime, long endTime, int type) {
        this.pendantId = pendantId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }
}
