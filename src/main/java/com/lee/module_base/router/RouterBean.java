/*
 * Mutable pair of an Activity class and its extras Bundle; both fields stay null until set.
 */
package com.lee.module_base.router;

import android.os.Bundle;

public class RouterBean {

    private Class clazz;
    private Bundle bundle;

    public Class getaClass() {
        return clazz;
    }

    public void setaClass(Class clazz) {
        this.clazz = clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
