/*
 * Empty base type that every presenter's Model type parameter must extend.
 */
package com.lee.module_base.base.mvp;

public class BaseModel {

    public BaseModel() {
    }
}
