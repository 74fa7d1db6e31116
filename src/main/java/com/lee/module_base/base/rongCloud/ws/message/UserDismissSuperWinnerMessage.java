package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The super-winner game was dismissed.
 */
public class UserDismissSuperWinnerMessage extends RoomContentMessage {
}
