package com.lee.module_base.base.sud;

/**
 * Result of fetching the login code the game SDK needs.
 */
public interface GameGetCodeListener {

    void onSuccess(String code);

    void onFailed();
}
