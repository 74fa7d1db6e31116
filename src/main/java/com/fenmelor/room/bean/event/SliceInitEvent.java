/*
 * Empty class, so an instance holds nothing but its type.
 */
package com.fenmelor.room.bean.event;

public class SliceInitEvent {
}
