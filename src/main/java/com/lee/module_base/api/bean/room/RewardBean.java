package com.lee.module_base.api.bean.room;

// H2SKELETON
public class RewardBean {
}
