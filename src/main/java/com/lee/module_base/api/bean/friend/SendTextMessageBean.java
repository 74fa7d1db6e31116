package com.lee.module_base.api.bean.friend;

// H2SKELETON
public class SendTextMessageBean {
}
