package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A super-winner game was set up; userId is its creator.
 */
public class SuperWinnerInitMessage extends RoomContentMessage {
}
