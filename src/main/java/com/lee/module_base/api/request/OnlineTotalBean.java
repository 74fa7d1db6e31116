package com.lee.module_base.api.request;

// H2SKELETON
public class OnlineTotalBean {
}
