/*
 * Declares no fields or methods, so instances differ only by type.
 */
package com.fenmelor.room.bean.event;

public class CloseRoomDressUpEvent {
}
