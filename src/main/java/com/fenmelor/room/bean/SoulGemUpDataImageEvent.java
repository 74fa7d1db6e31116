/*
 * Carries one image string, set by the constructor into a public field.
 */
package com.fenmelor.room.bean;

public class SoulGemUpDataImageEvent {
    public String image;

    public SoulGemUpDataImageEvent(String image) {
        this.image = image;
    }
}
