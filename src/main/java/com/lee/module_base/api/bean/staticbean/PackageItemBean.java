package com.lee.module_base.api.bean.staticbean;

/**
 * A gift in the user's package and how many the user has.
 */
public class PackageItemBean {
    public GiftItemBean giftItemBean;
    public int haveNum;
}
