package com.lee.module_base.api.bean.user;

import w5.c_2;

public class NobleInfoBean {


    /**
     * Every field is a boxed type, so any getter can return null. Unboxing a result into a
     * primitive without a null check throws NullPointerException.
     */
    @c_2("endTime")
    private Long    endTime;
    @c_2("nobleType")
    private Integer nobleType;
    @c_2("score")
    private Integer score;
    @c_2("startTime")
    private Long    startTime;
    @c_2("stayScore")
    private Integer stayScore;
    @c_2("userId")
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
