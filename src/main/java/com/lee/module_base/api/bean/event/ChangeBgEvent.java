package com.lee.module_base.api.bean.event;

/**
 * 修改背景
 */
public class ChangeBgEvent {
}
