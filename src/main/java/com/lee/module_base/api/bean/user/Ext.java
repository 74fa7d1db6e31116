package com.lee.module_base.api.bean.user;

/**
 * Extra data of a gift history page (nothing is read from it).
 */
public class Ext {
}
