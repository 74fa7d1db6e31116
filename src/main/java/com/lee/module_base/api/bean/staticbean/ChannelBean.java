package com.lee.module_base.api.bean.staticbean;

// H2SKELETON
public class ChannelBean {
}
