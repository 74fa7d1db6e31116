package com.lee.module_base.api.bean.user;

/**
 * Common base of user rows in rooms (no shared fields are read).
 */
public class UserExtBean {
}
