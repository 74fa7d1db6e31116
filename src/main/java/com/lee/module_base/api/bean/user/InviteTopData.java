package com.lee.module_base.api.bean.user;

// H2SKELETON
public class InviteTopData {
}
