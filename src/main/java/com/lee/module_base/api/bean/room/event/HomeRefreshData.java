package com.lee.module_base.api.bean.room.event;

/**
 * EventBus request to reload the home lists.
 */
public class HomeRefreshData {
}
