/*
 * Holds one mutable type string, with data-class equality and copy.
 */
package com.lee.module_base.api.message.parse.tencent

data class ConvertType(var type: String)
