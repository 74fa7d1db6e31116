package com.lee.module_base.api.bean.sud;

// H2SKELETON
public class GameRegionBean {
}
