/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.fenmelor.room.bean;

public class HideMaskSlice {
}
