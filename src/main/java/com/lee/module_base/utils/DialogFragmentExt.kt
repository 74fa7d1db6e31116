/*
 * Shows a DialogFragment with a transaction committed through commitAllowingStateLoss, after
 * setting its private mDismissed and mShownByMe flags by reflection the way show() does. If a
 * field lookup or access fails, the exception is printed and nothing is committed.
 */
package com.lee.module_base.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * DialogFragment在onActivityResult之后，如果同时显示更新mDismissed、mShownByMe两个变量值，允许状态丢失的show
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String) {
    try {
        DialogFragmentHelper.setFieldValue(this, "mDismissed", false)
        DialogFragmentHelper.setFieldValue(this, "mShownByMe", true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }

}
