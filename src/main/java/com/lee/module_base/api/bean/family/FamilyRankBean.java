/*
 * Carries one family's ranking entry and tells a multi-item list adapter which row layout to use
 * through getItemType. Only rank decides the item type; the other fields are plain data with
 * getters and setters.
 */
package com.lee.module_base.api.bean.family;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FamilyRankBean implements MultiItemEntity {
    private int familyId;
    private String familyImage;
    private String familyName;
    private String familySlogan;
    private int familyUserCount;
    private int rank;
    private int score;

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyImage() {
        return familyImage;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilySlogan() {
        return familySlogan;
    }

    public int getFamilyUserCount() {
        return familyUserCount;
    }

    @Override
    public int getItemType() {
        // Rank 1 maps to item type 1 and every other value to 2, including 0 when rank was never
        // set. Example: rank 1 gives 1, rank 3 gives 2, rank 0 gives 2.
        return rank != 1 ? 2 : 1;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyImage(String familyImage) {
        this.familyImage = familyImage;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilySlogan(String familySlogan) {
        this.familySlogan = familySlogan;
    }

    public void setFamilyUserCount(int familyUserCount) {
        this.familyUserCount = familyUserCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
