package com.lee.module_base.api.bean.room.event;

// H2SKELETON
public class HomeRefreshData {
}
