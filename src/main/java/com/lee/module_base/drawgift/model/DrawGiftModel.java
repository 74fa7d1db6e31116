/*
 * Holds one placed gift as a plain value object. DrawGiftView creates one model per placed gift
 * and DrawGiftPlayView replays them. setGiftImage maps null to an empty string, so getGiftImage
 * never returns null.
 */
package com.lee.module_base.drawgift.model;

import android.graphics.Bitmap;

/**
 * One gift placed on the drawing board: its position in px, its thumbnail, and the gift it is
 * (id, image, price).
 */
public class DrawGiftModel {

    /**
     * The x and y values are taken as the bitmap's centre when the views draw it.
     */
    private float x;
    private float y;
    /**
     * All gifts placed with the same current gift hold the same bitmap reference.
     */
    private Bitmap giftBitmap;
    private long giftId;
    private String giftImage = "";
    private int giftPrice;

    public DrawGiftModel() {
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Bitmap getGiftBitmap() {
        return giftBitmap;
    }

    public void setGiftBitmap(Bitmap giftBitmap) {
        this.giftBitmap = giftBitmap;
    }

    public long getgiftId() {
        return giftId;
    }

    public void setgiftId(long giftId) {
        this.giftId = giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        // Null is stored as an empty string.
        this.giftImage = giftImage == null ? "" : giftImage;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }
}
