package com.lee.module_base.api.bean.user;

/**
 * One row of a user's contribution rank (nothing is read from it).
 */
public class ContributionBean {
}
