/*
 * Mutable event pairing an integer code with a payload of type T.
 */
package com.lee.module_base.base.event

data class BaseEvent<T>(var code: Int, var data: T)
