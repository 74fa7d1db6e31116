/*
 * Plain holder for one row of the noble ranking, with one getter and one setter per field and no
 * logic: user identity, noble type, score and dress-up data in one object.
 */
package com.lee.module_base.api.bean;

import com.lee.module_base.api.bean.user.DressUpBean;

/**
 * One row of the noble rank.
 */
public class NoblePowerListBean {
    private long userId;
    private String nickName;
    private String headPic;
    /**
     * A raw int code; its meanings are not defined here.
     */
    private int nobleType;
    /**
     * A long, so scores beyond the int range fit.
     */
    private long score;
    /**
     * Null when the JSON omits it; getDressBean returns it as is, so callers must check before
     * use.
     */
    private DressUpBean dressBean;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getNobleType() {
        return nobleType;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }
}
