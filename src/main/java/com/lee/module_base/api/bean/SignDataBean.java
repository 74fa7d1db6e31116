package com.lee.module_base.api.bean;

/**
 * One day of the sign-in calendar (nothing is read from it).
 */
public class SignDataBean {
}
