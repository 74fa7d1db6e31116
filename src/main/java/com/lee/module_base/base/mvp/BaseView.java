/*
 * Callbacks that every presenter view implements: showing a toast message and reporting an error
 * code.
 */
package com.lee.module_base.base.mvp;

public interface BaseView {
    void showToast(String msg);
    void error(int code);
}
