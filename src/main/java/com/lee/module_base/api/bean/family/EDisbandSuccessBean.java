package com.lee.module_base.api.bean.family;

/**
 * EventBus: the family was disbanded.
 */
public class EDisbandSuccessBean {
}
