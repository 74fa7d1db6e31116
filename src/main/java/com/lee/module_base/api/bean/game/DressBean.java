/*
 * Carries the ids of one user's dress-up items, together with that user's own id, as plain fields.
 * The getters and setters store and return values unchanged, and GameRoomListBean holds one of
 * these for each room entry.
 */
package com.lee.module_base.api.bean.game;

public class DressBean {
    private int badgeId;
    private int colourNickId;
    private int dynamicHeadId;
    /**
     * This is the only field kept as text, stored beside its numeric dynamicHeadId; the two are
     * set independently, so nothing here keeps them in step.
     */
    private String dynamicHeadUrl;
    private int headPendantId;
    private int numberPlateId;
    private int userId;

    public int getBadgeId() {
        return badgeId;
    }

    public int getColourNickId() {
        return colourNickId;
    }

    public int getDynamicHeadId() {
        return dynamicHeadId;
    }

    public String getDynamicHeadUrl() {
        return dynamicHeadUrl;
    }

    public int getHeadPendantId() {
        return headPendantId;
    }

    public int getNumberPlateId() {
        return numberPlateId;
    }

    public int getUserId() {
        return userId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setColourNickId(int colourNickId) {
        this.colourNickId = colourNickId;
    }

    public void setDynamicHeadId(int dynamicHeadId) {
        this.dynamicHeadId = dynamicHeadId;
    }

    public void setDynamicHeadUrl(String dynamicHeadUrl) {
        this.dynamicHeadUrl = dynamicHeadUrl;
    }

    public void setHeadPendantId(int headPendantId) {
        this.headPendantId = headPendantId;
    }

    public void setNumberPlateId(int numberPlateId) {
        this.numberPlateId = numberPlateId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
