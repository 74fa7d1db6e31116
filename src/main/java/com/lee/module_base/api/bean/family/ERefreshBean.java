package com.lee.module_base.api.bean.family;

// H2SKELETON
public class ERefreshBean {
}
