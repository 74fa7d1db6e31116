/*
 * Carries the thrown dice number; getMessage fills it and passes the message to setUserBean.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user threw the dice.
 */
public class RoomDiceMessage extends RoomContentMessage {
    public int number;

    public static RoomDiceMessage getMessage(int number) {
        RoomDiceMessage message = new RoomDiceMessage();
        message.number = number;
        setUserBean(message);
        return message;
    }
}
