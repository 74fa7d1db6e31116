package com.lee.module_base.api.bean.event;

/**
 * 暂无最新动态事件
 */
public class NoNewCircleEvent {
}
