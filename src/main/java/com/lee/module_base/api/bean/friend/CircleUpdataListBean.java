/*
 * Carries a single int type, set by its only constructor and kept in a public field.
 */
package com.lee.module_base.api.bean.friend;

public class CircleUpdataListBean {
    public int type;

    public CircleUpdataListBean(int type){
        this.type =type;
    }
}
