package com.lee.module_base.api.bean.user;

/**
 * One noble privilege shown in the list (built locally).
 */
public class NoblePowerBean {
    private int id;
    private int img;
    private String detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
