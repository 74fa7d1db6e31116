package com.lee.module_base.api.bean;

import java.util.Map;

/**
 * Envelope of every server response: {"code":0,"data":...,"ext":{...},"timestamp":...}.
 * code 0 means success; a null data with code 0 is a success without payload.
 */
public class BaseBean<T> {
    public int code;
    public T data;
    /**
     * Extra values sent beside data, e.g. "len" (seconds of a mute).
     */
    public Map<String, Object> ext;
    /**
     * Server clock in milliseconds at the time of the answer.
     */
    public long timestamp;

    public BaseBean() {
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", data=" + data +
                ", ext=" + ext +
                ", timestamp=" + timestamp +
                '}';
    }
}
