/*
 * Describes one album entry as a Serializable value: file type, id, link, time, verify code,
 * praise state, and praise and visit counts. The counts are stored as long and can be set from
 * either a long or an Integer.
 */
package com.lee.module_base.api.bean.user;

import java.io.Serializable;

public class PhotoAlbumDataBean implements Serializable {

    private Integer fileType;
    private String  id;
    /**
     * Read through getPraise and written through setPraise, which takes a Boolean.
     */
    private boolean isPraise;
    private long    praiseCount;
    private String  time;
    private String  uri;
    private String  verifyCode;
    private long    visitCount;

    public Integer getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public boolean getPraise() {
        return isPraise;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public String getTime() {
        return time;
    }

    public String getUri() {
        return uri;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public long getVisitCount() {
        return visitCount;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setPraise(Boolean praise) {
        isPraise = praise;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVisitCount(long visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Widens the Integer to long, so 42 becomes 42L; a null argument throws NullPointerException
     * on unboxing.
     */
    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Same widening as the Integer praise-count overload.
     */
    public void setVisitCount(Integer visitCount) {
        this.visitCount = visitCount;
    }
}
