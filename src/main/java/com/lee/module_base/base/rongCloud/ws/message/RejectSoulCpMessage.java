package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user refused a soul-gem CP request.
 */
public class RejectSoulCpMessage extends RoomContentMessage {
}
