/*
 * Marker type with no fields; only its class is meaningful.
 */
package com.lee.module_base.api.bean.room.event;

public class ShowFingerGameListEvent {
}
