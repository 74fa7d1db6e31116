/*
 * Reads and writes private DialogFragment fields by name through reflection, throwing when the
 * field is absent or cannot be accessed.
 */
package com.lee.module_base.utils

import androidx.fragment.app.DialogFragment

object DialogFragmentHelper {

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun <T> getFieldValue(obj: Any, fieldName: String): T {
        // The field is looked up on DialogFragment itself, because getDeclaredField does not
        // search superclasses; this lets obj be any subclass instance.
        val clazz = DialogFragment::class.java
        var field = clazz.getDeclaredField(fieldName)
        field.isAccessible = true
        return field.get(obj) as T
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun setFieldValue(obj: Any, fieldName: String, fieldValue: Any) {
        val clazz = DialogFragment::class.java
        val mShownByMe = clazz.getDeclaredField(fieldName)
        mShownByMe.isAccessible = true
        mShownByMe.set(obj, fieldValue)
    }
}
