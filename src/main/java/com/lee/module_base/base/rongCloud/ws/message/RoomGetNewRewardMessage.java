/*
 * Subtype that adds nothing to the base sender fields; only its type sets it apart.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomGetNewRewardMessage extends RoomContentMessage{

}
