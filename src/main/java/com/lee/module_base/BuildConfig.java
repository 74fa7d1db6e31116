package com.lee.module_base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lee.module_base";
  public static final String BUILD_TYPE = "release";
  public static final String MARKET_ID = "100001";
  public static final int TIM_SDKAPP_ID = 0;
  public static final String QIYUKF_KEY = "YOUR_QIYUKF_KEY";
  public static final String QIYUKF_SECRET_KEY = "YOUR_QIYUKF_SECRET_KEY";
  public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";
}
