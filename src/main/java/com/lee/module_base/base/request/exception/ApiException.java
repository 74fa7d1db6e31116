/*
 * Unchecked exception that carries an API result code. Depending on the constructor, it also
 * carries a message, a request time, a data payload and an extra object. getMessage returns only
 * the message field, so an instance built without a message reports null.
 */
package com.lee.module_base.base.request.exception;

public class ApiException extends RuntimeException{
    private static final long serialVersionUID = -5353528843278696989L;
    private int code;
    /**
     * Shadows the message held by Throwable; getMessage and setMessage read and write this field
     * instead.
     */
    private String message;
    private long requestTime;
    private Object dataInfo;
    private Object ext;



    /**
     * Leaves message null, so getMessage returns null unless setMessage is called.
     */
    public ApiException(int code, long requestTime) {
        this.code = code;
        this.requestTime = requestTime;
    }

    public int getCode() {
        return code;
    }

    public Object getDataInfo() {
        return dataInfo;
    }



    public Object getExt() {
        return ext;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiException(int code, long requestTime, Object data) {
        this.code = code;
        this.requestTime = requestTime;
        this.dataInfo = data;
    }

    public ApiException(int code, long requestTime, Object data, Object ext) {
        this.code = code;
        this.requestTime = requestTime;
        this.dataInfo = data;
        this.ext = ext;
    }
}
