package com.lee.module_base.api.bean.sud;

/**
 * Login code for the mini game SDK.
 */
public class SudCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
