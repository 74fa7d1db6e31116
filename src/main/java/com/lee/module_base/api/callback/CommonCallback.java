/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.lee.module_base.api.callback;

public interface CommonCallback {
    void callback();
}
