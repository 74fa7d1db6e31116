/*
 * Generic one-method callback that passes a single value of type T.
 */
package com.lee.module_base.api.callback;

public interface SimpleCallback<T> {
    void onAction(T t);
}
