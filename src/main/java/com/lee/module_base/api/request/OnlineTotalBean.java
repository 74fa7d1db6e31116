package com.lee.module_base.api.request;

/**
 * Count of followed and joined users online (nothing is read from it).
 */
public class OnlineTotalBean {
}
