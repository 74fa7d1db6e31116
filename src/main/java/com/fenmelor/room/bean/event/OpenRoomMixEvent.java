/*
 * No fields declared; an instance signals nothing beyond its type.
 */
package com.fenmelor.room.bean.event;

public class OpenRoomMixEvent {
}
