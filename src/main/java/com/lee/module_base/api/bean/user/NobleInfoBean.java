/*
 * Holds a user's noble record: type, score, stay score, and a start and end time, with Gson names
 * that match the field names.
 */
package com.lee.module_base.api.bean.user;

import com.google.gson.annotations.SerializedName;

public class NobleInfoBean {


    /**
     * Every field is boxed, so a key missing from the JSON leaves it null, and callers that unbox
     * a getter result must check for null first.
     */
    @SerializedName("endTime")
    private Long    endTime;
    /**
     * Because each SerializedName value is fixed, a Java field can be renamed without changing the
     * JSON key it reads.
     */
    @SerializedName("nobleType")
    private Integer nobleType;
    @SerializedName("score")
    private Integer score;
    @SerializedName("startTime")
    private Long    startTime;
    @SerializedName("stayScore")
    private Integer stayScore;
    @SerializedName("userId")
    private Long    userId;
    public Long getEndTime() {
        return endTime;
    }

    public Integer getNobleType() {
        return nobleType;
    }

    public Integer getScore() {
        return score;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStayScore() {
        return stayScore;
    }

    public Long getUserId() {
        return userId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNobleType(Integer nobleType) {
        this.nobleType = nobleType;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStayScore(Integer stayScore) {
        this.stayScore = stayScore;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
