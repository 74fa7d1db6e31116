/*
 * A second launch entry that behaves like SplashActivity; its onCreate only delegates.
 */
package com.fenmelor.login.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class SplashAliasActivity extends SplashActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
