/*
 * Adds no members; it is an AsyncCompleteMessage under its own type.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class UserFriendGameRoomMessage extends AsyncCompleteMessage {
}
