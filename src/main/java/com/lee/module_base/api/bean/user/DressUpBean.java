/*
 * Describes what a user wears and can travel as a Serializable extra; avatar, sex and user id are
 * public fields while the worn item ids sit behind getters and setters.
 */
package com.lee.module_base.api.bean.user;

import java.io.Serializable;

/**
 * What a user wears: avatar (headPicImage) plus the ids of pendant, animated head, badge, nickname
 * colour and number plate.
 */
public class DressUpBean implements Serializable {
    public String headPicImage;
    public int sex;
    public long userId;

    public DressUpBean() {
    }

    /**
     * Sets only the avatar; sex, userId and every item id keep their default 0.
     */
    public DressUpBean(String headPicImage) {
        this.headPicImage = headPicImage;
    }

    /**
     * An id of 0 is the Java default, so it is what these fields hold whenever an item is not set.
     */
    private int headPendantId;
    private int dynamicHeadId;
    private int badgeId;
    private int colourNickId;
    private int numberPlateId;

    public int getHeadPendantId() {
        return headPendantId;
    }

    public void setHeadPendantId(int headPendantId) {
        this.headPendantId = headPendantId;
    }

    public int getDynamicHeadId() {
        return dynamicHeadId;
    }

    public void setDynamicHeadId(int dynamicHeadId) {
        this.dynamicHeadId = dynamicHeadId;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public int getColourNickId() {
        return colourNickId;
    }

    public void setColourNickId(int colourNickId) {
        this.colourNickId = colourNickId;
    }

    public int getNumberPlateId() {
        return numberPlateId;
    }

    public void setNumberPlateId(int numberPlateId) {
        this.numberPlateId = numberPlateId;
    }
}
