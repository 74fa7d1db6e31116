package com.fenmelor.room.bean;

/**
 * What a gift display needs to know of a sent gift: the gift, how long it stays on screen, how
 * many were sent and to whom. SendGiftBean keeps the values.
 */
public abstract class BaseGiftBean {

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int giftId);

    /** How long (ms) the gift stays on screen. */
    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long giftStay);

    /** Number of gifts sent at once. */
    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int theSendGiftSize);

    /** The receiver's user id. */
    public abstract int getTheUserId();

    public abstract void setTheUserId(int theUserId);
}
