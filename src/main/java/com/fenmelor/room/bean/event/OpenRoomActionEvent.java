/*
 * Empty class; an instance holds nothing beyond which class it is.
 */
package com.fenmelor.room.bean.event;

public class OpenRoomActionEvent {
}
