package com.lee.module_base.api.bean;

// H2SKELETON
public class SearchGiftBean {
}
